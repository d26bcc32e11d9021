/*
 * Shows a list of color strings as swatches in a popup anchored to a view. onCreate finds the
 * RecyclerView inside the layout named by getImplLayoutId, then builds the adapter over the list
 * given to the constructor. Each row's image gets its solid background from one string of that
 * list. The entry animation depends on which side of the anchor the popup opens.
 */
package com.telrovex.app.dialog;

import android.content.Context;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.view.ShapeImageView;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.ScrollScaleAnimator;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.telrovex.app.R;

import java.util.ArrayList;
import java.util.List;

public class BgColorAttachPopup extends AttachPopupView {

   RecyclerView recyclerView;
    private List<String> data = new ArrayList<>();
    private BgColorAdapter bgColorAdapter;

    public BgColorAttachPopup(Context context,List<String> data) {
        super(context);
        // Keeps the caller's list instance, so the adapter created in initViews binds to that same
        // list object.
        this.data = data;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.recyclerView);
        initViews();
        initListener();
        refreshData();
    }

    /**
     * 初始化
     */
    private void initViews(){
        bgColorAdapter = new BgColorAdapter(R.layout.item_popup_bg_color, data);
        recyclerView.setAdapter(bgColorAdapter);
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        // When the popup opens above its anchor it uses ScrollAlphaFromBottom, otherwise
        // ScrollAlphaFromTop; both share the popup's content view and animation duration.
        return isShowUpToTarget() ? new ScrollScaleAnimator(getPopupContentView(), getAnimationDuration(),
                PopupAnimation.ScrollAlphaFromBottom) : new ScrollScaleAnimator(getPopupContentView(), getAnimationDuration(),
                PopupAnimation.ScrollAlphaFromTop);
    }

    /**
     * 初始化事件
     */
    private void initListener() {

    }

    /**
     * 刷新数据
     */
    private void refreshData() {

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.bg_color_popup_list;
    }

    public class BgColorAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public BgColorAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, String s) {
            ShapeImageView IvColor = baseViewHolder.getView(R.id.IvColor);
            // Color.parseColor accepts forms such as "#FF0000" or "#80FF0000"; a string it cannot
            // parse throws IllegalArgumentException while the row is being bound.
            IvColor.getShapeDrawableBuilder().setSolidColor(Color.parseColor(s)).intoBackground();
        }
    }
}

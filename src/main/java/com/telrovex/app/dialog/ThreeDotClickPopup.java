/*
 * Shows a list of category folders in a popup attached to an anchor view and reports which entry
 * the user tapped. onCreate finds the RecyclerView, builds the adapter over the list given to the
 * constructor, registers the item click and then calls refreshData. The click handler looks the
 * tapped item up in that same list by adapter position, so adapter rows and list indices must
 * correspond. A tap notifies the listener, if one is set, and then dismisses the popup.
 */
package com.telrovex.app.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.ScrollScaleAnimator;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.telrovex.app.R;
import com.telrovex.app.module.history.adapter.CategoryFolderAdapter;
import com.telrovex.app.module.history.bean.CategoryFolderItemData;

import java.util.ArrayList;
import java.util.List;

public class ThreeDotClickPopup extends AttachPopupView {

    private CategoryFolderAdapter categoryFolderAdapter;
    /**
     * The empty default is replaced by the constructor argument, and that list backs both the
     * adapter and the click lookup.
     */
    private List<CategoryFolderItemData> categoryFolderItemDataList = new ArrayList<>();

    /**
     * Stored index that callers can read back with getSelectedPosition and change before or after
     * the popup is built.
     */
    private int selectedPosition;
    private ThreeDotClickPopup.OnLabelClickListener onLabelClickListener;

    RecyclerView recyclerView;


    public ThreeDotClickPopup(Context context, List<CategoryFolderItemData> categoryFolderItemDataList, int selectedPosition, OnLabelClickListener onLabelClickListener) {
        super(context);
        this.categoryFolderItemDataList = categoryFolderItemDataList;
        this.selectedPosition = selectedPosition;
        this.onLabelClickListener = onLabelClickListener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * The popup's views exist only after onCreate, so the inherited isCreated flag limits
     * refreshData to popups already built; earlier values are picked up by the refreshData call in
     * onCreate.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        if (isCreated) {
            refreshData();
        }
    }

    public void setOnLabelClickListener(ThreeDotClickPopup.OnLabelClickListener onLabelClickListener) {
        this.onLabelClickListener = onLabelClickListener;
    }

    /**
     * Order matters: recyclerView must be found before initViews sets the adapter on it, and the
     * adapter must exist before initListener registers on it.
     */
    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.recyclerView);
        initViews();
        initListener();
        refreshData();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.three_dot_popup_list;
    }

    /**
     * When the popup opens above its anchor, it scrolls in from its bottom edge; otherwise it
     * scrolls in from its top edge.
     */
    @Override
    protected PopupAnimator getPopupAnimator() {
        return isShowUpToTarget() ?
                new ScrollScaleAnimator(getPopupContentView(), getAnimationDuration(), PopupAnimation.ScrollAlphaFromBottom) :
                new ScrollScaleAnimator(getPopupContentView(), getAnimationDuration(), PopupAnimation.ScrollAlphaFromTop);
    }

    private void initViews() {
        categoryFolderAdapter = new CategoryFolderAdapter(categoryFolderItemDataList);
        recyclerView.setAdapter(categoryFolderAdapter);
    }

    private void initListener() {

        // position indexes categoryFolderItemDataList directly; the listener runs before dismiss,
        // and with no listener the tap only closes the popup.
        categoryFolderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (onLabelClickListener != null) {
                    onLabelClickListener.onLabelClick(categoryFolderItemDataList.get(position));
                }
                dismiss();
            }
        });
    }


    private void refreshData() {


    }

    public interface OnLabelClickListener {
        void onLabelClick(CategoryFolderItemData item);
    }

}

/*
 * Shows a list of BlankAreaBean items as a popup attached to an anchor view, highlights one of
 * them, and reports a tap back to the caller. onCreate binds the shared list layout, builds the
 * adapter, attaches the tap handler and then picks the highlighted row, in that order because each
 * step uses what the one before created. A tap forwards the bean at the tapped position, marks
 * that row and closes the popup. setSelectedId only stores the id, so refreshDataAndSelectedItem
 * must follow it for the highlight to move.
 */
package com.telrovex.app.module.tf980s.dialog;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.ScrollScaleAnimator;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.telrovex.app.R;
import com.telrovex.app.databinding.PopupListBinding;
import com.telrovex.app.module.tf980s.adapter.BlankAreaAdapter;
import com.telrovex.app.module.tf980s.bean.BlankAreaBean;

import java.util.List;

public class ChooseBlankAreaPopup extends AttachPopupView {

    private List<BlankAreaBean> items;
    private BlankAreaAdapter blankAreaAdapter;
    private OnLabelClickListener onLabelClickListener;
    /**
     * Blank-area id whose row should be highlighted; it is matched against getBlankAreaId, not
     * used as a list position.
     */
    private int selectedId;
    private PopupListBinding binding;
    public interface OnLabelClickListener {
        void onLabelClick(BlankAreaBean bean);
    }

    public ChooseBlankAreaPopup(Context context,List<BlankAreaBean> items, OnLabelClickListener onLabelClickListener, int selectedId) {
        super(context);
        this.selectedId = selectedId;
        this.items = items;
        this.onLabelClickListener = onLabelClickListener;
    }
    @Override
    protected void onCreate() {
        super.onCreate();
        binding = PopupListBinding.bind(getPopupImplView());
        initViews();
        initListener();
        initData();
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        // Slides in from the bottom when the popup is shown above the anchor, and from the top
        // otherwise.
        return isShowUpToTarget() ?
                new ScrollScaleAnimator(getPopupContentView(), getAnimationDuration(), PopupAnimation.ScrollAlphaFromBottom) :
                new ScrollScaleAnimator(getPopupContentView(), getAnimationDuration(), PopupAnimation.ScrollAlphaFromTop);
    }



    private void initViews() {
        blankAreaAdapter = new BlankAreaAdapter(R.layout.item_popup_label, items);
        binding.recyclerView.setAdapter(blankAreaAdapter);
    }

    private void initListener() {
        blankAreaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if  (onLabelClickListener != null) {
                    onLabelClickListener.onLabelClick(items.get(position));
                }
                blankAreaAdapter.setSelectedPosition(position);
                dismiss();
            }
        });
    }
    private void initData() {
        refreshDataAndSelectedItem();
    }


    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }
    /**
     * Chooses the highlighted row in three tiers: the first bean whose id equals selectedId, else
     * the first bean with id 0, else row 0, which is passed even for an empty list. For ids [3, 0,
     * 7] and selectedId 5, the first loop finds nothing and the second yields index 1. This needs
     * blankAreaAdapter, which exists only after onCreate.
     */
    public void refreshDataAndSelectedItem() {
        int selectedIndex = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getBlankAreaId() == selectedId) {
                selectedIndex = i;
                break;
            }
        }
        if (selectedIndex == -1) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getBlankAreaId() == 0) {
                    selectedIndex = i;
                    break;
                }
            }
        }
        if (selectedIndex == -1) {
            selectedIndex = 0;
        }
        blankAreaAdapter.setSelectedPosition(selectedIndex);
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_list; // 使用通用的RecyclerView布局
    }
}

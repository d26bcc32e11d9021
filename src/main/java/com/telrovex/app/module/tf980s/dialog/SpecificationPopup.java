/*
 * Shows a list of strings as a popup attached to an anchor view, highlights one of them, and
 * reports a tap back to the caller. onCreate binds the shared list layout, builds the adapter,
 * attaches the tap handler and then picks the highlighted row, an order in which each step depends
 * on the last. A tap passes the tapped string to the listener, marks that row and closes the
 * popup. setSelectedBean only stores the value, and refreshDataAndSelectedItem applies it.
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
import com.telrovex.app.module.tf980s.adapter.SpecificationAdapter;

import java.util.List;

public class SpecificationPopup extends AttachPopupView {

    private List<String> items;
    private SpecificationAdapter specificationAdapter;
    private OnLabelClickListener onLabelClickListener;
    /**
     * String whose row should be highlighted, compared with equals against each item.
     */
    private String bean;
    private PopupListBinding binding;
    public interface OnLabelClickListener {
        void onLabelClick(String bean);
    }

    public SpecificationPopup(Context context,List<String> items, OnLabelClickListener onLabelClickListener, String bean) {
        super(context);
        this.items = items;
        this.onLabelClickListener = onLabelClickListener;
        this.bean = bean;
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
        specificationAdapter = new SpecificationAdapter(R.layout.item_popup_label, items);
        binding.recyclerView.setAdapter(specificationAdapter);
    }

    private void initListener() {
        specificationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if  (onLabelClickListener != null) {
                    onLabelClickListener.onLabelClick(items.get(position));
                }
                specificationAdapter.setSelectedPosition(position);
                dismiss();
            }
        });
    }
    private void initData() {
        refreshDataAndSelectedItem();
    }


    public void setSelectedBean(String bean) {
        this.bean = bean;
    }
    /**
     * Chooses the highlighted row in three tiers: the first item equal to bean, else the first
     * equal to "12mm", else row 0. For items ["8mm", "12mm"] and bean "9mm", the first loop misses
     * and the second gives index 1. Because equals is called on the item, a null bean simply
     * matches nothing. This needs specificationAdapter, which exists only after onCreate.
     */
    public void refreshDataAndSelectedItem() {
        int selectedIndex = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).equals(bean)) {
                selectedIndex = i;
                break;
            }
        }
        if (selectedIndex == -1) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).equals("12mm")) {
                    selectedIndex = i;
                    break;
                }
            }
        }
        if (selectedIndex == -1) {
            selectedIndex = 0;
        }
        specificationAdapter.setSelectedPosition(selectedIndex);
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_list; // 使用通用的RecyclerView布局
    }
}

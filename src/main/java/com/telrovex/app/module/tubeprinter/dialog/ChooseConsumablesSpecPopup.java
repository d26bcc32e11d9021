/*
 * Shows an anchored drop-down list of consumable types and reports the one the user taps. onCreate
 * binds the layout, builds the adapter, wires the click handler and then works out which row to
 * highlight from the given id. A tap passes the chosen item to the listener, moves the adapter's
 * highlight to it and closes the popup.
 */
package com.telrovex.app.module.tubeprinter.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.ScrollScaleAnimator;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.telrovex.app.R;
import com.telrovex.app.bean.ConsumableTypeBean;
import com.telrovex.app.databinding.PopupListBinding;
import com.telrovex.app.module.tubeprinter.adapter.ChooseConsumablesSpecAdapter;

import java.util.List;

public class ChooseConsumablesSpecPopup extends AttachPopupView {
    private PopupListBinding binding;
    private List<ConsumableTypeBean> items;
    private ChooseConsumablesSpecAdapter labelAdapter;
    private OnLabelClickListener onLabelClickListener;

    /**
     * This is the id looked for among items' getId() values. Only refreshDataAndSelectedItem reads
     * it, and a tap never changes it.
     */
    private int selectedId;

    public ChooseConsumablesSpecPopup(@NonNull Context context,
            List<ConsumableTypeBean> items,
            OnLabelClickListener onLabelClickListener,
            int selectedId) {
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
        // The popup uses ScrollAlphaFromBottom when it opens above its anchor and
        // ScrollAlphaFromTop when it opens below.
        return isShowUpToTarget()
                ? new ScrollScaleAnimator(getPopupContentView(), getAnimationDuration(),
                        PopupAnimation.ScrollAlphaFromBottom)
                : new ScrollScaleAnimator(getPopupContentView(), getAnimationDuration(),
                        PopupAnimation.ScrollAlphaFromTop);
    }

    private void initViews() {
        labelAdapter = new ChooseConsumablesSpecAdapter(R.layout.item_popup_label, items);
        binding.recyclerView.setAdapter(labelAdapter);
    }

    private void initListener() {
        labelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (onLabelClickListener != null) {
                    onLabelClickListener.onLabelClick(items.get(position));
                }
                // The listener is told before the highlight moves and the popup closes. The
                // selection lives only in the adapter, so selectedId keeps its old value.
                labelAdapter.setSelectedPosition(position);
                dismiss();
            }
        });
    }

    private void initData() {
        refreshDataAndSelectedItem();
    }

    /**
     * This only stores the id; the highlight changes on the next refreshDataAndSelectedItem call.
     */
    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }

    /**
     * The highlighted row is the first item whose id equals selectedId, else the first item whose
     * id is 1, else row 0. For ids [3, 1, 7], selectedId 7 gives row 2 and selectedId 9 gives row
     * 1; for ids [3, 7], selectedId 9 gives row 0. It uses labelAdapter, so it works only after
     * onCreate.
     */
    public void refreshDataAndSelectedItem() {
        // 遍历类型
        int selectedPosition = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId() == selectedId) {
                selectedPosition = i;
                break;
            }
        }

        // 默认选中标签
        if (selectedPosition == -1) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getId() == 1) {
                    selectedPosition = i;
                    break;
                }
            }
        }

        if(selectedPosition == -1)
        {
            selectedPosition = 0;
        }

        // 更新adapter
        labelAdapter.setSelectedPosition(selectedPosition);
    }


    public interface OnLabelClickListener {
        void onLabelClick(ConsumableTypeBean item);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_list;
    }
}

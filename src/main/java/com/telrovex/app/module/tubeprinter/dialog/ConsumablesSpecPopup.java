/*
 * Shows an anchored drop-down of consumable specs and reports the one the user taps. It follows
 * the same flow as the type chooser: onCreate binds the layout, builds the adapter, wires the
 * click handler and resolves the highlighted row. A tap notifies the listener, moves the highlight
 * and closes the popup. Rows are matched by getInstruct(), and the fallback is the first spec
 * whose getIsDefault() equals 1.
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
import com.telrovex.app.module.tubeprinter.adapter.ConsumablesSpecAdapter;

import java.util.List;

public class ConsumablesSpecPopup extends AttachPopupView {
    private PopupListBinding binding;
    private List<ConsumableTypeBean.PutyTubeConsumablesSpecListDTO> items;
    private ConsumablesSpecAdapter labelAdapter;
    private OnLabelClickListener onLabelClickListener;

    /**
     * This is compared with each spec's getInstruct() value, not with an id. Only
     * refreshDataAndSelectedItem reads it.
     */
    private int selectedId;

    public ConsumablesSpecPopup(@NonNull Context context,
            List<ConsumableTypeBean.PutyTubeConsumablesSpecListDTO> items,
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
        // ScrollAlphaFromBottom is used when the popup sits above its anchor, and
        // ScrollAlphaFromTop when it sits below.
        return isShowUpToTarget()
                ? new ScrollScaleAnimator(getPopupContentView(), getAnimationDuration(),
                        PopupAnimation.ScrollAlphaFromBottom)
                : new ScrollScaleAnimator(getPopupContentView(), getAnimationDuration(),
                        PopupAnimation.ScrollAlphaFromTop);
    }

    private void initViews() {
        labelAdapter = new ConsumablesSpecAdapter(R.layout.item_popup_label, items);
        binding.recyclerView.setAdapter(labelAdapter);
    }

    private void initListener() {
        labelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (onLabelClickListener != null) {
                    onLabelClickListener.onLabelClick(items.get(position));
                }
                // The highlight is set on the adapter only, and selectedId keeps its previous
                // value.
                labelAdapter.setSelectedPosition(position);
                dismiss();
            }
        });
    }

    private void initData() {
        refreshDataAndSelectedItem();
    }

    /**
     * The new id takes effect only on the next refreshDataAndSelectedItem call.
     */
    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }

    /**
     * Example: with instructs [5, 8, 2] and isDefault flags [0, 1, 0], selectedId 2 gives row 2
     * and selectedId 4 falls back to the default at row 1. With no flag set, selectedId 4 would
     * give row 0. It uses labelAdapter, so call it only after onCreate.
     */
    public void refreshDataAndSelectedItem() {
        // 遍历类型
        int selectedPosition = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getInstruct() == selectedId) {
                selectedPosition = i;
                break;
            }
        }

        // 默认选中标签
        if (selectedPosition == -1) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getIsDefault() == 1) {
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


    /**
     * The listener receives the tapped spec object, not its position.
     */
    public interface OnLabelClickListener {
        void onLabelClick(ConsumableTypeBean.PutyTubeConsumablesSpecListDTO item);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_list;
    }
}

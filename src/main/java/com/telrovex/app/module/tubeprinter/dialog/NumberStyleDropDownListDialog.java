/*
 * Drop-down attached to an anchor view that lists NumberStyleBean choices in a RecyclerView
 * through NumberStyleAdapter, with the current style highlighted. The constructor turns the
 * selected bean into a list position, and onCreate builds the list and click handler. A click
 * reports the chosen bean to OnItemClickListener and closes the popup.
 */
package com.telrovex.app.module.tubeprinter.dialog;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fondesa.recyclerviewdivider.DividerBuilder;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.ScrollScaleAnimator;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.telrovex.app.R;
import com.telrovex.app.databinding.DialogListNumberBinding;
import com.telrovex.app.module.tubeprinter.adapter.NumberStyleAdapter;
import com.telrovex.app.module.tubeprinter.bean.NumberStyleBean;

import java.util.List;

public class NumberStyleDropDownListDialog extends AttachPopupView {
    private DialogListNumberBinding binding;
    private NumberStyleAdapter adapter;
    private List<NumberStyleBean> items;
    /**
     * Highlighted row; stays 0 when no style is given or no item shares its id.
     */
    private int selectedPosition = 0;
    private OnItemClickListener onItemClickListener;

    public NumberStyleDropDownListDialog(Context context,
                                         List<NumberStyleBean> items,
                                         NumberStyleBean selectedStyleBean,
                                         OnItemClickListener onItemClickListener) {
        super(context);
        this.items = items;
        if (selectedStyleBean != null) {
            for (int i = 0; i < items.size(); i++) {
                // Matched by id rather than identity, so an equal style from another instance
                // still finds its row.
                if (selectedStyleBean.getId() == items.get(i).getId()) {
                    selectedPosition = i;
                    break;
                }
            }
        }
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = DialogListNumberBinding.bind(getPopupImplView());
        initViews();
        initListener();
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        // Slides in from the bottom when shown above the anchor and from the top when shown below
        // it.
        return isShowUpToTarget() ? new ScrollScaleAnimator(getPopupContentView(), getAnimationDuration(), PopupAnimation.ScrollAlphaFromBottom)
                : new ScrollScaleAnimator(getPopupContentView(), getAnimationDuration(), PopupAnimation.ScrollAlphaFromTop);
    }

    /**
     * The selection is set after the adapter is attached, so the highlight starts at the position
     * the constructor found.
     */
    private void initViews() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        new DividerBuilder(getContext())
                .color(ContextCompat.getColor(getContext(), R.color.page_grey))
                .size(1, 1)
                .build().addTo(binding.recyclerView);
        adapter = new NumberStyleAdapter(R.layout.item_popup_label, items);
        binding.recyclerView.setAdapter(adapter);
        adapter.setSelectedPosition(selectedPosition);
    }

    private void initListener() {
        // A click moves the highlight, reports that row's bean and then dismisses; the parent
        // dialog applies the choice in its callback.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NumberStyleDropDownListDialog.this.adapter.setSelectedPosition(position);
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(items.get(position));
                }
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_list_number;
    }

    public interface OnItemClickListener {
        void onItemClick(NumberStyleBean bean);
    }
}

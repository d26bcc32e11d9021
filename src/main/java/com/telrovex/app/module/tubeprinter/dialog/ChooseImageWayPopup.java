/*
 * Shows a bottom sheet of text options and reports the index of the one tapped. onCreate binds the
 * layout, sets up the list with a vertical layout, page_grey dividers and a SimpleTextAdapter over
 * the given strings, and then attaches the click handler, which needs that adapter. Unlike the
 * spec popups, it keeps no selection state.
 */
package com.telrovex.app.module.tubeprinter.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fondesa.recyclerviewdivider.DividerDecoration;
import com.lxj.xpopup.core.BottomPopupView;
import com.telrovex.app.R;
import com.telrovex.app.databinding.PopupChooseImageWayBinding;
import com.telrovex.app.module.tubeprinter.adapter.SimpleTextAdapter;

import java.util.List;

public class ChooseImageWayPopup extends BottomPopupView {
    private PopupChooseImageWayBinding binding;
    private List<String> items;
    private SimpleTextAdapter textAdapter;
    private OnLabelClickListener onLabelClickListener;

    public ChooseImageWayPopup(@NonNull Context context,
            List<String> items,
            OnLabelClickListener onLabelClickListener) {
        super(context);
        this.items = items;
        this.onLabelClickListener = onLabelClickListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = PopupChooseImageWayBinding.bind(getPopupImplView());
        initViews();
        initListener();
        initData();
    }

    private void initViews() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerDecoration dividerDecoration = DividerDecoration.builder(getContext())
                .color(ContextCompat.getColor(getContext(), R.color.page_grey))
                .size(1, 1)
                .build();
        dividerDecoration.addTo(binding.recyclerView);
        textAdapter = new SimpleTextAdapter(R.layout.item_popup_simple_text, items);
        binding.recyclerView.setAdapter(textAdapter);
    }

    private void initListener() {
        textAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the position is passed, so the caller maps it back onto its own copy of the
                // strings. The sheet closes whether or not a listener was given.
                if (onLabelClickListener != null) {
                    onLabelClickListener.onLabelClick(position);
                }
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_choose_image_way;
    }

    /**
     * The items come in through the constructor, so there is nothing left to load here.
     */
    private void initData() {}

    /**
     * position is the index into the list that was passed to the constructor.
     */
    public interface OnLabelClickListener {
        void onLabelClick(int position);
    }
}

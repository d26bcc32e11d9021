/*
 * An attached popup that lists paper type labels and highlights the selected one. onCreate finds
 * the list, builds the adapter, attaches the click handler and then pushes the stored selection,
 * in that order because the last two steps need the adapter. A label tap reports the label text,
 * moves the highlight and dismisses the popup. setSelectedPosition works before or after creation:
 * it always stores the index and forwards it to the adapter only once the views exist.
 */
package com.telrovex.app.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.ScrollScaleAnimator;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.telrovex.app.R;
import com.telrovex.app.module.template.adapter.PaperTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class PaperTypePopup extends AttachPopupView {
    private PaperTypeAdapter paperTypeAdapter;
    RecyclerView recyclerView;

    private OnLabelClickListener onLabelClickListener;
    /**
     * Starts empty and is replaced by the constructor's list, which the adapter and the click
     * handler share.
     */
    private List<String> data = new ArrayList<>();
    private int selectedPosition;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Before onCreate the adapter does not exist yet; the stored value is applied by the
        // refreshData call at the end of onCreate.
        if (isCreated) {
            refreshData();
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener onLabelClickListener) {
        this.onLabelClickListener = onLabelClickListener;
    }


    public PaperTypePopup(@NonNull Context context, List<String> data, int selectedPosition, OnLabelClickListener onLabelClickListener) {
        super(context);
        this.data = data;
        this.selectedPosition = selectedPosition;
        this.onLabelClickListener = onLabelClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_list;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.recyclerView);
        initViews();
        initListener();
        refreshData();
    }

    private void refreshData() {
        paperTypeAdapter.setSelectedPosition(selectedPosition);
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        // When the popup opens above its anchor it uses the from-bottom scroll animation,
        // otherwise the from-top one, so the motion starts on the anchor's side.
        return isShowUpToTarget() ? new ScrollScaleAnimator(getPopupContentView(), getAnimationDuration(), PopupAnimation.ScrollAlphaFromBottom)
                : new ScrollScaleAnimator(getPopupContentView(), getAnimationDuration(), PopupAnimation.ScrollAlphaFromTop);
    }

    private void initViews() {
        paperTypeAdapter = new PaperTypeAdapter(R.layout.item_popup_label, data);
        recyclerView.setAdapter(paperTypeAdapter);
    }

    private void initListener() {
        paperTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (onLabelClickListener != null) {
                    // The callback gets the label text before the highlight moves and the popup
                    // closes.
                    onLabelClickListener.onLabelClick(data.get(position));
                }
                paperTypeAdapter.setSelectedPosition(position);
                dismiss();
            }
        });
    }

    public interface OnLabelClickListener {
        void onLabelClick(String selectedLabel);
    }
}

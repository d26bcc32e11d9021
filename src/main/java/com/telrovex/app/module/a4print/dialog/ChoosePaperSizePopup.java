/*
 * Shows a popup anchored to a target view that offers three fixed paper sizes, a fourth entry
 * taken from a string resource, and a separate custom-size row. Choosing a list entry reports its
 * label and index, marks it in the adapter and hides the custom row's check mark. Choosing the
 * custom row reports the custom text, clears the list selection and shows that mark. Either choice
 * closes the popup. onCreate builds the list before wiring the clicks, then applies the initial
 * selection.
 */
package com.telrovex.app.module.a4print.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.ScrollScaleAnimator;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.telrovex.app.R;
import com.telrovex.app.databinding.PopupA4PaperListBinding;
import com.telrovex.app.module.tf980s.adapter.A4PaperSizeAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ViewConstructor")
public class ChoosePaperSizePopup extends AttachPopupView {

    private Context context;

    private PopupA4PaperListBinding binding;
    private A4PaperSizeAdapter paperSizeAdapter;
    private List<String> paperSizeList = new ArrayList<>();
    /**
     * This is read once in onCreate, so setSelectedPosition only affects the initial mark if it is
     * called before the popup is first created. It defaults to 0, the first entry.
     */
    private int selectedPosition;
    private OnPaperSizeSelectedListener onPaperSizeSelectedListener;
    private OnCustomPaperSizeSelectedListener onCustomPaperSizeSelectedListener;

    public ChoosePaperSizePopup(@NonNull Context context, OnPaperSizeSelectedListener onPaperSizeSelectedListener, OnCustomPaperSizeSelectedListener onCustomPaperSizeSelectedListener) {
        super(context);
        this.context = context;
        this.onPaperSizeSelectedListener = onPaperSizeSelectedListener;
        this.onCustomPaperSizeSelectedListener = onCustomPaperSizeSelectedListener;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = PopupA4PaperListBinding.bind(getPopupImplView());
        initViews();
        initListener();
        initData();
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        // Picks the scroll direction by placement: a popup shown above its target scrolls in from
        // the bottom, and any other from the top.
        if (isShowUpToTarget()) {
            return new ScrollScaleAnimator(getPopupContentView(), getAnimationDuration(), PopupAnimation.ScrollAlphaFromBottom);
        } else {
            return new ScrollScaleAnimator(getPopupContentView(), getAnimationDuration(), PopupAnimation.ScrollAlphaFromTop);
        }
    }

    protected void initViews() {
        paperSizeList.add("A4 210x297mm");
        paperSizeList.add("A5 148x210mm");
        paperSizeList.add("A6 105x148mm");
        paperSizeList.add(context.getString(R.string._216mm));
        paperSizeAdapter = new A4PaperSizeAdapter(R.layout.item_popup_a4_label, paperSizeList);
        binding.recyclerView.setAdapter(paperSizeAdapter);
    }

    protected void initListener() {
        paperSizeAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (onPaperSizeSelectedListener != null) {
                // The listener gets both the label and its index, for example "A5 148x210mm" and
                // 1.
                onPaperSizeSelectedListener.onPaperSizeSelected(paperSizeList.get(position), position);
            }
            paperSizeAdapter.setSelectedPosition(position);
            binding.ivSelect.setVisibility(View.GONE);
            dismiss();
        });
        binding.rlCustom.setOnClickListener(v -> {
            if (onCustomPaperSizeSelectedListener != null) {
                onCustomPaperSizeSelectedListener.onCustomPaperSizeSelected(binding.tvCustom.getText().toString());
            }
            // -1 is not an index of any list entry; the visible ivSelect mark then stands for the
            // custom row.
            paperSizeAdapter.setSelectedPosition(-1);
            binding.ivSelect.setVisibility(View.VISIBLE);
            dismiss();
        });
    }

    protected void initData() {
        refreshDataAndSelectedItem();
    }

    protected void refreshDataAndSelectedItem() {
        // If a list entry equals the custom row's text, its index replaces selectedPosition;
        // otherwise the value set before creation is kept.
        for (int i = 0; i < paperSizeList.size(); i++) {
            if (paperSizeList.get(i).equals(binding.tvCustom.getText().toString())) {
                selectedPosition = i;
                break;
            }
        }
        paperSizeAdapter.setSelectedPosition(selectedPosition);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_a4_paper_list;
    }

    public interface OnCustomPaperSizeSelectedListener {
        void onCustomPaperSizeSelected(String customPaperSize);
    }

    public interface OnPaperSizeSelectedListener {
        void onPaperSizeSelected(String A4Paper, int position);
    }
}

/*
 * Shows a size filter popup with three exclusive choices: an "All" checkbox, a preset from a
 * theme-specific list, or a custom width and height typed into two fields. The listeners keep one
 * choice active at a time: focusing a field clears the preset and unchecks "All", tapping a preset
 * clears the fields, and checking "All" clears both. The checkbox listener re-checks "All" when it
 * is unchecked while no preset is selected and neither field has focus. The OK button reports ""
 * for "All", the preset's name, or width and height joined by "x", then dismisses.
 */
package com.telrovex.app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.telrovex.app.R;
import com.telrovex.app.databinding.AllSizeDialogBinding;
import com.telrovex.app.module.history.adapter.TemplateSizeAdapter;
import com.telrovex.app.module.history.bean.SizeItemData;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.InputUtil;
import com.telrovex.app.uitls.SharePreUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AllSizeDialog extends PartShadowPopupView {

    private AllSizeDialogBinding binding;

    private TemplateSizeAdapter sizeAdapter;

    /**
     * Preset sizes for the current theme. initSizeData fills the list before the adapter is built
     * over it.
     */
    private List<SizeItemData> sizeItemData = new ArrayList<>();

    private OnSelectSizeTemplate onSelectSizeTemplate;

    /**
     * Last tapped preset. It is not cleared when a field or "All" takes over, so the OK handler
     * also checks the adapter's selected position.
     */
    private SizeItemData itemData;

    public AllSizeDialog(@NonNull Context context, OnSelectSizeTemplate onSelectSizeTemplate) {
        super(context);
        this.onSelectSizeTemplate = onSelectSizeTemplate;
    }

    /**
     * Receives "" for all sizes, a preset's getName(), or width and height joined by "x".
     */
    public interface OnSelectSizeTemplate {
        void OnSelectSizeTemplate(String data);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = AllSizeDialogBinding.bind(getPopupImplView());
        initViews();
        initListener();

        // One of two color sets is chosen for the checkbox border and the OK button. The same test
        // picks the field colors in the listeners.
        if (AppUtil.isSpecialMachineTheme()) {
            binding.cBoxAll.setBackgroundResource(R.drawable.select_size_bg_border);
            binding.btnOk.getShapeDrawableBuilder().setRadius(ConvertUtils.dp2px(10))
                    .setSolidColor(Color.parseColor("#FF3D68E8"))
                    .intoBackground();
        } else {
            binding.cBoxAll.setBackgroundResource(R.drawable.select_size_bg_border_yy);
            binding.btnOk.getShapeDrawableBuilder().setRadius(ConvertUtils.dp2px(10))
                    .setSolidColor(Color.parseColor("#FFfb898b"))
                    .intoBackground();
        }
        // Runs after initListener, so if the box started unchecked this also runs the checked
        // branch of its listener. That clears the preset and both fields and colors the label.
        binding.cBoxAll.setChecked(true);
    }

    private void initViews() {

        initSizeData();

        // Built after initSizeData, so the adapter starts with the full preset list.
        sizeAdapter = new TemplateSizeAdapter(R.layout.item_size_attribute, sizeItemData);
        binding.rvSizeAttribute.setAdapter(sizeAdapter);
    }

    private void initListener() {
        // Gaining focus in either field switches to a custom size: no preset is selected, both
        // fields get the theme highlight and "All" is unchecked. Losing focus changes nothing.
        binding.edCustomWidth.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    sizeAdapter.setSelectedPosition(-1);
                    sizeAdapter.notifyDataSetChanged();
                    if (AppUtil.isSpecialMachineTheme()) {
                        binding.edCustomWidth.setTextColor(Color.parseColor("#FF3D68E8"));
                        binding.edCustomWidth.setBackgroundResource(R.drawable.bg_blue_border_fillet_5);
                        binding.edCustomHeight.setTextColor(Color.parseColor("#FF3D68E8"));
                        binding.edCustomHeight.setBackgroundResource(R.drawable.bg_blue_border_fillet_5);
                    } else {
                        binding.edCustomWidth.setTextColor(Color.parseColor("#FFfb898b"));
                        binding.edCustomWidth.setBackgroundResource(R.drawable.bg_pink_border_fillet_5);
                        binding.edCustomHeight.setTextColor(Color.parseColor("#FFfb898b"));
                        binding.edCustomHeight.setBackgroundResource(R.drawable.bg_pink_border_fillet_5);
                    }
                    // The checkbox listener sees this field focused, so "All" stays unchecked and
                    // only its label turns gray.
                    binding.cBoxAll.setChecked(false);
                }
            }
        });
        // Same steps as the width field, so focusing either field highlights both.
        binding.edCustomHeight.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                return;
            }
            sizeAdapter.setSelectedPosition(-1);
            sizeAdapter.notifyDataSetChanged();
            if (AppUtil.isSpecialMachineTheme()) {
                binding.edCustomWidth.setTextColor(Color.parseColor("#FF3D68E8"));
                binding.edCustomWidth.setBackgroundResource(R.drawable.bg_blue_border_fillet_5);
                binding.edCustomHeight.setTextColor(Color.parseColor("#FF3D68E8"));
                binding.edCustomHeight.setBackgroundResource(R.drawable.bg_blue_border_fillet_5);
            } else {
                binding.edCustomWidth.setTextColor(Color.parseColor("#FFfb898b"));
                binding.edCustomWidth.setBackgroundResource(R.drawable.bg_pink_border_fillet_5);
                binding.edCustomHeight.setTextColor(Color.parseColor("#FFfb898b"));
                binding.edCustomHeight.setBackgroundResource(R.drawable.bg_pink_border_fillet_5);
            }
            binding.cBoxAll.setChecked(false);
        });

        // The preset is selected before "All" is unchecked. The checkbox listener then sees a
        // selected position and keeps "All" unchecked instead of re-checking it.
        sizeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            sizeAdapter.setSelectedPosition(position);
            itemData = sizeAdapter.getItem(position);
            binding.cBoxAll.setChecked(false);
            sizeAdapter.notifyDataSetChanged();
            // Clears any custom size, because OK uses a preset only when both fields are empty.
            binding.edCustomWidth.setText("");
            binding.edCustomHeight.setText("");
            binding.edCustomWidth.setBackgroundResource(R.drawable.dialog_bg);
            binding.edCustomHeight.setBackgroundResource(R.drawable.dialog_bg);
            clearEditFocus();
        });
        // When checked, it clears focus, the preset and both fields and colors the label for the
        // theme. When unchecked by a preset or a focused field, the label turns gray. When
        // unchecked with neither, the box checks itself again, which reruns this listener in the
        // checked branch.
        binding.cBoxAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    clearEditFocus();

                    sizeAdapter.setSelectedPosition(-1);
                    sizeAdapter.notifyDataSetChanged();
                    binding.edCustomWidth.setText("");
                    binding.edCustomHeight.setText("");
                    if (AppUtil.isSpecialMachineTheme()) {
                        binding.cBoxAll.setTextColor(ContextCompat.getColor(getActivity(), R.color.border_blue));
                    } else {
                        binding.cBoxAll.setTextColor(ContextCompat.getColor(getActivity(), R.color.theme_yy));
                    }
                    binding.edCustomWidth.setBackgroundResource(R.drawable.dialog_bg);
                    binding.edCustomHeight.setBackgroundResource(R.drawable.dialog_bg);
                } else {
                    if (sizeAdapter.getSelectedPosition() != -1
                            || binding.edCustomWidth.hasFocus()
                            || binding.edCustomHeight.hasFocus()) {
                        binding.cBoxAll.setTextColor(ContextCompat.getColor(getActivity(), R.color.black3));
                    } else {
                        binding.cBoxAll.setChecked(true);
                    }
                }
            }
        });
        // With no listener set, the click does nothing and the popup stays open.
        binding.btnOk.setOnClickListener(view -> {
            if (onSelectSizeTemplate != null) {
                // Focus is cleared first. The focus listeners act only on gaining focus, so this
                // hides the keyboard without changing the choice.
                clearEditFocus();
                if (binding.cBoxAll.isChecked()) {
                    onSelectSizeTemplate.OnSelectSizeTemplate("");
                } else {
                    // Example: a preset was tapped, then the width field was focused and left
                    // empty. The selected position is now -1, so "" is sent even though itemData
                    // still holds the preset.
                    if (binding.edCustomWidth.getText().toString().isEmpty() && binding.edCustomHeight.getText().toString().isEmpty()) {
                        onSelectSizeTemplate.OnSelectSizeTemplate(Objects.isNull(itemData) || sizeAdapter.getSelectedPosition() == -1 ? "" : itemData.getName());
                    } else {
                        // A blank side is sent as 0: width "40" with an empty height gives "40x0".
                        String widthStr = binding.edCustomWidth.getText().toString();
                        String heightStr = binding.edCustomHeight.getText().toString();
                        if (Objects.isNull(widthStr) || TextUtils.isEmpty(widthStr)) {
                            widthStr = "0";
                        }
                        if (Objects.isNull(heightStr) || TextUtils.isEmpty(heightStr)) {
                            heightStr = "0";
                        }
                        onSelectSizeTemplate.OnSelectSizeTemplate(widthStr + "x" + heightStr);
                    }
                }
                dismiss();
            }
        });
    }

    /**
     * Acts only when either field has focus, and then clears both so that neither keeps it.
     */
    private void clearEditFocus() {

        // 隐藏软键盘并取消EditText的焦点
        if (binding.edCustomWidth.hasFocus() || binding.edCustomHeight.hasFocus()) {
            binding.edCustomWidth.clearFocus();
            binding.edCustomHeight.clearFocus();
            InputUtil.hideKeyboard(binding.edCustomWidth);
            InputUtil.hideKeyboard(binding.edCustomHeight);
        }
    }

    /**
     * Fills the preset list for the theme stored in SharePreUtil. WireMark and TF980S share one
     * list. A theme that matches no case leaves the list empty, so only "All" and a custom size
     * remain. Items are numbered from 0 in list order.
     */
    private void initSizeData() {
        switch (SharePreUtil.getTheme()) {
            case R.style.WireMarkMachineTheme:
            case R.style.TF980SMachineTheme:
                sizeItemData.add(new SizeItemData(0, "30x4", false));
                sizeItemData.add(new SizeItemData(1, "30x6", false));
                sizeItemData.add(new SizeItemData(2, "30x9", false));
                sizeItemData.add(new SizeItemData(3, "30x12", false));
                sizeItemData.add(new SizeItemData(4, "40x6", false));
                sizeItemData.add(new SizeItemData(5, "40x9", false));
                sizeItemData.add(new SizeItemData(6, "40x12", false));
                sizeItemData.add(new SizeItemData(7, "50x6", false));
                sizeItemData.add(new SizeItemData(8, "50x9", false));
                sizeItemData.add(new SizeItemData(9, "50x12", false));
                break;
            case R.style.AppTheme:
                sizeItemData.add(new SizeItemData(0, "40x30", false));
                sizeItemData.add(new SizeItemData(1, "40x60", false));
                sizeItemData.add(new SizeItemData(2, "50x30", false));
                sizeItemData.add(new SizeItemData(3, "40x20", false));
                sizeItemData.add(new SizeItemData(4, "60x40", false));
                sizeItemData.add(new SizeItemData(5, "50x80", false));
                sizeItemData.add(new SizeItemData(6, "30x20", false));
                sizeItemData.add(new SizeItemData(7, "50x70", false));
                sizeItemData.add(new SizeItemData(8, "50x50", false));
                break;
            case R.style.Q1Theme:
                sizeItemData.add(new SizeItemData(0, "30x6", false));
                sizeItemData.add(new SizeItemData(1, "30x9", false));
                sizeItemData.add(new SizeItemData(2, "30x12", false));
                sizeItemData.add(new SizeItemData(3, "40x12", false));
                sizeItemData.add(new SizeItemData(4, "54x12", false));
                sizeItemData.add(new SizeItemData(5, "75x12", false));
                sizeItemData.add(new SizeItemData(6, "35x13", false));
                sizeItemData.add(new SizeItemData(7, "40x14", false));
                sizeItemData.add(new SizeItemData(8, "30x14", false));
                sizeItemData.add(new SizeItemData(9, "60x14", false));
                break;
            case R.style.YYTheme:
                sizeItemData.add(new SizeItemData(0, "30x6", false));
                sizeItemData.add(new SizeItemData(1, "30x9", false));
                sizeItemData.add(new SizeItemData(2, "30x12", false));
                sizeItemData.add(new SizeItemData(3, "40x6", false));
                sizeItemData.add(new SizeItemData(4, "40x9", false));
                sizeItemData.add(new SizeItemData(5, "40x12", false));
                sizeItemData.add(new SizeItemData(6, "50x6", false));
                sizeItemData.add(new SizeItemData(7, "50x9", false));
                sizeItemData.add(new SizeItemData(8, "50x12", false));
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.all_size_dialog;
    }
}

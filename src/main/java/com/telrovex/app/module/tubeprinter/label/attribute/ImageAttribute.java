/*
 * Edits an image element through a black/white switch, a zoom-type switch and a gray-level seek
 * bar with +/- buttons. The values are written back to the bound element, which is re-initialized,
 * and the shared canvas is redrawn. bindElement must run before any listener fires, because every
 * listener reads element. Changes are ignored unless element.isselected.
 */
package com.telrovex.app.module.tubeprinter.label.attribute;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import com.telrovex.app.R;
import com.telrovex.app.databinding.LayoutAttrImageBinding;
import com.telrovex.app.module.TubeTFBaseActivity;
import com.telrovex.app.module.tubeprinter.label.controller.DrawAreaYY;
import com.telrovex.app.module.tubeprinter.label.element.ImageTubeElement;
import com.telrovex.app.view.stv.core.Element;

public class ImageAttribute extends BaseTubeAttribute<ImageTubeElement> implements View.OnClickListener {

    public LayoutAttrImageBinding binding;

    public ImageAttribute(final TubeTFBaseActivity activity, View view) {
        super(activity);
        binding = LayoutAttrImageBinding.bind(view);
        initView();
        initListener();
    }

    private void initListener() {
        // The gray-level row follows the switch even for an unselected element; only the element
        // update is guarded.
        binding.switchBWDisplay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    binding.layoutGreyLevel.setVisibility(View.VISIBLE);
                } else {
                    binding.layoutGreyLevel.setVisibility(View.GONE);
                }

                if (!element.isselected) return;
                // isblack is stored as 1 or 0, and init() runs so the element is rebuilt before
                // the redraw.
                element.isblack = isChecked ? 1 : 0;
                element.init();
                DrawAreaYY.dragView.invalidate();
            }
        });
        binding.switchZoomType.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!element.isselected) return;
                // Only the field is set here; no init() or invalidate follows.
                element.zoomType = isChecked ? 1 : 0;
            }
        });
        binding.seekBarGrayLevel.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The gray level is applied only on release; while dragging, only the number label
                // changes, so the element is not rebuilt at every step.
                ChangeGrayLevel();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.tvGrayLevel.setText(progress + "");
            }
        });
        binding.imgGrayLevelAdd.setOnClickListener(this);
        binding.imgGrayLevelSub.setOnClickListener(this);
    }

    /*调整灰阶*/
    private void ChangeGrayLevel() {
        // grayYZ is taken from the seek bar, so the +/- buttons set the progress first and then
        // call this.
        if (!element.isselected) return;
        //重新计算
        element.grayYZ = binding.seekBarGrayLevel.getProgress();
        element.init();
        DrawAreaYY.dragView.invalidate();
    }

    @Override
    public void bindElement(ImageTubeElement element) {
        super.bindElement(element);
        this.element = element;
        // setChecked fires the listener above when the state changes, which writes the same
        // isblack back and redraws if the element is selected.
        binding.switchBWDisplay.setChecked(element.isblack == 1);
        if (binding.switchBWDisplay.isChecked()) {
            binding.layoutGreyLevel.setVisibility(View.VISIBLE);
        } else {
            binding.layoutGreyLevel.setVisibility(View.GONE);
        }
        binding.switchZoomType.setChecked(element.zoomType == 1);
        // setProgress already updates the label through onProgressChanged, but not when the
        // progress is unchanged, so the label is also set directly.
        binding.seekBarGrayLevel.setProgress(element.grayYZ);
        binding.tvGrayLevel.setText(element.grayYZ + "");

        //设置上一次选中
        for (Element el : DrawAreaYY.dragView.lb.elements) {
            el.isLastSelected = false;
        }
        element.isLastSelected = true;

        activity.setAttributeLayoutVisibility(R.id.layoutImageAttribute);
    }

    @Override
    public void onClick(View v) {
        if (!element.isselected) return;

        switch (v.getId()) {
            case R.id.imgGrayLevelAdd:
                // Locked elements (isLock == 1) ignore the +/- buttons.
                if (element.isLock == 1) return;
                int add = binding.seekBarGrayLevel.getProgress();
                // Progress 50 becomes 51; SeekBar clamps to its range, so at the maximum (or, for
                // minus, at the minimum) the value stays the same before ChangeGrayLevel applies
                // it.
                binding.seekBarGrayLevel.setProgress(++add);
                ChangeGrayLevel();
                break;
            case R.id.imgGrayLevelSub:
                if (element.isLock == 1) return;
                int sub = binding.seekBarGrayLevel.getProgress();
                binding.seekBarGrayLevel.setProgress(--sub);
                ChangeGrayLevel();
                break;
        }
    }

    @Override
    protected View getLayoutRoot() {
        return binding.layoutRoot;
    }

    private void initView() {

    }
}

/*
 * Binds the image-attribute panel to an ImageElementYY. A switch turns black-and-white display on
 * or off and shows or hides the grey-level row, while a slider and +/- buttons set the element's
 * grayYZ threshold. The element is changed only while it is selected; each change writes the
 * field, calls init and invalidates DrawAreaYY.dragView.
 */
package com.telrovex.app.module.tubeprinter.label.attribute.standard;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.telrovex.app.R;
import com.telrovex.app.module.tubeprinter.activity.TubePrinterLabelEditActivity;
import com.telrovex.app.module.tubeprinter.label.controller.DrawAreaYY;
import com.telrovex.app.module.tubeprinter.label.element.ImageElementYY;
import com.telrovex.app.module.tubeprinter.label.element.base.BaseElement;

public class ImageAttr extends BaseAttr<ImageElementYY> implements View.OnClickListener{

    private Switch switchBWDisplay;
    private LinearLayout layoutGreyLevel;
    private AppCompatSeekBar seekBarGrayLevel;
    private TextView tvGrayLevel;
    private ImageView imgGrayLevelAdd;
    private ImageView imgGrayLevelSub;

    /**
     * initView must run before initListener, which attaches listeners to the views it finds.
     */
    public ImageAttr(TubePrinterLabelEditActivity activity, int contentView) {
        super(activity, contentView, false);
        initView();
        initListener();
    }

    private void initView() {
        switchBWDisplay = contentView.findViewById(R.id.switch_bw_display);
        layoutGreyLevel = contentView.findViewById(R.id.layout_grey_level);
        seekBarGrayLevel = contentView.findViewById(R.id.seekBarGrayLevel);
        tvGrayLevel = contentView.findViewById(R.id.tvGrayLevel);
        imgGrayLevelAdd = contentView.findViewById(R.id.imgGrayLevelAdd);
        imgGrayLevelSub = contentView.findViewById(R.id.imgGrayLevelSub);
    }

    private void initListener() {
        switchBWDisplay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isBWDisplay) {
                // The grey-level row follows the switch even for an unselected element; only the
                // write to the element is guarded.
                if(isBWDisplay){
                    layoutGreyLevel.setVisibility(View.VISIBLE);
                }else{
                    layoutGreyLevel.setVisibility(View.GONE);
                }
                if (!_element.isselected)
                    return;
                // Stored as 1 or 0, matching the isBWDisplay == 1 test in bindElement.
                _element.isBWDisplay = isBWDisplay ? 1 : 0;
                ((ImageElementYY) _element).init();
                DrawAreaYY.dragView.invalidate();
            }
        });
        seekBarGrayLevel.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label follows every step, but the element is updated only when tracking
                // stops, so a drag does not rebuild the image on each step.
                tvGrayLevel.setText(progress+"");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                ChangeGrayLevel();
            }
        });

        imgGrayLevelAdd.setOnClickListener(this);
        imgGrayLevelSub.setOnClickListener(this);
    }

    //调整灰度阈值
    private void ChangeGrayLevel() {
        if (!_element.isselected)
            return;
        // Reads the progress back from the slider rather than taking a parameter, so the slider
        // and the +/- buttons share one path.
        _element.grayYZ = seekBarGrayLevel.getProgress();
        _element.init();
        DrawAreaYY.dragView.invalidate();
    }


    @Override
    public void bindElement(ImageElementYY ele) {
        super.bindElement(ele);
        // setChecked fires the switch listener only when the state changes; for a selected element
        // that listener then writes the same value back.
        switchBWDisplay.setChecked(_element.isBWDisplay == 1);
        if(switchBWDisplay.isChecked()){
            layoutGreyLevel.setVisibility(View.VISIBLE);
        }else{
            layoutGreyLevel.setVisibility(View.GONE);
        }
        seekBarGrayLevel.setProgress(_element.grayYZ);
        tvGrayLevel.setText(_element.grayYZ + "");
        // Clears the flag on every element in the label, so only this one ends up marked as last
        // selected.
        for (BaseElement ele1 : DrawAreaYY.dragView.lb.Elements) {
            ele1.isLastSelected = false;
        }
        _element.isLastSelected = true;
        _context.setAttributeLayoutVisibility(R.drawable.yd_25);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //灰度阈值 +
            case R.id.imgGrayLevelAdd:
                if (!_element.isselected) return;
                // The buttons also skip elements with isLock 1.
                if (_element.isLock == 1) return;
                int grayLevelAdd = seekBarGrayLevel.getProgress();
                // SeekBar clamps setProgress to its range, so at either end the button leaves the
                // value unchanged. E.g. at the minimum, subtracting 1 is clamped back to the
                // minimum before ChangeGrayLevel reads it.
                seekBarGrayLevel.setProgress(grayLevelAdd + 1);
                ChangeGrayLevel();
                break;
            // 灰度阈值 -
            case R.id.imgGrayLevelSub:
                if (!_element.isselected) return;
                if (_element.isLock == 1) return;
                int grayLevelSub = seekBarGrayLevel.getProgress();
                seekBarGrayLevel.setProgress(grayLevelSub - 1);
                ChangeGrayLevel();
                break;
        }
    }
}

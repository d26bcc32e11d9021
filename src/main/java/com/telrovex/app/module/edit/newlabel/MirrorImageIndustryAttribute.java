/*
 * Shows and edits the mirror mode of one bound element. The five mirror buttons share one click
 * listener, which turns the tapped button into a mode from 0 to 4, marks that button as selected
 * and passes the mode to the draw area. bindElement must run before any button is tapped, because
 * it supplies the draw area and element that the listener uses.
 */
package com.telrovex.app.module.edit.newlabel;

import android.view.View;

import com.telrovex.app.R;
import com.telrovex.app.databinding.MirrorImageLayoutBinding;
import com.telrovex.app.module.edit.activity.NewActivity;
import com.telrovex.app.view.stv.core.Element;

public class MirrorImageIndustryAttribute {

    protected MirrorImageLayoutBinding binding;
    protected NewActivity activity;

    private Element element;
    protected DrawArea _drawArea;

    public MirrorImageIndustryAttribute(NewActivity activity, View view) {
        this.activity = activity;
        binding = MirrorImageLayoutBinding.bind(view);
        initViews();
        initListener();
    }

    private void initViews() {
    }

    private void initListener() {
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode 0 is the default, so the close button and any unmatched id both give mode
                // 0.
                int mode = 0;
                int id = v.getId();
                switch (id) {
                    case R.id.imgMirrorImageClose:
                        break;
                    case R.id.imgMirrorImageOne:
                        mode = 1;
                        break;
                    case R.id.imgMirrorImageTwo:
                        mode = 2;
                        break;
                    case R.id.imgMirrorImageThree:
                        mode = 3;
                        break;
                    case R.id.imgMirrorImageFour:
                        mode = 4;
                        break;
                }
                setMirrorImageMode(mode);
                _drawArea.setElementMirror(mode);
            }
        }, binding.imgMirrorImageClose, binding.imgMirrorImageOne, binding.imgMirrorImageTwo, binding.imgMirrorImageThree, binding.imgMirrorImageFour);
    }

    /**
     * Stores the draw area for later clicks, opens the mirror attribute panel and highlights the
     * button that matches the element's current isMirror value.
     */
    public void bindElement(DrawArea drawArea, Element element) {
        _drawArea = drawArea;
        this.element = element;
        // 显示镜像图组件
        activity.setAttributeLayoutVisibility(R.id.layoutMirrorImageAttribute);
        // 显示镜像图参数
        setMirrorImageMode(this.element.isMirror);
    }

    /**
     * Selects exactly the one button whose mode equals mirrorMode; a value outside 0 to 4 leaves
     * all five unselected.
     */
    private void setMirrorImageMode(int mirrorMode) {
        binding.imgMirrorImageClose.setSelected(mirrorMode == 0);
        binding.imgMirrorImageOne.setSelected(mirrorMode == 1);
        binding.imgMirrorImageTwo.setSelected(mirrorMode == 2);
        binding.imgMirrorImageThree.setSelected(mirrorMode == 3);
        binding.imgMirrorImageFour.setSelected(mirrorMode == 4);
    }

    private void setOnClickListener(View.OnClickListener listener, View... views) {
        for (View view : views) {
            view.setOnClickListener(listener);
        }
    }
}

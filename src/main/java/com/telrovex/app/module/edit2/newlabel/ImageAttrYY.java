/*
 * Shows and edits an image element's attributes: a black-and-white switch, a concentration seekbar
 * that is visible only while black-and-white is on, and a lock-scale switch. bindElement copies
 * the element's state into the controls while bindingFlag is set. The listeners wired once in
 * initViews write user changes back into the shared _element, re-run its init, call
 * addOperateRecord and redraw DrawAreaYY.dragView. The listeners dereference _element without a
 * null check, so bindElement must run before any control is touched.
 */
package com.telrovex.app.module.edit2.newlabel;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ScrollView;
import android.widget.Switch;

import com.telrovex.app.R;
import com.telrovex.app.module.edit.activity.NewActivity;
import com.telrovex.app.module.edit2.activity.NewActivityYY;
import com.telrovex.app.module.tubeprinter.view.SeekbarControl;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv2.core2.ImageFamilyElement;

/**
 * 图片属性界面
 */
public class ImageAttrYY extends BaseAttrYY {
    //图片黑白
    private Switch switchBwDisplay;
    //浓度
    private SeekbarControl seekbarGray;
    //锁定比例
    private Switch switchLockScale;
    private View imageLine;
    private ScrollView imageScrollView;
    //绑定数据时禁止监听器执行
    private boolean bindingFlag = false;


    public ImageAttrYY(NewActivityYY context) {
        super(context, R.id.image_layout_yy, false);
        initViews();
    }

    /**
     * 获取布局ScrollView
     *
     * @return ScrollView
     */
    public ScrollView getImageScrollView() {
        return imageScrollView;
    }

    @Override
    public void bindElement(Element element) {
        bindingFlag = true;
        _element = element;
        switchLockScale.setChecked(element.lockScale);
        // The element must be an ImageFamilyElement. isblack 1 turns the switch on and any other
        // value leaves it off, and the seekbar and its divider follow the switch.
        switchBwDisplay.setChecked(((ImageFamilyElement) element).isblack == 1);
        if (switchBwDisplay.isChecked()) {
            seekbarGray.setVisibility(View.VISIBLE);
            imageLine.setVisibility(View.VISIBLE);
        } else {
            seekbarGray.setVisibility(View.GONE);
            imageLine.setVisibility(View.GONE);
        }

        // The seekbar spans 0 to 255 with step 1 and an integer format, starting at the element's
        // grayYZ.
        seekbarGray.initViewData(_context.getString(R.string.concentration), 0, 255, element.grayYZ, 1, "0");

        // An image with no path falls back to the static NewActivity.picturepath.
        if(TextUtils.isEmpty(((ImageFamilyElement) element).imageUrlString)){
            ((ImageFamilyElement) element).imageUrlString= NewActivity.picturepath;
        }
        _context.setVisibility(View.INVISIBLE);
        // Only an element exactly at the origin is moved to 10,10; one at 0,5 is left as it is.
        if (element.left == 0 && element.top == 0) {
            element.left = 10;
            element.top = 10;
        }
        bindingFlag = false;
    }

    /**
     * 初始化控件
     * 通过一个base view显示再进行操作
     */
    private void initViews() {
        switchBwDisplay = contentView.findViewById(R.id.switch_bw_display);seekbarGray = contentView.findViewById(R.id.seekbar_gray);
        switchLockScale = contentView.findViewById(R.id.switch_lock_scale);
        imageLine = contentView.findViewById(R.id.image_line);
        imageScrollView = contentView.findViewById(R.id.imageScrollView);

        seekbarGray.setOnChangeListener(new SeekbarControl.OnChangeListener() {
            @Override
            public void onChange(float value, boolean stopTtracking) {
                resetGray(value, stopTtracking);
            }
        });

        switchBwDisplay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ignored when the bound element is not selected or when bindElement is driving
                // the switch.
                if (!_element.isselected || bindingFlag)
                    return;
                _element.isblack = isChecked ? 1 : 0;//图片黑白状态为1
                if (!isChecked) {
                    seekbarGray.setVisibility(View.GONE);
                    imageLine.setVisibility(View.GONE);
                } else {
                    seekbarGray.setVisibility(View.VISIBLE);
                    imageLine.setVisibility(View.VISIBLE);
                }
                // The element is re-initialised before the canvas is invalidated and its image
                // refreshed, so the redraw uses the new isblack.
                _element.init();
                addOperateRecord();
                //操作画布界面
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.refreshImage();
            }
        });

        switchLockScale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!_element.isselected || bindingFlag)
                    return;

                // Only the flag is stored and recorded; nothing is redrawn.
                _element.lockScale = isChecked;
                addOperateRecord();
            }
        });
    }

    /**
     * 设置浓度
     *
     * @param value        浓度值
     * @param stopTracking 是否停止拉动
     */
    private void resetGray(float value, boolean stopTracking) {
        ((ImageFamilyElement) _element).grayYZ = (int) value;

        // The float from the seekbar is truncated, so 127.8 becomes 127. init and the redraw run
        // on every move, but addOperateRecord runs only once tracking stops, so one drag yields
        // one record.
        _element.init();
        if (stopTracking)
            addOperateRecord();
        //操作画布界面
        DrawAreaYY.dragView.invalidate();
        DrawAreaYY.dragView.refreshImage();
    }
}

/*
 * Routes clicks in the new-label editor to the owning NewActivity and its draw area, keyed by the
 * clicked view's id. Most branches apply a fixed step: setScale with +0.05f or -0.05f, or setViewX
 * / setViewY with +1 or -1. The other branches clear selection, lock, call reDo or reVoke, toggle
 * a panel, or reset the zoom and open PrintActivity. The class holds no state of its own, so
 * _drawArea, DrawArea.dragView and the activity's panel fields must be ready before click runs.
 */
package com.telrovex.app.module.edit.newlabel;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.module.edit.activity.NewActivity;
import com.telrovex.app.module.edit.activity.PrintActivity;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.sdk.utils.LogUtils;

import java.text.DecimalFormat;

public class ViewClick {
    /**
     * Owning activity; every branch works through its public fields and methods.
     */
    NewActivity _context;
    /**
     * Zoom label, written only by the reset-and-print branch.
     */
    TextView tvProportion;

    public ViewClick(NewActivity mContext, TextView pro) {
        _context = mContext;
        tvProportion = pro;
    }

    /**
     * Matches v.getId() against literal ids and R.drawable constants; an unmatched id does
     * nothing, and every case ends in break, so only the first two ids share a branch.
     */
    public void click(View v) {
        switch (v.getId()) {

            case 2131231807:
            case 2131231808: {
                _context._drawArea.unselectedAllView();
            }
            break;
            case 2131232354: {
                _context._drawArea.lockView();
            }
            break;
            // Shows the element selection panel before calling reDo; the 2131232358 branch uses
            // the same order with reVoke.
            case 2131232357: {
                _context.showElementSelect();
                _context._drawArea.reDo();
            }
            break;
            case 2131232355: {
                _context._drawArea.munSelectView();
            }
            break;
            case 2131232358: {
                _context.showElementSelect();
                _context._drawArea.reVoke();
            }
            break;
            // Resets zoom to 1, deselects and redraws dragView, lets the activity update,
            // refreshes the zoom label, passes the label to PrintActivity and starts it with
            // request code 9876, so the result comes back to the activity's onActivityResult.
            case 2131232356: {
                try {
                    // Resetting first means the label always reads 100% here: 1 * 100 formatted
                    // with pattern "0" gives "100", then "%" is appended.
                    _context._drawArea.scalingRatio = 1;
                    // dragView is static and can be null, as the cfsw_2 branch checks; a null here
                    // throws, the catch below logs it, and PrintActivity is not started.
                    DrawArea.dragView.setUnSelected();
                    DrawArea.dragView.invalidate();
                    _context.update();
                    String int2p_2 = new DecimalFormat("0").format(_context._drawArea.scalingRatio * 100) + "%";//显示比例
                    tvProportion.setText(int2p_2);
                    // The label travels through a static field rather than intent extras, so it is
                    // assigned before the activity is started.
                    PrintActivity.printLabelInfo = DrawArea.dragView.lb;
                    Intent intent = new Intent(_context, PrintActivity.class);
                    _context.startActivityForResult(intent, 9876);
                } catch (Exception e) {
                    LogUtils.e("NewActivity", "e:" + e);
                }
            }
            break;
            // The four sxxz_6 to sxxz_9 ids pass -0.05f to setScale, the opposite sign to the
            // smdq_ and switch_ cases.
            case R.drawable.sxxz_6: {
                _context._drawArea.setScale(-0.05f);
            }
            break;
            case R.drawable.sxxz_7: {
                _context._drawArea.setScale(-0.05f);
            }
            break;
            case R.drawable.sxxz_8: {
                _context._drawArea.setScale(-0.05f);
            }
            break;
            case R.drawable.sxxz_9: {
                _context._drawArea.setScale(-0.05f);
            }
            break;
            // sxxz_10, sxxz_11, sxxz_1, sxxz_13 and sxxz_14 call setViewX(1).
            case R.drawable.sxxz_10: {
                _context._drawArea.setViewX(1);
            }
            break;
            case R.drawable.sxxz_11: {
                _context._drawArea.setViewX(1);
            }
            break;
            case R.drawable.sxxz_1: {
                _context._drawArea.setViewX(1);
            }
            break;
            case R.drawable.sxxz_13: {
                _context._drawArea.setViewX(1);
            }
            break;
            case R.drawable.sxxz_14: {
                _context._drawArea.setViewX(1);
            }
            break;
            // sxxz_15 to sxxz_21 call setViewY(1); table_single_select, placed among them, scales
            // by -0.05f instead.
            case R.drawable.sxxz_15: {
                _context._drawArea.setViewY(1);
            }
            break;
            case R.drawable.table_single_select: {
                _context._drawArea.setScale(-0.05f);
            }
            break;
            case R.drawable.sxxz_16: {
                _context._drawArea.setViewY(1);
            }
            break;
            case R.drawable.sxxz_17: {
                _context._drawArea.setViewY(1);
            }
            break;
            case R.drawable.sxxz_18: {
                _context._drawArea.setViewY(1);
            }
            break;
            case R.drawable.sxxz_19: {
                _context._drawArea.setViewY(1);
            }
            break;
            case R.drawable.sxxz_20: {
                _context._drawArea.setViewY(1);
            }
            break;
            case R.drawable.sxxz_21: {
                _context._drawArea.setViewY(1);
            }
            break;
            // The smdq_ ids, including smdq_3 further down, pass +0.05f to setScale.
            case R.drawable.smdq_23: {
                _context._drawArea.setScale(0.05f);
            }
            break;
            case R.drawable.smdq_24: {
                _context._drawArea.setScale(0.05f);
            }
            break;
            case R.drawable.smdq_25: {
                _context._drawArea.setScale(0.05f);
            }
            break;
            case R.drawable.smdq_26: {
                _context._drawArea.setScale(0.05f);
            }
            break;
            case R.drawable.smdq_27: {
                _context._drawArea.setScale(0.05f);
            }
            break;
            case R.drawable.smdq_29: {
                _context._drawArea.setScale(0.05f);
            }
            break;
            // With a dragView present, this checks the second tab, sets tab_2 and shows lin_2;
            // with none, the activity is closed through FinishActivityManager.
            case R.drawable.cfsw_2: {
                if (DrawArea.dragView != null) {
                    _context.tab2_bt.setChecked(true);
                    _context.tab_2 = true;
                    _context.lin_2.setVisibility(View.VISIBLE);
                } else {
                    FinishActivityManager.getManager().finishActivity(_context);
                }
            }
            break;
            case R.drawable.smdq_3: {
                _context._drawArea.setScale(0.05f);
            }
            break;
            // switch_group_blue, the switch_thumb_ ids and the two switch_track_blue ids pass
            // +0.05f to setScale.
            case R.drawable.switch_group_blue: {
                _context._drawArea.setScale(0.05f);
            }
            break;
            case R.drawable.text_direction_hor: {
                _context._drawArea.setScale(-0.05f);
            }
            break;
            case R.drawable.text_direction_ltr: {
                _context._drawArea.setScale(-0.05f);
            }
            break;
            case R.drawable.switch_thumb_blue_off: {
                _context._drawArea.setScale(0.05f);
            }
            break;
            case R.drawable.switch_thumb_blue: {
                _context._drawArea.setScale(0.05f);
            }
            break;
            case R.drawable.switch_thumb_blue_on: {
                _context._drawArea.setScale(0.05f);
            }
            break;
            case R.drawable.switch_thumb_pink: {
                _context._drawArea.setScale(0.05f);
            }
            break;
            // Toggles lin_2 between GONE and VISIBLE, swaps ceshi's background to match, and flips
            // isKaiGuan; with isKaiGuan true, one click hides lin_2 and leaves it false.
            case R.drawable.cfsw_8: {
                if (_context.isKaiGuan) {
                    _context.lin_2.setVisibility(View.GONE);
                    _context.ceshi.setBackground(_context.getResources().getDrawable(2131558727));
                    _context.isKaiGuan = false;
                } else {
                    _context.lin_2.setVisibility(View.VISIBLE);
                    _context.ceshi.setBackground(_context.getResources().getDrawable(2131558760));
                    _context.isKaiGuan = true;
                }

            }
            break;
            case R.drawable.switch_track_blue: {
                _context._drawArea.setScale(0.05f);
            }
            break;
            case R.drawable.switch_track_blue_yy: {
                _context._drawArea.setScale(0.05f);
            }
            break;
            // The two switch_track_pink ids call setViewX(1), the same as the sxxz_10 group.
            case R.drawable.switch_track_pink: {
                _context._drawArea.setViewX(1);
            }
            break;
            case R.drawable.switch_track_pink_on: {
                _context._drawArea.setViewX(1);
            }
            break;
            case R.drawable.text_direction_ver: {
                _context._drawArea.setScale(-0.05f);
            }
            break;
            // These five ucrop_ ids call setViewY(-1), the opposite sign of the sxxz_15 group.
            case R.drawable.ucrop_vector_loader: {
                _context._drawArea.setViewY(-1);
            }
            break;
            case R.drawable.ucrop_vector_loader_animated: {
                _context._drawArea.setViewY(-1);
            }
            break;
            case R.drawable.ucrop_rotate: {
                _context._drawArea.setViewY(-1);
            }
            break;
            case R.drawable.ucrop_scale: {
                _context._drawArea.setViewY(-1);
            }
            break;
            case R.drawable.ucrop_shadow_upside: {
                _context._drawArea.setViewY(-1);
            }
            break;

            // tab_bg, text_direction_white_bg, template_attribute_item_bg, time_and_style and both
            // tooltip_frame ids pass -0.05f, as does text_direction_ver above.
            case R.drawable.tab_bg: {
                _context._drawArea.setScale(-0.05f);
            }
            break;
            case R.drawable.text_direction_white_bg: {
                _context._drawArea.setScale(-0.05f);
            }
            break;
            case R.drawable.template_attribute_item_bg: {
                _context._drawArea.setScale(-0.05f);
            }
            break;
            case R.drawable.time_and_style: {
                _context._drawArea.setScale(-0.05f);
            }
            break;
            case R.drawable.tooltip_frame_dark: {
                _context._drawArea.setScale(-0.05f);
            }
            break;

            case R.drawable.tooltip_frame_light: {
                _context._drawArea.setScale(-0.05f);
            }
            break;

            // The seven ids from ucrop_ic_angle to ucrop_ic_rotate_unselected call setViewX(-1).
            case R.drawable.ucrop_ic_angle: {
                _context._drawArea.setViewX(-1);
            }
            break;

            case R.drawable.ucrop_ic_crop_unselected: {
                _context._drawArea.setViewX(-1);
            }
            break;

            case R.drawable.ucrop_ic_cross: {
                _context._drawArea.setViewX(-1);
            }
            break;

            case R.drawable.ucrop_ic_done: {
                _context._drawArea.setViewX(-1);
            }
            break;

            case R.drawable.ucrop_ic_next: {
                _context._drawArea.setViewX(-1);
            }
            break;

            case R.drawable.ucrop_ic_rotate: {
                _context._drawArea.setViewX(-1);
            }
            break;

            case R.drawable.ucrop_ic_rotate_unselected: {
                _context._drawArea.setViewX(-1);
            }
            break;

            case R.drawable.ucrop_ic_scale: {
                _context._drawArea.setViewY(-1);
            }
            break;

            case R.drawable.ucrop_ic_scale_unselected: {
                _context._drawArea.setViewY(-1);
            }
            break;
        }

    }


}

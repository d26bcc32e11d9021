/*
 * Shows and edits four printer settings that arrive as intent extras and go back to the caller as
 * an activity result: print speed, a printDestiny level on a SeekBar, a cutter on/off flag and a
 * blank-area level from 1 to 3. initView reads the extras, keeps a copy of each as its o-prefixed
 * original and sets up the controls, whose listeners update the working fields. Back compares the
 * working values with the originals and either closes the screen or asks whether to save. Both
 * confirm and a save choice go through submit, which returns the values with RESULT_OK.
 */
package com.telrovex.app.module.edit2.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrovex.app.R;
import com.telrovex.app.base.StaticVariable;
import com.telrovex.app.base.activity.BKBaseActivity;
import com.telrovex.app.dialog.SaveTemplateDialogUtils;
import com.telrovex.app.uitls.FinishActivityManager;

//设置
public class PrintSettingsActivityYY extends BKBaseActivity {


    /**
     * The SeekBar under R.id.tv_print_density; its progress is the printDestiny value.
     */
    @BindView(R.id.tv_print_density)
    SeekBar textN;
    @BindView(R.id.text_s)
    TextView textS;
    @BindView(R.id.tv_s_tag)
    TextView tvSTag;
    @BindView(R.id.switchHighlight)
    Switch rgPrintingCutter;
    @BindView(R.id.rg_blank_area)
    RadioGroup rgBlankArea;
    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    /**
     * Shows the seek bar's value as text, kept in step by initSeekBar's listener.
     */
    @BindView(R.id.tv_value)
    TextView textNValue;


    /**
     * The working values changed by the controls. The o-prefixed fields hold what initView
     * received and are only read later, on back, to decide whether anything changed.
     */
    private int printSpeed;
    private int printDestiny;
    private int blankArea, oBlankArea;
    private int cutPaper, oCutPaper;
    private int oPrintSpeed;
    private int oPrintDestiny;



    /**
     * Defaults apply when an extra is missing: speed 3, printDestiny 6, cutter flag 0 and blank
     * area 1.
     */
    @Override
    protected void initView(Bundle bundle) {
        tvBreakTitle.setText(R.string.printer_settings);
        Intent intent = this.getIntent();
        printSpeed = intent.getIntExtra("printSpeed", 3);
        printDestiny = intent.getIntExtra("printDestiny", 6);
        cutPaper = intent.getIntExtra("cutterflag", 0);
        blankArea = intent.getIntExtra("blankArea", 1);
        oPrintSpeed = printSpeed;
        oPrintDestiny = printDestiny;
        oCutPaper = cutPaper;
        oBlankArea = blankArea;
        initSeekBar();

        // Speed has no slider; this text is refreshed by the jia_s and jian_s cases in
        // onViewClicked.
        textS.setText(String.valueOf(printSpeed));

        // 设置printingCutter
        rgPrintingCutter.setChecked(cutPaper != 0);
        // The listener is attached after setChecked, so the initial state does not fire it. For
        // example, an incoming flag of 2 shows as checked and stays 2, and still counts as
        // unchanged on back, until a toggle sets it to 1 or 0.
        rgPrintingCutter.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cutPaper = 1;
                }else{
                    cutPaper = 0;
                }
            }
        });

        //设置空白区域：blank
        int checkId = R.id.rb_blank_normal;
        // Maps the stored level to a radio id: 1 selects less, 2 normal and 3 many. Any other
        // value leaves rb_blank_normal checked while blankArea keeps that value until the user
        // picks an option.
        switch (blankArea){
            case 1:
                checkId = R.id.rb_blank_less;
                break;
            case 2:
                checkId = R.id.rb_blank_normal;
                break;
            case 3:
                checkId = R.id.rb_blank_many;
                break;
            default:
                break;
        }
        rgBlankArea.check(checkId);
        // This listener is registered after check(), so the initial selection does not overwrite
        // blankArea.
        rgBlankArea.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_blank_less:
                        blankArea = 1;
                        break;
                    case R.id.rb_blank_normal:
                        blankArea =2;
                        break;
                    case R.id.rb_blank_many:
                        blankArea =3;
                        break;
                }

            }
        });

    }

    /**
     * The progress is set before the listener is registered, and the listener also returns early
     * for changes not made by the user, so only user drags update printDestiny.
     */
    private void initSeekBar(){
        textN.setProgress(printDestiny);
        textNValue.setText(String.valueOf(printDestiny));
        textN.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) {
                    return;
                }
                printDestiny = progress;
                textNValue.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_print_settings_yy;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * One handler serves all four bound ids and dispatches on the clicked view's id.
     */
    @OnClick({R.id.iv_back, R.id.jian_s, R.id.jia_s, R.id.tv_confirm, })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // If all four working values equal their originals, the screen closes without
                // setting a result; otherwise a dialog asks what to do.
                if (oPrintSpeed == printSpeed && oPrintDestiny == printDestiny && oCutPaper == cutPaper &&
                        oBlankArea == blankArea){
                    FinishActivityManager.getManager().finishActivity(this);
                }else{
                    new SaveTemplateDialogUtils(this,
                            getString(R.string.attention), getString(R.string.is_save_settings),
                            getString(R.string.tabelTile3), getString(R.string.not_save), getString(R.string.cancel),
                            new SaveTemplateDialogUtils.OnClickListener() {

                                @Override
                                public void onClickListener(int which) {
                                    // A value of 1 submits and returns the edits, 2 closes without
                                    // setting a result, and any other value leaves the screen open
                                    // with the edits kept.
                                    if (which == 1) {
                                        submit();
                                    } else if (which == 2) {
                                        FinishActivityManager.getManager().finishActivity(PrintSettingsActivityYY.this);
                                    }

                                }

                            });
                }
                break;
            case R.id.jia_s:

                // The speed is incremented and then clamped to the maximum from
                // StaticVariable.getModelByBluetoothName(). For example, with a speed of 5 and a
                // maximum of 5, the increment gives 6 and the clamp brings it back to 5.
                int maxSpeed = StaticVariable.getModelByBluetoothName().getMaxSpeed();
                printSpeed++;
                printSpeed = printSpeed < maxSpeed ? printSpeed : maxSpeed;
                textS.setText(String.valueOf(printSpeed));

                break;
            case R.id.jian_s:

                // Mirrors the increase: with a speed of 1 and a minimum of 1, the decrement gives
                // 0 and the clamp restores 1.
                int minSpeed = StaticVariable.getModelByBluetoothName().getMinSpeed();
                printSpeed--;
                printSpeed = printSpeed > minSpeed ? printSpeed : minSpeed;
                textS.setText(String.valueOf(printSpeed));

                break;
            case R.id.tv_confirm:
                submit();
                break;
        }
    }

    /**
     * Writes onto the intent that started this activity rather than a new one, so the extras the
     * caller sent come back alongside the four written here. It then sets RESULT_OK and closes
     * through FinishActivityManager.
     */
    void submit() {
        Intent intent = PrintSettingsActivityYY.this.getIntent();
        intent.putExtra("printSpeed", printSpeed);
        intent.putExtra("printDestiny", printDestiny);
        intent.putExtra("cutPaper", cutPaper);
        intent.putExtra("blankArea", blankArea);
        PrintSettingsActivityYY.this.setResult(Activity.RESULT_OK, intent);
        FinishActivityManager.getManager().finishActivity(PrintSettingsActivityYY.this);
    }
}

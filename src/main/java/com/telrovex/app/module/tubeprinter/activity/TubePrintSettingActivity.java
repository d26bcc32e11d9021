/*
 * Lets the user choose a Bluetooth printer and adjust settings for a tube print job: paragraph
 * range, copy count, density, half-cut depth, and up/down and left/right offsets. Limits come from
 * a PrintSettingInfoBean passed in the launching intent, which sets the default and largest end
 * paragraph and the density range. Each plus/minus button goes through addOrSub or addOrSubFloat,
 * which step the number shown in a TextView and clamp it to a range, so the views themselves hold
 * the current values. Choosing a printer opens MyPrinterActivity for a result; when a name and
 * address come back and no printer is connected, a loading dialog is shown and a connection is
 * started, and the SDK's sppConnected or sppDisconnected callback updates the printer label and
 * closes that dialog.
 */
package com.telrovex.app.module.tubeprinter.activity;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.transition.TransitionManager;

import com.telrovex.app.R;
import com.telrovex.app.databinding.ActivityTubePrintSettingBinding;
import com.telrovex.app.module.my.activity.MyPrinterActivity;
import com.telrovex.app.module.tubeprinter.activity.base.BaseActivity;
import com.telrovex.app.module.tubeprinter.bean.PrintSettingInfoBean;
import com.telrovex.app.module.tubeprinter.constant.CodeConstants;
import com.telrovex.app.module.tubeprinter.utils.BigDecimalUtils;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.module.tubeprinter.view.DialogUtils;
import com.telrovex.app.module.tubeprinter.view.LoadingDialog;
import com.telrovex.app.printer.Print;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.EventMessage;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.sdk.PrinterInstance;
import com.telrovex.sdk.callback.PutySppCallbacksImp;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements PutySppCallbacksImp so the printer SDK can report connection changes here;
 * CancelAdapt is the AutoSize marker that turns off its screen-size adaptation for this activity.
 */
public class TubePrintSettingActivity extends BaseActivity<ActivityTubePrintSettingBinding> implements CancelAdapt, PutySppCallbacksImp {

    /**
     * Created in initView and stopped when the SPP link drops.
     */
    private Print _print;
    /**
     * Loading dialog shown while a Bluetooth connection is being made; either SPP callback
     * dismisses it.
     */
    private LoadingDialog dialog;
    /**
     * Limits read from the intent in initData; the density buttons and the end-paragraph check
     * rely on it being non-null.
     */
    PrintSettingInfoBean bean;

    @Override
    protected ActivityTubePrintSettingBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityTubePrintSettingBinding.inflate(inflater);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both registrations are undone in onDestroy; without that the event bus and the SDK would
        // keep a reference to a destroyed activity and keep calling it.
        EventBus.getDefault().register(this);
        PrinterInstance.getInstance().addPutySppCallbacksImp(this);
    }

    @Override
    protected void onDestroy() {
        // Undo both registrations made in onCreate before the activity is torn down.
        EventBus.getDefault().unregister(this);
        // 移除 SDK 回调接口实现实例
        PrinterInstance.getInstance().removePutySppCallbacksImp(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public  void onGetResult(EventMessage mesage){
        String type = mesage.type;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.layoutHeader.tvTitle.setText(getResources().getString(R.string.printSettingPrint));
        binding.layoutAdvanceSetting.setVisibility(View.GONE);
        // The two line-spacing options act as a pair: the no-line option starts selected and
        // onClick keeps exactly one of them selected.
        binding.btnNoLine.setSelected(true);
        binding.imgSixNineLine.setSelected(false);
        // The label shows the saved Bluetooth name only when the SDK reports a live connection,
        // otherwise the prompt to choose a printer.
        if (PrinterInstance.getInstance().isConnected()) {
            binding.tvChoosePrinter.setText(SharePreUtil.getBluetoothName());
        } else {
            binding.tvChoosePrinter.setText(getString(R.string.bluePrintNoChoosePrinter));
        }
        dialog = new LoadingDialog(this);
        _print = new Print(this);
    }

    @Override
    protected void initListener() {
        // Clicks on these views reach onClick, which dispatches on the view id.
        setOnClickListener(binding.layoutHeader.imgBack,
                binding.layoutAdvanceSettingSwitch,
                binding.tvChoosePrinter,
                binding.tvStartParagraph,
                binding.tvEndParagraph,
                binding.layoutStartParagraph,
                binding.layoutEndParagraph,
                binding.imgPrintCountSub, binding.imgPrintCountAdd,
                binding.imgPrintDensitySub, binding.imgPrintDensityAdd,
                binding.imgHalfCutDepthSub, binding.imgHalfCutDepthAdd,
                binding.imgUpLowPrintPositionSub, binding.imgUpLowPrintPositionAdd,
                binding.imgLeftRightPrintPositionSub, binding.imgLeftRightPrintPositionAdd,
                binding.btnPrint,
                binding.btnNoLine, binding.imgSixNineLine
        );
        binding.rgHalfCutMethod.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

            }
        });
        binding.rgRepeatMethod.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

            }
        });
    }

    @Override
    protected void initData() {
        // Expects the launcher to have put a PrintSettingInfoBean under this key; the end
        // paragraph starts at the bean's maximum.
        bean = getIntent().getParcelableExtra("PrintSettingInfoBean");
        binding.tvEndParagraph.setText(String.valueOf(bean.getMaxParagraph()));
    }

    /**
     * 高级设置展开收起
     */
    private void advanceSettingSwitch() {

        // Must run before the visibility change so the transition framework can animate the layout
        // from its old state to the new one.
        TransitionManager.beginDelayedTransition(binding.layoutAdvanceSetting);
        // The arrow points down while collapsed and up while expanded.
        boolean isExpand = binding.layoutAdvanceSetting.getVisibility() == View.VISIBLE;
        if (isExpand) {
            //收起动画
            Drawable drawable = getResources().getDrawable(R.drawable.tube_ic_down);
            // setCompoundDrawables draws the drawable with the bounds it already has, so without
            // setBounds the icon would have zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //设置compoundDrawable大小
            binding.advanceSetting.setCompoundDrawables(null, null, drawable, null);
            binding.layoutAdvanceSetting.setVisibility(View.GONE);

        } else {    //展开动画
            Drawable drawable = getResources().getDrawable(R.drawable.tube_ic_up);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //设置compoundDrawable大小
            binding.advanceSetting.setCompoundDrawables(null, null, drawable, null);
            binding.layoutAdvanceSetting.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void sppConnected(BluetoothDevice device) {
        // Called by the SDK once the link is up; the label takes the stored Bluetooth name and the
        // dialog shown in onActivityResult is closed.
        binding.tvChoosePrinter.setText(SharePreUtil.getBluetoothName());
        dialog.dismiss();
    }

    @Override
    public void sppDisconnected(String msg) {
        // Stops any print in progress, then blanks the printer label and closes the connecting
        // dialog.
        if (_print != null) {
            _print.stopPrint();
        }
        binding.tvChoosePrinter.setText("");
        dialog.dismiss();
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.img_back: //返回
                finish();
                break;
            case R.id.layout_advance_setting_switch:
                advanceSettingSwitch();
                break;
            case R.id.tv_choose_printer:
                // The chosen printer comes back in onActivityResult under
                // CHOOSE_PRINTER_REQUEST_CODE.
                Intent intent = new Intent(TubePrintSettingActivity.this, MyPrinterActivity.class);
                intent.putExtra("requestType", 1);
                startActivityForResult(intent, CodeConstants.CHOOSE_PRINTER_REQUEST_CODE);
                break;
            case R.id.btnNoLine: //不打印行间距
                // Selecting one option deselects the other, and clicking the one already selected
                // does nothing, so one of the pair stays selected.
                if (!binding.btnNoLine.isSelected()) {
                    binding.btnNoLine.setSelected(true);
                    binding.imgSixNineLine.setSelected(false);
                }
                break;
            case R.id.imgSixNineLine: //打印行间距
                if (!binding.imgSixNineLine.isSelected()) {
                    binding.imgSixNineLine.setSelected(true);
                    binding.btnNoLine.setSelected(false);
                }
                break;
            case R.id.layout_end_paragraph: //设置结束段
            case R.id.tv_end_paragraph:
                // The dialog is prefilled with the current end value. On confirm, the new end must
                // lie between the current start paragraph and the bean's maximum, otherwise a
                // toast explains why and the label is kept. Example: start 3, max 20; input 2 or
                // 25 is rejected, 12 is shown.
                DialogUtils.showInputConfirmDialog(this, binding.tvEndParagraph.getText().toString(), R.string.tube_input_end_paragraph, new DialogUtils.OnInputListener() {
                    @Override
                    public void onConfirm(String input) {
                        int start = Integer.parseInt(binding.tvStartParagraph.getText().toString());
                        int endParagraph = Integer.parseInt(input);
                        //结束段不能小于起始段
                        if (endParagraph < start) {
                            TubeToast.show(R.string.tube_end_paragraph_tips);
                        } else if (endParagraph > bean.getMaxParagraph()) {
                            TubeToast.show(getString(R.string.tube_over_max_paragraph) + bean.getMaxParagraph());
                        } else {
                            binding.tvEndParagraph.setText(input);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.layout_start_paragraph: //设置起始段
            case R.id.tv_start_paragraph:
                // The start must be non-zero and not above the current end. Example: end 12; input
                // 0 or 15 is refused with a toast, while 5 is accepted.
                DialogUtils.showInputConfirmDialog(this, binding.tvStartParagraph.getText().toString(), R.string.tube_input_start_paragraph, new DialogUtils.OnInputListener() {
                    @Override
                    public void onConfirm(String input) {
                        int startParagraph = Integer.parseInt(input);
                        int end = Integer.parseInt(binding.tvEndParagraph.getText().toString());
                        //起始段不能为0，也不能大于结束段
                        if (startParagraph == 0) {
                            TubeToast.show(R.string.tube_start_paragraph_zero_tips);
                        } else if (startParagraph > end) {
                            TubeToast.show(R.string.tube_start_paragraph_tips);
                        } else {
                            binding.tvStartParagraph.setText(input);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.img_print_count_sub: //打印份数
                // The copy count is stepped by one within 1 to 999.
                addOrSub(binding.editParagraphLength, "-", 1, 999);
                break;
            case R.id.img_print_count_add:
                addOrSub(binding.editParagraphLength, "+", 1, 999);
                break;
            case R.id.img_print_density_sub: //打印浓度
                // The density range comes from the bean, so it follows the limits passed in by the
                // launcher.
                addOrSub(binding.tvPrintDensity, "-", bean.getMinConcentration(), bean.getMaxConcentration());
                break;
            case R.id.img_print_density_add:
                addOrSub(binding.tvPrintDensity, "+", bean.getMinConcentration(), bean.getMaxConcentration());
                break;
            case R.id.img_half_cut_depth_sub: //半切刀深度
                // Half-cut depth steps by whole units within -10 to 10, while the two offsets
                // below step by 0.1 within the same range.
                addOrSub(binding.tvHalfCutDepth, "-", -10, 10);
                break;
            case R.id.img_half_cut_depth_add:
                addOrSub(binding.tvHalfCutDepth, "+", -10, 10);
                break;
            case R.id.img_up_low_print_position_sub: //上下偏移
                addOrSubFloat(binding.tvUpLowPrintPosition, "-", -10, 10);
                break;
            case R.id.img_up_low_print_position_add:
                addOrSubFloat(binding.tvUpLowPrintPosition, "+", -10, 10);
                break;
            case R.id.img_left_right_print_position_sub: //左右偏移
                addOrSubFloat(binding.tvLeftRightPrintPosition, "-", -10, 10);
                break;
            case R.id.img_left_right_print_position_add:
                addOrSubFloat(binding.tvLeftRightPrintPosition, "+", -10, 10);
                break;


        }
    }

    private void clearSearchTextFocus() {
        //失去焦点
        binding.layoutRoot.setFocusable(true);
        binding.layoutRoot.setFocusableInTouchMode(true);
        binding.layoutRoot.requestFocus();
    }

    private void addOrSub(TextView textView, String symbol, int min, int max) {
        clearSearchTextFocus();
        String amount = textView.getText().toString();
        // Empty text counts as 0. The result is raised to min, and anything above max is shown as
        // max. Example with 1 to 999: "1" minus gives 0, shown as 1; "999" plus gives 1000, shown
        // as 999; empty plus gives 1.
        int value = Integer.parseInt(TextUtils.isEmpty(amount) ? "0" : amount);
        switch (symbol) {
            case "+":
                ++value;
                value = value < min ? min : value;
                textView.setText(value <= max ? value + "" : max + "");
                break;
            case "-":
                --value;
                value = value < min ? min : value;
                textView.setText(value <= max ? value + "" : max + "");
                break;
            default:
                break;
        }
    }

    private void addOrSubFloat(TextView textView, String symbol, int min, int max) {
        clearSearchTextFocus();
        String amount = textView.getText().toString();
        // Same clamping as addOrSub, but the 0.1 step goes through BigDecimalUtils rather than
        // plain float arithmetic. The conditional promotes max to float, so a clamped value still
        // prints with a decimal: "10.0" plus becomes 10.1 and shows "10.0", and "-10.0" minus
        // shows "-10.0".
        float value = Float.parseFloat(TextUtils.isEmpty(amount) ? "0" : amount);
        switch (symbol) {
            case "+":
                value = BigDecimalUtils.add(value, 0.1f);
                value = value < min ? min : value;
                textView.setText(Float.toString(value <= max ? value : max));
                break;
            case "-":
                value = BigDecimalUtils.sub(value, 0.1f);
                value = value < min ? min : value;
                textView.setText(Float.toString(value <= max ? value : max));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with code 333 for the printer-choice request is handled; the address extra
        // is read under the key "adress".
        if (requestCode == CodeConstants.CHOOSE_PRINTER_REQUEST_CODE && resultCode == 333) {
            String name = data.getStringExtra("name");
            String address = data.getStringExtra("adress");
            // If a printer is already connected, only the label changes and no new connection is
            // started.
            if (PrinterInstance.getInstance().isConnected()) {
                binding.tvChoosePrinter.setText(name);
                return;
            }
            // A connection is tried only when both name and address are present; the loading
            // dialog stays up until sppConnected or sppDisconnected dismisses it.
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(address)) {
                dialog.show(getString(R.string.tube_connecting));
                AppUtil.connectBluetooth(name, address);
            }
        }
    }

}

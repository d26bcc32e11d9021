/*
 * Lets the user set a paper-feed distance in dot rows, kept between 0 and 255, and send it to the
 * connected printer; a second button sends an antenna-positioning command the same way. The
 * distance lives only in ddStep: the minus and plus buttons step it, tapping its label opens an
 * input dialog, and every path clamps the value and redraws the label. Both send buttons first
 * check that a Bluetooth name and address are saved and that PrinterInstance reports a live
 * connection, and show a toast otherwise. showProgress gives two seconds of visual feedback after
 * each send.
 */
package com.telrovex.app.printer;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrovex.app.R;
import com.telrovex.app.base.activity.BKBaseActivity;
import com.telrovex.app.dialog.NewProgressDialog;
import com.telrovex.app.dialog.TagAttributeInputDialog;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.sdk.PrinterInstance;
import com.telrovex.sdk.utils.LogUtils;

public class RFIDActivity extends BKBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    @BindView(R.id.text_x_dibian)
    TextView textViewdibian;
    /**
     * Feed distance in dot rows; starts at 1 and every handler clamps it to 0..255 so it fits in
     * the single unsigned byte sent at the send button.
     */
    int ddStep=1;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_rfid;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvBreakTitle.setText("");
        textViewdibian.setText(String.valueOf(ddStep));
        LogUtils.i("test","RFIDActivity");
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.iv_back,R.id.jian_x_dibian,R.id.text_x_dibian,R.id.jia_x_dibian,R.id.tv_send,R.id.tv_to_antenna})
    public void onViewClicked(View view) {
        switch (view.getId()) {

                        case R.id.iv_back: //返回按钮
                FinishActivityManager.getManager().finishActivity(this);
                break;
                case R.id.jia_x_dibian: //+按钮
                    // Increment first, then clamp: at 255 the value becomes 256 and is pulled back
                    // to 255.
                    ddStep=++ddStep>255?255:ddStep;
                    textViewdibian.setText(String.valueOf(ddStep));
                break;
            case R.id.jian_x_dibian: //-按钮
                // Decrement first, then floor at zero: at 0 the value becomes -1 and is set back
                // to 0.
                ddStep=--ddStep>0?ddStep:0;
                textViewdibian.setText(String.valueOf(ddStep));
            break;
                case R.id.text_x_dibian: //弹出走纸距离选择按钮
                    // The dialog is seeded with the current value; its callback writes the result
                    // straight back into ddStep.
                    new TagAttributeInputDialog(this, "走纸距离(点行)","", 2,ddStep+"",9, new TagAttributeInputDialog.OnInputDialogComfirm() {
                        @Override
                        public void onInputDialogComfirm(String input) {
                            // An empty entry means zero rather than keeping the previous value.
                            if(TextUtils.isEmpty(input)){
                                ddStep = 0;
                            }else{
                                ddStep=Integer.valueOf(input);
                                // Clamp typed input the same way the buttons do, e.g. 300 becomes
                                // 255 and -4 becomes 0.
                                ddStep=ddStep>0?ddStep:0;
                                ddStep=ddStep>255?255:ddStep;
                            }
                            textViewdibian.setText(String.valueOf(ddStep));
                        }
                    });
                    break;
                case R.id.tv_send: //发送走纸指令
                    // A saved name and address alone are not enough; the live connection state
                    // from PrinterInstance must also hold before bytes are written.
                    if (TextUtils.isEmpty(SharePreUtil.getBluetoothName()) || TextUtils.isEmpty(SharePreUtil.getConnectedAddress()) || !PrinterInstance.getInstance().isConnected()) {
                        TubeToast.show(getString(R.string.main_printer));

                    } else {
                        showProgress();
                        // Two bytes: a fixed leading byte, then the distance. A cast such as
                        // (byte) 200 yields -56 in Java but keeps the bit pattern 200, so the
                        // printer sees the full 0..255 range.
                        byte[] cmd={0x15,(byte) ddStep};
                        PrinterInstance.getInstance().sendBytesData(cmd);
                    }
                    break;
                case R.id.tv_to_antenna: //发送天线移动到合适位置指令
                    if (TextUtils.isEmpty(SharePreUtil.getBluetoothName()) || TextUtils.isEmpty(SharePreUtil.getConnectedAddress())  || !PrinterInstance.getInstance().isConnected()) {
                        TubeToast.show(getString(R.string.main_printer));

                    } else {
                        showProgress();
                        byte[] cmd={};
                        PrinterInstance.getInstance().sendBytesData(cmd);
                    }
                    break;

        }
    }

    private void showProgress() {
        // The dialog is final so both the cancel listener and the delayed runnable can reach it.
        final NewProgressDialog dialog = new NewProgressDialog(this,"",4);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        dialog.setCancelOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        // Created on the UI thread, so this Handler runs the dismissal on the main looper two
        // seconds later, whether or not the user already cancelled.
        Handler handler2 = new Handler();
        handler2.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        }, 2000);
    }

}

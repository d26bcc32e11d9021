/*
 * A centered popup that shows a scanned string and lets the user view it as plain text, as a Code
 * 128 barcode image or as a QR code image, chosen with a radio group. Both bitmaps are generated
 * once when the popup is created. Switching the radio button shows one child of layoutContent, and
 * falls back to the error hint when the needed bitmap is missing. OK is blocked while that hint is
 * visible; otherwise OK passes a type code and the raw text to the listener and closes the popup.
 */
package com.telrovex.app.module.tubeprinter.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.core.CenterPopupView;
import com.telrovex.app.R;
import com.telrovex.app.databinding.DialogScanResultBinding;
import com.telrovex.app.module.tubeprinter.utils.BarCodeRegexUtils;
import com.telrovex.app.module.tubeprinter.utils.BarCodeUtils;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.sdk.utils.LogUtils;

public class ScanResultDialog extends CenterPopupView implements View.OnClickListener {

    private DialogScanResultBinding binding;
    private String scanText;
    /**
     * Each bitmap stays null when its generation is skipped or fails.
     */
    private Bitmap barCodeBitmap, QRCodeBitmap;
    private onClickListener onClickListener;
    /**
     * Pixel sizes read from the _200dp and _50dp dimensions. Both images are generated at these
     * sizes.
     */
    private int width, height;

    public void setOnClickListener(ScanResultDialog.onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public ScanResultDialog(Context context, String scanText) {
        super(context);
        this.scanText = scanText;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = DialogScanResultBinding.bind(getPopupImplView());
        initViews();
        initListener();
    }

    private void initViews() {
        binding.rdbText.setChecked(true);
        // The popup opens in text mode, with only tvScanText visible.
        showContentById(R.id.tvScanText);
        binding.tvScanText.setText(scanText);
        width = getContext().getResources().getDimensionPixelOffset(R.dimen._200dp);
        height = getContext().getResources().getDimensionPixelOffset(R.dimen._50dp);
        // A barcode is only attempted when BarCodeRegexUtils accepts the text as Code 128.
        // Failures are logged, a debug toast is shown, and barCodeBitmap stays null.
        if (BarCodeRegexUtils.isBarCode128(scanText)) {
            try {
                int textSize = getContext().getResources().getDimensionPixelOffset(R.dimen._10sp);
                barCodeBitmap = BarCodeUtils.Create128DCode(scanText, width, height, textSize);
            } catch (Exception e) {
                LogUtils.e(e);
                TubeToast.debugShow("生成一维码错误：" + e.getMessage());
            }
        }
        if (!TextUtils.isEmpty(scanText)) {
            // The QR image is square with side min(width, height), which is the 50dp height, drawn
            // black on a transparent background.
            int size = Math.min(width, height);
            QRCodeBitmap = QRCodeEncoder.syncEncodeQRCode(scanText, size, Color.BLACK, Color.TRANSPARENT, null);
        }
    }

    private void initListener() {
        binding.rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Starts on the error hint, so a missing bitmap leaves the hint showing instead of
                // an empty image.
                int id = R.id.tvErrorHint;
                switch (checkedId) {
                    case R.id.rdbQRCode:
                        if (QRCodeBitmap != null) {
                            Glide.with(getContext()).load(QRCodeBitmap).into(binding.imgQRCode);
                            id = R.id.imgQRCode;
                        }
                        break;
                    case R.id.rdbBarCode:
                        if (barCodeBitmap != null) {
                            Glide.with(getContext()).load(barCodeBitmap).into(binding.imgBarCode);
                            id = R.id.imgBarCode;
                        }
                        break;
                    case R.id.rdbText:
                        binding.tvScanText.setText(scanText);
                        id = R.id.tvScanText;
                        break;
                    default:
                        // For an unrecognised checked id, 0 hides every child unless one has id 0.
                        id = 0;
                        break;
                }
                showContentById(id);
            }
        });
        binding.tvCancel.setOnClickListener(this);
        binding.tvOk.setOnClickListener(this);
    }

    /**
     * Makes each child whose id matches visible and hides every other child.
     */
    private void showContentById(int id) {
        ViewGroup layoutContent = binding.layoutContent;
        for (int i = 0; i < layoutContent.getChildCount(); i++) {
            View childAt = layoutContent.getChildAt(i);
            if (childAt.getId() == id)
                childAt.setVisibility(VISIBLE);
            else
                childAt.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.tvOk:
                // A visible hint means the chosen image could not be generated, so confirming is
                // refused and the popup stays open.
                if (binding.tvErrorHint.getVisibility() == VISIBLE) {
                    TubeToast.show(R.string.hint_content_non_conformance);
                    return;
                }
                if (onClickListener != null) {
                    int type;
                    // Type 1 is text and type 2 is barcode. Any other state, in practice the QR
                    // option, maps to type 3.
                    if (binding.rdbText.isChecked()) {
                        type = 1;
                    } else if (binding.rdbBarCode.isChecked()) {
                        type = 2;
                    } else {
                        type = 3;
                    }
                    onClickListener.onClick(type, scanText);
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_scan_result;
    }

    /**
     * Receives the type code chosen on OK together with the unmodified scanned text.
     */
    public interface onClickListener {
        void onClick(int type, String content);
    }
}

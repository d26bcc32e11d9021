/*
 * Lets the user review and edit text passed in through the Identification_Content extra, then
 * choose whether it becomes plain text, a one-dimensional barcode or a QR code. Tapping the title
 * bar's confirm action renders both code previews from the current text and opens a
 * ZxingHintDialog. The dialog reports button ids back, which switch the preview and record the
 * chosen type in elementType. Confirming returns RESULT_OK with Element_Type and the trimmed text.
 * isBarCodeCorrect is recomputed each time the dialog opens and gates both the barcode preview and
 * the final confirm.
 */
package com.telrovex.app.module.edit2.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.telrovex.app.R;
import com.telrovex.app.base.activity.BKBaseActivity;
import com.telrovex.app.dialog.ZxingHintDialog;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.view.stv.tool.B1d;
import com.telrovex.app.view.stv.tool.B2d;
import com.telrovex.sdk.utils.LogUtils;

public class IdentificationResultActivity extends BKBaseActivity {

    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    @BindView(R.id.tv_break_settings)
    TextView tvSettings;
    @BindView(R.id.view_title)
    View viewTitle;
    @BindView(R.id.et_content)
    EditText etContent;

    /**
     * Key used both to read the incoming text and to return the edited text in the result.
     */
    public static final String EXTRA_CONTENT = "Identification_Content";

    /**
     * Reset to false on every showZxingHintDialog call and set true only when the text passes the
     * checks for a CODE_128 barcode.
     */
    private boolean isBarCodeCorrect = false;
    /**
     * Holds 1 for plain text, 2 for a one-dimensional barcode and 3 for a QR code, matching the
     * dialog's button ids.
     */
    private int elementType;

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvBreakTitle.setText(R.string.identification_result);
        tvSettings.setVisibility(View.VISIBLE);
        tvSettings.setText(R.string.sure);
        viewTitle.setBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_indentification_result;
    }

    @Override
    protected void initData() {
        String content = getIntent().getStringExtra(EXTRA_CONTENT);
        // A missing or empty extra closes the screen.
        if (TextUtils.isEmpty(content)) {
            finish();
        }
        etContent.setText(content);
        // Plain text is the starting choice. It is not reset when the dialog is reopened, so a
        // later confirm returns the last type picked.
        elementType = 1;//默认文本
    }

    @OnClick({R.id.iv_back, R.id.tv_break_settings})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(this);
                break;
            case R.id.tv_break_settings:
                showZxingHintDialog();
                break;
        }
    }

    private void showZxingHintDialog() {//生成条码
        isBarCodeCorrect = false;//条码是否可生成
        // The trimmed text feeds both codes and the dialog, so leading and trailing spaces never
        // reach either code.
        String content = etContent.getText().toString().trim();
        ZxingHintDialog zxingHintDialog = new ZxingHintDialog();
        zxingHintDialog.setContent(content);
        //限制内容，不能有http://等网站链接格式
        if (!content.contains("://")) {
            try {
                // The lengths are equal only when every char encodes to one byte in the default
                // charset. Under UTF-8, "AB12" gives 4 chars and 4 bytes and passes, while a
                // single Chinese character gives 1 char and 3 bytes and is rejected.
                if (content.length() == content.getBytes().length) {//非中文
                    isBarCodeCorrect = true;
                    // The barcode is rendered at 400x200, then scaled into the top 100 pixels of a
                    // new 400x200 bitmap, leaving the bottom band for the readable text.
                    Bitmap bcBitmap = B1d.create1DImage(content, 400, 200, BarcodeFormat.CODE_128, 0);
                    int width = 400;
                    int height = 200;
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
                    Canvas canvas = new Canvas(bitmap);
                    Rect src = new Rect(0, 0, bcBitmap.getWidth(), bcBitmap.getHeight());
                    RectF dst = new RectF(0, 0, width, height - 100);
                    canvas.drawBitmap(bcBitmap, src, dst, null);

                    Paint tPaint = new Paint();
                    tPaint.setColor(Color.BLACK);
                    tPaint.setTextSize(30.0f);
                    Paint.FontMetrics fm = tPaint.getFontMetrics();
                    float textWidth = getContentWidth(tPaint, content);
                    float textHeight = fm.bottom - fm.top;
                    // Centres the text horizontally. With a 400 px canvas and text 120 px wide, a
                    // = 140. Text 500 px wide gives -50, which is clamped to 0, so the text starts
                    // at the left edge and runs past the right edge.
                    float a = width - textWidth;
                    a = a / 2;
                    if (a < 0) {
                        a = 0;
                    }
                    // The baseline sits one full font height below the barcode band, at 100 +
                    // (bottom - top) pixels.
                    canvas.drawText(content, a, height - 100 + textHeight, tPaint);

                    zxingHintDialog.setBarCodeBitmap(bitmap);
                }
            } catch (Exception e) {
                // Failures are only logged, and the dialog then opens without a barcode bitmap.
                LogUtils.e(e.getMessage());
            }
        }
        Bitmap qrCodeBitmap;
        try {
            // The QR code is attempted for any text, including links and non-ASCII content,
            // encoded as UTF-8.
            qrCodeBitmap = B2d.create2DImage(content, 500, 500, BarcodeFormat.QR_CODE, "utf-8", 4, ErrorCorrectionLevel.M, false, 0);
            zxingHintDialog.setQrCodeBitmap(qrCodeBitmap);
        } catch (Exception e) {
            LogUtils.e(e);
        }
        // The dialog calls back with a button id and its own root view, which zxingDialogClick
        // uses to toggle the preview layouts.
        zxingHintDialog.setOnHintDialogListener(new ZxingHintDialog.OnHintDialogListener() {
            @Override
            public void generate(int id, View view) {
                zxingDialogClick(id, view, zxingHintDialog);
            }
        });
        zxingHintDialog.show(getFragmentManager(), "ZxingHintDialog");
    }

    private void zxingDialogClick(int id, View view, ZxingHintDialog zxingHintDialog) {
        switch (id) {
            case 1://原字符
                // Ids 1 to 3 serve both as the preview switch and as the stored element type, so
                // they must stay equal to the values checked in saveEditContentType.
                elementType = id;
                view.findViewById(R.id.et_content).setVisibility(View.VISIBLE);
                view.findViewById(R.id.imag_layout_yi).setVisibility(View.GONE);
                view.findViewById(R.id.tv_layout_yi).setVisibility(View.GONE);
                view.findViewById(R.id.imag_layout).setVisibility(View.GONE);
                break;
            case 2://一维码
                elementType = id;
                view.findViewById(R.id.et_content).setVisibility(View.GONE);
                // When the text failed the barcode checks, a message and a placeholder layout are
                // shown in place of the barcode image.
                if (isBarCodeCorrect){
                    view.findViewById(R.id.imag_layout_yi).setVisibility(View.VISIBLE);
                }else{
                    TubeToast.show(getString(R.string.cannot_generate_one_dimensional_code));
                    view.findViewById(R.id.tv_layout_yi).setVisibility(View.VISIBLE);
                }
                view.findViewById(R.id.imag_layout).setVisibility(View.GONE);
                break;
            case 3://二维码
                elementType = id;
                view.findViewById(R.id.et_content).setVisibility(View.GONE);
                view.findViewById(R.id.imag_layout_yi).setVisibility(View.GONE);
                view.findViewById(R.id.tv_layout_yi).setVisibility(View.GONE);
                view.findViewById(R.id.imag_layout).setVisibility(View.VISIBLE);
                break;
            case 4://取消
                zxingHintDialog.dismiss();
                break;
            case 5://确定
                saveEditContentType(zxingHintDialog);
                break;
        }
    }

    private void saveEditContentType(ZxingHintDialog zxingHintDialog) {
        // If a barcode was chosen for text that cannot be encoded, the dialog stays open with a
        // message so another type can be picked. Any other choice closes both the dialog and this
        // screen with the result.
        if (elementType == 2 && !isBarCodeCorrect) {
            TubeToast.show(getString(R.string.cannot_generate_one_dimensional_code));
        } else {
            zxingHintDialog.dismiss();
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            intent.putExtra("Element_Type", elementType);
            intent.putExtra(EXTRA_CONTENT, etContent.getText().toString().trim());
            FinishActivityManager.getManager().finishActivity(this);
        }
    }

    //逐个测量每个字符的宽度，依次相加
    private float getContentWidth(Paint textPaint, String content) {
        // Returns 0 for a null paint or empty text. Otherwise it sums measureText of each char on
        // its own, so "ab" yields width("a") + width("b") rather than one measurement of the pair.
        float width = 0;
        if (textPaint == null || TextUtils.isEmpty(content)) {
            return width;
        }
        char[] chars = content.toCharArray();
        for (char c : chars) {
            width += textPaint.measureText(String.valueOf(c));
        }
        return width;
    }


}

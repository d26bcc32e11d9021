/*
 * Reads a QR or bar code from the camera or from an image picked in the gallery and acts on it
 * according to the "type" extra. For type 1 the text goes back to the caller as the "result" extra
 * with RESULT_OK and the screen closes. For any other type the text is used as a template
 * identifier in a templateTube.get request, and a template that matches the current series opens
 * TemplateDetailsActivity. Camera preview and recognition start in onStart and stop in onStop, and
 * each failed template lookup calls startSpot so the scanner looks for another code.
 */
package com.telrovex.app.module.template.activity;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.telrovex.app.R;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.activity.BKBaseActivity;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.module.home.activity.TemplateDetailsActivity;
import com.telrovex.app.module.home.bean.TemplateGet;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.ReturnCodeUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.sdk.utils.LogUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import net.sourceforge.zbar.Image;
import net.sourceforge.zbar.ImageScanner;
import net.sourceforge.zbar.Symbol;
import net.sourceforge.zbar.SymbolSet;

public class ScanCodeModelingActivity extends BKBaseActivity {

    private static final String TAG = "sc";

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_scan_code_modeling;
    }

    @BindView(R.id.zx_zxing_view)
    ZBarView zxZxingView;
    @BindView(R.id.img_btn_flashlight)
    ImageButton imgBtnFlashlight;
    @BindView(R.id.img_btn_album)
    ImageButton imgBtnAlbum;
    boolean isDark = true;
    boolean isOpenFlashlight;
    /**
     * onActivityResult matches this request code to tell the gallery pick apart from other
     * results.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 100; //打开相册的请求码

    /**
     * Read once in initView; only the value 1 returns the scan to the caller, and every other
     * value, not just 0, leads to a template lookup.
     */
    private int type;   //type: 0,模板建模扫码时转跳到扫描详情，1.设置状态里的条码选择

    @Override
    protected void initView(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 0);
        LogUtils.i(TAG, "type:" + type);
        // A type other than 0 or 1 sets no tip text but is still handled like 0 when a code is
        // read.
        if(type == 1) {
            zxZxingView.getScanBoxView().setTipText(getString(R.string.code_tip_text));
        }else if(type == 0) {
            zxZxingView.getScanBoxView().setTipText(getString(R.string.scan_the_qr_code));
        }
        zxZxingView.setDelegate(new QRCodeView.Delegate() {
            @Override
            public void onScanQRCodeSuccess(String result) {
                Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
                // Vibrates for 200 ms as feedback that a code was read.
                vibrator.vibrate(200);
                if(type == 1) {
                    Intent data = new Intent();
                    data.putExtra("result", result);
                    LogUtils.i(TAG, "set result:" + result);
                    setResult(RESULT_OK, data);
                    // setResult has to be called before the activity finishes, or the caller
                    // receives no result.
                    FinishActivityManager.getManager().finishActivity(ScanCodeModelingActivity.this);
                }else {
                    if(TextUtils.isEmpty(result)){
                        //二维码解码错误
                        TubeToast.show(getString(R.string.the_ar_code_incorrect));
                        zxZxingView.startSpot();
                    }else{
                        //获取模板
                        getTemplate(result);
                    }
                }
            }

            @Override
            public void onCameraAmbientBrightnessChanged(boolean isDark) {
                if (ScanCodeModelingActivity.this.isDark){
                    imgBtnFlashlight.setVisibility(View.VISIBLE);
                }else if (!isOpenFlashlight){
                    imgBtnFlashlight.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScanQRCodeOpenCameraError() {

            }
        });
        zxZxingView.getScanBoxView().setOnlyDecodeScanBoxArea(false); //增加全屏可扫码功能
        imgBtnAlbum.setOnClickListener(v -> openAlbum());
    }

    /**
     * 打开相册
     */
    private void openAlbum() {
        //打开系统相册
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);// 启动系统相册
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Proceeds only for this request code with RESULT_OK and an intent; a cancelled gallery
        // pick comes back as RESULT_CANCELED and is ignored.
        if (requestCode == REQUEST_CODE_PICK_IMAGE && resultCode == RESULT_OK && data != null) {
            try {
                // 从返回的数据中获取图片的 URI
                Uri imageUri = data.getData();
                // getBitmap and the decode below both run inside the try, so an unreadable URI, a
                // failed load or a decoding error all end in the same toast.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);

                // 使用系统相册的图片解码
                String qrCodeResult = scanQRCodeFromBitmap(bitmap);

                if (qrCodeResult != null) {
                    TubeToast.show("二维码解码成功，结果："+qrCodeResult);

                    if(type == 1) {
                        Intent dataIntent = new Intent();
                        dataIntent.putExtra("result", qrCodeResult);
                        LogUtils.i(TAG, "set result:" + qrCodeResult);
                        setResult(RESULT_OK, dataIntent);
                        FinishActivityManager.getManager().finishActivity(ScanCodeModelingActivity.this);
                    }else {
                        // A decode that yields an empty but non-null string reaches this check and
                        // shows the invalid-code toast.
                        if(TextUtils.isEmpty(qrCodeResult)){
                            //二维码解码错误
                            TubeToast.show(getString(R.string.the_ar_code_incorrect));
                        }else{
                            //获取模板
                            getTemplate(qrCodeResult);
                        }
                    }
                } else {
                    TubeToast.show("没有识别到二维码");
                }
            } catch (Exception e) {
                Log.e(TAG, "相册图片解码失败", e);
                TubeToast.show("相册图片解码失败");
            }
        }
    }

    /**
     * 扫二维码解码
     * @param bitmap 待识别的图片
     * @return 第一个识别结果，未识别到时为 null
     */
    private String scanQRCodeFromBitmap(Bitmap bitmap) {
        ImageScanner scanner = new ImageScanner();
        // Allocates one int and one byte per pixel, so a 4000 × 3000 photo needs 12,000,000 of
        // each, about 48 MB plus 12 MB.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());

        byte[] grayPixels = new byte[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int pixel = pixels[i];
            // Splits each ARGB pixel into its colour channels; the alpha in the top byte is
            // dropped.
            int red = (pixel >> 16) & 0xFF;
            int green = (pixel >> 8) & 0xFF;
            int blue = pixel & 0xFF;
            // Standard luma weights; for example pure red (red 255, others 0) gives 0.299 × 255 =
            // 76.245, which is truncated to 76.
            int gray = (int) (0.299 * red + 0.587 * green + 0.114 * blue);
            // Values above 127 become negative Java bytes, for example 200 is stored as -56, but
            // the bit pattern is unchanged and ZBar reads it as unsigned.
            grayPixels[i] = (byte) gray;
        }

        // Y800 is ZBar's 8-bit greyscale format, with one byte per pixel in row order, which
        // matches the array built above.
        Image image = new Image(bitmap.getWidth(), bitmap.getHeight(), "Y800");
        image.setData(grayPixels);

        // scanImage returns the number of symbols found, so 0 means nothing was decoded and null
        // is returned.
        int result = scanner.scanImage(image);
        if (result != 0) {
            SymbolSet symbols = scanner.getResults();
            // Returns on the first symbol, so when an image holds several codes the others are
            // ignored.
            for (Symbol symbol : symbols) {
                return symbol.getData();
            }
        }

        return null;
    }

    private void getTemplate(String templateID){
        HashMap params = new HashMap<>();
        params.put("method", "templateTube.get");
        params.put("tTemplateIdentification", templateID);
        params.put("is_public", 1+"");
        LogUtils.i("net", "get template map:"+params);
        HttpUtil.post(getActivity(), params, "", new HttpCallBack<List<TemplateGet.DataBean>>() {

            @Override
            public void callBackWhenSuccess(SimpleResponse<List<TemplateGet.DataBean>> templateGet) {
                if(templateGet.isSuccess()){
                    if(templateGet.getData() != null && templateGet.getData().size() > 0){

                        // Only the first template in the reply is checked and opened.
                        String templateSeries = templateGet.getData().get(0).getSeries();
                        int currentTubeSeries = SharePreUtil.getSeriesId();
                        // Series is a comma-separated list compared by exact string: "3,12" splits
                        // into "3" and "12" and matches current series 12, but "3, 12" gives " 12"
                        // and does not match.
                        boolean isTemplateSeries = Arrays.asList(templateSeries.split(",")).contains(String.valueOf(currentTubeSeries));
                        //模板不属于当前的线材系列，不能使用
                        if (isTemplateSeries || SharePreUtil.getTheme() == R.style.AppTheme) {
                            Intent intent = new Intent(ScanCodeModelingActivity.this, TemplateDetailsActivity.class);
                            intent.putExtra("actionType", 1);
                            // The template reaches TemplateDetailsActivity as JSON in its static
                            // templateData field, which is set before startActivity, not as an
                            // intent extra.
                            TemplateDetailsActivity.templateData = gson.toJson(templateGet.getData().get(0));
                            startActivity(intent);
                            FinishActivityManager.getManager().finishActivity(ScanCodeModelingActivity.this);
                        }else {
                            TubeToast.show(getString(R.string.place_user_puty_paper));
                            // Restarts recognition so the user can scan another code after a
                            // rejected template; the other failure branches below do the same.
                            zxZxingView.startSpot();
                        }
                    }else{
                        //没有相关模板
                        ReturnCodeUtils.show(getActivity(), "", getString(R.string.no_related_template));
                        zxZxingView.startSpot();
                    }
                }else{
                    //设置异常错误提示
                    ReturnCodeUtils.show(getActivity(), templateGet.getCode(), templateGet.getDesc());
                    zxZxingView.startSpot();
                }
            }

            @Override
            public void callBackWhenFail(String errMsg) {
                TubeToast.show(errMsg);
                zxZxingView.startSpot();
            }

        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The camera starts on every onStart and stops in onStop, so it runs only while the screen
        // is visible.
        zxZxingView.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
        zxZxingView.startSpotAndShowRect(); // 显示扫描框，并开始识别
    }

    @Override
    protected void onStop() {
        zxZxingView.stopCamera();
        super.onStop();
    }

    @Override
    protected void doRecycle() {
        super.doRecycle();
        // Resets the flag and turns the light off before the scanner view is destroyed.
        isOpenFlashlight = false;
        zxZxingView.closeFlashlight();
        zxZxingView.onDestroy(); // 销毁二维码扫描控件
    }

    @OnClick({R.id.iv_back, R.id.img_btn_flashlight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(ScanCodeModelingActivity.this);
                break;
            case R.id.img_btn_flashlight:
                // isOpenFlashlight is read before it is flipped at the end, so it holds the state
                // from before this tap: false turns the light on and shows the on icon, true turns
                // it off.
                if (!isOpenFlashlight){
                    imgBtnFlashlight.setImageResource(R.mipmap.ic_flashlight_true);
                    zxZxingView.openFlashlight();
                }else {
                    imgBtnFlashlight.setImageResource(R.mipmap.ic_flashlight_false);
                    zxZxingView.closeFlashlight();
                    if (isDark){
                        imgBtnFlashlight.setVisibility(View.GONE);
                    }
                }
                isOpenFlashlight = !isOpenFlashlight;
                break;
            default:
                break;
        }


    }
}

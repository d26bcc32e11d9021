/*
 * Runs a slide-puzzle captcha inside a dialog. onCreate wires the close and refresh buttons and
 * requests a puzzle with the "captcha.send" method. The reply's base64 background and slider
 * images, plus the Y value, go into the DragImageView, which is enabled only at that point. When a
 * drag ends, the distance is sent with the puzzle key as "captcha.verify". On success the view
 * shows its ok state and the result listener gets null; a failed request marks the attempt failed
 * and loads a new puzzle. The key from the latest puzzle is what each verify request sends.
 */
package com.telrovex.app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.telrovex.app.R;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.bean.CaptchaItBean;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.BitmapUtils;
import com.telrovex.app.view.DragImageView;
import com.telrovex.sdk.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class BlockPuzzleDialog extends Dialog {


    private DragImageView dragView;
    private ImageView tvRefresh;
    private Handler handler = new Handler();
    private Context mContext;
    private ImageView tvDelete;
    /**
     * Overwritten by every puzzle reply: key goes back to the server when verifying, and Y is
     * parsed to a float and handed to the drag view with the two images.
     */
    private String baseImageBase64, slideImageBase64, key, Y;
    private OnResultsListener mOnResultsListener;
    private String token;

    public BlockPuzzleDialog(Context context) {
        super(context, R.style.dialog);
        this.mContext = context;
        setContentView(R.layout.dialog_block_puzzle);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // The context must be an Activity, because its window manager supplies the display; any
        // other Context throws ClassCastException here.
        Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = this.getWindow().getAttributes();
        // The width is nine tenths of the display width in integer math: a 1080-pixel display
        // gives 972.
        p.width = display.getWidth() * 9 / 10;
        this.getWindow().setAttributes(p);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        loadCaptcha();
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the slider before requesting a fresh puzzle so the previous position does
                // not carry over to the new images.
                dragView.reset();
                loadCaptcha();
            }
        });
    }

    private void initView() {
        tvDelete = findViewById(R.id.tv_delete);
        tvRefresh = findViewById(R.id.tv_refresh);
        dragView = findViewById(R.id.dragView);
        Bitmap mBitmap_bg = getBitmap(getContext(), R.drawable.bg_default);
        // Both images start as the bundled default drawable with offset 0, and the slider stays
        // disabled until a puzzle has loaded.
        dragView.setUp(mBitmap_bg, mBitmap_bg, 0.0f);
        dragView.setSBUnMove(false);
    }

    private void loadCaptcha() {
        Map<String, String> params = new HashMap();
        params.put("method", "captcha.send");
        HttpUtil.post(mContext, params, new HttpCallBack<CaptchaItBean>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<CaptchaItBean> httpMeg) {
                if (httpMeg.isSuccess()) {
                    CaptchaItBean captchaItBean = httpMeg.getData();
                    if (captchaItBean != null) {
                        baseImageBase64 = captchaItBean.getBackImage();
                        slideImageBase64 = captchaItBean.getSlideImage();
                        key = captchaItBean.getCaptchaKey();
                        Y = captchaItBean.getY();
                        // Float.valueOf throws NumberFormatException if Y is null or not numeric;
                        // the images are decoded from base64 before the slider is enabled.
                        dragView.setUp(BitmapUtils.base64ToBitmap(baseImageBase64), BitmapUtils.base64ToBitmap(slideImageBase64), Float.valueOf(Y));
                        dragView.setSBUnMove(true);
                        // The drag listener is attached only after a puzzle and its key are in
                        // place, so a drag before that sends no verify request.
                        initEvent();
                    }
                } else {
                    TubeToast.show(httpMeg.getDesc());
                }
            }

            @Override
            public void callBackWhenFail(String httpMeg) {
                TubeToast.show(httpMeg);
            }
        });
    }

    private void checkCaptcha(double sliderXMoved) {
        LogUtils.d("sliderXMoved:" + sliderXMoved);
        Map<String, String> params = new HashMap();
        params.put("method", "captcha.verify");
        params.put("captchaKey", key);
        // The distance is truncated toward zero before sending, so 123.7 becomes "123".
        params.put("captchaCode", String.valueOf((int) sliderXMoved));
        HttpUtil.post(mContext, params, new HttpCallBack<SimpleResponse>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<SimpleResponse> httpResponse) {
                if (httpResponse.isSuccess()) {
                    dragView.ok();
                    if (mOnResultsListener != null) {
                        mOnResultsListener.onResultsClick(null);
                    }
                } else {
                    // Only these three codes show the server's description; any other unsuccessful
                    // code leaves the dialog as it is.
                    if (httpResponse.getCode().equals("-412")) {
                        TubeToast.show(httpResponse.getDesc());
                    }else if (httpResponse.getCode().equals("-413")){
                        TubeToast.show(httpResponse.getDesc());
                    }else if (httpResponse.getCode().equals("-414")){
                        TubeToast.show(httpResponse.getDesc());
                    }
                }
            }

            @Override
            public void callBackWhenFail(String httpMeg) {
                dragView.fail();
                // A failed request marks the attempt failed and fetches a new puzzle, which
                // replaces the key and images.
                loadCaptcha();
            }
        });
    }

    private void initEvent() {
        // 监听拖拽移动的距离
        dragView.setDragListenner(new DragImageView.DragListenner() {
            @Override
            public void onDrag(double sliderXMoved) {
                checkCaptcha(sliderXMoved);
            }
        });
    }

    public Bitmap getBitmap(Context context, int vectorDrawableId) {
        Bitmap bitmap = null;
        BitmapFactory.Options opt = new BitmapFactory.Options();
        TypedValue value = new TypedValue();
        // Opening the resource fills value with the density of the folder it resolved from;
        // decoding with that as target density and inScaled off returns the bitmap at its stored
        // pixel size, unscaled for the screen.
        context.getResources().openRawResource(vectorDrawableId, value);
        opt.inTargetDensity = value.density;
        opt.inScaled = false;
        bitmap = BitmapFactory.decodeResource(context.getResources(), vectorDrawableId, opt);
        return bitmap;
    }

    public interface OnResultsListener {
        void onResultsClick(String result);
    }

    public void setOnResultsListener(OnResultsListener mOnResultsListener) {
        this.mOnResultsListener = mOnResultsListener;
    }
}

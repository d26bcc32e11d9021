/*
 * Shows a homework photo, checks the user's remaining quota with the server, uploads the photo for
 * evaluation and marks the results on the image. The photo comes from the "image_uri" extra, or
 * from the media picker followed by the crop screen, and both paths set the shared file and bitmap
 * fields before the same quota-then-upload chain runs. When the upload succeeds, the response is
 * parsed into the correct and wrong counts and into rectangle lists, which drawIcon paints onto a
 * copy of the bitmap. Tapping a question rectangle crops every question region from the unmarked
 * bitmap and opens AnswerDetailDialog. The dialog's next button reopens the picker.
 */
package com.telrovex.app.module.a4print.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.telrovex.app.R;
import com.telrovex.app.api.DataLoadCallBack;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.activity.VBBaseActivity;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.databinding.ActivityAiSolveBinding;
import com.telrovex.app.dialog.NewProgressDialog;
import com.telrovex.app.module.a4print.bean.EvaluationResponse;
import com.telrovex.app.module.a4print.bean.EvaluationResult;
import com.telrovex.app.module.a4print.dialog.AnswerDetailDialog;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.CustomSlideAnimator;
import com.telrovex.app.uitls.Glide4Engine;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.StatusBarUtils;
import com.telrovex.sdk.utils.LogUtils;
import com.yalantis.ucrop.UCrop;
import com.zhongjh.albumcamerarecorder.settings.AlbumSetting;
import com.zhongjh.albumcamerarecorder.settings.CameraSetting;
import com.zhongjh.albumcamerarecorder.settings.GlobalSetting;
import com.zhongjh.albumcamerarecorder.settings.MultiMediaSetting;
import com.zhongjh.common.entity.LocalFile;
import com.zhongjh.common.entity.SaveStrategy;
import com.zhongjh.common.enums.MimeType;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class AiSolveActivity extends VBBaseActivity<ActivityAiSolveBinding> {
    /**
     * Last parsed evaluation result, which showTopicDialog hands to the dialog; it is only filled
     * after a successful upload.
     */
    private EvaluationResponse evaluationResponse;
    /**
     * Image sent by AiSolveMethod; while it is null the upload is skipped.
     */
    private File file;
    /**
     * Unmarked decoded image; drawIcon draws on a copy, so touch mapping and cropping work on
     * pixels without overlays.
     */
    private Bitmap bitmap;
    private NewProgressDialog progressDialog;
    private String destinationFileName;
    /**
     * Rebuilt on every openMain call.
     */
    GlobalSetting mGlobalSetting;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The counters show 0 until an evaluation response arrives.
        binding.tvCorrect.setText(getString(R.string.questions_correct, 0));
        binding.tvError.setText(getString(R.string.questions_error, 0));
        // Created once and reused for every upload.
        progressDialog = new NewProgressDialog(this, getString(R.string.parsing_data));


    }

    @Override
    protected void initListener() {
        binding.ivBreak.setOnClickListener(v -> {
            finish();
        });

        binding.btTake.setOnClickListener(v -> {
            openMain();
        });
    }

    @Override
    protected void initData() {

        // Only the path part of the parsed URI is used as a file path, so a plain path or a file
        // URI is expected.
        String imgPath = getIntent().getStringExtra("image_uri");

        if (imgPath != null) {
            Uri imageUri = Uri.parse(imgPath);
            this.file = new File(imageUri.getPath());
            this.bitmap = BitmapFactory.decodeFile(imageUri.getPath());
            binding.ivHomework.setImageBitmap(this.bitmap);
        }

        // The quota check runs even without an image; AiSolveMethod then returns at once because
        // file is null.
        checkRemainTimes(new DataLoadCallBack() {
            @Override
            public void onLoadSuccess() {
                AiSolveMethod();
            }

            @Override
            public void onLoadFail() {

            }
        });

    }


    /**
     * Posts the quota query and calls onLoadSuccess only when the server reports success. A 403
     * shows the server's own description, any other failure code shows the generic parse-failed
     * toast, and a transport failure shows the error text. onLoadFail is never called here.
     */
    private void checkRemainTimes(DataLoadCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("method", "AIAndRestore.limit");
        map.put("session", SharePreUtil.getSessionId());
        map.put("userId", SharePreUtil.getUserId());
        map.put("type", "2");

        HttpUtil.post(AiSolveActivity.this, map, new HttpCallBack<SimpleResponse>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<SimpleResponse> simpleResponse) {
                if (simpleResponse.isSuccess()) {
                    if (callBack != null) {
                        callBack.onLoadSuccess();
                    }
                } else {
                    if (simpleResponse.getCode().equals("403")) {
                        TubeToast.show(simpleResponse.getDesc());
                    } else {
                        TubeToast.show(R.string.parsing_failed);
                    }

                }
            }

            @Override
            public void callBackWhenFail(String errMsg) {
                TubeToast.show(errMsg);
            }
        });
    }


    /**
     * Sends the file and session as a multipart POST to the ai/upload endpoint, with the progress
     * dialog visible until either callback runs.
     */
    private void AiSolveMethod() {
        if (file == null) {
            return;
        }
        progressDialog.show();
        OkHttpUtils.post()
                .addFile("file", file.getName(), file)
                .addParams("session", SharePreUtil.getSessionId())
                .url(HttpUtil.domainName + "ai/upload")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        TubeToast.show(getString(R.string.parsing_failed));
                        LogUtils.e(e);
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Dismissed before parsing, so the dialog closes however the parsing goes.
                        progressDialog.dismiss();
                        Gson gson = new Gson();
                        evaluationResponse = gson.fromJson(response, EvaluationResponse.class);

                        // Three parallel lists: index i in each refers to the same evaluation
                        // result, and drawIcon relies on that alignment.
                        List<RectF> displayList = new ArrayList<>();
                        List<RectF> topicDisplayList = new ArrayList<>();
                        List<Boolean> isCorrectList = new ArrayList<>();

                        int correctCount = 0;
                        int errorCount = 0;

                        for (int i = 0; i < evaluationResponse.data.getEvaluationResults().size(); i++) {
                            EvaluationResult evaluationResult = evaluationResponse.data.getEvaluationResults().get(i);
                            if (evaluationResult.isCorrect()) {
                                correctCount++;
                                isCorrectList.add(true);
                            } else {
                                errorCount++;
                                isCorrectList.add(false);
                            }

                            // Answer and question corners are used unchanged as pixel coordinates
                            // on the bitmap by drawIcon and cropTopic.
                            RectF rectF = new RectF(evaluationResult.getUserAnswer().getCoord().getLeftTop().getX(),
                                    evaluationResult.getUserAnswer().getCoord().getLeftTop().getY(),
                                    evaluationResult.getUserAnswer().getCoord().getRightBottom().getX(),
                                    evaluationResult.getUserAnswer().getCoord().getRightBottom().getY());

                            displayList.add(rectF);

                            RectF topicRectF = new RectF(evaluationResult.getQuestionCoord().getLeftTop().getX(),
                                    evaluationResult.getQuestionCoord().getLeftTop().getY(),
                                    evaluationResult.getQuestionCoord().getRightBottom().getX(),
                                    evaluationResult.getQuestionCoord().getRightBottom().getY());

                            topicDisplayList.add(topicRectF);

                        }
                        // colorNumber colors the first place where the count's digits appear in
                        // the formatted text.
                        binding.tvCorrect.setText(colorNumber(getString(R.string.questions_correct, correctCount), correctCount, ContextCompat.getColor(AiSolveActivity.this, R.color.green)));
                        binding.tvError.setText(colorNumber(getString(R.string.questions_error, errorCount), errorCount, ContextCompat.getColor(AiSolveActivity.this, R.color.font_red)));
                        drawIcon(topicDisplayList, displayList, isCorrectList);
                    }
                });
    }

    /**
     * Draws in three layers on a mutable ARGB_8888 copy: a black mask at alpha 100 of 255 over the
     * whole image, a white outline for each question region, then for each answer a 26dp tick icon
     * if correct or a red outline if wrong. It then shows the copy and installs the tap handler.
     */
    private void drawIcon(List<RectF> topicDisplayList, List<RectF> displayList, List<Boolean> isCorrectList) {
        // 在 Bitmap 上绘制
        Bitmap mutableBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(mutableBitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(2);
        paint.setStyle(Paint.Style.STROKE);
        // Decoded once and rescaled for each correct answer.
        Bitmap bg_yes_unscaled = BitmapFactory.decodeResource(getResources(), R.mipmap.bg_yes);

        // 绘制半透明遮罩
        paint.setColor(Color.argb(100, 0, 0, 0)); // 半透明黑色
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, 0, mutableBitmap.getWidth(), mutableBitmap.getHeight(), paint);

        // 绘制 topicDisplayList 中的矩形边框
        paint.setColor(Color.WHITE);  // 白色描边
        paint.setStyle(Paint.Style.STROKE);  // 不填充，仅描边
        for (RectF rectF : topicDisplayList) {
            canvas.drawRect(rectF, paint);  // 绘制每个矩形
        }

        for (int i = 0; i < displayList.size(); i++) {
            RectF rectF = displayList.get(i);
            Boolean isCorrect = isCorrectList.get(i);
            if (isCorrect) {
                // Dips are converted to device pixels, for example 26dp at density 3.0 gives 78px.
                // The icon is drawn on bitmap pixels, so its size on screen also depends on how
                // far the image is scaled down.
                int desiredWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 26, getResources().getDisplayMetrics());
                int desiredHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 26, getResources().getDisplayMetrics());
                Bitmap bg_yes = Bitmap.createScaledBitmap(bg_yes_unscaled, desiredWidth, desiredHeight, true);
                // Puts the icon's bottom-right corner on the answer rectangle's bottom-right
                // corner.
                canvas.drawBitmap(bg_yes, rectF.right - bg_yes.getWidth(), rectF.bottom - bg_yes.getHeight(), null);
            } else {
                // The stroke width is still 2 from the first paint setup.
                paint.setColor(Color.RED);
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawRect(rectF, paint);

            }
        }
        binding.ivHomework.setImageBitmap(mutableBitmap);


        // Replaces any earlier listener on each drawIcon call and returns true for every event, so
        // the image consumes all touches.
        binding.ivHomework.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                float originX = event.getX();
                float originY = event.getY();
                // Taps outside the area where the image is drawn, such as letterbox margins, are
                // ignored.
                RectF displayRect = getImageDisplayRect(binding.ivHomework);
                if (displayRect != null && displayRect.contains(originX, originY)) {
                    // 根据 displayRect 计算图片实际显示的缩放比例
                    float scaleX = bitmap.getWidth() / displayRect.width();
                    float scaleY = bitmap.getHeight() / displayRect.height();

                    // 将触碰点映射到 Bitmap 上的坐标
                    float bitmapX = (originX - displayRect.left) * scaleX;
                    float bitmapY = (originY - displayRect.top) * scaleY;

                    // 遍历 topicDisplayList 中的模块，检查是否点击在某个模块内
                    for (int i = 0; i < topicDisplayList.size(); i++) {
                        RectF module = topicDisplayList.get(i);
                        if (module.contains(bitmapX, bitmapY)) {
                            // All regions are cropped again on every tap, and the tapped index is
                            // passed along with the whole list.
                            List<Bitmap> croppedBitmaps = cropTopic(bitmap, topicDisplayList);
                            showTopicDialog(i, croppedBitmaps);
                            break;
                        }
                    }

                    return true;
                }
            }
            return true;
        });
    }

    /**
     * Cuts one bitmap for each region after clamping it to the image. The left and top edges are
     * raised to 0, and the width and height are cut to what remains past them. For example, with a
     * 1000px-wide image, left 950 and width 100 become width 50. Regions left with no area are
     * dropped, so the output can be shorter than the input.
     */
    private List<Bitmap> cropTopic(Bitmap originalBitmap, List<RectF> topicRelIocList) {
        List<Bitmap> croppedBitmaps = new ArrayList<>();

        for (RectF rectF : topicRelIocList) {
            // 计算裁剪区域
            int left = Math.max(0, (int) rectF.left);
            int top = Math.max(0, (int) rectF.top);
            int width = Math.min((int) rectF.width(), originalBitmap.getWidth() - left);
            int height = Math.min((int) rectF.height(), originalBitmap.getHeight() - top);

            // 确保裁剪区域有效
            if (width > 0 && height > 0) {
                // 裁剪生成新的 Bitmap
                Bitmap croppedBitmap = Bitmap.createBitmap(originalBitmap, left, top, width, height);
                croppedBitmaps.add(croppedBitmap);
            }
        }

        return croppedBitmaps;
    }

    /**
     * 根据给定的对象获取矩形坐标范围
     */
    private RectF getImageDisplayRect(ImageView imageView) {
        // Maps the drawable's intrinsic bounds through the ImageView's image matrix. The result is
        // the drawn area in view-local coordinates, the same space as MotionEvent.getX and getY.
        if (imageView.getDrawable() == null) {
            return null;  // 如果图片为空，返回 null
        }

        // 获取 ImageView 中的当前 ImageMatrix（变换矩阵）
        Matrix matrix = imageView.getImageMatrix();

        // 获取图片的真实尺寸
        RectF drawableRect = new RectF(0, 0, imageView.getDrawable().getIntrinsicWidth(),
                imageView.getDrawable().getIntrinsicHeight());

        // 使用矩阵将图片真实尺寸映射到 ImageView 控件中
        matrix.mapRect(drawableRect);
        return drawableRect;
    }


    /**
     * Opens the answer detail popup at the tapped index with the cropped regions and the full
     * evaluation data; its next action returns to the image picker.
     */
    private void showTopicDialog(int position, List<Bitmap> boardBitmap){
        AnswerDetailDialog dialog = new AnswerDetailDialog(this, position, boardBitmap, evaluationResponse.data, new AnswerDetailDialog.OnNextClickListener() {
            @Override
            public void onNext() {
                openMain();
            }
        });
        // The popup cannot be dragged, closes on an outside touch, has no shadow and uses the
        // custom slide animation.
        new XPopup.Builder(this)
                .enableDrag(false)
                .autoFocusEditText(false)
                .dismissOnTouchOutside(true)
                .isViewMode(true)
                .hasShadowBg(false)
                .customAnimator(new CustomSlideAnimator())
                .asCustom(dialog)
                .show();
    }

    /**
     * Opens the media picker for images from camera or album and saves through the app's file
     * provider. The result returns to onActivityResult under request code 236, which must match
     * the case there.
     */
    private void openMain() {
        CameraSetting cameraSetting = new CameraSetting();
        cameraSetting.mimeTypeSet(MimeType.ofImage());
        AlbumSetting albumSetting = new AlbumSetting(false)
                .mimeTypeSet(MimeType.ofImage())
                .countable(true)
                .originalEnable(true)
                .maxOriginalSize(10);

        mGlobalSetting = MultiMediaSetting.from(this)
                .choose(MimeType.ofImage());
        mGlobalSetting.cameraSetting(cameraSetting);
        mGlobalSetting.albumSetting(albumSetting);
        mGlobalSetting.allStrategy(new SaveStrategy(true, "com.telrovex.app.fileprovider", "aabb"));
        mGlobalSetting.imageEngine(new Glide4Engine());
        mGlobalSetting.maxSelectablePerMediaType(null, 1, 0, 0
                , 0, 0, 0);
        mGlobalSetting.defaultPosition(1)
                .isImageEdit(false)
                .isAddAlbum(false, false, false)
                .forResult(236);
        // A new timestamp name is made on each call.
        destinationFileName = System.currentTimeMillis() + ".png";

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or crop returns here without changing the current image.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 236:
                List<LocalFile> selectedFiles = MultiMediaSetting.obtainLocalFileResult(data);
                // Each selected image starts a crop; anything that is not an image only shows a
                // toast.
                for (LocalFile selectedFile : selectedFiles) {
                    String path2 = selectedFile.getPath();
                    if (selectedFile.isImage()) {
                        startCrop(Uri.fromFile(new File(path2)));
                    } else {
                        TubeToast.show(getString(R.string.toast_cannot_retrieve_selected_image));
                    }
                }
                break;
            // The bitmap and file are replaced together before the quota check, so drawing, touch
            // mapping and cropping all use the new crop. The view shows the raw crop until the
            // next response redraws it.
            case UCrop.REQUEST_CROP:
                final Uri resultUri = UCrop.getOutput(data);
                if (resultUri != null) {
                    this.bitmap = BitmapFactory.decodeFile(resultUri.getPath());
                    binding.ivHomework.setImageURI(resultUri);
                    this.file = new File(resultUri.getPath());
                    checkRemainTimes(new DataLoadCallBack() {
                        @Override
                        public void onLoadSuccess() {
                            AiSolveMethod();
                        }

                        @Override
                        public void onLoadFail() {

                        }
                    });
                } else {
                    TubeToast.show(getString(R.string.toast_cannot_retrieve_selected_image));
                }
                break;
        }
    }


    @Override
    protected void initStatusBar() {
        StatusBarUtils.setStatusBar(this, R.color.gray);
    }

    @Override
    protected ActivityAiSolveBinding onCreateViewBinding(@NonNull LayoutInflater layoutInflater) {
        return ActivityAiSolveBinding.inflate(layoutInflater);
    }

    /**
     * Crops into a new timestamped PNG in the cache directory, at most 3000x3000 and quality 100,
     * with free-form aspect. The result comes back under UCrop.REQUEST_CROP.
     */
    private void startCrop(@NonNull Uri uri) {
        LogUtils.i("icon", "uri:" + uri);
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(this.getCacheDir(), System.currentTimeMillis() + ".png")));
        UCrop.Options options = new UCrop.Options();
// 设置裁剪后图片的最大尺寸
        uCrop.withMaxResultSize(3000, 3000);
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        // 设置图片压缩质量
        options.setCompressionQuality(100);
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(true);
        uCrop.withOptions(options);
        uCrop.start(this);
    }


    /**
     * 设置 SpannableStringBuilder
     *
     * @param textViewStr 当前整个text的字符串
     * @param value       当前需要改变颜色的数值
     * @param color       需要改变的颜色
     */
    public static SpannableStringBuilder colorNumber(String textViewStr, int value, int color) {
        // Colors only the first match of the number's digits and returns the text uncolored if
        // there is none. For example, for the text "Score 13, correct 3" with value 3, indexOf
        // finds the 3 inside 13 at index 7, so that digit is colored.
        SpannableStringBuilder builder = new SpannableStringBuilder(textViewStr);
        String valueStr = String.valueOf(value);

        // 查找数值在字符串中的起始和结束位置
        int startIndex = textViewStr.indexOf(valueStr);
        int endIndex = startIndex + valueStr.length();

        // 确保查找到数值
        if (startIndex >= 0) {
            // 设置动态颜色
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
            builder.setSpan(colorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return builder;
    }
}

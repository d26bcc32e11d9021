/*
 * Shows a photo of arithmetic homework, has a math-correction SDK mark each question, and draws
 * right or wrong boxes with counts over the image. initData decodes the image passed in the
 * "image_uri" extra into the shared bitmap field and asks the server, through
 * checkCorrectionAvailability, whether corrections remain; only a true answer leads to
 * HomeworkCorrection. HomeworkCorrection sends the bitmap as JPEG, maps each returned rectangle
 * from bitmap pixels to ImageView pixels with convertRectToImageViewRect, and passes them to the
 * overlay. The print-label button opens an image picker (openMain); onActivityResult sends the
 * chosen file through UCrop, replaces the bitmap with the cropped result and runs
 * HomeworkCorrection again.
 */
package com.telrovex.app.module.a4print.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.telrovex.app.R;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.activity.VBBaseActivity;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.databinding.ActivityHomeworkCorrectionBinding;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.Glide4Engine;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.sdk.utils.LogUtils;
import com.tencent.taisdk.TAIError;
import com.tencent.taisdk.TAIMathCorrection;
import com.tencent.taisdk.TAIMathCorrectionCallback;
import com.tencent.taisdk.TAIMathCorrectionItem;
import com.tencent.taisdk.TAIMathCorrectionParam;
import com.tencent.taisdk.TAIMathCorrectionRet;
import com.yalantis.ucrop.UCrop;
import com.zhongjh.albumcamerarecorder.settings.AlbumSetting;
import com.zhongjh.albumcamerarecorder.settings.CameraSetting;
import com.zhongjh.albumcamerarecorder.settings.GlobalSetting;
import com.zhongjh.albumcamerarecorder.settings.MultiMediaSetting;
import com.zhongjh.common.entity.LocalFile;
import com.zhongjh.common.entity.SaveStrategy;
import com.zhongjh.common.enums.MimeType;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeworkCorrectionActivity extends VBBaseActivity<ActivityHomeworkCorrectionBinding> {

    /**
     * Picker configuration built in openMain; it is rebuilt on every click.
     */
    GlobalSetting mGlobalSetting;
    /**
     * One SDK client, reused for every correction request made by this screen.
     */
    private TAIMathCorrection correction = new TAIMathCorrection();
    /**
     * Decoded image that is both sent for correction and used to scale result rectangles, so it
     * must stay the same image shown in ivHomework.
     */
    private Bitmap bitmap;
    private String destinationFileName;

    @Override
    protected ActivityHomeworkCorrectionBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityHomeworkCorrectionBinding.inflate(layoutInflater);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.includeBreakTitle.tvBreakTitle.setText(R.string.arithmetic_correction);
        binding.includeBreakTitle.tvBreakTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // All three counters start at zero until a correction result arrives.
        binding.tvHomeworkCount.setText(getString(R.string.number_of_questions, 0));
        binding.tvHomeworkCorrectCount.setText(getString(R.string.number_of_questions, 0));
        binding.tvHomeworkWrongCount.setText(getString(R.string.number_of_questions, 0));
    }

    @Override
    protected void initListener() {
        binding.includeBreakTitle.ivBack.setOnClickListener(v -> finish());
        binding.printLabel.setOnClickListener(v -> openMain());
    }

    @Override
    protected void initData() {
        String imageUriString = getIntent().getStringExtra("image_uri");
        if (imageUriString != null) {
            Uri imageUri = Uri.parse(imageUriString);
            // 这里可以使用 bitmap 对图片进行处理
            bitmap = BitmapFactory.decodeFile(imageUri.getPath());
            binding.ivHomework.setImageURI(imageUri);
        }
        // The server query runs on the IO scheduler and its answer is handled on the main thread,
        // because it either starts the loading UI or shows a toast.
        checkCorrectionAvailability()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(canProceed -> {
                    if (canProceed) {
                        HomeworkCorrection();
                    } else {
                        TubeToast.show(getString(R.string.no_correction_counts));
                    }
                }, throwable -> {
                    TubeToast.show(throwable.getMessage());
                });
    }

    /**
     * Wraps the callback-style HTTP post in an Observable that emits a single Boolean and
     * completes; a failed request is turned into onError with the server's message.
     */
    private Observable<Boolean> checkCorrectionAvailability() {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> emitter) {
                HashMap<String, String> params = new HashMap<>();
                params.put("method", "homeworkCorrection.update");
                params.put("userId", SharePreUtil.getUserId());
                HttpUtil.post(getActivity(), params, new HttpCallBack<Object>() {
                    @Override
                    public void callBackWhenSuccess(SimpleResponse<Object> response) {
                        if (response.isSuccess()) {
                            // A data value equal to the string "0" means no corrections are left;
                            // any other value allows one.
                            boolean isAllowed = !response.getData().equals("0");
                            emitter.onNext(isAllowed);
                            emitter.onCompleted();
                        }
                    }

                    @Override
                    public void callBackWhenFail(String error) {
                        emitter.onError(new Throwable(error));
                    }
                });

            }
        });
    }

    private void HomeworkCorrection() {
        // Guards both callers, since the image may have failed to decode.
        if (bitmap == null) {
            TubeToast.show(getString(R.string.toast_cannot_retrieve_selected_image));
            return;
        }
        // The loading indicator is hidden in both SDK callbacks, on the UI thread.
        showLoading();
        TAIMathCorrectionParam param = new TAIMathCorrectionParam();
        param.context = this;
        param.appId = "YOUR_APP_ID"; // 注册的AppId
        // A fresh random session id is created for every request.
        param.sessionId = UUID.randomUUID().toString(); // session id，随机字符串
        // 图片
        ByteArrayOutputStream baos = new ByteArrayOutputStream(bitmap.getByteCount());
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        param.imageData = baos.toByteArray();
        // 签名
        param.secretId = "YOUR_SECRET_ID";
        param.secretKey = "YOUR_SECRET_KEY";
        correction.mathCorrection(param, new TAIMathCorrectionCallback() {
            @Override
            public void onError(TAIError error) {
                TubeToast.show(error.desc);
                runOnUiThread(() -> {
                    hideLoading();
                });
            }

            @Override
            public void onSuccess(final TAIMathCorrectionRet result) {
                // Items, rectangles and results are read in order, so index i of rectFList and
                // booleanList refers to the same question.
                List<TAIMathCorrectionItem> items = result.items;
                List<RectF> rectFList = new ArrayList<>();
                List<Boolean> booleanList = new ArrayList<>();
                // 在主线程上更新UI
                runOnUiThread(() -> {
                    binding.tvHomeworkCount.setText(getString(R.string.number_of_questions, items.size() > 0 ? items.size() : 0));
                    int correctCount = 0;
                    for (TAIMathCorrectionItem item : items) {
                        if (item.result) {
                            correctCount++;
                        }
                        rectFList.add(convertRectToImageViewRect(item.rect, binding.ivHomework, bitmap));
                        booleanList.add(item.result);
                    }
                    // For example 5 items with 3 marked true show a total of 5, correct 3 and
                    // wrong 2.
                    binding.tvHomeworkCorrectCount.setText(getString(R.string.number_of_questions, correctCount > 0 ? correctCount : 0));
                    binding.tvHomeworkWrongCount.setText(getString(R.string.number_of_questions, items.size() - correctCount > 0 ? items.size() - correctCount : 0));
                    // The overlay gets parallel lists: one view-space rectangle and one result
                    // flag per question.
                    binding.overlayView.setData(rectFList, booleanList);
                    hideLoading();
                });
            }
        });
    }

    /**
     * 将图片坐标系统的矩形坐标转换到ImageView坐标系统
     *
     * @param rect      图片坐标系统的矩形坐标 (左上角x, 左上角y, 右下角x, 右下角y)
     * @param imageView 显示图片的ImageView
     * @param bitmap    原始图片的Bitmap
     * @return RectF表示的ImageView坐标系统的矩形坐标
     */
    public RectF convertRectToImageViewRect(Rect rect, ImageView imageView, Bitmap bitmap) {
        // 获取图片的原始尺寸
        float imageWidth = bitmap.getWidth();
        float imageHeight = bitmap.getHeight();

        // 获取ImageView的尺寸
        float viewWidth = imageView.getWidth();
        float viewHeight = imageView.getHeight();

        // 计算图片在ImageView中的缩放比例
        float scaleX, scaleY, offsetX, offsetY;

        // Compares aspect ratios by cross-multiplying, which avoids dividing. The mapping assumes
        // the image is scaled to fit and centered, so one axis fills the view and the other is
        // padded equally on both sides.
        if (imageWidth * viewHeight > imageHeight * viewWidth) {
            // 图片的宽高比大于ImageView的宽高比
            scaleX = viewWidth / imageWidth;
            scaleY = scaleX;
            offsetX = 0;
            // Example: a 1000x500 bitmap in a 400x400 view gives 400000 > 200000, so scale is 0.4
            // and offsetY is (400 - 200) / 2 = 100.
            offsetY = (viewHeight - scaleY * imageHeight) / 2;
        } else {
            // 图片的宽高比小于等于ImageView的宽高比
            scaleY = viewHeight / imageHeight;
            scaleX = scaleY;
            // If the view has not been measured (0x0), this branch is taken with scale 0, so every
            // rectangle collapses to the point (0, 0).
            offsetX = (viewWidth - scaleX * imageWidth) / 2;
            offsetY = 0;
        }

        // 将矩形的坐标从图片坐标系统转换到ImageView坐标系统
        float left = rect.left * scaleX + offsetX;
        float top = rect.top * scaleY + offsetY;
        float right = rect.right * scaleX + offsetX;
        float bottom = rect.bottom * scaleY + offsetY;

        return new RectF(left, top, right, bottom);
    }

    /**
     * Launches the picker for images only, using a custom file-provider save strategy and Glide
     * for thumbnails. Picker results return to onActivityResult under request code 236.
     */
    private void openMain() {

        CameraSetting cameraSetting = new CameraSetting();
        cameraSetting.mimeTypeSet(MimeType.ofImage());
        AlbumSetting albumSetting = new AlbumSetting(false)
                .mimeTypeSet(MimeType.ofImage())// 相册类型
                .countable(true) // true:选中后显示数字;false:选中后显示对号"√"
                .originalEnable(true) // 是否启动原图功能
                .maxOriginalSize(10);// 设置最大原图选择大小 单位：MB
        // The configuration calls below must all happen before forResult, which starts the picker.
        mGlobalSetting = MultiMediaSetting.from(this)
                .choose(MimeType.ofImage());
        mGlobalSetting.cameraSetting(cameraSetting);
        mGlobalSetting.albumSetting(albumSetting);
        // 自定义存储策略
        SaveStrategy s = new SaveStrategy(true, "com.telrovex.app.fileprovider",
                "aabb");
        mGlobalSetting.allStrategy(s);
        mGlobalSetting.imageEngine(new Glide4Engine());
        mGlobalSetting.maxSelectablePerMediaType(null, 1, 0, 0, 0, 0, 0);
        mGlobalSetting.defaultPosition(1);
        mGlobalSetting.isImageEdit(false);
        mGlobalSetting.isAddAlbum(false, false, false);
        mGlobalSetting.forResult(236);
        destinationFileName = System.currentTimeMillis() + ".png";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any crop error is logged before the result code is checked, so it is recorded even when
        // cropping was cancelled or failed.
        final Throwable cropError = data != null ? UCrop.getError(data) : null;
        if (cropError != null) {
            LogUtils.e("UCropError", "UCropError:" + cropError.getMessage());
        }
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 236:
                // Each selected image is sent to the cropper separately; anything that is not an
                // image only shows a toast.
                List<LocalFile> selectList = MultiMediaSetting.obtainLocalFileResult(data);
                for (LocalFile localFile : selectList) {
                    String path;
                    // 图片地址
                    path = localFile.getPath();
                    if (localFile.isImage()) {
                        startCrop(Uri.fromFile(new File(path)));
                    } else {
                        TubeToast.show(getString(R.string.toast_cannot_retrieve_selected_image));
                    }
                }
                break;
            case UCrop.REQUEST_CROP:
                final Uri resultUri = UCrop.getOutput(data);
                if (resultUri != null) {
                    // 这里可以使用 bitmap 对图片进行处理
                    bitmap = BitmapFactory.decodeFile(resultUri.getPath());
                    binding.ivHomework.setImageURI(resultUri);
                    // Correction starts here directly, without the server query that initData
                    // makes first.
                    HomeworkCorrection();
                } else {
                    TubeToast.show(getString(R.string.toast_cannot_retrieve_selected_image));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Crops into a new timestamp-named PNG in the cache directory, so earlier crops are never
     * overwritten.
     */
    private void startCrop(Uri uri) {
        LogUtils.i("icon", "uri:" + uri);
        // Caps the cropped output at 3000 pixels on each side.
        int cropRectWidth = 3000;
        int cropRectHeight = 3000;
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), System.currentTimeMillis() + ".png")));
        final UCrop.Options options = new UCrop.Options();
        // 裁剪结果的最大尺寸
        uCrop.withMaxResultSize(cropRectWidth, cropRectHeight);

        // 压缩格式和质量（裁剪图片类型）
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        // 0 - 100 数值越大，质量越高
        options.setCompressionQuality(100);
        // 显示底部工具栏
        options.setHideBottomControls(false);
        // 设置自由裁剪
        options.setFreeStyleCropEnabled(true);
        uCrop.withOptions(options);
        uCrop.start(this);
    }
}

/*
 * Lets the user pick, crop and show card images for one of three layouts chosen by the "type"
 * extra, then sends them to PrintA4Activity for printing. Tapping an image slot stores its view id
 * in selectResId, asks for read-image permission and opens the gallery for exactly one image.
 * onActivityResult sends that image to UCrop, and when the crop comes back ShowImage draws it into
 * the slot matching selectResId and keeps its path as the view's tag. The print button runs
 * mergeImage, which collects those tags for the current layout, merges two into one A4 image or
 * passes a single one on.
 */
package com.telrovex.app.module.a4print.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.hjq.permissions.OnPermissionCallback;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.telrovex.app.R;
import com.telrovex.app.base.activity.VBBaseActivity;
import com.telrovex.app.databinding.ActivityCertificatePrintingBinding;
import com.telrovex.app.module.a4print.utils.GlideEngine;
import com.telrovex.app.module.a4print.utils.ImageCompressEngine;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.permission.PermissionUtils;
import com.telrovex.app.uitls.BitmapUtils;
import com.telrovex.sdk.utils.LogUtils;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CertificateActivity extends VBBaseActivity<ActivityCertificatePrintingBinding> {

    /**
     * 0 shows the ID card slots, 1 the bank card slots and 2 the business license slot; any other
     * value shows no slots, so mergeImage collects nothing and only shows the upload hint.
     */
    private int printType;
    /**
     * View id of the last tapped slot, kept across the permission, gallery and crop screens
     * because their results carry no reference to the slot; it is 0 until a slot is tapped.
     */
    private int selectResId;

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.includeTitle.tvImageSave.setVisibility(View.GONE);
        // A missing extra gives 0, so the ID card layout.
        this.printType = getIntent().getIntExtra("type", 0);
        switch (printType){
            case 0: {
                binding.includeTitle.tvBreakTitle.setText(R.string.id_card);
                binding.llIdCard.setVisibility(View.VISIBLE);
                break;
            }
            case 1: {
                binding.includeTitle.tvBreakTitle.setText(R.string.bank_card);
                binding.llBankCard.setVisibility(View.VISIBLE);
                break;
            }
            case 2: {
                binding.includeTitle.tvBreakTitle.setText(R.string.business_license);
                binding.llBusinessLicense.setVisibility(View.VISIBLE);
                break;
            }
        }

    }

    @Override
    protected void initListener() {
        // 设置按钮的点击监听器
        setOnClickListener(binding.idFrontIdImg, binding.idVersoIdImg, binding.BankCardFront, binding.BankCardVerso, binding.BusinessLicense, binding.includeTitle.ivBack, binding.includeTitle.topivPrint);
    }

    @Override
    protected void initData() {

    }


    /**
     * Back closes the screen, print builds the output, and any of the five slot views starts the
     * pick-and-crop chain.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.topiv_print:
                mergeImage();
                break;
            case R.id.idFrontIdImg:
            case R.id.idVersoIdImg:
            case R.id.BankCardFront:
            case R.id.BankCardVerso:
            case R.id.BusinessLicense:
                // Must be set before the asynchronous chain starts, since ShowImage reads it only
                // when the crop result arrives.
                this.selectResId = viewId;
                PermissionUtils.requestReadImagePermission(this, new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // The gallery opens only when every requested permission was granted; a
                        // partial grant does nothing.
                        if (all) {
                            // Max and min of 1 limit the pick to one image even in MULTIPLE mode;
                            // the result returns to onActivityResult under CHOOSE_REQUEST.
                            PictureSelector.create(CertificateActivity.this)
                                    .openGallery(SelectMimeType.ofImage())
                                    .setMaxSelectNum(1)
                                    .setMinSelectNum(1)
                                    .setImageSpanCount(4)
                                    .setCompressEngine(new ImageCompressEngine()) // 设置压缩引擎
                                    .setImageEngine(GlideEngine.createGlideEngine()) // 设置图片加载引擎
                                    .isDisplayCamera(true)
                                    .setSelectionMode(SelectModeConfig.MULTIPLE)
                                    .forResult(PictureConfig.CHOOSE_REQUEST); // 使用 startActivityForResult

                        }
                    }
                });
                break;
        }
    }

    private void mergeImage() {
        List<String> valueList = new ArrayList<>();

        // The back side is added before the front, so the merge receives the back first; slots
        // never filled have a null tag and are skipped.
        switch (printType){
            case 0:
                addPathIfNotEmpty(valueList, (String) binding.idVersoIdImgImg.getTag());
                addPathIfNotEmpty(valueList, (String) binding.idFrontIdImgImg.getTag());
                break;
            case 1:
                addPathIfNotEmpty(valueList, (String) binding.BankCardVersoImg.getTag());
                addPathIfNotEmpty(valueList, (String) binding.BankCardFrontImg.getTag());
                break;
            case 2:
                addPathIfNotEmpty(valueList, (String) binding.BusinessLicenseImg.getTag());
                break;
        }

        // Empty when no slot of the current layout holds an image, or when printType matches no
        // case.
        if (valueList.isEmpty()) {
            // UI提示
            TubeToast.show(getString(R.string.upload_an_image_to_printing));
            return;
        }

        // 创建Intent并传递路径列表
        Intent intent = new Intent(CertificateActivity.this, PrintA4Activity.class);

        // 如果收集到两张图片，合并为一张
        if (valueList.size() == 2) {
            // Only reached when both sides are filled; a blank or null result keeps the user on
            // this screen after the toast.
            String mergedImagePath = BitmapUtils.mergeTwoImagesToA4(valueList, this);
            if (!TextUtils.isEmpty(mergedImagePath)){
                intent.putStringArrayListExtra("image_paths", new ArrayList<String>() {{add(mergedImagePath);}});
            } else {
                TubeToast.show("图片合并失败");
                return;
            }
        } else {
            // One path, from the license or from a card with one side filled, is passed as is; the
            // cast holds because valueList was built as an ArrayList.
            intent.putStringArrayListExtra("image_paths", (ArrayList<String>) valueList);
        }
        // 传递一个额外的参数，标识模块类型
        intent.putExtra("module_type", 1);

        startActivity(intent);

    }

    // 辅助方法，检查路径是否为空，如果不为空，则添加到列表中
    private void addPathIfNotEmpty(List<String> list, String path) {
        // TextUtils.isEmpty treats both null and "" as empty.
        if (!TextUtils.isEmpty(path)) {
            list.add(path);
        }
    }


    @Override
    protected ActivityCertificatePrintingBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityCertificatePrintingBinding.inflate(inflater);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers or crops leave the slots unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 处理从相册选择的结果
                List<LocalMedia> result = PictureSelector.obtainSelectorList(data);
                if (result != null && !result.isEmpty()) {
                    // 提取路径列表，考虑优先级
                    List<String> imagePaths = new ArrayList<>();
                    for (LocalMedia media : result) {
                        String path;
                        if (media.isCompressed()) {
                            path = media.getCompressPath();
                        } else if (media.isCut()) {
                            path = media.getCutPath();
                        } else {
                            path = media.getPath();
                        }
                        imagePaths.add(path);
                    }
                    // Cropping starts from the first item's real file path, not from the
                    // compressed or cut path chosen above.
                    startCrop(Uri.fromFile(new File(result.get(0).getRealPath())));

                }
            } else if (requestCode == UCrop.REQUEST_CROP) {
                // The cropped file's path becomes the slot's tag and so the file later printed.
                ShowImage(UCrop.getOutput(data).getPath());
            }
        }
    }

    private void ShowImage(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        // 图片超过10MB时缩小尺寸
        if (BitmapUtils.getBitmapSize(bitmap) / 1024 > 10240) {
            Bitmap qualityBitmap1 = BitmapUtils.scaleBitmap(bitmap, bitmap.getWidth() / 8, bitmap.getHeight() / 8);
            bitmap = qualityBitmap1;
        }

        // A selectResId that matches no slot, such as 0, leaves the bitmap undisplayed and no tag
        // set.
        ImageView targetImageView = null;
        switch (selectResId) {
            case R.id.BusinessLicense:
                targetImageView = binding.BusinessLicenseImg;
                break;
            case R.id.idVersoIdImg:
                targetImageView = binding.idVersoIdImgImg;
                break;
            case R.id.idFrontIdImg:
                targetImageView = binding.idFrontIdImgImg;
                break;
            case R.id.BankCardFront:
                targetImageView = binding.BankCardFrontImg;
                break;
            case R.id.BankCardVerso:
                targetImageView = binding.BankCardVersoImg;
                break;
        }
        if (targetImageView != null) {
            targetImageView.setImageBitmap(bitmap);
            // mergeImage reads this tag, so a slot counts as filled only once an image is shown
            // here.
            targetImageView.setTag(path); // 保存路径
        }

    }

    /**
     * Launches the UCrop screen, whose result returns to onActivityResult under
     * UCrop.REQUEST_CROP.
     */
    private void startCrop(Uri uri) {
        LogUtils.i("icon","uri:"+uri);
        // 创建裁剪的目标Uri
        Uri destinationUri = Uri.fromFile(new File(getCacheDir(), System.currentTimeMillis() + ".png"));

        // 配置UCrop
        UCrop uCrop = UCrop.of(uri, destinationUri);

        // 设置UCrop Options
        UCrop.Options options = new UCrop.Options();

        // Caps the cropped output at 3000 pixels per side.
        uCrop.withMaxResultSize(3000, 3000);  // 设置最大输出尺寸
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setCompressionQuality(20);
        options.setHideBottomControls(false);  // 确保底部控制显示
        // Lets the crop frame take any aspect ratio.
        options.setFreeStyleCropEnabled(true);  // 允许自由裁剪
        uCrop.withOptions(options);

        // 启动裁剪Activity
        uCrop.start(this);
    }

}

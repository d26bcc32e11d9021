/*
 * Lets the user pick a scanning or invoice-print mode and sends each entry point on to another
 * screen. The certificate tiles open CertificateActivity with a type code, and the PDF tile opens
 * DocumentPrintActivity on a preset tab. The camera and album tiles lead through a crop step to
 * A4PrintLabelEditActivity. The camera path stores a timestamped file name in destinationFileName
 * before launching, and onActivityResult later reuses that name to find the photo and to name the
 * uCrop output, so that order must hold. Album picks are cropped with CropImage instead, and both
 * croppers end by passing a one-element image_paths list with module_type 1 to the editor.
 */
package com.telrovex.app.module.a4print.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.hjq.permissions.OnPermissionCallback;
import com.telrovex.app.R;
import com.telrovex.app.base.activity.VBBaseActivity;
import com.telrovex.app.databinding.ActivityDocumentScanningBinding;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.permission.PermissionUtils;
import com.telrovex.app.uitls.TakePhotoUtil;
import com.telrovex.sdk.utils.LogUtils;
import com.theartofdev.edmodo.cropper.CropImage;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DocumentScanningActivity extends VBBaseActivity<ActivityDocumentScanningBinding> {

    /**
     * Type codes sent as the "type" extra to CertificateActivity, one per certificate tile.
     */
    private static final int ID_CARD = 0;
    private static final int BANK_CARD = 1;
    private static final int BUSINESS_LICENSE = 2;
    /**
     * Timestamped PNG name, set when camera or album permission is granted; onActivityResult and
     * startCrop read it again to locate the camera photo and to name the crop output.
     */
    private String destinationFileName;

    @Override
    protected ActivityDocumentScanningBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityDocumentScanningBinding.inflate(inflater);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing extra defaults to 0, so the scanning layout shows; values other than 0 and 1
        // leave both sections at their layout-default visibility and the title unset.
        int print_type = getIntent().getIntExtra("print_type", 0);
        binding.includeBreakTitle.tvBreakTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        if (print_type == 0) {
            binding.includeBreakTitle.tvBreakTitle.setText(R.string.document_scanning);
            binding.llDocumentScanning.setVisibility(View.VISIBLE);
        } else if (print_type == 1) {
            binding.includeBreakTitle.tvBreakTitle.setText(R.string.invoice_print);
            binding.llInvoicePrint.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        binding.includeBreakTitle.ivBack.setOnClickListener(v -> finish());
        binding.llIdCard.setOnClickListener(v -> {
            Intent intent = new Intent(this, CertificateActivity.class);
            intent.putExtra("type", ID_CARD);
            startActivity(intent);
        });
        binding.llBankCard.setOnClickListener(v -> {
            Intent intent = new Intent(this, CertificateActivity.class);
            intent.putExtra("type", BANK_CARD);
            startActivity(intent);
        });
        binding.llBusinessLicense.setOnClickListener(v -> {
            Intent intent = new Intent(this, CertificateActivity.class);
            intent.putExtra("type", BUSINESS_LICENSE);
            startActivity(intent);
        });
        binding.llTakePictures.setOnClickListener(v -> {
            PermissionUtils.requestCameraPermission(getActivity(), new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean allGranted) {
                    if (allGranted) {
                        // The name is fixed before the camera starts so the REQUEST_CAMERA branch
                        // can rebuild the same path from the cache directory.
                        destinationFileName = System.currentTimeMillis() + ".png";
                        TakePhotoUtil.startCamera(DocumentScanningActivity.this, destinationFileName);
                    }
                }
            });
        });
        binding.llAlbum.setOnClickListener(v -> {
            PermissionUtils.requestReadImagePermission(getActivity(), new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean allGranted) {
                    if (allGranted) {
                        destinationFileName = System.currentTimeMillis() + ".png";
                        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
                        photoPickerIntent.setType("image/*");
                        // 1003 is this screen's own request code for the gallery pick, matched by
                        // the case 1003 branch in onActivityResult.
                        startActivityForResult(photoPickerIntent, 1003);
                    }
                }
            });
        });
        binding.llPDF.setOnClickListener(v -> {
            Intent intent = new Intent(this, DocumentPrintActivity.class);
            // Index 2 selects the third tab of DocumentPrintActivity.
            intent.putExtra("default_tab_index", 2);
            startActivity(intent);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored entirely; the editor intent is only built and used when a
        // step reports RESULT_OK.
        if (resultCode == RESULT_OK) {
            Intent intent = new Intent(this, A4PrintLabelEditActivity.class);
            intent.putExtra("module_type", 1);
            switch (requestCode) {
                case UCrop.REQUEST_CROP: // 裁剪后得到的图
                    // uCrop output URI; it points at the cache file named in startCrop, so getPath
                    // gives a plain file path for the editor.
                    final Uri resultUri = UCrop.getOutput(data);
                    if (resultUri != null) {
                        intent.putStringArrayListExtra("image_paths", new ArrayList<String>() {{
                            add(resultUri.getPath());
                        }});
                        startActivity(intent);
                    } else {
                        TubeToast.show(getString(R.string.toast_cannot_retrieve_selected_image));
                    }
                    break;
                case TakePhotoUtil.REQUEST_CAMERA: // 截取图片
                    // Rebuilds the camera file path from the cache directory and the name saved
                    // just before the camera was launched.
                    File cacheDir = new File(TakePhotoUtil.getCacheDirectory(this, null) + "/" + destinationFileName);
                    // FileProvider turns the file into a content URI under the app's declared
                    // authority, which uCrop then reads from.
                    Uri photoURI = FileProvider.getUriForFile(this, "com.telrovex.app.fileprovider", cacheDir);
                    if (photoURI != null) {
                        startCrop(photoURI);
                    } else {
                        TubeToast.show(getString(R.string.toast_cannot_retrieve_selected_image));
                    }
                    break;
                case 1003:
                    Uri selectedImage = data.getData();
                    if (!TextUtils.isEmpty("" + selectedImage)) {
                        // Gallery picks are cropped with CropImage, whose result comes back under
                        // CROP_IMAGE_ACTIVITY_REQUEST_CODE below.
                        CropImage.activity(selectedImage).start(this);
                    }
                    break;
                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                    // The CropImage result carries the URI of the cropped file; its path is handed
                    // to the editor in the same one-element list shape as the uCrop branch.
                    CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    Uri imgUri = result.getUri();
                    LogUtils.i("img", "******get out cut imgUri:" + imgUri);
                    if (!TextUtils.isEmpty("" + imgUri)) {
                        intent.putStringArrayListExtra("image_paths", new ArrayList<String>() {{
                            add(imgUri.getPath());
                        }});
                        startActivity(intent);
                    } else {
                        TubeToast.show(getString(R.string.toast_cannot_retrieve_selected_image));
                    }
                    break;
            }
        }
    }

    /**
     * Starts uCrop on the camera photo and writes the result into the app cache under
     * destinationFileName, so the output replaces nothing outside the cache. The result is capped
     * at 500x500 pixels, saved as PNG, and the crop frame can be resized freely. It returns under
     * UCrop.REQUEST_CROP.
     */
    private void startCrop(Uri uri) {
        LogUtils.i("icon", "uri:" + uri);
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));
        UCrop.Options options = new UCrop.Options();
        uCrop.withMaxResultSize(500, 500);
        //设置压缩格式
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        //设置压缩后的图片精度
        options.setCompressionQuality(20);
        //是否隐藏底部容器，默认显示
        options.setHideBottomControls(false);
        //设置自由裁剪
        options.setFreeStyleCropEnabled(true);
        // The options only take effect once they are attached here, before start is called.
        uCrop.withOptions(options);
        uCrop.start(this);
    }

}

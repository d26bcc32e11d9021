/*
 * Displays one image passed in as a URI string, runs a fixed filter plus a brightness/contrast
 * adjustment on it, and writes each result to one cache PNG whose URI replaces imageUriStr. The
 * seek bar re-runs the adjustment from the filtered base bitmap and saves on release. imageUriStr
 * is state shared across the screen: the doodle and add-to-book screens receive it, and the
 * abandon dialog deletes the file it points to. The back button opens a one-image picker; the
 * chosen file is cropped with UCrop and reloaded through showBitmap. onActivityResult links these
 * screens through their request codes.
 */
package com.telrovex.app.module.a4print.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import cn.forward.androids.utils.ImageUtils;

import com.telrovex.app.R;
import com.telrovex.app.base.PrintApplication;
import com.telrovex.app.base.activity.VBBaseActivity;
import com.telrovex.app.databinding.ActivityWrongQuestionEditBinding;
import com.telrovex.app.dialog.ShowConfirmDialog;
import com.telrovex.app.module.a4print.utils.FilterUtils;
import com.telrovex.app.module.a4print.utils.ImageSelectUtils;
import com.telrovex.app.module.a4print.view.TextThumbDrawable;
import com.telrovex.app.module.tubeprinter.utils.FileUtils;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.Glide4Engine;
import com.telrovex.app.uitls.NetUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.sdk.utils.LogUtils;
import com.yalantis.ucrop.UCrop;
import com.zhongjh.albumcamerarecorder.settings.AlbumSetting;
import com.zhongjh.albumcamerarecorder.settings.CameraSetting;
import com.zhongjh.albumcamerarecorder.settings.GlobalSetting;
import com.zhongjh.albumcamerarecorder.settings.MultiMediaSetting;
import com.zhongjh.common.entity.LocalFile;
import com.zhongjh.common.entity.SaveStrategy;
import com.zhongjh.common.enums.MimeType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * 编辑错题界面
 */
public class WrongQuestionEditActivity extends VBBaseActivity<ActivityWrongQuestionEditBinding> {
    /**
     * Request codes that onActivityResult matches to the doodle and add-to-book screens; the
     * picker uses 236 and the crop screen uses UCrop.REQUEST_CROP, so these values must stay
     * distinct from both.
     */
    private static final int REQ_CODE_DOODLE = 101;
    private static final int REQ_CODE_ADD_ERROR_BOOK = 102;

    /**
     * Base image for the slider: the filtered load result, or the doodle result, never an already
     * adjusted copy.
     */
    private Bitmap bitmap;

    private TextThumbDrawable thumbDrawable;


    /**
     * Starts as the caller's URI; after each successful saveBitmapPath it points to the cache PNG
     * instead.
     */
    String imageUriStr;//打开的图片imageUri

    GlobalSetting mGlobalSetting;
    /**
     * Name of the crop output file in the cache dir; set by openMain, which must run before
     * startCrop.
     */
    private String destinationFileName;

    /**
     * Zero means no book is known yet; set from the add-to-book screen's result.
     */
    private int errorBookId;

    @Override
    protected ActivityWrongQuestionEditBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityWrongQuestionEditBinding.inflate(inflater);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Back does not finish this screen; it opens the picker, and a picked image replaces the
        // one shown here.
        binding.ivBack.setOnClickListener(v -> {
            openMain();
        });
        binding.ivBreakRight.setOnClickListener(v -> {
            new ShowConfirmDialog(getActivity(), "", "", getString(R.string.are_you_sure_abandon), new ShowConfirmDialog.OnClickListener() {
                @Override
                public void onClickListener() {
                    // By now imageUriStr usually holds the file URI of the cache PNG, so that file
                    // is what gets deleted.
                    Uri uri=Uri.parse(imageUriStr);
                    FileUtils.deleteFile(new File(uri.getPath()).getAbsolutePath());
                    finish();
                }
            });
        });
        // 取 SeekBar 视图
        SeekBar seekbar = binding.seekBar;
        // 创建自定义 Thumb（按钮），替换原 Thumb
        thumbDrawable = new TextThumbDrawable(this);
        // The thumb text starts at 35, the same level showBitmap applies when the image loads.
        seekbar.setThumb(thumbDrawable);

        // 默认进度
        int defaultProgress = 35;
        // 更新默认进度显示
        thumbDrawable.setProgress(defaultProgress);

        // 监听 SeekBar 进度变化，及时更新 Thumb 文本
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                thumbDrawable.setProgress(progress);

                // bitmap stays null until an image has been decoded, so slider moves before that
                // only update the thumb.
                if (bitmap!=null){
                    // Each move adjusts from the base bitmap, not from the last shown result, so
                    // levels do not stack: going from 35 to 60 gives level 60 on the filtered
                    // image, not 35 plus 60.
                    Bitmap resultBitmap = ImageSelectUtils.applyAdjust(WrongQuestionEditActivity.this, bitmap, progress);
                    binding.imageView.setImageBitmap(resultBitmap);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (bitmap == null) {
                    return;
                }
                // The adjustment is redone at release and written to disk, so only the final level
                // is saved rather than every drag step.
                int progress = seekBar.getProgress();
                Bitmap resultBitmap = ImageSelectUtils.applyAdjust(WrongQuestionEditActivity.this, bitmap, progress);
                // 保存处理后的位图用于后续处理
                saveBitmapPath(resultBitmap);

            }
        });
    }

    @Override
    protected void initListener() {
        //打开画板
        binding.btEraser.setOnClickListener(v -> {
            Intent intent=new Intent(this,DoodleViewActivity.class);
            // The other screen gets the current imageUriStr, which after any save is the cache
            // PNG, not the caller's original URI.
            intent.putExtra("image_uri",imageUriStr);
            //指明跳转后，系统回到哪一个页面
            startActivityForResult(intent,REQ_CODE_DOODLE);
        });

        //图片调整
        binding.btImageAdjust.setOnClickListener(v -> {
            // An INVISIBLE state matches neither branch, so the panel then stays as it is.
            if(binding.llseekBar.getVisibility()==View.VISIBLE){
                binding.llseekBar.setVisibility(View.GONE);
            }else if(binding.llseekBar.getVisibility()==View.GONE){
                binding.llseekBar.setVisibility(View.VISIBLE);
            }
        });

        binding.btAddErrorBook.setOnClickListener(v -> {
            if (NetUtils.isNetworkConnected(getActivity()) && TextUtils.isEmpty(SharePreUtil.getSessionId())) {
                TubeToast.show(getString(R.string.not_login_or_network));
                return;
            }
            Intent intent=new Intent(this,AddWrongQuestionActivity.class);
            intent.putExtra("image_uri",imageUriStr);
            // The id extra is sent only once a book is known, so the other screen can tell a first
            // add from a later one.
            if (errorBookId!=0){
                intent.putExtra("error_book_id",errorBookId);
            }
            startActivityForResult(intent,REQ_CODE_ADD_ERROR_BOOK);
        });





    }

    @Override
    protected void initData() {
        Intent intent=getIntent();
        imageUriStr=intent.getStringExtra("image_uri");

        Uri imageUri = Uri.parse(imageUriStr);
        showBitmap(imageUri);
    }

    private void showBitmap(Uri imageUri){
        InputStream inputStream = null;
        try {
            // If opening throws, bitmap keeps its earlier value and the steps below still run on
            // it; decodeStream returns null for data it cannot decode, which skips them.
            inputStream = getContentResolver().openInputStream(imageUri);
            bitmap = BitmapFactory.decodeStream(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (bitmap != null) {
            // 应用第一个滤镜
            GPUImageFilter gpuImageFilter = FilterUtils.getFilterByType(this, 1);
            Bitmap filteredBitmap = FilterUtils.applyFilter(this,bitmap,gpuImageFilter);
            // 使用 ImageSelectUtils 应用亮度和对比度效果
            bitmap = filteredBitmap;
            Bitmap adjustedBitmap = ImageSelectUtils.applyAdjust(this, filteredBitmap, 35);

            // 设置处理后的位图到 ImageView
            binding.imageView.setImageBitmap(adjustedBitmap);

            // 保存处理后的位图用于后续处理
            saveBitmapPath(adjustedBitmap);

        }
    }

    private void saveBitmapPath(Bitmap bitmap){
        // The name is fixed, so every save overwrites the previous file and only the latest result
        // is kept.
        File pictureFile = new File(PrintApplication.getInstance().getCacheDir(), "error_book_img.png");
        try (FileOutputStream fos = new FileOutputStream(pictureFile)) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            // imageUriStr changes only if compressing and writing succeed; on an IOException it
            // keeps its old value.
            imageUriStr =Uri.fromFile(pictureFile).toString();
        } catch (IOException  e) {
            LogUtils.e(e);
        }
    }



    private void openMain() {
        CameraSetting cameraSetting = new CameraSetting();
        cameraSetting.mimeTypeSet(MimeType.ofImage());
        // 相册
        AlbumSetting albumSetting = new AlbumSetting(false)
                .mimeTypeSet(MimeType.ofImage())
                .countable(true)
                .originalEnable(true)
                .maxOriginalSize(10);

        mGlobalSetting = MultiMediaSetting.from(this)
                .choose(MimeType.ofImage());
        mGlobalSetting.cameraSetting(cameraSetting);
        mGlobalSetting.albumSetting(albumSetting);
        //强制配置
        SaveStrategy originalSaveStrategy = new SaveStrategy(true, "com.telrovex.app.fileprovider", "aabb");
        mGlobalSetting.allStrategy(originalSaveStrategy);//全部策略一样的配置
        mGlobalSetting.imageEngine(new Glide4Engine());//图片引擎
        mGlobalSetting.maxSelectablePerMediaType(null, 1, 0, 0, 0, 0, 0);//null代表所有类型加起来最大数量
        mGlobalSetting.defaultPosition(1);//预览时候默认在相机还是图库
        mGlobalSetting.isImageEdit(false);//是否有编辑功能
        mGlobalSetting.isAddAlbum(false, false, false);//是否展示专辑
        // Request code 236 is matched in onActivityResult; the file name set next is
        // timestamp-based, so each pick crops to a new file.
        mGlobalSetting.forResult(236);
        // 裁切输出文件名
        destinationFileName = System.currentTimeMillis() + ".png";

    }

    /**
     * 跳转到裁切页面
     */
    private void startCrop(Uri uri) {
        LogUtils.i("icon", "uri:" + uri);
        // UCrop reads the picked file and writes the cropped PNG to the cache dir under the name
        // chosen in openMain.
        UCrop.of(uri, Uri.fromFile(new File(getCacheDir(),
                        destinationFileName)))
                .withOptions(getOptions())
                .withMaxResultSize(3000, 3000)//设置裁切后的大小
                .start(this);
    }

    /**
     * 配置裁切页面
     */
    private UCrop.Options getOptions() {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        // Together with PNG format, output is lossless.
        options.setCompressionQuality(100);

        //隐藏底部容器，默认显示
        options.setHideBottomControls(false);

        // Freestyle crop lets the user drag the frame to any aspect ratio instead of a fixed one.
        options.setFreeStyleCropEnabled(true);//自由裁剪

        return options;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the shown image and imageUriStr stay
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 236:
                    // 添加成功返回事件，获取返回的本地文件
                    List<LocalFile> files = MultiMediaSetting.obtainLocalFileResult(data);
                    // The picker allows at most one image, so normally a single crop is started
                    // here.
                    for (LocalFile file : files) {
                        //检查是否是照片
                        if (file.isImage()) {
                            Uri inputUri = Uri.fromFile(new File(file.getPath()));
                            startCrop(inputUri);
                        } else {
                            TubeToast.show(getString(R.string.toast_cannot_retrieve_selected_image));
                        }

                    }
                    break;
                //图片裁切
                case UCrop.REQUEST_CROP:
                    Uri resultUri = UCrop.getOutput(data);
                    // The crop output goes through the full load path again: decoded, filtered,
                    // adjusted at 35, shown and saved.
                    showBitmap(resultUri);
                    break;
                case REQ_CODE_DOODLE:
                    if (data == null) return;

                    String path = data.getStringExtra("doodle_path");

                    if (TextUtils.isEmpty(path)) return;

                    // The bitmap is built from the file path the doodle screen returned; an empty
                    // path leaves the current image in place.
                    Context context = getApplicationContext(); // 确保使用的是 ApplicationContext
                    Bitmap editedBitmap = ImageUtils.createBitmapFromPath(path, context);

                    // 显示处理后的位图
                    binding.imageView.setImageBitmap(editedBitmap);
                    // The doodle result becomes the new slider base, but imageUriStr is left as it
                    // was until the next slider release saves it.
                    bitmap = editedBitmap;
                    break;
                case REQ_CODE_ADD_ERROR_BOOK:
                    // The returned id and URI are stored, so the next add-to-book call passes this
                    // id and that image.
                    errorBookId = data.getIntExtra("error_book_id",0);
                    imageUriStr=data.getStringExtra("image_uri");
                    break;
            }
        }

    }

}

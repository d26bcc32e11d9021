/*
 * Lets the user review a batch of images in a ViewPager2, edit each page (crop, rotate, mirror,
 * filter, brightness, contrast and saturation), then either save the batch as an A4 record or pass
 * it to the A4 print screen. Each page is an ImageItem with three bitmaps: originalBitmap is the
 * source, filteredBitmap is the source with the chosen filter applied, and bitmap is what is
 * shown, saved and printed. Slider and filter changes rebuild bitmap from filteredBitmap or
 * originalBitmap rather than from the previous result. initData sets up the adapter, loads the
 * record handed over through setLabelA4 and then the intent's "image_paths". The page-change
 * callback keeps selectedFilterIndex and the edit panels in step with the visible page. Saving
 * runs on a single-thread executor, and crop and picker results come back through
 * onActivityResult.
 */
package com.telrovex.app.module.a4print.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.activity.VBBaseActivity;
import com.telrovex.app.databinding.ActivityA4PrintBatchEditBinding;
import com.telrovex.app.dialog.ShowConfirmDialog;
import com.telrovex.app.module.a4print.adapter.A4PrintBatchEditAdapter;
import com.telrovex.app.module.a4print.adapter.ImageFilterAdapter;
import com.telrovex.app.module.a4print.bean.A4ImageEditInfo;
import com.telrovex.app.module.a4print.bean.AdjustType;
import com.telrovex.app.module.a4print.bean.FilterPreviewItem;
import com.telrovex.app.module.a4print.bean.ImageItem;
import com.telrovex.app.module.a4print.utils.FilterUtils;
import com.telrovex.app.module.a4print.utils.ImageSelectUtils;
import com.telrovex.app.module.a4print.view.TextThumbDrawable;
import com.telrovex.app.module.tubeprinter.database.bean.LabelA4Db;
import com.telrovex.app.module.tubeprinter.database.manager.LabelA4DbManager;
import com.telrovex.app.module.tubeprinter.database.manager.ObjectBox;
import com.telrovex.app.module.tubeprinter.utils.PutyBitmapUtils;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.TakePhotoUtil;
import com.telrovex.sdk.utils.LogUtils;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * A4批量打印编辑页面
 */
public class A4PrintBatchEditActivity extends VBBaseActivity<ActivityA4PrintBatchEditBinding> {
    /**
     * Items built from the intent's image paths.
     */
    private List<ImageItem> bitmaps;
    // 滤镜列：保存选中的滤镜index
    private int selectedFilterIndex = 0;


    /**
     * Holds the ImageItem list behind the pager. Handlers here find the item they edit through the
     * pager's current index, so that index and the adapter list must stay in step.
     */
    private A4PrintBatchEditAdapter batchEditAdapter;

    // 调节滑动条进度
    private TextThumbDrawable thumbDrawable;
    // 当前调节的类型
    private AdjustType currentType = AdjustType.BRIGHTNESS;
    // 模板类型
    private int moduleType;

    /**
     * Path passed by the caller. saveToDatabase deletes this file, together with the loaded
     * element files, before it writes new ones.
     */
    private String labelA4Path;
    private Gson gson = new Gson();
    /**
     * Static, so it is set before the activity starts and read once in initData. It keeps its
     * value for later instances until setLabelA4 replaces it.
     */
    private static LabelA4Db labelA4Db;

    // 从数据库加载的图片路径
    private ArrayList<String> labelA4ElementPaths = new ArrayList<>();
    // 数据保存执行器
    private final ExecutorService saveExecutor = Executors.newSingleThreadExecutor();

    /**
     * Must be called before this activity's initData runs for the record to be loaded. A null
     * value makes loadFromDatabase return at once.
     */
    public static void setLabelA4(LabelA4Db labelA4) {
        labelA4Db = labelA4;
    }

    /**
     * Reads the intent extras and wires up the adjust slider. The pager adapter is created later
     * in initData, so the slider listener only uses it once the user moves the slider.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // 获取传递的模板类型
        moduleType = getIntent().getIntExtra("module_type", 2);

        // May be null for a new batch, and in that case saving deletes no earlier files.
        labelA4Path = getIntent().getStringExtra("labelA4Path");
        binding.includeTitle.tvBreakTitle.setText(R.string.image_bulk_print);

        // The thumb is a TextThumbDrawable that draws the current progress value, and the listener
        // below keeps it updated.
        SeekBar seekBar = binding.includeAttr.llAdjust.seekBar;
        thumbDrawable = new TextThumbDrawable(this);
        seekBar.setThumb(thumbDrawable);

        // 默认显示亮度按钮选中
        binding.includeAttr.llAdjust.ivBrightness.setSelected(true);
        // Brightness starts as the active adjust type, which matches the initial value of
        // currentType.
        binding.includeAttr.llAdjust.tvBrightness.setSelected(true);

        // fromUser is not checked, so the programmatic setProgress in onAdjustTypeChanged also
        // runs this path. In that case currentType has already been switched, so the value is
        // written back into the field it was just read from.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                thumbDrawable.setProgress(progress);
                // The value is stored per image. Each page keeps its own three slider values, and
                // onAdjustTypeChanged restores them.
                int currentPage = binding.viewPager.getCurrentItem();
                ImageItem item = batchEditAdapter.getItem(currentPage);

                // 根据当前编辑类型将调节值保存到 ImageItem 对象中
                switch (currentType) {
                    // Only the field for the active adjust type changes. The other two keep their
                    // stored values and are still passed to applyAdjust below.
                    case BRIGHTNESS:
                        item.brightnessValue = progress;
                        break;
                    case CONTRAST:
                        item.contrastValue = progress;
                        break;
                    case SATURATION:
                        item.saturationValue = progress;
                        break;
                }

                seekBar.setThumb(thumbDrawable);

                // ✅ 使用 filteredBitmap 或原图作为调节底图
                Bitmap baseBitmap = item.filteredBitmap != null ? item.filteredBitmap : item.originalBitmap;

                // 使用 ImageSelectUtils 进行调整
                item.bitmap = ImageSelectUtils.applyAdjust(
                        getActivity(),
                        baseBitmap,
                        item.brightnessValue,
                        item.contrastValue,
                        item.saturationValue
                );
                // Only the current page is rebound, so the other pages keep their bitmaps.
                batchEditAdapter.notifyItemChanged(currentPage);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    //设置监听事件
    @Override
    protected void initListener() {
        // Leaving needs confirmation, and unsaved edits are dropped with the activity.
        binding.includeTitle.ivBack.setOnClickListener(v -> {
            new ShowConfirmDialog(getActivity(), "", "", getString(R.string.are_you_sure_abandon), new ShowConfirmDialog.OnClickListener() {
                @Override
                public void onClickListener() {
                    finish();
                }
            });

        });
        // 保存图片
        binding.includeTitle.tvImageSave.setOnClickListener(view -> {

            // Counts stored records for this module type, save type 0 and the current language.
            // The check is strictly greater than 100, so a save is still allowed at a count of
            // exactly 100.
            long db_count = LabelA4DbManager.queryLabelCount(moduleType, 0, HttpUtil.getLanguage());
            if (db_count > 100) {
                TubeToast.show(getString(R.string.upper_limit));
                return;
            }
            // An empty list does nothing and shows no message.
            if (batchEditAdapter.getData().size() > 0) {
                // 显示加载弹窗
                showLoading();
                // The executor has a single thread, so repeated taps queue their saves one after
                // another instead of running them at the same time. The database and file work
                // stays off the UI thread.
                saveExecutor.execute(() -> {
                    try {
                        // 保存到数据库
                        saveToDatabase();
                        // 保存成功回调到主线程
                        runOnUiThread(() -> {
                            // Toasts and hiding the loader must run on the main thread, so both
                            // outcomes post back through runOnUiThread.
                            TubeToast.show(R.string.save_succ);
                            hideLoading();
                        });
                    } catch (Exception e) {
                        // Any exception from file writing, JSON conversion or the database put
                        // ends up here and shows the failure toast.
                        e.printStackTrace();
                        // 保存失败回调到主线程
                        runOnUiThread(() -> {
                            TubeToast.show(R.string.save_failed);
                            hideLoading();
                        });
                    }
                });
            }
        });
        // 跳转页面-打印
        binding.includeTitle.topivPrint.setOnClickListener(v -> {
            // Writes each page's current bitmap to the cache directory as preview_<index>.jpg at
            // JPEG quality 90. The names are fixed, so each print run overwrites the files from
            // the one before.
            ArrayList<String> savedImagePaths = new ArrayList<>();
            for (int i = 0; i < batchEditAdapter.getData().size(); i++) {
                Bitmap bitmap = batchEditAdapter.getItem(i).bitmap;
                // 保存到缓存目录
                File imageFile = new File(getCacheDir(), "preview_" + i + ".jpg");
                // try-with-resources closes the stream even if compress throws. A page that fails
                // is logged and left out, so the path list can be shorter than the page count.
                try (FileOutputStream out = new FileOutputStream(imageFile)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    out.flush();
                    savedImagePaths.add(imageFile.getAbsolutePath());
                } catch (IOException e) {
                    LogUtils.e(e);
                }
            }
            // 打印A4尺寸标签
            Intent intent = new Intent(this, PrintA4Activity.class);
            // The print screen receives file paths, not bitmaps, plus the module type.
            intent.putStringArrayListExtra("image_paths", savedImagePaths);
            intent.putExtra("module_type", moduleType);
            startActivity(intent);
        });
        // 添加图片
        binding.btAddImage.setOnClickListener(v -> {
            // Nine pages is the cap enforced for additions here.
            if (batchEditAdapter.getData().size() >= 9) {
                TubeToast.show(getString(R.string.up_to_9_sheets));
                return;
            }
            // The picker is only allowed to fill the remaining slots; for example, with 6 pages
            // the picker may return at most 3 images.
            int maxSelectNum = 9 - batchEditAdapter.getData().size();
            ImageSelectUtils.selectImage(getActivity(), maxSelectNum, 1, 2);

        });
        // 删除图片
        binding.btDeleteImage.setOnClickListener(v -> {
            // With more than one page, the current page is removed and the pager steps back one
            // page. ViewPager2 clamps the index, so deleting page 0 stays on the new page 0.
            if (batchEditAdapter.getData().size() > 1) {
                new ShowConfirmDialog(getActivity(), "", "", getString(R.string.delete_image_sure), new ShowConfirmDialog.OnClickListener() {
                    @Override
                    public void onClickListener() {
                        batchEditAdapter.getData().remove(binding.viewPager.getCurrentItem());
                        batchEditAdapter.notifyDataSetChanged();
                        // Both the step back and the indicator update read the pager's index after
                        // the data set has changed.
                        binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() - 1, true);
                        updateIndicator(binding.viewPager.getCurrentItem());
                    }
                });

            } else {
                // Deleting the last page empties the list and opens the picker with all nine slots
                // free.
                new ShowConfirmDialog(getActivity(), "", "", getString(R.string.the_last_one_delete), new ShowConfirmDialog.OnClickListener() {
                    @Override
                    public void onClickListener() {
                        batchEditAdapter.getData().remove(binding.viewPager.getCurrentItem());
                        batchEditAdapter.notifyDataSetChanged();
                        // 弹出图片选择框
                        ImageSelectUtils.selectImage(getActivity(), 9, 1, 2);
                    }
                });

            }

        });
        // 开始编辑按钮，显示编辑菜单
        binding.btImageEdit.setOnClickListener(v -> {
            // Switches from the image controls to the edit toolbar. Crop is shown and replace is
            // hidden in this mode.
            binding.includeAttr.llCommonElementAttr.setVisibility(View.VISIBLE);
            binding.includeAttr.btCrop.setVisibility(View.VISIBLE);
            binding.ivGroup.setVisibility(View.VISIBLE);
            binding.includeAttr.btReplaceImage.setVisibility(View.GONE);
            binding.llImage.setVisibility(View.GONE);
        });

        // ivGroup works as the way back out of edit mode, restoring the image controls.
        binding.ivGroup.setOnClickListener(v -> {
            binding.llImage.setVisibility(View.VISIBLE);
            binding.includeAttr.llCommonElementAttr.setVisibility(View.GONE);
            binding.ivGroup.setVisibility(View.GONE);
        });

        // 调节项界面的取消/确定按钮
        binding.includeAttr.ivLabelGroup.setOnClickListener(view -> {
            // Closes the open sub-panel (rotate, filter or adjust) and clears the highlight on the
            // toolbar buttons.
            binding.includeAttr.llElement.setVisibility(View.GONE);
            binding.includeAttr.ivLabelGroup.setVisibility(View.GONE);
            binding.ivGroup.setVisibility(View.VISIBLE);
            // 重置按钮选择状态
            resetButtonSelection();
        });

        // 裁切
        binding.includeAttr.btCrop.setOnClickListener(v -> {
            // Crop starts from the file at imagePath, not from the edited bitmap. onActivityResult
            // resets every edit once the cropped file comes back.
            Uri uri = Uri.fromFile(new File(batchEditAdapter.getItem(binding.viewPager.getCurrentItem()).imagePath));

            ImageSelectUtils.startCrop(getActivity(), uri);

        });

        // 旋转
        binding.includeAttr.btRotate.setOnClickListener(v -> {
            // 显示元素属性布局
            showElementAttributes();
            // 隐藏所有属性布局
            hideAllAttributes();
            // 显示旋转布局
            binding.includeAttr.llRotate.setVisibility(View.VISIBLE);
            // The order matters: hideAllAttributes also hides ivLabelGroup, so it is shown again
            // after the panel is chosen.
            binding.includeAttr.ivLabelGroup.setVisibility(View.VISIBLE);
            // 重置按钮选择状态
            resetButtonSelection();
            // 设置旋转按钮选中状态
            binding.includeAttr.btRotate.setSelected(true);
        });
        // 滤镜
        binding.includeAttr.btImageFilter.setOnClickListener(v -> {
            // 显示元素属性布局
            showElementAttributes();
            // 隐藏所有属性布局
            hideAllAttributes();
            // 显示滤镜布局
            binding.includeAttr.llFilter.setVisibility(View.VISIBLE);
            // Same show-then-reshow order as the rotate button.
            binding.includeAttr.ivLabelGroup.setVisibility(View.VISIBLE);
            // 重置按钮选择状态
            resetButtonSelection();
            // 设置滤镜按钮选中状态
            binding.includeAttr.btImageFilter.setSelected(true);

            // Rebuilds the previews on every open, so they reflect the current page's
            // originalBitmap.
            getFilterImageList();
        });
        // 调节
        binding.includeAttr.btImageAdjust.setOnClickListener(v -> {
            // 显示元素属性布局
            showElementAttributes();
            // 隐藏所有属性布局
            hideAllAttributes();
            // Sets the slider to the current page's stored value for the active type before the
            // panel is shown.
            onAdjustTypeChanged(currentType);
            // 显示调节布局
            binding.includeAttr.llAdjust.layoutAdjustPopup.setVisibility(View.VISIBLE);
            binding.includeAttr.ivLabelGroup.setVisibility(View.VISIBLE);
            // 重置按钮选择状态
            resetButtonSelection();
            // 设置调节按钮选中状态
            binding.includeAttr.btImageAdjust.setSelected(true);
        });

        // Sends these seven views to onClick, which tells them apart by view id.
        setOnClickListener(binding.includeAttr.ivAnticlockwise,
                binding.includeAttr.ivClockwise,
                binding.includeAttr.ivLeftRightMirror,
                binding.includeAttr.ivTopDownMirror,
                binding.includeAttr.llAdjust.ivBrightness,
                binding.includeAttr.llAdjust.ivContrast,
                binding.includeAttr.llAdjust.ivSaturation);
    }

    // 保存动作保存到数据库
    private void saveToDatabase() {

        // 删除之前保存的图片
        if (labelA4Path != null && labelA4ElementPaths.size() > 0) {
            // Runs on the executor thread. It removes the previous preview and element files
            // before new files are written, so the old and new copies do not pile up.
            PutyBitmapUtils.deleteImage(labelA4Path);
            for (String uri : labelA4ElementPaths) {
                PutyBitmapUtils.deleteImage(uri);
            }
        }

        // One A4ImageEditInfo per page, in pager order. This is the same list shape that
        // loadFromDatabase parses.
        ArrayList<A4ImageEditInfo> itemList = new ArrayList<>();

        // Each page's displayed bitmap is written to a new file. The record keeps that file path
        // plus the three slider values and the filter index.
        for (ImageItem imageItem : batchEditAdapter.getData()) {
            A4ImageEditInfo imageEditInfo = new A4ImageEditInfo();
            //保存图片为文件路径
            imageEditInfo.setImagePath(PutyBitmapUtils.saveBitmap(imageItem.bitmap, "A4PrintImage"));
            imageEditInfo.setBrightnessValue(imageItem.brightnessValue);
            imageEditInfo.setContrastValue(imageItem.contrastValue);
            imageEditInfo.setSaturationValue(imageItem.saturationValue);
            imageEditInfo.setFilterIndex(imageItem.filterIndex);
            itemList.add(imageEditInfo);
        }

        LabelA4Db labelDb = new LabelA4Db();
        // 210 by 297 are the A4 paper dimensions in millimetres, stored as strings.
        labelDb.setWidth("210.0");
        labelDb.setHeight("297.0");
        labelDb.setTemplateType(moduleType);
        labelDb.setPrintType(1);
        labelDb.setCurrentLanguage(HttpUtil.getLanguage());
        // The timestamp uses the device's default time zone and locale.
        labelDb.setDateTime(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        labelDb.setSaveType(0);
        // The whole page list is stored as one JSON string in the record's content field.
        String imageJson = gson.toJson(itemList);
        //设置内容
        labelDb.setContent(imageJson);
        // The first page is written a second time as a separate file, which serves as the record's
        // preview image.
        if (batchEditAdapter.getData().size() > 0) {
            // 保存首张图片作为预览图
            String previewImage = PutyBitmapUtils.saveBitmap(batchEditAdapter.getData().get(0).bitmap, "A4PrintImage");
            labelDb.setPreviewImage(previewImage);
        }

        // Stores the freshly built record through the ObjectBox box for LabelA4Db.
        ObjectBox.get().boxFor(LabelA4Db.class).put(labelDb);
    }

    // 数据库加载方法
    private void loadFromDatabase(LabelA4Db labelDb) {
        // With nothing stored, the method returns and initData falls back to the intent's image
        // paths.
        if (labelDb == null || TextUtils.isEmpty(labelDb.getContent())) {
            return;
        }

        Gson gson = new Gson();
        // The TypeToken keeps the generic List<A4ImageEditInfo> type, so Gson builds
        // A4ImageEditInfo objects instead of untyped maps.
        Type type = new TypeToken<List<A4ImageEditInfo>>() {
        }.getType();
        List<A4ImageEditInfo> loadedData = gson.fromJson(labelDb.getContent(), type);

        // Clears any pages already in the adapter before the stored ones are added.
        batchEditAdapter.getData().clear();

        for (A4ImageEditInfo info : loadedData) {
            // The path is recorded even when decoding fails, so the next save still deletes that
            // file. Pages whose file cannot be decoded are skipped.
            Bitmap originalBitmap = TakePhotoUtil.getBitmapFromSd(this, info.getImagePath());
            labelA4ElementPaths.add(info.getImagePath());
            if (originalBitmap != null) {
                // originalBitmap is set explicitly so later slider, filter and rotate edits have a
                // source to work from.
                ImageItem item = new ImageItem(originalBitmap, info.getImagePath());
                item.originalBitmap = originalBitmap; // 保存原图
                item.brightnessValue = info.getBrightnessValue();
                item.contrastValue = info.getContrastValue();
                item.saturationValue = info.getSaturationValue();
                item.filterIndex = info.getFilterIndex();
                // Rebuilds the display bitmap from the decoded file using the stored slider
                // values.
                Bitmap adjustedBitmap = ImageSelectUtils.applyAdjust(
                        getActivity(), originalBitmap, info.getBrightnessValue(),
                        info.getContrastValue(), info.getSaturationValue()
                );
                // 应用滤镜（如果有）
                if (info.getFilterIndex() > 0) {
                    // Filter index 0 is treated as no filter. A nonzero index is looked up in
                    // FilterUtils.getFilterList, so it must be below that list's size.
                    FilterUtils.FilterItem f = FilterUtils.getFilterList(getActivity()).get(info.getFilterIndex());
                    item.bitmap = FilterUtils.applyFilter(getActivity(), adjustedBitmap, f.filter);
                    // When several pages have filters, this ends up holding the last one loaded.
                    // The page-change callback sets it again from the visible page.
                    selectedFilterIndex = info.getFilterIndex(); // 保存滤镜索引
                }
                item.bitmap = adjustedBitmap; // 保存调节后的图片

                batchEditAdapter.addData(item);

            }
        }
        // One full refresh after all pages are added, then the first page is shown without
        // animation.
        batchEditAdapter.notifyDataSetChanged();
        if (batchEditAdapter.getItemCount() > 0) {
            binding.viewPager.setCurrentItem(0, false); // 显示第0项
            updateIndicator(0); // 同步更新分页器
        }
    }

    @Override
    protected void initData() {
        // A new, empty list, so the intent branch below always runs after the database load.
        bitmaps = new ArrayList<>();
        batchEditAdapter = new A4PrintBatchEditAdapter();
        binding.viewPager.setAdapter(batchEditAdapter);
        // Every page change rebinds per-page state and closes the edit panels, so a panel opened
        // for one image is not left showing for another.
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                updateIndicator(position);

                // 更新滤镜索引（记录当前图片的滤镜）
                ImageItem currentItem = batchEditAdapter.getItem(position);
                // Keeps the filter preview highlight matched to the filter stored on the newly
                // visible page.
                selectedFilterIndex = currentItem.filterIndex;

                // Returns to the image controls, the same state the ivGroup button produces.
                binding.llImage.setVisibility(View.VISIBLE);
                binding.includeAttr.llCommonElementAttr.setVisibility(View.GONE);
                binding.ivGroup.setVisibility(View.GONE);
                // 重置属性布局
                hideAllAttributes();
                // 重置按钮选择状态
                resetButtonSelection();
            }
        });

        // 从数据库加载数据
        loadFromDatabase(labelA4Db);

        // 从intent中获取图片数据（用于新创建的项目）
        if (bitmaps == null || bitmaps.isEmpty()) {
            // For each path in "image_paths", a page is built from the decoded bitmap and the
            // path. setNewData then gives this list to the adapter.
            ArrayList<String> imageUris = getIntent().getStringArrayListExtra("image_paths");
            if (imageUris != null && !imageUris.isEmpty()) {
                for (String uri : imageUris) {
                    Bitmap bitmap = TakePhotoUtil.getBitmapFromSd(this, uri);
                    bitmaps.add(new ImageItem(bitmap, uri));
                }
                batchEditAdapter.setNewData(bitmaps);
            }
        }
        // 初始化指示器显示第一页
        if (!bitmaps.isEmpty()) {
            // Shows "1/n" as soon as the intent pages are present.
            updateIndicator(0);
        }
    }

    // 滤镜预览适配器
    private ImageFilterAdapter imageFilterAdapter;

    // 获取滤镜列表
    private void getFilterImageList() {
        // Builds one preview per filter, each from the same scaled copy of the current page's
        // originalBitmap.
        List<FilterPreviewItem> previewList = new ArrayList<>();
        // The list position of each filter is the filter index stored on ImageItem and saved in
        // the record.
        List<FilterUtils.FilterItem> filterList = FilterUtils.getFilterList(getActivity());
        // 创建缩放后的原始图片用于预览，保持原图不变
        Bitmap originalBitmap = Bitmap.createScaledBitmap(
                batchEditAdapter.getItem(binding.viewPager.getCurrentItem()).originalBitmap, 200, 200, true);

        // The previews come from a 200 by 200 copy, so their cost does not depend on the size of
        // the source. The copy does not keep the source's aspect ratio.
        for (FilterUtils.FilterItem filterItem : filterList) {
            // 应用滤镜到缩放后的图片用于预览

            Bitmap previewBitmap = FilterUtils.applyFilter(getActivity(),
                    originalBitmap, filterItem.filter);
            previewList.add(new FilterPreviewItem(previewBitmap, filterItem.name));
        }
        // 2. 设置适配器
        imageFilterAdapter = new ImageFilterAdapter(R.layout.item_filter_preview, previewList);

        // 3. 设置RecyclerView

        binding.includeAttr.rvFilterPreview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // A new adapter is attached on each open, replacing the previous click listener and
        // previews.
        binding.includeAttr.rvFilterPreview.setAdapter(imageFilterAdapter);

        // 设置选中状态
        imageFilterAdapter.setSelectedPosition(selectedFilterIndex);
        // A tap applies the filter to the full-size originalBitmap rather than to the preview. The
        // stored slider values are then applied on top of the result.
        imageFilterAdapter.setOnItemClickListener((adapter, view, position) -> {

            imageFilterAdapter.setSelectedPosition(position);
            int currentPage = binding.viewPager.getCurrentItem();
            ImageItem item = batchEditAdapter.getItem(currentPage);

            // The position is stored on the item so a later page change can restore the highlight.
            item.filterIndex = position;
            selectedFilterIndex = position;

            imageFilterAdapter.notifyDataSetChanged();

            // The same list drives both the previews and this full-size filter, so the tapped
            // position matches the filter shown.
            GPUImageFilter filter = filterList.get(position).filter;
            Bitmap filteredBitmap = FilterUtils.applyFilter(getActivity(), item.originalBitmap, filter);
            item.filteredBitmap = filteredBitmap;

            // 如果没有调节参数，直接使用滤镜结果；否则叠加调节
            if (item.brightnessValue == 0 && item.contrastValue == 0 && item.saturationValue == 0) {
                // When all three slider values are 0, the filtered bitmap is used as is and the
                // applyAdjust call is skipped.
                item.bitmap = filteredBitmap;
            } else {
                item.bitmap = ImageSelectUtils.applyAdjust(
                        getActivity(), filteredBitmap,
                        item.brightnessValue, item.contrastValue, item.saturationValue
                );
            }

            // Rebinds only the edited page.
            batchEditAdapter.notifyItemChanged(currentPage);
        });
    }

    // 对显示图、原图和滤镜图应用同一变换
    private void applyMatrix(ImageItem item, Matrix matrix) {
        // The same matrix is applied to all three bitmaps, so a later filter or slider change
        // rebuilt from originalBitmap or filteredBitmap keeps the rotation or mirror. The last
        // argument enables bilinear filtering.
        item.bitmap = Bitmap.createBitmap(item.bitmap, 0, 0, item.bitmap.getWidth(), item.bitmap.getHeight(), matrix, true);
        // Either bitmap may be null, for example filteredBitmap before any filter has been picked,
        // so each is transformed only if it is present.
        if (item.originalBitmap != null) {
            item.originalBitmap = Bitmap.createBitmap(item.originalBitmap, 0, 0, item.originalBitmap.getWidth(), item.originalBitmap.getHeight(), matrix, true);
        }
        if (item.filteredBitmap != null) {
            item.filteredBitmap = Bitmap.createBitmap(item.filteredBitmap, 0, 0, item.filteredBitmap.getWidth(), item.filteredBitmap.getHeight(), matrix, true);
        }
    }

    // 更新分页器显示
    private void updateIndicator(int position) {
        // The position is zero-based, while the label is 1-based; for example, position 2 of 5
        // shows "3/5".
        int totalCount = batchEditAdapter.getItemCount();
        binding.tvPage.setText((position + 1) + "/" + totalCount);
    }

    @Override
    public void onClick(View view) {
        // Each case edits the visible page only.
        int currentPage = binding.viewPager.getCurrentItem();
        ImageItem item = batchEditAdapter.getItem(currentPage);
        switch (view.getId()) {
            // 逆时针旋转
            case R.id.ivAnticlockwise:
                // postRotate(-90) turns the image a quarter-turn counter-clockwise; a 400 by 300
                // bitmap becomes 300 by 400.
                Matrix matrixAnti = new Matrix();
                // 旋转-90度
                matrixAnti.postRotate(-90);
                // 更新当前图片Bitmap
                applyMatrix(item, matrixAnti);
                // 通知适配器
                batchEditAdapter.notifyItemChanged(currentPage);
                break;
            // 顺时针旋转
            case R.id.ivClockwise:
                Matrix matrixClock = new Matrix();
                // 旋转90度
                matrixClock.postRotate(90);
                // 更新当前图片Bitmap
                applyMatrix(item, matrixClock);
                // 通知适配器
                batchEditAdapter.notifyItemChanged(currentPage);
                break;
            // 左右镜像
            case R.id.ivLeftRightMirror:
                Matrix matrixLeftRight = new Matrix();
                // A scale of -1 on x maps x to -x, and translating by the width brings points back
                // into range; for example, with width 400, x = 100 goes to -100 and then to 300.
                matrixLeftRight.setScale(-1, 1);
                // 水平镜像后需要调整偏移
                matrixLeftRight.postTranslate(item.bitmap.getWidth(), 0);
                // 更新当前图片Bitmap
                applyMatrix(item, matrixLeftRight);
                // 通知适配器
                batchEditAdapter.notifyItemChanged(currentPage);
                break;
            // 上下镜像
            case R.id.ivTopDownMirror:
                Matrix matrixTopDown = new Matrix();
                // The same idea on the y axis: with height 300, y = 50 goes to -50 and then to
                // 250.
                matrixTopDown.setScale(1, -1);
                // 垂直镜像后需要调整偏移
                matrixTopDown.postTranslate(0, item.bitmap.getHeight());
                // 更新当前图片Bitmap
                applyMatrix(item, matrixTopDown);
                // 通知适配器
                batchEditAdapter.notifyItemChanged(currentPage);
                break;
            // 亮度调节
            case R.id.iv_brightness:
                // Each adjust-type button first moves the highlight, then loads that type's stored
                // value into the slider.
                highlightSelectedButton(binding.includeAttr.llAdjust.ivBrightness, binding.includeAttr.llAdjust.tvBrightness);
                onAdjustTypeChanged(AdjustType.BRIGHTNESS);
                break;
            // 对比度调节
            case R.id.iv_contrast:
                highlightSelectedButton(binding.includeAttr.llAdjust.ivContrast, binding.includeAttr.llAdjust.tvContrast);
                onAdjustTypeChanged(AdjustType.CONTRAST);
                break;
            // 饱和度调节
            case R.id.iv_saturation:
                highlightSelectedButton(binding.includeAttr.llAdjust.ivSaturation, binding.includeAttr.llAdjust.tvSaturation);
                onAdjustTypeChanged(AdjustType.SATURATION);
                break;
        }
    }

    /**
     * 设置选中按钮的样式
     */
    private void highlightSelectedButton(View selectedImage, TextView selectText) {
        // 重置所有按钮状态
        binding.includeAttr.llAdjust.ivBrightness.setSelected(false);
        // Clears all six adjust icons and labels so that exactly one pair ends up selected.
        binding.includeAttr.llAdjust.tvBrightness.setSelected(false);
        binding.includeAttr.llAdjust.ivContrast.setSelected(false);
        binding.includeAttr.llAdjust.tvContrast.setSelected(false);
        binding.includeAttr.llAdjust.ivSaturation.setSelected(false);
        binding.includeAttr.llAdjust.tvSaturation.setSelected(false);

        // 设置当前选中按钮状态
        selectedImage.setSelected(true);
        selectText.setSelected(true);
    }

    /**
     * 显示元素属性布局
     */
    private void showElementAttributes() {
        // Shows the sub-panel area with its close button and hides the ivGroup exit button while a
        // sub-panel is open.
        binding.includeAttr.llElement.setVisibility(View.VISIBLE);
        binding.includeAttr.ivLabelGroup.setVisibility(View.VISIBLE);
        binding.ivGroup.setVisibility(View.GONE);
    }

    /**
     * 隐藏所有属性布局
     */
    private void hideAllAttributes() {
        // Also hides ivLabelGroup, so callers that open a panel must show ivLabelGroup again
        // afterwards.
        binding.includeAttr.llRotate.setVisibility(View.GONE);
        binding.includeAttr.llAdjust.layoutAdjustPopup.setVisibility(View.GONE);
        binding.includeAttr.llFilter.setVisibility(View.GONE);
        binding.includeAttr.ivLabelGroup.setVisibility(View.GONE);
    }

    /**
     * 重置所有按钮的选中状态
     */
    private void resetButtonSelection() {
        // Clears only the three toolbar buttons. The adjust-type highlight inside the slider panel
        // is left as it is.
        binding.includeAttr.btRotate.setSelected(false);
        binding.includeAttr.btImageFilter.setSelected(false);
        binding.includeAttr.btImageAdjust.setSelected(false);
    }

    /**
     * 切换调节类型时调用此方法以更新滑动条
     */
    private void onAdjustTypeChanged(AdjustType newType) {
        // currentType is set before setProgress, so any listener call that setProgress triggers
        // writes into the new type's field.
        currentType = newType;
        int currentPage = binding.viewPager.getCurrentItem();
        ImageItem item = batchEditAdapter.getItem(currentPage);

        int savedValue = 0;
        switch (newType) {
            case BRIGHTNESS:
                savedValue = item.brightnessValue;
                break;
            case CONTRAST:
                savedValue = item.contrastValue;
                break;
            case SATURATION:
                savedValue = item.saturationValue;
                break;
        }
        // ProgressBar only notifies the listener when the value actually changes; for example,
        // moving from brightness 30 to contrast 0 triggers one recompute, while 0 to 0 triggers
        // none.
        binding.includeAttr.llAdjust.seekBar.setProgress(savedValue);
        thumbDrawable.setProgress(savedValue);

    }


    //接受回调裁剪图片并替换元素
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled. A cancelled crop or pick leaves the pages
        // unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // The cropped file replaces the page's source image. The old filter and slider values
            // are dropped and the page shows the crop unedited.
            if (requestCode == UCrop.REQUEST_CROP) {//裁剪图片回来重新设置元素图片
                Uri resultUri = UCrop.getOutput(data);

                if (resultUri != null) {
                    // 解码URI为Bitmap
                    Bitmap uriBitmap = BitmapFactory.decodeFile(resultUri.getPath());
                    if (uriBitmap != null) {
                        int currentPage = binding.viewPager.getCurrentItem();
                        ImageItem item = batchEditAdapter.getItem(currentPage);

                        // 1. 更新当前显示的图片
                        item.bitmap = uriBitmap;
                        // Updating the path means a second crop starts from the already-cropped
                        // file.
                        item.imagePath = resultUri.getPath();

                        // 2. 重置所有图像处理状态
                        item.originalBitmap = uriBitmap;  // 更新原始图片
                        item.filteredBitmap = null;        // 清空滤镜图片

                        // 3. 重置调节参数
                        item.filterIndex = 0;             // 重置滤镜索引
                        item.brightnessValue = 0;         // 重置亮度
                        item.contrastValue = 0;           // 重置对比度
                        item.saturationValue = 0;         // 重置饱和度

                        // 4. 同步重置当前选中的滤镜索引
                        this.selectedFilterIndex = 0;
                        // 5. 刷新显示
                        batchEditAdapter.notifyItemChanged(currentPage);
                    }
                }
            } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {//添加图片，将新图片添加到列表
                // The chosen images are added to the end of the existing pages.
                List<LocalMedia> result = PictureSelector.obtainSelectorList(data);
                if (result != null && !result.isEmpty()) {
                    ArrayList<String> selectedPaths = new ArrayList<>();

                    // 收集所有选中图片的路径
                    for (LocalMedia localMedia : result) {
                        // Each path is chosen in this order: the compressed copy if there is one,
                        // then the cut copy, then the original path.
                        String path = localMedia.isCompressed() ? localMedia.getCompressPath() :
                                localMedia.isCut() ? localMedia.getCutPath() :
                                        localMedia.getPath();
                        selectedPaths.add(path);
                    }

                    // 加载图片并添加到适配器
                    if (!selectedPaths.isEmpty()) {
                        for (String uri : selectedPaths) {
                            Bitmap bitmap = TakePhotoUtil.getBitmapFromSd(this, uri);
                            // Each image is decoded from its path and added as a new page.
                            batchEditAdapter.addData(new ImageItem(bitmap, uri));
                        }
                    }

                    batchEditAdapter.notifyDataSetChanged();
                    // 滚动到新添加的项
                    binding.viewPager.setCurrentItem(batchEditAdapter.getItemCount() - 1, true);
                    updateIndicator(batchEditAdapter.getItemCount() - 1);
                }
            }
        }
    }


    @Override
    protected ActivityA4PrintBatchEditBinding onCreateViewBinding(LayoutInflater inflater) {
        // The base class uses this binding as the activity's layout and as the `binding` field
        // used throughout.
        return ActivityA4PrintBatchEditBinding.inflate(inflater);
    }

}

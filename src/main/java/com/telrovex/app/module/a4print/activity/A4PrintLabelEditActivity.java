/*
 * Runs an A4 label editor whose image elements live on the canvas held in the static
 * DrawAreaA4.labelView. On the first gain of window focus, createLabel builds a LabelA4 from the
 * template fields. If setLabelA4 supplied a stored record, its metadata and elements are copied
 * in, and images named in the "image_paths" extra are placed on the canvas. Rotation, mirroring,
 * filter and brightness/contrast/saturation edits change fields on the selected ImageA4Element.
 * refreshElementBitmap then re-renders that element from its originalBitmap. Print renders the
 * label to a cached JPEG and hands its path to PrintA4Activity, and Save stores the label in the
 * database on a background thread.
 */
package com.telrovex.app.module.a4print.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.activity.VBBaseActivity;
import com.telrovex.app.databinding.ActivityA4PrintLabelEditBinding;
import com.telrovex.app.dialog.ShowConfirmDialog;
import com.telrovex.app.module.a4print.adapter.ImageFilterAdapter;
import com.telrovex.app.module.a4print.bean.AdjustType;
import com.telrovex.app.module.a4print.bean.FilterPreviewItem;
import com.telrovex.app.module.a4print.label.DrawAreaA4;
import com.telrovex.app.module.a4print.label.LabelA4;
import com.telrovex.app.module.a4print.label.element.ImageA4Element;
import com.telrovex.app.module.a4print.utils.FileUtils;
import com.telrovex.app.module.a4print.utils.FilterUtils;
import com.telrovex.app.module.a4print.utils.ImageSelectUtils;
import com.telrovex.app.module.a4print.view.TextThumbDrawable;
import com.telrovex.app.module.tubeprinter.database.bean.LabelA4Db;
import com.telrovex.app.module.tubeprinter.database.manager.LabelA4DbManager;
import com.telrovex.app.module.tubeprinter.utils.PutyBitmapUtils;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.BitmapUtils;
import com.telrovex.app.uitls.TakePhotoUtil;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.printer.BasePrinter;
import com.telrovex.sdk.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * A4 标签编辑页
 * - 图片的替换、旋转、镜像、滤镜和亮度/对比度/饱和度调整。
 * - 点击顶部“打印”时，将当前画板（labelView）生成一张预览位图并保存到 cache，
 *        然后传给 PrintA4Activity。
 */
public class A4PrintLabelEditActivity extends VBBaseActivity<ActivityA4PrintLabelEditBinding> implements CancelAdapt {

    /**
     * Stored template to open for editing. createLabel reads it on the first gain of focus and
     * doRecycle clears it, so null means a new, empty label.
     */
    private static LabelA4Db labelA4InfoBean;

    /**
     * Must be called before the editor first gains focus if a stored template should be loaded.
     * Being static, the value outlives any one activity instance until doRecycle resets it.
     */
    public static void setLabelA4(LabelA4Db labelA4) {
        labelA4InfoBean = labelA4;
    }

    /**
     * The label view itself is built by createLabel; the rest of this class reaches it through the
     * static DrawAreaA4.labelView rather than through this instance.
     */
    public DrawAreaA4 _drawArea;

    /**
     * Comes from the "module_type" extra (default 2). It is written into the label on save, used
     * to count saved templates and forwarded to PrintA4Activity.
     */
    private int moduleType;
    /**
     * One thumb instance is shared by the seek-bar listener and onAdjustTypeChanged, and both push
     * the current value into it.
     */
    private TextThumbDrawable thumbDrawable;

    // 要显示到画板上的图片列表
    private List<Bitmap> bitmaps;
    /**
     * A new adapter is built each time the filter panel opens, from previews of the element
     * selected at that moment.
     */
    private ImageFilterAdapter imageFilterAdapter;
    /**
     * onWindowFocusChanged fires again whenever focus returns, for example after the picker or a
     * dialog closes, so this flag keeps createLabel to a single run.
     */
    private boolean isFirstLoad = true;
    /**
     * Reset to 0 when a new image set replaces the canvas; the filter actually rendered is read
     * from each element's own filterType.
     */
    private int selectedFilterIndex = 0; // 记录当前选中的滤镜索引，默认 0

    /**
     * Picks which of the three per-element values the seek bar writes; onAdjustTypeChanged
     * switches it and loads that value into the bar.
     */
    private AdjustType currentType = AdjustType.BRIGHTNESS; // 默认调整亮度
    private LabelA4 label;

    // 传给 LabelA4 构造函数的模板名称和尺寸
    public String templateNameString = "";
    /**
     * Default size 210 by 297, the A4 proportions, passed to the LabelA4 constructor together with
     * the template name.
     */
    public int templateWidthInt = 210;
    public int templateHeightInt = 297;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns on hardware acceleration for this window's drawing.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    }

    @Override
    protected ActivityA4PrintLabelEditBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityA4PrintLabelEditBinding.inflate(layoutInflater);
    }

    public ActivityA4PrintLabelEditBinding getBinding() {
        return binding;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Falls back to 2 when the launching intent carries no "module_type".
        moduleType = getIntent().getIntExtra("module_type", 2);
        // Only the draw area is made here; the label and its view are created later, once the
        // window has focus.
        _drawArea = new DrawAreaA4(this);
        // 初始化亮度的seekbar滑动条
        SeekBar seekBar = binding.includeAttr.llAdjust.seekBar;
        // The thumb gets each progress value through setProgress so it can draw the current
        // number.
        thumbDrawable = new TextThumbDrawable(this);
        seekBar.setThumb(thumbDrawable);
        // Highlights brightness at start, matching the default currentType.
        binding.includeAttr.llAdjust.ivBrightness.setSelected(true);
        binding.includeAttr.llAdjust.tvBrightness.setSelected(true);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar sb, int progress, boolean fromUser) {
                // Ignores the bar unless an image element is selected. The callback also runs when
                // onAdjustTypeChanged calls setProgress with a different value; that writes back
                // the value just read and re-renders with nothing changed.
                if (!(DrawAreaA4.labelView.getSelectedElement() instanceof ImageA4Element)) return;
                ImageA4Element element = (ImageA4Element) DrawAreaA4.labelView.getSelectedElement();

                thumbDrawable.setProgress(progress);
                // Only the field for the current type changes. With CONTRAST active, sliding to 40
                // sets contrast to 40, while brightness and saturation keep their values for the
                // re-render.
                switch (currentType) {
                    case BRIGHTNESS:
                        element.brightness = progress;
                        break;
                    case CONTRAST:
                        element.contrast = progress;
                        break;
                    case SATURATION:
                        element.saturation = progress;
                        break;
                }
                sb.setThumb(thumbDrawable);

                // 刷新当前元素的图片
                refreshElementBitmap(element);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) { }
        });
    }

    // 刷新单个元素的图片：在原图上依次应用已选中的滤镜、亮度、对比度、饱和度和镜像。
    private void refreshElementBitmap(ImageA4Element element) {
        // Does nothing when there is no element or no source image to render from.
        if (element == null || element.originalBitmap == null) return;

        // Each render starts from a fresh mutable ARGB_8888 copy of the original, so effects never
        // stack. Moving brightness to 50 twice gives the same image as once, because the earlier
        // result in tempBitmap is never used as input.
        Bitmap baseBitmap = element.originalBitmap.copy(Bitmap.Config.ARGB_8888, true);

        // 应用已选择的滤镜
        GPUImageFilter filter = FilterUtils.getFilterByType(getActivity(), element.filterType);
        // The order is fixed: filter first, then the three adjustments, then mirroring on the
        // finished image.
        baseBitmap = FilterUtils.applyFilter(getActivity(), baseBitmap, filter);

        // 应用亮度、对比度、饱和度调整
        baseBitmap = ImageSelectUtils.applyAdjust(this, baseBitmap, element.brightness, element.contrast, element.saturation);
        // 把镜像也应用进去
        baseBitmap = applyMirror(baseBitmap, element.horizontalMirror, element.verticalMirror);

        // 更新到画布
        updateElementBitmap(baseBitmap);
    }

    // 把当前元素的水平/垂直镜像信息写入到生成的 Bitmap 上。
    private Bitmap applyMirror(Bitmap src, int horizontalMirror, int verticalMirror) {
        Matrix matrix = new Matrix();

        // Any non-zero flag means flip. Scaling by -1 about the centre maps x to width minus x.
        // With horizontalMirror 1 and verticalMirror 0 the factors are (-1, 1), so only left and
        // right swap.
        float scaleX = (horizontalMirror != 0 ? -1f : 1f);
        float scaleY = (verticalMirror   != 0 ? -1f : 1f);

        matrix.postScale(scaleX, scaleY, src.getWidth() / 2f, src.getHeight() / 2f);

        // Builds a new bitmap the same size as the source with the matrix applied; the true
        // argument turns on filtering while it is transformed.
        return Bitmap.createBitmap(
                src,
                0, 0,
                src.getWidth(),
                src.getHeight(),
                matrix,
                true
        );
    }

    /**
     * 只更新当前选中的元素的图片 Bitmap
     */
    private void updateElementBitmap(Bitmap newBitmap) {
        Element element = DrawAreaA4.labelView.getSelectedElement();
        if (element instanceof ImageA4Element) {
            ImageA4Element imageElement = (ImageA4Element) element;

            // Only tempBitmap takes the rendered image; originalBitmap stays the untouched source
            // for later renders.
            imageElement.tempBitmap = newBitmap;
            // Set to false before init here, whereas onActivityResult sets it to true when a new
            // picture replaces the element's image.
            imageElement.isFirstInit = false;

            // 重新初始化绘制对象
            imageElement.init();

            // 重绘画布
            DrawAreaA4.labelView.invalidate();
        }
    }

    @Override
    protected void initListener() {
        // 返回按钮
        binding.includeTitle.ivBack.setOnClickListener(v -> new ShowConfirmDialog(getActivity(), "", "",
                getString(R.string.are_you_sure_abandon), new ShowConfirmDialog.OnClickListener() {
            @Override
            public void onClickListener() {
                finish();
            }
        }));

        // 点击“打印”按钮：将画板预览图保存为缓存文件，然后跳转到 A4 打印页并传入路径列表
        binding.includeTitle.topivPrint.setOnClickListener(v -> {
            // 准备一个存放文件路径的列表
            ArrayList<String> imageFilePaths = new ArrayList<>();

            // 将 Bitmap(白底) 转成 JPEG 文件并拿到路径
            Bitmap bitmap = BitmapUtils.setWhiteBackground((BasePrinter.getCurrentPrinter().createPreviewBitmap(DrawAreaA4.labelView.getLabel())));

            // 创建一个目标文件
            File outFile = new File(getCacheDir(), "preview_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream fos = new FileOutputStream(outFile)) {
                // Quality 90 of 100; the path is added only after the write succeeds. On
                // IOException the list stays empty, yet PrintA4Activity is still started with it.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                fos.flush();
                // 加入列表
                imageFilePaths.add(outFile.getAbsolutePath());
            } catch (IOException e) {
                LogUtils.e(e);
            }

            Intent intent = new Intent(this, PrintA4Activity.class);
            intent.putStringArrayListExtra("image_paths", imageFilePaths);
            intent.putExtra("module_type", moduleType);
            startActivity(intent);
        });

        // 保存A4模板
        binding.includeTitle.tvImageSave.setOnClickListener(v -> {
            // Loading is shown before the background thread starts; every exit path below hides it
            // again.
            showLoading();
            new Thread(() -> {
                try {
                    // Limit of 100 saved templates. The count query uses the same module type and
                    // language that are written into the label further down.
                    if (getMySaveCount() >= 100) {
                        runOnUiThread(() -> {
                            TubeToast.show(v.getContext().getString(R.string.upper_limit));
                            hideLoading();
                        });
                        return;
                    }
                    // 在主线程中取消选中元素
                    runOnUiThread(() -> {
                        DrawAreaA4.labelView.cancelAllElementSelected();
                        DrawAreaA4.labelView.invalidate();
                        closeElementLayout();
                    });
                    label = DrawAreaA4.labelView.getLabel();
                    // 对模板数据进行编辑
                    label.templateType = moduleType;
                    label.currentLanguage = HttpUtil.getLanguage();
                    label.printType = 0;
                    label.saveType = 0;
                    // 删除图片元素旧的本地图片，并重新保存原图
                    for (Element _elements : label.elements) {
                        if (_elements instanceof ImageA4Element) {
                            ImageA4Element _imageElement = (ImageA4Element) _elements;
                            if (!TextUtils.isEmpty(_imageElement.imageUrlString)) {
                                PutyBitmapUtils.deleteImage(_imageElement.imageUrlString);
                            }
                            _imageElement.imageUrlString = PutyBitmapUtils.saveBitmap(_imageElement.originalBitmap,"A4PrintImage");
                        }
                    }
                    // Success and failure each show a toast and hide the loading indicator.
                    LabelA4DbManager.addOrUpdateLabelA4(label, new LabelA4DbManager.OnSaveLabelA4Listener() {
                        @Override
                        public void onSaveLabelA4Success() {
                            TubeToast.show(getString(R.string.save_succ));
                            hideLoading();
                        }

                        @Override
                        public void onSaveLabelA4Failed() {
                            TubeToast.show(getString(R.string.save_failed));
                            hideLoading();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(() -> {
                        hideLoading(); // ⭐ 必须放主线程
                        TubeToast.show(getString(R.string.save_failed));
                    });
                }
            }).start();
        });

        // 点击编辑了图片组
        binding.includeAttr.ivLabelGroup.setOnClickListener(v -> {
            // Returns from element editing to the image-level panel, hiding the element tools and
            // clearing all three tool highlights.
            binding.includeAttr.llElement.setVisibility(View.GONE);
            binding.includeAttr.ivLabelGroup.setVisibility(View.GONE);
            binding.includeAttr.btRotate.setSelected(false);
            binding.includeAttr.btImageFilter.setSelected(false);
            binding.includeAttr.btImageAdjust.setSelected(false);
            binding.includeAttr.llImage.setVisibility(View.VISIBLE);
        });

        // 图 -> 修改图片
        binding.includeAttr.btReplaceImage.setOnClickListener(v -> {
            // Replacing needs a selected element; onActivityResult takes results with request code
            // 188 and swaps that element's image.
            if (DrawAreaA4.labelView == null || DrawAreaA4.labelView.getSelectedElement() == null) {
                TubeToast.show(R.string.please_select_element);
                return;
            }
            ImageSelectUtils.selectImage(getActivity(), 1, 1, 1);
        });

        // 图 -> 编辑元素 -> 旋转和镜像
        binding.includeAttr.btRotate.setOnClickListener(v -> {
            if (DrawAreaA4.labelView == null || DrawAreaA4.labelView.getSelectedElement() == null) {
                TubeToast.show(R.string.please_select_element);
                return;
            }
            // Shows only the rotate/mirror panel among the three tool panels.
            updateLayoutVisibility(binding.includeAttr.llRotate, binding.includeAttr.llFilter, binding.includeAttr.llAdjust.layoutAdjustPopup,
                    binding.includeAttr.llElement, binding.includeAttr.ivLabelGroup, binding.includeAttr.llImage,
                    true, false, false);
            binding.includeAttr.btRotate.setSelected(true);
            binding.includeAttr.btImageFilter.setSelected(false);
            binding.includeAttr.btImageAdjust.setSelected(false);
        });

        // 图 -> 编辑元素 -> 图片滤镜
        binding.includeAttr.btImageFilter.setOnClickListener(v -> {
            if (DrawAreaA4.labelView == null || DrawAreaA4.labelView.getSelectedElement() == null) {
                TubeToast.show(R.string.please_select_element);
                return;
            }
            // Shows only the filter panel; its previews are rebuilt right after from the selected
            // element.
            updateLayoutVisibility(binding.includeAttr.llRotate, binding.includeAttr.llFilter, binding.includeAttr.llAdjust.layoutAdjustPopup,
                    binding.includeAttr.llElement, binding.includeAttr.ivLabelGroup, binding.includeAttr.llImage,
                    false, true, false);
            binding.includeAttr.btImageFilter.setSelected(true);
            binding.includeAttr.btRotate.setSelected(false);
            binding.includeAttr.btImageAdjust.setSelected(false);
            getFilterImageList();
        });

        // 图 -> 编辑元素 -> 图片调整
        binding.includeAttr.btImageAdjust.setOnClickListener(v -> {
            if (DrawAreaA4.labelView == null || DrawAreaA4.labelView.getSelectedElement() == null) {
                TubeToast.show(R.string.please_select_element);
                return;
            }
            // Shows only the adjust panel, then syncs the bar with the selected element's value
            // for the current type.
            updateLayoutVisibility(binding.includeAttr.llRotate, binding.includeAttr.llFilter, binding.includeAttr.llAdjust.layoutAdjustPopup,
                    binding.includeAttr.llElement, binding.includeAttr.ivLabelGroup, binding.includeAttr.llImage,
                    false, false, true);
            binding.includeAttr.btImageAdjust.setSelected(true);
            binding.includeAttr.btRotate.setSelected(false);
            binding.includeAttr.btImageFilter.setSelected(false);
            onAdjustTypeChanged(currentType);
        });

        // 设置点击事件
        setOnClickListener(new View[]{binding.includeAttr.ivAnticlockwise, binding.includeAttr.ivClockwise,
                binding.includeAttr.ivLeftRightMirror, binding.includeAttr.ivTopDownMirror,
                binding.pageFram, binding.pageFramParent, binding.hvScrollView, binding.layoutLabelViewContainer,
                binding.includeAttr.llAdjust.ivBrightness, binding.includeAttr.llAdjust.ivContrast, binding.includeAttr.llAdjust.ivSaturation});
    }

    /**
     * Switches the active type and moves the bar to the element's stored value. With saturation 30
     * on the element, choosing SATURATION puts the bar at 30.
     */
    private void onAdjustTypeChanged(AdjustType newType) {
        ImageA4Element element = (ImageA4Element) DrawAreaA4.labelView.getSelectedElement();
        if (element == null) return;
        currentType = newType;
        int value = 0;
        switch (newType) {
            case BRIGHTNESS: value = element.brightness; break;
            case CONTRAST: value = element.contrast; break;
            case SATURATION: value = element.saturation; break;
        }
        binding.includeAttr.llAdjust.seekBar.setProgress(value);
        thumbDrawable.setProgress(value);
    }

    /**
     * 准备滤镜预览缩略图列表
     */
    private void getFilterImageList() {
        List<FilterPreviewItem> previewList = new ArrayList<>();
        List<FilterUtils.FilterItem> filterItems = FilterUtils.getFilterList(getActivity());

        // No previews are built unless an image element is selected; the adapter and list stay as
        // they were.
        Element selectedElement = DrawAreaA4.labelView.getSelectedElement();
        if (selectedElement == null || !(selectedElement instanceof ImageA4Element)) {
            return;
        }
        ImageA4Element imageElement = (ImageA4Element) selectedElement;

        // A fixed 200×200 thumbnail, with aspect ratio not kept, is made once. Every filter is
        // applied to it, giving one preview per entry from getFilterList.
        Bitmap thumbBitmap = Bitmap.createScaledBitmap(imageElement.originalBitmap, 200, 200, true);

        for (FilterUtils.FilterItem filterItem : filterItems) {
            Bitmap processed = FilterUtils.applyFilter(getActivity(), thumbBitmap, filterItem.filter);
            previewList.add(new FilterPreviewItem(processed, filterItem.name));
        }

        imageFilterAdapter = new ImageFilterAdapter(R.layout.item_filter_preview, previewList);
        binding.includeAttr.rvFilterPreview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.includeAttr.rvFilterPreview.setAdapter(imageFilterAdapter);
        // 恢复上次选中的滤镜
        imageFilterAdapter.setSelectedPosition(imageElement.filterType);

        // A click stores the position as the element's filterType and re-renders the full-size
        // image from its original with that filter.
        imageFilterAdapter.setOnItemClickListener((adapter, view, position) -> {
            imageFilterAdapter.setSelectedPosition(position);
            selectedFilterIndex = position;
            imageElement.filterType = position;
            imageFilterAdapter.notifyDataSetChanged();
            // 刷新图片
            refreshElementBitmap(imageElement);
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus losses are ignored; the label is built on the first gain only.
        if (!hasFocus) return;
        if (isFirstLoad) {
            createLabel();
            isFirstLoad = false;
        }
     }

    private void createLabel() {
        label = new LabelA4(templateNameString, templateWidthInt, templateHeightInt);
        _drawArea.createLabelView(label);
        // 如果是修改已存在的模板，则需要填充对应的数据
        if (labelA4InfoBean != null) {
            this.label.localId = labelA4InfoBean.getLocalId();
            this.label.templateType = labelA4InfoBean.getTemplateType();
            this.label.printType = labelA4InfoBean.getPrintType();
            this.label.currentLanguage = labelA4InfoBean.getCurrentLanguage();
            this.label.dataTime = labelA4InfoBean.getDateTime();
            this.label.previewImage = labelA4InfoBean.getPreviewImage();
            label.elements = LabelA4DbManager.contentJsonToElements(this,this.label, labelA4InfoBean.getContent());
        }
        // 从 Intent 获取图片路径列表
        ArrayList<String> imagePaths = getIntent().getStringArrayListExtra("image_paths");
        if (imagePaths != null && !imagePaths.isEmpty()) {
            bitmaps = new ArrayList<>();
            for (String path : imagePaths) {
                bitmaps.add(TakePhotoUtil.getBitmapFromSd(this, path));
                if (FileUtils.isCacheFile(path)) {
                    File file = new File(path);
                    if (file.exists()) file.delete();
                }
            }
            showImageBitmap(bitmaps);
        }
     }

    private long getMySaveCount() {
        // Counts saved templates for this module type and the current language; the save button
        // compares the result with 100.
        return LabelA4DbManager.queryLabelCount(moduleType, 0, HttpUtil.getLanguage());
    }

    private void showImageBitmap(List<Bitmap> bitmaps) {
        // Existing content is cleared first. Placement is posted to the label view: one bitmap
        // goes in as a single view, two or more are laid out as a grid.
        _drawArea.clearView();
        DrawAreaA4.labelView.post(() -> {
            if (bitmaps.size() == 1)
                _drawArea.addSingleView(bitmaps.get(0));
             else
                _drawArea.addGridBitmaps(bitmaps);

         });
    }

    @Override
    public void onClick(View v) {
        // Clicks do nothing until the label view, its label and its element list all exist.
        if (DrawAreaA4.labelView == null || DrawAreaA4.labelView.getLabel() == null || DrawAreaA4.labelView.getLabel().elements == null)
            return;
        switch (v.getId()) {
            case R.id.iv_brightness:
                highlightSelectedButton(binding.includeAttr.llAdjust.ivBrightness, binding.includeAttr.llAdjust.tvBrightness);
                onAdjustTypeChanged(AdjustType.BRIGHTNESS);
                break;
            case R.id.iv_contrast:
                highlightSelectedButton(binding.includeAttr.llAdjust.ivContrast, binding.includeAttr.llAdjust.tvContrast);
                onAdjustTypeChanged(AdjustType.CONTRAST);
                break;
            case R.id.iv_saturation:
                highlightSelectedButton(binding.includeAttr.llAdjust.ivSaturation, binding.includeAttr.llAdjust.tvSaturation);
                onAdjustTypeChanged(AdjustType.SATURATION);
                break;
            case R.id.page_fram:
            case R.id.page_fram_parent:
            case R.id.layoutLabelViewContainer:
            case R.id.hvScrollView:
                // Tapping the page, its frames, the scroll view or the container deselects
                // everything and closes the element tools.
                DrawAreaA4.labelView.cancelAllElementSelected();
                DrawAreaA4.labelView.invalidate();
                closeElementLayout();
                break;
            case R.id.ivAnticlockwise:
                for (Element e : DrawAreaA4.labelView.getLabel().elements) {
                    if (e.isselected) {
                        // Adding 360 keeps the angle non-negative: a rate of 0 becomes (0 - 90 +
                        // 360) % 360 = 270. Turning clockwise from 270 gives (270 + 90) % 360 = 0.
                        e.rate((e.rate - 90 + 360) % 360);
                        LogUtils.e("旋转角度: " + e.rate);
                    }
                }
                break;
            case R.id.ivClockwise:
                for (Element e1 : DrawAreaA4.labelView.getLabel().elements) {
                    if (e1.isselected) {
                        e1.rate((e1.rate + 90) % 360);
                        LogUtils.e(" 多少度 " + (e1.rate % 360));
                    }
                }
                break;
            case R.id.ivLeftRightMirror:
                for (Element e2 : DrawAreaA4.labelView.getLabel().elements) {
                    if (e2.isselected) {
                        // Treats every selected element as an image element and toggles its flag
                        // between 0 and 1, then re-renders it.
                        ImageA4Element ie2 = (ImageA4Element) e2;
                        ie2.horizontalMirror = (ie2.horizontalMirror == 0 ? 1 : 0);
                        refreshElementBitmap(ie2);
                    }
                }
                break;
            case R.id.ivTopDownMirror:
                for (Element e3 : DrawAreaA4.labelView.getLabel().elements) {
                    if (e3.isselected) {
                        ImageA4Element ie3 = (ImageA4Element) e3;
                        // Same toggle for the vertical flag, followed by a re-render of the
                        // element.
                        ie3.verticalMirror = (ie3.verticalMirror == 0 ? 1 : 0);
                        refreshElementBitmap(ie3);
                    }
                }
                break;
        }
        // The canvas is redrawn after any handled click.
        DrawAreaA4.labelView.invalidate();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void doRecycle() {
        super.doRecycle();
        // Clearing the static record means the next launch starts a new label unless setLabelA4 is
        // called again.
        labelA4InfoBean = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results with request code 188 are handled.
        if (resultCode != RESULT_OK || requestCode != 188) return;

        List<LocalMedia> list = PictureSelector.obtainSelectorList(data);
        if (list == null || list.isEmpty()) return;
        ArrayList<String> stringArrayList = new ArrayList<>();
        for (LocalMedia localMedia : list) {
            // Prefers the compressed file, then the cropped one, then the original path.
            stringArrayList.add(localMedia.isCompressed() ? localMedia.getCompressPath() : localMedia.isCut() ? localMedia.getCutPath() : localMedia.getPath());
        }
        // 如果已经显示了图片标签，则将选择的图片替换当前的图片
        if (DrawAreaA4.labelView != null &&
                DrawAreaA4.labelView.getLabel().elements != null && DrawAreaA4.labelView.getLabel().elements.size() > 0) {
            ImageA4Element _imageElement = (ImageA4Element) DrawAreaA4.labelView.getSelectedElement();
            if (_imageElement == null || stringArrayList.isEmpty()) return;
            Bitmap _imagePath = TakePhotoUtil.getBitmapFromSd(this, stringArrayList.get(0));
             _imageElement.img = _imagePath;
            _imageElement.tempBitmap = _imageElement.img;
            // img, tempBitmap and originalBitmap all become the new picture, so later renders
            // start from it. The element's filter and adjustment fields keep their values, but the
            // raw picture is shown until the next refresh.
            _imageElement.originalBitmap = _imageElement.img;
            _imageElement.isFirstInit = true;
            _imageElement.init();
            DrawAreaA4.labelView.invalidate();
        } else {
            // The list is reused when it exists, so the new set replaces the old one instead of
            // being appended to it.
            if (bitmaps == null) {
                bitmaps = new ArrayList<>();
            } else {
                bitmaps.clear();
            }
            selectedFilterIndex = 0;
            if (!stringArrayList.isEmpty()) {
                for (String path : stringArrayList) {
                    Bitmap bitmap = TakePhotoUtil.getBitmapFromSd(this, path);
                    bitmaps.add(bitmap);
                }
                showImageBitmap(bitmaps);
            }
        }
     }

    /**
     * 关闭编辑元素
     */
    public void closeElementLayout() {
        // Brings back the image-level panel and clears all three tool highlights.
        binding.includeAttr.llElement.setVisibility(View.GONE);
        binding.includeAttr.ivLabelGroup.setVisibility(View.GONE);
        binding.includeAttr.llImage.setVisibility(View.VISIBLE);
        binding.includeAttr.btRotate.setSelected(false);
        binding.includeAttr.btImageFilter.setSelected(false);
        binding.includeAttr.btImageAdjust.setSelected(false);
    }

    private void highlightSelectedButton(View selectedImage, TextView selectText) {
        // Clears all three icon/label pairs before marking the chosen pair, so exactly one
        // adjustment type stays highlighted.
        binding.includeAttr.llAdjust.ivBrightness.setSelected(false);
        binding.includeAttr.llAdjust.tvBrightness.setSelected(false);
        binding.includeAttr.llAdjust.ivContrast.setSelected(false);
        binding.includeAttr.llAdjust.tvContrast.setSelected(false);
        binding.includeAttr.llAdjust.ivSaturation.setSelected(false);
        binding.includeAttr.llAdjust.tvSaturation.setSelected(false);
        selectedImage.setSelected(true);
        selectText.setSelected(true);
    }

    /**
     * 根据选中状态更新布局的可见性
     *
     * @param llRotate     编辑元素
     * @param llFilter     滤镜效果
     * @param llAdjust     调整
     * @param llElement    图编辑的布局
     * @param ivLabelGroup 图组编辑
     * @param llImage    图标签编辑
     * @param isRotateSelected 编辑元素是否选中
     * @param isFilterSelected 滤镜效果是否选中
     * @param isAdjustSelected 调整是否选中
     */
    private void updateLayoutVisibility(View llRotate, View llFilter, View llAdjust,
                                        View llElement, View ivLabelGroup, View llImage,
                                        boolean isRotateSelected, boolean isFilterSelected, boolean isAdjustSelected) {
        // Exactly the panels whose flags are true are shown; callers pass one true flag at a time.
        llRotate.setVisibility(isRotateSelected ? View.VISIBLE : View.GONE);
        llFilter.setVisibility(isFilterSelected ? View.VISIBLE : View.GONE);
        llAdjust.setVisibility(isAdjustSelected ? View.VISIBLE : View.GONE);
        // The image-level panel is hidden only while the adjust panel is open.
        if (isAdjustSelected) {
            llImage.setVisibility(View.GONE);
        } else {
            llImage.setVisibility(View.VISIBLE);
        }
        llElement.setVisibility(View.VISIBLE);
        ivLabelGroup.setVisibility(View.VISIBLE);
        // Gives the image panel a white background with no corner radius.
        binding.includeAttr.llImage.getShapeDrawableBuilder()
                .setRadius(ConvertUtils.dp2px(0)).setSolidColor(Color.parseColor("#ffffff"))
                .intoBackground();
    }
}

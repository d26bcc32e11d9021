/*
 * Lets the user choose print settings, print one or more images on the current printer, and record
 * the printed images through LabelA4DbManager. Images come from intent file paths, from a remote
 * path loaded with Glide, or from the static saved record set by setLabelA4. initData fills
 * printItems, and initRecyclerView binds them to either the list or the single preview, depending
 * on the stored theme. Segment controls and the copy stepper write the fields and text views that
 * printLabel reads when printing starts. printLabel branches on the printer class, and the
 * Bluetooth callbacks refresh the printer reference or stop printing.
 */
package com.telrovex.app.module.a4print.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lxj.xpopup.XPopup;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.activity.VBBaseActivity;
import com.telrovex.app.databinding.ActivityPrintA4Binding;
import com.telrovex.app.dialog.NewProgressDialog;
import com.telrovex.app.dialog.ShowConfirmDialog;
import com.telrovex.app.module.a4print.adapter.PrintImagePreviewAdapter;
import com.telrovex.app.module.a4print.bean.PrintItem;
import com.telrovex.app.module.a4print.dialog.ChoosePaperSizePopup;
import com.telrovex.app.module.a4print.dialog.CustomSizeDialog;
import com.telrovex.app.module.a4print.dialog.PreviewImageDialog;
import com.telrovex.app.module.a4print.view.SegmentControlView;
import com.telrovex.app.module.my.activity.MyPrinterActivity;
import com.telrovex.app.module.tubeprinter.database.bean.LabelA4Db;
import com.telrovex.app.module.tubeprinter.database.manager.LabelA4DbManager;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.module.tubeprinter.view.DialogUtils;
import com.telrovex.app.printer.PrinterH1;
import com.telrovex.app.printer.PrinterP83C;
import com.telrovex.app.printer.PrinterU6;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.printer.BasePrinter;
import com.telrovex.sdk.BluetoothUtil;
import com.telrovex.sdk.PrinterInstance;
import com.telrovex.sdk.constant.ConnectionMode;
import com.telrovex.sdk.dataparse.u6.PrintStatusListener;
import com.telrovex.sdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.jessyan.autosize.internal.CancelAdapt;

public class PrintA4Activity extends VBBaseActivity<ActivityPrintA4Binding> implements CancelAdapt {
    /**
     * Shared image list. initRecyclerView hands this same list to the adapter, so adapter
     * positions and printItems indexes refer to the same items. Index 0 is the image used by the
     * single preview and by the single-image print paths.
     */
    List<PrintItem> printItems = new ArrayList<>();
    private PrintImagePreviewAdapter printAdapter;
    /**
     * Starts at PRINT_DENSITY_NORMAL, matching density segment index 1, which initView posts as
     * the initial selection. The value is passed to every printer class.
     */
    private int densityMode =1;
    /**
     * 0 for adaptive or vertical and 1 for horizontal, as set by the direction listener. Only the
     * U6 and P83C print calls receive it.
     */
    private int printDirection =0;
    /**
     * 2 for fold paper (segment 0) and 1 for roll paper (segment 1). printLabel assigns 3 under
     * the tattoo theme, and the value stays 3 until a paper-type segment is picked again.
     */
    private int paperType =1;
    /**
     * Only the U6 print call receives this value.
     */
    private int printMode =0;//0正常打印，1文字增强打印
    // 打印密度：0=浅(淡), 1=适中(标准), 2=浓(深)
    public static final int PRINT_DENSITY_LIGHT = 0;
    public static final int PRINT_DENSITY_NORMAL = 1;
    public static final int PRINT_DENSITY_DARK = 2;
    /**
     * The stepper bounds are compared as strings with the tvPrintNumber text. The add and subtract
     * buttons therefore stop exactly at "1" and "50".
     */
    private final String    minPrintNumber = "1";
    private final String    maxPrintNumber = "50";
    /**
     * Taken from BasePrinter.getCurrentPrinter in initView and again in sppConnected. While it is
     * null, printLabel returns without doing anything.
     */
    private BasePrinter print;
    /**
     * Reset to false at the start of each job and set to true by the progress dialog's cancel
     * button. batchPrint checks it to stop chaining further jobs.
     */
    private boolean isCancelPrint;
    NewProgressDialog dialog;
    private ChoosePaperSizePopup choosePaperSizePopup;
    private CompoundButton.OnCheckedChangeListener checkAllListener;
    /**
     * These four flags are shared by all three status listeners. Each warning toasts once when its
     * status turns true and re-arms only after a report with that status false. printLabel never
     * resets them, so their state carries over between jobs.
     */
    private boolean hasShownUncapped = false;
    private boolean hasShownLowBattery = false;
    private boolean hasShownOverHeating = false;
    private boolean hasShownPaperless = false;
    private int moduleType;

    /**
     * Static, so it outlives any single activity instance. It is read by getPrintHistory only when
     * the intent carries neither image_paths nor itemPath, and it is cleared in doRecycle.
     */
    private static LabelA4Db labelA4InfoBean;

    /**
     * Must be called before this activity is started for the saved record to be shown.
     */
    public static void setLabelA4(LabelA4Db labelA4) {
        labelA4InfoBean = labelA4;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Each initial selection is posted to the main thread queue, so it runs after initView
        // returns rather than during inflation.
        binding.segmentControlViewPaperType.setSegments(getString(R.string.fold_the_paper), getString(R.string.roll_of_paper));
        binding.segmentControlViewPaperType.post(() -> {
            binding.segmentControlViewPaperType.setSelectedIndex(1);
        });
        binding.segmentControlViewPrintMode.setSegments(getString(R.string.regular_mode),getString(R.string.text_boost_mode));
        binding.segmentControlViewPrintMode.post(() -> {
            binding.segmentControlViewPrintMode.setSelectedIndex(0);
        });
        binding.segmentControlViewDensity.setSegments(getString(R.string.light), getString(R.string.moderate), getString(R.string.concentrated));
        binding.segmentControlViewDensity.post(() -> {
            binding.segmentControlViewDensity.setSelectedIndex(1);
        });
        binding.segmentControlViewDirection.setSegments(getString(R.string.adaptive), getString(R.string.vertical), getString(R.string.horizontal));
        binding.segmentControlViewDirection.post(() -> {
            binding.segmentControlViewDirection.setSelectedIndex(1);
        });

        // May be null when no printer has been chosen yet. sppConnected refreshes it later.
        print = BasePrinter.getCurrentPrinter();
    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(v -> finish());
        binding.ivDeviceList.setOnClickListener(v -> startActivity(new Intent(PrintA4Activity.this, MyPrinterActivity.class)));
        //切换设置
        binding.tabLayout.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rbMySave) {
                binding.llPrintSetting.setVisibility(View.VISIBLE);
                binding.llPageSetting.setVisibility(View.GONE);
            } else if (checkedId == R.id.rbRecentlyPrinted) {
                binding.llPrintSetting.setVisibility(View.GONE);
                binding.llPageSetting.setVisibility(View.VISIBLE);
                // 切换到页面设置后，重置 SegmentControlView 的选中位置
                binding.segmentControlViewDirection.post(() -> binding.segmentControlViewDirection.resetThumbPosition());
            }
        });

        //打印数量减少
        binding.ivPrintNumberSub.setOnClickListener(v -> {
            //最小值为1
            if (binding.tvPrintNumber.getText().toString().equals(minPrintNumber)) {
                binding.tvPrintNumber.setText(minPrintNumber);
                TubeToast.show(R.string.reached_minimum);
            } else {
                // Parses the current text and writes it back minus one, so "3" becomes "2".
                // Because the string check against "1" runs first, this button never goes below
                // one.
                binding.tvPrintNumber.setText(String.valueOf(Integer.parseInt(binding.tvPrintNumber.getText().toString()) - 1));
            }
        });
        //打印数量增加
        binding.ivPrintNumberAdd.setOnClickListener(v -> {
            //最大值为50
            if (binding.tvPrintNumber.getText().toString().equals(maxPrintNumber)) {
                binding.tvPrintNumber.setText(maxPrintNumber);
                TubeToast.show(R.string.reached_maximum);
            } else {
                // Same as subtract but plus one, so "49" becomes "50". Once the text equals "50",
                // further taps only show the maximum toast.
                binding.tvPrintNumber.setText(String.valueOf(Integer.parseInt(binding.tvPrintNumber.getText().toString()) + 1));
            }
        });

        //更换纸张大小
        binding.tvPageSize.setOnClickListener(v -> {
            // The popup is built on the first tap and reused afterwards, so the position recorded
            // through setSelectedPosition persists between openings.
            if (choosePaperSizePopup == null) {
                choosePaperSizePopup = new ChoosePaperSizePopup(PrintA4Activity.this, new ChoosePaperSizePopup.OnPaperSizeSelectedListener() {
                    @Override
                    public void onPaperSizeSelected(String paperSize, int position) {
                        // The chosen text is later parsed by extractWidthHeight in printLabel.
                        // Under the A4 theme, printing continues only if this text contains a
                        // number pair such as 210x297.
                        binding.tvPageSize.setText(paperSize);
                        choosePaperSizePopup.setSelectedPosition(position);
                    }
                }, new ChoosePaperSizePopup.OnCustomPaperSizeSelectedListener() {
                    @Override
                    public void onCustomPaperSizeSelected(String customPaperSize) {
                        // The custom option opens a second dialog. Only its confirmed width and
                        // height change the page size text.
                        CustomSizeDialog customSizeDialog = new CustomSizeDialog(PrintA4Activity.this, new CustomSizeDialog.OnSizeConfirmListener() {
                            @Override
                            public void onConfirm(int width, int height) {
                                // Produces text such as "100x150mm" from 100 and 150, which
                                // extractWidthHeight reads back as {100,150}. A width of 5 gives
                                // "5x150mm", which does not match the two-to-four digit pattern,
                                // so printLabel stops with the page size toast.
                                binding.tvPageSize.setText(width + "x" + height + "mm");
                            }
                        });
                        new XPopup.Builder(PrintA4Activity.this)
                                .isLightStatusBar(true)
                                .isCenterHorizontal(true)
                                .autoOpenSoftInput(true)
                                .hasShadowBg(false)
                                .asCustom(customSizeDialog)
                                .show();
                    }
                });
            } else {
                choosePaperSizePopup.refreshDrawableState();

            }
            // Runs on every tap, whether or not the popup is new. It anchors the popup under
            // tvPageSize and matches its current width.
            new XPopup.Builder(this)
                    .atView(binding.tvPageSize)
                    .isLightStatusBar(true)
                    .isCenterHorizontal(true)
                    .hasShadowBg(false)
                    .popupWidth(binding.tvPageSize.getWidth())
                    .asCustom(choosePaperSizePopup)
                    .show();
        });

        // 全选/取消全选监听
        checkAllListener = (buttonView, isChecked) -> {
            // Copies the select-all state into every item, redraws the list and rebuilds the
            // selected pages label. printAdapter is created only in initRecyclerView.
            for (PrintItem item : printAdapter.getData()) {
                item.setChecked(isChecked);
            }
            printAdapter.notifyDataSetChanged();
            getSelectedPages();
        };
        // getSelectedPages detaches and then reattaches this listener whenever it updates the box,
        // so the listener must stay stored in checkAllListener.
        binding.cbCheckBox.setOnCheckedChangeListener(checkAllListener);

        //打印
        binding.printLabel.setOnClickListener(v -> {
            printLabel();
        });
        //密度
        binding.segmentControlViewDensity.setOnSegmentSelectedListener(new SegmentControlView.OnSegmentSelectedListener() {
            @Override

            public void onSegmentSelected(int index, String text) {
                // Any index other than 0, 1 or 2 leaves densityMode unchanged.
                switch (index) {
                    case 0:
                        densityMode = PRINT_DENSITY_LIGHT;
                        break;
                    case 1:
                        densityMode = PRINT_DENSITY_NORMAL;
                        break;
                    case 2:
                        densityMode = PRINT_DENSITY_DARK;
                        break;
                }
            }
        });
        //类型
        binding.segmentControlViewPaperType.setOnSegmentSelectedListener(new SegmentControlView.OnSegmentSelectedListener() {
            @Override
            public void onSegmentSelected(int index, String text) {
                // Maps the segment to the value the printers receive. Fold (index 0) becomes 2 and
                // roll (index 1) becomes 1.
                switch (index) {
                    case 0:
                        paperType =2;
                        break;
                    case 1:
                        paperType =1;
                        break;
                }
            }
        });
        //模式
        binding.segmentControlViewPrintMode.setOnSegmentSelectedListener(new SegmentControlView.OnSegmentSelectedListener() {
            @Override
            public void onSegmentSelected(int index, String text) {
                switch (index) {
                    case 0:
                        printMode =0;
                        break;
                    case 1:
                        printMode =1;
                        break;
                }
            }
        });
        //方向
        binding.segmentControlViewDirection.setOnSegmentSelectedListener(new SegmentControlView.OnSegmentSelectedListener() {
            @Override
            public void onSegmentSelected(int index, String text) {
                // Cases 0 and 1 share one path. Both restore original bitmaps and set
                // printDirection to 0.
                switch (index) {
                    case 0:
                    case 1:
                        // 自适应/纵向：恢复原始图片
                        if (printItems.size() > 1 && printAdapter.getSelectedData().size() > 0) {
                            // 多张图片，使用选中项
                            for (PrintItem item : printAdapter.getSelectedData()) {
                                // With several items, only the checked items change and unchecked
                                // ones keep their current bitmap. With several items and none
                                // checked, no bitmap changes, but printDirection is still updated.
                                Bitmap originalBitmap = item.getOriginalBitmap();
                                if (originalBitmap != null) {
                                    item.setBitmap(originalBitmap);
                                }
                            }
                            printAdapter.notifyDataSetChanged();
                        } else if (printItems.size() == 1) {
                            // 单张图片
                            Bitmap originalBitmap = printItems.get(0).getOriginalBitmap();
                            if (originalBitmap != null) {
                                printItems.get(0).setBitmap(originalBitmap);
                                // The single preview image view is refreshed directly, because
                                // this layout does not use the adapter.
                                binding.ivPrintImage.setImageBitmap(originalBitmap);
                            }
                        }
                        printDirection = 0;
                        break;
                    case 2:
                        // 横向：将图片缩放为宽高互换的尺寸
                        if (printItems.size() > 1 && printAdapter.getSelectedData().size() > 0) {
                            for (PrintItem item : printAdapter.getSelectedData()) {
                                Bitmap originalBitmap = item.getOriginalBitmap();
                                if (originalBitmap != null) {
                                    // Scales to swapped dimensions rather than rotating, so a
                                    // 1000x1400 original becomes a stretched 1400x1000 bitmap. The
                                    // scaling always starts from the original bitmap, so switching
                                    // directions repeatedly never compounds the distortion.
                                    Bitmap adjustedBitmap = Bitmap.createScaledBitmap(originalBitmap, originalBitmap.getHeight(), originalBitmap.getWidth(), true);
                                    item.setBitmap(adjustedBitmap);
                                }
                            }
                            printAdapter.notifyDataSetChanged();
                        } else if (printItems.size() == 1) {
                            // 单张图片
                            Bitmap originalBitmap = printItems.get(0).getOriginalBitmap();
                            if (originalBitmap != null) {
                                Bitmap adjustedBitmap = Bitmap.createScaledBitmap(originalBitmap, originalBitmap.getHeight(), originalBitmap.getWidth(), true);
                                printItems.get(0).setBitmap(adjustedBitmap);
                                binding.ivPrintImage.setImageBitmap(adjustedBitmap);
                            }
                        }
                        // Marks landscape for the U6 and P83C calls. The H1 call does not take a
                        // direction.
                        printDirection = 1;
                        break;
                }
            }
        });

        //点击预览图片
        binding.ivPrintImage.setOnClickListener(v -> showDialog(PrintA4Activity.this, printItems.get(0).getBitmap()));


    }

    /**
     * Static helper shared by the single preview and the list rows. It wraps the given bitmap in a
     * PreviewImageDialog and shows it through XPopup.
     */
    private static void showDialog(Context context, Bitmap printImage) {
        PreviewImageDialog previewImageDialog = new PreviewImageDialog(context, printImage);
        new XPopup.Builder(context)
                .isLightStatusBar(true)
                .isCenterHorizontal(true)
                .asCustom(previewImageDialog)
                .show();
    }

    @Override
    protected void initData() {
        // Defaults to 2 when the extra is missing. The value is passed to every
        // savePrintImageToDatabase call.
        moduleType = getIntent().getIntExtra("module_type", 2);
        // Image sources are tried in this order: local image_paths first, then the remote
        // itemPath, then the saved record.
        ArrayList<String> imagePaths = getIntent().getStringArrayListExtra("image_paths");
        String itemPath = getIntent().getStringExtra("itemPath");
        if (imagePaths != null) {
            for (String path : imagePaths) {
                // Adds one item per path, in intent order, each starting unchecked. Positions
                // later become page numbers 1 to n in getSelectedPages.
                printItems.add(new PrintItem(BitmapFactory.decodeFile(path), false));
            }
            initRecyclerView();
        } else if (!TextUtils.isEmpty(itemPath)) {
            // The load is asynchronous. printItems stays empty and printAdapter stays null until
            // onResourceReady adds the bitmap and calls initRecyclerView. If the load never
            // succeeds, the list is never built.
            Glide.with(this)
                    .asBitmap()
                    .load(HttpUtil.fileUrl + itemPath)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            printItems.add(new PrintItem(resource, false));
                            initRecyclerView();
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        }else {
            getPrintHistory();
        }
    }

    /**
     * Rebuilds the page from labelA4InfoBean. Its content is split on ";" into file paths, and
     * empty segments or files that fail to decode are skipped, so "a.png;;b.png" yields at most
     * two items. The page size text is restored as "WxHmm" only when both width and height are
     * present. The list is built only when at least one image decoded, and nothing happens when
     * the record is null.
     */
    private void getPrintHistory() {
        if (labelA4InfoBean != null) {
            String content = labelA4InfoBean.getContent();
            if (!TextUtils.isEmpty(content)) {
                String[] split = content.split(";");
                for (String s : split) {
                    if (!TextUtils.isEmpty(s)) {
                        Bitmap bitmap = BitmapFactory.decodeFile(s);
                        if (bitmap != null) {
                            printItems.add(new PrintItem(bitmap, false));
                        }
                    }
                }
            }
            if (!TextUtils.isEmpty(labelA4InfoBean.getWidth()) && !TextUtils.isEmpty(labelA4InfoBean.getHeight())) {
                String pageSize = labelA4InfoBean.getWidth() + "x" + labelA4InfoBean.getHeight() + "mm";
                binding.tvPageSize.setText(pageSize);
            }
            if (!printItems.isEmpty()) {
                initRecyclerView();
            }
        }
    }

    /**
     * Binds the adapter to printItems in a horizontal list and shows the page count. It then picks
     * the list or single layout by theme and finally checks the select-all box.
     */
    private void initRecyclerView() {
        printAdapter = new PrintImagePreviewAdapter(R.layout.item_print_a4_list);
        printAdapter.setNewData(printItems);
        binding.rvPrintList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvPrintList.setAdapter(printAdapter);
        binding.tvPageCount.setText(getString(R.string.page_count_format, printAdapter.getItemCount()));

        // Copies the row checkbox state into its item, redraws that row, and refreshes the
        // selected pages label and the select-all box.
        printAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            PrintItem item = printAdapter.getItem(position);
            if (item == null) return;

            // 同步checkbox的勾选状态到数据项
            CheckBox checkBox = view.findViewById(R.id.cb_check_box);
            boolean check = checkBox.isChecked();
            checkBox.setChecked(check);
            item.setChecked(check);
            printAdapter.notifyItemChanged(position);
            getSelectedPages();
        });

        // Row taps preview the item's current bitmap, which may be the scaled landscape version.
        printAdapter.setOnItemClickListener((adapter, view, position) -> {
            showDialog(PrintA4Activity.this, printItems.get(position).getBitmap());
        });

        if (printItems.size() == 0) {
            return;
        } else {
            // Under the A4 theme, more than one item shows the list and exactly one shows the
            // single preview. The tattoo theme always shows the single preview of item 0 and hides
            // the tabs, paper type, print mode and copy count rows. Any other theme only toasts
            // and logs.
            if (printItems.size() > 1 && SharePreUtil.getTheme() == R.style.A4PrinterTheme) {
                binding.llPrintList.setVisibility(View.VISIBLE);
                binding.llPrintSingle.setVisibility(View.GONE);
            } else if (SharePreUtil.getTheme() == R.style.A4PrinterTheme) {
                binding.llPrintList.setVisibility(View.GONE);
                binding.llPrintSingle.setVisibility(View.VISIBLE);
                binding.ivPrintImage.setImageBitmap(printItems.get(0).getBitmap());
            } else if (SharePreUtil.getTheme() == R.style.TattooMachineTheme) {
                binding.tabLayout.setVisibility(View.GONE);
                binding.llPaperType.setVisibility(View.GONE);
                binding.layoutPrintMode.setVisibility(View.GONE);
                binding.llPrintNumber.setVisibility(View.GONE);
                binding.llPrintList.setVisibility(View.GONE);
                binding.llPrintSingle.setVisibility(View.VISIBLE);
                // 修改ScrollView 高度为自适应
                ViewGroup.LayoutParams params = binding.nestedScrollView.getLayoutParams();
                // Switching the scroll view to WRAP_CONTENT and requesting layout makes it shrink
                // to the reduced content once those rows are gone.
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                binding.nestedScrollView.requestLayout();
                binding.ivPrintImage.setImageBitmap(printItems.get(0).getBitmap());
            } else {
                TubeToast.show("选中A4打印机未知系列");
                LogUtils.e("选中A4打印机未知系列");
            }
        }
        // When the state changes and checkAllListener is attached, this runs it, so every item
        // starts checked and the label lists all pages. An empty list returns earlier and skips
        // this step.
        binding.cbCheckBox.setChecked(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the device icon on each return, for example after coming back from
        // MyPrinterActivity.
        if (AppUtil.isConnected()) {
            binding.ivDeviceList.setImageResource(R.mipmap.ic_connect_devices_true);
        } else {
            binding.ivDeviceList.setImageResource(R.mipmap.ic_connect_devices_false);
        }
    }

    // 辅助方法：获取选中页码
    private void getSelectedPages() {
        // Collects 1-based page numbers of checked items. For three items with the first and third
        // checked, the label gets "1,3" appended.
        List<PrintItem> allItems = printAdapter.getData();
        List<Integer> selected = new ArrayList<>();
        for (int i = 0; i < allItems.size(); i++) {
            if (allItems.get(i).isChecked()) {
                selected.add(i + 1);
            }
        }
        // 更新显示
        if (selected.isEmpty()) {
            binding.tvSelectedPage.setText(getString(R.string.selected_pages));
        } else {
            binding.tvSelectedPage.setText(getString(R.string.selected_pages) + TextUtils.join(",", selected));
        }

        // 更新全选按钮状态（不触发监听）
        binding.cbCheckBox.setOnCheckedChangeListener(null);
        binding.cbCheckBox.setChecked(selected.size() == allItems.size());
        binding.cbCheckBox.setOnCheckedChangeListener(checkAllListener);
    }

    @Override
    protected ActivityPrintA4Binding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityPrintA4Binding.inflate(layoutInflater);
    }

    /**
     * 执行打印标签操作
     * 该方法首先检查是否连接了打印机，如果没有连接，提示用户连接打印机
     * 然后根据不同的打印机类型，获取打印参数并执行打印操作
     * 打印过程中会显示进度对话框，并提供取消打印的选项
     */
    protected void printLabel() {
        // Without a printer reference the tap is ignored. Without a connection, a confirm dialog
        // offers to open MyPrinterActivity and printing does not start.
        if (print == null) {
            return;
        }
        if (!PrinterInstance.getInstance().isConnected()) {
            new ShowConfirmDialog(getActivity(), getString(R.string.connect), "", getString(R.string.please_connect), new ShowConfirmDialog.OnClickListener() {
                @Override
                public void onClickListener() {
                    startActivity(MyPrinterActivity.class);
                }
            });
            return;
        }
        int printCount;
        int widths ;
        int heights;
        // The theme decides the copies and size. Under the A4 theme they come from the stepper and
        // the page size text, and under the tattoo theme they are fixed at 210x297, one copy and
        // paperType 3. A failed size parse returns before the progress dialog appears.
        if (SharePreUtil.getTheme() == R.style.A4PrinterTheme) {
            printCount = Integer.parseInt(binding.tvPrintNumber.getText().toString());
            int[] widthHeight = extractWidthHeight(binding.tvPageSize.getText().toString().trim());
            if (widthHeight != null && widthHeight.length == 2) {
                widths = widthHeight[0];
                heights = widthHeight[1];
            }else {
                TubeToast.show("纸张大小异常");
                LogUtils.e("纸张大小异常");
                return;
            }
        }else if (SharePreUtil.getTheme() == R.style.TattooMachineTheme) {
            paperType = 3;
            widths = 210;
            heights = 297;
            printCount = 1;
        }else {
            TubeToast.show("选中A4打印机未知系列");
            LogUtils.e("选中A4打印机未知系列");
            return;
        }
        // The dialog cannot be dismissed by back or outside taps. Its cancel button is the only
        // way out, and it sets isCancelPrint and asks the printer to cancel the task.
        isCancelPrint = false;
        dialog = new NewProgressDialog(PrintA4Activity.this,getResources().getString(R.string.zzdy),4);
        dialog.setCancelable(false);
        dialog.show();
        dialog.setMessageText("Loading...");
        dialog.setCancelOnClickListener(v -> {
            dialog.dismiss();
            isCancelPrint = true;
            print.cancelPrintTask();
        });
        if (print instanceof PrinterU6){
            PrinterU6 u6Printer = (PrinterU6) print;
            // 获取选中项
            List<Bitmap> selectedPages = new ArrayList<>();
            // U6 prints every checked item in list order. The total is pages times copies, so
            // three pages at two copies gives 6.
            for (PrintItem item : printItems) {
                if (item.isChecked()) {
                    selectedPages.add(item.getBitmap());
                }
            }
            int total = selectedPages.size() * printCount;
            // Copied into effectively final locals so the anonymous callback can capture them.
            int finalWidths = widths;
            int finalHeights = heights;
            u6Printer.setPrintCallback(new PrintStatusListener() {
                @Override
                public void onProgress(int current) {
                    if (dialog != null && dialog.isShowing()) {
                        String progressText = current + "/" + total;
                        dialog.setMessageText(progressText);
                        // Maps the 1-based progress count back to a page. With three pages,
                        // progress 4 gives index 0 and progress 5 gives index 1. Each progress
                        // report saves that page's bitmap, but only while the dialog is showing.
                        int index = (current - 1) % selectedPages.size();
                        Bitmap bitmap = selectedPages.get(index);
                        LabelA4DbManager.savePrintImageToDatabase(bitmap, finalWidths, finalHeights,moduleType,printItems);
                    }
                }

                @Override
                public void onCompleted() {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    TubeToast.show(R.string.print_complete);
                }

                @Override
                public void onError(int code, String message) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    // Dismisses progress and shows the printer-supplied message in a tip dialog.
                    DialogUtils.showTipDialog(getActivity(), message, Gravity.CENTER, getString(R.string.sure));
                }
            });
            // Passes the checked bitmaps with size, copies, paper type, mode, density and
            // direction.
            u6Printer.print(PrintA4Activity.this, selectedPages, widths, heights, printCount, paperType, printMode, densityMode, 5, printDirection);
        } else if (print instanceof PrinterH1) {
            PrinterH1 h1Printer = (PrinterH1) print;
            // Abnormal status changes are posted to the UI thread. Newly raised warnings are
            // joined into one toast, and any abnormal flag closes the progress dialog.
            // printProgress is not read.
            h1Printer.setPrinterStatusListener(new PrinterH1.OnPrinterStatusListener(){

                @Override
                public void onPrinterStatusChanged(boolean uncapped, boolean lowBattery, boolean overHeating, boolean paperless, int printProgress) {
                    runOnUiThread(() -> {
                        StringBuilder message = new StringBuilder();
                        boolean showToast = false;

                        // 只有当状态从 false 变为 true 时，或者首次显示时才弹窗
                        if (uncapped && !hasShownUncapped) {
                            message.append(getActivity().getString(R.string.open_the_cover));
                            hasShownUncapped = true;
                            showToast = true;
                        } else if (!uncapped) {
                            // 状态恢复正常，重置标记
                            hasShownUncapped = false;
                        }

                        if (lowBattery && !hasShownLowBattery) {
                            message.append(getActivity().getString(R.string.low_battery));
                            hasShownLowBattery = true;
                            showToast = true;
                        } else if (!lowBattery) {
                            // 状态恢复正常，重置标记
                            hasShownLowBattery = false;
                        }

                        if (overHeating && !hasShownOverHeating) {
                            message.append(getActivity().getString(R.string.battery_temperature_abnormal));
                            hasShownOverHeating = true;
                            showToast = true;
                        } else if (!overHeating) {
                            // 状态恢复正常，重置标记
                            hasShownOverHeating = false;
                        }

                        if (paperless && !hasShownPaperless) {
                            message.append(getActivity().getString(R.string.missing_paper));
                            hasShownPaperless = true;
                            showToast = true;
                        } else if (!paperless) {
                            // 状态恢复正常，重置标记
                            hasShownPaperless = false;
                        }

                        if (showToast && message.length() > 0) {
                            TubeToast.show(message.toString());
                        }
                        // 出现任一异常状态时关闭打印进度对话框
                        if (dialog != null && (uncapped || lowBattery || overHeating || paperless)) {
                            dialog.dismiss();
                        }
                    });
                }

                @Override
                public void onPrintCompleted() {
                    // Re-parses the page size text for the saved record. If the text does not
                    // parse, it falls back to {216,279}, and it saves the first item's bitmap.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    String pageSize = binding.tvPageSize.getText().toString().trim();
                    int[] widthHeight = extractWidthHeight(pageSize);
                    if (widthHeight == null){
                        widthHeight = new int[]{216,279};
                    }
                    LabelA4DbManager.savePrintImageToDatabase(printItems.get(0).getBitmap(), widthHeight[0], widthHeight[1], moduleType,printItems);
                }

                @Override
                public void onPrintError(int errorCode, int errorMessage) {
                    runOnUiThread(() -> {
                        TubeToast.show(errorMessage);
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    });
                }
            });
            // The H1 path prints only item 0, whatever is checked. It sends copies, density, the
            // dialog and the stored Bluetooth name, but no size, direction or paper type.
            h1Printer.print(printItems.get(0).getBitmap(),
                    printCount, densityMode, dialog,
                    SharePreUtil.getBluetoothName());
        } else if (print instanceof PrinterP83C) {
            PrinterP83C p83cPrinter = (PrinterP83C) print;
            // Batch mode applies only when there are several items and the list layout is visible.
            // Otherwise the P83C prints item 0 alone.
            if (printItems.size() > 1 && binding.llPrintList.getVisibility() == View.VISIBLE) {
                // 获取用户选中的图片
                List<PrintItem> selectedItems = printAdapter.getSelectedData();
                if (selectedItems.isEmpty()) {
                    TubeToast.show(getString(R.string.please_select_image));
                    // The progress dialog is already showing at this point, so it is dismissed
                    // before returning.
                    dialog.dismiss();
                    return;
                }
                // 批量打印
                batchPrint(selectedItems, printCount, new int[]{widths, heights},
                        densityMode, printDirection, String.valueOf(paperType));

            } else {
                // 单张打印
                p83cPrinter.setPrinterStatusListener(new PrinterP83C.OnPrinterStatusListener(){
                    @Override
                    public void onPrinterStatusChanged(boolean uncapped, boolean lowBattery, boolean overHeating, boolean paperless, int printProgress) {
                        runOnUiThread(() -> {
                            StringBuilder message = new StringBuilder();
                            boolean showToast = false;

                            // 只有当状态从 false 变为 true 时，或者首次显示时才弹窗
                            if (uncapped && !hasShownUncapped) {
                                message.append(getActivity().getString(R.string.open_the_cover));
                                hasShownUncapped = true;
                                showToast = true;
                            } else if (!uncapped) {
                                // 状态恢复正常，重置标记
                                hasShownUncapped = false;
                            }

                            if (lowBattery && !hasShownLowBattery) {
                                message.append(getActivity().getString(R.string.low_battery));
                                hasShownLowBattery = true;
                                showToast = true;
                            } else if (!lowBattery) {
                                // 状态恢复正常，重置标记
                                hasShownLowBattery = false;
                            }

                            if (overHeating && !hasShownOverHeating) {
                                message.append(getActivity().getString(R.string.battery_temperature_abnormal));
                                hasShownOverHeating = true;
                                showToast = true;
                            } else if (!overHeating) {
                                // 状态恢复正常，重置标记
                                hasShownOverHeating = false;
                            }

                            if (paperless && !hasShownPaperless) {
                                message.append(getActivity().getString(R.string.missing_paper));
                                hasShownPaperless = true;
                                showToast = true;
                            } else if (!paperless) {
                                // 状态恢复正常，重置标记
                                hasShownPaperless = false;
                            }

                            if (showToast && message.length() > 0) {
                                TubeToast.show(message.toString());
                            }
                            // 出现任一异常状态时关闭打印进度对话框
                            if (dialog != null && (uncapped || lowBattery || overHeating || paperless)) {
                                dialog.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onPrintCompleted() {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        String pageSize = binding.tvPageSize.getText().toString().trim();
                        int[] widthHeight = extractWidthHeight(pageSize);
                        if (widthHeight == null){
                            widthHeight = new int[]{216,279};
                        }
                        LabelA4DbManager.savePrintImageToDatabase(printItems.get(0).getBitmap(), widthHeight[0], widthHeight[1], moduleType,printItems);
                    }

                    @Override
                    public void onPrintError(int errorCode, int errorMessage) {
                        runOnUiThread(() -> {
                            TubeToast.show(errorMessage);
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        });
                    }
                });

                // The single-image call passes true as the last argument, where the batch calls
                // pass false.
                p83cPrinter.print(printItems.get(0).getBitmap(), widths, heights, printCount, densityMode,
                        printDirection, dialog, String.valueOf(paperType), SharePreUtil.getBluetoothName(), true);
            }
        }
    }

    /**
     * 批量打印方法（P83C打印机）
     * @param selectedItems 选中的打印项列表
     * @param copies 打印份数
     * @param labelSizeMM 标签尺寸(mm)
     * @param density 打印密度
     * @param printDirection 打印方向
     * @param paperType 纸张类型
     */
    private void batchPrint(List<PrintItem> selectedItems, int copies, int[] labelSizeMM,
                           int density, int printDirection, String paperType) {
        if (selectedItems == null || selectedItems.isEmpty()) {
            TubeToast.show(getString(R.string.please_select_image));
            return;
        }

        // A one-element array lets the anonymous listener increment the counter. For two items at
        // three copies, totalTasks is 6, and each job prints one copy.
        final int[] currentPrintIndex = {0};
        final int totalTasks = selectedItems.size() * copies; // 总任务数 = 选中项数 × 每项打印份数

        // 检查printer是否为PrinterP83C类型
        if (print instanceof PrinterP83C) {
            PrinterP83C p83cPrinter = (PrinterP83C) print;
            // 设置打印监听器，用于批量打印
            p83cPrinter.setPrinterStatusListener(new PrinterP83C.OnPrinterStatusListener() {
                @Override
                public void onPrinterStatusChanged(boolean uncapped, boolean lowBattery, boolean overHeating, boolean paperless, int printProgress) {
                    runOnUiThread(() -> {
                        StringBuilder message = new StringBuilder();
                        boolean showToast = false;

                        // 只有当状态从 false 变为 true 时，或者首次显示时才弹窗
                        if (uncapped && !hasShownUncapped) {
                            message.append(getActivity().getString(R.string.open_the_cover));
                            hasShownUncapped = true;
                            showToast = true;
                        } else if (!uncapped) {
                            // 状态恢复正常，重置标记
                            hasShownUncapped = false;
                        }

                        if (lowBattery && !hasShownLowBattery) {
                            message.append(getActivity().getString(R.string.low_battery));
                            hasShownLowBattery = true;
                            showToast = true;
                        } else if (!lowBattery) {
                            // 状态恢复正常，重置标记
                            hasShownLowBattery = false;
                        }

                        if (overHeating && !hasShownOverHeating) {
                            message.append(getActivity().getString(R.string.battery_temperature_abnormal));
                            hasShownOverHeating = true;
                            showToast = true;
                        } else if (!overHeating) {
                            // 状态恢复正常，重置标记
                            hasShownOverHeating = false;
                        }

                        if (paperless && !hasShownPaperless) {
                            message.append(getActivity().getString(R.string.missing_paper));
                            hasShownPaperless = true;
                            showToast = true;
                        } else if (!paperless) {
                            // 状态恢复正常，重置标记
                            hasShownPaperless = false;
                        }

                        if (showToast && message.length() > 0) {
                            TubeToast.show(message.toString());
                        }
                        // 出现任一异常状态时关闭打印进度对话框
                        if (dialog != null && (uncapped || lowBattery || overHeating || paperless)) {
                            dialog.dismiss();
                        }
                    });
                }

                @Override
                public void onPrintCompleted() {
                    // 检查用户是否取消或已完成所有任务
                    if (++currentPrintIndex[0] >= totalTasks || isCancelPrint) {
                        runOnUiThread(() -> {
                            // 关闭loading对话框
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        });
                    } else {
                        // 更新进度指示器：显示当前进度（下一张/总数）
                        runOnUiThread(() -> {
                            // Shows the number of the job about to start, so the label reads 2/6
                            // after the first job completes.
                            dialog.setMessageText((currentPrintIndex[0] + 1) + "/" + totalTasks);
                        });

                        // 确定当前要打印的图片索引
                        // 根据总进度计算：当前完成的总进度 % 选中项数量 = 图片索引
                        // 这样可以确保多份打印时，能够正确循环使用所有选中的图片
                        int itemIndex = currentPrintIndex[0] % selectedItems.size();
                        PrintItem currentItem = selectedItems.get(itemIndex);

                        Bitmap bitmap = currentItem.getBitmap();

                        // 打印下一张图片（每次只打印1份，但会循环使用选中的图片）
                        LabelA4DbManager.savePrintImageToDatabase(currentItem.getBitmap(), labelSizeMM[0], labelSizeMM[1], moduleType,printItems);
                        p83cPrinter.print(bitmap, labelSizeMM[0], labelSizeMM[1],
                                1, density, printDirection, dialog,paperType,
                                SharePreUtil.getBluetoothName(),false);
                    }
                }

                @Override
                public void onPrintError(int errorCode, int errorMessage) {
                    runOnUiThread(() -> {
                        TubeToast.show(errorMessage);
                        // 关闭loading对话框
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    });
                }
            });

            // 开始处理第一张图片
            if (totalTasks > 0) {
                PrintItem item = selectedItems.get(0);

                dialog.setMessageText("1/" + totalTasks);
                p83cPrinter.print(item.getBitmap(), labelSizeMM[0], labelSizeMM[1],
                        1, density, printDirection, dialog,paperType,
                        SharePreUtil.getBluetoothName(),false);
            }
        }
    }

    // 连接成功
    @Override
    public void sppConnected(String macAddress) {
        // Reacts only in Bluetooth mode, updating the icon and taking the new current printer.
        if (BluetoothUtil.getInstance().getConnectionMode() == ConnectionMode.BLUETOOTH) {
            binding.ivDeviceList.setImageResource(R.mipmap.ic_connect_devices_true);
            print = BasePrinter.getCurrentPrinter();
        }
    }

    // 断开连接
    @Override
    public void sppDisconnected(String macAddress) {
        // Any Bluetooth disconnect updates the icon, but only the saved address closes the dialog
        // and stops printing. Nulling dialog makes the later callbacks' null checks skip it.
        if (BluetoothUtil.getInstance().getConnectionMode() == ConnectionMode.BLUETOOTH) {
            binding.ivDeviceList.setImageResource(R.mipmap.ic_connect_devices_false);
            if (!TextUtils.equals(macAddress, SharePreUtil.getBluetoothAdress())) {
                return;
            }
            //关闭打印对话框
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
            if (print != null) {
                print.stopPrint();
            }
        }
    }

    @Override
    protected void doRecycle() {
        // Clearing the static record keeps a later launch without intent extras from showing stale
        // history.
        super.doRecycle();
        labelA4InfoBean = null;
    }

    /**
     * Finds the first pair of 2 to 4 digit numbers separated by x, X or ×, allowing spaces around
     * the separator, anywhere in the text. "210x297mm" returns {210,297}, and text without such a
     * pair returns null.
     */
    private int[] extractWidthHeight(String input) {
        // 正则表达式：匹配类似 "216x279" 或 "216×279" 或 "216 X 279"
        Pattern pattern = Pattern.compile("(\\d{2,4})\\s*[xX\u00d7]\\s*(\\d{2,4})");
        Matcher matcher = pattern.matcher(input);
        if (matcher.find()) {
            int width = Integer.parseInt(matcher.group(1));
            int height = Integer.parseInt(matcher.group(2));
            return new int[]{width, height};
        } else {
            return null;
        }
    }

}

/*
 * Hosts the screen that previews a shared label, collects print settings and sends the label to
 * the connected printer. initView turns the static printLabelInfo into the controls' starting
 * values and a scaled preview, and dataSource picks copy-count or page-range mode. printLabel
 * checks the input, builds printPageList and a snapshot of element contents, then starts PintLabel
 * with a 20-second watchdog on the main-thread handler. Status callbacks re-arm the watchdog,
 * raise resumable error dialogs and gather RFID records. When a job completes, the settings are
 * written to preferences and to the editor's label, and a history copy with a thumbnail is saved.
 */
package com.telrovex.app.module.edit.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.PrintApplication;
import com.telrovex.app.base.StaticVariable;
import com.telrovex.app.base.activity.BKBaseActivity;
import com.telrovex.app.bean.ConsumablesTemplate;
import com.telrovex.app.bean.ModelBase;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.dialog.ConsumablesUsrDialog;
import com.telrovex.app.dialog.NewProgressDialog;
import com.telrovex.app.dialog.ShowConfirmDialog;
import com.telrovex.app.module.edit.bean.RfidTidBean;
import com.telrovex.app.module.edit.newlabel.DrawArea;
import com.telrovex.app.module.edit.newlabel.Util;
import com.telrovex.app.module.home.bean.TemplateGet;
import com.telrovex.app.module.my.activity.MyPrinterActivity;
import com.telrovex.app.module.tubeprinter.bean.NumberInfoBean;
import com.telrovex.app.module.tubeprinter.utils.BigDecimalUtils;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.module.tubeprinter.view.DialogUtils;
import com.telrovex.app.printer.BaseIndustryPrinter;
import com.telrovex.app.printer.FastPrinterIndustryDefault;
import com.telrovex.app.printer.Printer66DC_300dpi;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.BitmapUtils;
import com.telrovex.app.uitls.CheckDoubleClick;
import com.telrovex.app.uitls.DpUtil;
import com.telrovex.app.uitls.EventMessage;
import com.telrovex.app.uitls.ExcelUtil;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.LocationUtil;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.SoftKeyBroadManager;
import com.telrovex.app.uitls.StringUtils;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.core.Label;
import com.telrovex.app.view.stv.core.SerialIndustryElement;
import com.telrovex.app.view.stv.core.TableIndustryElement;
import com.telrovex.printer.BasePrinter;
import com.telrovex.sdk.BluetoothUtil;
import com.telrovex.sdk.PrinterInstance;
import com.telrovex.sdk.bean.PrintStatus;
import com.telrovex.sdk.callback.OnPrintStatusListener;
import com.telrovex.sdk.constant.ConnectionMode;
import com.telrovex.sdk.utils.LogUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description：打印界面
 */
public class PrintActivity extends BKBaseActivity {

    /**
     * Static and shared: initView reads it as already filled, saveHistoryTemplate replaces it with
     * a clone of the editor's label, and doRecycle and onBackPressed write fields back into it
     * after this screen is done.
     */
    public static Label printLabelInfo = new Label("", 100f, 100f);

    @BindView(R.id.home_print)
    LinearLayout homePrint;
    @BindView(R.id.text_s)
    TextView textS;
    @BindView(R.id.text_x)
    EditText textX;
    @BindView(R.id.et_select_paging)
    EditText etSelectPaging;
    @BindView(R.id.ll_select_paging)
    LinearLayout llSelectPaging;
    @BindView(R.id.text_gap)
    EditText tvGapSetting;
    @BindView(R.id.rg_printing_direction)
    RadioGroup rgPrintingDirection;
    @BindView(R.id.iv_preview_image)
    ImageView ivPreviewImage;
    @BindView(R.id.text_n)
    TextView textN;
    @BindView(R.id.text_d)
    EditText textD;
    @BindView(R.id.ll_gap_setting)
    LinearLayout llGapSetting;
    @BindView(R.id.ll_fold)
    LinearLayout llFold;
    /**
     * Preview size strings, filled only by setIvPreviewImage from values it has just stored in
     * preferences.
     */
    private String ivPreviewImageW = "";
    private String ivPreviewImageH = "";
    /**
     * Working value for setJiaNum and setJianNum, always clamped to 1..999 before it is shown.
     */
    private int num_n = 1;
    @BindView(R.id.ll_number_of_copies)
    LinearLayout llNumberOfCopies;
    /**
     * Written back into printLabelInfo.isMunSelect by onBackPressed; initView sets the label's
     * copy to 0 while this screen is open.
     */
    private int isMunSelect;

    @BindView(R.id.tv_offset_x)
    EditText tvOffsetX;
    @BindView(R.id.tv_offset_y)
    EditText tvOffsetY;
    @BindView(R.id.red_tip_content)
    TextView redTip;

    private BasePrinter print;
    /**
     * Latest unrotated preview, with the background or white fill already applied, set by
     * RefreshPreviewImage.
     */
    private Bitmap orginalPreview;
    /**
     * Decoded background image from DownloadBitmap; while it is null the preview gets a white
     * background instead.
     */
    private Bitmap backgroundBitmap;
    /**
     * True when pages are chosen by index (data rows) instead of by count; it changes how
     * getPrintContentSubscript and addPrintPageItem read the input.
     */
    private boolean print_excel = false;//正在打印excel
    private ConsumablesUsrDialog consumablesUsrDialog;
    /**
     * Last RFID content the printer reported; doRecycle copies it into the shared label so the
     * editor sees it.
     */
    private String currentRfidData = "";

    /**
     * Last valid offsets taken from the edit fields, in the same units the fields show; the
     * buttons step them by 0.1 within ±10.
     */
    float offsetX = 0, offsetY = 0;
    /**
     * Last gap value set by the gap buttons; used when the gap field is empty and saved per
     * printer name after a job.
     */
    int gapSetting = 0;

    /**
     * 是否再次检查耗材模板
     */
    private boolean isCheckConsumableTemplateAgain = true;


    @Override
    protected void onRestart() {
        // Coming back from another screen, such as the printer list, shows the connection name and
        // reloads that printer's saved X/Y offsets, keyed by name plus "x" or "y".
        super.onRestart();
        if (PrinterInstance.getInstance().isConnected()) {
            String bluetoothName = SharePreUtil.getBluetoothName();
            tvPrint.setText(bluetoothName);
            tvOffsetX.setText(SharePreUtil.getLeftAdnRightOffset(SharePreUtil.getBluetoothName()+"x"));
            tvOffsetY.setText(SharePreUtil.getTopAdnDownOffset(SharePreUtil.getBluetoothName()+"y"));
        } else {
            // With no connection, the fields fall back to the in-memory offsets instead of any
            // saved per-printer values.
            tvPrint.setText(getActivity().getResources().getString(R.string.not_connected));
            tvOffsetX.setText(String.valueOf(offsetX));
            tvOffsetY.setText(String.valueOf(offsetY));
        }
    }

    private NumberInfoBean numberInfoBean;

    /**
     * 链接蓝牙状态
     */
    @BindView(R.id.tv_print)
    TextView tvPrint;
    @BindView(R.id.rg_save_tid)
    Switch rgSaveTid;
    @BindView(R.id.ll_save_tid)
    LinearLayout llSaveTid;

    @BindView(R.id.ll_print_speed)
    LinearLayout printSpeed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views. It runs after super.onCreate, so any view use inside the base
        // class's onCreate would see unbound fields.
        ButterKnife.bind(this);
    }

    @Override
    protected void setTheme() {
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_print;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Resets the label's isMunSelect while printing; onBackPressed puts the field value back.
        if (printLabelInfo != null) {
            printLabelInfo.isMunSelect = 0;
        }

        orginalPreview = null;
        // dataSource has to run before the preview and before the copy inputs are filled, because
        // it sets print_excel and which of the copies or paging rows is shown.
        dataSource();
        print = BasePrinter.getCurrentPrinter();
        if (printLabelInfo != null) {
            // Any URL containing one of these substrings, such as "bg.png" or "x/jpeg/y", goes
            // through the asynchronous download path, which refreshes the preview when it
            // finishes; anything else renders at once with no background.
            if (printLabelInfo.backGroundImageUrl.contains("png") ||
                    printLabelInfo.backGroundImageUrl.contains("jpg") ||
                    printLabelInfo.backGroundImageUrl.contains("jpeg") ||
                    printLabelInfo.backGroundImageUrl.contains("tiff") ||
                    printLabelInfo.backGroundImageUrl.contains("raw") ||
                    printLabelInfo.backGroundImageUrl.contains("bmp")) {
                DownloadBitmap();
            } else {
                RefreshPreviewImage();
            }

            // Moves each element's editor selection flag into backselected and clears isselected,
            // so that selection marks are not drawn into the preview or the print.
            for (int i = 0; i < printLabelInfo.elements.size(); i++) {
                if (printLabelInfo.elements.get(i).isselected) {
                    printLabelInfo.elements.get(i).backselected = true;
                }
                printLabelInfo.elements.get(i).isselected = false;
            }

            AppUtil.SetCutPaper(printLabelInfo);
            int PrintDestiny = printLabelInfo.printInfo.PrintDestiny <= 0 ? 6 : printLabelInfo.printInfo.PrintDestiny;
            textN.setText(String.valueOf(PrintDestiny));
            printLabelInfo.printInfo.PrintDestiny = PrintDestiny;

            int PrintSpeed = printLabelInfo.printInfo.PrintSpeed <= 0 ? 3 : printLabelInfo.printInfo.PrintSpeed;
            textS.setText(String.valueOf(PrintSpeed));
            printLabelInfo.printInfo.PrintSpeed = PrintSpeed;

            textD.setText(String.valueOf(printLabelInfo.printInfo.printCopies));//设置不丢数据的打印份数
            textX.setText(String.valueOf(printLabelInfo.printInfo.printCopies));

            // Values 1, 2 and 3 pick the 90°, 180° and 270° buttons; any other non-zero value
            // falls through to 270°, and 0 picks 0°.
            if (printLabelInfo.printInfo.PrintDirect != 0) {
                rgPrintingDirection.check(printLabelInfo.printInfo.PrintDirect == 1 ? R.id.rb_printing_direction90 : printLabelInfo.printInfo.PrintDirect == 2 ? R.id.rb_printing_direction180 : R.id.rb_printing_direction270);
            } else {
                rgPrintingDirection.check(printLabelInfo.printInfo.PrintDirect == 0 ? R.id.rb_printing_direction0 : printLabelInfo.printInfo.PrintDirect == 1 ? R.id.rb_printing_direction90 : printLabelInfo.printInfo.PrintDirect == 2 ? R.id.rb_printing_direction180 : R.id.rb_printing_direction270);
            }
            if (printLabelInfo.printInfo.PageType == 2) {//打印间隙纸 才出现间隙设置
                llGapSetting.setVisibility(View.VISIBLE);
            }
            // Saved offsets and the gap are loaded only when connected and a name and address are
            // stored; they are also copied into printInfo.moveX and moveY. Float.valueOf throws if
            // the stored string is not a number.
            if (BluetoothUtil.getInstance().isConnected() && !TextUtils.isEmpty(SharePreUtil.getConnectedAddress()) && !TextUtils.isEmpty(SharePreUtil.getBluetoothName())) {//连接 显示已保存的值
                String string = SharePreUtil.getLeftAdnRightOffset(SharePreUtil.getBluetoothName() + "x");
                printLabelInfo.printInfo.moveX = Float.valueOf(string);
                tvOffsetX.setText(String.valueOf(printLabelInfo.printInfo.moveX));
                String string1 = SharePreUtil.getTopAdnDownOffset(SharePreUtil.getBluetoothName() + "y");
                printLabelInfo.printInfo.moveY = Float.valueOf(string1);
                tvOffsetY.setText(String.valueOf(printLabelInfo.printInfo.moveY));
                String gapSettingOffset = SharePreUtil.getGapSettingOffset(SharePreUtil.getBluetoothName());
                tvGapSetting.setText(gapSettingOffset);
            } else {
                tvOffsetX.setText(String.valueOf(offsetX));
                tvOffsetY.setText(String.valueOf(offsetY));
                tvGapSetting.setText(String.valueOf(gapSetting));
            }
        }
        // Radio ids map to 0..3, meaning quarter turns; the preview is redrawn at once so it
        // follows the chosen direction.
        rgPrintingDirection.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int printDirect = 0;
                switch (checkedId) {
                    case R.id.rb_printing_direction0:
                        break;
                    case R.id.rb_printing_direction270:
                        printDirect = 3;
                        break;
                    case R.id.rb_printing_direction180:
                        printDirect = 2;
                        break;
                    case R.id.rb_printing_direction90:
                        printDirect = 1;
                        break;
                }
                if (printLabelInfo != null) {
                    printLabelInfo.printInfo.PrintDirect = printDirect;
                    RefreshPreviewImage();
                }
            }
        });

        // Takes the first snapshot of element contents for PintLabel; printLabel may take a new
        // one for some printer names.
        copyElementContentList(printLabelInfo.elements);

        etSelectPaging.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field's current text and not the CharSequence argument, then filters
                // it with the pattern.
                String editable = etSelectPaging.getText().toString();
                // 只保留数字和分隔符
                String str = Pattern.compile("[^[0-9]\\-*]").matcher(editable).replaceAll("").trim();
                // The text is written back only when the filter removed something. The setText
                // call fires this watcher again, but the second pass finds nothing to change, so
                // it does not loop. The cursor goes to the end because setText would otherwise
                // reset it.
                if (!editable.equals(str)) {
                    etSelectPaging.setText(str);
                    //设置新的光标所在位置
                    etSelectPaging.setSelection(str.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Offset edits go straight into the field without a listener, so closing the soft keyboard
        // is when typed values reach the preview.
        new SoftKeyBroadManager(homePrint)
                .addSoftKeyboardStateListener(new SoftKeyBroadManager.SoftKeyboardStateListener() {
                    @Override
                    public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                    }

                    @Override
                    public void onSoftKeyboardClosed() {
                        RefreshPreviewImage();
                    }
                });
        // The warning shows when a T32/KT-style name gets a label wider than 256 in the print
        // direction, or when any element lies outside the label's side margins.
        if (isT32WideOverflow(SharePreUtil.getBluetoothName())) {
            redTip.setVisibility(View.VISIBLE);
        } else {
            if (isOutLabelRange(printLabelInfo)) {
                redTip.setVisibility(View.VISIBLE);
            } else {
                redTip.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 获取当选中的打印方向
     */
    private int getUserPrintDirection() {
        // Reads the direction from the checked radio button (0°→0, 90°→1, 180°→2, 270°→3) instead
        // of from printInfo. printLabel compares this value with the template's direction string.
        int printDirect = 0;
        switch (rgPrintingDirection.getCheckedRadioButtonId()) {
            case R.id.rb_printing_direction0:
                printDirect = 0;
                break;
            case R.id.rb_printing_direction270:
                printDirect = 3;
                break;
            case R.id.rb_printing_direction180:
                printDirect = 2;
                break;
            case R.id.rb_printing_direction90:
                printDirect = 1;
                break;
        }
        return printDirect;
    }

    /**
     * Glide downloads the image into a file on its own threads. Decoding and the preview refresh
     * are posted to the UI thread because they change backgroundBitmap and the ImageView.
     * Returning false from both callbacks lets Glide continue its normal handling.
     */
    public void DownloadBitmap() {
        String url = HttpUtil.fileUrl + printLabelInfo.backGroundImageUrl;
        Glide.with(getBaseContext())
                .asFile()
                .load(url).listener(new RequestListener<File>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        // On failure the preview is rendered without background, on the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                RefreshPreviewImage();
                            }
                        });
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // If decoding fails, decodeFile gives null, so the preview keeps
                                // its white background.
                                Bitmap bitmap = BitmapFactory.decodeFile(resource.getAbsolutePath());
                                backgroundBitmap = bitmap;

                                RefreshPreviewImage();
                            }
                        });
                        return false;
                    }
                }).submit();
    }

    private void checkAndUseConsumableTemplate() {
        // The helper gets the current dialog and returns the one to keep, so repeated checks reuse
        // or replace a single dialog held in consumablesUsrDialog.
        consumablesUsrDialog = ConsumablesTemplate.checkAndUseConsumableTemplate(this, consumablesUsrDialog, printLabelInfo, new ConsumablesTemplate.UseConsumableTemplateCallback() {
            @Override
            public void onUseConsumableTemplate(TemplateGet.DataBean consumableTemplateBean) {
                // Accepting a template posts event code 10 and closes this screen, leaving the
                // rest to whoever handles that event.
                EventMessage eventMessage = new EventMessage(10);
                EventBus.getDefault().post(eventMessage);
                finish();
            }

            @Override
            public void onNoUseConsumableTemplate() {
                isCheckConsumableTemplateAgain = false;
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage message) {
        // Event code 3 starts the consumable template check again, on the main thread because
        // dialogs may be shown.
        if (message.code == 3) {
            checkAndUseConsumableTemplate();
        }
    }


    /**
     * Needs a printer object because the bitmap comes from its createBitmap; without a current
     * printer the preview stays as it was.
     */
    private void RefreshPreviewImage() {
        if (print == null) return;
        // Only text that passes the float check replaces the stored offset, so a partial entry
        // such as "-" keeps the last valid value.
        if (!TextUtils.isEmpty(tvOffsetX.getText().toString().trim()) && StringUtils.floatStringValidate(tvOffsetX.getText().toString().trim())) {
            offsetX = StringUtils.getS2F(tvOffsetX.getText().toString().trim(), false);
        }
        if (!TextUtils.isEmpty(tvOffsetY.getText().toString().trim()) && StringUtils.floatStringValidate(tvOffsetY.getText().toString().trim())) {
            offsetY = StringUtils.getS2F(tvOffsetY.getText().toString().trim(), false);
        }
        print.setMoveValue(offsetX, offsetY);//设置偏移
        // Fits the label inside a box of 346dp by 188dp. Example: if these resolve to 346 and 188
        // pixels and the label is 50 by 30, the scale is min(6.92, 6.27) = 6.27, so height limits
        // it.
        float scale = Math.min(getResources().getDimension(R.dimen._346dp) / printLabelInfo.Width, getResources().getDimension(R.dimen._188dp) / printLabelInfo.Height);
        Bitmap image = ((BaseIndustryPrinter) print).createBitmap(printLabelInfo, scale, false);
        // Mirror type 1 stacks the image and its 180° copy vertically, type 2 places them side by
        // side, and any other non-zero type keeps the single image.
        if (printLabelInfo.mirrorLabelType != 0) {
            Bitmap inverImage = BitmapUtils.rotatingPicture(image, 180);
            if (printLabelInfo.mirrorLabelType == 1) {
                image = BitmapUtils.verticalMosaicPictures(image, inverImage, null);
            } else if (printLabelInfo.mirrorLabelType == 2) {
                image = BitmapUtils.levelMosaicPictures(image, inverImage, null);
            }
        }

        if (backgroundBitmap == null) {
            image = BitmapUtils.setWhiteBackground(image);
        } else {
            // Draws the background resized to the label image first, then the label on top, on a
            // new ARGB canvas, so transparent label pixels show the background.
            Bitmap bitmap = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(BitmapUtils.resizeBitmap(backgroundBitmap, image.getWidth(), image.getHeight()), 0, 0, null);
            canvas.drawBitmap(image, 0, 0, null);
            image = bitmap;
        }
        orginalPreview = image;
        // Only the shown copy is rotated, by PrintDirect × 90 degrees (1 → 90°, 3 → 270°);
        // orginalPreview stays unrotated.
        Bitmap bitmap = BitmapUtils.rotatingPicture(image, printLabelInfo.printInfo.PrintDirect * 90);
        ivPreviewImage.setImageBitmap(bitmap);
    }

    //适配预览大小
    public void setIvPreviewImage() {
        // The preview size is fixed: both values are stored and then read back at once. Directions
        // 1 and 3 halve the width, for example 918 → 459.
        SharePreUtil.setString("ivPreviewImageH", "662");
        SharePreUtil.setString("ivPreviewImageW", "918");
        ivPreviewImageH = SharePreUtil.getString("ivPreviewImageH", "");
        ivPreviewImageW = SharePreUtil.getString("ivPreviewImageW", "");
        if (printLabelInfo.printInfo.PrintDirect == 1 || printLabelInfo.printInfo.PrintDirect == 3) {
            ivPreviewImage.getLayoutParams().height = Integer.parseInt(ivPreviewImageH);
            ivPreviewImage.getLayoutParams().width = Integer.parseInt(ivPreviewImageW) / 2;
        } else {
            ivPreviewImage.getLayoutParams().height = Integer.parseInt(ivPreviewImageH);
            ivPreviewImage.getLayoutParams().width = Integer.parseInt(ivPreviewImageW);
        }
    }

    /**
     * Maps each element's entityId to its content: a copied map of cell contents for tables (type
     * 5), otherwise the element's _content. It is passed to PintLabel on each print.
     */
    HashMap<String, Object> elementContentMap = new HashMap<>();
    /**
     * RFID records collected during a job; cleared at each print start and after they are written
     * to a spreadsheet.
     */
    ArrayList<RfidTidBean> rfidTidBeanList = new ArrayList<>();
    /**
     * Page number the printer last reported, used as the start offset when a job is continued; 0
     * means start from the beginning.
     */
    int printOffset = 0;

    void copyElementContentList(List<Element> elements) {
        // The map is cleared first, so an empty or null list leaves no old entries behind.
        elementContentMap.clear();
        if (elements == null || elements.size() <= 0) {
            return;
        }
        for (int i = 0; i < elements.size(); i++) {
            Element element = elements.get(i);
            if (element.type == 5) {//表格

                ArrayMap objectImpl = new ArrayMap();
                // putAll copies the table's entries into a separate ArrayMap, so later changes to
                // the table's own map do not change this snapshot. The values themselves are
                // shared.
                objectImpl.putAll(((TableIndustryElement) element).contentmap);
                elementContentMap.put(element.entityId, objectImpl);
            } else {
                elementContentMap.put(element.entityId, element._content);
            }
        }
    }

    /**
     * Chooses between two ways of counting: a page-range field when data-bound elements exist, or
     * a copies field otherwise. It sets print_excel to match and may capture the serial element's
     * number info.
     */
    void dataSource() {
        if (printLabelInfo == null) {
            return;
        }
        for (Element element : printLabelInfo.elements) {
            if (element.type == 5) {//表格
                if (printLabelInfo.excelDataSource != null && printLabelInfo.excelDataSource.size() > 0) {
                    TableIndustryElement tableIndustryElement = (TableIndustryElement) element;
                    // A table is data-bound when any column's input mode is "1". Then the paging
                    // row replaces copies with a default range: 6 data rows give "1-5". The break
                    // ends the scan of all elements.
                    Iterator<String> iterator = tableIndustryElement.textInputMode.keySet().iterator();//选择数据源 判读是否为搜索匹配模式
                    boolean isPrint = false;
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        if ("1".equals(tableIndustryElement.textInputMode.get(key))) {
                            isPrint = true;
                            break;
                        }
                    }
                    if (isPrint) {
                        llNumberOfCopies.setVisibility(View.GONE);
                        llSelectPaging.setVisibility(View.VISIBLE);
                        etSelectPaging.setText("1-" + (printLabelInfo.excelDataSource.size() - 1));
                        etSelectPaging.setHint("1-" + (printLabelInfo.excelDataSource.size() - 1));
                        print_excel = true;
                        break;
                    }
                    // A table that is not data-bound shows the copies row if any column's step
                    // parses to a positive number. Integer.valueOf throws on a value that is not a
                    // number.
                    if (!print_excel) {
                        Iterator<String> iterator1 = tableIndustryElement.textDdStep.keySet().iterator();//份数
                        while (iterator1.hasNext()) {
                            String key = iterator1.next();
                            int num = Integer.valueOf(tableIndustryElement.textDdStep.get(key));
                            if (num > 0) {//显示份数
                                llNumberOfCopies.setVisibility(View.VISIBLE);
                                llSelectPaging.setVisibility(View.GONE);
                                print_excel = false;
                                break;
                            }
                        }
                    }
                } else {
                    TableIndustryElement tableIndustryElement = (TableIndustryElement) element;
                    Iterator<String> iterator1 = tableIndustryElement.textDdStep.keySet().iterator();
                    while (iterator1.hasNext()) {
                        String key = iterator1.next();
                        int num = Integer.valueOf(tableIndustryElement.textDdStep.get(key));
                        if (num > 0) {//显示份数
                            llNumberOfCopies.setVisibility(View.VISIBLE);
                            llSelectPaging.setVisibility(View.GONE);
                            print_excel = false;
                            break;
                        }

                    }
                }
            } else {
                // Other elements with data rows switch to paging when inputMode is 1 or more, and
                // stop the scan there. Otherwise a stepped element in manual mode (inputMode 0,
                // ddStep > 0) shows copies, unless paging is already set.
                if (printLabelInfo.excelDataSource != null && printLabelInfo.excelDataSource.size() > 0) {
                    if (element.inputMode >= 1) {
                        llNumberOfCopies.setVisibility(View.GONE);
                        llSelectPaging.setVisibility(View.VISIBLE);
                        etSelectPaging.setText("1-" + (printLabelInfo.excelDataSource.size() - 1));
                        etSelectPaging.setHint("1-" + (printLabelInfo.excelDataSource.size() - 1));
                        print_excel = true;
                        break;
                    } else {
                        if (!print_excel) {
                            if (element.inputMode == 0 && element.ddStep > 0) {
                                llNumberOfCopies.setVisibility(View.VISIBLE);
                                llSelectPaging.setVisibility(View.GONE);
                                print_excel = false;
                            }
                        }
                    }
                } else {
                    // Without data rows, the first element with a positive step shows copies and
                    // ends the scan.
                    if (element.ddStep > 0) {
                        llNumberOfCopies.setVisibility(View.VISIBLE);
                        llSelectPaging.setVisibility(View.GONE);
                        print_excel = false;
                        break;
                    }
                }
            }
            // Stores the serial element's number info; printLabel then uses its size as the page
            // count. A break in an earlier branch ends the scan first, so the check is reached
            // only for elements that did not trigger one.
            if (element.type == 15) {
                SerialIndustryElement serialIndustryElement = (SerialIndustryElement) element;
                numberInfoBean = serialIndustryElement.numberInfoBean;
                break;
            }
        }

        // RFID labels override the earlier choice. Data mode 0 with no paging shows copies only
        // when rfidDataStep is positive. Otherwise paging is forced with a range built from
        // excelDataSource, and the save-TID switch is shown either way.
        if (printLabelInfo.rfidMode >= 1) {
            if (printLabelInfo.rfidDataMode == 0 && !print_excel) {
                if (printLabelInfo.rfidDataStep > 0) {
                    llNumberOfCopies.setVisibility(View.VISIBLE);
                }
                llSelectPaging.setVisibility(View.GONE);
                print_excel = false;
            } else {
                llNumberOfCopies.setVisibility(View.GONE);
                llSelectPaging.setVisibility(View.VISIBLE);
                etSelectPaging.setText("1-" + (printLabelInfo.excelDataSource.size() - 1));
                etSelectPaging.setHint("1-" + (printLabelInfo.excelDataSource.size() - 1));
                print_excel = true;
            }
            llSaveTid.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void sppConnected(final String macAddress) {
        // Only reacts when the current mode is Bluetooth; the Wi-Fi callback below does the same
        // for Wi-Fi. The print object is fetched again because the connected printer may have
        // changed, and isCancel is cleared for the next job.
        if (BluetoothUtil.getInstance().getConnectionMode() == ConnectionMode.BLUETOOTH) {
            if (PrinterInstance.getInstance().isConnected()) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                String bluetoothName = SharePreUtil.getBluetoothName();
                tvPrint.setText(bluetoothName);
            }

            print = BasePrinter.getCurrentPrinter();
            isCancel = false;
        }
    }

    @Override
    public void wifiConnected(String ipAddress) {
        if (BluetoothUtil.getInstance().getConnectionMode() == ConnectionMode.WIFI) {
            if (PrinterInstance.getInstance().isConnected()) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                String bluetoothName = SharePreUtil.getBluetoothName();
                tvPrint.setText(bluetoothName);

            }

            print = BasePrinter.getCurrentPrinter();
            isCancel = false;
        }
    }

    @Override
    public void sendPacketProgress(String address, int percentage, byte[] sendPacket) {
        // Any outgoing packet or received packet pushes the watchdog back; see resetTimeOut.
        resetTimeOut();
    }

    @Override
    public void packetReceived(String address, byte[] receivePacket) {
        super.packetReceived(address, receivePacket);
        resetTimeOut();
    }

    private void resetTimeOut() {
        // Re-arms the timeout only if one is pending, meaning a job is running, so traffic while
        // idle never starts a timeout.
        if (handler.hasMessages(MSG_PRINT_TIME_OUT)) {
            LogUtils.i("reset time out");
            handler.removeMessages(MSG_PRINT_TIME_OUT);
            handler.sendEmptyMessageDelayed(MSG_PRINT_TIME_OUT, PRINT_TIME_OUT_DELAY);
        }
    }

    NewProgressDialog dialog;
    /**
     * Shared handler for the "continue" dialogs: confirm calls printLabel again, which resumes
     * from printOffset, and cancel ends the job.
     */
    ShowConfirmDialog.OnClickListener onClickListener = new ShowConfirmDialog.OnClickListener() {


        @Override
        public void onClickListener() {
            LogUtils.i("continue print");
            printLabel();
        }

        @Override
        public void onClickCancelListener() {
            LogUtils.i("cancel click");
            cancelPrint();
        }
    };

    @Override
    public void sppDisconnected(final String macAddress) {
        if (BluetoothUtil.getInstance().getConnectionMode() == ConnectionMode.BLUETOOTH) {
            // Ignores disconnects of other devices. A pending timeout means a job was running, so
            // the user is offered the chance to continue once the printer is back.
            if (!TextUtils.equals(macAddress, SharePreUtil.getBluetoothAdress()))
                return;
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
            if (handler.hasMessages(MSG_PRINT_TIME_OUT)) {
                handler.removeMessages(MSG_PRINT_TIME_OUT);
                new ShowConfirmDialog(getActivity(), getString(R.string.carry_on), "", getString(R.string.printer_offline), onClickListener);
            }
            if (print != null) {
                print.stopPrint();
            }

            tvPrint.setText(getActivity().getResources().getString(R.string.not_connected));

            if (consumablesUsrDialog != null) {
                consumablesUsrDialog.dismiss();
                consumablesUsrDialog = null;
            }
        }
    }

    @Override
    public void wifiDisconnected(String ipAddress) {
        if (BluetoothUtil.getInstance().getConnectionMode() == ConnectionMode.WIFI) {
            if (!TextUtils.equals(ipAddress, SharePreUtil.getIpAddress()))
                return;
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
            if (handler.hasMessages(MSG_PRINT_TIME_OUT)) {
                handler.removeMessages(MSG_PRINT_TIME_OUT);
                new ShowConfirmDialog(getActivity(), getString(R.string.carry_on), "", getString(R.string.printer_offline), onClickListener);
            }
            if (print != null) {
                print.stopPrint();
            }

            tvPrint.setText(getActivity().getResources().getString(R.string.not_connected));

            if (consumablesUsrDialog != null) {
                consumablesUsrDialog.dismiss();
                consumablesUsrDialog = null;
            }
        }
    }

    /**
     * Also runs when the 20-second watchdog fires. isCancel is passed to the next PintLabel call
     * and then cleared; printOffset is reset so the next job starts at page 0.
     */
    private void cancelPrint() {
        LogUtils.i("cancel print");
        isCancel = true;//重置打印
        printOffset = 0;
        handler.removeMessages(MSG_PRINT_TIME_OUT);
        if (print != null) {
            print.resetPrintStatus();
            print.cancelPrintTask();
        }
    }

    private boolean isCancel = false;

    @Override
    protected void onResume() {
        super.onResume();
        String bluetoothName = SharePreUtil.getBluetoothName();
        // Returns without updating the status text when no printer name is stored or the
        // lower-cased name contains "q1".
        if (TextUtils.isEmpty(bluetoothName) || bluetoothName.toLowerCase().contains("q1"))
            return;
        if (PrinterInstance.getInstance().isConnected()) {
            tvPrint.setText(bluetoothName);
        } else {
            tvPrint.setText(getActivity().getResources().getString(R.string.not_connected));
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Closes the connecting dialog when the screen is hidden, so it does not stay on top after
        // the user returns.
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    protected void doRecycle() {
        super.doRecycle();

        if (printLabelInfo != null) {
            // Passes the last RFID content reported by the printer back to the shared label before
            // the screen's resources are released.
            if (!TextUtils.isEmpty(currentRfidData)) {
                printLabelInfo.rfidContent = currentRfidData;
            }
        }

        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }

        // Stops any job, drops the printer object and removes all handler messages, so a pending
        // timeout cannot call cancelPrint after teardown.
        if (print != null) {
            print.stopPrint();
            print = null;
        }
        handler.removeCallbacksAndMessages(null);
    }

    public NewProgressDialog progressDialog;
    /**
     * Zero-based page or row indexes for the next job, in the order they were entered; rebuilt by
     * getPrintContentSubscript.
     */
    List<Integer> printPageList = new ArrayList<>();

    @Override
    protected void initData() {
        // Input limits: offsets -20..20 when typed (the buttons stop at ±10), copies 1..255, gap
        // 0..30. The listeners are given a fallback value for each field.
        StringUtils.etFilter(tvOffsetX, -20, 20);
        StringUtils.addFocusChangeListener(tvOffsetX, String.valueOf(offsetX));
        StringUtils.etFilter(tvOffsetY, -20, 20);
        StringUtils.addFocusChangeListener(tvOffsetY, String.valueOf(offsetY));
        StringUtils.etFilter(textD, 1, 255);
        StringUtils.addFocusChangeListener(textD, String.valueOf(1));
        StringUtils.etFilter(tvGapSetting, 0, 30);
        StringUtils.addFocusChangeListener(tvGapSetting, String.valueOf(gapSetting));
    }

    private static final int MSG_PRINT_TIME_OUT = 1;
    /**
     * 20 seconds without printer traffic or status ends the job through printTimetOut.
     */
    private static final int PRINT_TIME_OUT_DELAY = 20 * 1000;

    /**
     * Created while the activity is built, so it uses that thread's looper and runs timeouts on
     * the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_PRINT_TIME_OUT:
                    printTimetOut();
                    break;
            }
        }
    };

    public void printTimetOut() {
        LogUtils.i("print time out");
        cancelPrint();
    }

    private void clearSearchTextFocus() {
        // Makes the root layout focusable and focuses it, so edit fields lose focus and their
        // focus listeners run before a button acts.
        homePrint.setFocusable(true);//取消数据框焦点
        homePrint.setFocusableInTouchMode(true);
        homePrint.requestFocus();
        // 关闭软键盘
        KeyboardUtils.hideSoftInput(this);
    }

    private void printLabel() {
        if (print != null) {
            // Cancels any earlier task before the checks, so even a rejected press stops a
            // previous job.
            print.cancelPrintTask();
        }
        if (!PrinterInstance.getInstance().isConnected()) {
            TubeToast.show(getString(R.string.select_printer2));
            return;
        }
        String trim = textD.getText().toString().trim();
        // Example: copies "3" gives n = 3, so each selected page is printed 3 times; empty or "0"
        // is refused.
        if (TextUtils.isEmpty(trim) || trim.equals("0")) {
            TubeToast.show(getString(R.string.print_count_must_be_greater_than_zero));
            return;
        }

        // For this printer class the label height is checked against the model's maximum before
        // anything is sent.
        if (print instanceof FastPrinterIndustryDefault) {
            ModelBase printerModel = StaticVariable.getModelByBluetoothName();
            if (printLabelInfo.Height > printerModel.getMaxHeight()) {
                TubeToast.show(String.format(getString(R.string.label_height_exceed), printerModel.getMaxHeight()));
                return;
            }
        }

        int n = Integer.parseInt(trim);
        //对于打印方向或者纸张方向相反，提示用户打印方向不相同

        if (ConsumablesTemplate.isSupportConsumableIdentification() && isCheckConsumableTemplateAgain) {
            if (ConsumablesTemplate.isUseConsumableTemplate) {
                // Compares the radio choice with the template's direction string, for example "1"
                // vs "2". Confirm adopts the template's direction, updates the radios and retries.
                // Cancel turns the check off and retries, so either way printLabel runs again.
                if (!String.valueOf(getUserPrintDirection()).equals(ConsumablesTemplate.consumableTemplateBean.getPrint_direction())) {
                    DialogUtils.showConfirmDialog(getActivity(), R.string.tip, R.string.inconsistent_direction, R.string.ignore, R.string.use_and_print, new DialogUtils.OnSelectedListener() {
                        @Override
                        public void onConfirm() {
                            printLabelInfo.printInfo.PrintDirect = Integer.parseInt(ConsumablesTemplate.consumableTemplateBean.getPrint_direction());

                            rgPrintingDirection.check(printLabelInfo.printInfo.PrintDirect == 0 ? R.id.rb_printing_direction0 : printLabelInfo.printInfo.PrintDirect == 1 ? R.id.rb_printing_direction90 : printLabelInfo.printInfo.PrintDirect == 2 ? R.id.rb_printing_direction180 : R.id.rb_printing_direction270);

                            isCheckConsumableTemplateAgain = true;
                            printLabel();
                        }

                        @Override
                        public void onCancel() {
                            isCheckConsumableTemplateAgain = false;
                            printLabel();
                        }
                    });
                    return;
                }
            } else if (ConsumablesTemplate.isLoadSuccess()) {//已经使用耗材模板的情况下不再检测
                checkAndUseConsumableTemplate();
                return;
            }

        }

        // Shown density and speed are 1-based and the printer gets them 0-based: density "6" → d =
        // 5, speed "3" → s = 2.
        int d = Integer.parseInt(textN.getText().toString()) - 1;
        int s = Integer.parseInt(textS.getText().toString()) - 1;
        if (print_excel) {
            String trim2 = etSelectPaging.getText().toString();
            // An empty range becomes "1", which picks only the first row index (0).
            if (TextUtils.isEmpty(trim2)) {//设置默认值
                trim2 = "1";
                etSelectPaging.setText(trim2);
            }
            getPrintContentSubscript(trim2);
            if (printPageList == null || printPageList.size() <= 0) {
                TubeToast.show(getString(R.string.paging_format_error));
                return;
            }
        } else {
            // A serial element sets the page count from its size, for example size 10 → pages
            // 0..9, and the copies field is ignored.
            if (numberInfoBean != null) {
                String numberString = Integer.toString(numberInfoBean.getSize());
                getPrintContentSubscript(numberString);

            } else {
                String trim2 = textX.getText().toString();
                if (TextUtils.isEmpty(trim2)) {//设置默认值
                    trim2 = "1";
                    textX.setText(trim2);
                }
                getPrintContentSubscript(trim2);
            }
        }

        // The total sheet count is capped: 26 pages × 10 copies = 260 is refused, and 25 × 10 =
        // 250 is allowed.
        if (printPageList != null && printPageList.size() * n > 255) {
            TubeToast.show(getString(R.string.page_limit));
            return;
        }


        dialog = new NewProgressDialog(PrintActivity.this, getResources().getString(R.string.zzdy), 4);
        dialog.setCancelable(false);
        dialog.show();
        dialog.setMessageText("Loading...");
        // The cancel button on the progress dialog does what cancelPrint does and also sends a
        // finish order before cancelling the task.
        dialog.setCancelOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isCancel = true;
                printOffset = 0;
                handler.removeMessages(MSG_PRINT_TIME_OUT);
                print.setFinishOrder((byte) 1);
                print.cancelPrintTask();
            }
        });
        ArrayList<Integer> elementsSelectIds = new ArrayList<>();
        // Passes a copy of the page list, so the rebuild on the next print press does not change a
        // list that PintLabel holds.
        elementsSelectIds.addAll(printPageList);
        rfidTidBeanList.clear();
        String bluetoothName = SharePreUtil.getBluetoothName();
        if (!TextUtils.isEmpty(bluetoothName)) {
            bluetoothName = bluetoothName.toUpperCase();
            // For these name prefixes the content snapshot is taken again at each print, so it
            // matches the current element contents rather than those at screen open.
            if (bluetoothName.startsWith("PT-80DC") || bluetoothName.startsWith("T32") || bluetoothName.startsWith("KT") || bluetoothName.startsWith("FSC")
                    || bluetoothName.startsWith("T6000AC") || bluetoothName.startsWith("PT-86DC")) {
                copyElementContentList(printLabelInfo.elements);
            }
        }
        // Starts the watchdog that status callbacks and packet traffic push back; it has to be
        // pending for resetTimeOut to act.
        handler.sendEmptyMessageDelayed(MSG_PRINT_TIME_OUT, 20000);
        LogUtils.i("当前打印到第几页   " + printOffset);

        print.setMoveValue(offsetX, offsetY);//设置偏移

        final String trim1 = tvGapSetting.getText().toString().trim();
        int gap = 0;
        // An empty gap field falls back to the last value set by the buttons; a non-numeric entry
        // would make parseInt throw.
        if (TextUtils.isEmpty(trim1)) {
            gap = gapSetting;
        } else {
            gap = Integer.parseInt(trim1);
        }
        print.setGapSize(gap);//设置间隙长度
        // printOffset is the resume point: after an error it holds one less than the page the
        // printer reported. The listener handles the job's end and each status change.
        print.PintLabel(this, printOffset > 0 ? printOffset : 0, printLabelInfo, elementContentMap, elementsSelectIds, n, d, s, isCancel, dialog, SharePreUtil.getBluetoothName(), new OnPrintStatusListener() {
            @Override
            public void onPrintCompleted(boolean intercept) {
                // The offset is kept only when the job ended with intercept true and was not
                // cancelled, so a later continue can resume there.
                if (isCancel || !intercept) {//如果是打印完成
                    printOffset = 0;
                }
                handler.removeMessages(MSG_PRINT_TIME_OUT);
                // In copies or paging mode the preview is redrawn after the job, so element
                // contents that changed during printing are shown.
                if (llNumberOfCopies.getVisibility() == View.VISIBLE || llSelectPaging.getVisibility() == View.VISIBLE) {
                    orginalPreview = null;
                    RefreshPreviewImage();
                }
                LogUtils.i("printComplete:" + intercept);
                // Writes density, speed and direction back into the editor's label. The direction
                // is the index of the checked radio, so the children must be in the order 0°, 90°,
                // 180°, 270°.
                DrawArea.labelView.getLabel().printInfo.PrintDestiny = Integer.parseInt(textN.getText().toString());//设置浓度
                DrawArea.labelView.getLabel().printInfo.PrintSpeed = Integer.parseInt(textS.getText().toString());//设置速度
                for (int i = 0, childCount = rgPrintingDirection.getChildCount(); i < childCount; i++) {
                    RadioButton rb = (RadioButton) rgPrintingDirection.getChildAt(i);
                    if (rb.isChecked()) {
                        DrawArea.labelView.getLabel().printInfo.PrintDirect = i;
                    }
                }

                // Offsets and gap are saved under the printer's name. The gap saved is the button
                // value gapSetting, not the text sent to the printer.
                SharePreUtil.saveLeftAdnRightOffset(SharePreUtil.getBluetoothName() + "x", Float.toString(offsetX));
                SharePreUtil.saveTopAdnDownOffset(SharePreUtil.getBluetoothName() + "y", Float.toString(offsetY));//x y 偏移值保存
                SharePreUtil.saveGapSettingOffset(SharePreUtil.getBluetoothName(), String.valueOf(gapSetting));//间隙

                // A background ending in .png or .jpg is downloaded before the history copy is
                // saved; any other non-empty value is decoded as Base64.
                if (!TextUtils.isEmpty(printLabelInfo.backGroundImageUrl)) {
                    if (printLabelInfo.backGroundImageUrl.toLowerCase().endsWith(".png") || printLabelInfo.backGroundImageUrl.toLowerCase().endsWith(".jpg")) {
                        downloadBackground(printLabelInfo.backGroundImageUrl);
                    } else {
                        Bitmap backGroundImage = BitmapUtils.base64ToBitmap(printLabelInfo.backGroundImageUrl);
                        saveHistoryTemplate(backGroundImage);
                    }
                } else {
                    saveHistoryTemplate(null);
                }

                // 保存TID到excel
                if (rfidTidBeanList.size() > 0 && printLabelInfo != null && printLabelInfo.rfidMode >= 1 &&
                        (SharePreUtil.getBluetoothName().startsWith("PT-60DC") || SharePreUtil.getBluetoothName().startsWith("PT-68DC")) &&
                        rgSaveTid.isChecked()) {
                    // TID records are written to a spreadsheet named by the current time only when
                    // all of these hold: records exist, RFID mode is on, the printer name has one
                    // of two prefixes, and the switch is checked.
                    String fileName = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + ".xls";
                    ExcelUtil.initExcel(fileName, RfidTidBean.excelColumnNames);
                    ExcelUtil.writeObjListToExcel(rfidTidBeanList, fileName, getActivity());
                    rfidTidBeanList.clear();
                }
            }

            @Override
            public void onPrintStatusChanged(PrintStatus printStatus) {
                // The reported page is stored before the alive check, so even a closed screen
                // keeps the resume position current.
                printOffset = printStatus.currentPrintingNumber;
                if (!isAlive()) {
                    return;
                }

                resetTimeOut();
                LogUtils.i("onPrintPallback:" + printStatus.printType + "当前打印到第几张" + printOffset);
                // A non-zero printType is a command error: the known codes show a toast, and
                // unknown codes show nothing but still stop the printer.
                if (printStatus.printType != 0) {
                    int errorResId;
                    switch (printStatus.printType) {
                        case 1:
                            errorResId = R.string.parameter_error;
                            break;
                        case 2:
                            errorResId = R.string.time_out;
                            break;
                        case 3:
                            errorResId = R.string.not_support;
                            break;
                        case 17:
                            errorResId = R.string.no_label;
                            break;
                        case 18:
                            errorResId = R.string.wrong_password;
                            break;
                        case 19:
                            errorResId = R.string.read_failed;
                            break;
                        case 20:
                            errorResId = R.string.write_failed;
                            break;
                        case 21:
                            errorResId = R.string.lock_failed;
                            break;
                        case 22:
                            errorResId = R.string.kill_failed;
                            break;
                        case 255:
                            errorResId = R.string.unknown_mistake;
                            break;
                        default:
                            errorResId = -1;
                            break;
                    }
                    // Error code 255 and codes 17 to 22 cover the RFID tag errors; -1 marks an
                    // unmapped code that gets no toast.
                    if (errorResId != -1) {
                        TubeToast.show(getActivity().getString(errorResId));
                    }
                    print.stopPrint();
                } else if (printStatus.isSuspend) {
                    showErrorMessageDialog(R.string.suspend);
                    LogUtils.d("PrintStatus", "暫停");
                } else if (printStatus.isPaper) {
                    // A paper-out status on this printer class uses a different message than on
                    // other printers.
                    if (print instanceof Printer66DC_300dpi) {
                        showErrorMessageDialog(R.string.paper_not_detected);
                    } else {
                        showErrorMessageDialog(R.string.missing_paper);
                    }
                } else if (printStatus.isMovementType) {
                    showErrorMessageDialog(R.string.movement_anomaly);
                } else if (printStatus.isPrintHeadType) {
                    showErrorMessageDialog(R.string.print_head_on);
                } else if (printStatus.isCancelPrinting) {
                    showErrorMessageDialog(R.string.cancel_printing);
                } else if (printStatus.isPrintBusy) {
                    showErrorMessageDialog(R.string.print_busy);
                } else if (printStatus.isToTheAntennaFailure) {
                    showErrorMessageDialog(R.string.to_rfid_antenna);
                } else if (printStatus.isWriteFailure) {
                    showErrorMessageDialog(R.string.write_rfid_data_failed);
                } else {
                    // Records each RFID tag read: the time, UID, content, type, and the content
                    // length in UTF-8 bytes ("abc" → 3, and a three-byte character counts as 3).
                    if (printStatus.isGetLabelData) {//是rfid标签信息
                        RfidTidBean rfidTibBeen = new RfidTidBean();
                        rfidTibBeen.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                        rfidTibBeen.setSerialNumber(printStatus.labelUID);
                        rfidTibBeen.setRecord(printStatus.rfidContent);
                        currentRfidData = printStatus.rfidContent;
                        rfidTibBeen.setAtqa(printStatus.labelType);
                        int rfidSize = 0;
                        if (!TextUtils.isEmpty(printStatus.rfidContent)) {
                            try {
                                rfidSize = printStatus.rfidContent.getBytes("UTF-8").length;
                            } catch (UnsupportedEncodingException e) {
                                LogUtils.e(e);
                            }
                        }
                        rfidTibBeen.setSize(rfidSize + "");
                        rfidTidBeanList.add(rfidTibBeen);
                    } else if (printStatus.isNoGapDetected) {
                        // On this printer class, page types 1, 3 and 4 each have their own "not
                        // detected" message; other page types show nothing.
                        if (print instanceof Printer66DC_300dpi && printLabelInfo != null) {
                            switch (printLabelInfo.printInfo.PageType) {
                                case 1:
                                    showErrorMessageDialog(R.string.no_gap_detected);
                                    break;
                                case 3:
                                    showErrorMessageDialog(R.string.positioning_hole_paper_not_detected);
                                    break;
                                case 4:
                                    showErrorMessageDialog(R.string.black_mark_undetected);
                                    break;
                            }
                        } else {
                            showErrorMessageDialog(R.string.no_gap_detected);
                        }
                    } else if (printStatus.isUpperCoverOpen) {
                        String bluetoothName = SharePreUtil.getBluetoothName();
                        // Names matching the pattern or the two prefixes are told the print head
                        // is open; all others are told the cover is open.
                        if (Pattern.compile("^(T\\d+_\\d+|TAG|PT-6).*").matcher(bluetoothName).matches() || bluetoothName.startsWith("TM900N") || bluetoothName.startsWith("TM902N")) {
                            showErrorMessageDialog(R.string.print_head_on);
                        } else {
                            showErrorMessageDialog(R.string.open_the_cover);
                        }
                    } else if (printStatus.isPrintHeadOverheating) {
                        showErrorMessageDialog(R.string.the_print_head_is_too_hot);
                    } else if (printStatus.isUnrecognizedCarbonTape) {
                        showErrorMessageDialog(R.string.ribbon_is_not_recognizable);
                    } else if (printStatus.isOutOfCarbonTape) {
                        showErrorMessageDialog(R.string.ribbon_exhausted);
                    } else if (printStatus.incorrectContentFormat) {
                        showErrorMessageDialog(R.string.rfid_data_format_error);
                    } else if (printStatus.isLowBattery) {//电量低
                        showErrorMessageDialog(R.string.low_battery);
                    } else if (printStatus.isBatteryTemperatureAbnormal) {//电池温度异常
                        showErrorMessageDialog(R.string.battery_temperature_abnormal);
                    } else if (printStatus.isBatteryHighTemperature) {//电池高温
                        showErrorMessageDialog(R.string.battery_high_temperature);
                    } else if (printStatus.isBatteryLowTemperature) {//电池低温
                        showErrorMessageDialog(R.string.battery_low_temperature);
                    } else if (printStatus.isBatteryLowVoltage) {//电池电压过低
                        showErrorMessageDialog(R.string.battery_low_voltage);
                    } else if (printStatus.isNotDetected) {
                        showErrorMessageDialog(R.string.is_not_detected);
                    } else if (printStatus.isWriteFailure) {
                        TubeToast.show(getString(R.string.rfid_data_overflow));
                    } else if (printStatus.isCutterError) {
                        // Cutter errors, query timeouts and unknown errors stop the printer and
                        // offer to continue, but do not move printOffset back the way
                        // showErrorMessageDialog does.
                        print.stopPrint();
                        new ShowConfirmDialog(getActivity(), getString(R.string.carry_on), "", getString(R.string.cutter_error), onClickListener);
                    }  else if (printStatus.isTimeout) {//查询超时
                        print.stopPrint();
                        new ShowConfirmDialog(getActivity(), getString(R.string.carry_on), "", getString(R.string.time_out), onClickListener);
                        LogUtils.i("查询超时");
                    } else if (printStatus.isHoleUnDetected) {
                        showErrorMessageDialog(R.string.positioning_hole_paper_not_detected);
                    } else if (printStatus.isBlackMarkUnDetected) {
                        showErrorMessageDialog(R.string.black_mark_undetected);
                    } else if (printStatus.lableHeightExceed) {
                        // A label that is too tall cancels the whole task rather than stopping it,
                        // and there is no dialog to continue.
                        print.cancelPrintTask();
                        ModelBase printerModel = StaticVariable.getModelByBluetoothName();
                        TubeToast.show(String.format(getString(R.string.label_height_exceed), printerModel.getMaxHeight()));

                    } else if (printStatus.isPrintHeadMismatch) {
                        showErrorMessageDialog(R.string.print_head_mismatch);
                    } else if (printStatus.isUnknownError) {
                        print.stopPrint();
                        new ShowConfirmDialog(getActivity(), getString(R.string.carry_on), "", getString(R.string.unknown_mistake), onClickListener);
                        LogUtils.i("未知错误");
                    }
                }
            }
        });
        // Runs right after the job is handed over: the cancel flag is cleared and printOffset
        // reset. Callbacks arriving later set printOffset to the printer's count again.
        isCancel = false;
        printOffset = 0;
        location();
    }

    private void showErrorMessageDialog(int msg) {
        // Moves the resume point back one page, so "continue" resends the page that was printing
        // when the problem came up. It also stops the printer and the watchdog before asking.
        printOffset--;
        LogUtils.i("show error dialog:" + printOffset + "," + getString(msg));
        handler.removeMessages(MSG_PRINT_TIME_OUT);
        print.stopPrint();
        new ShowConfirmDialog(getActivity(), getString(R.string.carry_on), "", getString(msg), onClickListener);
    }

    void downloadBackground(String backGroundImageUrl) {
        if (!TextUtils.isEmpty(backGroundImageUrl)) {

            String url = HttpUtil.fileUrl + backGroundImageUrl;
            // Relative paths get the file server prefix and absolute http(s) URLs are used as they
            // are; a null bitmap in the response saves nothing.
            if (!TextUtils.isEmpty(backGroundImageUrl) && (backGroundImageUrl.startsWith("http://") || backGroundImageUrl.startsWith("https://"))) {
                url = backGroundImageUrl;
            }
            OkHttpUtils.get().url(url).build().execute(new BitmapCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    LogUtils.e(e);
                    saveHistoryTemplate(null);
                }

                @Override
                public void onResponse(Bitmap response, int id) {
                    if (response != null) {
                        saveHistoryTemplate(response);
                    }
                }
            });
        }
    }

    private void saveHistoryTemplate(Bitmap bitmap) {
        // Needs both the printer, for its renderer, and the editor view. The label is replaced by
        // a clone of the editor's current label, so later edits in the editor do not reach this
        // history copy.
        if (print == null) return;
        if (DrawArea.labelView == null) return;
        try {
            printLabelInfo = DrawArea.labelView.getLabel().clone();
        } catch (CloneNotSupportedException e) {
            LogUtils.e(e);
        }
        // Copies the current radio, density and speed choices into the clone, using the same
        // child-index rule as onPrintCompleted.
        for (int i = 0, childCount = rgPrintingDirection.getChildCount(); i < childCount; i++) {
            RadioButton rb = (RadioButton) rgPrintingDirection.getChildAt(i);
            if (rb.isChecked()) {
                printLabelInfo.printInfo.PrintDirect = i;
            }
        }
        printLabelInfo.printInfo.PrintDestiny = Integer.parseInt(textN.getText().toString());//设置浓度
        printLabelInfo.printInfo.PrintSpeed = Integer.parseInt(textS.getText().toString());//设置速度

        float scale = Math.min(getResources().getDimension(R.dimen._346dp) / printLabelInfo.Width, getResources().getDimension(R.dimen._188dp) / printLabelInfo.Height);
        Bitmap image = ((BaseIndustryPrinter) print).createBitmap(printLabelInfo, scale, false);
        Bitmap bitmap1;
        // Mirror type 3 is drawn like an unmirrored label. For types 1 and 2 the background bitmap
        // is passed to the mosaic helper, then the result gets a white fill.
        if (printLabelInfo.mirrorLabelType != 0 && printLabelInfo.mirrorLabelType != 3) {
            Bitmap inverImage = BitmapUtils.rotatingPicture(image, 180);
            if (printLabelInfo.mirrorLabelType == 1) {
                image = BitmapUtils.verticalMosaicPictures(image, inverImage, bitmap);
            } else if (printLabelInfo.mirrorLabelType == 2) {
                image = BitmapUtils.levelMosaicPictures(image, inverImage, bitmap);
            }
            bitmap1 = BitmapUtils.setWhiteBackground(image);
        } else if (bitmap != null) {
            bitmap1 = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap1);
            canvas.drawBitmap(BitmapUtils.resizeBitmap(bitmap, image.getWidth(), image.getHeight()), 0, 0, null);
            canvas.drawBitmap(image, 0, 0, null);
        } else {
            bitmap1 = BitmapUtils.setWhiteBackground(image);
        }
        // Sets the thumbnail scale to the screen width minus three 13dp gaps, divided by Width ×
        // 8. Example: 1080 px screen at density 3 gives 1080 − 117 = 963, and Width 50 gives 963 /
        // 400 = 2.4075.
        int width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        float v = width - DpUtil.dip2px(getActivity(), 13 * 3);//3个间隔
        float scale1 = printLabelInfo.scale;
        List<Float> scales = new ArrayList<>();
        for (int i = 0; i < printLabelInfo.elements.size(); i++) {
            scales.add(printLabelInfo.elements.get(i).scale);
        }

        printLabelInfo.scale = v / (printLabelInfo.Width * 8);
        for (int i = 0; i < printLabelInfo.elements.size(); i++) {
            printLabelInfo.elements.get(i).scale = printLabelInfo.scale;
        }
        // A new id with this prefix marks the entry as a history copy; location leaves such ids
        // out of the upload.
        printLabelInfo.LabelId = "new_puty" + System.currentTimeMillis();
        printLabelInfo.printInfo.series = SharePreUtil.getSeriesId() + "";
        Util.saveLabel(BitmapUtils.bitmapToBase64(bitmap1), printLabelInfo, "", 1, null);
        // Restores the label and element scales saved before the change, so the label object keeps
        // its original scales after saving.
        printLabelInfo.scale = scale1;
        for (int i = 0; i < printLabelInfo.elements.size(); i++) {
            printLabelInfo.elements.get(i).scale = scales.get(i);
        }

    }

    void location() {
        // Sends a usage record only for signed-in users. printingNumber is the page count, without
        // the copies.
        if (TextUtils.isEmpty(SharePreUtil.getUserId()) || TextUtils.isEmpty(SharePreUtil.getUserName()))
            return;
        final HashMap<String, String> map = new HashMap<>();

        map.put("method", "useraction.upload");
        map.put("model", SharePreUtil.getBluetoothName());
        map.put("clientType", "1");
        map.put("userAction", "打印标签");
        map.put("locale", "");

        map.put("user_id", SharePreUtil.getUserId());
        map.put("phoneNumber", SharePreUtil.getUserName());

        map.put("printingNumber", printPageList.size() + "");
        map.put("printingSpecifications", printLabelInfo.Width + "*" + printLabelInfo.Height);
        if (!printLabelInfo.LabelId.startsWith("new_puty")) {
            map.put("templateId", printLabelInfo.LabelId);//模板id
        }
        // The same map is posted whether or not a location was found; coordinates are added only
        // on success.
        LocationUtil.getCurrentLocation(PrintApplication.getInstance(), new LocationUtil.LocationCallBack() {
            @Override
            public void onSuccess(Location location) {
                map.put("longitude", location.getLongitude() + "");//经度
                map.put("latitude", location.getLatitude() + "");//纬度
                HttpUtil.post(PrintActivity.this, map, "", new HttpCallBack<Object>() {
                    @Override
                    public void callBackWhenSuccess(SimpleResponse<Object> response) {
                    }
                });
            }

            @Override
            public void onFail(String msg) {
                HttpUtil.post(PrintActivity.this, map, "", new HttpCallBack<Object>() {
                    @Override
                    public void callBackWhenSuccess(SimpleResponse<Object> response) {
                    }
                });
            }
        });
    }

    /**
     * Example inputs: "1-3,5" → [0,1,2,4]; "3-1" is the same as "1-3"; a part starting with "-",
     * such as "-2", is skipped; a non-numeric part makes valueOf throw.
     */
    private void getPrintContentSubscript(String trim) {
        if (TextUtils.isEmpty(trim)) {
            trim = "1";
        }
        printPageList.clear();
        if (trim.contains(",") || trim.contains("-")) {

            String[] strType = trim.split(",");
            for (int j = 0; j < strType.length; j++) {
                //再判断区间  1-3
                if (strType[j].contains("-")) {
                    if (strType[j].indexOf("-") != 0) {
                        String[] split = strType[j].split("-");
                        if (split.length == 2) {
                            Integer max;
                            Integer mix;
                            Integer ints1 = Integer.valueOf(split[0]);
                            Integer ints2 = Integer.valueOf(split[1]);
                            if (ints1 > ints2) {
                                max = ints1;
                                mix = ints2;
                            } else {
                                max = ints2;
                                mix = ints1;
                            }
                            // Converts the 1-based inclusive range to 0-based indexes: "2-4" adds
                            // 1, 2 and 3.
                            for (int k_max = mix - 1; k_max < max; k_max++) {
                                addPrintPageItem(k_max);
                            }
                        }
                    }
                } else {
                    Integer ints = Integer.valueOf(strType[j]);
                    addPrintPageItem(ints - 1);
                }


            }

        } else {
            // A single number means one row in paging mode ("3" → [2], and "0" → [0]), or a page
            // count otherwise ("3" → [0,1,2]).
            Integer integers = Integer.valueOf(trim);
            if (printPageList.size() == 0) {
                if (print_excel) {
                    if (integers - 1 < 0) {
                        addPrintPageItem(0);
                    } else {
                        addPrintPageItem(integers - 1);
                    }
                } else {
                    for (int i = 0; i < integers; i++) {//添加打印的页面 总页数
                        addPrintPageItem(i);
                    }
                }
            }
        }
    }

    private void addPrintPageItem(Integer item) {

        // In paging mode, indexes beyond the last data row are dropped: with 6 rows, index 6 and
        // above are ignored.
        if (print_excel) {
            if (item > printLabelInfo.excelDataSource.size() - 1) {
                return;
            }
        }

        // Duplicates are skipped, so "1,1-2" gives [0,1] and each page is printed once per copy.
        boolean isExist = false;
        for (int j = 0; j < printPageList.size(); j++) {
            if (item.equals(printPageList.get(j))) {
                isExist = true;
                break;
            }
        }
        if (!isExist) {
            printPageList.add(item);
        }
    }

    /**
     * Decrements the shown count within 1..999: "5" → 4, "1" → 1, and empty counts as 0, which
     * clamps to 1.
     */
    private void setJianNum(TextView tvPrintNum) {
        String str = tvPrintNum.getText().toString();
        if (TextUtils.isEmpty(str)) {
            str = "0";
        }
        if (str.equals("999")) {
            num_n = 999;
        } else {
            num_n = Integer.parseInt(str);
        }
        num_n--;
        if (num_n <= 1) {
            num_n = 1;
        } else if (num_n >= 999) {
            num_n = 999;
        }
        tvPrintNum.setText("" + num_n);

    }

    /**
     * Increments within 1..999: empty → 1, "998" → 999, "999" → 999.
     */
    private void setJiaNum(TextView tvPrintNum) {
        String str = tvPrintNum.getText().toString();
        if (TextUtils.isEmpty(str)) {
            str = "0";
        }
        if (str.equals("999")) {
            num_n = 999;
        } else {
            num_n = Integer.parseInt(str);
        }
        num_n++;
        if (num_n <= 1) {
            num_n = 1;
        } else if (num_n >= 999) {
            num_n = 999;
        }
        tvPrintNum.setText("" + num_n);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result of the printer list opened with code 222; a result of 333 with a name and address
        // shows a connecting dialog, which the connection callbacks or onStop close.
        if (requestCode == 222 && resultCode == 333) {
            String name = data.getStringExtra("name");
            String adress = data.getStringExtra("adress");
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(adress)) {//蓝牙打印
                LogUtils.i("从上一个界面返回来的" + name + "   " + adress);
                progressDialog = new NewProgressDialog(getActivity(), getString(R.string.connection));
                progressDialog.show();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (printLabelInfo != null) {
            printLabelInfo.isMunSelect = isMunSelect;
        }

    }

    @OnClick({R.id.iv_back, R.id.printLabel, R.id.jian_d, R.id.jia_d, R.id.jian_x, R.id.jia_x, R.id.iv_add_offset_x, R.id.iv_add_offset_y, R.id.iv_less_offset_x, R.id.iv_less_offset_y, R.id.jia_gap, R.id.jian_gap, R.id.jia_n, R.id.jian_n, R.id.ll_tid_file, R.id.jia_s, R.id.jian_s, R.id.rl_name})
    public void onViewClicked(View view) {
        // Clears field focus before any button acts, so typed values are committed by their focus
        // listeners.
        clearSearchTextFocus();
        switch (view.getId()) {
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(this);
                break;
            case R.id.iv_add_offset_x://显示对应的数值
                if (!TextUtils.isEmpty(tvOffsetX.getText().toString().trim()) && StringUtils.floatStringValidate(tvOffsetX.getText().toString().trim())) {
                    offsetX = StringUtils.getS2F(tvOffsetX.getText().toString().trim(), false);
                }
                // Steps in decimal with BigDecimalUtils to avoid float drift, and caps at ±10:
                // 9.95 + 0.1 = 10.05 → 10.
                offsetX = BigDecimalUtils.add(offsetX, 0.1f);
                if (offsetX > 10) {
                    offsetX = 10;
                }
                tvOffsetX.setText(String.valueOf(offsetX));
                RefreshPreviewImage();
                break;
            case R.id.iv_add_offset_y:
                if (!TextUtils.isEmpty(tvOffsetY.getText().toString().trim()) && StringUtils.floatStringValidate(tvOffsetY.getText().toString().trim())) {
                    offsetY = StringUtils.getS2F(tvOffsetY.getText().toString().trim(), false);
                }
                offsetY = BigDecimalUtils.add(offsetY, 0.1f);
                if (offsetY > 10) {
                    offsetY = 10;
                }
                tvOffsetY.setText(String.valueOf(offsetY));
                RefreshPreviewImage();
                break;
            case R.id.iv_less_offset_x://显示对应的数值
                if (!TextUtils.isEmpty(tvOffsetX.getText().toString().trim()) && StringUtils.floatStringValidate(tvOffsetX.getText().toString().trim())) {
                    offsetX = StringUtils.getS2F(tvOffsetX.getText().toString().trim(), false);
                }
                offsetX = BigDecimalUtils.sub(offsetX, 0.1f);
                if (offsetX < -10) {
                    offsetX = -10;
                }
                tvOffsetX.setText(String.valueOf(offsetX));
                RefreshPreviewImage();
                break;
            case R.id.iv_less_offset_y:
                if (!TextUtils.isEmpty(tvOffsetY.getText().toString().trim()) && StringUtils.floatStringValidate(tvOffsetY.getText().toString().trim())) {
                    offsetY = StringUtils.getS2F(tvOffsetY.getText().toString().trim(), false);
                }
                offsetY = BigDecimalUtils.sub(offsetY, 0.1f);
                if (offsetY < -10) {
                    offsetY = -10;
                }
                tvOffsetY.setText(String.valueOf(offsetY));
                RefreshPreviewImage();
                break;
            case R.id.jia_gap:
                if (!TextUtils.isEmpty(tvGapSetting.getText().toString().trim()) && StringUtils.floatStringValidate(tvGapSetting.getText().toString().trim())) {
                    // The gap moves by whole steps within 0..30. The field is read with parseInt,
                    // so a decimal value that passes the float check would throw.
                    gapSetting = Integer.parseInt(tvGapSetting.getText().toString().trim());
                }
                gapSetting++;
                if (gapSetting > 30) {
                    gapSetting = 30;
                }
                tvGapSetting.setText(String.valueOf(gapSetting));//显示对应的数值
                break;
            case R.id.jian_gap:
                if (!TextUtils.isEmpty(tvGapSetting.getText().toString().trim()) && StringUtils.floatStringValidate(tvGapSetting.getText().toString().trim())) {
                    gapSetting = Integer.parseInt(tvGapSetting.getText().toString().trim());
                }
                gapSetting--;
                if (gapSetting <= 0) {
                    gapSetting = 0;
                }
                tvGapSetting.setText(String.valueOf(gapSetting));//显示对应的数值
                break;
            case R.id.printLabel:
                List<Element> elements = printLabelInfo.elements;
                // A double tap is ignored. Printing needs a live connection plus a stored address
                // and name; otherwise the user is asked to pick a printer.
                if (CheckDoubleClick.isDoubleClick(view)) return;
                String bluetoothName = SharePreUtil.getBluetoothName();
                String connectedAddress = SharePreUtil.getConnectedAddress();
                if (BluetoothUtil.getInstance().isConnected() && !TextUtils.isEmpty(connectedAddress) && !TextUtils.isEmpty(bluetoothName)) {
                    printLabel();
                } else {
                    TubeToast.show(getString(R.string.main_printer));
                }
                break;
            case R.id.jia_n:
                // Density moves by one within the model's limits, starting from the label's stored
                // value, not from the field.
                int maxConcentration = StaticVariable.getModelByBluetoothName().getMaxConcentration();
                printLabelInfo.printInfo.PrintDestiny++;
                printLabelInfo.printInfo.PrintDestiny = printLabelInfo.printInfo.PrintDestiny < maxConcentration ? printLabelInfo.printInfo.PrintDestiny : maxConcentration;
                textN.setText(String.valueOf(printLabelInfo.printInfo.PrintDestiny));
                break;
            case R.id.jian_n:
                int minConcentration = StaticVariable.getModelByBluetoothName().getMinConcentration();
                printLabelInfo.printInfo.PrintDestiny--;
                printLabelInfo.printInfo.PrintDestiny = printLabelInfo.printInfo.PrintDestiny > minConcentration ? printLabelInfo.printInfo.PrintDestiny : minConcentration;
                textN.setText(String.valueOf(printLabelInfo.printInfo.PrintDestiny));
                break;
            case R.id.jia_s:
                int maxSpeed = StaticVariable.getModelByBluetoothName().getMaxSpeed();
                // Speed starts from the field's text, then moves by one within the model's minimum
                // and maximum.
                printLabelInfo.printInfo.PrintSpeed = Integer.parseInt(textS.getText().toString().trim());
                printLabelInfo.printInfo.PrintSpeed++;
                printLabelInfo.printInfo.PrintSpeed = printLabelInfo.printInfo.PrintSpeed < maxSpeed ? printLabelInfo.printInfo.PrintSpeed : maxSpeed;
                textS.setText(String.valueOf(printLabelInfo.printInfo.PrintSpeed));
                break;
            case R.id.jian_s:
                int minSpeed = StaticVariable.getModelByBluetoothName().getMinSpeed();
                printLabelInfo.printInfo.PrintSpeed = Integer.parseInt(textS.getText().toString().trim());
                printLabelInfo.printInfo.PrintSpeed--;
                printLabelInfo.printInfo.PrintSpeed = printLabelInfo.printInfo.PrintSpeed > minSpeed ? printLabelInfo.printInfo.PrintSpeed : minSpeed;
                textS.setText(String.valueOf(printLabelInfo.printInfo.PrintSpeed));
                break;
            case R.id.jia_x:
                setJiaNum(textX);
                break;
            case R.id.jian_x:
                setJianNum(textX);
                break;
            case R.id.jia_d:
                setJiaNum(textD);
                break;
            case R.id.ll_tid_file:
                startActivity(new Intent(getActivity(), TidExcelListActivity.class));
                break;
            case R.id.jian_d:
                setJianNum(textD);
                break;
            case R.id.rl_name:
                Intent intent = new Intent(PrintActivity.this, MyPrinterActivity.class);
                intent.putExtra("requestType", 1);
                startActivityForResult(intent, 222);
                break;
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
    }

    /**
     * Applies only to names starting with T32 or KT. Directions 1 and 3 measure the label's
     * height: Width 300 and Height 200 at direction 1 gives 200, which is not over 256.
     */
    boolean isT32WideOverflow(String name) {
        if (name.startsWith("T32") || name.startsWith("KT")) {
            float wid = printLabelInfo.Width;
            if (printLabelInfo.printInfo.PrintDirect == 1 || printLabelInfo.printInfo.PrintDirect == 3)
                wid = printLabelInfo.Height;
            if (wid > 256)
                return true;

        }
        return false;
    }

    /**
     * 是否有元素超出范围
     *
     * @param label
     * @return
     */
    boolean isOutLabelRange(Label label) {
        if (label.elements == null || label.elements.size() <= 0)
            return false;
        // Margins come from the label: index 0 is left and index 1 is top, in label units that are
        // multiplied by 8 × scale to compare with element positions.
        float[] sideLineDistances = label.getSideLineDistance();
        float leftDistance = sideLineDistances[0];
        float topDistance = sideLineDistances[1];
        for (int i = 0; i < label.elements.size(); i++) {
            Element element = label.elements.get(i);
            //超出左边框，右边框，上边框，下边框
            if (Math.round(element.left * 10) / 10.0f < Math.round(leftDistance * 8 * label.scale * 10) / 10.0f || Math.round(element.top * 10) / 10.0f < Math.round(topDistance * 8 * label.scale * 10) / 10.0f || BigDecimalUtils.add(element.left, element.width) > BigDecimalUtils.sub(label.Width, leftDistance) * 8 * label.scale || BigDecimalUtils.add(element.top, element.height) > BigDecimalUtils.sub(label.Height, topDistance) * 8 * label.scale
            ) {
                return true;
            }
        }
        return false;
    }

}

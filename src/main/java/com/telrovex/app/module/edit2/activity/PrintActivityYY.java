/*
 * Runs the print settings screen for a label shared from the drawing area, sends it to the current
 * printer and reacts to the printer's status stream. initView binds the shared label and printer,
 * lets dataSource choose Excel paging or increment controls, and draws a preview. Speed, density,
 * blank area and cut edits go straight into the label's printInfo. A print tap goes through
 * printLableClick into printLabel, which parses pages into printPageList, snapshots contents, arms
 * a Handler timeout and calls PintLabel. Status callbacks track printOffset so error dialogs can
 * resume, and completion saves settings, offsets and a history copy.
 */
package com.telrovex.app.module.edit2.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.CollectionUtils;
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
import com.telrovex.app.dialog.ShowTipDialog;
import com.telrovex.app.module.edit2.newlabel.DrawAreaYY;
import com.telrovex.app.module.edit2.newlabel.UtilYY;
import com.telrovex.app.module.home.bean.TemplateGet;
import com.telrovex.app.module.my.activity.MyPrinterActivity;
import com.telrovex.app.module.tubeprinter.utils.BigDecimalUtils;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.printer.BaseFamilyPrinter;
import com.telrovex.app.printer.Printer210E;
import com.telrovex.app.printer.PrinterQ1;
import com.telrovex.app.printer.PrinterU10;
import com.telrovex.app.printer.PrinterU20Pro;
import com.telrovex.app.printer.PutyBasePrinter;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.BitmapUtils;
import com.telrovex.app.uitls.CheckDoubleClick;
import com.telrovex.app.uitls.EventMessage;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.LocationUtil;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.SoftKeyBroadManager;
import com.telrovex.app.uitls.StringUtils;
import com.telrovex.app.uitls.TextControlUtil;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.core.Label;
import com.telrovex.app.view.stv2.core2.BarCodeFamilyElement;
import com.telrovex.app.view.stv2.core2.TableFamilyElement;
import com.telrovex.app.view.stv2.core2.TextFamilyElement;
import com.telrovex.printer.BasePrinter;
import com.telrovex.sdk.BluetoothUtil;
import com.telrovex.sdk.PrinterInstance;
import com.telrovex.sdk.bean.PrintStatus;
import com.telrovex.sdk.callback.OnPrintStatusListener;
import com.telrovex.sdk.constant.ConnectionMode;
import com.telrovex.sdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Relies on the base activity for the lifecycle hooks initView, initData and doRecycle. It also
 * overrides the base activity's connection callbacks (connect, disconnect, packet sent and packet
 * received) to follow the printer link and to keep the print timeout alive while data moves.
 */
public class PrintActivityYY extends BKBaseActivity {


    /**
     * Shown only for a Q1 printer, and pressing it starts calibration rather than moving to
     * another page.
     */
    @BindView(R.id.tv_next_page)
    TextView tvNextPage;
    @BindView(R.id.iv_jian_count)
    ImageView ivJianCount;
    /**
     * Copies of each page. The filter limits it to 0..255, and printLabel refuses 0.
     */
    @BindView(R.id.et_count)
    EditText etCount;
    @BindView(R.id.iv_jia_count)
    ImageView ivJiaCount;
    @BindView(R.id.iv_jian_increment)
    ImageView ivJianIncrement;
    /**
     * Increment count. Outside Excel mode printLabel parses it as a page count, so "3" gives pages
     * 0, 1 and 2.
     */
    @BindView(R.id.et_increment)
    EditText etIncrement;
    @BindView(R.id.iv_jia_increment)
    ImageView ivJiaIncrement;
    @BindView(R.id.iv_jian_increment_count)
    ImageView ivJianIncrementCount;
    @BindView(R.id.et_increment_count)
    EditText etIncrementCount;
    @BindView(R.id.iv_jia_increment_count)
    ImageView ivJiaIncrementCount;
    @BindView(R.id.tv_title_count)
    TextView tvTitleCount;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_title_increment)
    TextView tvTitleIncrement;
    @BindView(R.id.tv_title_increment_count)
    TextView tvTitleIncrementCount;
    @BindView(R.id.tv_increment_count)
    TextView tvIncrementCount;
    @BindView(R.id.ll_print_speed)
    LinearLayout llPrintSpeed;
    @BindView(R.id.ll_density)
    LinearLayout llDensity;
    @BindView(R.id.iv_preview_image)
    ImageView ivPreviewImage;
    /**
     * Shown when some element has an increment step. dataSource keeps it and llSelectPaging
     * mutually exclusive.
     */
    @BindView(R.id.rl_increment)
    LinearLayout rlIncrement;
    /**
     * Page selection such as "1-10" or "2,5-7", used in Excel mode. A text watcher strips the
     * characters its pattern matches.
     */
    @BindView(R.id.et_select_paging)
    EditText etSelectPaging;
    @BindView(R.id.ll_select_paging)
    LinearLayout llSelectPaging;
    /**
     * Typed X offset. RefreshPreviewImage reads it back into offsetX whenever the text passes the
     * float check.
     */
    @BindView(R.id.tv_offset_x)
    EditText tvOffsetX;
    @BindView(R.id.tv_offset_y)
    EditText tvOffsetY;
    @BindView(R.id.rl_cut_mode)
    RelativeLayout rlCutMode;
    @BindView(R.id.rl_label_blank)
    RelativeLayout rlLabelBlank;
    /**
     * Checked means cutPaper 0. Unchecked means 1, which makes a finished print offer a
     * feed-and-cut dialog.
     */
    @BindView(R.id.switchHighlight)
    Switch rgPrintingCutter;
    @BindView(R.id.rg_blank_area)
    RadioGroup rgBlankArea;
    /**
     * Holds either a number or the follow-the-system text. shownPrintSpeed turns it back into a
     * number.
     */
    @BindView(R.id.tv_print_speed)
    TextView tvPrintSpeed;
    @BindView(R.id.tv_print_density)
    TextView tvPrintDensity;
    @BindView(R.id.tv_print)
    TextView tvPrint;
    /**
     * Selects a SharePreUtil.scaleAlgo value from 0 to 7.
     */
    @BindView(R.id.rg_sf)
    RadioGroup rgSF;
    /**
     * Root view watched for the soft keyboard closing.
     */
    @BindView(R.id.ll_graffiti_yy)
    LinearLayout ll_graffiti_yy;

    /*-----------------回调函数----------------------------- */
    ShowConfirmDialog.OnClickListener onClickListener = new ShowConfirmDialog.OnClickListener() {
        // Shared by every print-error confirm dialog raised in printLabel's status callback.
        // Confirming resumes printing from the current printOffset; cancelling abandons the task.
        @Override
        public void onClickListener() {
            LogUtils.i("confirm click");
            // Under the Q1 theme the resume skips the ribbon checks below and goes straight to the
            // continue command and a reprint.
            if (SharePreUtil.getTheme() == R.style.Q1Theme) {
                ((PutyBasePrinter) print).sendCancelContinueCmd((byte) 0x03);
                printLabel();
            } else {
                // Reads the ribbon height the printer reports now and stores it in the label. A
                // height of 0 means nothing was recognized, so the resume stops with a toast
                // before any command is sent.
                printLabelInfo.labelHeight = BasePrinter.getCurrentPrinter().getLabelHeight();
                if (printLabelInfo.labelHeight == 0) {
                    TubeToast.show(getString(R.string.label_is_not_recognizabled2));
                    return;
                }
                boolean isExceed = false;
                boolean isHasBarcode = false;
                // Only heights 6 and 9 get line limits: 6 allows 1 text line and 9 allows 2.
                // Barcode elements are only flagged for a later warning, and elements that are
                // neither barcode nor text family are ignored.
                if (printLabelInfo.labelHeight == 6 || printLabelInfo.labelHeight == 9) {
                    int lineCount = printLabelInfo.labelHeight == 6 ? 1 : 2;
                    for (Element element : printLabelInfo.elements) {
                        if (element instanceof BarCodeFamilyElement) {
                            isHasBarcode = true;
                            continue;
                        }
                        if (!(element instanceof TextFamilyElement)) {
                            continue;
                        }
                        // The limit -1 keeps trailing empty strings, so "A\nB" gives 2 lines and
                        // "A\n" also gives 2, which exceeds the single line allowed at height 6.
                        // CRLF, CR and LF each count as one break.
                        String[] lineContentArr = element._content.split("\r\n|\r|\n", -1);
                        if (lineContentArr.length > lineCount) {
                            isExceed = true;
                        }
                    }
                }
                // One element over the limit is enough to block the resume. The tip asks the user
                // to delete the extra text (one line at most on 6, two on 9), and nothing is sent.
                if (isExceed) {
                    String tipStr = printLabelInfo.labelHeight == 6 ? "6mm色带只能打印单行文字，请删除多于文字" :
                            "9mm色带最多只能打印双行文字，请删除多于文字";
                    // The tip dialog is only constructed, with an empty click handler. No show
                    // call follows in this code, and the method returns right after.
                    ShowTipDialog dialog = new ShowTipDialog(getActivity(), null, "", tipStr, new ShowTipDialog.OnClickListener() {
                        @Override
                        public void onClickListener() {

                        }
                    });
                    return;
                }
                // With a barcode on a 6 or 9 ribbon the user must confirm once more, because the
                // dialog warns the barcode may print poorly at these widths. Only confirming sends
                // the continue command and reprints.
                if (isHasBarcode) {//6mm或9mm色带且含一维码
                    new ShowConfirmDialog(getActivity(), null, "", "一维码在6mm（9mm）宽度下打印打印可能存在不理想情况，需要打印吗？", new ShowConfirmDialog.OnClickListener() {
                        @Override
                        public void onClickListener() {
                            ((PutyBasePrinter) print).sendCancelContinueCmd((byte) 0x03);
                            printLabel();
                        }
                    });
                } else {
                    ((PutyBasePrinter) print).sendCancelContinueCmd((byte) 0x03);
                    printLabel();
                }
            }
        }

        // Cancelling stops the resume entirely. isCancel makes the next copyElementContentList
        // rebuild its snapshot, printOffset returns to the first page, and the print watchdog is
        // disarmed so printTimetOut does not fire later.
        @Override
        public void onClickCancelListener() {
            LogUtils.i("cancel dialog click");
            isCancel = true;
            printOffset = 0;
            handler.removeMessages(MSG_PRINT_TIME_OUT);
            print.cancelPrintTask();
        }
    };
    /**
     * Confirm handler for calibration error dialogs. Confirming dismisses the progress dialog and
     * runs calibrate again; cancelling only dismisses it. Both do nothing when dialog is already
     * null, for example after a disconnect cleared it.
     */
    ShowConfirmDialog.OnClickListener onClickListener3 = new ShowConfirmDialog.OnClickListener() {
        @Override
        public void onClickListener() {
            if (dialog != null) {
                dialog.dismiss();
                calibrate();
            }
        }

        @Override
        public void onClickCancelListener() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    };
    /**
     * Shown after an uninterrupted print when cutPaper is 1. Confirming asks the printer instance
     * to feed and cut; declining does nothing.
     */
    ShowConfirmDialog.OnClickListener onClickListener2 = new ShowConfirmDialog.OnClickListener() {
        @Override
        public void onClickListener() {
            //走纸切纸
            PrinterInstance.getInstance().feedToCutterEsc();
        }

        @Override
        public void onClickCancelListener() {
        }
    };


    /**
     * Progress dialog of the current print or calibration. It is replaced on each run and set to
     * null by the timeout and disconnect handlers, which is why callers check it for null.
     */
    private NewProgressDialog dialog;
    /**
     * Connecting dialog opened by onActivityResult and closed by the connect callbacks or onStop.
     */
    private NewProgressDialog progressDialog;
    private ConsumablesUsrDialog consumablesUsrDialog;//耗材用量对话框
    /**
     * Static, and assigned in initView to the drawing area's own label object. Speed, density,
     * blank area and cut mode set here therefore change the label the editor keeps.
     */
    public static Label printLabelInfo = new Label("", 100, 100);//从绘制区域传过来
    /**
     * Printer chosen when the screen opens and again on reconnect. doRecycle cancels its task and
     * clears it.
     */
    private BasePrinter print;
    /**
     * Density shown in tvPrintDensity. printLabel sends it minus one, so 6 is sent as 5.
     */
    private int printDestiny; // 浓度
    private int printSpeed;// 打印速度
    boolean isSave = false; // 是否保存
    /**
     * Index of the page the printer last reported. It is passed to PintLabel so a resumed print
     * continues there. It returns to 0 on a fresh start, a cancel or a finished print.
     */
    private int printOffset = 0; // 打印偏移
    /**
     * Scratch value for the plus and minus buttons, overwritten on each click.
     */
    private int num_n = 1;
    /**
     * Set by the cancel paths and by the print timeout. copyElementContentList reads it to decide
     * whether to rebuild its snapshot, and it is passed to PintLabel. It is cleared after each
     * print or calibration request and on reconnect.
     */
    private boolean isCancel = false; // 是否取消打印
    /**
     * Offsets are stepped by 0.1 and held within -20..20. Both are saved under the printer name
     * when a print completes.
     */
    private float offsetX = 0f;
    private float offsetY = 0f;
    /**
     * Label height the last print used. dataSource seeds it with the designed height, and
     * printLableClick compares it with the detected ribbon height.
     */
    private float oldlabelHeight;//打印之前的标签高度
    /**
     * True when dataSource found Excel-driven content. The page field then selects data rows
     * instead of an increment count.
     */
    private boolean print_excel = false; // 是否按Excel数据源分页打印
    /**
     * Set once a history copy is saved, so finish reports RESULT_OK.
     */
    private boolean printed = false;
    /**
     * Values 1, 2 and 3 match the less, normal and many radio buttons.
     */
    private int blankArea;    //空白区域
    private int cutPaper;    //切纸
    /**
     * Zero-based page indices for the next print, rebuilt without duplicates by
     * getPrintContentSubscript.
     */
    private List<Integer> printPageList = new ArrayList<>();
    /**
     * Cleared when the user declines the consumable template, so printLabel offers it only once
     * per screen.
     */
    private boolean isCheckConsumableTemplateAgain = true;//是否再次提示耗材模板
    private static final int MSG_PRINT_TIME_OUT = 1;//打印超时
    private static final int MSG_CALIBRATE_TIME_OUT = 2;//开启校正超时
    /**
     * After 20 seconds without packets or status, printTimetOut stops the print. resetTimeOut
     * pushes the deadline back on each sign of activity.
     */
    private static final int PRINT_TIME_OUT_DELAY = 20000;//打印超时延时

    /**
     * Snapshot of element contents keyed by entityId: a string for ordinary elements and a copy of
     * the cell map for tables. It lets each print start from the same content.
     */
    HashMap<String, Object> elementContentMap = new HashMap<>();
    /**
     * Created on the main thread with the default constructor, so its timeout messages run there
     * and can touch views and dialogs.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_PRINT_TIME_OUT:
                    printTimetOut();
                    break;
                case MSG_CALIBRATE_TIME_OUT:
                    calibrateTimeOut();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Watchdog action: stops the printer and marks the job cancelled. The toast and the dialog
     * dismissal happen only while Bluetooth still reports a connection.
     */
    public void printTimetOut() {
        LogUtils.i("printTimetOut");
        if (print != null) {
            print.stopPrint();
        }
        if (BluetoothUtil.getInstance().isConnected()) {
            TubeToast.show(getString(R.string.device_print_time_ount));
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
        }
        isCancel = true;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_print_yy;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Printer and label must be set before dataSource and RefreshPreviewImage, which both read
        // them.
        print = BasePrinter.getCurrentPrinter();
        printLabelInfo = DrawAreaYY.dragView.lb;
        // Density comes from the caller's intent and defaults to 6 when the extra is absent.
        printDestiny = getIntent().getIntExtra("printDestiny", 6);
        // Speed controls appear only for the exact U10 class, since this is an equals check on the
        // class rather than instanceof.
        if (print.getClass().equals(PrinterU10.class)) {
            llPrintSpeed.setVisibility(View.VISIBLE);
        } else {
            llPrintSpeed.setVisibility(View.GONE);
        }
        dataSource();
        RefreshPreviewImage();
        tvPrintDensity.setText(String.valueOf(printDestiny));
        // Density controls appear only for Q1, U20Pro and 210E. Cut mode and blank area appear
        // only for 210E.
        if (print instanceof PrinterQ1 || print instanceof PrinterU20Pro || print instanceof Printer210E) {
            llDensity.setVisibility(View.VISIBLE);
        } else {
            llDensity.setVisibility(View.GONE);
        }
        if (print instanceof Printer210E) {
            rlCutMode.setVisibility(View.VISIBLE);
            rlLabelBlank.setVisibility(View.VISIBLE);
        } else {
            rlCutMode.setVisibility(View.GONE);
            rlLabelBlank.setVisibility(View.GONE);
        }
        // For Q1 the next-page button stays visible but is enabled only for PageType 1 or 4. Other
        // printers hide it.
        if (print instanceof PrinterQ1) {
            if (printLabelInfo.printInfo.PageType == 1 || printLabelInfo.printInfo.PageType == 4) {
                tvNextPage.setEnabled(true);
            } else {
                tvNextPage.setEnabled(false);
            }
            tvOffsetX.setText(String.valueOf(offsetX));
        } else {
            tvNextPage.setVisibility(View.GONE);
        }

        this.blankArea = printLabelInfo.printInfo.blankArea;
        // Values other than 1, 2 and 3, such as 0, show the normal option. The field keeps the
        // stored value until the user picks one.
        rgBlankArea.check(
                blankArea == 1 ? R.id.rb_blank_less :
                        blankArea == 2 ? R.id.rb_blank_normal :
                                blankArea == 3 ? R.id.rb_blank_many :
                                        R.id.rb_blank_normal);

        // Each choice is written straight into the shared label's printInfo, so it applies to the
        // next print and to the editor.
        rgBlankArea.setOnCheckedChangeListener((RadioGroup.OnCheckedChangeListener) (group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_blank_less:
                    blankArea = 1;
                    break;
                case R.id.rb_blank_normal:
                    blankArea = 2;
                    break;
                case R.id.rb_blank_many:
                    blankArea = 3;
                    break;
            }
            printLabelInfo.printInfo.blankArea = blankArea;
        });
        //切纸
        cutPaper = printLabelInfo.printInfo.cutPaper;
        // Checked maps to cutPaper 0 and unchecked to 1. The listener keeps both the field and
        // printInfo in step.
        rgPrintingCutter.setChecked((cutPaper == 0));
        rgPrintingCutter.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) (buttonView, isChecked) -> {
            if (isChecked) {
                cutPaper = 0;
            } else {
                cutPaper = 1;
            }
            printLabelInfo.printInfo.cutPaper = cutPaper;
        });
        //缩放
        switch (SharePreUtil.scaleAlgo) {
            // Any value outside 1 to 7 falls through to the shared default case and selects the
            // first option.
            case 0:
            default:
                rgSF.check(R.id.rb_sf1);
                break;
            case 1:
                rgSF.check(R.id.rb_sf2);
                break;
            case 2:
                rgSF.check(R.id.rb_sf3);
                break;
            case 3:
                rgSF.check(R.id.rb_sf4);
                break;
            case 4:
                rgSF.check(R.id.rb_sf5);
                break;
            case 5:
                rgSF.check(R.id.rb_sf6);
                break;
            case 6:
                rgSF.check(R.id.rb_sf7);
                break;
            case 7:
                rgSF.check(R.id.rb_sf8);
                break;
        }
        // The chosen option is written only to the static SharePreUtil.scaleAlgo field here.
        rgSF.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_sf1:
                    SharePreUtil.scaleAlgo = 0;
                    break;
                case R.id.rb_sf2:
                    SharePreUtil.scaleAlgo = 1;
                    break;
                case R.id.rb_sf3:
                    SharePreUtil.scaleAlgo = 2;
                    break;
                case R.id.rb_sf4:
                    SharePreUtil.scaleAlgo = 3;
                    break;
                case R.id.rb_sf5:
                    SharePreUtil.scaleAlgo = 4;
                    break;
                case R.id.rb_sf6:
                    SharePreUtil.scaleAlgo = 5;
                    break;
                case R.id.rb_sf7:
                    SharePreUtil.scaleAlgo = 6;
                    break;
                case R.id.rb_sf8:
                    SharePreUtil.scaleAlgo = 7;
                    break;
            }
        });

        // The selection moves into backselected so the editor can restore it later, and is cleared
        // so selection marks do not appear in the preview or print.
        if (printLabelInfo != null) {
            for (int i = 0; i < printLabelInfo.elements.size(); i++) {
                if (printLabelInfo.elements.get(i).isselected) {
                    printLabelInfo.elements.get(i).backselected = true;    //重绘界面 就退出打印页面 记住选中状态
                }
                printLabelInfo.elements.get(i).isselected = false;    //弹出打印框的时候 忽略选中
            }

            //设置打印参数
            printLabelInfo.printInfo.PrintDestiny = printDestiny > 0 ? printDestiny : 6;
            // Non-positive density falls back to 6 and non-positive speed to 3; for example, a
            // label with speed 0 shows 3.
            printLabelInfo.printInfo.PrintSpeed = printLabelInfo.printInfo.PrintSpeed > 0 ? printLabelInfo.printInfo.PrintSpeed : 3;
            tvPrintSpeed.setText(printLabelInfo.printInfo.PrintSpeed + "");
            tvCount.setText(String.valueOf(printLabelInfo.printInfo.printCopies));

            // Only 210E gets a blank area default, where a value of 0 becomes 2.
            if (print instanceof Printer210E) {
                printLabelInfo.printInfo.blankArea = blankArea > 0 ? blankArea : 2;
                printLabelInfo.printInfo.cutPaper = cutPaper > 0 ? cutPaper : 0;
            }

            // Stored offsets apply only when a printer is connected and its address and name are
            // known. They are looked up by the name plus "x" or "y".
            if (BluetoothUtil.getInstance().isConnected() && !TextUtils.isEmpty(SharePreUtil.getConnectedAddress()) && !TextUtils.isEmpty(SharePreUtil.getBluetoothName())) {
                //微调坐标
                String x = SharePreUtil.getLeftAdnRightOffset(SharePreUtil.getBluetoothName() + "x");
                printLabelInfo.printInfo.moveX = Float.valueOf(x);
                tvOffsetX.setText(String.valueOf(printLabelInfo.printInfo.moveX));
                String y = SharePreUtil.getTopAdnDownOffset(SharePreUtil.getBluetoothName() + "y");
                printLabelInfo.printInfo.moveY = Float.valueOf(y);
                tvOffsetY.setText(String.valueOf(printLabelInfo.printInfo.moveY));
            } else {
                tvOffsetX.setText(String.valueOf(offsetX));
                tvOffsetY.setText(String.valueOf(offsetY));
            }

            // First snapshot of element contents, taken before any print changes them.
            copyElementContentList(printLabelInfo.elements);
        }

        TextControlUtil textControlUtil = new TextControlUtil(etCount);
        StringUtils.etFilter(etCount, 0, 255);
        // Cleans the page field as the user types. The rewrite runs only when something was
        // removed, so the setText it triggers passes through this watcher once more unchanged and
        // the loop stops.
        etSelectPaging.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = etSelectPaging.getText().toString();
                // Every character the pattern matches is deleted and the rest is trimmed. The
                // cursor then moves to the end of the cleaned text.
                Pattern p = Pattern.compile("[^[0-9]\\-*]");
                Matcher m = p.matcher(str);
                String result = m.replaceAll("").trim();
                if (!str.equals(result)) {
                    etSelectPaging.setText(result);
                    etSelectPaging.setSelection(result.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //软键盘收起时刷新预览
        new SoftKeyBroadManager(ll_graffiti_yy).addSoftKeyboardStateListener(new SoftKeyBroadManager.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {

            }

            // Hiding the keyboard marks the end of typing in the offset fields, so the preview is
            // redrawn with the typed offsets.
            @Override
            public void onSoftKeyboardClosed() {
                RefreshPreviewImage();
            }
        });
    }

    /**
     * Input limits are -20..20 for both offsets and 0..255 copies, the same bounds the offset
     * buttons and the page cap in printLabel use.
     */
    @Override
    protected void initData() {
        //微调范围
        StringUtils.etFilter(tvOffsetX, -20, 20);
        StringUtils.etFilter(tvOffsetY, -20, 20);
        StringUtils.etFilter(etCount, 0, 255);
    }

    //耗材判断
    private void checkAndUseConsumableTemplate() {
        // The helper returns the dialog it used, which is kept so a disconnect can dismiss it.
        // Accepting a template posts event code 10 and closes this screen; declining turns the
        // check off for the rest of the screen.
        consumablesUsrDialog = ConsumablesTemplate.checkAndUseConsumableTemplate(this, consumablesUsrDialog, printLabelInfo, new ConsumablesTemplate.UseConsumableTemplateCallback() {
            @Override
            public void onUseConsumableTemplate(TemplateGet.DataBean consumableTemplateBean) {
                //关闭窗口
                EventBus.getDefault().post(new EventMessage(10));
                finish();
            }

            @Override
            public void onNoUseConsumableTemplate() {
                isCheckConsumableTemplateAgain = false;
            }
        });
    }

    /**
     * Event code 3 reruns the consumable template check on the main thread. Other codes are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage message) {
        switch (message.code) {
            case 3:
                checkAndUseConsumableTemplate();
                break;
        }
    }

    /**
     * Refreshes the printer name and offsets each time the screen returns, for example from
     * MyPrinterActivity. Without a connection the fields show the in-memory offsetX and offsetY.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (BluetoothUtil.getInstance().isConnected()) {
            String printName = SharePreUtil.getBluetoothName();
            tvPrint.setText(printName);
            String x = SharePreUtil.getLeftAdnRightOffset(SharePreUtil.getBluetoothName() + "x");
            tvOffsetX.setText(x);
            String y = SharePreUtil.getTopAdnDownOffset(SharePreUtil.getBluetoothName() + "y");
            tvOffsetY.setText(y);
        } else {
            tvPrint.setText(getActivity().getResources().getString(R.string.select_printer2));
            tvOffsetX.setText(String.valueOf(offsetX));
            tvOffsetY.setText(String.valueOf(offsetY));
        }
    }

    @OnClick({R.id.rl_machine_connection, R.id.tv_next_page, R.id.iv_add_offset_x, R.id.iv_less_offset_x, R.id.iv_add_offset_y, R.id.iv_less_offset_y, R.id.printLabel, R.id.iv_add_print_speed, R.id.iv_subtract_print_speed
            , R.id.jia_n, R.id.jian_n, R.id.iv_back, R.id.iv_jia_count, R.id.iv_jian_count, R.id.iv_jia_increment, R.id.iv_jian_increment
            , R.id.iv_jia_increment_count, R.id.iv_jian_increment_count})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            // The plus and minus buttons for copies and increment share setJiaNum and setJianNum,
            // which clamp to 1..999.
            case R.id.iv_jia_count:
                setJiaNum(etCount);
                break;
            case R.id.iv_jian_count:
                setJianNum(etCount);
                break;
            case R.id.iv_jia_increment:
                setJiaNum(etIncrement);
                break;
            case R.id.iv_jian_increment:
                setJianNum(etIncrement);
                break;
            // Next page triggers calibration. If the adapter is disabled, this tap only asks the
            // system to enable Bluetooth.
            case R.id.tv_next_page:
                if (CheckDoubleClick.isDoubleClick(v)) {
                    return;
                }
                if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                    startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), StaticVariable.REQUEST_BLUETOOTH_OPEN__CODE);
                    return;
                } else {
                    calibrate();
                }

                break;
            // Opens printer selection with request code 222. onActivityResult watches for result
            // 333.
            case R.id.rl_machine_connection:
                Intent intent = new Intent(this, MyPrinterActivity.class);
                intent.putExtra("requestType", 1);
                startActivityForResult(intent, 222);
                break;
            // Double taps are dropped so one press starts only one print.
            case R.id.printLabel:
                if (CheckDoubleClick.isDoubleClick(v)) {
                    return;
                }
                printLableClick();
                break;
            case R.id.iv_back://返回
                FinishActivityManager.getManager().finishActivity(this);
                break;
            // Speed rises to at most 5. Below 0 the value stays and the text switches to the
            // follow-the-system label, which shownPrintSpeed maps back to 0. From 1, one press
            // shows 0 and the next shows the label.
            case R.id.iv_add_print_speed:
                if (printLabelInfo.printInfo.PrintSpeed != 5) {
                    printLabelInfo.printInfo.PrintSpeed = printLabelInfo.printInfo.PrintSpeed + 1;
                    tvPrintSpeed.setText(printLabelInfo.printInfo.PrintSpeed + "");
                }
                break;
            case R.id.iv_subtract_print_speed:
                if (printLabelInfo.printInfo.PrintSpeed != 0) {
                    printLabelInfo.printInfo.PrintSpeed = printLabelInfo.printInfo.PrintSpeed - 1;
                    tvPrintSpeed.setText(printLabelInfo.printInfo.PrintSpeed + "");
                } else {
                    tvPrintSpeed.setText(getString(R.string.follow_the_system));
                }
                break;
            // Offsets move in steps of 0.1 and clamp at ±20; for example, 19.95 plus 0.1 gives
            // 20.05, which becomes 20. Each step redraws the preview.
            case R.id.iv_add_offset_x:
                offsetX = BigDecimalUtils.add(offsetX, 0.1f);
                if (offsetX > 20) {
                    offsetX = 20f;
                }
                tvOffsetX.setText(String.valueOf(offsetX));
                RefreshPreviewImage();
                break;
            case R.id.iv_less_offset_x:
                offsetX = BigDecimalUtils.sub(offsetX, 0.1f);
                if (offsetX < -20) {
                    offsetX = -20f;
                }
                tvOffsetX.setText(String.valueOf(offsetX));
                RefreshPreviewImage();
                break;
            case R.id.iv_add_offset_y:
                offsetY = BigDecimalUtils.add(offsetY, 0.1f);
                if (offsetY > 20) {
                    offsetY = 20f;
                }
                tvOffsetY.setText(String.valueOf(offsetY));
                RefreshPreviewImage();
                break;
            case R.id.iv_less_offset_y:
                offsetY = BigDecimalUtils.sub(offsetY, 0.1f);
                if (offsetY < -20) {
                    offsetY = -20f;
                }
                tvOffsetY.setText(String.valueOf(offsetY));
                RefreshPreviewImage();
                break;
            // Density is clamped to the connected model's range. With a maximum of 15 and density
            // 15, the increment gives 16, which is not below 15, so 15 is kept.
            case R.id.jia_n:
                int max = StaticVariable.getModelByBluetoothName().getMaxConcentration();
                printDestiny = ++printDestiny < max ? printDestiny : max;
                tvPrintDensity.setText(String.valueOf(printDestiny));
                break;
            case R.id.jian_n:
                int min = StaticVariable.getModelByBluetoothName().getMinConcentration();
                printDestiny = --printDestiny > min ? printDestiny : min;
                tvPrintDensity.setText(String.valueOf(printDestiny));
                break;

        }
    }

    /**
     * Sets isSave, then requires a stored address, a name and a live connection. Under the YY
     * theme the detected ribbon height must match oldlabelHeight, or the user must confirm first.
     * Other themes print from page 0 straight away.
     */
    private void printLableClick() {
        isSave = true;
        String address = SharePreUtil.getBluetoothName();
        if (TextUtils.isEmpty(SharePreUtil.getConnectedAddress()) || TextUtils.isEmpty(address)) {
            TubeToast.show(getString(R.string.main_printer));
            return;
        }
        if (!AppUtil.isConnected()) {
            TubeToast.show(getString(R.string.main_printer));
            return;
        }

        if (SharePreUtil.getTheme() == R.style.YYTheme) {
            final int labelHeightPT210 = BasePrinter.getCurrentPrinter().getLabelHeight();
            // A non-positive height means no ribbon was detected, so only a toast appears.
            if (labelHeightPT210 <= 0) {
                TubeToast.show(getString(R.string.no_find_ribbon));
            } else if (labelHeightPT210 == oldlabelHeight) {
                //当前设计宽度与自动识别到的宽度相等
                printOffset = 0;
                printLabel();
            } else {    //自动识别到宽度与上次打印的宽度不一样
                // The preview is redrawn before the question so the user sees the content.
                // Confirming records the new height, so the next print with that ribbon skips this
                // dialog. Cancelling posts event code 6 and closes the screen.
                RefreshPreviewImage();
                new ShowConfirmDialog(this, getString(R.string.print_continue), getString(R.string.check_content), null, getString(R.string.size_different_print_continue), new ShowConfirmDialog.OnClickListener() {
                    @Override
                    public void onClickListener() {
                        oldlabelHeight = labelHeightPT210;
                        printOffset = 0;
                        printLabel();
                    }

                    @Override
                    public void onClickCancelListener() {
                        EventBus.getDefault().post(new EventMessage(6));
                        finish();
                    }
                });
            }
        } else {
            printOffset = 0;
            printLabel();
        }
    }


    /**
     * Calibration watchdog: closes the progress dialog if no status arrived within 10 seconds. The
     * printer itself is not told to stop.
     */
    private void calibrateTimeOut() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    //校正
    private void calibrate() {
        // Calibration needs the same stored address, name and Bluetooth connection as printing.
        String address = SharePreUtil.getBluetoothName();
        if (TextUtils.isEmpty(SharePreUtil.getConnectedAddress()) || TextUtils.isEmpty(address)) {
            TubeToast.show(getString(R.string.main_printer));
            return;
        }
        if (!BluetoothUtil.getInstance().isConnected()) {
            TubeToast.show(getString(R.string.main_printer));
            return;
        }
        // The user cannot cancel this dialog. It closes through the watchdog, a success status,
        // the follow-up confirm dialog or a disconnect.
        dialog = new NewProgressDialog(this, getResources().getString(R.string.calibrating), 1);
        dialog.setCancelable(false);
        dialog.show();
        handler.sendEmptyMessageDelayed(MSG_CALIBRATE_TIME_OUT, 10000);
        ((BaseFamilyPrinter) print).calibrate(printLabelInfo.printInfo.PageType, new OnPrintStatusListener() {
            @Override
            public void onPrintCompleted(boolean isInterrupt) {
                // Any callback disarms the 10 second watchdog.
                handler.removeMessages(MSG_CALIBRATE_TIME_OUT);
            }

            @Override
            public void onPrintStatusChanged(PrintStatus printStatus) {
                handler.removeMessages(MSG_CALIBRATE_TIME_OUT);
                // Nonzero printType codes map to message strings. Codes outside the list set -1
                // and show no toast, and the printer is stopped in either case.
                int messageRes = R.string.unknown_mistake;
                if (printStatus.printType != 0) {
                    switch (printStatus.printType) {
                        case 1:
                            messageRes = R.string.parameter_error;
                            break;
                        case 2:
                            messageRes = R.string.time_out;
                            break;
                        case 3:
                            messageRes = R.string.not_support;
                            break;
                        case 255:
                            messageRes = R.string.unknown_mistake;
                            break;
                        case 17:
                            messageRes = R.string.no_label;
                            break;
                        case 18:
                            messageRes = R.string.wrong_password;
                            break;
                        case 19:
                            messageRes = R.string.read_failed;
                            break;
                        case 20:
                            messageRes = R.string.write_failed;
                            break;
                        case 21:
                            messageRes = R.string.lock_failed;
                            break;
                        case 22:
                            messageRes = R.string.kill_failed;
                            break;
                        default:
                            messageRes = -1;
                            break;
                    }
                    if (messageRes != -1) {
                        TubeToast.show(getActivity().getString(messageRes));
                    }
                    print.stopPrint();
                } else if (printStatus.isSuspend) {
                    // Flags are tested in order and only the first one set is reported. Each stops
                    // the printer and offers a retry through a confirm dialog.
                    print.stopPrint();
                    new ShowConfirmDialog(getActivity(), getString(R.string.carry_on), "", getString(R.string.suspend), onClickListener3);
                } else if (printStatus.isPaper) {
                    // 有纸模式时
                    print.stopPrint();
                    if (SharePreUtil.getTheme() == R.style.YYTheme) {
                        new ShowConfirmDialog(getActivity(), getString(R.string.carry_on), "", getString(R.string.no_find_ribbon), onClickListener3);
                    } else {
                        new ShowConfirmDialog(getActivity(), getString(R.string.carry_on), "", getString(R.string.multi_print_content_paper_out), onClickListener3);
                    }
                } else if (printStatus.isMovementType) {
                    print.stopPrint();
                    new ShowConfirmDialog(getActivity(), getString(R.string.carry_on), "", getString(R.string.movement_anomaly), onClickListener3);
                } else if (printStatus.isPrintHeadType) {
                    print.stopPrint();
                    new ShowConfirmDialog(getActivity(), getString(R.string.carry_on), "", getString(R.string.print_head_on), onClickListener3);
                } else if (printStatus.isCancelPrinting) {
                    print.stopPrint();
                    new ShowConfirmDialog(getActivity(), getString(R.string.carry_on), "", getString(R.string.cancel_printing), onClickListener3);
                } else if (printStatus.isToTheAntennaFailure) {
                    print.stopPrint();
                    new ShowConfirmDialog(getActivity(), getString(R.string.carry_on), "", getString(R.string.to_rfid_antenna), onClickListener3);
                } else if (printStatus.isWriteFailure) {
                    print.stopPrint();
                    new ShowConfirmDialog(getActivity(), getString(R.string.carry_on), "", getString(R.string.ribbon_exhausted2), onClickListener3);
                } else if (printStatus.isGetLabelData) {
                    // 获取标签数据时不提示
                } else if (printStatus.isNoGapDetected) {
                    print.stopPrint();
                    new ShowConfirmDialog(getActivity(), getString(R.string.carry_on), "", getString(R.string.no_gap_detected), onClickListener3);
                } else if (printStatus.isUpperCoverOpen) {
                    print.stopPrint();
                    new ShowConfirmDialog(getActivity(), getString(R.string.carry_on), "", getString(R.string.open_the_cover), onClickListener3);
                } else if (printStatus.isPrintHeadOverheating) {
                    print.stopPrint();
                    new ShowConfirmDialog(getActivity(), getString(R.string.carry_on), "", getString(R.string.the_print_head_is_too_hot), onClickListener3);
                } else if (printStatus.isUnrecognizedCarbonTape) {
                    print.stopPrint();
                    new ShowConfirmDialog(getActivity(), getString(R.string.carry_on), "", getString(R.string.ribbon_is_not_recognizable), onClickListener3);
                } else if (printStatus.isOutOfCarbonTape) {
                    print.stopPrint();
                    new ShowConfirmDialog(getActivity(), getString(R.string.carry_on), "", getString(R.string.ribbon_exhausted), onClickListener3);
                } else if (printStatus.incorrectContentFormat) {
                    print.stopPrint();
                    new ShowConfirmDialog(getActivity(), getString(R.string.carry_on), "", getString(R.string.rfid_data_format_error), onClickListener3);
                } else if (printStatus.isCutterError) {
                    print.stopPrint();
                    new ShowConfirmDialog(getActivity(), getString(R.string.carry_on), "", getString(R.string.cutter_error), onClickListener3);
                } else if (printStatus.isStallError) {
                    print.stopPrint();
                    new ShowConfirmDialog(getActivity(), getString(R.string.carry_on), "", getString(R.string.stall_error), onClickListener3);
                } else if (printStatus.isLowBattery) {
                    print.stopPrint();
                    new ShowConfirmDialog(getActivity(), getString(R.string.carry_on), "", getString(R.string.low_battery), onClickListener3);
                } else if (printStatus.isBatteryHighTemperature) {
                    print.stopPrint();
                    new ShowConfirmDialog(getActivity(), getString(R.string.carry_on), "", getString(R.string.battery_high_temperature), onClickListener3);
                } else if (printStatus.isBatteryLowTemperature) {
                    print.stopPrint();
                    new ShowConfirmDialog(getActivity(), getString(R.string.carry_on), "", getString(R.string.battery_low_temperature), onClickListener3);
                } else if (printStatus.isBatteryLowVoltage) {
                    print.stopPrint();
                    new ShowConfirmDialog(getActivity(), getString(R.string.carry_on), "", getString(R.string.battery_low_voltage), onClickListener3);
                } else if (printStatus.isHoleUnDetected) {
                    print.stopPrint();
                    new ShowConfirmDialog(getActivity(), getString(R.string.carry_on), "", getString(R.string.positioning_hole_paper_not_detected), onClickListener3);
                } else if (printStatus.isNotDetected) {
                    print.stopPrint();
                    new ShowConfirmDialog(getActivity(), getString(R.string.carry_on), "", getString(R.string.is_not_detected), onClickListener3);
                } else if (printStatus.isTimeout) {
                    print.stopPrint();
                    new ShowConfirmDialog(getActivity(), getString(R.string.carry_on), "", getString(R.string.time_out), onClickListener);
                    LogUtils.i("查询超时");
                } else if (printStatus.isUnknownError) {
                    print.stopPrint();
                    new ShowConfirmDialog(getActivity(), getString(R.string.carry_on), "", getString(R.string.unknown_mistake), onClickListener3);
                } else {
                    // No flag set means calibration finished, so the progress dialog closes and
                    // success is shown.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    TubeToast.show(getString(R.string.calibration_successful));
                }
                // RFID overflow is reported in addition to whichever branch ran above.
                if (printStatus.isRFIDOverflow) {
                    TubeToast.show(getString(R.string.rfid_data_overflow));
                }
            }
        });
        // Runs right after calibration is requested, not when it finishes.
        isCancel = false;
    }


    /** The speed shown on the page; "follow the system" is 0. */
    private int shownPrintSpeed() {
        // The label text is compared with the resource string. Any other text must be numeric,
        // since it is parsed as an int.
        String text = tvPrintSpeed.getText().toString();
        return text.equals(getString(R.string.follow_the_system)) ? 0 : Integer.parseInt(text);
    }

    /**
     * Steps run in this order: consumable check, copy count, page list, 255 sheet cap, progress
     * dialog, content snapshot, watchdog, offsets, then PintLabel. Any failed check returns before
     * a dialog or timer exists.
     */
    private void printLabel() {
        if (ConsumablesTemplate.isSupportConsumableIdentification()) {
            //耗材模板
            if (isCheckConsumableTemplateAgain) {
                if (!ConsumablesTemplate.isUseConsumableTemplate && ConsumablesTemplate.isLoadSuccess()) {
                    checkAndUseConsumableTemplate();
                    return;
                }
            }
        }

        String content = etCount.getText().toString();
        // A value such as "00" is caught by the numeric check after the two string checks.
        if (TextUtils.isEmpty(content) || content.equals("0") || Integer.valueOf(content) == 0) {
            TubeToast.show(getString(R.string.print_count_must_be_greater_than_zero));
            return;
        } else {
            int copies = Integer.parseInt(content);
            // Density and speed are sent zero-based: density 6 becomes 5, speed 3 becomes 2, and
            // follow-the-system speed 0 becomes -1.
            int concentration = printDestiny - 1;
            int speed = shownPrintSpeed() - 1;
            String txtIncrement = etIncrement.getText().toString();
            final String txtSelectPaging = etSelectPaging.getText().toString();
            // An empty page field is filled with "1" for display. "1" is also what gets parsed
            // below, because txtSelectPaging still holds the old empty value.
            if (TextUtils.isEmpty(txtSelectPaging)) {
                etSelectPaging.setText(1 + "");
            }
            // Excel mode parses page ranges and needs at least one page. Otherwise the increment
            // count becomes pages 0 to n-1, with 1 page by default.
            if (print_excel) {
                getPrintContentSubscript(TextUtils.isEmpty(txtSelectPaging) ? 1 + "" : txtSelectPaging);
                if (CollectionUtils.isEmpty(printPageList)) {
                    TubeToast.show(getString(R.string.paging_format_error));
                    return;
                }
            } else {
                getPrintContentSubscript(TextUtils.isEmpty(txtIncrement) ? 1 + "" : txtIncrement);
            }

            // Total sheets are pages times copies and must not exceed 255; for example, 30 pages
            // with 9 copies gives 270 and is refused.
            if (printPageList != null && printPageList.size() * copies > 255) {
                TubeToast.show(getString(R.string.page_limit));
                return;
            }
            dialog = new NewProgressDialog(this, getResources().getString(R.string.zzdy), 4);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
            dialog.setMessageText("Loading...");
            // Cancelling from the dialog sends finish order 1 and cancels the task. It then marks
            // the job cancelled, so the next run rebuilds the content snapshot.
            dialog.setCancelOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (print != null) {
                        print.setFinishOrder((byte) 1);
                        print.cancelPrintTask();
                    }
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    isCancel = true;
                }
            });

            // A copy goes to the printer, so rebuilding printPageList on the next tap cannot alter
            // the list of the running job.
            List<Integer> printCountList = new ArrayList<>();
            printCountList.addAll(printPageList);

            // Restores changed contents from the snapshot and redraws the preview before sending.
            copyElementContentList(printLabelInfo.elements);

            // The watchdog is armed before sending so resetTimeOut can extend it on each packet.
            handler.sendEmptyMessageDelayed(MSG_PRINT_TIME_OUT, PRINT_TIME_OUT_DELAY);
            // Offsets are passed Y first with X negated, the same call RefreshPreviewImage makes
            // for the preview.
            print.setMoveValue(offsetY, -offsetX);
            // Math.max keeps the start index at 0 or above, since updatePrintOffset can take a
            // first-page report of 0 down to -1.
            print.PintLabel(this, Math.max(printOffset, 0), printLabelInfo, elementContentMap, printCountList, copies, concentration, speed,
                    isCancel, dialog, SharePreUtil.getBluetoothName(), new OnPrintStatusListener() {
                        @Override
                        public void onPrintCompleted(boolean isInterrupt) {
                            LogUtils.i("onPrintCompleted " + isInterrupt);
                            // Nothing runs if the screen is closing.
                            if (isFinishing()) {
                                return;
                            }
                            //是否走纸切纸
                            if (!isInterrupt && printLabelInfo.printInfo.cutPaper == 1) {
                                new ShowConfirmDialog(getActivity(), getString(R.string.yes), getString(R.string.no),
                                        "", getString(R.string.feed_and_cut), onClickListener2);
                            }
                            // printOffset returns to 0 after a cancel or a full run. An
                            // interrupted run keeps it for resuming.
                            if (isCancel) {
                                printOffset = 0;
                            }
                            if (!isInterrupt) {
                                printOffset = 0;
                            }
                            // Density and speed are copied into the editor's label and the offsets
                            // are saved under the printer name, so the next visit starts with the
                            // values just used. saveHistoryTemplate then marks the screen as
                            // printed.
                            handler.removeMessages(MSG_PRINT_TIME_OUT);
                            DrawAreaYY.dragView.lb.printInfo.PrintDestiny = Integer.parseInt(tvPrintDensity.getText().toString());
                            DrawAreaYY.dragView.lb.printInfo.PrintSpeed = shownPrintSpeed();
                            SharePreUtil.saveLeftAdnRightOffset(SharePreUtil.getBluetoothName() + "x", Float.toString(offsetX));
                            SharePreUtil.saveTopAdnDownOffset(SharePreUtil.getBluetoothName() + "y", Float.toString(offsetY));
                            saveHistoryTemplate();
                        }

                        @Override
                        public void onPrintStatusChanged(PrintStatus printStatus) {
                            // The offset is recorded before the alive check, so a later resume
                            // knows the position even if the views are gone.
                            printOffset = printStatus.currentPrintingNumber;
                            if (!isAlive()) {
                                return;
                            }
                            // The preview is redrawn only when content changes between pages, that
                            // is, when increment or paging controls are shown.
                            if (rlIncrement.getVisibility() == View.VISIBLE || llSelectPaging.getVisibility() == View.VISIBLE) {
                                RefreshPreviewImage();
                            }
                            // Each status counts as activity for the 20 second watchdog.
                            resetTimeOut();
                            LogUtils.i("当前打印到第几张:" + printOffset + "," + printStatus.printType);
                            // Same code table as in calibration. Unlisted codes leave an empty
                            // text and show no toast.
                            if (printStatus.printType != 0) {
                                String messageTxt = "";
                                switch (printStatus.printType) {
                                    case 1:
                                        messageTxt = getString(R.string.parameter_error);
                                        break;
                                    case 2:
                                        messageTxt = getString(R.string.time_out);
                                        break;
                                    case 3:
                                        messageTxt = getString(R.string.not_support);
                                        break;
                                    case 255:
                                        messageTxt = getString(R.string.unknown_mistake);
                                        break;
                                    case 17:
                                        messageTxt = getString(R.string.no_label);
                                        break;
                                    case 18:
                                        messageTxt = getString(R.string.wrong_password);
                                        break;
                                    case 19:
                                        messageTxt = getString(R.string.read_failed);
                                        break;
                                    case 20:
                                        messageTxt = getString(R.string.write_failed);
                                        break;
                                    case 21:
                                        messageTxt = getString(R.string.lock_failed);
                                        break;
                                    case 22:
                                        messageTxt = getString(R.string.kill_failed);
                                        break;
                                }
                                if (!TextUtils.isEmpty(messageTxt)) {
                                    TubeToast.show(messageTxt);
                                }
                                print.stopPrint();
                            } else if (printStatus.isSuspend) {
                                // Each error below moves printOffset back one page before
                                // stopping, so confirming in onClickListener reprints the failed
                                // page. A report of 4 resumes at 3, except on U20 printers.
                                updatePrintOffset();
                                print.stopPrint();
                                new ShowConfirmDialog(getActivity(), getString(R.string.carry_on), "", getString(R.string.suspend), onClickListener);
                            } else if (printStatus.isPaper) {
                                // 有纸模式时
                                updatePrintOffset();
                                print.stopPrint();
                                if (SharePreUtil.getTheme() == R.style.YYTheme) {
                                    new ShowConfirmDialog(getActivity(), getString(R.string.carry_on), "", getString(R.string.no_find_ribbon), onClickListener);
                                } else {
                                    new ShowConfirmDialog(getActivity(), getString(R.string.carry_on), "", getString(R.string.multi_print_content_paper_out), onClickListener);
                                }
                            } else if (printStatus.isMovementType) {
                                updatePrintOffset();
                                print.stopPrint();
                                new ShowConfirmDialog(getActivity(), getString(R.string.carry_on), "", getString(R.string.movement_anomaly), onClickListener);
                            } else if (printStatus.isPrintHeadType) {
                                updatePrintOffset();
                                print.stopPrint();
                                new ShowConfirmDialog(getActivity(), getString(R.string.carry_on), "", getString(R.string.print_head_on), onClickListener);
                            } else if (printStatus.isCancelPrinting) {
                                updatePrintOffset();
                                print.stopPrint();
                                new ShowConfirmDialog(getActivity(), getString(R.string.carry_on), "", getString(R.string.cancel_printing), onClickListener);
                            } else if (printStatus.isPrintBusy) {
                                updatePrintOffset();
                                print.stopPrint();
                                new ShowConfirmDialog(getActivity(), getString(R.string.carry_on), "", getString(R.string.print_busy), onClickListener);
                            } else if (printStatus.isToTheAntennaFailure) {
                                updatePrintOffset();
                                print.stopPrint();
                                new ShowConfirmDialog(getActivity(), getString(R.string.carry_on), "", getString(R.string.to_rfid_antenna), onClickListener);
                            } else if (printStatus.isWriteFailure) {
                                updatePrintOffset();
                                print.stopPrint();
                                new ShowConfirmDialog(getActivity(), getString(R.string.carry_on), "", getString(R.string.ribbon_exhausted2), onClickListener);
                            } else if (printStatus.isGetLabelData) {
                                // 获取标签数据时不提示
                            } else if (printStatus.isNoGapDetected) {
                                updatePrintOffset();
                                print.stopPrint();
                                new ShowConfirmDialog(getActivity(), getString(R.string.carry_on), "", getString(R.string.no_gap_detected), onClickListener);
                            } else if (printStatus.isUpperCoverOpen) {
                                updatePrintOffset();
                                print.stopPrint();
                                new ShowConfirmDialog(getActivity(), getString(R.string.carry_on), "", getString(R.string.open_the_cover), onClickListener);
                            } else if (printStatus.isPrintHeadOverheating) {
                                updatePrintOffset();
                                print.stopPrint();
                                new ShowConfirmDialog(getActivity(), getString(R.string.carry_on), "", getString(R.string.the_print_head_is_too_hot), onClickListener);
                            } else if (printStatus.isUnrecognizedCarbonTape) {
                                updatePrintOffset();
                                print.stopPrint();
                                new ShowConfirmDialog(getActivity(), getString(R.string.carry_on), "", getString(R.string.ribbon_is_not_recognizable), onClickListener);
                            } else if (printStatus.isOutOfCarbonTape) {
                                updatePrintOffset();
                                print.stopPrint();
                                new ShowConfirmDialog(getActivity(), getString(R.string.carry_on), "", getString(R.string.ribbon_exhausted), onClickListener);
                            } else if (printStatus.incorrectContentFormat) {
                                updatePrintOffset();
                                print.stopPrint();
                                new ShowConfirmDialog(getActivity(), getString(R.string.carry_on), "", getString(R.string.rfid_data_format_error), onClickListener);
                            } else if (printStatus.isLowBattery) {
                                updatePrintOffset();
                                print.stopPrint();
                                new ShowConfirmDialog(getActivity(), getString(R.string.carry_on), "", getString(R.string.low_battery), onClickListener);
                            } else if (printStatus.isBatteryHighTemperature) {
                                updatePrintOffset();
                                print.stopPrint();
                                new ShowConfirmDialog(getActivity(), getString(R.string.carry_on), "", getString(R.string.battery_high_temperature), onClickListener);
                            } else if (printStatus.isBatteryLowTemperature) {
                                updatePrintOffset();
                                print.stopPrint();
                                new ShowConfirmDialog(getActivity(), getString(R.string.carry_on), "", getString(R.string.battery_low_temperature), onClickListener);
                            } else if (printStatus.isBatteryLowVoltage) {
                                updatePrintOffset();
                                print.stopPrint();
                                new ShowConfirmDialog(getActivity(), getString(R.string.carry_on), "", getString(R.string.battery_low_voltage), onClickListener);
                            } else if (printStatus.isNotDetected) {
                                updatePrintOffset();
                                print.stopPrint();
                                new ShowConfirmDialog(getActivity(), getString(R.string.carry_on), "", getString(R.string.is_not_detected), onClickListener);
                            } else if (printStatus.isCutterError) {
                                updatePrintOffset();
                                print.stopPrint();
                                new ShowConfirmDialog(getActivity(), getString(R.string.carry_on), "", getString(R.string.cutter_error), onClickListener);
                            } else if (printStatus.isStallError) {
                                updatePrintOffset();
                                print.stopPrint();
                                new ShowConfirmDialog(getActivity(), getString(R.string.carry_on), "", getString(R.string.stall_error), onClickListener);
                            } else if (printStatus.isTimeout) {
                                updatePrintOffset();
                                print.stopPrint();
                                new ShowConfirmDialog(getActivity(), getString(R.string.carry_on), "", getString(R.string.time_out), onClickListener);
                                LogUtils.i("查询超时");
                            } else if (printStatus.isHoleUnDetected) {
                                updatePrintOffset();
                                print.stopPrint();
                                new ShowConfirmDialog(getActivity(), getString(R.string.carry_on), "", getString(R.string.positioning_hole_paper_not_detected), onClickListener);
                            } else if (printStatus.isBlackMarkUnDetected) {
                                updatePrintOffset();
                                print.stopPrint();
                                new ShowConfirmDialog(getActivity(), getString(R.string.carry_on), "", getString(R.string.black_mark_undetected), onClickListener);
                            } else if (printStatus.lableHeightExceed) {
                                // A label height over the model limit cancels the task instead of
                                // stopping it. The toast shows the model's maximum height, and no
                                // resume dialog is offered.
                                updatePrintOffset();
                                print.cancelPrintTask();
                                ModelBase modelBase = StaticVariable.getModelByBluetoothName();
                                TubeToast.show(String.format(getString(R.string.label_height_exceed), modelBase.getMaxHeight()));
                            } else if (printStatus.isUnknownError) {
                                updatePrintOffset();
                                print.stopPrint();
                                new ShowConfirmDialog(getActivity(), getString(R.string.carry_on), "", getString(R.string.unknown_mistake), onClickListener);
                                LogUtils.i("未知错误");
                            }
                            // RFID overflow is reported in addition to whichever branch ran above.
                            if (printStatus.isRFIDOverflow) {
                                TubeToast.show(getString(R.string.rfid_data_overflow));
                            }
                        }
                    });
            // The flags reset once the job is handed over, and the status callbacks set
            // printOffset again as pages print. The usage report follows.
            isCancel = false;
            printOffset = 0;
            location();
        }
    }

    /**
     * Printers whose name starts with U20, in any letter case, keep the reported number. All
     * others go back one, so 5 becomes 4.
     */
    private void updatePrintOffset() {
        if (SharePreUtil.getBluetoothName().toUpperCase().startsWith("U20")) {
            // U20不需要修正页码
        } else {
            printOffset--;
        }
    }

    /**
     * Renders a thumbnail with the same fit-to-box scale as the preview and gives the label a new
     * ID of "new_puty" plus the current time in milliseconds. It then saves a clone with the
     * thumbnail as base64. If cloning fails the exception is swallowed and no entry is written,
     * though printed is already set.
     */
    void saveHistoryTemplate() {
        LogUtils.i("save history template");
        printed = true;
        float labelScale = Math.min(getResources().getDimension(R.dimen._346dp) / printLabelInfo.Width, getResources().getDimension(R.dimen._120dp) / printLabelInfo.Height);
        Bitmap bitmap = ((BaseFamilyPrinter) BasePrinter.getCurrentPrinter()).createBitmap(printLabelInfo, labelScale, false);
        printLabelInfo.LabelId = "new_puty" + System.currentTimeMillis();
        Label labelnew;
        try {
            labelnew = printLabelInfo.clone();
            UtilYY.saveLabel(BitmapUtils.bitmapToBase64(bitmap), labelnew, "", 4, null);
        } catch (CloneNotSupportedException e) {
        }
    }

    //解析打印页码
    void getPrintContentSubscript(String text) {
        if (TextUtils.isEmpty(text)) {
            text = "1";
        }
        printPageList.clear();
        if (!text.contains(",") && !text.contains("-")) {//常规填写数字
            Integer number = Integer.valueOf(text);
            // The list was just cleared, so this check always passes here.
            if (printPageList.size() <= 0) {
                if (print_excel) {//Excel数据源时，文档号从1开始，数据源从0开始存放数据
                    if (number - 1 < 0) {
                        addPrintPageItem(0);
                    } else {
                        addPrintPageItem(number - 1);
                    }
                } else {
                    for (int i = 0; i < number; i++) {
                        addPrintPageItem(i);
                    }
                }
            }
        } else {
            // Comma lists mix single pages and ranges, so "2-4,7" gives 1, 2, 3 and 6. Reversed
            // ranges are swapped, so "5-3" gives 2, 3 and 4. A part starting with "-", or
            // splitting into anything other than two pieces, is skipped.
            String[] paging = text.split(",");
            for (int i = 0; i < paging.length; i++) {
                if (paging[i].contains("-")) {
                    if (paging[i].indexOf("-") != 0) {
                        String[] indexStr = paging[i].split("-");
                        if (indexStr.length == 2) {
                            Integer startIndex = Integer.valueOf(indexStr[0]);
                            Integer endIndex = Integer.valueOf(indexStr[1]);
                            if (startIndex > endIndex) {
                                Integer temIndex = startIndex;
                                startIndex = endIndex;
                                endIndex = temIndex;
                            }
                            for (int k = startIndex - 1; k < endIndex; k++) {
                                addPrintPageItem(k);
                            }
                        }
                    }
                } else {
                    addPrintPageItem(Integer.valueOf(paging[i]) - 1);
                }
            }
        }
    }

    /**
     * A linear scan keeps the list free of duplicates in input order, so "1,1-2" gives 0 and 1.
     */
    void addPrintPageItem(Integer pos) {
        boolean isHas = false;
        for (int i = 0; i < printPageList.size(); i++) {
            if (printPageList.get(i).equals(pos)) {
                isHas = true;
            }
        }
        if (!isHas) {
            printPageList.add(pos);
        }
    }

    /**
     * Keeps elementContentMap and the elements in step. After a cancel the snapshot is rebuilt
     * from the current contents. Otherwise table cells are restored from the snapshot, and text
     * types 1 to 3 with a saved start value get that value back, so each print begins from the
     * same content.
     */
    void copyElementContentList(List<Element> elementList) {
        if (isCancel) {
            elementContentMap.clear();
        }
        if (elementList != null || elementList.size() > 0) {
            for (int i = 0; i < elementList.size(); i++) {
                Element element = elementList.get(i);
                // Type 5 elements are handled as tables and store a copy of their cell map.
                if (element.type == 5) {
                    ArrayMap<String, String> maps = new ArrayMap<>();
                    TableFamilyElement tableFamilyElement = (TableFamilyElement) element;
                    //当前表格元素数据有修改，加入原始表格元素数据
                    if (!isCancel) {
                        if (elementContentMap.containsKey(element.entityId)) {
                            tableFamilyElement.contentmap.clear();
                            ArrayMap<String, String> contentTempMaps = (ArrayMap<String, String>) elementContentMap.get(element.entityId);
                            tableFamilyElement.contentmap.putAll(contentTempMaps);
                        }
                    }
                    maps.putAll(tableFamilyElement.contentmap);
                    elementContentMap.put(element.entityId, maps);
                } else {
                    //当前文本类元素内容发生修改，文本要重新赋值
                    if (!isCancel && (element.type == 1 || element.type == 2
                            || element.type == 3) && element._contentTwo.length() > 0) {
                        element._content = element._contentTwo;
                        if (element.type == 1) {
                            ((TextFamilyElement) element).contentChanged();
                        }
                    }
                    elementContentMap.put(element.entityId, element._content);
                }
            }
            // The preview is redrawn with the restored contents.
            RefreshPreviewImage();
        }
    }

    //上报打印行为
    private void location() {
        if (!TextUtils.isEmpty(SharePreUtil.getUserId()) && !TextUtils.isEmpty(SharePreUtil.getUserName())) {
            HashMap map = new HashMap<>();
            map.put("method", "useraction.upload");
            map.put("model", SharePreUtil.getBluetoothName());
            map.put("clientType", "1");
            map.put("userAction", "打印标签");
            map.put("locale", "");
            map.put("user_id", SharePreUtil.getUserId());
            // Apps targeting API 31 or lower read the phone name from the secure setting
            // "bluetooth_name", and later targets from the global setting "device_name".
            if (getApplicationInfo().targetSdkVersion <= 31) {
                map.put("mobileModel", Settings.Secure.getString(getContentResolver(), "bluetooth_name"));
            } else {
                map.put("mobileModel", Settings.Global.getString(getContentResolver(), "device_name"));
            }
            map.put("phoneNumber", SharePreUtil.getUserName());
            map.put("printingNumber", "" + printPageList.size());
            map.put("printingSpecifications", printLabelInfo.Width + "*" + printLabelInfo.Height);
            if (printLabelInfo.LabelId != null && !printLabelInfo.LabelId.startsWith("new_puty")) {
                map.put("templateId", printLabelInfo.LabelId);
            }
            LocationUtil.getCurrentLocation(PrintApplication.getInstance(), new LocationUtil.LocationCallBack() {
                @Override
                public void onSuccess(Location location) {
                    map.put("longitude", "" + location.getLongitude());
                    map.put("latitude", "" + location.getLatitude());
                    HttpUtil.post(PrintActivityYY.this, map, "", new HttpCallBack<Object>() {
                        @Override
                        public void callBackWhenSuccess(SimpleResponse<Object> response) {
                        }
                    });
                }

                @Override
                public void onFail(String msg) {
                    HttpUtil.post(PrintActivityYY.this, map, "", new HttpCallBack<Object>() {
                        @Override
                        public void callBackWhenSuccess(SimpleResponse<Object> response) {
                        }
                    });
                }
            });
        }
    }


    /**
     * function: 刷新预览图
     */
    private void RefreshPreviewImage() {
        // Typed offsets replace the stepped values only when the text is non-empty and passes the
        // float check. Otherwise the last valid values remain.
        if (!TextUtils.isEmpty(tvOffsetX.getText().toString().trim()) && StringUtils.floatStringValidate(tvOffsetX.getText().toString().trim())) {
            offsetX = StringUtils.getS2F(tvOffsetX.getText().toString().trim(), false);
        }
        if (!TextUtils.isEmpty(tvOffsetY.getText().toString().trim()) && StringUtils.floatStringValidate(tvOffsetY.getText().toString().trim())) {
            offsetY = StringUtils.getS2F(tvOffsetY.getText().toString().trim(), false);
        }
        print.setMoveValue(offsetY, -offsetX);
        // The scale fits the label into a 346dp by 120dp box while keeping its aspect ratio. For a
        // 50 by 30 label in a 346 by 120 pixel box, 6.92 and 4 give 4, so the height limits it.
        float labelScale = Math.min(getResources().getDimension(R.dimen._346dp) / printLabelInfo.Width, getResources().getDimension(R.dimen._120dp) / printLabelInfo.Height);
        // Only BaseFamilyPrinter types render here. Other printers leave the previous preview in
        // place.
        if (BasePrinter.getCurrentPrinter() instanceof BaseFamilyPrinter) {
            Bitmap labelBitmap = ((BaseFamilyPrinter) BasePrinter.getCurrentPrinter()).createBitmap(printLabelInfo, labelScale, false);
            // PrintDirect 1 turns the preview by -90 degrees. Any other value keeps it unrotated.
            if (printLabelInfo.printInfo.PrintDirect != 1) {
                labelBitmap = BitmapUtils.rotatingPicture(labelBitmap, 0);
            } else {
                labelBitmap = BitmapUtils.rotatingPicture(labelBitmap, -90);
            }
            ivPreviewImage.setImageBitmap(labelBitmap);
        }
    }

    /**
     * function: 数据源判断，决定显示Excel分页选择或增量设置
     */
    void dataSource() {
        // A null label ends early, leaving both control groups as the layout defines them.
        if (printLabelInfo == null) {
            return;
        }
        for (Element element : printLabelInfo.elements) {
            // A table selects paging when Excel data exists and any column has input mode "1".
            // Otherwise it selects increment when any column step is positive. These breaks end
            // only the column loop, so later elements are still checked.
            if (element.type == 5) { // 表格数据
                if (printLabelInfo.excelDataSource != null && printLabelInfo.excelDataSource.size() > 0) { //Excel数据源
                    TableFamilyElement tableFamilyElement = (TableFamilyElement) element;
                    for (String mapKey : tableFamilyElement.textInputMode.keySet()) {
                        if ("1".equals(tableFamilyElement.textInputMode.get(mapKey))) {
                            rlIncrement.setVisibility(View.GONE);
                            llSelectPaging.setVisibility(View.VISIBLE);
                            // The field is prefilled with every row after the first; for example,
                            // 11 rows give "1-10".
                            etSelectPaging.setText("1-" + (printLabelInfo.excelDataSource.size() - 1));
                            etSelectPaging.setHint("1-" + (printLabelInfo.excelDataSource.size() - 1));
                            print_excel = true;
                            break;
                        }
                    }
                    if (!print_excel) {
                        for (String mapKey : tableFamilyElement.textDdStep.keySet()) {
                            if (Integer.valueOf(tableFamilyElement.textDdStep.get(mapKey)) > 0) {
                                rlIncrement.setVisibility(View.VISIBLE);
                                llSelectPaging.setVisibility(View.GONE);
                                print_excel = false;
                                break;
                            }
                        }
                    }
                } else {
                    TableFamilyElement tableFamilyElement = (TableFamilyElement) element;
                    for (String mapKey : tableFamilyElement.textDdStep.keySet()) {
                        if (Integer.valueOf(tableFamilyElement.textDdStep.get(mapKey)) > 0) {
                            rlIncrement.setVisibility(View.VISIBLE);
                            llSelectPaging.setVisibility(View.GONE);
                            print_excel = false;
                            break;
                        }
                    }
                }
            } else {
                // For non-table elements with Excel data, an input mode of 1 or more selects
                // paging and stops the scan. Mode 0 with a positive step selects increment unless
                // paging is already on. Without Excel data, the first positive step selects
                // increment and stops the scan.
                if (printLabelInfo.excelDataSource != null && printLabelInfo.excelDataSource.size() > 0) { //Excel数据源
                    if (element.inputMode < 1) {
                        if (!print_excel && element.inputMode == 0 && element.ddStep > 0) {
                            rlIncrement.setVisibility(View.VISIBLE);
                            llSelectPaging.setVisibility(View.GONE);
                            print_excel = false;
                        }
                    } else {//inputMode>=1时为启用Excel数据模板
                        rlIncrement.setVisibility(View.GONE);
                        llSelectPaging.setVisibility(View.VISIBLE);
                        etSelectPaging.setText("1-" + (printLabelInfo.excelDataSource.size() - 1));
                        etSelectPaging.setHint("1-" + (printLabelInfo.excelDataSource.size() - 1));
                        print_excel = true;
                        break;
                    }
                } else {
                    if (element.ddStep > 0) {
                        rlIncrement.setVisibility(View.VISIBLE);
                        llSelectPaging.setVisibility(View.GONE);
                        print_excel = false;
                        break;
                    }
                }
            }
        }
        //对增长序列设置合理的默认值
        for (Element element : printLabelInfo.elements) {
            // Saves the starting content of incrementing text types 1 to 3 in _contentTwo, and
            // clears it for elements that do not increment. copyElementContentList relies on this
            // to reset contents before each print.
            if (element.ddStep > 0 && (element.type == 1 || element.type == 2
                    || element.type == 3)) {
                element._contentTwo = element._content;
            } else if (element.ddStep <= 0) {
                element._contentTwo = "";
            }
        }
        //RFID增量
        if (printLabelInfo.rfidMode >= 1) {
            if (printLabelInfo.rfidDataMode == 0 && !print_excel) {
                if (printLabelInfo.rfidDataStep > 0) {
                    rlIncrement.setVisibility(View.VISIBLE);
                }
                llSelectPaging.setVisibility(View.GONE);
                print_excel = false;
            } else {//Excel数据方式做分页选择
                rlIncrement.setVisibility(View.GONE);
                llSelectPaging.setVisibility(View.VISIBLE);
                etSelectPaging.setText("1-" + (printLabelInfo.excelDataSource.size() - 1));
                etSelectPaging.setHint("1-" + (printLabelInfo.excelDataSource.size() - 1));
                print_excel = true;
            }
        }
        // The designed height seeds oldlabelHeight for the ribbon check in printLableClick.
        oldlabelHeight = printLabelInfo.Height;
    }

    /**
     * On a Bluetooth link the connecting dialog closes, the name is shown, the current printer is
     * picked up again and the cancel flag clears. wifiConnected does the same for WiFi.
     */
    @Override
    public void sppConnected(String address) {
        if (BluetoothUtil.getInstance().getConnectionMode() == ConnectionMode.BLUETOOTH) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            String printName = SharePreUtil.getBluetoothName();
            tvPrint.setText(printName);
            print = BasePrinter.getCurrentPrinter();
            this.isCancel = false;
        }
    }

    @Override
    public void wifiConnected(String ip) {
        if (BluetoothUtil.getInstance().getConnectionMode() == ConnectionMode.WIFI) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            String printName = SharePreUtil.getBluetoothName();
            tvPrint.setText(printName);
            print = BasePrinter.getCurrentPrinter();
            this.isCancel = false;
        }
    }

    @Override
    public void sendPacketProgress(String address, int fistNumber, byte[] sendPacket) {
        // Every outgoing packet counts as progress and pushes the watchdog back.
        resetTimeOut();
    }

    @Override
    public void packetReceived(String address, byte[] packet) {
        super.packetReceived(address, packet);
        // Incoming packets also count as activity for the print watchdog.
        resetTimeOut();
    }

    /**
     * Re-arms only if a timeout is pending, so packets outside a print job never start one.
     */
    private void resetTimeOut() {
        if (handler.hasMessages(MSG_PRINT_TIME_OUT)) {
            LogUtils.i("reset time out");
            handler.removeMessages(MSG_PRINT_TIME_OUT);
            handler.sendEmptyMessageDelayed(MSG_PRINT_TIME_OUT, PRINT_TIME_OUT_DELAY);
        }
    }

    /**
     * Disconnects of other addresses are ignored. For the stored printer, the dialog closes,
     * printing stops, the watchdog is removed and the consumable dialog is dismissed.
     * wifiDisconnected repeats this for the stored IP.
     */
    @Override
    public void sppDisconnected(String address) {
        if (BluetoothUtil.getInstance().getConnectionMode() == ConnectionMode.BLUETOOTH) {
            if (!TextUtils.equals(address, SharePreUtil.getBluetoothAdress())) {
                return;
            }
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
            if (print != null) {
                print.stopPrint();
            }
            handler.removeMessages(MSG_PRINT_TIME_OUT);
            tvPrint.setText(getActivity().getResources().getString(R.string.select_printer));
            if (consumablesUsrDialog != null) {
                consumablesUsrDialog.dismiss();
                consumablesUsrDialog = null;
            }
        }
    }

    @Override
    public void wifiDisconnected(String ip) {
        if (BluetoothUtil.getInstance().getConnectionMode() == ConnectionMode.WIFI) {
            if (!TextUtils.equals(ip, SharePreUtil.getIpAddress())) {
                return;
            }
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
            if (print != null) {
                print.stopPrint();
            }
            handler.removeMessages(MSG_PRINT_TIME_OUT);
            tvPrint.setText(getActivity().getResources().getString(R.string.select_printer));
            if (consumablesUsrDialog != null) {
                consumablesUsrDialog.dismiss();
                consumablesUsrDialog = null;
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 222 is printer selection. Result 333 with a name and an "adress" extra shows a
        // connecting dialog that the connect callbacks close.
        if (requestCode == 222 && resultCode == 333) {
            String name = data.getStringExtra("name");
            String address = data.getStringExtra("adress");
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(address)) {
                progressDialog = new NewProgressDialog(getActivity(), getString(R.string.connection));
                progressDialog.show();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onStop() {
        // Closes the connecting dialog when the screen is hidden, so it is not left open.
        super.onStop();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void finish() {
        // Reports RESULT_OK only after a print saved a history entry. Otherwise the result is left
        // unchanged.
        if (printed) {
            setResult(RESULT_OK, new Intent());
        }
        super.finish();
    }

    @Override
    protected void doRecycle() {
        // Cancels any running job and drops the printer reference when the base class recycles the
        // screen.
        super.doRecycle();
        if (print != null) {
            print.cancelPrintTask();
            print = null;
        }
    }

    /**
     * Empty text counts as 0. The value is lowered by one and held within 1..999, so "1" stays 1
     * and "5" gives 4.
     */
    private void setJianNum(TextView view) {
        String text = view.getText().toString();
        if (TextUtils.isEmpty(text)) {//不填写数字默认为零
            num_n = 0;
        } else {
            num_n = Integer.parseInt(text);
        }
        if (--num_n <= 1) {
            num_n = 1;
        } else if (num_n >= 999) {
            num_n = 999;
        }
        view.setText("" + num_n);
    }

    /**
     * Works like setJianNum but adds one, so empty text gives 1 and "999" stays 999.
     */
    private void setJiaNum(TextView view) {
        String text = view.getText().toString();
        if (TextUtils.isEmpty(text)) {
            num_n = 0;
        } else {
            num_n = Integer.parseInt(text);
        }
        if (++num_n <= 1) {
            num_n = 1;
        } else if (num_n >= 999) {
            num_n = 999;
        }
        view.setText("" + num_n);
    }
}

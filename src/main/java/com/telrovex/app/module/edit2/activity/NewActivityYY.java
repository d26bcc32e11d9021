/*
 * Hosts the label editor screen. It turns launch extras, a chosen template or a consumable
 * template into a Label and hands that Label to DrawAreaYY, whose static dragView draws it and
 * keeps the undo and redo lists. It also drives a set of attribute panels that add and edit
 * elements. Much state is shared through static fields: DrawAreaYY.dragView and its lb, the undo
 * lists, and the static templateData and tExcelContent strings the loaders parse. initView reads
 * the extras and builds the panels, and the first focused window calls newLabel, which sizes the
 * canvas, loads background images asynchronously and asks the printer for its label height on an
 * io thread. Saving either uploads a preview and posts a template form or stores the label
 * locally, and opening the print screen is gated by a maximum-length check and, after a label with
 * an id loads, by a missing-font check.
 */
package com.telrovex.app.module.edit2.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.forward.androids.utils.ImageUtils;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.WordSimple;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.OnPermissionCallback;
import com.lxj.xpopup.XPopup;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.PrintApplication;
import com.telrovex.app.base.StaticVariable;
import com.telrovex.app.base.activity.BKBaseActivity;
import com.telrovex.app.bean.ConsumablesTemplate;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.bean.TTYBean;
import com.telrovex.app.dialog.BgColorAttachPopup;
import com.telrovex.app.dialog.ConsumablesUsrDialog;
import com.telrovex.app.dialog.DialogTranparentMenu;
import com.telrovex.app.dialog.MissingFontDownloadDialog;
import com.telrovex.app.dialog.NewProgressDialog;
import com.telrovex.app.dialog.SaveTemplateDialogUtils;
import com.telrovex.app.dialog.SelectFolderDialog;
import com.telrovex.app.dialog.SelectImageDialog;
import com.telrovex.app.dialog.ShowConfirmDialog;
import com.telrovex.app.dialog.ShowTipDialog;
import com.telrovex.app.dialog.TagAttributeInputDialog;
import com.telrovex.app.module.edit.AnalysisExcelCallback;
import com.telrovex.app.module.edit.bean.FileUpload;
import com.telrovex.app.module.edit2.adapter.LabelElementAdapter;
import com.telrovex.app.module.edit2.bean.LabelElementItem;
import com.telrovex.app.module.edit2.newlabel.AttributeFactory;
import com.telrovex.app.module.edit2.newlabel.B1DAttrYY2;
import com.telrovex.app.module.edit2.newlabel.BackgroundAttrYY;
import com.telrovex.app.module.edit2.newlabel.DrawAreaYY;
import com.telrovex.app.module.edit2.newlabel.HomeAttributeFactory;
import com.telrovex.app.module.edit2.newlabel.ImageAttrYY;
import com.telrovex.app.module.edit2.newlabel.LineAttrYY;
import com.telrovex.app.module.edit2.newlabel.LogoAttrYY;
import com.telrovex.app.module.edit2.newlabel.QrCodeAttrYY;
import com.telrovex.app.module.edit2.newlabel.RectAttrYY;
import com.telrovex.app.module.edit2.newlabel.SelectTemplateAttrYY;
import com.telrovex.app.module.edit2.newlabel.SetTemplateHeightAttrYY;
import com.telrovex.app.module.edit2.newlabel.SetTemplateLengthAttrYY;
import com.telrovex.app.module.edit2.newlabel.TableAttrYY4;
import com.telrovex.app.module.edit2.newlabel.TextAttributesYY;
import com.telrovex.app.module.edit2.newlabel.TimeAttrYY;
import com.telrovex.app.module.edit2.newlabel.UtilYY;
import com.telrovex.app.module.history.bean.FolderListResponse;
import com.telrovex.app.module.home.bean.TemplateGet;
import com.telrovex.app.module.my.activity.MyPrinterActivity;
import com.telrovex.app.module.my.bean.Font;
import com.telrovex.app.module.my.bean.FontfaceGet;
import com.telrovex.app.module.tubeprinter.constant.CodeConstants;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.permission.PermissionUtils;
import com.telrovex.app.printer.BaseFamilyPrinter;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.BitmapUtils;
import com.telrovex.app.uitls.CallbackUtils;
import com.telrovex.app.uitls.DpUtil;
import com.telrovex.app.uitls.EventMessage;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.FontUtil;
import com.telrovex.app.uitls.GrideviewList;
import com.telrovex.app.uitls.NumberUtil;
import com.telrovex.app.uitls.RecentUseFontUtils;
import com.telrovex.app.uitls.ReturnCodeUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.SoftKeyBroadManager;
import com.telrovex.app.uitls.StringUtils;
import com.telrovex.app.uitls.TakePhotoUtil;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.core.Label;
import com.telrovex.app.view.stv2.BaseDragYY;
import com.telrovex.app.view.stv2.DragViewYY;
import com.telrovex.app.view.stv2.HVScrollView;
import com.telrovex.app.view.stv2.core2.BarCodeFamilyElement;
import com.telrovex.app.view.stv2.core2.ImageFrameFamily;
import com.telrovex.app.view.stv2.core2.TableFamilyElement;
import com.telrovex.app.view.stv2.core2.TextFamilyElement;
import com.telrovex.app.view.stv2.core2.TimeFamilyElement;
import com.telrovex.printer.BasePrinter;
import com.telrovex.sdk.BluetoothUtil;
import com.telrovex.sdk.constant.ConnectionMode;
import com.telrovex.sdk.utils.LogUtils;
import com.theartofdev.edmodo.cropper.CropImage;
import com.yalantis.ucrop.UCrop;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.jessyan.autosize.internal.CancelAdapt;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 封装了内嵌自画view的activity
 */
public class NewActivityYY extends BKBaseActivity implements CancelAdapt {

    /**
     * Shows the label length text that updateLength writes, which is templateWidthInt rounded to
     * whole millimetres with an "mm" suffix.
     */
    @BindView(R.id.tv_width)
    TextView tvWidth;
    /**
     * Shows the height text written by updateHeight; updateHeightWithPostHandle reads it back and
     * skips an update when the printer height already matches and the text already holds "mm".
     */
    @BindView(R.id.tv_height)
    TextView tvHeight;
    /**
     * Toggles between the attribute area (llAttributes) and the alignment panel (layoutRoot); it
     * is hidden whenever no element is selected and shown by the element branches of
     * setVisibility.
     */
    @BindView(R.id.btn_align)
    LinearLayout llBtnAlign;
    @BindView(R.id.iv_align_button)
    ImageView ivAlignButton;
    /**
     * Alignment panel shown in place of llAttributes while isOriginalImage is false; setVisibility
     * hides it on every panel change.
     */
    @BindView(R.id.layoutRoot)
    LinearLayout layoutRoot;

    //选择模版高度部分开始
    private SetTemplateHeightAttrYY setTemplateHeightAttrYY;
    /**
     * Panel for the label length. Its callbacks write templateWidthInt, the fixed-length flag and
     * the alignment, and each one redraws through updateLength(false).
     */
    private SetTemplateLengthAttrYY setTemplateLengthAttrYY;

    //选择模版属性部分开始
    public SelectTemplateAttrYY selectTemplateAttrYY;

    //属性滚动列表
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;
    /**
     * Paging arrows for the horizontal element list; the scroll listener in initData and the arrow
     * clicks keep only the arrows that point at hidden items visible.
     */
    @BindView(R.id.iv_previous_page)
    ImageView ivPreviousPage;
    @BindView(R.id.iv_next_page)
    ImageView ivNextPage;

    /**
     * Read from the extra "actionType", -1 when absent. Value 4 marks save-as: getIntentData then
     * sets createLevel 2, and the save dialog's second button becomes a save-as button instead of
     * a plain cancel.
     */
    int actionType;

    /**
     * Its icon reflects the printer connection; onResume and the connect and disconnect callbacks
     * swap between the true and false images.
     */
    @BindView(R.id.iv_device_list)
    ImageView ivDeviceList;
    /**
     * Adapter for the insert-element strip; it also holds the bar-code-enabled flag that
     * updateHeight sets from labelHeight.
     */
    private LabelElementAdapter labelElementAdapter;
    /**
     * Set at initView, so the size-mismatch tip in updateHeightWithPostHandle stays quiet for the
     * first 5000 ms and for 5000 ms after each recorded height change.
     */
    private long lastUpdateLabelHeight;//上次更新标签高度时间戳

    /**
     * Nudge buttons: a tap moves the selected element one step through onViewClicked, and a touch
     * or long press runs the continuous moving task started by the listeners built in initView.
     */
    @BindView(R.id.imgMoveTop)
    ImageView imgMoveTop;
    @BindView(R.id.imgMoveRight)
    ImageView imgMoveRight;
    @BindView(R.id.imgMoveBottom)
    ImageView imgMoveBottom;
    @BindView(R.id.imgMoveLeft)
    ImageView imgMoveLeft;
    /**
     * Shows the current zoom factor, formatted with one decimal, e.g. "1.5X"; tapping it scales
     * the draw area back to 1.
     */
    @BindView(R.id.tvMenuResetZoom)
    TextView tvMenuResetZoom;
    @BindView(R.id.align_close)
    ImageView ivAlignClose;
    /**
     * Copy, delete and rotate buttons for the selected element; setVisibility shows them only for
     * element panels and hides them for template and tab views.
     */
    @BindView(R.id.iv_copy_element)
    ImageView ivCopyElement;
    @BindView(R.id.iv_delete_element)
    ImageView ivDeleteElement;
    @BindView(R.id.iv_rotate_element)
    ImageView ivRotateElement;
    /**
     * The selected state of the redo and undo buttons mirrors canRedo and canRevoke through
     * refreshRedoAndRevokeStatus.
     */
    @BindView(R.id.topiv_redo)
    ImageView ivRedo;
    @BindView(R.id.topiv_revoke)
    ImageView ivRevoke;

    /**
     * Attribute panels created in initView through attributeFactory; each binds to the element
     * DrawAreaYY hands it and edits that element's properties.
     */
    public B1DAttrYY2 b1DAttrYY2;
    public QrCodeAttrYY qrCodeAttrYY;
    /**
     * Created by its own createTableAttrYY4 call, separate from tableAttrYY4; setVisibility and
     * addExcelUpdateUI work through this instance.
     */
    public TableAttrYY4 tableAttrYY;
    public LogoAttrYY logoAttrYY;
    public BackgroundAttrYY backgroundAttrYY;
    public TextAttributesYY textAttributesYY2;
    public TimeAttrYY timeAttrYY;
    public LineAttrYY lineAttrYY;
    public RectAttrYY rectAttrYY;
    public TableAttrYY4 tableAttrYY4;
    public ImageAttrYY imageAttrYY;

    /**
     * Toggles the label's PrintDirect between 0 and 1 in onViewClicked.
     */
    @BindView(R.id.iv_switch_direction)
    ImageView ivSwitchDirection;

    /**
     * Root layout that SoftKeyBroadManager observes; keyboard open and close both re-layout the
     * text panel.
     */
    @BindView(R.id.home_new_yy)
    LinearLayout rootView;

    /**
     * 属性信息（大框区域）
     */
    @BindView(R.id.ll_attributes)
    LinearLayout llAttributes;

    /**
     * 选中组件时出来的属性信息(小框区域)
     */
    @BindView(R.id.ll_tab)
    LinearLayout llTab;

    @BindView(R.id.ll_set_template_width)
    LinearLayout llSetTemplateWidth;//设置模版宽度
    @BindView(R.id.ll_set_template_height)
    LinearLayout llSetTemplateHeight;//设置模版高度
    @BindView(R.id.ll_select_template)
    LinearLayout llSelectTemplate;

    @BindView(R.id.ll_text_layout_yy)
    LinearLayout llTextLayoutYY;

    @BindView(R.id.er_layout_yy1)
    LinearLayout llQrCodeLayoutYY;//二维码属性组件

    @BindView(R.id.yi_layout_yy1)
    LinearLayout yiLayoutYY1;//一维码属性组件

    @BindView(R.id.ll_logo_layout_yy)
    LinearLayout llLogoLayoutYY;//logo属性组件

    @BindView(R.id.form_layout)
    LinearLayout formLayout;

    @BindView(R.id.ll_background_layout_yy)
    LinearLayout llBackgroundLayoutYY;//背景属性组件

    @BindView(R.id.ll_time_layout_yy)
    LinearLayout llTimeLayoutYY;//时间属性组件
    @BindView(R.id.line_layout)
    LinearLayout lineLayout;
    @BindView(R.id.rectanger_layout_yy)
    LinearLayout restLayout;
    @BindView(R.id.image_layout_yy)
    LinearLayout imageLayoutYY;
    /**
     * Last id passed to setVisibility. A repeated call with the same id returns at once, except
     * for the template chooser, which always refreshes.
     */
    private int currentVisibilityType;

    /**
     * Kept equal to lb.printInfo.blankArea by every loader and passed to the UtilYY length
     * calculations; one machine-name check forces it to 0, another raises 0 to 2.
     */
    public int blankArea;//间隙(mm)
    /**
     * Sent as "folderId" with each server save; getIntentData replaces an empty or missing extra
     * with "0".
     */
    public String folderId = "0";

    @BindView(R.id.tvConsumableId)
    TextView tvConsumableId;
    @BindView(R.id.llConsumableInfo)
    LinearLayout llConsumableInfo;
    @BindView(R.id.tvConsumableInfo)
    TextView tvConsumableInfo;
    /**
     * Handed to ConsumablesTemplate.checkAndUseConsumableTemplate and replaced by what it returns,
     * so the next check can reuse it; a disconnect dismisses it and sets it to null.
     */
    private ConsumablesUsrDialog consumablesUsrDialog;
    @BindView(R.id.button_to_hide)
    RelativeLayout buttonToHide;
    @BindView(R.id.hv_scroll_view)
    HVScrollView hvScrollView;
    /**
     * Created in initView and released and set to null in doRecycle; onViewClicked ignores every
     * click while it is null.
     */
    public DrawAreaYY _drawArea;

    public TextView mXRecy;
    public TextView mYRecy;
    public TextView mXLine;
    public TextView mYLine;
    public TextView mXText;
    public TextView mYText;
    public TextView mXTime;
    public TextView mYTime;
    public TextView widthRecy;
    public TextView heightRecy;
    public TextView widthLine;
    public TextView heightLine;
    public TextView widthText;
    public TextView heightText;
    public TextView widthTime;
    public TextView heightTime;

    private final String TAG = "NewActivityYY";

    /**
     * Colour popup built on the first click of the background-colour button and reused on later
     * clicks.
     */
    private BgColorAttachPopup attachPopup;

    @BindView(R.id.layoutLayerBgColor)
    LinearLayout layoutBgColor;
    /**
     * Colour strings handed to BgColorAttachPopup when that popup is first built.
     */
    private List<String> bgColorList = new ArrayList<>();

    /**
     * Supplies every attribute panel; initView creates it as HomeAttributeFactory before any panel
     * is built.
     */
    private AttributeFactory attributeFactory;

    private List<FolderListResponse> folderList;

    /**
     * Height in millimetres used for display and length calculations. It is 0 until a height is
     * known, which shows the not-recognizable text; a value of exactly 6 disables the bar-code
     * entries.
     */
    public float labelHeight;//标签高度
    private ShowConfirmDialog showConfirmDialog;

    /**
     * Intent keys shared with IdentificationResultActivity: the content key carries recognized
     * text out, and the type key returns 1 text, 2 one-dimensional code or 3 QR code.
     */
    public static final String EXTRA_ELEMENT_TYPE = "Element_Type";
    public static final String EXTRA_IDENTIFICATION_CONTENT = "Identification_Content";
    public final int REQ_CODE_DOODLE = 0x65;//涂鸦
    /**
     * REQ_CODE_PRINT_SETTING_Q1 is used when setTagAttribute opens TemplateAttributeActivityYY,
     * and recievedPrintSetting applies its result.
     */
    public final int REQ_CODE_PRINT_SETTING = 0x66;
    public final int REQ_CODE_PRINT_SETTING_Q1 = 0x67;
    /**
     * A result for this request is read by getIntentData as if it were launch extras, then the
     * label is rebuilt on the existing frame.
     */
    public final int REQ_CODE_HISTORY = 0x68;
    private final int REQ_SCAN = 0x69;//扫描获取文字的返回值
    private final int REQ_SELECT_IMG = 0x6A;//选择图片
    private final int REQ_EDIT_IDENTIFICATION_RESUL = 0x6C;//编辑识别结果
    private final int REQ_PRINT_LABEL = 0x6D;//打印标签
    private int uploadedBitmap = 0x00;

    /**
     * Message code for the delayed background retry that handler runs while DrawAreaYY.dragView is
     * still null.
     */
    private final int MSG_RELOAD_BACKGROUND = 1;
    /**
     * Starts at 1 and is raised after the first focused window has loaded the label, so that load
     * runs only once.
     */
    private int load = 1;
    /**
     * True when the label's scale is 1.0 after the extras are read, meaning its elements were not
     * parsed yet; initLableElements parses them and clears the flag.
     */
    private boolean notifyScale;
    /**
     * Label length in millimetres used for the frame and the length text; the loaders recompute it
     * through UtilYY.getViewLength, and the length panel sets it directly.
     */
    public float templateWidthInt = 70.0F;// 模板的宽
    public float templateHeightInt = 50.0F;//模版的高
    /**
     * Paper type, default 2. With a consumable template or on the machine checked at 1386, any
     * paper type other than 2 forces fixedLength to 1.
     */
    public int pageTypeInt = 2;
    public String picturepath = "";
    /**
     * Gate for pushToPrintActvity. The print button sets it true only around its own call, and a
     * consumable event (code 10) clears it so the rebuilt label does not open the print screen.
     */
    private boolean isShowPrintPage;//判断是否跳转到打印标签界面
    public String result = null;
    //识别图片临时文件名称
    private String destinationFileName;
    /**
     * The camera and album paths of scanImage set it true and those of getPermissions set it
     * false, so one crop result can be routed either to OCR or to an image element.
     */
    private boolean isIdentificationFlag;//是否是识别图片文字的标志，true为识别图片文字，false为上传图片
    private boolean isMissingFont = false;


    /**
     * 模版数据，Json格式的Element列表
     */
    public static String templateData = "[]";
    /**
     * 创建模板 Excel 内容
     */
    public static String tExcelContent;

    /**
     * Flags for the two asynchronous image loads started by newLabel. Whichever load finishes
     * second calls addRecord, so the first undo snapshot includes both images.
     */
    private boolean backGroundLoaded;
    private boolean editAreaImageLoaded;
    /**
     * Excel file name from the launch intent or the chosen template; newLabel copies it to
     * dragView.excelFileName.
     */
    private String tExcelName;
    /**
     * 模板数据实体类
     */
    private Label lb = new Label("", 100, 100);
    /**
     * 0 lets the length follow the content and 1 fixes it; the length panel callback maps "may
     * change" to 0. pushToPrintActvity checks the maximum length only when the label's own flag is
     * 0.
     */
    public int fixedLength = 0;
    /**
     * Cleared when the user declines a consumable template, so recievedPrintSetting stops offering
     * it again; accepting one sets it back to true.
     */
    private boolean isCheckConsumableTemplateAgain = true;
    /**
     * True while the alignment panel is hidden. The align button flips it, and
     * hideAlignmentPanelAndShowElementProperties resets it.
     */
    private boolean isOriginalImage = true;

    /**
     * 是否下载了未下载的字体（解决下载字体时返回跳转弹窗）
     */
    private boolean isDownloadFont = false;

    /**
     * 缺失的字体列表
     */
    private List<Font> missingFontList;
    private MissingFontDownloadDialog missingFontDownloadDialog;
    /**
     * Progress dialog shown while saving; the save callbacks dismiss it, and doRecycle dismisses
     * it if it is still showing.
     */
    private NewProgressDialog newProgressDialog;

    /**
     * True between onStart and onStop. It gates the first label load on focus and the canvas-size
     * tip, so neither runs while the screen is stopped.
     */
    boolean isInterface = true;

    /**
     * 画布尚未创建时延时重新加载背景图
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The background bitmap travels in msg.obj. While dragView is missing, a copy made
            // with Message.obtain is reposted every 500 ms, because the dispatched message itself
            // is recycled after this method returns.
            if (msg.what == MSG_RELOAD_BACKGROUND) {
                LogUtils.i("case load background");
                if (DrawAreaYY.dragView != null) {
                    Bitmap editBitmap = (Bitmap) msg.obj;
                    // Resizes to the bitmap's own width and height and stores the result as both
                    // the current and the temporary label image.
                    editBitmap = BitmapUtils.resizeBitmap(editBitmap, editBitmap.getWidth(), editBitmap.getHeight());
                    DrawAreaYY.dragView.lb.currentLabelImage = editBitmap;
                    DrawAreaYY.dragView.tempCurrentLabelImage = editBitmap;
                    // Records an undo snapshot only once both image loads have finished.
                    if (editAreaImageLoaded && backGroundLoaded) {
                        _drawArea.addRecord();
                    }
                    DrawAreaYY.dragView.invalidate();
                    DrawAreaYY.dragView.refreshImage();
                } else {
                    handler.sendMessageDelayed(Message.obtain(msg), 500);
                }
            }
        }
    };


    /**
     * Result hook for requestMissingFontData: true when the server answered success, false on an
     * error code or a failed request. missingFontList is already filled when it fires.
     */
    public interface FontAvailabilityCallback {
        void onAvailableFontsChecked(boolean isAvailable);
    }


    /**
     * onStart and onStop flip isInterface, which the focus loader and the size-mismatch tip read.
     */
    @Override
    protected void onStart() {
        super.onStart();
        isInterface = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isInterface = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Parses the extras into lb first; any exception is only logged, so a bad extra can leave the
     * label partly filled. Then it builds DrawAreaYY on the scroll view and creates every
     * attribute panel with its callback. The canvas frame itself is not sized here; that happens
     * in newLabel on the first focused window.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        attributeFactory = new HomeAttributeFactory();
        lastUpdateLabelHeight = System.currentTimeMillis();
        // createLevel starts at 1; getIntentData raises it to 2 for save-as and choosing a
        // template sets it to 4.
        StaticVariable.createLevel = 1;
        DragViewYY.isTrue = true;
        try {
            getIntentData(getIntent());
        } catch (Exception e) {
            LogUtils.e(e);
        }

        _drawArea = new DrawAreaYY(this, hvScrollView);
        b1DAttrYY2 = attributeFactory.createB1DAttrYY2(this);
        qrCodeAttrYY = attributeFactory.createQrCodeAttrYY(this);

        tableAttrYY4 = attributeFactory.createTableAttrYY4(this);

        // The chooser passes a TemplateGet.DataBean; the panel is closed first, then
        // setTempLateParticulars replaces lb and rebuilds the canvas from that bean.
        selectTemplateAttrYY = new SelectTemplateAttrYY(this, llSelectTemplate, llTab, new CallbackUtils() {
            @Override
            public void onCallback(boolean result, Object object) {
                DragViewYY.isTrue = true;
                TemplateGet.DataBean tDataBean = (TemplateGet.DataBean) object;
                refreshUiFromSelectTemplateAttrYY();
                setTempLateParticulars(tDataBean);
            }
        });

        // Three callback overloads: the float one delivers a new length, the boolean one says
        // whether the length may change (with the fixed length in object when not), and the int
        // one sets the alignment.
        setTemplateLengthAttrYY = new SetTemplateLengthAttrYY(this, llSetTemplateWidth, llTab, new CallbackUtils() {
            /**
             * @param length 回调宽度的值而已
             */
            @Override
            public void onCallback(float length, Object object) {
                templateWidthInt = length;
                updateLength(false);
            }

            /**
             * @param result true = 宽度可以改变,false=宽度不可以修改 object 回调宽度的值而已
             */
            @Override
            public void onCallback(boolean result, Object object) {
                if (DrawAreaYY.dragView != null && DrawAreaYY.dragView.lb != null) {
                    // true maps to fixedLength 0 (free length) and false to 1. Only in the false
                    // case is the length taken from object, and the field copy keeps the
                    // activity's flag equal to the label's.
                    DrawAreaYY.dragView.lb.fixedLength = result ? 0 : 1;
                    if (!result) {//true = 宽度可以改变,false=宽度不可以修改
                        templateWidthInt = (float) object;
                    }
                    fixedLength = DrawAreaYY.dragView.lb.fixedLength;
                    updateLength(false);
                }
            }

            /**
             * 改变对齐方式的
             * @param type
             */
            @Override
            public void onCallback(int type, Object object) {
                // Alignment goes straight onto the label and is sent later as "alignment" when the
                // template is uploaded.
                if (DrawAreaYY.dragView != null && DrawAreaYY.dragView.lb != null) {
                    DrawAreaYY.dragView.lb.alignment = type;
                    updateLength(false);
                }
            }
        });

        // Only the float callback does work: it turns the printable height into equal top and
        // bottom blanks.
        setTemplateHeightAttrYY = new SetTemplateHeightAttrYY(this, llSetTemplateHeight, llTab, new CallbackUtils() {
            @Override
            public void onCallback(boolean upDownBlank, Object object) {
                super.onCallback(upDownBlank, object);
            }

            /**
             * @param unFixedHeight 可打印区域高度，上下空白按标签高度居中计算
             * @param object
             */
            @Override
            public void onCallback(float unFixedHeight, Object object) {
                if (DrawAreaYY.dragView != null && DrawAreaYY.dragView.lb != null) {
                    // Each blank is half the unused height; for example labelHeight 12 and a
                    // printable height of 10 give "1.0". The margins are then recomputed and the
                    // frame refitted around the elements.
                    DrawAreaYY.dragView.lb.upDownBlank = String.valueOf((labelHeight - unFixedHeight) / 2);
                    DrawAreaYY.dragView.lb.getMarginsForFamily();
                    _drawArea.fitFrameToLabel(lb.elements);
                    DrawAreaYY.dragView.invalidate();
                }
            }

            @Override
            public void onCallback(int result, Object object) {
                super.onCallback(result, object);
            }
        });


        // When the text panel reports back, the screen returns to the tab view.
        textAttributesYY2 = attributeFactory.createTextAttributesYY(this, llTextLayoutYY, new CallbackUtils() {
            @Override
            public void onCallback(boolean result, Object object) {
                setVisibility(llTab.getId());
            }
        });

        // A String object is a logo address, loaded with Glide using full disk caching; any other
        // object is cast to a drawable resource id. Both add a type-8 element. A false result
        // calls setVisibility(100), whose default branch restores the tab view.
        logoAttrYY = attributeFactory.createLogoAttrYY(this, llLogoLayoutYY, new CallbackUtils() {
            @Override
            public void onCallback(boolean result, Object object) {
                if (result) {
                    //一般是LOGO的网络地址
                    if (object instanceof String) {
                        // Both listener methods return false, leaving Glide to finish its own
                        // handling; the element is added on the UI thread because canvas changes
                        // touch views.
                        Glide.with(PrintApplication.getInstance()).load(String.valueOf(object)).diskCacheStrategy(DiskCacheStrategy.ALL).listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(final Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                                        _drawArea.addSingleView(8, bitmap, logoAttrYY, "");
                                        setVisibility(6);
                                    }
                                });
                                return false;
                            }
                        }).submit();
                    } else {
                        //本地资源图片的id
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), (Integer) object);
                        // A local drawable id is decoded synchronously, so the element appears at
                        // once.
                        _drawArea.addSingleView(8, bitmap, logoAttrYY, "");
                        setVisibility(6);
                    }
                } else {
                    setVisibility(100);
                }
            }
        });
        // The string "yy_bg_null" clears the edit-area background URL; any other value is stored
        // as is, and resetBackground(true) reloads the image and shifts the elements.
        backgroundAttrYY = attributeFactory.createBackgroundAttrYY(this, llBackgroundLayoutYY, new CallbackUtils() {
            @Override
            public void onCallback(boolean result, Object object) {
                if (result) {
                    String background = (String) object;
                    // equalsIgnoreCase, so any letter case of the clear marker clears the
                    // background.
                    if (background.equalsIgnoreCase("yy_bg_null")) {
                        DrawAreaYY.dragView.lb.backGroundImageUrl = "";
                    } else {
                        DrawAreaYY.dragView.lb.backGroundImageUrl = background;
                    }
                    resetBackground(true);
                }
            }
        });

        timeAttrYY = attributeFactory.createTimeAttrYY(this, llTimeLayoutYY, new CallbackUtils() {
            @Override
            public void onCallback(boolean result, Object object) {
                setVisibility(llTab.getId());
            }
        });

        // The line panel gets no callback; selection changes reach it through DrawAreaYY.
        lineAttrYY = attributeFactory.createLineAttrYY(this, lineLayout, null);

        // These three panels are created without a container view or callback.
        rectAttrYY = attributeFactory.createRectAttrYY(this);
        tableAttrYY = attributeFactory.createTableAttrYY4(this);
        imageAttrYY = attributeFactory.createImageAttrYY(this);

        // Re-lays out the text panel when the soft keyboard opens or closes, so its fields follow
        // the new window size.
        SoftKeyBroadManager softKeyBroadManager = new SoftKeyBroadManager(rootView);
        softKeyBroadManager.addSoftKeyboardStateListener(new SoftKeyBroadManager.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                llTextLayoutYY.requestLayout();
            }

            @Override
            public void onSoftKeyboardClosed() {
                llTextLayoutYY.requestLayout();
            }
        });

        // Copies the last used font name and path into the temporary slot, so the text panel
        // starts with the font used last.
        SharePreUtil.setTemporaryFontName(SharePreUtil.getFontUsedName());
        SharePreUtil.setTemporaryFontPuth(SharePreUtil.getFontUsedPuth());

        // Loads the recent-font list that onGetResult appends newly downloaded fonts to.
        RecentUseFontUtils.initialize(this);

        // 方向: 0左 1上 2右 3下
        imgMoveTop.setOnTouchListener(createOnTouchListener(1));
        imgMoveBottom.setOnTouchListener(createOnTouchListener(3));
        imgMoveLeft.setOnTouchListener(createOnTouchListener(0));
        imgMoveRight.setOnTouchListener(createOnTouchListener(2));

        // A long press also starts the moving task. The touch listener returns false, so the long
        // click still fires, and its ACTION_UP or ACTION_CANCEL stops the task.
        imgMoveTop.setOnLongClickListener(createOnLongClickListener(1));
        imgMoveBottom.setOnLongClickListener(createOnLongClickListener(3));
        imgMoveLeft.setOnLongClickListener(createOnLongClickListener(0));
        imgMoveRight.setOnLongClickListener(createOnLongClickListener(2));
        // Flips between the alignment panel and the attribute area; when the alignment panel
        // opens, the tab bar and the hide button are hidden as well.
        llBtnAlign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOriginalImage) {
                    ivAlignButton.setImageResource(R.mipmap.align_button_selected);
                    llAttributes.setVisibility(View.GONE);
                    layoutRoot.setVisibility(View.VISIBLE);
                    llTab.setVisibility(View.GONE);
                    buttonToHide.setVisibility(View.GONE);
                } else {
                    ivAlignButton.setImageResource(R.mipmap.align_button);
                    layoutRoot.setVisibility(View.GONE);
                    llAttributes.setVisibility(View.VISIBLE);
                }
                isOriginalImage = !isOriginalImage;
            }
        });
        ivAlignClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivAlignButton.setImageResource(R.mipmap.align_button);
                layoutRoot.setVisibility(View.GONE);
                llAttributes.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Shows the size as truncated integers, e.g. a 70.6 by 12.0 label reads "70*12"; the
     * consumable row is hidden when the identification is null or empty.
     */
    private void updateShowTemplateInfo(final Label lb) {
        tvConsumableInfo.setText((int) lb.Width + "*" + (int) lb.Height);
        if (TextUtils.isEmpty(lb.consumableIdentification)) {
            llConsumableInfo.setVisibility(View.GONE);
        } else {
            llConsumableInfo.setVisibility(View.VISIBLE);
            tvConsumableId.setText("ID:" + lb.consumableIdentification);
        }
    }

    /**
     * Checks whether the label's fonts exist locally and, if some are missing, offers to download
     * them. Every path that does not start a download ends in pushToPrintActvity, which itself
     * only opens the print screen when isShowPrintPage is set and no download is running.
     */
    private void showMissingFontDialog(Set<String> fonts) {
        // The empty name is dropped first, so it is never looked up.
        fonts.remove("");
        // A set holding only the localized default font name needs no check and goes straight to
        // print.
        if (!fonts.isEmpty() && (fonts.size() != 1 || !fonts.contains(getString(R.string.default_font)))) {
            Log.i(TAG, "showMissingFontDialog: " + fonts);
            // Names already stored locally are removed here; only the rest are sent to the server.
            ArrayList<String> missingFonts = getMissingFonts(fonts, FontUtil.loadAllFont(getActivity()));

            if (missingFonts.isEmpty()) {
                pushToPrintActvity();
                return;
            }
            // Stored in the field before the request because the request callback compares server
            // fonts against localFonts.
            localFonts = FontUtil.loadAllFont(NewActivityYY.this);

            missingFontList = new ArrayList<>();
            // The callback runs after the server answers; missingFontList then holds only fonts
            // the server knows that are not stored locally. When it is empty, printing continues
            // at once.
            requestMissingFontData(missingFonts, (isAvailable) -> {
                if (missingFontList.size() == 0) {
                    pushToPrintActvity();
                    return;
                }
                // Set before the dialog so pushToPrintActvity stays blocked while the user decides
                // or a download runs; both the cancel button and cancelling the download reset it.
                isDownloadFont = true;
                showConfirmDialog = new ShowConfirmDialog(NewActivityYY.this, "", getString(R.string.font_download), missingFontList.size() + getString(R.string.font_is_missing_do_i_need_to_download_it), new ShowConfirmDialog.OnClickListener() {
                    @Override
                    public void onClickListener() {
                        missingFontDownloadDialog = new MissingFontDownloadDialog(getActivity(), getString(R.string.font_downloading), missingFontList.size());
                        // Cancelling a download cancels each OkHttp request by its font-name tag,
                        // marks each font paused, rebuilds typefaces from whatever is on disk and
                        // continues to print.
                        missingFontDownloadDialog.setOnCancelListener(() -> {
                            for (Font font : missingFontList) {
                                OkHttpUtils.getInstance().cancelTag(font.getName());
                                FontUtil.setFontDownloadPauseOnDialog(font);
                            }
                            isDownloadFont = false;
                            updateFontsAndRefreshLabel();
                            pushToPrintActvity();
                        });
                        downloadMissingFonts();
                    }

                    @Override
                    public void onClickCancelListener() {
                        isDownloadFont = false;
                        pushToPrintActvity();
                    }
                });
            });
        } else {
            pushToPrintActvity();
        }
    }

    /**
     * Starts the continuous move on ACTION_DOWN and stops it on ACTION_UP or ACTION_CANCEL.
     * Directions are 0 left, 1 up, 2 right, 3 down.
     */
    View.OnTouchListener createOnTouchListener(int direction) {
        return new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        _drawArea.startMovingTask(direction);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        _drawArea.stopMovingTask();
                        break;
                }
                // Returning false leaves the event to the view, so the click and long-click
                // listeners still run.
                return false;
            }
        };
    }

    /**
     * Returning true consumes the long press, so no click follows it.
     */
    View.OnLongClickListener createOnLongClickListener(int direction) {
        return new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                _drawArea.startMovingTask(direction);
                return true;
            }
        };
    }

    /**
     * Sends the missing names as one comma-joined list, e.g. ["A","B"] becomes "A,B", under the
     * series key "fontface.get_" plus the current language. Fonts absent from the server reply are
     * never added to missingFontList.
     */
    private void requestMissingFontData(ArrayList<String> missingFonts, FontAvailabilityCallback callback) {
        StringBuilder codesBuilder = new StringBuilder();
        // The comma goes after every name but the last.
        for (int i = 0; i < missingFonts.size(); i++) {
            codesBuilder.append(missingFonts.get(i));
            if (i < missingFonts.size() - 1) {
                codesBuilder.append(",");
            }
        }
        String fontCodes = codesBuilder.toString();

        HashMap<String, String> params = new HashMap<>();
        params.put("method", "font.name.get");
        params.put("tNames", fontCodes);

        String series = "fontface.get_" + SharePreUtil.getLanguage();

        HttpUtil.post(getActivity(), true, false, series, params, "", new HttpCallBack<List<FontfaceGet.DataBean>>() {

            @Override
            public void callBackWhenSuccess(SimpleResponse<List<FontfaceGet.DataBean>> response) {
                if (response.isSuccess()) {
                    if (response.getData() != null && !response.getData().isEmpty()) {
                        for (FontfaceGet.DataBean bean : response.getData()) {
                            Font font = new Font(bean.getFontface_name(), bean.getFontface_url(), bean.getAfter_picture_url());
                            boolean flag = false;
                            // A returned font counts as present only when a local font with the
                            // same name exists and reports isExists; its content length is copied
                            // over for progress reporting.
                            for (Font localFont : localFonts) {
                                if (localFont.getName().equals(font.getName())) {
                                    font.setContentLength(localFont.getContentLength());
                                    flag = localFont.isExists();
                                    break;
                                }
                            }
                            if (!flag) {
                                missingFontList.add(font);
                            }
                        }
                    }
                    // Called on success even when the data list is empty, which leaves
                    // missingFontList empty and lets printing continue.
                    callback.onAvailableFontsChecked(true);
                } else {
                    ReturnCodeUtils.show(getActivity(), response.getCode(), response.getDesc());
                    callback.onAvailableFontsChecked(false);
                }
            }

            @Override
            public void callBackWhenFail(String e) {
                TubeToast.show(e);
                callback.onAvailableFontsChecked(false);
            }
        });
    }

    /**
     * Starts every download in turn; each download reports back through an EventBus message with
     * code 7, handled in onGetResult.
     */
    private void downloadMissingFonts() {
        for (Font font : missingFontList) {
            FontUtil.downloadFontSingleFont(font);
        }
    }

    /**
     * Rebuilds every element's typeface from its family name, including each table cell, then
     * recomputes element sizes and redraws. Both cancelling and finishing a download call it so
     * the canvas uses whatever fonts are now on disk.
     */
    public void updateFontsAndRefreshLabel() {
        //遍历label中的每一个元素，更新字体
        for (Element element : DrawAreaYY.dragView.lb.elements) {
            element.typeface = FontUtil.createTypeface(element.familyName);
            if (element instanceof TableFamilyElement) {
                TableFamilyElement subElement = (TableFamilyElement) element;
                // Table cells are keyed "row,col", counting from 1; a 2 by 3 table gives keys
                // "1,1" through "2,3".
                for (int i = 1; i < subElement.rowcount + 1; i++) {
                    for (int j = 1; j < subElement.cellcount + 1; j++) {
                        String position = i + "," + j;
                        String fontName = subElement.textFontName.get(position);
                        Typeface textFont = FontUtil.createTypeface(fontName);
                        subElement.textFont.put(position, textFont);
                    }
                }
            }
        }
        // Sizes are recomputed after the typefaces change because text measurements depend on the
        // font.
        _drawArea.updateElementSize();
        DrawAreaYY.dragView.invalidate();
    }


    /**
     * Local font list captured in showMissingFontDialog and read by the server callback in
     * requestMissingFontData.
     */
    private List<Font> localFonts;

    /**
     * A local font counts as present only when isExists is true. For example, fonts {"A","B"} with
     * A stored locally return ["B"]. The four default-font names are never reported missing.
     */
    private ArrayList<String> getMissingFonts(Set<String> fonts, List<Font> localFonts) {
        Set<String> existingFonts = new HashSet<>();
        for (Font font : localFonts) {
            if (font.isExists()) {
                existingFonts.add(font.getName());
            }
        }
        ArrayList<String> missingFonts = new ArrayList<>();
        for (String font : fonts) {
            // Names are trimmed only for the default-font comparison; the lookup in existingFonts
            // uses the untrimmed name.
            if (!existingFonts.contains(font) && !font.trim().equals("Default font") && !font.trim().equals("기본 글꼴") &&
                    !font.trim().equals("默认字体") && !font.trim().equals("Шрифт по умолчанию")) {
                missingFonts.add(font);
            }
        }
        return missingFonts;
    }

    /**
     * After a background change, shrinks elements to the new printable area and shifts them by the
     * change in padding; the old margins must be captured before the background changes.
     */
    public void updateBackgroundOperate(float oldMarginLeft, float oldMarginTop) {

        RectF outerMargin = DrawAreaYY.dragView.getOuterMargins();
        Rect padding = DrawAreaYY.dragView.lb.getPaddingsForFamily();
        // Total blank height in pixels: outer margins plus paddings, less the two fixed outer
        // margins.
        float blankHeight = outerMargin.top + outerMargin.bottom + padding.top + padding.bottom - BaseDragYY.OUTER_MARGIN * 2;
        // Dividing by the scale and then by 8 turns the pixel blank into millimetres before
        // subtracting it from the label height.
        float newHeightMM = DrawAreaYY.dragView.lb.Height - blankHeight / DrawAreaYY.dragView.lb.scale / 8;

        float blankWidth = outerMargin.left + outerMargin.right + padding.left + padding.right - BaseDragYY.OUTER_MARGIN * 2;
        float newWidthMM = DrawAreaYY.dragView.lb.Width - 0 - blankWidth / DrawAreaYY.dragView.lb.scale / 8;

        float newMarginLeft = padding.left;
        float newMarginTop = padding.top;

        // Only print direction 0 adjusts elements here; direction 1 just redraws through
        // updateLength.
        if (DrawAreaYY.dragView.lb.printInfo.PrintDirect == 0) {
            for (Element e : DrawAreaYY.dragView.lb.elements) {
                // Type 16 is the background frame element; it is neither clamped nor moved.
                if (e.type == 16) {
                    continue;
                }
                //更新尺寸的时候判断组件的尺寸是否大于新背景尺寸
                float elementHeightMm = e.getMmByPix(e.height);
                float elementWithMm = e.getMmByPix(e.width);
                if (DrawAreaYY.dragView.lb.printInfo.PrintDirect == 0) {//横向打印
                    // Inside this branch PrintDirect is always 0, so only the height is clamped to
                    // newHeightMM; the width is converted to mm and back unchanged.
                    elementHeightMm = Math.min(elementHeightMm, newHeightMM);
                } else {//纵向打印
                    elementWithMm = Math.min(elementWithMm, newWidthMM);
                }

                e.height = e.getPixBymm(elementHeightMm);
                e.width = e.getPixBymm(elementWithMm);
                // Each element moves by the change in padding; a top padding going from 10 to 20
                // moves an element at top 30 to 40.
                e.top = e.top - oldMarginTop + newMarginTop;
                e.left = e.left - oldMarginLeft + newMarginLeft;
            }
            _drawArea.updateElementSize();
        } else {
            // Direction 1 redraws the frame without moving elements.
            updateLength(false);
        }
    }

    /**
     * Refreshes the device icon and the label of the height-settings tab each time the screen
     * returns to the front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (AppUtil.isConnected()) {
            ivDeviceList.setImageResource(R.mipmap.ic_connect_devices_true);
        } else {
            ivDeviceList.setImageResource(R.mipmap.ic_connect_devices_false);
        }

        // Machine names containing either checked model code show the template-settings text; all
        // others show the edit-height text.
        String machineName = SharePreUtil.getMachineName();
        TextView tv_print_set = (TextView) llTab.findViewById(R.id.tv_print_set);
        if (machineName.contains("Q1") || machineName.contains("U20")) {
            tv_print_set.setText(R.string.template_settings);
        } else {
            tv_print_set.setText(R.string.edit_height);
        }
    }

    /**
     * The back key opens the save prompt when the undo list holds more than one record; otherwise
     * the activity is finished, and the event still goes on to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            // A save clears the undo list, so back right after a save finishes without asking.
            if (DrawAreaYY.revokeList != null && DrawAreaYY.revokeList.size() > 1) {
                showBackDialog();
                return true;
            }
            FinishActivityManager.getManager().finishActivity(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Option 1 saves and then finishes, option 2 finishes without saving, and any other choice
     * leaves the editor open.
     */
    public void showBackDialog() {
        SaveTemplateDialogUtils codeDialog = new SaveTemplateDialogUtils(this, getString(R.string.attention),
                getString(R.string.is_logged_out_after_saving), getString(R.string.tabelTile3), getString(R.string.not_save), getString(R.string.cancel), new SaveTemplateDialogUtils.OnClickListener() {
            @Override
            public void onClickListener(int index) {
                // saveTemplate(true, true) keeps the label id and finishes the activity after a
                // successful save.
                if (index == 1) {
                    saveTemplate(true, true);
                } else if (index == 2) {
                    FinishActivityManager.getManager().finishActivity(NewActivityYY.this);
                }
            }
        });
    }

    /**
     * 保存模版到服务器,并且更新模版的ID
     * 判断 是否登陆,没有登陆,直接保存在本地,登陆了才上传服务器
     */
    void saveTemplate(final boolean id, final boolean flag) {
        // Uses the label's current name. id true keeps the label id, while false gives a local
        // save a fresh "new_puty" id; flag true finishes the activity after a successful save.
        saveTemplate(id, flag, DrawAreaYY.dragView.lb.LabelName);
    }

    /**
     * Clears selection and table cell highlights, wipes undo and redo history, clones the label
     * and renders a preview. With a session id and a network it uploads through uploadPreview;
     * otherwise it saves the clone locally. Exceptions are only logged, which can leave the saving
     * dialog up.
     */
    void saveTemplate(final boolean id, final boolean flag, final String name) {
        final String userId = SharePreUtil.getSessionId();
        final boolean network = HttpUtil.isNetworkConnected(NewActivityYY.this);
        //重置选中
        DrawAreaYY.dragView.setUnSelected();
        // Clearing callarray and re-running init on each table removes the cell selection before
        // the preview is drawn.
        for (Element element : DrawAreaYY.dragView.lb.elements) {
            if (element.type == 5) {
                TableFamilyElement tableFamilyElement = (TableFamilyElement) element;
                tableFamilyElement.callarray = "";
                element.init();
            }
        }
        DrawAreaYY.dragView.invalidate();
        DrawAreaYY.dragView.refreshImage();
        // Undo and redo history is cleared on every save attempt, not only after success.
        DrawAreaYY.redoList.clear();
        DrawAreaYY.revokeList.clear();
        hvScrollView.invalidate();
        try {
            // The clone is what gets saved locally, so the edits that follow do not touch the
            // canvas label.
            final Label copyLabel = DrawAreaYY.dragView.lb.clone();
            //要把控件以原始尺寸大小按照比例画出来
            float ratio = Math.min(getResources().getDimension(R.dimen._346dp) / copyLabel.Width, getResources().getDimension(R.dimen._120dp) / copyLabel.Height);
            // The preview fits the label into a 346dp by 120dp box: a 70 by 12 label gives
            // min(346dp/70, 120dp/12), so its width limits the scale.
            final Bitmap bmp = ((BaseFamilyPrinter) BasePrinter.getCurrentPrinter()).createBitmap(copyLabel, ratio, false);
            newProgressDialog = new NewProgressDialog(this, getString(R.string.saving));
            newProgressDialog.show();
            //没有背景图片就把元素itemType=16的元素去掉
            if (DrawAreaYY.dragView.lb.currentEditAreaImage == null) {
                // Without an edit-area image, type 16 elements are dropped from the clone only;
                // the canvas keeps them.
                Iterator<Element> iterator = copyLabel.elements.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().type == 16) {
                        iterator.remove();
                    }
                }
            }
            // The server path still names the preview after the current LabelId, while addTemplate
            // decides whether the server updates or creates.
            if (!TextUtils.isEmpty(userId) && network) {
                LogUtils.i("ms", "in NewActivityYY labelName:" + name + ":bmp:" + bmp + ":imageName:" + DrawAreaYY.dragView.lb.LabelId + ".jpg");
                uploadPreview(name, bmp, DrawAreaYY.dragView.lb.LabelId + ".jpg", newProgressDialog, id, flag);
            } else {
                // With id false a local save gets a new "new_puty" id built from the current time
                // in milliseconds; addTemplate treats that prefix as not yet on the server.
                if (!id) {
                    copyLabel.LabelId = "new_puty" + System.currentTimeMillis();
                }
                copyLabel.LabelName = name;
                // The saved width is the display length last stored by updateLength, not the raw
                // label width.
                copyLabel.Width = TTYBean.getDisplayLength();
                // 保存到模板表和内容表
                UtilYY.saveLabel(BitmapUtils.bitmapToBase64(bmp), copyLabel, "", 3, new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        newProgressDialog.dismiss();
                        // A local save counts as successful only when what is 1 and arg1 is
                        // positive; success also tells listeners to refresh the personal template
                        // list.
                        if (msg.what == 1 && msg.arg1 > 0) {
                            TubeToast.show(getString(R.string.save_succ));
                            EventBus.getDefault().post(new EventMessage(1, "REFRESH_PERSONAL_TEMPLATE_LIST", "", ""));
                            if (flag) {
                                FinishActivityManager.getManager().finishActivity(NewActivityYY.this);
                            }
                        } else {
                            TubeToast.show(getString(R.string.save_failed));
                        }
                    }
                });
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }


    /**
     * 上传模板预览图
     *
     * @param labelName              模板名称
     * @param bmp                     生成的bitmap预览
     * @param imgName                bitmap预览图的名称
     * @param saveDialog           保存中的对话框
     * @param isCanEdit              保存方式, true 保存模板, false 另存为
     * @param isExitAfterLoadSuccess 保存成功后是否要退出页面
     */
    void uploadPreview(final String labelName, final Bitmap bmp, final String imgName, final NewProgressDialog saveDialog, final boolean isCanEdit, final boolean isExitAfterLoadSuccess) {
        // Writes the preview to a file named after the label id plus ".jpg", then uploads it
        // without a name change.
        final File file = BitmapUtils.saveBitmapFile(bmp, imgName);
        HashMap<String, String> params = new HashMap<>();
        // On success the saving dialog stays open; addTemplate dismisses it once the template
        // itself is stored.
        HttpUtil.postFile(getActivity(), params, "/fileuploadnochange", imgName, file, new HttpCallBack<FileUpload.DataBean>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<FileUpload.DataBean> response) {
                if (response != null) {
                    // Only code "0" with data carries the file URL on to addTemplate; every other
                    // outcome dismisses the dialog and shows a message.
                    if ("0".equals(response.getCode())) {
                        if (response.getData() != null) {
                            // The temporary preview file is deleted only after the URL has been
                            // handed on.
                            addTemplate(labelName, response.getData().getFile_url(), saveDialog, isCanEdit, isExitAfterLoadSuccess);
                            if (file.exists()) {
                                file.delete();
                            }
                        } else {
                            if (saveDialog != null) {
                                saveDialog.dismiss();
                            }
                            TubeToast.show(getString(R.string.image_upload_failed));
                        }
                    } else {
                        if (saveDialog != null) {
                            saveDialog.dismiss();
                        }
                        ReturnCodeUtils.show(getActivity(), response.getCode(), response.getDesc());
                    }
                } else {
                    if (saveDialog != null) {
                        saveDialog.dismiss();
                    }
                    ReturnCodeUtils.show(getActivity());
                }
            }

            @Override
            public void callBackWhenFail(String e) {
                if (saveDialog != null) {
                    saveDialog.dismiss();
                }
                TubeToast.show(e);

            }
        });
    }

    /**
     * Builds the template form for "templateTube.upload" from the canvas label and posts it. On
     * success it tells listeners to refresh, closes the attribute page and finishes when asked; on
     * code "-6" it runs the save again keeping the id and without exiting.
     */
    void addTemplate(final String labelName, final String previewUrl, final NewProgressDialog saveDialog, final boolean isCanEdit, final boolean isExitAfterLoadSuccess) {
        HashMap<String, String> map = new HashMap<>();
        map.put("method", "templateTube.upload");
        // Nothing is sent unless the canvas label exists and the activity is still alive.
        if (DrawAreaYY.dragView != null && DrawAreaYY.dragView.lb != null && isAlive()) {
            // template_id is sent only for an id that is not empty and not a local "new_puty" one,
            // and only for a plain save, so save-as and local labels create a new server template.
            if (!TextUtils.isEmpty(DrawAreaYY.dragView.lb.LabelId) && !DrawAreaYY.dragView.lb.LabelId.startsWith("new_puty")) {
                if (isCanEdit) {
                    map.put("template_id", DrawAreaYY.dragView.lb.LabelId);
                }
            }

            // arrayModel is sent as a one-element JSON array whose value depends on whether the
            // Q1Theme is active.
            if (SharePreUtil.getTheme() == R.style.Q1Theme) {
                int[] arrayModel = {29};
                map.put("arrayModel", gson.toJson(arrayModel));
            } else {
                int[] arrayModel = {28};
                map.put("arrayModel", gson.toJson(arrayModel));
            }

            map.put("series", String.valueOf(SharePreUtil.getSeriesId()));
            map.put("content", UtilYY.convertElements2Json(DrawAreaYY.dragView.lb.elements));
            map.put("template_name", "" + DrawAreaYY.dragView.lb.LabelName);
            UtilYY.getDisplayLength(templateWidthInt, templateHeightInt, DrawAreaYY.dragView.lb.printInfo.blankArea, DrawAreaYY.dragView.lb.printInfo.PageType, DrawAreaYY.dragView.lb.fixedLength, false);
            map.put("width", String.valueOf(TTYBean.getDisplayLength()));
            if (SharePreUtil.getTheme() == R.style.Q1Theme) {
                map.put("height", String.valueOf(templateHeightInt));
            } else {
                // Outside Q1Theme the height is labelHeight truncated to an integer, e.g. 12.7
                // becomes "12", and 0 is sent as "6".
                String sHeight = String.valueOf((int) labelHeight);
                map.put("height", (int) labelHeight == 0 ? "6" : sHeight);
            }
            map.put("offset_x", String.valueOf(DrawAreaYY.dragView.lb.offsetX));
            map.put("offset_y", String.valueOf(DrawAreaYY.dragView.lb.offsetY));
            map.put("preview_image", previewUrl);
            map.put("print_direction", String.valueOf(DrawAreaYY.dragView.lb.printInfo.PrintDirect));
            map.put("paper_type", String.valueOf(DrawAreaYY.dragView.lb.printInfo.PageType));
            map.put("cableLabel", String.valueOf(0));
            map.put("tailDirection", String.valueOf(0));
            map.put("tailLength", String.valueOf(0));
            map.put("print_concentration", String.valueOf(6));
            map.put("mirrorLabelType", String.valueOf(0));
            map.put("print_speed", String.valueOf(3));
            map.put("blankArea", String.valueOf(DrawAreaYY.dragView.lb.printInfo.blankArea));
            map.put("leftRightBlank", String.valueOf(DrawAreaYY.dragView.lb.printInfo.leftRightBlank));
            map.put("background_image", (DrawAreaYY.dragView.lb.backGroundImageUrl2 == null) ? "" : DrawAreaYY.dragView.lb.backGroundImageUrl2);
            map.put("rfidMode", DrawAreaYY.dragView.lb.rfidMode + "");
            map.put("rfidDataMode", DrawAreaYY.dragView.lb.rfidDataMode + "");
            map.put("rfidDataStep", DrawAreaYY.dragView.lb.rfidDataStep + "");
            map.put("rfidContent", DrawAreaYY.dragView.lb.rfidContent);
            map.put("rfidDataSourceColIndex", DrawAreaYY.dragView.lb.rfidDataSourceColIndex + "");
            // The RFID column name comes from the Excel header row, and only when the stored index
            // falls inside that row.
            if (DrawAreaYY.dragView.lb.excelDataSource.size() > 0
                    && DrawAreaYY.dragView.lb.excelDataSource.get(0).size() > DrawAreaYY.dragView.lb.rfidDataSourceColIndex
                    && DrawAreaYY.dragView.lb.rfidDataSourceColIndex >= 0) {
                map.put("rfidDataSourceColName", DrawAreaYY.dragView.lb.excelDataSource.get(0).get(DrawAreaYY.dragView.lb.rfidDataSourceColIndex));
            } else {
                map.put("rfidDataSourceColName", "");
            }
            map.put("consumableIdentification", DrawAreaYY.dragView.lb.consumableIdentification == null ? "" : DrawAreaYY.dragView.lb.consumableIdentification);
            // With Excel rows present the whole table is sent as JSON with state 1; otherwise
            // state 0 with empty content and name.
            if (DrawAreaYY.dragView.lb.excelDataSource != null && DrawAreaYY.dragView.lb.excelDataSource.size() > 0) {
                map.put("tExcelState", String.valueOf(1));
                map.put("tExcelContent", new Gson().toJson(DrawAreaYY.dragView.lb.excelDataSource));
                map.put("tExcelName", DrawAreaYY.dragView.excelFileName);
            } else {
                map.put("tExcelState", String.valueOf(0));
                map.put("tExcelContent", "");
                map.put("tExcelName", "");
            }
            map.put("fixedLength", String.valueOf(DrawAreaYY.dragView.lb.fixedLength));
            map.put("templateVersion", AppUtil.TEMPLATE_VERSION);
            map.put("alignment", String.valueOf(DrawAreaYY.dragView.lb.alignment));
            LogUtils.i("send alignment:" + DrawAreaYY.dragView.lb.alignment);
            // An empty update time is stamped with the current local time and kept on the label,
            // so later saves reuse it.
            if (TextUtils.isEmpty(DrawAreaYY.dragView.lb.updateTime)) {
                SimpleDateFormat temporaryFormatCode = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                DrawAreaYY.dragView.lb.updateTime = temporaryFormatCode.format(new Date());
            }
            map.put("updateTime", DrawAreaYY.dragView.lb.updateTime);
            map.put("client_type", "1");
            map.put("folderId", folderId);
            // template_name was put earlier from the label; this second put replaces it with the
            // name chosen in the dialog.
            map.put("template_name", (labelName != null) ? labelName : "");
            // upDownBlank is read from the activity's lb field rather than the canvas label; null
            // is sent as "".
            map.put("upDownBlank", lb.upDownBlank == null ? "" : String.valueOf(lb.upDownBlank));

            LogUtils.i("upload map:" + map);
            HttpUtil.post(getActivity(), map, "", new HttpCallBack<Object>() {
                @Override
                public void callBackWhenSuccess(SimpleResponse<Object> response) {
                    if (saveDialog != null) {
                        saveDialog.dismiss();
                    }

                    // The dialog is dismissed before the alive check, so it never stays up over a
                    // finished screen.
                    if (!isAlive()) {
                        return;
                    }
                    if (response.isSuccess()) {
                        TubeToast.show(getString(R.string.save_succ));
                        EventBus.getDefault().post(new EventMessage(1, "REFRESH_PERSONAL_TEMPLATE_LIST", "", ""));
                        closeMiddlePage();
                        if (isExitAfterLoadSuccess) {
                            FinishActivityManager.getManager().finishActivity(NewActivityYY.this);
                        }
                    } else {
                        ReturnCodeUtils.show(getActivity(), response.getCode(), response.getDesc());
                        // On code "-6" the save runs again with the same id and does not exit.
                        if ("-6".equals(response.getCode())) {
                            saveTemplate(true, false);
                        }
                    }
                }

                @Override
                public void callBackWhenFail(String e) {
                    if (saveDialog != null) {
                        saveDialog.dismiss();
                    }
                    TubeToast.show(e);
                }
            });
        }
    }

    /*关闭中间界面（如模板属性页面）*/
    void closeMiddlePage() {
        // Finishes any TemplateAttributeActivityYY tracked by the activity manager after a
        // successful server save.
        FinishActivityManager.getManager().finishActivity(TemplateAttributeActivityYY.class);
    }

    /**
     * Builds a fresh Label from launch or history extras; failures are caught by the callers and
     * logged.
     */
    private void getIntentData(Intent data) {
        // A new label is created on every call, so a history result replaces all earlier label
        // state.
        lb = new Label("", 100, 100);
        lb.consumableIdentification = data.getStringExtra("consumableIdentification");
        lb.upDownBlank = data.getStringExtra("upDownBlank");
        Bundle extras = data.getExtras();
        int type = extras.getInt("type", 0);//若不存在type，返回0
        int ddStep = extras.getInt("ddStep", 0);
        lb.printInfo.ddStep = ddStep;
        // A missing scale extra reads as 0 and keeps the label's own scale.
        float scale = extras.getFloat("scale");
        if (scale != 0) {
            lb.scale = scale;
        }
        String templateId;
        // Type 1 is a new label with a random id; any other type edits an existing label and keeps
        // the new label's default id when "lid" is empty.
        if (type == 1) {// 直接创建时的参数
            templateId = Label.randomLabelId();
            lb.LabelId = templateId;
        } else {// 编辑模板时的参数传递
            templateId = data.getStringExtra("lid");
            if (!TextUtils.isEmpty(templateId)) {
                lb.LabelId = templateId;
            }
        }
        // Density and speed arrive as strings, with defaults 6 and 3. A decimal such as "6.5"
        // passes isInteger but makes Integer.valueOf throw; the catch logs it and leaves the rest
        // of this block unset.
        try {
            String printDestiny = extras.getString("printDestiny", "6");
            // Non-numeric text falls back to 6 for density and to 3 for speed in the next line.
            lb.printInfo.PrintDestiny = isInteger(printDestiny) ? Integer.valueOf(printDestiny) : 6;
            String printSpeed = extras.getString("printSpeed", "3");
            lb.printInfo.PrintSpeed = isInteger(printSpeed) ? Integer.valueOf(printSpeed) : 3;
        } catch (Exception e) {
            LogUtils.e(e);
        }
        // An empty or missing folder id becomes "0".
        folderId = data.getStringExtra("folderId");
        if (TextUtils.isEmpty(folderId)) {
            folderId = "0";
        }
        lb.machineName = extras.getString("machineName");
        lb.templateVersion = extras.getString("templateVersion");
        LogUtils.i("templateVersion:" + lb.templateVersion);
        lb.printInfo.cutPaper = extras.getInt("cutterflag", 0);
        lb.printInfo.moveX = extras.getFloat("moveX", 0);
        lb.printInfo.moveY = extras.getFloat("moveY", 0);
        lb.LabelName = extras.getString("templateNameString");
        lb.Width = extras.getFloat("templateWidthInt", 70);
        lb.Height = extras.getFloat("templateHeightInt", 10);
        lb.alignment = extras.getInt("alignment", 0);
        blankArea = extras.getInt("blankArea", 0);
        // A machine name containing the first checked model code forces the label blank area to 0;
        // others use the extra.
        String machineName = SharePreUtil.getMachineName();
        if (machineName.toUpperCase().contains("U10")) {
            lb.printInfo.blankArea = 0;
        } else {
            lb.printInfo.blankArea = blankArea;
        }
        lb.printInfo.leftRightBlank = extras.getFloat("leftRightBlank", 2f);
        lb.printInfo.PrintDirect = extras.getInt("printDirectInt", 0);
        lb.isCableLabelInt = extras.getInt("isCableLabelInt", 0);
        lb.tailDirectionInt = extras.getInt("tailDirectionInt", 1);
        lb.tailLengthDouble = extras.getDouble("tailLengthDouble", 0.0);
        lb.mirrorLabelType = extras.getInt("mirrorLabelType", 0);
        lb.offsetX = extras.getDouble("offsetX", 0.0);
        lb.offsetY = extras.getDouble("offsetY", 0.0);
        lb.backGroundImageUrl2 = extras.getString("background_image");
        // Runs before the images load, so a local drawable named in background_image becomes the
        // edit-area image instead of a download.
        checkOldVersionBackground();
        isShowPrintPage = extras.getBoolean("isShowPrintPage", false);
        tExcelName = data.getStringExtra("tExcelName");
        actionType = extras.getInt("actionType", -1);
        UtilYY.filterLable(lb);
        templateWidthInt = lb.Width;
        templateHeightInt = lb.Height;
        // Action 4 marks save-as and raises createLevel to 2.
        if (actionType == 4) {//另存为
            StaticVariable.createLevel = 2;
        }
        fixedLength = extras.getInt("fixedLength", 0);
        pageTypeInt = extras.getInt("pageTypeInt", 2);
        // For machine names containing this model code the paper type becomes 2 and a zero blank
        // area becomes 2.
        if (machineName.toUpperCase().contains("210E")) {
            pageTypeInt = 2;
            if (blankArea == 0) {
                blankArea = 2;
            }
            lb.printInfo.blankArea = blankArea;
        }

        lb.printInfo.PageType = pageTypeInt;
        lb.fixedLength = fixedLength;

        // A scale of exactly 1.0 defers parsing the elements, flagged by notifyScale; any other
        // scale parses them now from the static templateData.
        if (lb.scale == 1.0f) {
            notifyScale = true;
        } else {
            initLableElements(lb.scale);
        }
        // The size line and consumable id are refreshed as soon as the extras are read.
        updateShowTemplateInfo(lb);
    }

    /**
     * 检测本地背景图是否需要解析
     */
    private void checkOldVersionBackground() {
        // Moves a local drawable name from the downloadable background field to the edit-area
        // field, so newLabel decodes it from resources instead of fetching it from a server.
        if (TextUtils.isEmpty(lb.backGroundImageUrl2)) {
            return;
        }
        // A positive resource id means the name is a bundled drawable.
        if (AppUtil.getResourceDrawableId(getActivity(), lb.backGroundImageUrl2) > 0) {
            //是本地背景图
            lb.backGroundImageUrl = lb.backGroundImageUrl2;
            lb.backGroundImageUrl2 = null;
        }
    }

    /**
     * Lets other code see whether the elements still wait to be parsed at the proper scale.
     */
    public boolean isNotifyScale() {
        return notifyScale;
    }

    /**
     * Parses the static templateData into elements at the given scale, with null treated as "[]",
     * and takes the first type 16 element's image path as the edit-area background.
     */
    public void initLableElements(float scale) {
        this.lb.scale = scale;
        String elementData;
        // The static string may have been reset to null elsewhere; the empty JSON array gives no
        // elements.
        if (templateData == null) {
            elementData = "[]";
        } else {
            elementData = templateData;
        }

        List<Element> list = UtilYY.convertJson2Elements(this, lb, elementData, 0);
        lb.elements = list;
        ImageFrameFamily frame;
        // Only the first type 16 element is used; the loop stops there.
        for (int i = 0; i < lb.elements.size(); i++) {
            if (16 == (lb.elements.get(i).type)) {
                frame = (ImageFrameFamily) lb.elements.get(i);
                lb.backGroundImageUrl = frame.imageUrlString;
                break;
            }
        }
        notifyScale = false;
    }

    /**
     * Replaces the editor's label with one built from a chosen template. LabelId is null, so
     * saving creates a new template. The static templateData is set from the template content
     * before parsing, and the canvas is rebuilt with fresh undo history. Exceptions are only
     * logged, which can leave a label half built.
     */
    private void setTempLateParticulars(TemplateGet.DataBean tDataBean) {
        try {

            // A fresh Label drops all state of the previous one.
            this.lb = new Label("", 100, 100);
            lb.LabelId = null;
            lb.LabelName = tDataBean.getTemplate_name();
            String paperType = tDataBean.getPaper_type();
            // Paper type falls back to 1 when missing or not numeric.
            if (!TextUtils.isEmpty(paperType) && StringUtils.isInteger(paperType)) {//单据类型
                // Parsed through Double, so "2.0" gives 2.
                lb.printInfo.PageType = Double.valueOf(paperType).intValue();
            } else {
                lb.printInfo.PageType = 1;
            }
            StaticVariable.createLevel = 4;
            // A missing background becomes "" so later checks treat it as no background.
            lb.backGroundImageUrl2 = (!TextUtils.isEmpty(tDataBean.getBackground_image())) ? (tDataBean.getBackground_image()) : "";
            checkOldVersionBackground();
            lb.preview_image = tDataBean.getPreview_image();

            String width = tDataBean.getWidth();
            lb.Width = NumberUtil.convertFloat(width);
            lb.Height = NumberUtil.convertFloat(tDataBean.getHeight());
            lb.consumableIdentification = tDataBean.getConsumableIdentification();
            String printDirection = tDataBean.getPrint_direction();
            if (!TextUtils.isEmpty(printDirection) && StringUtils.isInteger(printDirection)) {//模板方向
                lb.printInfo.PrintDirect = Double.valueOf(printDirection).intValue();
            } else {
                lb.printInfo.PrintDirect = 0;
            }
            // adaptationModel feeds a fallback arrayModel; anything non-numeric counts as "0".
            String array = tDataBean.getAdaptationModel();
            if (TextUtils.isEmpty(array) || !StringUtils.isInteger(array)) {
                array = "0";
            }
            // Only an empty or missing arrayModel is replaced, e.g. adaptationModel "3" gives {3}.
            if (tDataBean.getArrayModel() == null || tDataBean.getArrayModel().length <= 0) {
                int[] arrayModel = {Double.valueOf(array).intValue()};//打印模式
                tDataBean.setArrayModel(arrayModel);
            }
            lb.printInfo.arrayModel = tDataBean.getArrayModel();
            lb.printInfo.series = tDataBean.getSeries();

            lb.offsetX = tDataBean.getOffset_x();
            lb.offsetY = tDataBean.getOffset_y();

            lb.printInfo.PrintDestiny = StringUtils.isInteger(tDataBean.getPrint_concentration()) ? Integer.valueOf(tDataBean.getPrint_concentration()) : 6; // 打印浓度
            lb.printInfo.PrintSpeed = StringUtils.isInteger(tDataBean.getPrint_speed()) ? Integer.valueOf(tDataBean.getPrint_speed()) : 3;// 打印速度
            lb.fixedLength = tDataBean.getFixedLength();
            lb.alignment = tDataBean.getAlignment();
            lb.printInfo.blankArea = tDataBean.getBlankArea();
            lb.updateTime = tDataBean.getUpdateTime();
            blankArea = tDataBean.getBlankArea();
            String machineName = SharePreUtil.getMachineName();
            lb.machineName = machineName;
            if (machineName.toUpperCase().contains("U10")) {
                lb.printInfo.blankArea = 0;
            } else {
                lb.printInfo.blankArea = blankArea;
            }
            // A left-right blank of 0 is replaced by 2.
            lb.printInfo.leftRightBlank = tDataBean.getLeftRightBlank();
            if (lb.printInfo.leftRightBlank == 0f) {
                lb.printInfo.leftRightBlank = 2f;
            }
            // For machine names containing this model code the current template version is used
            // instead of the template's own.
            if (machineName.toUpperCase().contains("U20")) {
                lb.templateVersion = AppUtil.TEMPLATE_VERSION;
            } else {
                lb.templateVersion = tDataBean.getTemplateVersion();
            }
            UtilYY.filterLable(lb);
            lb.fixedLength = tDataBean.getFixedLength();
            fixedLength = lb.fixedLength;
            pageTypeInt = lb.printInfo.PageType;
            if (machineName.toUpperCase().contains("210E")) {
                pageTypeInt = 2;
                if (blankArea == 0) {
                    blankArea = 2;
                }
                lb.printInfo.blankArea = blankArea;
            }
            // For machine names containing this model code, any paper type other than 2 forces a
            // fixed length.
            if (machineName.toUpperCase().contains("U20")) {
                if (lb.printInfo.PageType != 2) {
                    lb.fixedLength = 1;
                }
            }
            // The static fields are overwritten so later code, such as newLabel's Excel parsing,
            // reads this template's data.
            templateData = tDataBean.getContent();
            tExcelContent = tDataBean.gettExcelContent();
            tExcelName = tDataBean.gettExcelName();
            String elementData;
            if (templateData == null) {
                elementData = "[]";
            } else {
                elementData = templateData;
            }
            // The view length is computed before the elements are parsed so templateWidthInt
            // already matches the new label.
            templateWidthInt = UtilYY.getViewLength(lb.Width, lb.Height, lb.printInfo.blankArea, lb.printInfo.PageType, lb.fixedLength);
            List<Element> list = UtilYY.convertJson2Elements(this, lb, elementData, 0);
            lb.elements = list;
            ImageFrameFamily frame;
            for (int i = 0; i < lb.elements.size(); i++) {
                if (16 == (lb.elements.get(i).type)) {
                    frame = (ImageFrameFamily) lb.elements.get(i);
                    lb.backGroundImageUrl = frame.imageUrlString;
                    break;
                }
            }
            // isNew true rebuilds the frame and clears undo history for the new label.
            newLabel(true, lb, false);
            updateShowTemplateInfo(lb);
            // A consumable template may then replace the chosen one.
            checkAndUseConsumableTemplate();

        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * Returns to the tab view with the element action buttons and align button hidden; DrawAreaYY
     * calls it on deselect, and undo and redo call it before changing the canvas.
     */
    public void showElementSelect() {
        setVisibility(llTab.getId());
        ivRotateElement.setVisibility(View.GONE);
        ivDeleteElement.setVisibility(View.GONE);
        ivCopyElement.setVisibility(View.GONE);
        llBtnAlign.setVisibility(View.GONE);
        buttonToHide.setVisibility(View.VISIBLE);
    }

    /**
     * 用标签数据初始化画布
     *
     * @param isNew
     * @param label
     * @param isLoadTemplate
     */
    private void newLabel(boolean isNew, Label label, boolean isLoadTemplate) {
        // Binds the label to the canvas. It clears undo history, resets both image-load flags,
        // sizes the frame (building it when isNew is true), starts the background and edit-area
        // image loads, loads Excel rows, updates sizes and, for labels with an id, runs the
        // missing-font check that can open the print screen.
        if (label == null) {
            return;
        }
        // templateHeightInt follows the label height on every load.
        templateHeightInt = label.Height;

        // 清除记录，否则redoList和revokeList会残留以前画布上的内容
        if (DrawAreaYY.redoList != null) {
            // Without this, undo and redo would still hold snapshots of the previous label.
            DrawAreaYY.redoList.clear();
        }
        if (DrawAreaYY.revokeList != null) {
            DrawAreaYY.revokeList.clear();
        }

        // Both flags are reset so the image loads below can tell which one finished last.
        backGroundLoaded = false;
        editAreaImageLoaded = false;

        // View length from width, height, blank area, paper type and fixed flag.
        templateWidthInt = UtilYY.getViewLength(label.Width, label.Height, label.printInfo.blankArea, label.printInfo.PageType, label.fixedLength);
        // Under these two themes labelHeight is taken from the label, and the label's own
        // labelHeight field is set to 9.
        if (SharePreUtil.getTheme() == R.style.Q1Theme || SharePreUtil.getTheme() == R.style.YYTheme) {
            label.labelHeight = 9;
            labelHeight = label.Height;
            if (isLoadTemplate) {
                pageTypeInt = label.printInfo.PageType;
            }
            templateWidthInt = UtilYY.getViewLength(label.Width, label.Height, label.printInfo.blankArea, label.printInfo.PageType, label.fixedLength);

        }
        // The first call passes isNew true; the lines after this block read DrawAreaYY.dragView.
        if (isNew) {
            _drawArea.setDrawAreaFrame(isNew, label.Width, label.Height, false, 0, label.printInfo.PrintDirect, new BaseDragYY.OnUnSelected() {
                @Override
                public void onUnSelected() {
                    showElementSelect();
                }
            });
        }
        // The canvas now shares this Label object, so later edits through dragView.lb change it
        // directly.
        DrawAreaYY.dragView.lb = label;
        DrawAreaYY.dragView.lb.currentEditAreaImage = null;
        blankArea = DrawAreaYY.dragView.lb.printInfo.blankArea;
        if (!TextUtils.isEmpty(DrawAreaYY.dragView.lb.backGroundImageUrl2)) {
            // Only png and jpg addresses are downloaded; any other extension leaves
            // backGroundLoaded false.
            if (DrawAreaYY.dragView.lb.backGroundImageUrl2.toLowerCase().endsWith(".png") || DrawAreaYY.dragView.lb.backGroundImageUrl2.toLowerCase().endsWith(".jpg")) {
                downloadBackground(DrawAreaYY.dragView.lb.backGroundImageUrl2, new CallbackUtils() {
                    @Override
                    public void onCallback(boolean result, Object object) {
                        if (result) {
                            // If the canvas is not ready, the bitmap is retried through handler
                            // every 500 ms.
                            if (DrawAreaYY.dragView == null) {
                                handler.sendMessageDelayed(Message.obtain(handler, MSG_RELOAD_BACKGROUND, object), 500);
                            } else {
                                Bitmap editBitmap = (Bitmap) object;
                                editBitmap = BitmapUtils.resizeBitmap(editBitmap, editBitmap.getWidth(), editBitmap.getHeight());
                                DrawAreaYY.dragView.lb.currentLabelImage = editBitmap;
                                DrawAreaYY.dragView.tempCurrentLabelImage = editBitmap;
                                backGroundLoaded = true;
                                // Whichever image load finishes second takes the first undo
                                // snapshot.
                                if (editAreaImageLoaded) {
                                    _drawArea.addRecord();
                                }
                                DrawAreaYY.dragView.invalidate();
                                DrawAreaYY.dragView.refreshImage();
                                DragViewYY.isTrue = true;
                            }
                        }
                    }
                });
            }
        } else {
            backGroundLoaded = true;
            DrawAreaYY.dragView.lb.currentLabelImage = null;
            DrawAreaYY.dragView.tempCurrentLabelImage = null;
        }

        // The edit-area image is either a bundled drawable, decoded at once, or a server path
        // fetched by Glide.
        if (!TextUtils.isEmpty(DrawAreaYY.dragView.lb.backGroundImageUrl)) {
            String imageUrl = DrawAreaYY.dragView.lb.backGroundImageUrl;
            // A bundled drawable also gets a type 16 element added at once.
            if (AppUtil.getResourceDrawableId(getActivity(), imageUrl) > 0) {
                editAreaImageLoaded = true;
                Bitmap editBitmap = BitmapFactory.decodeResource(getResources(), AppUtil.getResourceDrawableId(getActivity(), imageUrl));
                DrawAreaYY.dragView.lb.currentEditAreaImage = editBitmap;
                _drawArea.addSingleView(16, editBitmap, backgroundAttrYY, imageUrl);
            } else {
                // The server path is prefixed with the photo base address; the file is decoded on
                // Glide's thread and applied on the UI thread.
                Glide.with(getBaseContext()).asFile().load(HttpUtil.httpsUrlPhoto + imageUrl).listener(new RequestListener<File>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(final File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        final Bitmap bitmap = BitmapFactory.decodeFile(resource.getAbsolutePath());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DrawAreaYY.dragView.lb.currentEditAreaImage = bitmap;
                                editAreaImageLoaded = true;
                                // Records only if the background load has already finished.
                                if (backGroundLoaded) {
                                    _drawArea.addRecord();
                                }
                                DrawAreaYY.dragView.invalidate();
                            }
                        });
                        return false;
                    }
                }).submit();
            }
        } else {
            // With no edit-area image this load counts as done.
            editAreaImageLoaded = true;
            DrawAreaYY.dragView.lb.currentEditAreaImage = null;
        }
        // Content "0" is treated like no Excel data.
        if (!TextUtils.isEmpty(tExcelContent) && !"0".equals(tExcelContent)) {
            List<List<String>> list = gson.fromJson(tExcelContent, new TypeToken<List<List<String>>>() {
            }.getType());
            DrawAreaYY.dragView.lb.excelDataSource.clear();
            DrawAreaYY.dragView.lb.excelDataSource.addAll(list);
            DrawAreaYY.dragView.lb.excelDataSource.clear();
            DrawAreaYY.dragView.lb.excelDataSource.addAll(list);

        }

        // Set even when tExcelName is null, so the canvas never keeps a previous label's file
        // name.
        DrawAreaYY.dragView.excelFileName = tExcelName;

        //更新画布尺寸
        updateHeight(true);
        // Text sizes are refit after updateHeight has sized the frame.
        for (Element element : DrawAreaYY.dragView.lb.elements) {
            if (element instanceof TextFamilyElement) {
                final TextFamilyElement subElement = (TextFamilyElement) element;
                subElement.adjustTextFontSize(1);
            }
        }

        // Under YYTheme the height panel is filled with the label's blanks and height.
        if (SharePreUtil.getTheme() == R.style.YYTheme) {
            setTemplateHeightAttrYY.updateUI(lb.upDownBlank, labelHeight);
        }
        updateLength(false);
        // The font check runs only for labels that have an id; it gathers cell fonts from tables
        // and each element's family name.
        if (!TextUtils.isEmpty(lb.LabelId)) {

            Set<String> elementFontList = new HashSet<>();
            for (Element element : lb.elements) {
                if (element instanceof TableFamilyElement) {
                    //需要解析表格的字体
                    TableFamilyElement familyElement = (TableFamilyElement) element;
                    elementFontList.addAll(familyElement.textFontName.values());
                }
                if (element.familyName != null && element.familyName != "") {
                    elementFontList.add(element.familyName);
                }
            }
            // With no fonts the print screen is tried at once, and the method returns before the
            // undo check below.
            if (elementFontList.size() == 0) {
                pushToPrintActvity();
                return;
            }
            // May download fonts before printing; see showMissingFontDialog.
            showMissingFontDialog(elementFontList);
            Log.i(TAG, "newLabel's element.familyName's Set: " + elementFontList);
        }
        // With no edit-area image address, the initial undo record is taken here.
        if (TextUtils.isEmpty(DrawAreaYY.dragView.lb.backGroundImageUrl) && TextUtils.isEmpty(DrawAreaYY.dragView.lb.backGroundImageUrl)) {
            _drawArea.addRecord();
        }
    }

    /**
     * Lets ConsumablesTemplate offer a template that matches the installed consumable; accepting
     * it rebuilds the label, and declining stops later rechecks from recievedPrintSetting.
     */
    private void checkAndUseConsumableTemplate() {
        consumablesUsrDialog = ConsumablesTemplate.checkAndUseConsumableTemplate(this, consumablesUsrDialog, lb, new ConsumablesTemplate.UseConsumableTemplateCallback() {
            @Override
            public void onUseConsumableTemplate(TemplateGet.DataBean consumableTemplateBean) {
                refreshLabelViewByConsumableTemplate(consumableTemplateBean);
                isCheckConsumableTemplateAgain = true;
            }

            @Override
            public void onNoUseConsumableTemplate() {
                isCheckConsumableTemplateAgain = false;
            }
        });
    }

    /**
     * Despite the name, it also accepts a decimal part.
     */
    boolean isInteger(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        // Accepts an optional minus sign, digits and an optional decimal part: "12", "-3" and
        // "6.5" pass; "", "1." and ".5" fail.
        return str.matches("-?[0-9]+(\\.[0-9]+)?");
    }


    /**
     * Copies a consumable template's size, paper, direction, offsets and print settings onto the
     * current label and rebuilds the canvas without a new frame.
     */
    private void refreshLabelViewByConsumableTemplate(TemplateGet.DataBean consumableTemplateBean) {
        lb.LabelName = consumableTemplateBean.getTemplate_name();
        lb.Width = NumberUtil.convertFloat(consumableTemplateBean.getWidth());
        lb.Height = NumberUtil.convertFloat(consumableTemplateBean.getHeight());
        lb.consumableIdentification = consumableTemplateBean.getConsumableIdentification();

        // Paper types other than 2 force the bean's fixed-length flag to 1 before it is copied.
        if (NumberUtil.convertInt(consumableTemplateBean.getPaper_type()) != 2) {
            consumableTemplateBean.setFixedLength(1);
        }
        lb.fixedLength = consumableTemplateBean.getFixedLength();
        lb.alignment = consumableTemplateBean.getAlignment();
        lb.printInfo.blankArea = consumableTemplateBean.getBlankArea();
        lb.printInfo.PrintDirect = NumberUtil.convertInt(consumableTemplateBean.getPrint_direction());
        lb.printInfo.PageType = NumberUtil.convertInt(consumableTemplateBean.getPaper_type());
        lb.offsetX = consumableTemplateBean.getOffset_x();
        lb.offsetY = consumableTemplateBean.getOffset_y();
        lb.printInfo.PrintDestiny = NumberUtil.convertInt(consumableTemplateBean.getPrint_concentration());
        lb.printInfo.PrintSpeed = NumberUtil.convertInt(consumableTemplateBean.getPrint_speed());
        lb.backGroundImageUrl2 = consumableTemplateBean.getBackground_image();
        lb.templateVersion = AppUtil.TEMPLATE_VERSION;
        // isLoadTemplate true also copies the label's paper type into pageTypeInt.
        newLabel(false, lb, true);
        updateShowTemplateInfo(lb);
    }

    /**
     * Loads the label only on the first gain of focus while the screen is started; later focus
     * changes do nothing.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!hasFocus) return;
        if (!isInterface) return;
        // load moves past 1 after this block, so the load runs once.
        if (load == 1) {
            newLabel(true, lb, false);
            if (SharePreUtil.getTheme() != R.style.Q1Theme) {
                // Outside Q1Theme the printer's label height is read on an io thread and applied
                // on the main thread through tvHeight's message queue.
                Schedulers.io().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        final int labelHeight = BasePrinter.getCurrentPrinter().getLabelHeight();
                        // Posting to tvHeight moves the update back to the main thread.
                        tvHeight.post(new Runnable() {
                            @Override
                            public void run() {
                                NewActivityYY.this.updateHeightWithPostHandle(labelHeight);
                            }
                        });
                    }
                });
                is210EPrint();
            }
            checkAndUseConsumableTemplate();
            load++;
        }
    }

    /**
     * Applies a printer-reported label height of 6 mm or more while connected. For example, a
     * change from 12 to 15 stores oldHeight 12, resizes the canvas, may show the size tip and
     * turns an upDownBlank of "0.0" into (15 - 10) / 2 = 2.5.
     */
    private void updateHeightWithPostHandle(int newLabelHeight) {
        // Heights below 6, or no connection, leave the canvas unchanged.
        if (AppUtil.isConnected() && newLabelHeight >= 6) {
            String to_print_char = tvHeight.getText().toString();
            //校验当前页面的高度和布局信息的高度是否相同 如果高度相同,并且是否显示高度为mm 的格式,如果格式是高度为mm 就直接return 不执行画布高度更新
            if ((float) newLabelHeight == DrawAreaYY.dragView.lb.Height && to_print_char.contains("mm")) {
                return;
            }
            // oldHeight keeps the previous height; it is set back to 0 below when nothing changed.
            DrawAreaYY.dragView.lb.oldHeight = DrawAreaYY.dragView.lb.Height;
            labelHeight = newLabelHeight;
            DrawAreaYY.dragView.lb.Height = labelHeight;
            DrawAreaYY.dragView.setTempHeight(labelHeight);
            // The mismatch tip shows only while visible and more than 5000 ms after the last
            // change, so quick repeated reports do not stack tips.
            if (DrawAreaYY.dragView.lb.oldHeight == DrawAreaYY.dragView.lb.Height) {
                DrawAreaYY.dragView.lb.oldHeight = 0;
            } else {
                long time = System.currentTimeMillis();
                LogUtils.i("update label height:" + newLabelHeight + ",old height:" + DrawAreaYY.dragView.lb.oldHeight + "," + (time - lastUpdateLabelHeight));
                //距上次更新超过5秒才提示画布与耗材尺寸不一致
                if (isInterface && (time - lastUpdateLabelHeight) > 5000) {
                    new ShowTipDialog(NewActivityYY.this, null, null, getString(R.string.canvas_consumable_size_different), null);
                }
                // Only the untouched "0.0" blank is replaced, and only for heights of 12 or more.
                if ("0.0".equals(DrawAreaYY.dragView.lb.upDownBlank) && labelHeight >= 12) {
                    DrawAreaYY.dragView.lb.upDownBlank = String.valueOf((labelHeight - 10) / 2);
                }
                //更新画布图元的尺寸
                _drawArea.updateElementSize();
                lastUpdateLabelHeight = time;
            }

            // The length is recomputed with the new height, and the text is refreshed through
            // updateHeight(false).
            templateWidthInt = UtilYY.getViewLength(DrawAreaYY.dragView.lb.Width, DrawAreaYY.dragView.lb.Height, blankArea, DrawAreaYY.dragView.lb.printInfo.PageType, DrawAreaYY.dragView.lb.fixedLength);
            if (DrawAreaYY.dragView.lb.fixedLength == 0) {
                DragViewYY.isTrue = true;
            }
            // updateHeight is queued on the UI thread after this method returns.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    updateHeight(false);
                }
            });
        }
    }

    /**
     * Opens the print screen for the canvas label, handing the label over through the static
     * PrintActivityYY.printLabelInfo.
     */
    private void pushToPrintActvity() {

        // Blocked unless printing was asked for, and while fonts are downloading.
        if (!isShowPrintPage || isDownloadFont) return;

        // The machine's maximum width caps only free-length labels.
        Double maxWidth = Double.valueOf(StaticVariable.getMachine().getMaxWidth());
        float disp_lable = UtilYY.getDisplayLength(templateWidthInt, labelHeight, blankArea, pageTypeInt, DrawAreaYY.dragView.lb.fixedLength, false);
        // A free-length label whose display length exceeds the maximum shows a tip instead of
        // printing.
        if (DrawAreaYY.dragView.lb.fixedLength == 0 && disp_lable > maxWidth) {
            new ShowTipDialog(NewActivityYY.this, "", "", getString(R.string.determine_exceeded_max_length), null);
            return;
        }

        DrawAreaYY.dragView.setUnSelected();
        DrawAreaYY.dragView.invalidate();
        // The label object is passed by reference, not through the intent.
        PrintActivityYY.printLabelInfo = DrawAreaYY.dragView.lb;

        Intent intent = new Intent(getActivity(), PrintActivityYY.class);
        intent.putExtra("printDestiny", DrawAreaYY.dragView.lb.printInfo.PrintDestiny);
        intent.putExtra("ddStep", DrawAreaYY.dragView.lb.printInfo.ddStep);
        startActivityForResult(intent, REQ_PRINT_LABEL);


    }

    /**
     * Opens TemplateAttributeActivityYY with the label's settings; its result returns through
     * REQ_CODE_PRINT_SETTING_Q1.
     */
    void setTagAttribute() {
        Bitmap labelBitmap = DrawAreaYY.dragView.getDrawingCache();
        // The page opens only while the canvas has no drawing cache.
        if (labelBitmap != null) {
            return;
        }
        // Width is set to the display length before it is sent.
        float disp_lable = UtilYY.getDisplayLength(templateWidthInt, labelHeight, blankArea, pageTypeInt, fixedLength, false);
        DrawAreaYY.dragView.lb.Width = disp_lable;
        Intent intent = new Intent(this, TemplateAttributeActivityYY.class);
        intent.putExtra("type", 1);
        intent.putExtra("machineName", DrawAreaYY.dragView.lb.machineName);
        intent.putExtra("templateNameString", DrawAreaYY.dragView.lb.LabelName);

        intent.putExtra("templateWidthInt", templateWidthInt);
        intent.putExtra("templateHeightInt", templateHeightInt);
        intent.putExtra("consumableIdentification", DrawAreaYY.dragView.lb.consumableIdentification);

        intent.putExtra("printDirectInt", DrawAreaYY.dragView.lb.printInfo.PrintDirect);
        intent.putExtra("pageTypeInt", DrawAreaYY.dragView.lb.printInfo.PageType);
        intent.putExtra("fixedLength", DrawAreaYY.dragView.lb.fixedLength);
        intent.putExtra("alignment", DrawAreaYY.dragView.lb.alignment);
        intent.putExtra("blankArea", DrawAreaYY.dragView.lb.printInfo.blankArea);
        intent.putExtra("leftRightBlank", DrawAreaYY.dragView.lb.printInfo.leftRightBlank);
        intent.putExtra("cutterflag", DrawAreaYY.dragView.lb.printInfo.cutPaper);
        // oldHeight is saved so recievedPrintSetting can tell whether the height changed.
        DrawAreaYY.dragView.lb.oldHeight = DrawAreaYY.dragView.lb.Height;
        startActivityForResult(intent, REQ_CODE_PRINT_SETTING_Q1);
    }


    /**
     * Fills the insert strip from two arrays of icons and titles with the same indexes, maps each
     * position to an action, and keeps the paging arrows in step with scrolling.
     */
    @Override
    protected void initData() {
        GridLayoutManager rvPrintModeImgGridLayoutManager = new GridLayoutManager(getActivity(), 1);
        rvPrintModeImgGridLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvRecyclerView.setLayoutManager(rvPrintModeImgGridLayoutManager);
        labelElementAdapter = new LabelElementAdapter(this);
        // Icons and titles are paired by index, so both arrays must have the same length.
        for (int i = 0; i < GrideviewList.getTabInsertImgsYY().length; i++) {
            labelElementAdapter.addData(new LabelElementItem(GrideviewList.getTabInsertImgsYY()[i], GrideviewList.getTabInsertTitlesYY()[i]));
        }
        rvRecyclerView.setAdapter(labelElementAdapter);
        // Positions are not element types: for example position 4 adds type 6 (line), position 6
        // adds type 7 (rectangle) and position 7 adds type 9 (time).
        labelElementAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Inserting an element sets the matching panel with setVisibility and hides the
                // hide button.
                switch (position) {
                    case 0://选择模板
                        setVisibility(llSelectTemplate.getId());
                        selectTemplateAttrYY.updateTemplateDimensions(true);
                        buttonToHide.setVisibility(View.GONE);
                        break;
                    case 1://文本
                        setVisibility(1);
                        _drawArea.addSingleView(1, null, null, "", true, getString(R.string.double_click_edit));
                        buttonToHide.setVisibility(View.GONE);
                        break;
                    case 2://logo
                        setVisibility(8);
                        buttonToHide.setVisibility(View.GONE);
                        break;
                    case 3://背景
                        setVisibility(16);
                        buttonToHide.setVisibility(View.GONE);
                        break;
                    case 4://线条
                        _drawArea.addSingleView(6, null, null, "");
                        setVisibility(6);
                        buttonToHide.setVisibility(View.GONE);
                        break;
                    case 5://图片
                        getPermissions();
                        break;
                    case 6://矩形
                        _drawArea.addSingleView(7, null, null, "");
                        setVisibility(7);
                        buttonToHide.setVisibility(View.GONE);
                        break;
                    case 7://时间
                        Element element = _drawArea.addSingleView(9, null, null, "");
                        if (element instanceof TimeFamilyElement) {
                            DrawAreaYY.dragView.invalidate();
                            DrawAreaYY.dragView.refreshImage();
                        }
                        setVisibility(9);
                        buttonToHide.setVisibility(View.GONE);
                        break;
                    case 8://涂鸦
                        Intent intent = new Intent(getApplicationContext(), GraffitiActivityYY.class);
                        startActivityForResult(intent, REQ_CODE_DOODLE);
                        break;
                    case 9://一维码
                        // Bar-code entries do nothing while disabled, which updateHeight does when
                        // labelHeight is 6.
                        if (labelElementAdapter.isBarCodeEnable()) {
                            _drawArea.addSingleView(2, null, null, "");
                            setVisibility(2);
                        }
                        buttonToHide.setVisibility(View.GONE);
                        break;
                    case 10://二维码
                        if (labelElementAdapter.isBarCodeEnable()) {
                            _drawArea.addSingleView(3, null, null, "");
                            setVisibility(3);
                        }
                        buttonToHide.setVisibility(View.GONE);
                        break;
                    case 11://表格
                        formLayout.setVisibility(View.VISIBLE);
                        _drawArea.addSingleView(5, null, null, "");
                        setVisibility(5);
                        buttonToHide.setVisibility(View.GONE);
                        break;
                    case 12://扫图识别文字
                        scanImage();
                        break;
                    default:
                        break;
                }

            }
        });

        // The arrow-tracking listener is only added on API 23 (M) and later; older versions hide
        // both arrows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            rvRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Arrows are recomputed only once scrolling stops.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        int lastVisibleItem = -1;
                        int firstVisibleItem = -1;
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        if (layoutManager instanceof GridLayoutManager) {
                            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                            lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();
                            firstVisibleItem = gridLayoutManager.findFirstVisibleItemPosition();
                        } else if (layoutManager instanceof LinearLayoutManager) {
                            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                            lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                            firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                            int[] lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                            int[] firstPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                            staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
                            staggeredGridLayoutManager.findFirstVisibleItemPositions(firstPositions);
                            lastVisibleItem = findMax(lastPositions);
                            firstVisibleItem = findMin(firstPositions);
                        }
                        // At the last item only the previous arrow shows; at the first item only
                        // the next arrow shows; in between both show.
                        if (lastVisibleItem == recyclerView.getLayoutManager().getItemCount() - 1) {
                            // 已滚动到最后一项
                            ivPreviousPage.setVisibility(View.VISIBLE);
                            ivNextPage.setVisibility(View.GONE);
                        } else {
                            // Reached only when the last item is not visible.
                            if (firstVisibleItem == 0) {
                                ivPreviousPage.setVisibility(View.GONE);
                                ivNextPage.setVisibility(View.VISIBLE);
                            } else {
                                ivPreviousPage.setVisibility(View.VISIBLE);
                                ivNextPage.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }

                // Largest of the span positions; the array has one slot per span.
                private int findMax(int[] lastPositions) {
                    int max = lastPositions[0];
                    for (int value : lastPositions) {
                        if (value > max) {
                            max = value;
                        }
                    }
                    return max;
                }

                // Smallest of the span positions.
                private int findMin(int[] firstPositions) {
                    int min = firstPositions[0];
                    for (int value : firstPositions) {
                        if (value < min) {
                            min = value;
                        }
                    }
                    return min;
                }
            });
        } else {
            // Without the listener the arrows could not follow scrolling, so both are hidden.
            ivNextPage.setVisibility(View.GONE);
            ivPreviousPage.setVisibility(View.GONE);
        }
        LogUtils.i("test", "NewActivityYY");
    }


    /**
     * 在底部显示宽度值并更新画布尺寸
     */
    public float updateLength(boolean isPreview) {
        // Computes and stores the display length, writes the rounded length text, resizes the
        // frame to templateWidthInt by the label height and refits it around the elements; it
        // returns the display length.
        LogUtils.i("updateLength  templateWidthInt:" + templateWidthInt + ": labelHeight:" + labelHeight + ":blankArea:" + blankArea + ":pageTypeInt:" + pageTypeInt);
        // isPreview is passed through to the length calculation.
        float disp_lable = UtilYY.getDisplayLength(templateWidthInt, labelHeight, blankArea, pageTypeInt, fixedLength, isPreview);
        TTYBean.setDisplayLength(disp_lable);
        // Rounded to whole millimetres, e.g. 70.4 shows as "70mm".
        tvWidth.setText(getString(R.string.length_about) + String.format("%.0f", templateWidthInt) + "mm");
        if (DrawAreaYY.dragView != null) {
            // A height of 0 or less is raised to 1 before the frame is drawn.
            if (templateHeightInt <= 0) {
                templateHeightInt = 1;
            }
            // The frame is resized only once the canvas exists.
            _drawArea.setDrawAreaFrame(false, templateWidthInt, lb.Height, 0, DrawAreaYY.dragView.lb.printInfo.PrintDirect);
        }
        // Fits the frame around the elements of the activity's lb field.
        _drawArea.fitFrameToLabel(lb.elements);
        return disp_lable;
    }

    /**
     * Refreshes the draw area page; onViewClicked calls it before every click action.
     */
    public void updatePage() {
        _drawArea.refreshPage();
    }

    /**
     * Enables bar codes unless labelHeight is exactly 6, writes the height text and recomputes the
     * length.
     */
    void updateHeight(boolean show) {
        // Exactly 6 mm disables the one- and two-dimensional code entries.
        if (labelHeight == 6) {
            labelElementAdapter.setBarCodeEnable(false);
        } else {
            labelElementAdapter.setBarCodeEnable(true);
        }
        // 0 means the height is unknown; otherwise the value is formatted by formatFloatSmart and
        // followed by "mm".
        String heightText = labelHeight == 0 ? getString(R.string.label_is_not_recognizabled)
                : getString(R.string.height) + StringUtils.formatFloatSmart(labelHeight) + "mm";
        // With show true under YYTheme the not-recognizable text is shown even when a height
        // exists; that text has no "mm", so the next printer report is always applied.
        if (show && SharePreUtil.getTheme() == R.style.YYTheme) {
            tvHeight.setText(getString(R.string.label_is_not_recognizabled));
        } else {
            tvHeight.setText(heightText);
        }
        updateLength(show);
    }

    /**
     * Reacts only when Bluetooth is the active connection mode.
     */
    @Override
    public void sppConnected(String connectedDeviceAddress) {
        if (BluetoothUtil.getInstance().getConnectionMode() == ConnectionMode.BLUETOOTH) {
            ivDeviceList.setImageResource(R.mipmap.ic_connect_devices_true);
            is210EPrint();
        }
    }

    /**
     * Reacts only when Wi-Fi is the active connection mode.
     */
    @Override
    public void wifiConnected(String connectedIP) {
        if (BluetoothUtil.getInstance().getConnectionMode() == ConnectionMode.WIFI) {
            ivDeviceList.setImageResource(R.mipmap.ic_connect_devices_true);
            is210EPrint();
        }
    }

    /**
     * For machine names containing the model code in the method name, the height-settings tab
     * shows only when the connected printer reports is8F; otherwise it is hidden and the tab view
     * resets.
     */
    private void is210EPrint() {
        String machineName = SharePreUtil.getMachineName().trim().toUpperCase();
        if (machineName.contains("210E")) {
            // Casts the current printer to BaseFamilyPrinter.
            if (((BaseFamilyPrinter) BasePrinter.getCurrentPrinter()).is8F()) {
                llTab.findViewById(R.id.tv_print_set).setVisibility(View.VISIBLE);
            } else {
                llTab.findViewById(R.id.tv_print_set).setVisibility(View.GONE);
                showElementSelect();
            }
        }
    }

    /**
     * On a Bluetooth disconnect, closes the consumable dialog and shows the height-settings tab
     * again.
     */
    @Override
    public void sppDisconnected(String disconnectedDeviceAddress) {
        if (BluetoothUtil.getInstance().getConnectionMode() == ConnectionMode.BLUETOOTH) {
            ivDeviceList.setImageResource(R.mipmap.ic_connect_devices_false);
            // The dialog is set to null so the next check creates a new one.
            if (consumablesUsrDialog != null) {
                consumablesUsrDialog.dismiss();
                consumablesUsrDialog = null;
            }
            llTab.findViewById(R.id.tv_print_set).setVisibility(View.VISIBLE);
        }
    }

    /**
     * The Wi-Fi counterpart of sppDisconnected.
     */
    @Override
    public void wifiDisconnected(String disconnectedIP) {
        if (BluetoothUtil.getInstance().getConnectionMode() == ConnectionMode.WIFI) {
            ivDeviceList.setImageResource(R.mipmap.ic_connect_devices_false);
            if (consumablesUsrDialog != null) {
                consumablesUsrDialog.dismiss();
                consumablesUsrDialog = null;
            }
            llTab.findViewById(R.id.tv_print_set).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Main-thread EventBus handler: code 7 is download progress, 3 rechecks the consumable, 10
     * applies the consumable template, 6 rereads the printer height, and type
     * "DELETE_TIME_ELEMENT" removes a time element.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetResult(EventMessage message) {
        // Download events are ignored once isDownloadFont is false.
        if (message.code == 7) {//下载字体返回
            if (isDownloadFont) {
                Font f = (Font) message.object;
                double layoutProgress = 100.0;
                // Each missing font gets an equal share of 100; four fonts give 25 each.
                double fontsProgress = layoutProgress / missingFontList.size();
                double total = 0.0;
                int downloadedFont = 0;
                // Counts fonts already on disk and adds each to the recent list; a font can be
                // added again on a later event.
                for (Font font : missingFontList) {
                    if (font.isExists()) {
                        RecentUseFontUtils.addFont(font);
                        downloadedFont += 1;
                    }
                }
                // For a font still downloading, its fraction plus the finished fonts: with 4
                // fonts, one done and this one half done, 12.5 + 25 = 37.5, shown as 37.
                total = f.isExists() ? ((double) f.getSavedLength() / (double) f.getContentLength()) * fontsProgress * downloadedFont : ((double) f.getSavedLength() / (double) f.getContentLength()) * fontsProgress + downloadedFont * fontsProgress;


                // When every font exists the progress is 100 and downloading ends.
                if (missingFontList.size() == downloadedFont) {
                    total = layoutProgress;
                    isDownloadFont = false;
                }
                if (missingFontDownloadDialog != null) {
                    missingFontDownloadDialog.setProgress((int) total, getActivity(), f.getName());
                }

                // After the last font, the dialog closes, the labels refresh and printing
                // continues if it was asked for.
                if (!isDownloadFont) {
                    if (missingFontDownloadDialog != null) {//字体下载完成了，关闭下载字体提示框
                        missingFontDownloadDialog.dismiss();
                        missingFontDownloadDialog = null;
                        TubeToast.show(R.string.template_font_downloaded_successfully);
                    }

                    if (showConfirmDialog != null) {
                        showConfirmDialog = null;
                    }

                    updateFontsAndRefreshLabel();
                    if (isShowPrintPage) {
                        pushToPrintActvity();
                    }
                }
            }
        } else if (message.code == 3) {
            // Code 3 rechecks the consumable template.
            checkAndUseConsumableTemplate();
        } else if (message.code == 10) {//耗材模版
            // Code 10 clears isShowPrintPage first, so the rebuilt label does not open the print
            // screen.
            isShowPrintPage = false;
            refreshLabelViewByConsumableTemplate(ConsumablesTemplate.consumableTemplateBean);
        } else if (message.code == 6) {
            // Code 6 rereads the height from the current printer.
            updateHeightWithPostHandle(BasePrinter.getCurrentPrinter().getLabelHeight());
        } else if ("DELETE_TIME_ELEMENT".equals(message.type)) {
            timeAttrYY.removeTimeElement((TimeFamilyElement) message.object);
        }
    }


    /**
     * 扫图识别文字
     */
    private void scanImage() {
        // Offers camera or album for text recognition. Both paths first request permission, then
        // name the output file with the current time.
        DialogTranparentMenu dialog = new DialogTranparentMenu(getActivity());
        dialog.setParameters(getString(R.string.take_photo), getString(R.string.album), new DialogTranparentMenu.OnMenuClick() {
            @Override
            public void onClick(int index) {
                // Index 1 is the camera; any other index opens the album.
                if (index == 1) {//拍照
                    PermissionUtils.requestCameraPermission(getActivity(), new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (all) {
                                // isIdentificationFlag true makes the cropped photo go to
                                // identifyImageContent.
                                destinationFileName = System.currentTimeMillis() + ".png";
                                dialog.dismiss();
                                destinationFileName = System.currentTimeMillis() + ".png";
                                isIdentificationFlag = true;
                                TakePhotoUtil.startCamera(NewActivityYY.this, destinationFileName);
                            }
                        }
                    });
                } else {//相册
                    // The album path goes through openGallery with REQ_SELECT_IMG, which sets the
                    // identification flag itself.
                    PermissionUtils.requestReadImagePermission(getActivity(), new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (all) {
                                dialog.dismiss();
                                destinationFileName = System.currentTimeMillis() + ".png";
                                // REQ_SELECT_IMG results go to the CropImage cropper, not UCrop.
                                openGallery(REQ_SELECT_IMG);
                            }
                        }
                    });
                }
            }
        });
        dialog.show();
    }

    /**
     * Runs general text recognition on the image at path, joining every recognized line with a
     * trailing newline, then opens IdentificationResultActivity with that text.
     */
    private void identifyImageContent(String path) {
        File file = new File(path);

        if (TextUtils.isEmpty(path)) {
            return;
        }
        // 通用文字识别参数设置
        GeneralBasicParams param = new GeneralBasicParams();
        // Direction detection lets rotated photos be read.
        param.setDetectDirection(true);
        param.setImageFile(file);
        // 调用通用文字识别服务
        NewProgressDialog d = new NewProgressDialog(getActivity());
        d.show();
        // The progress dialog is dismissed on both result and error.
        OCR.getInstance(getActivity()).recognizeGeneralBasic(param, new OnResultListener<GeneralResult>() {
            @Override
            public void onResult(GeneralResult result) {
                d.dismiss();
                // Each line ends with "\n", so two words give "a\nb\n".
                StringBuffer contentBuff = new StringBuffer();
                for (WordSimple wordSimple : result.getWordList()) {
                    contentBuff.append(wordSimple.getWords());
                    contentBuff.append("\n");
                }

                //如果识别的结果为空则提示用户无法识别
                if (contentBuff.length() == 0) {
                    d.dismiss();
                    TubeToast.show(getString(R.string.image_parsing_empty));
                    return;
                }
                // The edited result returns through REQ_EDIT_IDENTIFICATION_RESUL.
                Intent intent = new Intent(getActivity(), IdentificationResultActivity.class);
                intent.putExtra(EXTRA_IDENTIFICATION_CONTENT, contentBuff.toString());
                startActivityForResult(intent, REQ_EDIT_IDENTIFICATION_RESUL);
            }

            @Override
            public void onError(OCRError error) {
                LogUtils.e(error);
                d.dismiss();
                TubeToast.show(getString(R.string.image_parsing_failed));
            }
        });
    }

    /**
     * 编辑图像识别的结果
     */
    private void editIdentificationResult(Intent data) {
        // Adds the recognized text as the element type chosen on the result page, binds the
        // matching panel and records the step for undo.
        int type = data.getIntExtra(EXTRA_ELEMENT_TYPE, 0);
        String content = data.getStringExtra(EXTRA_IDENTIFICATION_CONTENT);
        // Clears any selection so the new element becomes the one the panel edits.
        _drawArea.unselectedAllView();
        switch (type) {
            case 1://文本
                Element element = _drawArea.addSingleView(1, null, null, null, false, content);
                textAttributesYY2.bindElement(element);
                break;
            case 2://一维码
                // Only digits qualify for a one-dimensional code: "12345" is added, while "12A"
                // shows a toast and returns without a record.
                Pattern pattern = Pattern.compile("^[0-9]+$");
                Matcher matcher = pattern.matcher(content);
                Pattern compile = Pattern.compile("^[A-Za-z0-9\\+\\-/\\%\\$\\. ]+$");
                Matcher matcher2 = compile.matcher(content);
                if (!matcher.matches()) {
                    TubeToast.show(getString(R.string.cannot_generate_one_dimensional_code));
                    return;
                }
                // init builds the code before the panel binds it.
                element = _drawArea.addSingleView(2, null, null, null, false, content);
                element.init();
                b1DAttrYY2.bindElement(element);
                break;
            case 3://二维码
                element = _drawArea.addSingleView(3, null, null, null, false, content);
                element.init();
                qrCodeAttrYY.bindElement(element);
                break;
        }
        // A type other than 1 to 3 adds nothing but still records a step.
        addOperateRecord();
    }

    /**
     * Adds an undo record once the draw area exists.
     */
    public void addOperateRecord() {
        if (_drawArea != null) {
            _drawArea.addRecord();
        }
    }

    /**
     * 跳转到编辑图像识别结果页
     */
    private void jumpIdentificationResult(String content) {
        // Opens the result editor for scanned text; empty text shows the parse-failed toast
        // instead.
        if (!TextUtils.isEmpty(content)) {
            Intent intent = new Intent(NewActivityYY.this, IdentificationResultActivity.class);
            intent.putExtra(EXTRA_IDENTIFICATION_CONTENT, content);
            startActivityForResult(intent, REQ_EDIT_IDENTIFICATION_RESUL);
        } else {
            TubeToast.show(getString(R.string.image_parsing_failed));
        }
    }

    /**
     * 处理模板属性页返回的设置
     */
    private void recievedPrintSetting(Intent data) {
        // Applies what TemplateAttributeActivityYY returned to the canvas label, then redraws,
        // refreshes the size line and may offer a consumable template again.
        Bundle extras = data.getExtras();
        // Kept before the new paper type is written so a change can be detected below.
        int lastPageType = DrawAreaYY.dragView.lb.printInfo.PageType;
        DrawAreaYY.dragView.lb.consumableIdentification = extras.getString("consumableIdentification");
        DrawAreaYY.dragView.lb.machineName = extras.getString("machineName");
        DrawAreaYY.dragView.lb.LabelName = extras.getString("templateNameString");
        pageTypeInt = extras.getInt("pageTypeInt", 0);
        DrawAreaYY.dragView.lb.printInfo.PageType = pageTypeInt;


        lb.printInfo.PageType = pageTypeInt;//值保存到lb
        // fixedLength defaults to 0 and alignment to 0 when missing.
        DrawAreaYY.dragView.lb.fixedLength = extras.getInt("fixedLength", 0);
        DrawAreaYY.dragView.lb.alignment = extras.getInt("alignment", 0);
        blankArea = extras.getInt("blankArea", 0);
        DrawAreaYY.dragView.lb.printInfo.cutPaper = data.getIntExtra("cutterflag", 0);
        // Machine names containing the checked model code always get a blank area of 0.
        if (SharePreUtil.getMachineName().toLowerCase().contains("u10")) {
            blankArea = 0;
        }
        fixedLength = DrawAreaYY.dragView.lb.fixedLength;

        DrawAreaYY.dragView.lb.printInfo.blankArea = blankArea;
        DrawAreaYY.dragView.lb.printInfo.leftRightBlank = extras.getFloat("leftRightBlank", 2f);

        // A returned width is used only for a fixed length; a free length keeps templateWidthInt.
        if (fixedLength == 1) {
            templateWidthInt = extras.getFloat("templateWidthInt", 70);
        }
        // Height defaults to 12 when missing.
        templateHeightInt = extras.getFloat("templateHeightInt", 12);


        DrawAreaYY.dragView.lb.Height = templateHeightInt;
        DrawAreaYY.dragView.lb.Width = templateWidthInt;

        // An unchanged height sets oldHeight back to 0, marking no change.
        if (DrawAreaYY.dragView.lb.oldHeight == DrawAreaYY.dragView.lb.Height) {
            DrawAreaYY.dragView.lb.oldHeight = 0;
        }
        templateHeightInt = DrawAreaYY.dragView.lb.Height;
        // Under Q1Theme the returned height also becomes labelHeight.
        if (SharePreUtil.getTheme() == R.style.Q1Theme) {
            DrawAreaYY.dragView.lb.labelHeight = DrawAreaYY.dragView.lb.Height;
            labelHeight = DrawAreaYY.dragView.lb.Height;
        }
        DragViewYY.isTrue = true;
        boolean isChangePaper = false;
        // 改变单据类型后文字组件需要变动大小
        if (lastPageType != DrawAreaYY.dragView.lb.printInfo.PageType) {
            // After a paper type change every text element is re-sized for the new type, and one
            // undo record covers the change.
            for (Element element : DrawAreaYY.dragView.lb.elements) {
                if (element instanceof TextFamilyElement) {
                    TextFamilyElement subElement = (TextFamilyElement) element;
                    subElement.changePaperType(lb.printInfo.PageType);
                    subElement.resetSize();
                    isChangePaper = true;
                }
            }
        }
        // The record is taken only when at least one text element changed.
        if (isChangePaper) {
            addOperateRecord();
        }
        updateHeight(false);
        updateShowTemplateInfo(DrawAreaYY.dragView.lb);
        // Offers a consumable template again only when the label has no consumable id, rechecking
        // is still allowed and no consumable dialog is showing.
        if (TextUtils.isEmpty(DrawAreaYY.dragView.lb.consumableIdentification) && isCheckConsumableTemplateAgain) {
            if (consumablesUsrDialog == null || !consumablesUsrDialog.isShow()) {
                checkAndUseConsumableTemplate();
            }
        }
    }

    /**
     * 打印机ddstep 变化刷新组件
     */
    private void refreshPrintElments() {
        // After printing, bar-code elements with a positive step are rebuilt, since printing can
        // change the step.
        for (Element element : lb.elements) {
            // Only bar-code family elements are rebuilt.
            if (element instanceof BarCodeFamilyElement) {
                if (element.ddStep > 0) {
                    element.init();
                }
            }
        }
    }

    /**
     * Routes results by request code; a result code other than RESULT_OK is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results stop here, before data is read.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            // A local Excel pick stores the file name and binds it to the selected element.
            case CodeConstants.CHOOSE_LOCAL_EXCEL_REQUEST_CODE:
                String name = data.getStringExtra("name");
                DrawAreaYY.dragView.excelFileName = name;
                addExcelUpdateUI(name);
                break;
            case REQ_CODE_DOODLE:
                if (data == null) {
                    return;
                }
                String path = data.getStringExtra("key_image_path");
                if (TextUtils.isEmpty(path)) {
                    return;
                }
                // A doodle is loaded from its path, converted and added as a logo element (type
                // 8).
                Bitmap bitmap = ImageUtils.createBitmapFromPath(path, getApplicationContext());
                bitmap = BitmapUtils.convertBitmap(bitmap, -1, 0);
                _drawArea.addSingleView(8, bitmap, logoAttrYY, "");
                break;
            // Print settings default to speed 3, density 6, cut 0 and blank area 1.
            case REQ_CODE_PRINT_SETTING:

                if (data == null) {
                    return;
                }
                DrawAreaYY.dragView.lb.printInfo.PrintSpeed = data.getIntExtra("printSpeed", 3);
                DrawAreaYY.dragView.lb.printInfo.PrintDestiny = data.getIntExtra("printDestiny", 6);
                DrawAreaYY.dragView.lb.printInfo.cutPaper = data.getIntExtra("cutPaper", 0);
                DrawAreaYY.dragView.lb.printInfo.blankArea = data.getIntExtra("blankArea", 1);
                blankArea = DrawAreaYY.dragView.lb.printInfo.blankArea;
                break;
            // Settings from TemplateAttributeActivityYY.
            case REQ_CODE_PRINT_SETTING_Q1:
                recievedPrintSetting(data);
                break;
            // The returned intent is read like launch extras, then the label is rebuilt on the
            // existing frame.
            case REQ_CODE_HISTORY:
                try {
                    // Parse errors are logged, and the label is still rebuilt from whatever was
                    // read.
                    getIntentData(data);
                } catch (Exception e) {
                    LogUtils.e(e);
                }
                // isNew false keeps the frame; isLoadTemplate true takes the paper type from the
                // label.
                newLabel(false, lb, true);

                updateLength(false);
                break;
            case REQ_SCAN:
                jumpIdentificationResult(data.getExtras().getString("result"));
                break;
            case REQ_PRINT_LABEL:
                // 打印返回后打印步骤更新了，重新设置组件尺寸大小
                refreshPrintElments();
                // Bar-code elements are rebuilt for the step the print page may have changed.
                break;
            // The UCrop output goes to OCR or to an image element according to
            // isIdentificationFlag.
            case UCrop.REQUEST_CROP:
                final Uri resultUri = UCrop.getOutput(data);
                // The same flag decides for CropImage results below.
                if (isIdentificationFlag) {
                    identifyImageContent(resultUri.getPath());
                } else {
                    uploadImage(resultUri.getPath());
                }
                break;
            // CropImage results follow the same routing as UCrop.
            case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                CropImage.ActivityResult activityResult = CropImage.getActivityResult(data);
                Uri resultUri1 = activityResult.getUri();
                LogUtils.i("img", "******get out cut imgUri:" + resultUri1);
                if (!TextUtils.isEmpty(resultUri1 + "")) {
                    if (isIdentificationFlag) {
                        identifyImageContent(resultUri1.getPath());
                    } else {
                        uploadImage(resultUri1.getPath());
                    }
                }
                break;
            // The photo is read back from the cache directory under destinationFileName through
            // the FileProvider authority, then cropped.
            case TakePhotoUtil.REQUEST_CAMERA://拍照返回
                // destinationFileName must still hold the name chosen when the camera opened.
                Uri contentUri = FileProvider.getUriForFile(this, "com.telrovex.app.fileprovider", new File(TakePhotoUtil.getCacheDirectory(this, null) + "/" + destinationFileName));
                if (contentUri != null) {
                    startCrop(contentUri);
                } else {
                    TubeToast.show(getString(R.string.toast_cannot_retrieve_selected_image));
                }
                break;
            // A system album pick is cropped with UCrop.
            case 1001://打开系统相册
                if (data != null && data.getData() != null) {
                    startCrop(data.getData());
                } else {
                    TubeToast.show(getString(R.string.toast_cannot_retrieve_selected_image));
                }
                break;
            // REQ_SELECT_IMG and 1003 are cropped with CropImage, whose result arrives under
            // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
            case REQ_SELECT_IMG:
                if (!TextUtils.isEmpty(String.valueOf(data.getData()))) {
                    CropImage.activity(data.getData())
                            .start(this);
                }
                break;
            // 1003 is the album request from getPermissions, which adds an image element.
            case 1003:
                if (!TextUtils.isEmpty("" + data.getData())) {
                    CropImage.activity(data.getData())
                            .start(this);
                }
                break;
            // A scanned QR value is shown in an input dialog, and the confirmed text sets the QR
            // content; empty text shows a toast.
            case CodeConstants.QR_SCAN_CODE_REQUEST_CODE:
                //二次弹窗输入文字
                result = data.getExtras().getString("result");
                // The dialog is prefilled with the scan result.
                new TagAttributeInputDialog(NewActivityYY.this, getString(R.string.wenbenneirong), getString(R.string.shuruwenben)
                        , -1, result, 20, new TagAttributeInputDialog.OnInputDialogComfirm() {
                    @Override
                    public void onInputDialogComfirm(String inputContext) {
                        if (!TextUtils.isEmpty(inputContext)) {
                            qrCodeAttrYY.Currency(inputContext);
                        } else {
                            TubeToast.show(getString(R.string.template_name_cannot_be_empty));
                        }
                    }
                });
                break;
            // A scanned bar-code value goes through the same input dialog to the bar-code panel.
            case CodeConstants.BAR_SCAN_CODE_REQUEST_CODE:
                //二次弹窗输入文字
                result = data.getExtras().getString("result");
                new TagAttributeInputDialog(NewActivityYY.this, getString(R.string.wenbenneirong), getString(R.string.shuruwenben)
                        , -1, result, 20, new TagAttributeInputDialog.OnInputDialogComfirm() {
                    @Override
                    public void onInputDialogComfirm(String inputContext) {
                        if (!TextUtils.isEmpty(inputContext)) {
                            b1DAttrYY2.Currency(inputContext);
                        } else {
                            TubeToast.show(getString(R.string.template_name_cannot_be_empty));
                        }
                    }
                });
                b1DAttrYY2.Currency(result);
                break;
            // The edited recognition result becomes a new element.
            case REQ_EDIT_IDENTIFICATION_RESUL:
                editIdentificationResult(data);
                break;
            // The gallery file is wrapped through the FileProvider and cropped, and the crop
            // call's return value is stored in picturepath.
            case 10011:
                String galleryPath = TakePhotoUtil.getPath(this, data.getData());
                File imageFile = TextUtils.isEmpty(galleryPath) ? null : new File(galleryPath);
                Uri contentUri1 = FileProvider.getUriForFile(this, "com.telrovex.app.fileprovider", imageFile);
                picturepath = TakePhotoUtil.cropImageUri(contentUri1, this);
                break;
            default:
                break;
        }
    }

    /**
     * 上传excel文件解析,根据解析的全部内容更新数据源
     */
    public void setexcel(final List<List<String>> excelContent, final AnalysisExcelCallback excelCallback) {
        // Uploads the Excel file at the stored path for parsing. An empty path returns without
        // calling the callback.
        final String excelpath = SharePreUtil.getExcelpath();
        if (TextUtils.isEmpty(excelpath)) {
            return;
        }
        // The dialog is dismissed on every path of the response.
        final NewProgressDialog progressDialog = new NewProgressDialog(NewActivityYY.this, getString(R.string.parsing_data));
        progressDialog.show();
        HashMap<String, String> m2 = new HashMap<>();
        m2.put("userId", SharePreUtil.getUserId());
        File file = new File(excelpath);
        // The parsed rows replace excelContent in place, so holders of that list see the new rows.
        HttpUtil.postFile(getActivity(), m2, "/excel", file.getName(), file, new HttpCallBack<List<List<String>>>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<List<List<String>>> response) {
                if (response.isSuccess()) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if (response != null && response.getData() != null) {
                        // clear then addAll keeps the caller's list object.
                        excelContent.clear();
                        excelContent.addAll(response.getData());
                        // The canvas file name follows the uploaded file.
                        DrawAreaYY.dragView.excelFileName = file.getName();//重新设置表格的文件名称
                        if (excelCallback != null) {
                            excelCallback.analysisSuccess(DrawAreaYY.dragView.excelFileName);// 更新当前的元素属性界面
                        }
                    } else {// 服务器返回的数据为空,解析失败
                        if (excelCallback != null) {
                            excelCallback.analysisFailure();//刷新当前元素的属性界面
                        }
                    }
                } else {
                    ReturnCodeUtils.show(getActivity(), response.getCode(), response.getDesc());
                    progressDialog.dismiss();
                }
            }

            @Override
            public void callBackWhenFail(String e) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (!TextUtils.isEmpty(e)) {
                    TubeToast.show(e);
                }
                if (excelCallback != null) {
                    excelCallback.analysisFailure();//刷新当前元素的属性界面
                }
            }
        });
    }


    /**
     * Loads the image, shrinks it if large, turns it grey, adds it as an image element (type 4)
     * and deletes the source file.
     */
    void uploadImage(String picturepath1) {
        if (TextUtils.isEmpty(picturepath1) || !(picturepath1.split("/").length >= 1)) {
            return;
        }
        // The bitmap is read from storage at the given path.
        final Bitmap b = TakePhotoUtil.getBitmapFromSd(this, picturepath1);
        Bitmap convertBitmap = b;
        // Bitmaps over 10240 KB are scaled to an eighth on each side, e.g. 4000 by 3000 becomes
        // 500 by 375.
        if (BitmapUtils.getBitmapSize(convertBitmap) / 1024 > 1024 * 10) {
            convertBitmap = BitmapUtils.scaleBitmap(convertBitmap, convertBitmap.getWidth() / 8, convertBitmap.getHeight() / 8);
        }

        // Greyscale is applied to every added image.
        convertBitmap = BitmapUtils.toGrayscale(convertBitmap);

        // The new element opens the image panel.
        _drawArea.addSingleView(4, convertBitmap, null, "");
        setVisibility(4);

        // The cropped source file is removed once the element holds the bitmap.
        File file = new File(picturepath1);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Crops with UCrop into the cache directory under destinationFileName, as PNG with quality 20,
     * free-style crop and a result of at most 500 by 500.
     */
    private void startCrop(Uri uri) {
        LogUtils.i("icon", "uri:" + uri);
        // The output file name must already be set by the camera or album handler.
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));
        UCrop.Options options = new UCrop.Options();
        // Results are capped at 500 by 500 pixels.
        uCrop.withMaxResultSize(500, 500);

        //设置裁剪的输出图片保存格式
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);

        options.setCompressionQuality(20);

        //是否隐藏底部容器，默认显示
        options.setHideBottomControls(false);

        //设置图片是否可以自由移动和缩放模式
        options.setFreeStyleCropEnabled(true);


        uCrop.withOptions(options);
        uCrop.start(this);
    }

    /***
     * 添加图片
     * 先从相册或者相机获取图片
     */
    void getPermissions() {
        // Adds an image from camera or album; both paths clear the identification flag, so crop
        // results go to uploadImage.
        new SelectImageDialog(this, new SelectImageDialog.OnClickListener() {
            @Override
            public void onTakePhotoClickListener() {
                //选择照相
                PermissionUtils.requestCameraPermission(getActivity(), new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            // A new time-based name is picked before the camera starts, so the
                            // result handler finds the file.
                            destinationFileName = System.currentTimeMillis() + ".png";
                            isIdentificationFlag = false;
                            TakePhotoUtil.startCamera(NewActivityYY.this, destinationFileName);
                        }
                    }
                });
            }

            @Override
            public void onAlbumClickListener() {//选择相册
                PermissionUtils.requestReadImagePermission(getActivity(), new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            destinationFileName = System.currentTimeMillis() + ".png";
                            // Request 1003 differs from REQ_SELECT_IMG, so openGallery clears the
                            // identification flag.
                            openGallery(1003);
                        }
                    }
                });
            }
        });
    }


    /**
     * 打开系统相册
     */
    private void openGallery(int requestCode) {
        // The request code decides the route: REQ_SELECT_IMG means text recognition, any other
        // code means adding an image.
        isIdentificationFlag = requestCode == REQ_SELECT_IMG;
        Intent getAlbum = new Intent(Intent.ACTION_PICK);
        getAlbum.setType("image/*");
        startActivityForResult(getAlbum, requestCode);
    }

    /**
     * Undo. With nothing to undo it shows a toast; otherwise it resets the panel, reverts one step
     * and updates both buttons.
     */
    private void clickRevoke() {
        // canRevoke guards the revoke call.
        if (!_drawArea.canRevoke()) {
            TubeToast.show(getString(R.string.revoke_list_empty));
            return;
        }

        // 重置选中组件的状态
        showElementSelect();
        // Reverts one recorded step.
        _drawArea.revoke();
        refreshRedoAndRevokeStatus();
    }

    /**
     * Redo, mirroring clickRevoke.
     */
    private void clickRedo() {
        if (!_drawArea.canRedo()) {
            TubeToast.show(getString(R.string.redo_list_empty));
            return;
        }
        // 重置选中组件的状态
        showElementSelect();
        _drawArea.reDo();
        refreshRedoAndRevokeStatus();
    }

    /**
     * 刷新撤销重做按钮的可点状态
     */
    public void refreshRedoAndRevokeStatus() {
        // Selected means the action is available.
        ivRedo.setSelected(_drawArea.canRedo());
        ivRevoke.setSelected(_drawArea.canRevoke());
    }

    /**
     * Layout used by the base activity.
     */
    @Override
    protected int getLayoutResID() {
        return R.layout.activity_new_yy;
    }


    /**
     * Cleans up when the screen is recycled: resets the static template data, releases the draw
     * area, clears the stored Excel path and unregisters the template chooser from EventBus.
     */
    @Override
    protected void doRecycle() {
        super.doRecycle();
        // The static fields would otherwise carry this template into the next editor.
        NewActivityYY.templateData = "[]";
        NewActivityYY.tExcelContent = "";
        lb = null;
        // _drawArea is set to null after release so onViewClicked ignores later clicks.
        if (_drawArea != null) {
            _drawArea.release();
            _drawArea = null;
        }
        if (newProgressDialog != null && newProgressDialog.isShowing()) {
            newProgressDialog.dismiss();
        }

        // An empty Excel path makes setexcel return early.
        SharePreUtil.setExcelpath("");
        // Unregisters the chooser panel, not this activity.
        EventBus.getDefault().unregister(selectTemplateAttrYY);
        System.gc();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    /**
     * Single click handler for all bound buttons; it refreshes the page first and then branches by
     * view id.
     */
    @OnClick({R.id.clear_all, R.id.hv_scroll_view, R.id.rl_scroll, R.id.page_fram_parent, R.id.page_fram, R.id.tv_height,
            R.id.tv_width, R.id.tv_print_set, R.id.tv_save, R.id.tvMenuResetZoom, R.id.iv_rotate_element, R.id.iv_device_list,
            R.id.iv_delete_element, R.id.iv_amplification, R.id.iv_zoom_out, R.id.imgMoveTop, R.id.imgMoveBottom, R.id.imgMoveLeft,
            R.id.imgMoveRight, R.id.imgAlignTop, R.id.imgAlignBottom, R.id.imgAlignLeft, R.id.imgAlignRight, R.id.imgAlignVerticalCenter,
            R.id.imgAlignHorizontalCenter, R.id.tv_print, R.id.iv_align_left, R.id.iv_align_center, R.id.iv_align_right, R.id.iv_align_top, R.id.iv_align_bottom
            , R.id.iv_align_middle, R.id.iv_next_page, R.id.iv_previous_page, R.id.iv_copy_element, R.id.iv_back, R.id.layoutLayerBgColor, R.id.iv_switch_direction,
            R.id.topiv_revoke, R.id.topiv_redo})
    public void onViewClicked(View view) {
        // Clicks are ignored once the draw area has been released.
        if (_drawArea == null) {
            return;
        }
        DecimalFormat df = new DecimalFormat("#0.0");
        // Runs before every click action.
        updatePage();
        switch (view.getId()) {
            // Tapping the canvas or its containers returns to the tab view with the element
            // buttons hidden.
            case R.id.hv_scroll_view:
            case R.id.rl_scroll:
            case R.id.page_fram_parent:
            case R.id.page_fram:
                setVisibility(view.getId());
                ivDeleteElement.setVisibility(View.GONE);
                ivRotateElement.setVisibility(View.GONE);
                ivCopyElement.setVisibility(View.GONE);
                llBtnAlign.setVisibility(View.GONE);
                buttonToHide.setVisibility(View.VISIBLE);
                break;
            // Save. With a user id and a session id it shows the folder dialog; otherwise a name
            // dialog. Confirming saves with the current id; the second button saves a copy with a
            // new id only in save-as mode.
            case R.id.tv_save:
                DrawAreaYY.dragView.setUnSelected();
                String cancelText = "";
                if (actionType == 4) {//另存为
                    cancelText = getString(R.string.save_as);
                } else {
                    cancelText = getString(R.string.cancel);
                }
                String title = getString(R.string.tabelTile3);
                // Both ids must be present for the folder dialog.
                if (!TextUtils.isEmpty(SharePreUtil.getUserId()) && !TextUtils.isEmpty(SharePreUtil.getSessionId())) {
                    final String finalCancelText = cancelText;
                    SelectFolderDialog selectFolderDialog = new SelectFolderDialog(this, cancelText, title, new SelectFolderDialog.OnInputDialogComfirm() {
                        @Override
                        public void onInputDialogComfirm(String result) {
                            if (!TextUtils.isEmpty(result)) {
                                // An empty name is saved as the unnamed-template string.
                                saveTemplate(true, false, result);
                                DrawAreaYY.dragView.lb.LabelName = result;
                            } else {
                                DrawAreaYY.dragView.lb.LabelName = getString(R.string.unnamed_template);
                                saveTemplate(true, false, getString(R.string.unnamed_template));
                            }
                        }
                    }, new SelectFolderDialog.OnInputDialogCancel() {
                        @Override
                        public void onInputDialogCancel(String result) {
                            // When the second button reads cancel, it does nothing.
                            if (getString(R.string.cancel).equals(finalCancelText)) {
                                return;
                            }
                            if (!TextUtils.isEmpty(result)) {
                                // saveTemplate(false, ...) gives a local save a new id, and
                                // addTemplate then omits template_id.
                                saveTemplate(false, false, result);
                            } else {
                                saveTemplate(false, false, getString(R.string.unnamed_template));
                            }
                        }
                    }, DrawAreaYY.dragView.lb.LabelName);
                    // The dialog is destroyed on dismiss, so each click builds a new one.
                    new XPopup.Builder(this)
                            .enableDrag(false)
                            .autoFocusEditText(false)
                            .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                            .asCustom(selectFolderDialog)
                            .show();
                } else {
                    final String finalCancelText1 = cancelText;
                    // Same choices as the folder dialog, without folder selection.
                    new TagAttributeInputDialog(getActivity(), getString(R.string.tabelTile3) + getString(R.string.tabelTile2)
                            , null, -1, DrawAreaYY.dragView.lb.LabelName, 20, new TagAttributeInputDialog.OnInputDialogComfirm() {
                        @Override
                        public void onInputDialogComfirm(String result) {
                            if (!TextUtils.isEmpty(result)) {
                                saveTemplate(true, false, result);
                                DrawAreaYY.dragView.lb.LabelName = result;
                            } else {
                                DrawAreaYY.dragView.lb.LabelName = getString(R.string.unnamed_template);
                                saveTemplate(true, false, getString(R.string.unnamed_template));
                            }
                        }
                    }, new TagAttributeInputDialog.OnInputDialogCancel() {
                        @Override
                        public void onInputDialogCancel(String result) {
                            if (getString(R.string.cancel).equals(finalCancelText1)) {
                                return;
                            }
                            if (!TextUtils.isEmpty(result)) {
                                saveTemplate(false, false, result);
                            } else {
                                saveTemplate(false, false, getString(R.string.unnamed_template));
                            }
                        }
                    }, null, cancelText, title);
                }
                break;

            // Under Q1Theme the attribute page opens; otherwise the length panel is filled from
            // the label and shown.
            case R.id.tv_width:
                if (SharePreUtil.getTheme() == R.style.Q1Theme) {
                    setTagAttribute();
                } else {
                    setTemplateLengthAttrYY.setTemplateLength(templateWidthInt);
                    setTemplateLengthAttrYY.setFixedLength(DrawAreaYY.dragView.lb.fixedLength);
                    setTemplateLengthAttrYY.setAlignment(DrawAreaYY.dragView.lb.alignment);
                    setVisibility(R.id.tv_width);
                }
                break;
            // Under Q1Theme the attribute page opens; otherwise the height panel shows the current
            // blanks and height.
            case R.id.tv_print_set:
                if (SharePreUtil.getTheme() == R.style.Q1Theme) {
                    setTagAttribute();
                } else {
                    setTemplateHeightAttrYY.updateUI(lb.upDownBlank, labelHeight);
                    setVisibility(R.id.tv_print_set);
                }
                break;
            // Under Q1Theme the attribute page opens and the click ends; otherwise, while
            // connected, the printer height is reread.
            case R.id.tv_height:
                if (SharePreUtil.getTheme() == R.style.Q1Theme) {
                    setTagAttribute();
                    return;
                }
                // Without a connection nothing happens.
                if (AppUtil.isConnected()) {
                    updateHeightWithPostHandle(BasePrinter.getCurrentPrinter().getLabelHeight());
                }
                break;
            // The flag is set only around the call, so later label loads do not open the print
            // screen by themselves.
            case R.id.tv_print:
                isShowPrintPage = true;
                pushToPrintActvity();
                isShowPrintPage = false;

                break;
            // Clears the background and every element, then records one undo step.
            case R.id.clear_all://清除屏幕所有内容
                DrawAreaYY.dragView.setUnSelected();
                DrawAreaYY.dragView.lb.backGroundImageUrl = "";
                // resetBackground with an empty address removes the type 16 element and shifts
                // elements.
                resetBackground(true);
                // All remaining elements are cleared after the background shift.
                DrawAreaYY.dragView.lb.elements.clear();
                DrawAreaYY.dragView.invalidate();
                // The cleared state becomes one undo step.
                _drawArea.addRecord();
                break;
            // One-step moves: 0 left, 1 up, 2 right, 3 down.
            case R.id.imgMoveTop:
                _drawArea.moveSelectedElement(1);
                break;
            case R.id.imgMoveLeft:
                _drawArea.moveSelectedElement(0);
                break;
            case R.id.imgMoveRight:
                _drawArea.moveSelectedElement(2);
                break;
            case R.id.imgMoveBottom:
                _drawArea.moveSelectedElement(3);
                break;
            // Flips the print direction, deselects, refits border elements and the frame, centres
            // the view and returns to the tabs.
            case R.id.iv_switch_direction:
                // Direction toggles between 0 and 1.
                DrawAreaYY.dragView.lb.printInfo.PrintDirect = DrawAreaYY.dragView.lb.printInfo.PrintDirect == 0 ? 1 : 0;

                DrawAreaYY.dragView.setUnSelected();
                // Border elements follow the new direction before the length is redrawn.
                _drawArea.updateBorderElement();
                updateLength(false);
                setVisibility(llTab.getId());
                _drawArea.scrollToCenter();
                ivDeleteElement.setVisibility(View.GONE);
                ivRotateElement.setVisibility(View.GONE);
                ivCopyElement.setVisibility(View.GONE);
                llBtnAlign.setVisibility(View.GONE);
                buttonToHide.setVisibility(View.VISIBLE);
                break;
            // Alignment codes: 0 left, 1 horizontal centre, 2 right, 3 top, 4 vertical centre, 5
            // bottom.
            case R.id.imgAlignTop:
            case R.id.iv_align_top:
                _drawArea.align(3);
                break;
            case R.id.imgAlignLeft:
            case R.id.iv_align_left:
                _drawArea.align(0);
                break;
            case R.id.imgAlignRight:
            case R.id.iv_align_right:
                _drawArea.align(2);
                break;
            case R.id.imgAlignBottom:
            case R.id.iv_align_bottom:
                _drawArea.align(5);
                break;
            case R.id.imgAlignVerticalCenter:
            case R.id.iv_align_middle:
                _drawArea.align(4);
                break;
            case R.id.imgAlignHorizontalCenter:
            case R.id.iv_align_center:
                _drawArea.align(1);
                break;
            // Rotates the selected element.
            case R.id.iv_rotate_element:
                _drawArea.rotateSelectElement();
                break;
            // Deletes the selected element and hides its buttons.
            case R.id.iv_delete_element:
                _drawArea.deleteView();
                ivDeleteElement.setVisibility(View.GONE);
                ivRotateElement.setVisibility(View.GONE);
                ivCopyElement.setVisibility(View.GONE);
                llBtnAlign.setVisibility(View.GONE);
                break;
            // Zooms to the next larger ratio in DrawAreaYY.scalingRatioList, then rescales the
            // pixel limits by new over old.
            case R.id.iv_amplification:
                float scalingRatioOldValue = _drawArea.scalingRatio;
                // A label over 300 mm along its print direction cannot be zoomed past 1.
                if (lb.Width > 300 && lb.printInfo.PrintDirect == 0 || (lb.Height > 300 && lb.printInfo.PrintDirect == 1)) {
                    if (_drawArea.scalingRatio >= 1) {
                        //画布宽度大于300 则不能继续放大
                        return;
                    }
                }
                // Already at the largest ratio, a toast is shown.
                if (_drawArea.scalingRatio >= DrawAreaYY.scalingRatioList[DrawAreaYY.scalingRatioList.length - 1]) {
                    //已经放大到最大,无法继续放大
                    TubeToast.show(getString(R.string.scaled_to_maximum));
                    return;
                }
                // Picks the first ratio above the current one; with neighbouring ratios 1.0 and
                // 1.5, 1.0 moves to 1.5.
                for (int i = 0; i < DrawAreaYY.scalingRatioList.length; i++) {
                    if (DrawAreaYY.scalingRatioList[i] > _drawArea.scalingRatio) {
                        _drawArea.scalingRatio = DrawAreaYY.scalingRatioList[i];
                        String temp = df.format(_drawArea.scalingRatio);
                        tvMenuResetZoom.setText(temp + "X");
                        break;
                    }
                }
                // The limits scale by new over old; 800 px at 1.0 becomes 1200 px at 1.5.
                DrawAreaYY.dragView.maxWidthPixel = (DrawAreaYY.dragView.maxWidthPixel / scalingRatioOldValue) * _drawArea.scalingRatio;
                DrawAreaYY.dragView.maxHeightPixel = (DrawAreaYY.dragView.maxHeightPixel / scalingRatioOldValue) * _drawArea.scalingRatio;
                updateLength(false);
                hvScrollView.invalidate();
                break;
            // Zooms to the next smaller ratio in the list.
            case R.id.iv_zoom_out:

                // At the smallest ratio a toast is shown.
                if (_drawArea.scalingRatio <= DrawAreaYY.scalingRatioList[0]) {
                    TubeToast.show(getString(R.string.scaled_to_minimum));
                    return;
                }
                // Searches from the top for the first ratio below the current one.
                for (int i = DrawAreaYY.scalingRatioList.length - 1; i >= 0; i--) {
                    if (DrawAreaYY.scalingRatioList[i] < _drawArea.scalingRatio) {
                        _drawArea.scalingRatio = DrawAreaYY.scalingRatioList[i];
                        String temp = df.format(_drawArea.scalingRatio);
                        tvMenuResetZoom.setText(temp + "X");
                        break;
                    }
                }

                updateLength(false);
                hvScrollView.invalidate();
                break;
            // Scales from the current ratio back to 1 when it differs.
            case R.id.tvMenuResetZoom://按照100%比例显示
                if (_drawArea.scalingRatio != 1) {
                    _drawArea.scaleDrawArea(_drawArea.scalingRatio, 1f);
                }
                break;
            // Jumps to the last insert item and swaps the arrows.
            case R.id.iv_next_page:
                rvRecyclerView.scrollToPosition(labelElementAdapter.getItemCount() - 1);
                ivNextPage.setVisibility(View.GONE);
                ivPreviousPage.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_previous_page:
                rvRecyclerView.scrollToPosition(0);
                ivNextPage.setVisibility(View.VISIBLE);
                ivPreviousPage.setVisibility(View.GONE);
                break;

            // Opens the printer list with request type 1.
            case R.id.iv_device_list:
                Intent intent = new Intent(getActivity(), MyPrinterActivity.class);
                intent.putExtra("requestType", 1);
                startActivityForResult(intent, 222);
                break;
            case R.id.iv_copy_element:
                try {
                    if (_drawArea != null) {
                        _drawArea.copyView();
                    }
                } catch (CloneNotSupportedException e) {
                    LogUtils.e(e);
                }
                break;
            // Same rule as the back key.
            case R.id.iv_back:
                if (DrawAreaYY.revokeList != null && DrawAreaYY.revokeList.size() > 1) {
                    showBackDialog();
                } else {
                    FinishActivityManager.getManager().finishActivity(this);
                }
                break;
            // Shows the background colour popup anchored to its button.
            case R.id.layoutLayerBgColor:
                bgColorList.add("#0890F2");
                bgColorList.add("#13BC8A");
                bgColorList.add("#FB7276");
                bgColorList.add("#EB801D");
                bgColorList.add("#F3F802");
                bgColorList.add("#FFFFFF");
                // The popup is built once and reused.
                if (null == attachPopup) {
                    attachPopup = new BgColorAttachPopup(getActivity(), bgColorList);
                }
                // Offsets are 77dp right and 33dp up, width 207dp.
                new XPopup.Builder(this).
                        offsetX(DpUtil.dip2px(getActivity(), 77))
                        .offsetY(DpUtil.dip2px(getActivity(), -33)).

                        atView(layoutBgColor).
                        isLightStatusBar(true).
                        isCenterHorizontal(true).
                        hasShadowBg(false).
                        popupWidth(DpUtil.dip2px(getActivity(), 207)).
                        asCustom(attachPopup).
                        show();
                break;

            // Undo and redo buttons.
            case R.id.topiv_revoke:
                clickRevoke();
                break;
            case R.id.topiv_redo:
                clickRedo();
                break;
        }
    }

    /**
     * Binds the chosen Excel file to the selected element's panel, points the element at row 1,
     * column 0, refreshes data and records one undo step.
     */
    void addExcelUpdateUI(String fileName) {
        // Without a selected element nothing is bound.
        if (DrawAreaYY.dragView.currentElement == null) {
            return;
        }
        switch (DrawAreaYY.dragView.currentElement.type) {
            case 1://文本
                textAttributesYY2.tvFileName.setText(fileName);
                textAttributesYY2.llDataListing.setVisibility(View.VISIBLE);
                textAttributesYY2.llJumpPage.setVisibility(View.VISIBLE);
                // Row 1 is the first data row; refreshData reads the column name from row 0.
                DrawAreaYY.dragView.currentElement.dataSourceRowIndex = 1;
                DrawAreaYY.dragView.currentElement.dataSourceColIndex = 0;
                textAttributesYY2.changeData(false);
                if (DrawAreaYY.dragView != null || DrawAreaYY.dragView.lb != null
                        || DrawAreaYY.dragView.lb.excelDataSource != null
                        || DrawAreaYY.dragView.lb.excelDataSource.size() > 0) {
                    TubeToast.show(getString(R.string.switch_to_excel));
                }
                refreshData();
                addOperateRecord();
                break;
            case 2://一维码
                b1DAttrYY2.tvFileName.setText(fileName);
                b1DAttrYY2.llDataListing.setVisibility(View.VISIBLE);
                b1DAttrYY2.llJumpPage.setVisibility(View.VISIBLE);
                //二维码和条形码取第一个数据
                DrawAreaYY.dragView.currentElement.dataSourceRowIndex = 1;
                DrawAreaYY.dragView.currentElement.dataSourceColIndex = 0;
                b1DAttrYY2.changeData(false);
                refreshData();
                addOperateRecord();
                if (DrawAreaYY.dragView != null || DrawAreaYY.dragView.lb != null
                        || DrawAreaYY.dragView.lb.excelDataSource != null
                        || DrawAreaYY.dragView.lb.excelDataSource.size() > 0) {
                    TubeToast.show(getString(R.string.switch_to_excel));
                }
                break;
            case 3://二维码
                qrCodeAttrYY.tvFileName.setText(fileName);
                qrCodeAttrYY.llDataListing.setVisibility(View.VISIBLE);
                qrCodeAttrYY.llJumpPage.setVisibility(View.VISIBLE);
                //二维码和条形码取第一个数据
                DrawAreaYY.dragView.currentElement.dataSourceRowIndex = 1;
                DrawAreaYY.dragView.currentElement.dataSourceColIndex = 0;
                qrCodeAttrYY.changeData(false);
                refreshData();
                addOperateRecord();
                if (DrawAreaYY.dragView != null || DrawAreaYY.dragView.lb != null
                        || DrawAreaYY.dragView.lb.excelDataSource != null
                        || DrawAreaYY.dragView.lb.excelDataSource.size() > 0) {
                    TubeToast.show(getString(R.string.switch_to_excel));
                }
                break;
            case 5://表格
                tableAttrYY.tvFileName.setText(fileName);
                tableAttrYY.llDataListing.setVisibility(View.VISIBLE);
                tableAttrYY.llJumpPage.setVisibility(View.VISIBLE);
                // Tables use their own first-cell binding.
                tableAttrYY.changeDataExeclFirst();
                refreshData();
                addOperateRecord();
                if (DrawAreaYY.dragView != null || DrawAreaYY.dragView.lb != null
                        || DrawAreaYY.dragView.lb.excelDataSource != null
                        || DrawAreaYY.dragView.lb.excelDataSource.size() > 0) {
                    TubeToast.show(getString(R.string.switch_to_excel));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 延时刷新元素的数据源内容
     */
    void refreshData() {
        // After 100 ms, points text-family elements that take input from a data source at the
        // first data cell and refreshes every text-family element.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // Runs only while the element list exists.
                if (null != DrawAreaYY.dragView.lb.elements) {

                    for (int i = 0; i < DrawAreaYY.dragView.lb.elements.size(); i++) {
                        Element element = DrawAreaYY.dragView.lb.elements.get(i);
                        if (!(element instanceof TextFamilyElement)) {
                            continue;
                        }
                        // Only input modes of 1 or more are bound to Excel data.
                        if (element.inputMode >= 1) {// 需要更新content属性

                            if (element.type == 5) {//表格数据刷新
                                final TableFamilyElement subElement = (TableFamilyElement) element;
                                Set<String> kset = subElement.textInputMode.keySet();
                                for (String key : kset) {
                                    if (!TextUtils.isEmpty(key)) {
                                        // Table cells in input mode "1" or "2" are bound; others
                                        // keep their content.
                                        if ("1".equals(subElement.textInputMode.get(key)) || "2".equals(subElement.textInputMode.get(key))) {
                                            //默认取第一个数据 row:1 col:0
                                            subElement.textExcelRowIndex.put(key, "1");
                                            subElement.textExcelColIndex.put(key, "0");
                                            // With rows [["Code"],["A001"]] a cell gets content
                                            // "A001" and column name "Code"; missing rows give "".
                                            if (DrawAreaYY.dragView.lb.excelDataSource.size() > 1 && DrawAreaYY.dragView.lb.excelDataSource.get(1).size() > 0) {
                                                String s = DrawAreaYY.dragView.lb.excelDataSource.get(1).get(0);
                                                subElement.contentmap.put(key, TextUtils.isEmpty(s) ? "" : s);
                                            } else {
                                                subElement.contentmap.put(key, "");
                                            }


                                            // The column name comes from header row 0.
                                            if (DrawAreaYY.dragView.lb.excelDataSource.size() > 0 && DrawAreaYY.dragView.lb.excelDataSource.get(0).size() > 0) {
                                                String s = DrawAreaYY.dragView.lb.excelDataSource.get(0).get(0);
                                                subElement.textExcelSourceColName.put(key, TextUtils.isEmpty(s) ? "" : s);
                                            } else {
                                                subElement.textExcelSourceColName.put(key, "");
                                            }
                                        }
                                    }
                                }
                            } else {// 需要更新content属性

                                // Non-table text elements get the same row 1, column 0 binding.
                                element.dataSourceRowIndex = 1;
                                element.dataSourceColIndex = 0;

                                if (DrawAreaYY.dragView.lb.excelDataSource.size() > 1 && DrawAreaYY.dragView.lb.excelDataSource.get(1).size() > 0) {
                                    String s = DrawAreaYY.dragView.lb.excelDataSource.get(1).get(0);
                                    element._content = TextUtils.isEmpty(s) ? "" : s;
                                } else {
                                    element._content = "";
                                }

                                if (DrawAreaYY.dragView.lb.excelDataSource.size() > 0 && DrawAreaYY.dragView.lb.excelDataSource.get(0).size() > 0) {
                                    String s = DrawAreaYY.dragView.lb.excelDataSource.get(0).get(0);
                                    element.dataSourceColName = TextUtils.isEmpty(s) ? "" : s;
                                } else {
                                    element.dataSourceColName = "";
                                }
                            }
                        }
                        // Every text-family element is notified and marked changed, bound or not.
                        DrawAreaYY.dragView.sendNoitcs(element);
                        ((TextFamilyElement) element).contentChanged();
                    }
                    DrawAreaYY.dragView.invalidate();
                    DrawAreaYY.dragView.refreshImage();
                }
            }
        }, 100);
    }

    /**
     * 根据背景地址重置编辑区背景图
     *
     * @param add 是否同时更新组件位置
     */
    public void resetBackground(boolean add) {
        // Reloads the edit-area background from backGroundImageUrl. The old padding is captured
        // first so updateBackgroundOperate can shift elements by the difference when add is true.
        final Rect oldPadding = DrawAreaYY.dragView.lb.getPaddingsForFamily();
        final float oldMarginLeft = oldPadding.left;
        final float oldMarginTop = oldPadding.top;

        String imageUrl = DrawAreaYY.dragView.lb.backGroundImageUrl;
        // An empty address clears the image and removes the first type 16 element.
        if (TextUtils.isEmpty(imageUrl)) {
            DrawAreaYY.dragView.lb.currentEditAreaImage = null;
            List<Element> list = DrawAreaYY.dragView.lb.elements;
            for (int i = 0; i < list.size(); i++) {
                // Only the first type 16 element is removed.
                if (list.get(i).type == 16) {
                    DrawAreaYY.dragView.lb.elements.remove(i);
                    break;
                }
            }
            // add false leaves element positions alone.
            if (add) {
                updateBackgroundOperate(oldMarginLeft, oldMarginTop);
            }

            return;
        }

        // A bundled drawable is decoded and added at once.
        if (AppUtil.getResourceDrawableId(getActivity(), imageUrl) > 0) {
            Bitmap editBitmap = BitmapFactory.decodeResource(getResources(),
                    AppUtil.getResourceDrawableId(getActivity(), DrawAreaYY.dragView.lb.backGroundImageUrl));
            DrawAreaYY.dragView.lb.backGroundImageUrl = imageUrl;
            DrawAreaYY.dragView.lb.currentEditAreaImage = editBitmap;
            _drawArea.addSingleView(16, editBitmap, backgroundAttrYY, imageUrl, add, null);
            if (add) {
                updateBackgroundOperate(oldMarginLeft, oldMarginTop);
            }
        } else {
            // A server image is fetched with Glide as a file.
            Glide.with(getBaseContext()).asFile().load(HttpUtil.httpsUrlPhoto + imageUrl).listener(new RequestListener<File>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(final File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                    // Decoded on Glide's thread and applied to the canvas label right away; the
                    // element is added on the UI thread.
                    final Bitmap bitmap = BitmapFactory.decodeFile(resource.getAbsolutePath());
                    DrawAreaYY.dragView.lb.currentEditAreaImage = bitmap;
                    // Adding and shifting run on the UI thread.
                    NewActivityYY.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            _drawArea.addSingleView(16, bitmap, backgroundAttrYY, imageUrl, add, null);
                            if (add) {
                                updateBackgroundOperate(oldMarginLeft, oldMarginTop);
                            }
                        }
                    });


                    return false;
                }
            }).submit();
        }
    }

    /**
     * yy 版本界面属性显示控制
     */
    public void setVisibility(int elementId) {
        // Shows one panel for an element type (1 to 9 or 16) or a view id; any other value, such
        // as 100 or the tab id, restores the tab view. A repeated id returns early, except for the
        // template chooser.
        if (currentVisibilityType == elementId && elementId != R.id.ll_select_template) {
            return;
        }
        // Stored before the panels are hidden, so a failure below still blocks an identical
        // repeat.
        currentVisibilityType = elementId;
        llSetTemplateWidth.setVisibility(View.GONE);
        llSetTemplateHeight.setVisibility(View.GONE);
        llTextLayoutYY.setVisibility(View.GONE);
        layoutRoot.setVisibility(View.GONE);
        yiLayoutYY1.setVisibility(View.GONE);
        llQrCodeLayoutYY.setVisibility(View.GONE);
        lineLayout.setVisibility(View.GONE);
        formLayout.setVisibility(View.GONE);
        // For a selected table, an empty callarray shows the whole-table attributes and a
        // non-empty one shows the cell attributes.
        if (DrawAreaYY.dragView.currentElement != null) {
            if (DrawAreaYY.dragView.currentElement.type == 5) {
                // callarray holds the selected cells; empty means no cell is selected.
                if (TextUtils.isEmpty(((TableFamilyElement) DrawAreaYY.dragView.currentElement).callarray)) {
                    tableAttrYY.llFormAttributes.setVisibility(View.VISIBLE);
                    tableAttrYY.llLatticeAttribute.setVisibility(View.GONE);
                    tableAttrYY.tvFramGroup.setVisibility(View.VISIBLE);
                    tableAttrYY.tvCellsGroup.setVisibility(View.GONE);
                    tableAttrYY.tvStyleGroup.setVisibility(View.GONE);
                } else {
                    tableAttrYY.llFormAttributes.setVisibility(View.GONE);
                    tableAttrYY.llLatticeAttribute.setVisibility(View.VISIBLE);
                    tableAttrYY.tvFramGroup.setVisibility(View.VISIBLE);
                    tableAttrYY.tvCellsGroup.setVisibility(View.GONE);
                    tableAttrYY.tvStyleGroup.setVisibility(View.GONE);
                }
            }
        }

        // Tables that are not selected lose their cell selection and are rebuilt.
        for (Element element : lb.elements) {
            if (element.type == 5) {
                TableFamilyElement tableFamilyElement = (TableFamilyElement) element;
                if (!tableFamilyElement.isselected) {
                    tableFamilyElement.callarray = "";
                    element.init();
                }
            }
        }

        restLayout.setVisibility(View.GONE);
        imageLayoutYY.setVisibility(View.GONE);
        llLogoLayoutYY.setVisibility(View.GONE);
        llBackgroundLayoutYY.setVisibility(View.GONE);
        llTimeLayoutYY.setVisibility(View.GONE);
        // Every panel is hidden before the switch shows one.
        llTab.setVisibility(View.GONE);
        llSelectTemplate.setVisibility(View.GONE);
        buttonToHide.setVisibility(View.GONE);
        // The element cases show the delete, rotate, copy and align buttons; the template cases
        // hide them.
        switch (elementId) {
            case 16://背景
                llBackgroundLayoutYY.setVisibility(View.VISIBLE);
                break;
            // The chooser also clears selection and zoom on every element.
            case R.id.ll_select_template:
                for (Element element : DrawAreaYY.dragView.lb.elements) {
                    element.isselected = false;
                    element.iszoom = false;
                    ivDeleteElement.setVisibility(View.GONE);
                    ivRotateElement.setVisibility(View.GONE);
                    ivCopyElement.setVisibility(View.GONE);
                    llBtnAlign.setVisibility(View.GONE);
                }
                llSelectTemplate.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_print_set:
                llSetTemplateHeight.setVisibility(View.VISIBLE);
                ivDeleteElement.setVisibility(View.GONE);
                ivRotateElement.setVisibility(View.GONE);
                ivCopyElement.setVisibility(View.GONE);
                llBtnAlign.setVisibility(View.GONE);
                break;
            case R.id.tv_width:
                llSetTemplateWidth.setVisibility(View.VISIBLE);
                ivDeleteElement.setVisibility(View.GONE);
                ivRotateElement.setVisibility(View.GONE);
                ivCopyElement.setVisibility(View.GONE);
                llBtnAlign.setVisibility(View.GONE);
                break;
            case 1://文本
                llTextLayoutYY.setVisibility(View.VISIBLE);
                ivDeleteElement.setVisibility(View.VISIBLE);
                ivRotateElement.setVisibility(View.VISIBLE);
                ivCopyElement.setVisibility(View.VISIBLE);
                llBtnAlign.setVisibility(View.VISIBLE);
                break;
            case 2://一维码
                yiLayoutYY1.setVisibility(View.VISIBLE);
                ivDeleteElement.setVisibility(View.VISIBLE);
                ivRotateElement.setVisibility(View.VISIBLE);
                ivCopyElement.setVisibility(View.VISIBLE);
                llBtnAlign.setVisibility(View.VISIBLE);
                break;
            case 3://二维码
                llQrCodeLayoutYY.setVisibility(View.VISIBLE);
                ivDeleteElement.setVisibility(View.VISIBLE);
                ivRotateElement.setVisibility(View.VISIBLE);
                ivCopyElement.setVisibility(View.VISIBLE);
                llBtnAlign.setVisibility(View.VISIBLE);
                break;
            case 4://图片
                imageLayoutYY.setVisibility(View.VISIBLE);
                ivDeleteElement.setVisibility(View.VISIBLE);
                ivRotateElement.setVisibility(View.VISIBLE);
                ivCopyElement.setVisibility(View.VISIBLE);
                llBtnAlign.setVisibility(View.VISIBLE);
                break;
            case 5://表格
                formLayout.setVisibility(View.VISIBLE);
                ivDeleteElement.setVisibility(View.VISIBLE);
                ivRotateElement.setVisibility(View.VISIBLE);
                ivCopyElement.setVisibility(View.VISIBLE);
                llBtnAlign.setVisibility(View.VISIBLE);
                break;
            case 6://线条
                lineLayout.setVisibility(View.VISIBLE);
                ivDeleteElement.setVisibility(View.VISIBLE);
                ivRotateElement.setVisibility(View.VISIBLE);
                ivCopyElement.setVisibility(View.VISIBLE);
                llBtnAlign.setVisibility(View.VISIBLE);
                break;
            case 7://矩形
                restLayout.setVisibility(View.VISIBLE);
                ivDeleteElement.setVisibility(View.VISIBLE);
                ivRotateElement.setVisibility(View.VISIBLE);
                ivCopyElement.setVisibility(View.VISIBLE);
                llBtnAlign.setVisibility(View.VISIBLE);
                break;
            // The logo panel shows no element buttons.
            case 8://logo
                llLogoLayoutYY.setVisibility(View.VISIBLE);
                break;
            case 9://时间
                llTimeLayoutYY.setVisibility(View.VISIBLE);
                ivDeleteElement.setVisibility(View.VISIBLE);
                ivRotateElement.setVisibility(View.VISIBLE);
                ivCopyElement.setVisibility(View.VISIBLE);
                llBtnAlign.setVisibility(View.VISIBLE);
                break;

            // The default restores the tab view and resets the align icon.
            default:
                llAttributes.setVisibility(View.VISIBLE);
                llTab.setVisibility(View.VISIBLE);
                buttonToHide.setVisibility(View.VISIBLE);
                ivAlignButton.setImageResource(R.mipmap.align_button);
                break;
        }
    }

    /**
     * Closes the chooser and shows the tab view.
     */
    public void refreshUiFromSelectTemplateAttrYY() {
        llAttributes.setVisibility(View.VISIBLE);
        llTab.setVisibility(View.VISIBLE);
        buttonToHide.setVisibility(View.VISIBLE);
        llSelectTemplate.setVisibility(View.GONE);
    }

    /**
     * Closes the alignment panel only while it is open.
     */
    public void hideAlignmentPanelAndShowElementProperties() {
        if (!isOriginalImage) {
            isOriginalImage = true;
            ivAlignButton.setImageResource(R.mipmap.align_button);
            llAttributes.setVisibility(View.VISIBLE);
            layoutRoot.setVisibility(View.GONE);
        }
    }

    /**
     * 下载背景图，相对路径拼接图片服务器地址
     */
    void downloadBackground(String imageUrl, final CallbackUtils callback) {
        // Downloads a background bitmap with OkHttp and reports true with the bitmap, or false
        // with the exception; an empty address never calls back.
        if (!TextUtils.isEmpty(imageUrl)) {
            // Relative paths are prefixed with the photo base address, so "bg/a.png" becomes the
            // base plus "bg/a.png".
            String photoUrl = HttpUtil.httpsUrlPhoto + imageUrl;
            String url = TextUtils.isEmpty(imageUrl)
                    || !imageUrl.startsWith("http://") && !imageUrl.startsWith("https://") ? photoUrl : imageUrl;
            OkHttpUtils.get().url(url).build().execute(new BitmapCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    if (callback != null) {
                        callback.onCallback(false, e);
                    }
                }

                @Override
                public void onResponse(Bitmap response, int id) {
                    if (callback != null) {
                        callback.onCallback(true, response);
                    }
                }
            });
        }
    }

}

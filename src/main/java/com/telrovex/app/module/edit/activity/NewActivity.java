/*
 * Runs the label template editor: it builds a Label from intent extras and static hand-off fields,
 * lets DrawArea draw and edit it, and routes toolbar, element-menu and page-navigation clicks to
 * DrawArea and the ViewAttributes panels. Shared state sits in DrawArea statics (labelView,
 * redoList, revokeList) and in this class's statics, which doRecycle resets. Saving renders a
 * preview bitmap and either uploads it with the template fields when a session and network exist,
 * or stores it locally through Util.saveLabel. Scanner, crop, OCR, attribute and print results
 * return through onActivityResult by request code, while a HandlerThread re-renders auto-updating
 * time elements each second.
 */
package com.telrovex.app.module.edit.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.WordSimple;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.hjq.permissions.OnPermissionCallback;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.activity.BKBaseActivity;
import com.telrovex.app.bean.ConsumablesTemplate;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.databinding.ActivityNewBinding;
import com.telrovex.app.dialog.ConsumablesUsrDialog;
import com.telrovex.app.dialog.MissingFontDownloadDialog;
import com.telrovex.app.dialog.NewProgressDialog;
import com.telrovex.app.dialog.SaveTemplateDialogUtils;
import com.telrovex.app.dialog.SelectFolderDialog;
import com.telrovex.app.dialog.SelectImageDialog;
import com.telrovex.app.dialog.SelectLogoDialog;
import com.telrovex.app.dialog.ShowConfirmDialog;
import com.telrovex.app.dialog.TagAttributeInputDialog;
import com.telrovex.app.dialog.ZxingHintDialog;
import com.telrovex.app.module.edit.AnalysisExcelCallback;
import com.telrovex.app.module.edit.adapter.ElementViewAdapter;
import com.telrovex.app.module.edit.bean.FileUpload;
import com.telrovex.app.module.edit.fragment.MyLogoListFragment;
import com.telrovex.app.module.edit.newlabel.AlignIndustryAttribute;
import com.telrovex.app.module.edit.newlabel.DrawArea;
import com.telrovex.app.module.edit.newlabel.InitView;
import com.telrovex.app.module.edit.newlabel.MirrorImageIndustryAttribute;
import com.telrovex.app.module.edit.newlabel.Util;
import com.telrovex.app.module.edit.newlabel.ViewAttributes;
import com.telrovex.app.module.history.bean.FolderListResponse;
import com.telrovex.app.module.home.activity.TemplateDetailsActivity;
import com.telrovex.app.module.home.bean.TemplateGet;
import com.telrovex.app.module.home.dialog.ConstructionTemplateDialog;
import com.telrovex.app.module.my.bean.Font;
import com.telrovex.app.module.my.bean.FontfaceGet;
import com.telrovex.app.module.tubeprinter.constant.CodeConstants;
import com.telrovex.app.module.tubeprinter.utils.BarCodeUtils;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.module.tubeprinter.view.DialogUtils;
import com.telrovex.app.permission.PermissionUtils;
import com.telrovex.app.printer.BaseIndustryPrinter;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.BitmapUtils;
import com.telrovex.app.uitls.CheckDoubleClick;
import com.telrovex.app.uitls.ClickUtils;
import com.telrovex.app.uitls.EventMessage;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.FontUtil;
import com.telrovex.app.uitls.NumberUtil;
import com.telrovex.app.uitls.RecentUseFontUtils;
import com.telrovex.app.uitls.ReturnCodeUtils;
import com.telrovex.app.uitls.ScanCodeUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.TakePhotoUtil;
import com.telrovex.app.view.stv.core.Barcode1DIndustryElement;
import com.telrovex.app.view.stv.core.Barcode2DIndustryElement;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.core.IndustryElement;
import com.telrovex.app.view.stv.core.Label;
import com.telrovex.app.view.stv.core.SerialIndustryElement;
import com.telrovex.app.view.stv.core.TableIndustryElement;
import com.telrovex.app.view.stv.core.TextIndustryElement;
import com.telrovex.app.view.stv.core.TimeIndustryElement;
import com.telrovex.app.view.stv.tool.B2d;
import com.telrovex.printer.BasePrinter;
import com.telrovex.sdk.BluetoothUtil;
import com.telrovex.sdk.constant.ConnectionMode;
import com.telrovex.sdk.utils.LogUtils;
import com.theartofdev.edmodo.cropper.CropImage;
import com.yalantis.ucrop.UCrop;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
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
 * 模版创建，编辑页面
 */
public class NewActivity extends BKBaseActivity implements View.OnClickListener, CancelAdapt {
    //获取二维码
    public final int CAPTUREACTIVITY = 0x11;
    //logo图片
    public final int LOGOACTIVITY = 0x12;
    public final String LOGOA_CODE = "LOGOACTIVITY";
    //sys标识扫码内容
    public static String tExcelContent, sys, picturepath = "", backgroundImage = "", templateData = "[]";
    /**
     * Log tag used by the font-check logging and the print-click error log.
     */
    public final String TAG = "NewActivity";
    /**
     * Owns the label canvas and its editing operations (add, delete, copy, layer, lock,
     * undo/redo). It is created in initView, so every click handler and the first-focus newLabel
     * call can rely on it being non-null.
     */
    public DrawArea _drawArea;
    /**
     * Holds the per-element attribute panels (textAttributes, b1DAttr, qrCodeAttr, tableAttr,
     * serialAttr, timeAttr) that this activity drives through changeData, bindElement, setTxt and
     * Currency when data comes back from scans, OCR or Excel paging.
     */
    public ViewAttributes _viewAttributes;
    public InitView _initView;
    public String typeName;
    public ImageButton ceshi;
    public LinearLayout layoutAlignAttribute;
    public LinearLayoutCompat layoutMirrorImage;
    /**
     * Filled from the logo dialog in addLogoElement; addLogo casts index 0 to MyLogoListFragment
     * to reload the logo list, so a logo upload result is expected only after addLogoElement has
     * run and set this list.
     */
    ArrayList<Fragment> fragments;
    /**
     * Alignment panel bound to layoutAlignAttribute; the align tab calls bindElement on it for
     * selected, unlocked elements.
     */
    public AlignIndustryAttribute alignAttribute;

    /**
     * Mirror mode of the label, read from the intent and from consumable or attribute results. Any
     * nonzero value hides the mirror button; in saveTemplate values 1 and 2 choose a vertical or
     * horizontal mosaic with a 180-degree copy, while 0 and 3 keep a single image.
     */
    public int mirrorLabelType;
    /**
     * Mirror panel bound to layoutMirrorImageAttribute; the mirror button binds it to the first
     * selected element that can be edited.
     */
    public MirrorImageIndustryAttribute mirrorImageIndustryAttribute;

    /**
     * Read from the refresh thread in refreshLabelView and written by onResume and onPause, so the
     * time-element timer only re-renders while the editor is in the foreground.
     */
    private boolean activityIsResumed = false;
    /**
     * Background looper for the once-per-second time refresh. A HandlerThread can be started only
     * once, so startRefreshThread must run a single time per activity instance (it is called from
     * initView).
     */
    private HandlerThread refreshThread = new HandlerThread("refreshThread");
    /**
     * Handler on refreshThread's looper; its messages call refreshLabelView, which reposts itself,
     * forming the periodic loop.
     */
    private Handler workHandler;

    private ActivityNewBinding binding;
    private ShowConfirmDialog showConfirmDialog;
    private boolean isShowPrintPage;
    private boolean isDownloadFont;
    private MissingFontDownloadDialog missingFontDownloadDialog;
    private ConsumablesUsrDialog consumablesUsrDialog;
    private List<Font> localFonts;
    private List<Font> missingFontList;
    private List<FolderListResponse> folderList;
    /**
     * 图片识别返回的内容
     */
    private String imageContent;
    /**
     * 是否需要重新检查选下消耗材料模版
     */
    private boolean isCheckConsumableTemplateAgain = true;

    /**
     * Creates the worker handler lazily. It must run after refreshThread.start(): getLooper()
     * returns null for a thread that has not started, and for a started thread it waits until the
     * looper is ready.
     */
    private void initWorkHandler() {
        if (workHandler == null) {
            workHandler = new Handler(refreshThread.getLooper()) {
                @Override
                public void handleMessage(@NonNull Message msg) {
                    // Every tick lands here on the worker thread; refreshLabelView queues the next
                    // tick in its finally block, so one initial message keeps the loop going.
                    refreshLabelView();
                }
            };
        }
    }

    /**
     * Queues the next tick one second ahead; before initWorkHandler has run the handler is null
     * and this does nothing, so no tick is ever lost into a missing handler.
     */
    private void startPostRefreshMessage() {
        if (workHandler != null) {
            workHandler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    /**
     * Order matters: start the thread, then build the handler on its looper, then post the first
     * tick.
     */
    private void startRefreshThread() {
        refreshThread.start();
        initWorkHandler();
        startPostRefreshMessage();
    }

    /**
     * Pending ticks are removed first so refreshLabelView is not called again. quitSafely lets
     * messages already due run before the looper stops, while quit drops everything still queued.
     */
    private void stopRefreshThread(boolean safe) {
        if (workHandler != null) {
            workHandler.removeCallbacksAndMessages(null);
        }
        if (safe) {
            refreshThread.quitSafely();
        } else {
            refreshThread.quit();
        }
    }

    /**
     * Same binding object as getBinding; both stay null until initView has bound the layout.
     */
    public ActivityNewBinding getNewActivityBinding() {
        return binding;
    }

    public ActivityNewBinding getBinding() {
        return binding;
    }

    /**
     * 获取用户选择的打印速度
     */
    private String printSpeed;
    /**
     * 获取用户选择的打印浓度
     */
    private String printDestiny;

    /**
     * Main-thread handler used through post(...) to move bitmap insertion and label-height updates
     * from network or worker callbacks onto the UI thread; handleMessage adds no behaviour of its
     * own.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            super.handleMessage(msg);
        }
    };

    /**
     * Tears down editor state that outlives the activity: DrawArea's static undo/redo lists and
     * labelView, and this class's static hand-off strings, so the next editor opening starts
     * empty.
     */
    @Override
    protected void doRecycle() {
        super.doRecycle();
        // quit rather than quitSafely, so any pending time-refresh tick is dropped as the editor
        // closes.
        stopRefreshThread(false);
        // templateData is the static channel callers fill before opening the editor; resetting to
        // an empty JSON array keeps a later blank editor from loading stale elements.
        templateData = "[]";
        tExcelContent = "";
        if (DrawArea.redoList != null) {
            DrawArea.redoList.clear();
        }
        if (DrawArea.revokeList != null) {
            DrawArea.revokeList.clear();
        }
        // Clearing the static label view lets background callbacks, such as the Glide background
        // loader, see null and skip drawing on a view that is gone.
        if (DrawArea.labelView != null) {
            DrawArea.labelView = null;
        }
        // An empty stored Excel path makes setexcel return early instead of re-uploading the old
        // file.
        SharePreUtil.setExcelpath("");
        System.gc();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_new;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Binds to the layout root with id home_new inside the layout inflated from
        // getLayoutResID.
        binding = ActivityNewBinding.bind(findViewById(R.id.home_new));
        // Intent data must be read before anything else here, because the mirror-button check just
        // below and the later newLabel call both depend on the fields it sets.
        getIntentData(getIntent());
        if (mirrorLabelType != 0) {
            binding.btnMirror.setVisibility(View.GONE);

        }
        // Both attribute containers are looked up by id and handed to their panel objects, which
        // fill them when bound.
        layoutAlignAttribute = (LinearLayout) findViewById(R.id.layoutAlignAttribute);
        layoutMirrorImage = (LinearLayoutCompat) findViewById(R.id.layoutMirrorImageAttribute);
        alignAttribute = new AlignIndustryAttribute(this, layoutAlignAttribute);
        mirrorImageIndustryAttribute = new MirrorImageIndustryAttribute(this, layoutMirrorImage);
        // Starts with the element menu tab selected and the other bottom panels hidden.
        showElementSelect();
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each edit calls addRecord, and newLabel leaves one initial snapshot in
                // revokeList, so more than one entry means the label was changed and leaving
                // should prompt to save.
                if (DrawArea.revokeList != null && DrawArea.revokeList.size() > 1) {
                    // Dialog result type 1 saves the template as an edit and closes the editor
                    // after saving; type 2 leaves without saving; any other result keeps the
                    // editor open.
                    new SaveTemplateDialogUtils(NewActivity.this, getString(R.string.attention), getString(R.string.is_logged_out_after_saving), getString(R.string.tabelTile3), getString(R.string.not_save), getString(R.string.cancel), new SaveTemplateDialogUtils.OnClickListener() {
                        @Override
                        public void onClickListener(int type) {
                            if (type == 1) {
                                //保存
                                saveTemplate(true, true);
                            } else if (type == 2) {
                                FinishActivityManager.getManager().finishActivity(NewActivity.this);
                            }
                        }
                    });
                } else {
                    FinishActivityManager.getManager().finishActivity(NewActivity.this);
                }
            }
        });
        DecimalFormat decimalFormat = new DecimalFormat("0");
        // InitView, DrawArea and ViewAttributes are all built with this activity; DrawArea must
        // exist before any click or the first window-focus callback reaches newLabel.
        this._initView = new InitView(this);
        this._drawArea = new DrawArea(this);
        this._viewAttributes = new ViewAttributes(this);
        // Seeds the temporary font settings from the last used font, so new text elements in this
        // session start with it.
        SharePreUtil.setTemporaryFontName(SharePreUtil.getFontUsedName());
        SharePreUtil.setTemporaryFontPuth(SharePreUtil.getFontUsedPuth());
        RecentUseFontUtils.initialize(this);
        // Starts the one-second time-element refresh loop; it does nothing visible until onResume
        // sets activityIsResumed.
        startRefreshThread();
    }


    // region 检测漏字体
    public interface FontAvailabilityCallback {
        /**
         * Called once the server font lookup finishes: true when the server answered with success,
         * false on an error code or a network failure. In both cases the caller then reads
         * missingFontList, which stays empty after a failure.
         */
        void onAvailableFontsChecked(boolean isQueryFontSucceed);
    }

    /**
     * Decides whether fonts used by the label must be downloaded before printing. A set that is
     * empty or holds only the localized default font goes straight to the print screen; otherwise
     * local fonts are compared, the server is asked about the missing names, and a confirm dialog
     * offers the download.
     */
    private void showMissingFontDialog(Set<String> labelViewTextFontNameSet) {
        // Mutates the caller's set: an empty font name never counts as missing.
        labelViewTextFontNameSet.remove("");
        if (labelViewTextFontNameSet.isEmpty() || (labelViewTextFontNameSet.size() == 1 && labelViewTextFontNameSet.contains(getString(R.string.default_font)))) {
            jumpToPrintActivity();
        } else {
            Log.i(TAG, "showMissingFontDialog: " + labelViewTextFontNameSet);
            // getMissingFonts drops installed fonts and the hard-coded default-font names; if
            // nothing is left, printing proceeds at once.
            ArrayList<String> missingFonts = getMissingFonts(labelViewTextFontNameSet, FontUtil.loadAllFont(getActivity()));
            if (missingFonts.isEmpty()) {
                jumpToPrintActivity();
                return;
            }
            // localFonts and a fresh missingFontList must be ready before the request, because its
            // success callback compares server fonts against localFonts and appends to
            // missingFontList.
            localFonts = FontUtil.loadAllFont(this);
            missingFontList = new ArrayList<>();
            requestMissingFontData(missingFonts, isQueryFontSucceed -> {
                // After a failed lookup or when the server knows none of the names, the list is
                // empty and printing goes ahead without a prompt.
                if (missingFontList.size() == 0) {
                    jumpToPrintActivity();
                    return;
                }
                // While this flag is true, jumpToPrintActivity does nothing and onGetResult tracks
                // download progress; it is cleared on cancel, on decline, or when every font has
                // arrived.
                isDownloadFont = true;
                // The message shows the count first, e.g. with 2 missing fonts the text starts
                // with "2" followed by the localized "font is missing" sentence.
                showConfirmDialog = new ShowConfirmDialog(
                        NewActivity.this,
                        "",
                        getString(R.string.font_download),
                        missingFontList.size() + getString(R.string.font_is_missing_do_i_need_to_download_it),
                        new ShowConfirmDialog.OnClickListener() {
                            @Override
                            public void onClickListener() {
                                missingFontDownloadDialog = new MissingFontDownloadDialog(getActivity(),
                                        getString(R.string.font_downloading),
                                        missingFontList.size());
                                // Cancelling the progress dialog aborts every OkHttp request
                                // tagged with a font name and marks each font as paused before the
                                // label is redrawn.
                                missingFontDownloadDialog.setOnCancelListener(() -> {
                                    for (Font font : missingFontList) {
                                        OkHttpUtils.getInstance().cancelTag(font.getName());
                                        FontUtil.setFontDownloadPauseOnDialog(font);
                                    }
                                    // 字体下载框取消直接把缺失字体设置成默认字体，这样不加载
                                    isDownloadFont = false;
                                    updateFontsAndRefreshLabel();
                                    jumpToPrintActivity();
                                });
                                // Downloads start only after the progress dialog exists, so the
                                // first progress event can update it.
                                downloadMissingFonts();
                            }

                            @Override
                            public void onClickCancelListener() {
                                // Declining the download still allows printing, with the fonts as
                                // they are.
                                isDownloadFont = false;
                                jumpToPrintActivity();
                            }
                        });
            });
        }
    }

    /**
     * Rebuilds every element's typeface from its family name, and for tables every cell's typeface
     * from textFontName, then redraws the label. Table keys are 1-based "row,column" strings: a
     * 2x3 table covers "1,1" through "2,3".
     */
    public void updateFontsAndRefreshLabel() {
        for (Element element : DrawArea.labelView.getLabel().elements) {
            element.typeface = FontUtil.createTypeface(element.familyName);
            if (element instanceof TableIndustryElement) {
                TableIndustryElement tableIndustryElement = (TableIndustryElement) element;
                for (int i = 1; i < tableIndustryElement.rowcount + 1; i++) {
                    for (int j = 1; j < tableIndustryElement.cellcount + 1; j++) {
                        String key = i + "," + j;
                        Typeface typeface = FontUtil.createTypeface(tableIndustryElement.textFontName.get(key));
                        tableIndustryElement.textFont.put(key, typeface);
                    }
                }
            }
        }
        // Redraw after all typefaces are replaced, so newly downloaded fonts appear in one pass.
        _drawArea.refreshLabelView(DrawArea.labelView.getLabel());

    }

    /**
     * Joins the missing names into one comma list, e.g. ["A","B","C"] becomes "A,B,C", and posts
     * it to the language-specific fontface endpoint; each returned font that has no existing local
     * copy is added to missingFontList.
     */
    private void requestMissingFontData(ArrayList<String> missingFonts, FontAvailabilityCallback callback) {
        StringBuilder missingFontsNames = new StringBuilder();
        for (int i = 0; i < missingFonts.size(); i++) {
            missingFontsNames.append(missingFonts.get(i));
            if (i < missingFonts.size() - 1) {
                missingFontsNames.append(",");
            }
        }
        final String fontNames = missingFontsNames.toString();
        HashMap<String, String> params = new HashMap<>();
        params.put("method", "font.name.get");
        params.put("tNames", fontNames);
        // The endpoint name carries the app language as a suffix, so the lookup is made per
        // language.
        String url = "fontface.get_" + SharePreUtil.getLanguage();
        HttpUtil.post(getActivity(), true, false, url, params, "",
                new HttpCallBack<List<FontfaceGet.DataBean>>() {
                    @Override
                    public void callBackWhenSuccess(SimpleResponse<List<FontfaceGet.DataBean>> response) {
                        if (response.isSuccess()) {
                            if (response.getData() != null && !response.getData().isEmpty()) {
                                // Only fonts the server returns can become missing entries; a name
                                // the server does not know is dropped and will not prompt a
                                // download.
                                for (FontfaceGet.DataBean dataBean : response.getData()) {
                                    Font font = new Font(dataBean.getFontface_name(), dataBean.getFontface_url(), dataBean.getAfter_picture_url());
                                    boolean exists = false;
                                    // A local entry with the same name supplies the content length
                                    // used for progress maths and the preview image URLs; the font
                                    // counts as missing unless that local copy exists on disk.
                                    for (Font localFont : localFonts) {
                                        if (localFont.getName().equals(font.getName())) {
                                            font.setContentLength(localFont.getContentLength());
                                            font.setFront_picture_url(dataBean.getFront_picture_url());
                                            font.setAfter_picture_url(dataBean.getAfter_picture_url());
                                            exists = localFont.isExists();
                                            break;
                                        }
                                    }
                                    if (!exists) {
                                        missingFontList.add(font);
                                    }
                                }
                            }
                            // Success is reported even when the data list is empty; the caller
                            // then finds missingFontList empty and prints.
                            callback.onAvailableFontsChecked(true);
                        } else {
                            ReturnCodeUtils.show(getActivity(), response.getCode(), response.getDesc());
                            callback.onAvailableFontsChecked(false);
                        }
                    }

                    @Override
                    public void callBackWhenFail(String msg) {
                        TubeToast.show(msg);
                        callback.onAvailableFontsChecked(false);
                    }
                });
    }

    /**
     * Starts one download per missing font; progress arrives later as EventBus messages with code
     * 7, handled in onGetResult.
     */
    private void downloadMissingFonts() {
        for (Font missingFont : missingFontList) {
            FontUtil.downloadFontSingleFont(missingFont);
        }
    }

    /**
     * Opens the print screen only when the intent asked for it and no font download is pending.
     * Selections are cleared and the view redrawn first, then a clone of the label is handed to
     * PrintActivity through its static field; the result returns with request code 9876.
     */
    private void jumpToPrintActivity() {
        if (isShowPrintPage && !isDownloadFont) {
            DrawArea.labelView.cancelAllElementSelected();
            DrawArea.labelView.invalidate();
            try {
                PrintActivity.printLabelInfo = DrawArea.labelView.getLabel().clone();
            } catch (CloneNotSupportedException e) {
                LogUtils.e(e);
            }
            startActivityForResult(new Intent(getActivity(), PrintActivity.class), 9876);
        }
    }

    /**
     * Returns the names in fonts that are neither installed (a local entry whose file exists) nor
     * one of four hard-coded default-font names, compared after trimming. Example: {"Arial", "
     * 默认字体 "} with Arial not installed yields ["Arial"].
     */
    private ArrayList<String> getMissingFonts(Set<String> fonts, List<Font> localFonts) {
        Set<String> existFonts = new HashSet<>();
        for (Font localFont : localFonts) {
            if (localFont.isExists()) {
                existFonts.add(localFont.getName());
            }
        }
        ArrayList<String> missingFonts = new ArrayList<>();
        for (String font : fonts) {
            if (!existFonts.contains(font) && !font.trim().equals("Default font") && !font.trim().equals("기본 글꼴") && !font.trim().equals("默认字体") && !font.trim().equals("Шрифт по умолчанию")) {
                missingFonts.add(font);
            }
        }
        return missingFonts;
    }

    // endregion 检测漏字体

    @Override
    protected void initListener() {
        // These toolbar and panel buttons go to onClickElementOperationMenu; the second group
        // below carries ids that onClick handles.
        setOnClickListener(new View.OnClickListener() {
                               @Override
                               public void onClick(View v) {
                                   onClickElementOperationMenu(v);
                               }
                           }, binding.titleLayout.topivRevoke,
                binding.titleLayout.topivRedo, binding.titleLayout.tvProportion,
                binding.titleLayout.clearAll, binding.titleLayout.selectAll, binding.imgLayerUp,
                binding.imgLayerDown, binding.btnDelete, binding.btnMirror, binding.tab2, binding.tvRotate,
                binding.tvCopy, binding.tab4, binding.topivLock, binding.topivMultselect);
        setOnClickListener(binding.titleLayout.ivLabelSetting, binding.ceshi, binding.layoutLabelViewContainer,
                binding.hvScrollView, binding.pageFram, binding.pageFramParent, binding.tvSave,
                binding.topivPrint, binding.ivBegin, binding.previous, binding.tvDatapages,
                binding.next, binding.ivShadowe,binding.constructionTemplate);
        // The construction-template button is registered but hidden, so its onClick branch is
        // reached only if it is made visible elsewhere.
        binding.constructionTemplate.setVisibility(View.GONE);
    }

    /**
     * Element-editing toolbar actions. Most delegate to DrawArea; mirror, align and rotate first
     * walk the label's elements to respect each element's lock flag.
     */
    private void onClickElementOperationMenu(View v) {
        switch (v.getId()) {
            case R.id.btnDelete:
                _drawArea.deleteView();
                break;

            case R.id.btnMirror:
                // Binds the mirror panel to the first selected element. A locked element is
                // skipped with a toast when multi-select is off; with multi-select on, a locked
                // element can still be bound.
                if (DrawArea.labelView != null && DrawArea.labelView.getLabel() != null && DrawArea.labelView.getLabel().elements != null) {
                    for (Element el : DrawArea.labelView.getLabel().elements) {
                        if (el.isselected && el.isLock == 1 && DrawArea.labelView.getLabel().isMunSelect == 0) {
                            TubeToast.show(getString(R.string.element_is_locked));
                            continue;
                        }
                        if (el.isselected) {
                            mirrorImageIndustryAttribute.bindElement(_drawArea, el);
                            break;
                        }
                    }
                }
                break;
            case R.id.clear_all://清空
                // Selections are cleared before clearing so no dangling selected element remains,
                // and addRecord afterwards makes the clear undoable.
                DrawArea.labelView.cancelAllElementSelected();
                _drawArea.clearView();
                DrawArea.labelView.addRecord();
                break;
            case R.id.imgLayerDown:
                _drawArea.layerToDown();
                break;
            case R.id.imgLayerUp:
                _drawArea.layerToUp();
                break;
            case R.id.select_all://全选
                _drawArea.SelectAllElement();
                break;
            case R.id.tab_2:
                showElementSelect();
                break;
            case R.id.tab_4:
                // Unlike mirror, this has no break: bindElement runs once for every selected
                // element that passes the lock check.
                if (DrawArea.labelView != null && DrawArea.labelView.getLabel() != null && DrawArea.labelView.getLabel().elements != null) {
                    for (Element el : DrawArea.labelView.getLabel().elements) {
                        if (el.isselected && el.isLock == 1 && DrawArea.labelView.getLabel().isMunSelect == 0) {
                            TubeToast.show(getString(R.string.lock_alignment_context));
                            continue;
                        }
                        if (el.isselected) {
                            alignAttribute.bindElement();
                        }
                    }
                }
                break;
            case R.id.topiv_lock://锁定元素
                _drawArea.lockView();
                break;
            case R.id.topiv_multselect://多选
                _drawArea.munSelectView();
                break;
            // After redo or undo the toolbar icons are re-marked so their selected state shows
            // whether another step is possible.
            case R.id.topiv_redo://恢复
                _drawArea.reDo();
                refreshRedoAndRevokeStatus();
                break;
            case R.id.topiv_revoke://撤销
                _drawArea.reVoke();
                refreshRedoAndRevokeStatus();
                break;
            case R.id.tv_copy:
                try {
                    // copyView clones the selected element and can throw
                    // CloneNotSupportedException, which is only logged.
                    if (_drawArea != null)
                        _drawArea.copyView();
                } catch (CloneNotSupportedException e) {
                    LogUtils.e(e);
                }
                break;
            case R.id.tv_proportion:
                resetScaleStatus();
                break;
            case R.id.tv_rotate://旋转元素
                //查看是否是旋转选中的元素
                if (DrawArea.labelView != null && DrawArea.labelView.getLabel() != null && DrawArea.labelView.getLabel().elements != null) {
                    // Every selected, unlocked element turns another 90 degrees, wrapping at 360:
                    // 270 becomes 0. Selected locked elements only show a toast. A record is added
                    // after the loop even when nothing turned.
                    for (Element el : DrawArea.labelView.getLabel().elements) {
                        if (el.isselected && el.isLock == 0) {
                            el.rate((el.rate + 90) % 360);
                            el.init();
                            LogUtils.e(" 多少度 " + el.rate % 360);
                        } else if (el.isselected) {
                            TubeToast.show(getString(R.string.lock_rotation_context));
                        }
                    }
                    DrawArea.labelView.addRecord();
                    DrawArea.labelView.invalidate();
                    DrawArea.labelView.refreshImage();
                }
                break;
        }
    }

    /**
     * Selected state of the redo and undo icons mirrors DrawArea.canRedo and canRevoke.
     */
    public void refreshRedoAndRevokeStatus() {
        binding.titleLayout.topivRedo.setSelected(_drawArea.canRedo());
        binding.titleLayout.topivRevoke.setSelected(_drawArea.canRevoke());
    }

    /**
     * Back key: with unsaved edits the save prompt opens and true is returned so the system does
     * not also close the screen. With no edits the editor is finished through
     * FinishActivityManager and the event still goes on to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            //在编辑器的返回键事件
            if (DrawArea.revokeList != null && DrawArea.revokeList.size() > 1) {
                new SaveTemplateDialogUtils(NewActivity.this, getString(R.string.attention), getString(R.string.is_logged_out_after_saving), getString(R.string.tabelTile3), getString(R.string.not_save), getString(R.string.cancel), new SaveTemplateDialogUtils.OnClickListener() {
                    @Override
                    public void onClickListener(int type) {
                        if (type == 1) {
                            //保存
                            saveTemplate(true, true);
                        } else if (type == 2) {
                            FinishActivityManager.getManager().finishActivity(NewActivity.this);
                        }
                    }
                });
                return true;
            } else {
                FinishActivityManager.getManager().finishActivity(NewActivity.this);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 保存模板
     *
     * @param isEdit  判断是否是编辑模板
     * @param isFinsh 判断是否直接退出编辑布局
     */
    void saveTemplate(boolean isEdit, final boolean isFinsh) {
        // Saves under the label's current name.
        saveTemplate(isEdit, isFinsh, DrawArea.labelView.getLabel().LabelName);
    }

    /**
     * Saves the current label. It clears selections and resets table call data, renders a scaled
     * preview (mirrored or merged with the background image), clears undo history, and then either
     * uploads through uploadPreview when a session id exists and the device is online, or writes
     * the label locally through Util.saveLabel.
     */
    private void saveTemplate(boolean isEdit, final boolean isFinsh, String templateName) {
        String sessionId = SharePreUtil.getSessionId();
        // Despite its name this flag only reports network connectivity; together with a non-empty
        // session id it selects the server upload path.
        boolean isJwtServer = HttpUtil.isNetworkConnected(this);
        DrawArea.labelView.cancelAllElementSelected();
        // Tables (element type 5) get callarray reset and are re-initialized so the preview shows
        // them without stale call state.
        for (Element el : DrawArea.labelView.getLabel().elements) {
            if (el.type == 5) {
                TableIndustryElement tb = (TableIndustryElement) el;
                tb.callarray = "";
                el.init();
            }
        }
        // 把选中的视图全部反选，再重新绘制
        DrawArea.labelView.invalidate();
        DrawArea.labelView.refreshImage();
        //在将Bitmp上传
        float maxHeight = getResources().getDimension(R.dimen._188dp);
        float maxWidth = getResources().getDimension(R.dimen._346dp);
        float scale = maxWidth / DrawArea.labelView.getLabel().Width;
        float height = maxHeight / DrawArea.labelView.getLabel().Height;
        scale = Math.min(scale, height);
        // Saving ends the undo history, so after a save the back key finishes without a prompt
        // until a new edit is recorded.
        DrawArea.redoList.clear();
        DrawArea.revokeList.clear();
        for (Element element : DrawArea.labelView.getLabel().elements) {
            LogUtils.e(" 字间距 " + element.textCellSpace);
        }
        // The current printer is cast to BaseIndustryPrinter to render the label into a bitmap at
        // the computed scale.
        Bitmap bitmap = ((BaseIndustryPrinter) BasePrinter.getCurrentPrinter()).createBitmap(DrawArea.labelView.getLabel(), scale, false);
        Bitmap preBitmap;
        // Mirror types 1 and 2 append a copy turned 180 degrees: type 1 stacks the two vertically,
        // type 2 places them side by side, each with the label background, and the result gets a
        // white background.
        if (DrawArea.labelView.getLabel().mirrorLabelType != 0
                && DrawArea.labelView.getLabel().mirrorLabelType != 3) {
            Bitmap rBitmap = BitmapUtils.rotatingPicture(bitmap, 180);
            if (DrawArea.labelView.getLabel().mirrorLabelType == 1) {
                bitmap = BitmapUtils.verticalMosaicPictures(bitmap, rBitmap, DrawArea.labelView.currentLabelImage);
            } else if (DrawArea.labelView.getLabel().mirrorLabelType == 2) {
                bitmap = BitmapUtils.levelMosaicPictures(bitmap, rBitmap, DrawArea.labelView.currentLabelImage);
            }
            preBitmap = BitmapUtils.setWhiteBackground(bitmap);
        } else {
            // Without mirroring, a background image is resized to the element bitmap's size and
            // drawn first, so the elements stay on top; without a background the preview just gets
            // a white background.
            if (DrawArea.labelView.currentLabelImage != null) {
                //将背景Bitmp 和 元素Bitmp 合并为一个预览图
                preBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(preBitmap);
                canvas.drawBitmap(BitmapUtils.resizeBitmap(DrawArea.labelView.currentLabelImage, bitmap.getWidth(), bitmap.getHeight()), 0, 0, null);
                canvas.drawBitmap(bitmap, 0, 0, null);
            } else {
                preBitmap = BitmapUtils.setWhiteBackground(bitmap);
            }
        }
        String rfidColData = "";
        NewProgressDialog newProgressDialog = new NewProgressDialog(this, getString(R.string.saving));
        newProgressDialog.show();
        // Server path: uploadPreview uploads the preview, uploads a base64 background if needed,
        // then calls addTemplate with the resulting URLs.
        if (!TextUtils.isEmpty(sessionId) && isJwtServer) {
            //uploadPreview里包含了上传背景图和参数列表
            uploadPreview(templateName, preBitmap, DrawArea.labelView.getLabel().LabelId + ".jpg", newProgressDialog, isEdit, isFinsh);
        } else {
            //为了保存成新的标签
            if (!isEdit) {
                // Saving as a new local label gets an id of "new_puty" plus the current time in
                // milliseconds; addTemplate never sends such an id as template_id, so a later
                // upload creates a new server template.
                DrawArea.labelView.getLabel().LabelId = "new_puty" + System.currentTimeMillis();
            }
            // With an Excel source, the RFID column's value from the first row (row 0, the header
            // row) is passed along; an index of -1 means no column was chosen and leaves it empty.
            if (DrawArea.labelView.getLabel().excelDataSource.size() > 0 && DrawArea.labelView.getLabel().excelDataSource.get(0).size() > rfidDataSourceColIndex && rfidDataSourceColIndex >= 0) {
                rfidColData = DrawArea.labelView.getLabel().excelDataSource.get(0).get(rfidDataSourceColIndex);
            }
            // Activity-side settings are copied into the label before saving so the stored label
            // matches the latest attribute choices.
            DrawArea.labelView.getLabel().LabelName = templateName;
            DrawArea.labelView.getLabel().printInfo.arrayModel = arrayModel;
            DrawArea.labelView.getLabel().printInfo.series = SharePreUtil.getSeriesId() + "";
            DrawArea.labelView.getLabel().isCableLabelInt = isCableLabelInt;
            DrawArea.labelView.getLabel().tailDirectionInt = tailDirectionInt;
            DrawArea.labelView.getLabel().tailLengthDouble = tailLengthDouble;
            DrawArea.labelView.getLabel().mirrorLabelType = mirrorLabelType;
            // Util.saveLabel answers through this handler; success means what equals 1 and arg1 is
            // positive.
            Util.saveLabel(BitmapUtils.bitmapToBase64(preBitmap), DrawArea.labelView.getLabel(), rfidColData, 0, new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    newProgressDialog.dismiss();
                    if (msg.what == 1 && msg.arg1 > 0) {
                        TubeToast.show(R.string.save_succ);
                        //发送通知更新个人模板列表
                        EventBus.getDefault().post(new EventMessage(1, "REFRESH_PERSONAL_TEMPLATE_LIST", "", ""));
                        FinishActivityManager.getManager().finishActivity(TemplateAttributeActivity.class);
                        FinishActivityManager.getManager().finishActivity(TemplateDetailsActivity.class);
                        if (isFinsh) {
                            FinishActivityManager.getManager().finishActivity(NewActivity.this);
                        }
                    } else {
                        TubeToast.show(R.string.save_failed);
                    }
                }
            });
        }
    }


    /**
     * 上传预览图片
     */
    void uploadPreview(final String templateName, final Bitmap preBitmap, final String imgname, final NewProgressDialog dialog, final boolean isEdit, final boolean isFinsh) {
        // The preview is written to a temporary file named after the label id with a .jpg suffix
        // and posted to /fileuploadnochange; the returned file URL becomes the template's
        // preview_image.
        final File file = BitmapUtils.saveBitmapFile(preBitmap, imgname);
        HashMap<String, String> params = new HashMap<>();
        HttpUtil.postFile(getActivity(), params, "/fileuploadnochange", imgname, file, new HttpCallBack<FileUpload.DataBean>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<FileUpload.DataBean> response) {
                if (response == null) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    ReturnCodeUtils.show(getActivity());
                    return;
                }
                if (response.isSuccess()) {
                    //再将Bitmp上传
                    if (response.getData() != null) {
                        // A non-empty background that is not a .png or .jpg path holds base64
                        // image data, which must be uploaded first to obtain a URL; path
                        // backgrounds are already on the server and go straight to addTemplate.
                        if (!TextUtils.isEmpty(background_image) && (!background_image.toLowerCase().endsWith(".png") && !background_image.toLowerCase().endsWith(".jpg"))) {
                            uploadBackground(templateName, response.getData().getFile_url(), dialog, isEdit, isFinsh);
                        } else {
                            // addTemplate is started on a new thread here rather than on the
                            // upload callback's thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    addTemplate(templateName, response.getData().getFile_url(), dialog, isEdit, isFinsh);
                                }
                            }).start();
                        }
                        // The temporary preview file is deleted once its URL is obtained.
                        if (file.exists()) {
                            file.delete();
                        }
                    } else {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        TubeToast.show(R.string.image_upload_failed);
                    }
                } else {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    ReturnCodeUtils.show(getActivity(), response.getCode(), response.getDesc());
                }
            }

            @Override
            public void callBackWhenFail(String msg) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                TubeToast.show(msg);
            }
        });
    }

    /**
     * 上传背景图
     *
     * @param templateName
     * @param previewUrl   预览图的url
     * @param isEdit       表示是否是编辑标签
     */
    void uploadBackground(final String templateName, final String previewUrl, final NewProgressDialog dialog, final boolean isEdit, final boolean isFinsh) {
        // Decodes the base64 background and saves it as the label id plus "bg.jpg", so the upload
        // gets a file name tied to this label.
        final File file = BitmapUtils.saveBitmapFile(BitmapUtils.base64ToBitmap(background_image), DrawArea.labelView.getLabel().LabelId + "bg.jpg");

        HashMap<String, String> params = new HashMap<String, String>();
        HttpUtil.postFile(getActivity(), params, "/fileuploadnochange", DrawArea.labelView.getLabel().LabelId + "bg.jpg", file, new HttpCallBack<FileUpload.DataBean>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<FileUpload.DataBean> response) {
                // Upload success is recognised only by response code "0".
                if (response != null && "0".equals(response.getCode())) {
                    if (response != null && response.getData() != null) {
                        // Storing the returned URL on the label makes addTemplate send it as
                        // background_image instead of base64 data.
                        DrawArea.labelView.getLabel().backGroundImageUrl = response.getData().getFile_url();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                addTemplate(templateName, previewUrl, dialog, isEdit, isFinsh);
                            }
                        }).start();
                        if (file.exists()) {
                            file.delete();
                        }
                    } else {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        TubeToast.show(R.string.image_upload_failed);
                    }
                } else {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    if (response != null) {
                        ReturnCodeUtils.show(getActivity(), response.getCode(), response.getDesc());
                    } else {
                        ReturnCodeUtils.show(getActivity());
                    }
                }
            }

            @Override
            public void callBackWhenFail(String msg) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                TubeToast.show(msg);
            }
        });
    }


    /**
     * 创建模板
     */
    void addTemplate(final String templateName, final String imgUrl, final NewProgressDialog dialog, final boolean isEdit, final boolean isFinsh) {

        // Builds the full template form, covering size, offsets, print settings, cable and tail
        // values, mirror type, RFID, Excel rows and folder, and posts it as templateTube.upload.
        // Code "-6" starts a second save as an edit that keeps the editor open.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("method", "templateTube.upload");
        params.put("series", String.valueOf(SharePreUtil.getSeriesId()));
        //如果编辑了就重新上传
        if (!TextUtils.isEmpty(DrawArea.labelView.getLabel().LabelId) && (!DrawArea.labelView.getLabel().LabelId.startsWith("new_puty")) && isEdit) {
            params.put("template_id", DrawArea.labelView.getLabel().LabelId);
        }
        String arrayModel = gson.toJson(this.arrayModel);
        // Only the first value of arrayModel is sent.
        params.put("arrayModel", String.valueOf(this.arrayModel[0]));
        // Elements are serialized to JSON through Util.convertElements2Json; the server keeps them
        // as the template content.
        params.put("content", Util.convertElements2Json(DrawArea.labelView.getLabel().elements));
        params.put("template_name", templateName == null ? "" : templateName);
        params.put("background_image", DrawArea.labelView.getLabel().backGroundImageUrl != null ? DrawArea.labelView.getLabel().backGroundImageUrl : "");
        params.put("width", String.valueOf(DrawArea.labelView.getLabel().Width));
        params.put("height", String.valueOf(DrawArea.labelView.getLabel().Height));
        params.put("offset_x", String.valueOf(DrawArea.labelView.getLabel().offsetX));
        params.put("offset_y", String.valueOf(DrawArea.labelView.getLabel().offsetY));
        params.put("preview_image", imgUrl == null ? "" : imgUrl);
        params.put("print_direction", String.valueOf(DrawArea.labelView.getLabel().printInfo.PrintDirect));
        params.put("paper_type", String.valueOf(DrawArea.labelView.getLabel().printInfo.PageType));
        params.put("cableLabel", String.valueOf(isCableLabelInt));
        params.put("tailDirection", String.valueOf(tailDirectionInt));
        params.put("tailLength", String.valueOf(tailLengthDouble));
        //表示  浓度
        params.put("print_concentration", String.valueOf(DrawArea.labelView.getLabel().printInfo.PrintDestiny));
        //是否是镜像标签
        params.put("mirrorLabelType", String.valueOf(mirrorLabelType));
        //打印速度
        params.put("print_speed", String.valueOf(DrawArea.labelView.getLabel().printInfo.PrintSpeed));

        //版本号和消耗标识
        params.put("templateVersion", AppUtil.TEMPLATE_VERSION);
        params.put("consumableIdentification", DrawArea.labelView.getLabel().consumableIdentification == null ? "" : DrawArea.labelView.getLabel().consumableIdentification);
        params.put("rfidMode", DrawArea.labelView.getLabel().rfidMode + "");
        params.put("rfidDataMode", DrawArea.labelView.getLabel().rfidDataMode + "");
        params.put("rfidDataStep", DrawArea.labelView.getLabel().rfidDataStep + "");
        params.put("rfidContent", DrawArea.labelView.getLabel().rfidContent != null ? DrawArea.labelView.getLabel().rfidContent : "");
        params.put("rfidDataSourceColIndex", DrawArea.labelView.getLabel().rfidDataSourceColIndex + "");
        // The RFID source column's header name comes from row 0 of the Excel data; any index
        // outside that row (including -1) sends an empty name.
        if (DrawArea.labelView.getLabel().excelDataSource.size() > 0 && DrawArea.labelView.getLabel().excelDataSource.get(0).size() > rfidDataSourceColIndex && rfidDataSourceColIndex >= 0) {
            String rfidDataSourceColName = DrawArea.labelView.getLabel().excelDataSource.get(0).get(rfidDataSourceColIndex);
            params.put("rfidDataSourceColName", rfidDataSourceColName == null ? "" : rfidDataSourceColName);
        } else {
            params.put("rfidDataSourceColName", "");
        }

        // A non-empty Excel source is uploaded in full as a JSON array of rows, with state 1 and
        // its file name; without one the state is 0 and both fields are blank.
        if (DrawArea.labelView.getLabel().excelDataSource != null && DrawArea.labelView.getLabel().excelDataSource.size() > 0) {
            params.put("tExcelState", String.valueOf(1));
            String job = new Gson().toJson(DrawArea.labelView.getLabel().excelDataSource);
            params.put("tExcelContent", job == null ? "" : job);
            String excelFileName = "";
            params.put("tExcelName", DrawArea.labelView.excelFileName != null ? DrawArea.labelView.excelFileName : excelFileName);
        } else {
            params.put("tExcelState", String.valueOf(0));
            params.put("tExcelContent", "");
            params.put("tExcelName", "");
        }
        params.put("client_type", "1");

        // folderId comes from the intent and defaults to "0" in getIntentData.
        params.put("folderId", folderId);
        HttpUtil.post(getActivity(), params, new HttpCallBack<Object>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse response) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (response.isSuccess()) {
                    TubeToast.show(R.string.save_succ);
                    //发送通知更新个人模板列表
                    EventBus.getDefault().post(new EventMessage(1, "REFRESH_PERSONAL_TEMPLATE_LIST", "", ""));
                    FinishActivityManager.getManager().finishActivity(TemplateAttributeActivity.class);
                    FinishActivityManager.getManager().finishActivity(TemplateDetailsActivity.class);
                    if (isFinsh) {
                        FinishActivityManager.getManager().finishActivity(NewActivity.this);
                    }
                } else {
                    ReturnCodeUtils.show(getActivity(), response.getCode(), response.getDesc());
                    // Besides showing the error, code "-6" saves again with isEdit true and
                    // isFinsh false.
                    if ("-6".equals(response.getCode())) {
                        saveTemplate(true, false);
                    }
                }
            }

            @Override
            public void callBackWhenFail(String msg) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                TubeToast.show(msg);
            }
        });
    }

    /**
     * Opens the template attribute screen with every current setting as extras and the Excel rows
     * through its static list; the result comes back as request 2323, where getIntentData reads
     * the returned intent.
     */
    void setTagAttribute() {
        Intent intent = new Intent(this, TemplateAttributeActivity.class);
        intent.putExtra("typeName", typeName);
        intent.putExtra("arrayModel", arrayModel);
        intent.putExtra("seriee", series);
        intent.putExtra("type", 1);
        intent.putExtra("templateNameString", templateNameString);
        intent.putExtra("templateWidthInt", templateWidthInt);
        intent.putExtra("templateHeightInt", templateHeightInt);
        intent.putExtra("consumableIdentification", DrawArea.labelView.getLabel().consumableIdentification);

        intent.putExtra("printDirectInt", DrawArea.labelView.getLabel().printInfo.PrintDirect);
        intent.putExtra("pageTypeInt", pageTypeInt);
        intent.putExtra("isCableLabelInt", isCableLabelInt);
        intent.putExtra("tailDirectionInt", tailDirectionInt);
        intent.putExtra("tailLengthDouble", tailLengthDouble);
        intent.putExtra("mirrorLabelType", mirrorLabelType);
        intent.putExtra("isSeries", isSeries);

        intent.putExtra("isRFID", DrawArea.labelView.getLabel().rfidMode);
        intent.putExtra("dataSource", DrawArea.labelView.getLabel().rfidDataMode);
        intent.putExtra("rfidContent", DrawArea.labelView.getLabel().rfidContent);
        intent.putExtra("diBian", DrawArea.labelView.getLabel().rfidDataStep);

        intent.putExtra("tExcelName", DrawArea.labelView.excelFileName);

        // Clearing first keeps rows from a previous visit out of the attribute screen's static
        // list.
        TemplateAttributeActivity.excelDataSource.clear();
        TemplateAttributeActivity.excelDataSource.addAll(DrawArea.labelView.getLabel().excelDataSource);

        // -1 in either index means no Excel column or row has been chosen.
        intent.putExtra("excelSourceColIndex", DrawArea.labelView.getLabel().rfidDataSourceColIndex);//excel的数据源的列索引位数
        intent.putExtra("excelSourceRowIndex", excelSourceRowIndex);//excel的数据源的行索引位数

        intent.putExtra("offsetX", offsetX);
        intent.putExtra("offsetY", offsetY);
        intent.putExtra("action", 1);
        startActivityForResult(intent, 2323);
    }

    /**
     * Loads editor settings from an intent, both the launching one and the 2323 result. When the
     * extra "type" is not 1, the template id, content, density and speed are also taken; otherwise
     * those keep their current values.
     */
    private void getIntentData(Intent intent) {
        if (intent.getIntExtra("type", 0) != 1) {
            lid = intent.getStringExtra("lid");
            // The static templateData is consumed once: its JSON is moved into content and the
            // static reset, so reopening does not reuse it.
            content = templateData;
            templateData = "[]";
            printDestiny = intent.getStringExtra("printDestiny");
            printSpeed = intent.getStringExtra("printSpeed");
        }
        // A missing or empty folder id becomes "0".
        folderId = intent.getStringExtra("folderId");
        if (TextUtils.isEmpty(folderId)) {
            folderId = "0";
        }
        typeName = intent.getStringExtra("typeName");
        templateNameString = intent.getStringExtra("templateNameString");
        // Defaults are a 70 by 50 label when no size is passed.
        templateWidthInt = intent.getFloatExtra("templateWidthInt", 70f);
        templateHeightInt = intent.getFloatExtra("templateHeightInt", 50f);
        // arrayModel must be present with at least one value, because its first value is read
        // right away as isSeries.
        arrayModel = intent.getIntArrayExtra("arrayModel");
        isSeries = arrayModel[0] + "";
        series = intent.getStringExtra("series");
        printDirectInt = intent.getIntExtra("printDirectInt", 0);
        // Defaults when an extra is missing: paper type 2, tail direction 1, cable flag 0, mirror
        // type 0.
        pageTypeInt = intent.getIntExtra("pageTypeInt", 2);
        isCableLabelInt = intent.getIntExtra("isCableLabelInt", 0);
        tailDirectionInt = intent.getIntExtra("tailDirectionInt", 1);
        tailLengthDouble = intent.getDoubleExtra("tailLengthDouble", 0);
        mirrorLabelType = intent.getIntExtra("mirrorLabelType", 0);
        // The static backgroundImage is consumed the same way: copied into background_image, then
        // cleared.
        background_image = TextUtils.isEmpty(backgroundImage) ? "" : backgroundImage;
        backgroundImage = "";

        //RFID
        consumableIdentification = intent.getStringExtra("consumableIdentification");
        rfidMode = intent.getIntExtra("isRFID", 0);
        rfidDataMode = intent.getIntExtra("dataSource", 0);
        rfidContent = intent.getStringExtra("rfidContent");
        rfidDataStep = intent.getLongExtra("diBian", 0);

        tExcelName = intent.getStringExtra("tExcelName");
        // -1 marks "no Excel column or row selected" for the RFID data source.
        rfidDataSourceColIndex = intent.getIntExtra("excelSourceColIndex", -1);
        excelSourceRowIndex = intent.getIntExtra("excelSourceRowIndex", -1);
        try {
            offsetX = intent.getFloatExtra("offsetX", 0f);
            offsetY = intent.getFloatExtra("offsetY", 0f);
        } catch (ClassCastException e) {
            offsetX = intent.getDoubleExtra("offsetX", 0);
            offsetY = intent.getDoubleExtra("offsetY", 0);
        }

        // isShowPrintPage makes font checking continue straight into the print screen; actionType
        // 0 turns the save dialog's second button into "save as".
        isShowPrintPage = intent.getBooleanExtra("isShowPrintPage", false);
        actionType = intent.getIntExtra("actionType", -1);
    }

    /**
     * 检测并使用消耗材料模版（匹配消耗材料模版）
     */
    private void checkAndUseConsumableTemplate() {
        // ConsumablesTemplate decides whether a consumable template matches the label and may show
        // a dialog; the returned dialog is kept so disconnect callbacks can dismiss it. Accepting
        // applies the template and keeps re-checks enabled; declining turns off the re-check after
        // attribute changes.
        consumablesUsrDialog = ConsumablesTemplate.checkAndUseConsumableTemplate(this, consumablesUsrDialog, DrawArea.labelView.getLabel(), new ConsumablesTemplate.UseConsumableTemplateCallback() {
            @Override
            public void onUseConsumableTemplate(TemplateGet.DataBean consumableTemplateBean) {
                useConsumableTemplate(consumableTemplateBean);
                isCheckConsumableTemplateAgain = true;
            }

            @Override
            public void onNoUseConsumableTemplate() {
                isCheckConsumableTemplateAgain = false;
            }
        });
    }

    /**
     * If the consumable template is smaller than the label in either dimension, existing elements
     * are removed before applying it. Example: label 70x50 with template 60x50 clears (width),
     * 80x40 clears (height), 80x60 keeps the elements.
     */
    private void useConsumableTemplate(TemplateGet.DataBean consumableTemplateBean) {
        Label label = DrawArea.labelView.getLabel();
        float templateWidth = NumberUtil.convertFloat(consumableTemplateBean.getWidth());
        float templateHeight = NumberUtil.convertFloat(consumableTemplateBean.getHeight());
        if ((templateWidth < label.Width) || (templateHeight < label.Height)) {
            label.elements.clear();
        }
        refreshLabelViewByConsumableTemplate(consumableTemplateBean);
    }

    /**
     * 标签元素列表
     */
    public void showElementSelect() {
        // Selects the element menu tab and shows only its panel.
        setAttributeLayoutVisibility(R.id.layoutElementMenu);
    }

    /**
     * 根据消耗材料模版刷新标签视图
     */
    private void refreshLabelViewByConsumableTemplate(TemplateGet.DataBean consumableTemplateBean) {
        // Copies every field of the consumable template into the label and into the matching
        // activity fields, since update, resetScaleStatus and setTagAttribute later rewrite the
        // label from those fields. It then redraws, loads the background, takes Excel rows from
        // the static tExcelContent and restarts undo history.
        Label label = DrawArea.labelView.getLabel();
        label.LabelName = consumableTemplateBean.getTemplate_name();
        label.Width = NumberUtil.convertFloat(consumableTemplateBean.getWidth());
        label.Height = NumberUtil.convertFloat(consumableTemplateBean.getHeight());
        label.consumableIdentification = consumableTemplateBean.getConsumableIdentification();
        consumableIdentification = label.consumableIdentification;
        templateWidthInt = NumberUtil.convertFloat(consumableTemplateBean.getWidth());
        templateHeightInt = NumberUtil.convertFloat(consumableTemplateBean.getHeight());
        templateNameString = consumableTemplateBean.getTemplate_name();
        label.offsetX = consumableTemplateBean.getOffset_x();
        offsetX = consumableTemplateBean.getOffset_x();
        label.offsetY = consumableTemplateBean.getOffset_y();
        offsetY = consumableTemplateBean.getOffset_y();
        label.printInfo.PrintDirect = NumberUtil.convertInt(consumableTemplateBean.getPrint_direction());
        label.printInfo.PageType = NumberUtil.convertInt(consumableTemplateBean.getPaper_type());
        // The paper type string is parsed with Integer.parseInt.
        pageTypeInt = Integer.parseInt(consumableTemplateBean.getPaper_type());
        //是否为镜像标签
        label.mirrorLabelType = consumableTemplateBean.getMirrorLabelType();
        mirrorLabelType = consumableTemplateBean.getMirrorLabelType();
        // A density or speed that is not a plain integer falls back to 6 or 3: "7" gives 7, while
        // "7.5" or an empty value give 6.
        label.printInfo.PrintDestiny = !isInteger(consumableTemplateBean.getPrint_concentration()) ? 6 : Integer.valueOf(consumableTemplateBean.getPrint_concentration());
        label.printInfo.PrintSpeed = !isInteger(consumableTemplateBean.getPrint_speed()) ? 3 : Integer.valueOf(consumableTemplateBean.getPrint_speed());
        label.printInfo.arrayModel = consumableTemplateBean.getArrayModel();
        label.printInfo.series = consumableTemplateBean.getSeries();
        label.isCableLabelInt = consumableTemplateBean.getCableLabel();
        isCableLabelInt = consumableTemplateBean.getCableLabel();
        label.tailDirectionInt = NumberUtil.convertInt(consumableTemplateBean.getTailDirection());
        tailDirectionInt = NumberUtil.convertInt(consumableTemplateBean.getTailDirection());
        // An empty tail length becomes 0; otherwise the string is parsed as a double.
        double tailLength = TextUtils.isEmpty(consumableTemplateBean.getTailLength()) ? 0 : Double.valueOf(consumableTemplateBean.getTailLength());
        label.tailLengthDouble = tailLength;
        tailLengthDouble = tailLength;
        label.rfidMode = consumableTemplateBean.rfidMode;
        label.rfidDataMode = consumableTemplateBean.rfidDataMode;
        label.rfidContent = consumableTemplateBean.rfidContent;
        label.rfidDataStep = consumableTemplateBean.rfidDataStep;
        label.rfidDataSourceColIndex = consumableTemplateBean.rfidDataSourceColIndex;
        // Applying a consumable template stamps the label with the app's current template version.
        label.templateVersion = AppUtil.TEMPLATE_VERSION;
        LogUtils.i("templateVersion:" + label.templateVersion);
        updateShowTemplateInfo(label);
        _drawArea.refreshLabelView(label);
        // A background ending in .png or .jpg is a server path and is fetched asynchronously; any
        // other non-empty value is decoded directly as base64 into the label image.
        background_image = consumableTemplateBean.getBackground_image();

        DrawArea.labelView.getLabel().backGroundImageUrl = background_image;
        if (TextUtils.isEmpty(background_image)) {

        } else {
            if (background_image.toLowerCase().endsWith(".png") || background_image.toLowerCase().endsWith(".jpg")) {
                downloadBackground();
            } else {
                DrawArea.labelView.currentLabelImage = BitmapUtils.base64ToBitmap(background_image);
                DrawArea.labelView.getLabel().backGroundImageUrl = background_image;
            }
        }

        // Rows from the static tExcelContent (a JSON array of string arrays) replace the label's
        // Excel source when present.
        if (!TextUtils.isEmpty(tExcelContent)) {
            List<List<String>> dataSource = gson.fromJson(tExcelContent, new TypeToken<List<List<String>>>() {
            }.getType());

            DrawArea.labelView.getLabel().excelDataSource.clear();
            DrawArea.labelView.getLabel().excelDataSource.addAll(dataSource);
        }
        DrawArea.labelView.excelFileName = tExcelName;
        // Undo and redo history starts over with the applied template as the single initial
        // snapshot.
        if (DrawArea.redoList != null) {
            DrawArea.redoList.clear();
        }
        if (DrawArea.revokeList != null) {
            DrawArea.revokeList.clear();
        }
        DrawArea.labelView.addRecord();
    }

    /**
     * Shows the size with the decimals cut off, e.g. 70.6 by 50 displays "70*50"; the consumable
     * id row and its divider are shown only when the label carries an id.
     */
    private void updateShowTemplateInfo(Label label) {
        binding.tvConsumableInfo.setText((int) label.Width + "*" + (int) label.Height);
        if (TextUtils.isEmpty(label.consumableIdentification)) {
            binding.llConsumableInfo.setVisibility(View.GONE);
            binding.llLine.setVisibility(View.GONE);
        } else {
            binding.llConsumableInfo.setVisibility(View.VISIBLE);
            binding.llLine.setVisibility(View.VISIBLE);
            binding.tvConsumableId.setText("ID:" + label.consumableIdentification);
        }
    }

    /**
     * Marks the tab button matching the given panel id as selected and shows only the faTab child
     * with that id. An id with no matching child hides every panel and deselects all three tabs.
     */
    public void setAttributeLayoutVisibility(int layoutMenuIdTable) {
        switch (layoutMenuIdTable) {
            case R.id.layoutElementMenu:
                binding.tab2.setSelected(true);
                binding.tab4.setSelected(false);
                binding.btnMirror.setSelected(false);
                break;
            case R.id.layoutAlignAttribute:
                binding.tab4.setSelected(true);
                binding.tab2.setSelected(false);
                binding.btnMirror.setSelected(false);
                break;
            case R.id.layoutMirrorImageAttribute:
                binding.btnMirror.setSelected(true);
                binding.tab2.setSelected(false);
                binding.tab4.setSelected(false);
                break;
            default:
                binding.tab2.setSelected(false);
                binding.tab4.setSelected(false);
                binding.btnMirror.setSelected(false);
                break;
        }
        FrameLayout faTab = binding.faTab;
        View tmpView;
        for (int i = 0; i < faTab.getChildCount(); i++) {
            tmpView = faTab.getChildAt(i);
            if (tmpView.getId() == layoutMenuIdTable) {
                tmpView.setVisibility(View.VISIBLE);
            } else {
                tmpView.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Builds the Label from the fields getIntentData filled, creates its view through DrawArea
     * (which sets DrawArea.labelView) and applies background and Excel data. For an existing
     * template (non-empty lid) it parses the element JSON and runs the missing-font check, which
     * may continue into printing.
     */
    private void newLabel(boolean isIntent) {
        Label label = new Label(templateNameString, templateWidthInt, templateHeightInt);
        label.consumableIdentification = consumableIdentification;
        label.offsetX = offsetX;
        label.offsetY = offsetY;
        label.printInfo.PrintDirect = printDirectInt;
        label.printInfo.PageType = pageTypeInt;
        label.mirrorLabelType = mirrorLabelType;
        // Same fallbacks as for consumable templates: non-integer density 6, speed 3.
        label.printInfo.PrintDestiny = !isInteger(printDestiny) ? 6 : Integer.valueOf(printDestiny);
        label.printInfo.PrintSpeed = !isInteger(printSpeed) ? 3 : Integer.valueOf(printSpeed);
        label.printInfo.arrayModel = arrayModel;
        label.printInfo.series = series;
        label.isCableLabelInt = isCableLabelInt;
        label.tailDirectionInt = tailDirectionInt;
        label.tailLengthDouble = tailLengthDouble;
        label.rfidMode = rfidMode;
        label.rfidDataMode = rfidDataMode;
        label.rfidContent = rfidContent;
        label.rfidDataStep = rfidDataStep;
        label.rfidDataSourceColIndex = rfidDataSourceColIndex;
        // The version comes from the launching intent here, unlike the consumable path, which uses
        // the app's version.
        label.templateVersion = getIntent().getStringExtra("templateVersion");
        LogUtils.i("templateVersion:" + label.templateVersion);
        updateShowTemplateInfo(label);
        // createLabelView must run before the following DrawArea.labelView accesses, which use the
        // view it creates.
        _drawArea.createLabelView(label);
        DrawArea.labelView.getLabel().backGroundImageUrl = background_image;
        // The same three-way background handling as the consumable path: nothing for empty,
        // download for a .png or .jpg path, base64 decode otherwise.
        if (TextUtils.isEmpty(background_image)) {

        } else {
            if (background_image.toLowerCase().endsWith(".png") || background_image.toLowerCase().endsWith(".jpg")) {
                downloadBackground();
            } else {
                DrawArea.labelView.currentLabelImage = BitmapUtils.base64ToBitmap(background_image);
                DrawArea.labelView.getLabel().backGroundImageUrl = background_image;
            }
        }
        if (!TextUtils.isEmpty(tExcelContent)) {
            List<List<String>> dataSource = gson.fromJson(tExcelContent, new TypeToken<List<List<String>>>() {
            }.getType());

            DrawArea.labelView.getLabel().excelDataSource.clear();
            DrawArea.labelView.getLabel().excelDataSource.addAll(dataSource);
        }
        DrawArea.labelView.excelFileName = tExcelName;
        if (DrawArea.redoList != null) {
            DrawArea.redoList.clear();
        }
        if (DrawArea.revokeList != null) {
            DrawArea.revokeList.clear();
        }
        // A template id means an existing template: its elements are rebuilt from the JSON in
        // content and kept in the elements field.
        if (!TextUtils.isEmpty(lid)) {
            label.LabelId = lid;
            label.elements = Util.convertJson2Elements(this, label, content);
            this.elements = label.elements;
            _drawArea.DoesIncludeExcel();
            // Collects every font name in use, element family names and every table cell's font
            // name, so showMissingFontDialog can check them together.
            Set<String> fonts = new HashSet<>();
            for (Element element : label.elements) {
                if (element instanceof TableIndustryElement) {
                    fonts.addAll(((TableIndustryElement) element).textFontName.values());
                }
                if (element.familyName != null && element.familyName != "") {
                    fonts.add(element.familyName);
                }
            }
            // With no font names at all, the print jump happens at once and the method returns
            // here, before addRecord below.
            if (fonts.size() == 0) {
                jumpToPrintActivity();
                return;
            }
            showMissingFontDialog(fonts);
            Log.i("NewActivity", "newLabel's element.familyName's Set: " + fonts);
        }
        // Initial snapshot: revokeList now holds one entry, which is the threshold the back
        // handlers compare against.
        DrawArea.labelView.addRecord();
    }


    /**
     * 下载背景图
     */
    private void downloadBackground() {
        // Fetches the background with Glide as a file. A relative path is prefixed with
        // HttpUtil.fileUrl, while a full http or https address is used as is; the file is decoded
        // and applied on the UI thread.
        if (!TextUtils.isEmpty(background_image)) {
            String downloadUrl = HttpUtil.fileUrl + background_image;
            if (!TextUtils.isEmpty(background_image) && (background_image.startsWith("http://") || background_image.startsWith("https://"))) {
                downloadUrl = background_image;
            }
            Glide.with(getBaseContext())
                    .asFile()
                    .load(downloadUrl)
                    .listener(new RequestListener<File>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                            // Returning false leaves failure handling to Glide; the label keeps no
                            // background.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(final File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                            //设置背景图片
                            NewActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Bitmap bitmap = BitmapFactory.decodeFile(resource.getAbsolutePath());
                                    // The editor may have closed while the download ran; doRecycle
                                    // then set labelView to null, and the bitmap is dropped.
                                    if (DrawArea.labelView != null) {
                                        DrawArea.labelView.currentLabelImage = bitmap;
                                        DrawArea.labelView.getLabel().backGroundImageUrl = background_image;
                                        DrawArea.labelView.invalidate();
                                        DrawArea.labelView.refreshImage();
                                    }
                                }
                            });
                            return false;
                        }
                    }).submit();
        }
    }

    boolean isInteger(String s) {
        // Accepts an optional minus sign followed by digits only: "-12" passes, "3.5", "3.",
        // "+3" and "" do not.
        if (TextUtils.isEmpty(s)) {
            return false;
        }
        //这一步是判断输入的数据是否为数字
        String reg = "-?[0-9]+";
        return s.matches(reg);
    }

    /**
     * Only calls super; a new intent does not reload the editor, since getIntentData runs only
     * from initView and the 2323 result.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * EventBus entry on the main thread. Code 7 carries font-download progress, code 3 means the
     * consumable changed and matching runs again, code 10 applies the template stored in
     * ConsumablesTemplate.consumableTemplateBean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetResult(EventMessage eventMessage) {
        if (eventMessage.code == 7) {
            // Progress events that arrive when no download was started from this editor are
            // ignored.
            if (!isDownloadFont) {
                return;
            }
            Font font = (Font) eventMessage.object;
            // Each missing font is worth 100/n percent. Example with 4 fonts (25 each) and 1
            // finished: a half-done font that is not yet on disk gives 0.5*25 + 1*25 = 37.5, shown
            // as 37. If the reported font already exists the formula multiplies instead,
            // 1.0*25*exists.
            double progress = 100;
            double install = 100.00 / missingFontList.size();
            int exists = 0;
            for (Font newFont : missingFontList) {
                if (newFont.isExists()) {
                    // Every font already present is added to the recent-fonts list on each event.
                    RecentUseFontUtils.addFont(newFont);
                    exists++;
                }
            }
            double currentProgress;
            if (font.isExists()) {//已下载
                currentProgress = (double) (font.getSavedLength()) / font.getContentLength() * install * exists;
            } else {
                currentProgress = (double) (font.getSavedLength()) / font.getContentLength() * install + exists * install;
            }
            // Once every missing font exists, the progress stays 100 and the download state ends.
            if (missingFontList.size() == exists) {//完全下载
                isDownloadFont = false;
            } else {
                progress = currentProgress;
            }
            if (missingFontDownloadDialog != null) {
                missingFontDownloadDialog.setProgress((int) progress, getActivity(), font.getName());
            }
            // On completion the dialog closes with a success toast, typefaces are rebuilt and, if
            // the intent asked for it, the print screen opens.
            if (!isDownloadFont) {//完全下载
                if (missingFontDownloadDialog != null) {
                    missingFontDownloadDialog.dismiss();
                    missingFontDownloadDialog = null;
                    TubeToast.show(R.string.template_font_downloaded_successfully);
                }

                if (showConfirmDialog != null) {
                    showConfirmDialog = null;
                }
                updateFontsAndRefreshLabel();
                if (isShowPrintPage) {
                    jumpToPrintActivity();
                }
            }
        } else if (eventMessage.code == 3) {//消耗材料模板变更
            checkAndUseConsumableTemplate();
        } else if (eventMessage.code == 10) {
            useConsumableTemplate(ConsumablesTemplate.consumableTemplateBean);
        }
    }

    /**
     * One-shot guard: the label is built on the first window-focus change, when the editor's views
     * have already been laid out, and later focus changes skip it.
     */
    private int load = 1;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (load == 1) {
            newLabel(true);
            checkAndUseConsumableTemplate();
            load = load + 1;
        }
        //200系列实时获取标签高度
        if (AppUtil.Is200LineSeries()) {
            SetLabelHeight();
        }
    }

    /**
     * Looks up the multi-select, print, redo and undo controls and sets this activity as their
     * click listener.
     */
    public void setInitControl() {
        multselect = (Button) findViewById(R.id.topiv_multselect);
        TextView txtPrint = (TextView) findViewById(R.id.topiv_print);
        ImageView topivRedo = (ImageView) findViewById(R.id.topiv_redo);
        ImageView topivRevoke = (ImageView) findViewById(R.id.topiv_revoke);
        multselect.setOnClickListener(this);
        txtPrint.setOnClickListener(this);
        topivRedo.setOnClickListener(this);
        topivRevoke.setOnClickListener(this);
        tvProportion.setOnClickListener(this);


    }

    private ElementViewAdapter elementViewAdapter;

    /**
     * Inflates the two element-menu pages, gathers all their children into one array so a single
     * listener covers every button, and shows the pages in the ViewPager with its indicator.
     * Example: 5 buttons on page one and 4 on page two fill slots 0-4 and 5-8.
     */
    @Override
    protected void initData() {
        ArrayList<View> views = new ArrayList<>();
        LayoutInflater inflater = getLayoutInflater();
        ViewGroup menu1 = (ViewGroup) inflater.inflate(R.layout.layout_menu_page_one2, null, false);
        ViewGroup menu2 = (ViewGroup) inflater.inflate(R.layout.layout_menu_page_two2, null, false);
        View[] menuItems = new View[menu1.getChildCount() + menu2.getChildCount()];
        int j;
        for (j = 0; j < menu1.getChildCount(); j++) {
            menuItems[j] = menu1.getChildAt(j);
        }
        // j continues from the first page's count, so page-two buttons follow page-one buttons in
        // the array.
        for (int i = 0; i < menu2.getChildCount(); i++, j++) {
            menuItems[j] = menu2.getChildAt(i);
        }
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickElementMenu(v);
            }
        }, menuItems);
        views.add(menu1);
        views.add(menu2);
        elementViewAdapter = new ElementViewAdapter(views);
        binding.vpElement.setAdapter(elementViewAdapter);
        binding.indicator.setViewPager(binding.vpElement);
    }

    /**
     * Maps each menu button to the element type code passed to DrawArea.addSingleView: 9 time, 1
     * text, 2 one-dimensional barcode, 3 QR code, 5 table, 6 line, 7 shape, 15 serial number. Logo
     * and image go through dialogs first.
     */
    private void onClickElementMenu(View v) {
        switch (v.getId()) {
            case R.id.btnTime:
                _drawArea.addSingleView(9, null);
                break;
            case R.id.btnText:
                _drawArea.addSingleView(1, null);
                break;
            case R.id.btnBarcode:
                _drawArea.addSingleView(2, null);
                break;
            case R.id.btnQrcode:
                _drawArea.addSingleView(3, null);
                break;
            case R.id.btnLogo:
                addLogoElement();
                break;
            case R.id.btnTable:
                _drawArea.addSingleView(5, null);
                break;
            case R.id.btnImage:
                addImageElement();
                break;
            case R.id.btnLine:
                _drawArea.addSingleView(6, null);
                break;
            case R.id.btnShape:
                _drawArea.addSingleView(7, null);
                break;
            case R.id.btnSerialNumber:
                // Only one serial element is allowed, and none while the label uses Excel data;
                // after adding it the page navigator appears starting at "1/" plus the number of
                // serial values.
                isSerialElement = _drawArea.getIsSerialElement();
                if (isSerialElement) {
                    TubeToast.show(R.string.exist_number_no_add_number_hint);
                } else {
                    if (_drawArea.DoesIncludeExcel()) {
                        TubeToast.show(R.string.exist_excel_no_add_number_hint);
                    } else {
                        _drawArea.addSingleView(15, null);
                        binding.rlExcelNavigation.setVisibility(View.VISIBLE);
                        binding.tvDatapages.setText("1/" + _drawArea.getNumberInfoBean().getSize());
                    }
                }
                break;
            case R.id.discriminate:
                // A fast second tap is ignored so the scanner is not started twice.
                if (CheckDoubleClick.isDoubleClick(v)) {
                    return;
                }
                ScanCodeUtils.startScan(this, CodeConstants.SCAN_RECOGNITION_REQUEST_CODE);
                break;
        }
    }

    /**
     * Handles the title-bar, canvas-background, save, print and page-navigation ids registered in
     * initListener and setInitControl.
     */
    @Override
    public void onClick(View view) {
        switch ((view.getId())) {
            case R.id.cancel:
                // With a label present, cancel only returns to the element menu; the editor closes
                // only when there is no label view.
                if (DrawArea.labelView != null) {
                    showElementSelect();
                    return;
                }
                FinishActivityManager.getManager().finishActivity(this);
                break;
            case R.id.ceshi:
                // Toggles the lin2 panel and swaps the menu icon, keeping isKaiGuan in step with
                // the visible state.
                if (isKaiGuan) {
                    binding.lin2.setVisibility(View.GONE);
                    binding.ceshi.setBackground(getResources().getDrawable(R.mipmap.icon_menu_open));
                    isKaiGuan = false;
                } else {
                    binding.lin2.setVisibility(View.VISIBLE);
                    binding.ceshi.setBackground(getResources().getDrawable(R.mipmap.icon_menu_close));
                    isKaiGuan = true;
                }
                break;
            case R.id.construction_template:
                ConstructionTemplateDialog constructionTemplateDialog = new ConstructionTemplateDialog(getActivity(), DrawArea.labelView.getLabel().elements);
                new XPopup.Builder(getActivity())
                        .enableDrag(false)
                        .autoFocusEditText(false)
                        .isDestroyOnDismiss(true)
                        .asCustom(constructionTemplateDialog)
                        .show();
                break;
            case R.id.hvScrollView:
            case R.id.layoutLabelViewContainer:
            case R.id.page_fram:
            case R.id.page_fram_parent:
                // Tapping empty canvas space clears selections, shows the element menu and leaves
                // multi-select mode.
                _drawArea.cancelElSelectedAndShowMenu();
                if (DrawArea.labelView.getLabel().isMunSelect == 1) {
                    //关闭多选
                    _drawArea.munSelectView();
                }
                DrawArea.labelView.invalidate();
                break;
            case R.id.iv_label_setting:
                setTagAttribute();
                break;
            case R.id.tv_save://保存
                // Zoom is reset to 1.0 before saving, so the label's width and height go back to
                // the template size before rendering.
                DrawArea.labelView.cancelAllElementSelected();
                if (_drawArea.scalingRatio != 1) {
                    resetScaleStatus();
                }
                // With actionType 0 the second button reads "save as" and saves a new copy (isEdit
                // false); otherwise it reads "cancel", and the cancel listeners return early by
                // comparing against that string.
                String cancel = actionType == 0 ? getString(R.string.save_as) : getString(R.string.cancel);
                String titile = getString(R.string.tabelTile3);
                if (DrawArea.labelView.getLabel() != null) {
                    // A logged-in user picks a folder and name; without a user id and session only
                    // a name is asked, and saveTemplate then takes the local path.
                    if (!TextUtils.isEmpty(SharePreUtil.getUserId()) && !TextUtils.isEmpty(SharePreUtil.getSessionId())) {
                        String finalcancel = cancel;
                        SelectFolderDialog selectFolderDialog = new SelectFolderDialog(this, cancel, titile, new SelectFolderDialog.OnInputDialogComfirm() {
                            @Override
                            public void onInputDialogComfirm(String str) {
                                // An empty name saves as the localized "unnamed template" string,
                                // and the label takes whichever name was used.
                                if (!TextUtils.isEmpty(str)) {
                                    NewActivity.this.saveTemplate(true, false, str);
                                    DrawArea.labelView.getLabel().LabelName = str;
                                } else {
                                    NewActivity.this.saveTemplate(true, false, NewActivity.this.getString(R.string.unnamed_template));
                                    DrawArea.labelView.getLabel().LabelName = NewActivity.this.getString(R.string.unnamed_template);
                                }

                            }
                        }, new SelectFolderDialog.OnInputDialogCancel() {
                            @Override
                            public void onInputDialogCancel(String str) {
                                if (NewActivity.this.getString(R.string.cancel).equals(finalcancel)) {
                                    return;
                                }
                                if (!TextUtils.isEmpty(str)) {
                                    NewActivity.this.saveTemplate(false, false, str);
                                } else {
                                    NewActivity.this.saveTemplate(false, false, NewActivity.this.getString(R.string.unnamed_template));
                                }
                            }
                        }, DrawArea.labelView.getLabel().LabelName);
                        new XPopup.Builder(this).enableDrag(false).autoFocusEditText(false).isDestroyOnDismiss(true).asCustom(selectFolderDialog).show();
                    } else {
                        String finalcancel = cancel;
                        new TagAttributeInputDialog(getActivity(), getString(R.string.tabelTile3) + getString(R.string.tabelTile2), null, -1, DrawArea.labelView.getLabel().LabelName, 20, new TagAttributeInputDialog.OnInputDialogComfirm() {
                            @Override
                            public void onInputDialogComfirm(String str) {
                                if (!TextUtils.isEmpty(str)) {
                                    NewActivity.this.saveTemplate(true, false, str);
                                    DrawArea.labelView.getLabel().LabelName = str;
                                } else {
                                    NewActivity.this.saveTemplate(true, false, NewActivity.this.getString(R.string.unnamed_template));
                                    DrawArea.labelView.getLabel().LabelName = NewActivity.this.getString(R.string.unnamed_template);
                                }

                            }
                        }, new TagAttributeInputDialog.OnInputDialogCancel() {
                            @Override
                            public void onInputDialogCancel(String str) {
                                if (NewActivity.this.getString(R.string.cancel).equals(finalcancel)) {
                                    return;
                                }
                                if (!TextUtils.isEmpty(str)) {
                                    NewActivity.this.saveTemplate(false, false, str);
                                } else {
                                    NewActivity.this.saveTemplate(false, false, NewActivity.this.getString(R.string.unnamed_template));
                                }
                            }
                        }, null, cancel, titile);
                    }
                }
                break;

            case R.id.iv_begin:
                handlePageJump(true);
                break;

            case R.id.previous:
                handlePageNumber(true);
                break;
            case R.id.next:
                handlePageNumber(false);
                break;
            case R.id.iv_shadowe:
                handlePageJump(false);
                break;
            case R.id.tv_datapages:
                handlePageInput();
                break;
            case R.id.topiv_print://打印
                // Repeated taps within the fast-click window are ignored so only one print screen
                // opens.
                if (ClickUtils.isFastClick(view)) {
                    return;
                }
                try {
                    // Zoom is reset, selections cleared and sizes restored through update before
                    // cloning, so the print screen receives the unzoomed label.
                    _drawArea.scalingRatio = 1;
                    DrawArea.labelView.cancelAllElementSelected();
                    DrawArea.labelView.invalidate();
                    update();
                    DecimalFormat decimalFormat = new DecimalFormat("0");
                    PrintActivity.printLabelInfo = DrawArea.labelView.getLabel().clone();
                    //判断本次布局是否为多选布局
                    isMultiple = DrawArea.labelView.getLabel().isMunSelect;
                    Intent intent1 = new Intent(NewActivity.this, PrintActivity.class);
                    startActivityForResult(intent1, 9876);
                } catch (Exception e) {
                    LogUtils.e(TAG, "e:" + e);
                }
                break;
        }
    }

    /**
     * Jumps every element to the first or last data page.
     */
    private void handlePageJump(boolean first) {
        for (Element element : DrawArea.labelView.getLabel().elements) {
            pageJump(element, first);
        }
    }

    /**
     * 处理页码切换
     *
     * @param isPrevious 是否是上一页
     */
    private void handlePageNumber(boolean isPrevious) {
        // Steps one page back or forward: each table moves all its bound cells, each serial
        // element moves its index, and of the text, one-dimensional and QR elements only the first
        // one found has its row changed.
        boolean isExistNormal = false;
        for (Element element : DrawArea.labelView.getLabel().elements) {
            if (element.type == 5) {
                tableExcelNext((TableIndustryElement) element, isPrevious);
            } else if (element.type == 1 || element.type == 2 || element.type == 3) {
                if (!isExistNormal) {
                    changePageNumber(element, isPrevious);
                    isExistNormal = true;
                }
            } else if (element.type == 15) {
                serialElementNext((SerialIndustryElement) element, isPrevious);
            }
        }
    }

    /**
     * 处理页码输入
     */
    private void handlePageInput() {
        // Asks for a page number; valid pages run from 1 to rows-1 because row 0 is the header.
        // Example: 11 Excel rows accept 1 through 10.
        new TagAttributeInputDialog(this, getString(R.string.qsrtzy), "", 2, "", 5, new TagAttributeInputDialog.OnInputDialogComfirm() {
            @Override
            public void onInputDialogComfirm(String str) {
                // An empty entry just closes the prompt.
                if (str.equals("")) return;
                int position = Integer.valueOf(str);
                if (position < 1) {
                    TubeToast.show("无法跳转到第" + str + "页");
                } else if (position > DrawArea.labelView.getLabel().excelDataSource.size() - 1) {
                    TubeToast.show(getResources().getString(R.string.cczdys));
                } else {
                    for (Element el : DrawArea.labelView.getLabel().elements) {
                        showPage(el, position);
                    }
                }
            }
        });
    }

    /**
     * Sets the element's Excel row and lets its attribute panel reload the content.
     */
    private void showPage(Element element, int position) {
        if (element == null) return;
        element.dataSourceRowIndex = position;
        updateElementData(element);
    }

    /**
     * Serial elements use a 0-based index but show a 1-based page: with 20 values, jumping to the
     * end uses index 19 and shows "20/20". Other elements use Excel rows, where 1 is the first
     * data row and size-1 the last.
     */
    private void pageJump(Element element, boolean isFirst) {
        if (element == null) return;
        if (element.type == 15) { // Serial number
            SerialIndustryElement serial = (SerialIndustryElement) element;
            int startIndex = isFirst ? 0 : _drawArea.getNumberInfoBean().getSize() - 1;
            binding.tvDatapages.setText(startIndex + 1 + "/" + _drawArea.getNumberInfoBean().getSize());
            _viewAttributes.serialAttr.changeData(serial, startIndex);
        } else {
            element.dataSourceRowIndex = isFirst ? 1 : DrawArea.labelView.getLabel().excelDataSource.size() - 1;
            updateElementData(element);
        }
    }

    /**
     * Back stops at row 1; forward increments and then clamps to the last row. Example with 5
     * rows: 4 goes to 5 and is clamped back to 4. An unset index of -1 becomes 0 after the
     * increment and is then set to 2.
     */
    private void changePageNumber(Element element, boolean isPrevious) {
        if (element == null) return;
        if (isPrevious) {
            element.dataSourceRowIndex = Math.max(element.dataSourceRowIndex - 1, 1);
        } else {
            element.dataSourceRowIndex++;
            if (element.dataSourceRowIndex <= 0) {
                element.dataSourceRowIndex = 2;
            }
            int maxIndex = DrawArea.labelView.getLabel().excelDataSource.size() - 1;
            element.dataSourceRowIndex = Math.min(element.dataSourceRowIndex, maxIndex);
        }
        updateElementData(element);
    }

    /**
     * Sends the element to its attribute panel so content is reloaded from its current row. For
     * tables every cell that has text content gets the element's row index written in and is
     * reloaded.
     */
    private void updateElementData(Element element) {
        if (element == null) return;
        switch (element.type) {
            case 1: // Text element
                _viewAttributes.textAttributes.changeData(element);
                break;
            case 2: // 1D barcode
                _viewAttributes.b1DAttr.changeData(element);
                break;
            case 3: // 2D barcode
                _viewAttributes.qrCodeAttr.changeData(element);
                break;
            case 5: // Table element
                // Handle text content with coordinates
                List<String> contents = _viewAttributes.tableAttr.findTextContentWithCoordinates(element);
                for (int i = 0; i < contents.size(); i++) {
                    String Coordinates = String.valueOf(contents.get(i));
                    ((TableIndustryElement) element).textExcelRowIndex.put(Coordinates, String.valueOf(element.dataSourceRowIndex));
                    _viewAttributes.tableAttr.changeDataExecl(element, Coordinates);
                }
                break;
        }
    }

    /**
     * Each content cell of the table pages on its own: an empty stored index counts as 1, back
     * stops at 1 and forward stops at rows-1. Example with 5 rows: "3" goes back to 2, "4" forward
     * stays 4.
     */
    private void tableExcelNext(TableIndustryElement el, boolean isPre) {
        List<String> s = _viewAttributes.tableAttr.findTextContentWithCoordinates(el);
        for (int i = 0; i < s.size(); i++) {
            String position = String.valueOf(s.get(i));
            String s1 = el.textExcelRowIndex.get(position);
            int res = TextUtils.isEmpty(s1) ? 1 : Integer.valueOf(s1);
            if (isPre) {
                res--;
                res = res < 1 ? 1 : res;
            } else {
                res++;
                res = res > DrawArea.labelView.getLabel().excelDataSource.size() - 1 ? DrawArea.labelView.getLabel().excelDataSource.size() - 1 : res;
            }
            el.textExcelRowIndex.put(position, String.valueOf(res));
            _viewAttributes.tableAttr.changeDataExecl(el, position);
        }
    }

    /**
     * Keeps the index between 0 and size-1 and shows it 1-based in the page label.
     */
    private void serialElementNext(SerialIndustryElement serial, boolean isPre) {
        if (serial == null) return;
        int size = _drawArea.getNumberInfoBean().getSize();
        if (isPre) {
            serial.index = Math.max(serial.index - 1, 0);
        } else {
            serial.index = Math.min(serial.index + 1, size - 1);
        }
        _viewAttributes.serialAttr.changeData(serial, serial.index);
        binding.tvDatapages.setText(serial.index + 1 + "/" + size);
    }

    /**
     * 文件路径
     */
    private String destinationFileName;

    /**
     * Request 9876 (print screen) is handled for every result code; all other requests only with
     * RESULT_OK. super runs last.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 9876) {
            // Restores the multi-select mode saved before printing, then clears selections and
            // redraws.
            if (isMultiple == 0) {
                DrawArea.labelView.getLabel().isMunSelect = 0;
            } else {
                DrawArea.labelView.getLabel().isMunSelect = 1;
            }
            _drawArea.cancelElSelectedAndShowMenu();
            DrawArea.labelView.invalidate();
            DrawArea.labelView.refreshImage();
        }
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CAPTUREACTIVITY) {//条形码
                // Barcode-capture result. The hint dialog offers text (1), one-dimensional barcode
                // (2) or QR code (3); the chosen element is built, bound to its panel and added
                // centred on the page.
                String scanResult = data.getExtras().getString("result");
                final ZxingHintDialog dlg = new ZxingHintDialog();
                dlg.setContent(scanResult);
                dlg.setOnHintDialogListener(new ZxingHintDialog.OnHintDialogListener() {

                    @Override
                    public void generate(int type, View v) {
                        // A locked label ignores generation requests.
                        if (DrawArea.labelView.getLabel().isLock == 1) {
                            return;
                        }
                        _drawArea.cancelElSelectedAndShowMenu();
                        if (DrawArea.labelView != null) {
                            // A record is added before and after the addition, so one undo step
                            // returns to the state before the new element.
                            DrawArea.labelView.addRecord();
                        }
                        IndustryElement add = null;
                        // The smaller view side sets the element size: text gets a quarter of it,
                        // barcodes an eighth, QR codes the full value.
                        float min = Math.min(DrawArea.labelView.getWidth(), DrawArea.labelView.getHeight());
                        switch (type) {
                            case 1: {
                                add = new TextIndustryElement(NewActivity.this, scanResult, DrawArea.labelView.getLabel(), min / 4);
                                _viewAttributes.textAttributes.bindElement(add);
                                dlg.dismiss();
                            }
                            break;
                            case 2: {
                                // All digits choose barcode type 3, while other text limited to
                                // letters, digits, space and + - / % $ . chooses type 0. Example:
                                // "12345" gives type 3, "AB-12" type 0, and "ab@1" is rejected
                                // with a toast.
                                Pattern p = Pattern.compile("^[A-Za-z0-9\\+\\-/\\%\\$\\. ]+$");
                                Matcher m = p.matcher(dlg.getContent());
                                Pattern p1 = Pattern.compile("^[0-9]+$");
                                Matcher m1 = p1.matcher(dlg.getContent());
                                if (m1.matches()) {//一维码C
                                    add = new Barcode1DIndustryElement(NewActivity.this, dlg.getContent(), 3, DrawArea.labelView.getLabel(), min / 8);
                                    //这里直接设置条形码字体
                                    add.setFontSize();
                                    _viewAttributes.b1DAttr.bindElement(add);
                                    dlg.dismiss();
                                } else if (m.matches()) {
                                    add = new Barcode1DIndustryElement(NewActivity.this, dlg.getContent(), 0, DrawArea.labelView.getLabel(), min / 8);
                                    //这里直接设置条形码字体
                                    add.setFontSize();
                                    _viewAttributes.b1DAttr.bindElement(add);
                                    dlg.dismiss();
                                } else {
                                    TubeToast.show(getString(R.string.cannot_generate_one_dimensional_code));
                                }
                            }
                            break;
                            case 3: {
                                add = new Barcode2DIndustryElement(NewActivity.this,
                                        scanResult, DrawArea.labelView.getLabel(), min);
                                _viewAttributes.qrCodeAttr.bindElement(add);
                                dlg.dismiss();
                            }
                            break;

                        }
                        // Centres the new element on the page frame: a 600-wide frame and a
                        // 200-wide element give left 200.
                        if (add != null) {
                            float width = _drawArea.mPageFa.getWidth();
                            float height = _drawArea.mPageFa.getHeight();
                            add.left = (width - add.width) / 2;
                            add.top = (height - add.height) / 2;
                            add.scale = DrawArea.labelView.getLabel().scale;
                            add.init();
                            add.isselected = false;
                            DrawArea.labelView.getLabel().AddElement("", add);
                            DrawArea.labelView.addRecord();
                            DrawArea.labelView.invalidate();
                            DrawArea.labelView.refreshImage();
                        }
                    }
                });
                dlg.show(getFragmentManager(), "ZxingHintDialog");
            } else if (requestCode == LOGOACTIVITY) {//LOGO活动

                // Logo result: the relative URL is fetched as a bitmap while online and added as a
                // logo element on the main thread.
                String url = data.getStringExtra("LOGO_IMAG");
                if (!HttpUtil.isNetworkConnected(getActivity())) {
                    return;
                }

                OkHttpUtils
                        .get()
                        .url(HttpUtil.fileUrl + url)
                        .build()
                        .execute(new BitmapCallback() {

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                LogUtils.e(e);
                            }

                            @Override
                            public void onResponse(final Bitmap response, int id) {
                                if (response != null && response.getWidth() > 0 && response.getHeight() > 0) {
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            //对图片进行压缩并添加
                                            if (BitmapUtils.getBitmapSize(response) / 1024 > 3072) {//3M;
                                                // Bitmaps above 3072 KB are shrunk to an eighth per
                                                // side before insertion, e.g. 4000x3000 becomes
                                                // 500x375.
                                                Bitmap bitmap = BitmapUtils.scaleBitmap(response, response.getWidth() / 8, response.getHeight() / 8);
                                                _drawArea.addSingleView(8, bitmap);
                                            } else {
                                                _drawArea.addSingleView(8, response);
                                            }
                                        }
                                    });
                                }
                            }
                        });

            } else if (requestCode == CodeConstants.SCAN_RECOGNITION_REQUEST_CODE) {//扫码
                // Scan result kept in the static sys. Unless it contains "://", a Code 128 preview
                // is attempted only when every character takes one byte in the default charset
                // (e.g. "ABC123" yes, "中文" no); codeZ becomes true for all such non-URL text, even
                // when no barcode was drawn.
                sys = data.getExtras().getString("result");
                final ZxingHintDialog scanResult = new ZxingHintDialog();
                scanResult.setContent(sys);
                boolean codeZ = false;
                if (!sys.contains("://")) {//网址就不生成条形码了
                    //设置一维码
                    try {
                        if (sys.length() == sys.getBytes().length) {
                            Bitmap BarCodeBitmap = BarCodeUtils.Create128DCode(sys, 300, 80, 30);
                            scanResult.setBarCodeBitmap(BarCodeBitmap);
                        }
                    } catch (Exception e) {
                        LogUtils.e(e);
                    }
                    codeZ = true;
                }
                //设置二维码
                try {
                    // A 500x500 QR preview is always attempted, with UTF-8 and error correction
                    // level M; any failure is only logged.
                    Bitmap QrCodeBitmap = B2d.create2DImage(sys, 500, 500, BarcodeFormat.QR_CODE, "utf-8", 4, ErrorCorrectionLevel.M, false, 0);
                    scanResult.setQrCodeBitmap(QrCodeBitmap);
                } catch (Exception e) {
                    LogUtils.e(e);
                }

                //设置回调事件
                final int[] type1 = {1};
                boolean finalCodeZ = codeZ;
                scanResult.setOnHintDialogListener(new ZxingHintDialog.OnHintDialogListener() {

                    @Override
                    public void generate(int type, View v) {
                        if (DrawArea.labelView.getLabel().isLock == 1) {
                            return;
                        }
                        _drawArea.cancelElSelectedAndShowMenu();
                        if (DrawArea.labelView != null) {
                            DrawArea.labelView.addRecord();
                        }

                        IndustryElement add = null;
                        float min = Math.min(DrawArea.labelView.getWidth(), DrawArea.labelView.getHeight());
                        switch (type) {
                            // Types 1 to 3 only switch the preview inside the dialog, 4 closes it,
                            // and 5 confirms and builds the element for the remembered tab.
                            case 1: {
                                type1[0] = 1;
                                v.findViewById(R.id.et_content).setVisibility(View.VISIBLE);
                                v.findViewById(R.id.imag_layout_yi).setVisibility(View.GONE);
                                v.findViewById(R.id.tv_layout_yi).setVisibility(View.GONE);
                                v.findViewById(R.id.imag_layout).setVisibility(View.GONE);
                            }
                            break;
                            case 2: {
                                type1[0] = 2;
                                v.findViewById(R.id.et_content).setVisibility(View.GONE);
                                // The barcode image area is shown for non-URL content, otherwise
                                // the text area is shown.
                                if (finalCodeZ) {
                                    v.findViewById(R.id.imag_layout_yi).setVisibility(View.VISIBLE);
                                } else {
                                    v.findViewById(R.id.tv_layout_yi).setVisibility(View.VISIBLE);
                                }
                                v.findViewById(R.id.imag_layout).setVisibility(View.GONE);

                            }
                            break;
                            case 3: {
                                type1[0] = 3;
                                v.findViewById(R.id.et_content).setVisibility(View.GONE);
                                v.findViewById(R.id.imag_layout_yi).setVisibility(View.GONE);
                                v.findViewById(R.id.tv_layout_yi).setVisibility(View.GONE);
                                v.findViewById(R.id.imag_layout).setVisibility(View.VISIBLE);
                            }
                            break;
                            case 4: {
                                scanResult.dismiss();
                            }
                            break;
                            case 5: {
                                if (type1[0] == 1) {
                                    add = new TextIndustryElement(NewActivity.this, sys, DrawArea.labelView.getLabel(), min / 4);
                                    _viewAttributes.textAttributes.bindElement(add);
                                    scanResult.dismiss();
                                } else if (type1[0] == 2) {
                                    Pattern p = Pattern.compile("^[A-Za-z0-9\\+\\-/\\%\\$\\. ]+$");
                                    Matcher m = p.matcher(scanResult.getContent());
                                    Pattern p1 = Pattern.compile("^[0-9]+$");
                                    Matcher m1 = p1.matcher(scanResult.getContent());
                                    if (m1.matches()) {//一维码C
                                        add = new Barcode1DIndustryElement(NewActivity.this, scanResult.getContent(), 3, DrawArea.labelView.getLabel(), min / 8);
                                        //这里直接设置条形码字体
                                        add.setFontSize();
                                        _viewAttributes.b1DAttr.bindElement(add);
                                        scanResult.dismiss();
                                    } else if (m.matches()) {
                                        add = new Barcode1DIndustryElement(NewActivity.this, scanResult.getContent(), 0, DrawArea.labelView.getLabel(), min / 8);
                                        //这里直接设置条形码字体
                                        add.setFontSize();
                                        _viewAttributes.b1DAttr.bindElement(add);
                                        scanResult.dismiss();
                                    } else {
                                        TubeToast.show(getString(R.string.cannot_generate_one_dimensional_code));
                                    }
                                } else if (type1[0] == 3) {
                                    //生成二维码
                                    add = new Barcode2DIndustryElement(NewActivity.this, sys, DrawArea.labelView.getLabel(), min);
                                    _viewAttributes.qrCodeAttr.bindElement(add);
                                    scanResult.dismiss();
                                }
                            }
                            break;

                        }
                        if (add != null) {
                            float width = _drawArea.mPageFa.getWidth();
                            float height = _drawArea.mPageFa.getHeight();
                            add.left = (width - add.width) / 2;
                            add.top = (height - add.height) / 2;
                            add.scale = DrawArea.labelView.getLabel().scale;
                            add.init();
                            add.isselected = false;
                            DrawArea.labelView.getLabel().AddElement("", add);
                            DrawArea.labelView.addRecord();
                            DrawArea.labelView.invalidate();
                            DrawArea.labelView.refreshImage();
                        }
                    }

                });
                scanResult.show(getFragmentManager(), "ZxingHintDialog");
            } else if (requestCode == 9633) { //排版文本
                // For text elements, automatic font sizing is switched off before the typeset
                // content is written, so the content keeps its set font size.
                if (_viewAttributes.textAttributes._element.type == 1) {
                    ((TextIndustryElement) _viewAttributes.textAttributes._element).autoFontSize = false;
                    _viewAttributes.textAttributes.binding.selfAdaption.setChecked(false);
                }
                sys = data.getExtras().getString("result");
                _viewAttributes.textAttributes.setTxt();
                _viewAttributes.textAttributes._element._content = sys;
                _viewAttributes.textAttributes._element.init();
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
                // The record is added after redrawing, making the typeset text one undo step.
                DrawArea.labelView.addRecord();
            } else if (requestCode == CodeConstants.QR_SCAN_CODE_REQUEST_CODE) { //排版二维码
                sys = data.getExtras().getString("result");
                _viewAttributes.qrCodeAttr.setTxt();
                _viewAttributes.qrCodeAttr._element._content = sys;
                _viewAttributes.qrCodeAttr._element.init();
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
                DrawArea.labelView.addRecord();
            } else if (requestCode == CodeConstants.BAR_SCAN_CODE_REQUEST_CODE) { //排版一维码
                sys = data.getExtras().getString("result");
                _viewAttributes.b1DAttr.setTxt();
                _viewAttributes.b1DAttr._element._content = sys;
                _viewAttributes.b1DAttr._element.init();
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
                DrawArea.labelView.addRecord();
            } else if (requestCode == CodeConstants.TABLE_SCAN_CODE_REQUEST_CODE) { //排版表格
                // The table result goes into the currently selected cell and also becomes the
                // element's content; no undo record is added here.
                sys = data.getExtras().getString("result");
                _viewAttributes.tableAttr.setTxt();
                TableIndustryElement tableElement = (TableIndustryElement) _viewAttributes.tableAttr._element;
                if (tableElement != null) {
                    String selectedPosition = _viewAttributes.tableAttr.getSelectedPosition();
                    tableElement.contentmap.put(selectedPosition, sys);
                    _viewAttributes.tableAttr._element._content = sys;
                    _viewAttributes.tableAttr._element.init();
                }
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
            } else if (requestCode == CodeConstants.CHOOSE_LOCAL_EXCEL_REQUEST_CODE) {//选择文件返回结果
                // A new local Excel file resets the chosen RFID column and row, and the navigator
                // shows the page as excelIndex over the data rows, e.g. "1/10" for 11 rows.
                rfidDataSourceColIndex = -1;
                excelSourceRowIndex = -1;
                String excelName = data.getStringExtra("name");
                DrawArea.labelView.excelFileName = excelName;
                addExcelUpdateUI(excelName);
                binding.rlExcelNavigation.setVisibility(View.VISIBLE);
                binding.tvDatapages.setText(excelIndex + "/" + (DrawArea.labelView.getLabel().excelDataSource.size() - 1));
            } else if (requestCode == 2323) {//从标签属性跳转回来
                // Attribute-screen result: settings are read back through getIntentData and copied
                // into the label.
                getIntentData(data);
                DrawArea.labelView.getLabel().LabelName = templateNameString;
                DrawArea.labelView.getLabel().Width = templateWidthInt;
                DrawArea.labelView.getLabel().Height = templateHeightInt;
                DrawArea.labelView.getLabel().offsetX = offsetX;
                DrawArea.labelView.getLabel().offsetY = offsetY;
                DrawArea.labelView.getLabel().printInfo.PrintDirect = printDirectInt;
                DrawArea.labelView.getLabel().printInfo.PageType = pageTypeInt;
                DrawArea.labelView.getLabel().isCableLabelInt = isCableLabelInt;
                DrawArea.labelView.getLabel().tailDirectionInt = tailDirectionInt;
                DrawArea.labelView.getLabel().tailLengthDouble = tailLengthDouble;
                DrawArea.labelView.getLabel().rfidMode = rfidMode;
                DrawArea.labelView.getLabel().rfidDataMode = rfidDataMode;
                DrawArea.labelView.getLabel().rfidContent = rfidContent;
                DrawArea.labelView.getLabel().rfidDataStep = rfidDataStep;
                DrawArea.labelView.getLabel().rfidDataSourceColIndex = rfidDataSourceColIndex;
                DrawArea.labelView.getLabel().mirrorLabelType = mirrorLabelType;
                DrawArea.labelView.getLabel().printInfo.arrayModel = arrayModel;
                DrawArea.labelView.getLabel().printInfo.series = series;
                // New Excel rows replace the label's source; if a file name was already set and it
                // differs from the returned one, the column and row choices are reset and the
                // selected element is rebound.
                if (!TextUtils.isEmpty(tExcelContent)) {
                    List<List<String>> dataSource = gson.fromJson(tExcelContent, new TypeToken<List<List<String>>>() {
                    }.getType());

                    DrawArea.labelView.getLabel().excelDataSource.clear();
                    DrawArea.labelView.getLabel().excelDataSource.addAll(dataSource);
                    if (DrawArea.labelView.excelFileName != null && !DrawArea.labelView.excelFileName.equals(tExcelName)) {
                        rfidDataSourceColIndex = -1;
                        excelSourceRowIndex = -1;
                        addExcelUpdateUI(tExcelName);
                    }
                }
                DrawArea.labelView.excelFileName = tExcelName;
                // The mirror button is available only for labels with mirror type 0.
                if (DrawArea.labelView.getLabel().mirrorLabelType != 0) {
                    binding.btnMirror.setVisibility(View.GONE);
                } else {
                    binding.btnMirror.setVisibility(View.VISIBLE);
                }
                DrawArea.labelView.cancelAllElementSelected();
                //消耗标识
                DrawArea.labelView.getLabel().consumableIdentification = consumableIdentification;

                // After 100 ms on the main looper, size, mirror type and arrayModel are re-applied
                // and the label is redrawn. A consumable check follows only when the label has no
                // consumable id, re-checks are still enabled and no consumable dialog is showing.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DrawArea.labelView.getLabel().Width = templateWidthInt;
                        DrawArea.labelView.getLabel().Height = templateHeightInt;
                        DrawArea.labelView.getLabel().mirrorLabelType = mirrorLabelType;
                        DrawArea.labelView.getLabel().printInfo.arrayModel = arrayModel;
                        updateShowTemplateInfo(DrawArea.labelView.getLabel());
                        _drawArea.refreshLabelView(DrawArea.labelView.getLabel());

                        if (TextUtils.isEmpty(DrawArea.labelView.getLabel().consumableIdentification) && isCheckConsumableTemplateAgain) {
                            if (consumablesUsrDialog == null || !consumablesUsrDialog.isShow()) {
                                checkAndUseConsumableTemplate();
                            }
                        }
                    }
                }, 100);
            } else if (requestCode == UCrop.REQUEST_CROP) {
                Uri resultUri = UCrop.getOutput(data);
                if (imageOption == 0) {
                    uploadImage(resultUri.getPath());
                } else if (imageOption == 1) {
                    String imgPath = resultUri.getPath();
                    if (!TextUtils.isEmpty(imgPath)) {
                        String[] split = imgPath.split("/");
                        if (split != null && split.length > 1) {
                            String imgname = split[split.length - 1];
                            uploadLogo(imgname, imgPath);
                        } else {
                            TubeToast.show(getString(R.string.toast_cannot_retrieve_selected_image));
                        }
                    } else {
                        TubeToast.show(getString(R.string.toast_cannot_retrieve_selected_image));
                    }
                }
            } else if (requestCode == 7531) {//左分栏图像识别扫描
                // OCR requests 7531 to 7534 target QR, barcode, text and table content. Recognised
                // text opens PictureRecognitionActivity with the matching 7631 to 7634 code, whose
                // result is applied further below.
                identifyImageContent(data, new MyOnResultListener() {
                    @Override
                    public void onError(OCRError error) {
                        LogUtils.e(error);
                        // The error toast is posted to the UI thread, since the OCR error callback
                        // is not assumed to run there.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                TubeToast.show(getString(R.string.image_parsing_failed));
                            }
                        });
                    }

                    @Override
                    public void onResult(String result) {
                        if (!TextUtils.isEmpty(result)) {
                            Intent intent = new Intent(getActivity(), PictureRecognitionActivity.class);
                            intent.putExtra("imageContent", result);
                            startActivityForResult(intent, 7631);
                        } else {
                            TubeToast.show(R.string.image_parsing_empty);
                        }
                    }
                });
            } else if (requestCode == 7532) {//一维码图像识别扫描
                identifyImageContent(data, new MyOnResultListener() {
                    @Override
                    public void onError(OCRError error) {
                        LogUtils.e(error);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                TubeToast.show(getString(R.string.image_parsing_failed));
                            }
                        });
                    }

                    @Override
                    public void onResult(String result) {
                        if (!TextUtils.isEmpty(result)) {
                            Intent intent = new Intent(getActivity(), PictureRecognitionActivity.class);
                            intent.putExtra("imageContent", result);
                            startActivityForResult(intent, 7632);
                        } else {
                            TubeToast.show(R.string.image_parsing_empty);
                        }
                    }
                });
            } else if (requestCode == 7533) {//文本图像识别扫描
                identifyImageContent(data, new MyOnResultListener() {
                    @Override
                    public void onError(OCRError error) {
                        LogUtils.e(error);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                TubeToast.show(getString(R.string.image_parsing_failed));
                            }
                        });
                    }

                    @Override
                    public void onResult(String result) {
                        if (!TextUtils.isEmpty(result)) {
                            Intent intent = new Intent(getActivity(), PictureRecognitionActivity.class);
                            intent.putExtra("imageContent", result);
                            startActivityForResult(intent, 7633);
                        } else {
                            TubeToast.show(R.string.image_parsing_empty);
                        }
                    }
                });
            } else if (requestCode == 7534) {//表格文本图像识别扫描
                identifyImageContent(data, new MyOnResultListener() {
                    @Override
                    public void onError(OCRError error) {
                        LogUtils.e(error);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                TubeToast.show(getString(R.string.image_parsing_failed));
                            }
                        });
                    }

                    @Override
                    public void onResult(String result) {
                        // The table variant opens the recognition screen even when the recognised
                        // text is empty.
                        Intent intent = new Intent(getActivity(), PictureRecognitionActivity.class);
                        intent.putExtra("imageContent", result);
                        startActivityForResult(intent, 7634);
                    }
                });


            } else if (requestCode == 7631) {//识别完毕返回图片二维码识别结果
                // The edited recognition text is applied to the matching panel through Currency
                // and recorded for undo; the table case adds no record.
                imageContent = data.getExtras().getString("imageContent");
                if (!TextUtils.isEmpty(imageContent)) {
                    _viewAttributes.qrCodeAttr.Currency(imageContent);
                    DrawArea.labelView.addRecord();
                }
            } else if (requestCode == 7632) {//识别完毕返回图片一维码识别结果
                imageContent = data.getExtras().getString("imageContent");
                if (!TextUtils.isEmpty(imageContent)) {
                    _viewAttributes.b1DAttr.Currency(imageContent);
                    DrawArea.labelView.addRecord();
                }
            } else if (requestCode == 7633) {//识别完毕返回图片文本识别结果
                imageContent = data.getExtras().getString("imageContent");
                if (!TextUtils.isEmpty(imageContent)) {
                    _viewAttributes.textAttributes.Currency(imageContent);
                    DrawArea.labelView.addRecord();
                }
            } else if (requestCode == 7634) {//识别完毕返回图片表格识别结果
                imageContent = data.getExtras().getString("imageContent");
                if (!TextUtils.isEmpty(imageContent)) {
                    _viewAttributes.tableAttr.Currency(imageContent);
                }
            } else if (requestCode == TakePhotoUtil.REQUEST_CAMERA) {//选择到的照片
                Uri mImageCaptureUri = null;
                File file = null;
                // Camera result: the photo file name comes from destinationFileName for images, or
                // from SelectLogoDialog's static name for logos, inside TakePhotoUtil's cache
                // directory.
                if (imageOption == 0) {
                    file = new File(TakePhotoUtil.getCacheDirectory(this, null) + "/" + destinationFileName);
                } else if (imageOption == 1) {
                    destinationFileName = SelectLogoDialog.destinationFileName;
                    file = new File(TakePhotoUtil.getCacheDirectory(this, null) + "/" + destinationFileName);
                }
                // FileProvider turns the file into a content URI under the app's provider
                // authority for the crop screen.
                mImageCaptureUri = FileProvider.getUriForFile(this, "com.telrovex.app.fileprovider", file);

                if (mImageCaptureUri != null) {
                    startCrop(mImageCaptureUri);
                } else {
                    TubeToast.show(getString(R.string.toast_cannot_retrieve_selected_image));
                }
            } else if (requestCode == 1001) {//选择到的照片
                // Request 1001 comes from pickFromGallery; the chosen image goes to UCrop.
                if (data != null && data.getData() != null) {
                    Uri selectedUri = data.getData();
                    startCrop(selectedUri);
                } else {
                    TubeToast.show(getString(R.string.toast_cannot_retrieve_selected_image));
                }
            } else if (requestCode == 10011) {
                // Request 10011 stores the cropped picture path in the static picturepath.
                String picPath = TakePhotoUtil.getPath(this, data.getData());
                picturepath = TakePhotoUtil.cropImageUri(FileProvider.getUriForFile(this, "com.telrovex.app.fileprovider", picPath != null ? new File(picPath) : null), this);
            } else if (requestCode == 1003) {
                if (!TextUtils.isEmpty("" + data.getData())) {
                    // start cropping activity for pre-acquired image saved on the device
                    CropImage.activity(data.getData())
                            .start(this);
                }
            } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                Uri imgUri = result.getUri();
                LogUtils.i("img", "******get out cut imgUri:" + imgUri);
                if (!TextUtils.isEmpty("" + imgUri)) {
                    if (imageOption == 0) {
                        uploadImage(imgUri.getPath());
                    } else if (imageOption == 1) {
                        String imgPath = imgUri.getPath();
                        if (!TextUtils.isEmpty(imgPath)) {
                            String[] split = imgPath.split("/");
                            if (split != null && split.length > 1) {
                                String imgname = split[split.length - 1];
                                uploadLogo(imgname, imgPath);
                            } else {
                                TubeToast.show(getString(R.string.toast_cannot_retrieve_selected_image));
                            }
                        } else {
                            TubeToast.show(getString(R.string.toast_cannot_retrieve_selected_image));
                        }
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 上传logo图片到服务器
     *
     * @param
     */
    private void uploadLogo(String imgname, String filePath) {
        // Uploads the cropped logo to /fileupload; on code "0" with data, addLogo registers the
        // returned URL and the local file is deleted.
        final File file = new File(filePath);
        HashMap<String, String> params = new HashMap<>();
        HttpUtil.postFile(getActivity(), params, "/fileupload", imgname, file, new HttpCallBack<FileUpload.DataBean>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<FileUpload.DataBean> response) {
                if (response != null) {
                    if ("0".equals(response.getCode())) {
                        if (response.getData() != null) {
                            addLogo(response.getData().getFile_url(), imgname);
                            if (file.exists()) {
                                file.delete();
                            }
                        } else {
                            TubeToast.show(getString(R.string.image_upload_failed));
                        }
                    } else {
                        ReturnCodeUtils.show(getActivity(), response.getCode(), response.getDesc());
                    }
                } else {
                    ReturnCodeUtils.show(getActivity());
                }
            }

            @Override
            public void callBackWhenFail(String msg) {
                TubeToast.show(msg);
            }
        });
    }

    /**
     * Registers the uploaded logo under its file name, then clears and reloads page 1 of the logo
     * list in the first fragment of the logo dialog.
     */
    private void addLogo(String path, String imgname) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("method", "logo.upload");
        params.put("logo_name", imgname);
        params.put("logo_image", path);
        params.put("client_type", "1");

        HttpUtil.post(getActivity(), params, new HttpCallBack<Object>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse response) {
                if (response.isSuccess()) {
                    MyLogoListFragment fragment = (MyLogoListFragment) fragments.get(0);
                    fragment.myLogoAdapter.getData().clear();
                    fragment.getImaglsit("", 1);
                } else {
                    ReturnCodeUtils.show(getActivity(), response.getCode(), response.getDesc());
                }
            }

            @Override
            public void callBackWhenFail(String msg) {
                TubeToast.show(msg);
            }
        });
    }

    /**
     * 扫描指定控件区域内图片识别文字
     */
    void identifyImageContent(Intent data, final MyOnResultListener onResultListener) {
        // Reads the first picked image, taking the compressed copy when one exists, and runs
        // general text recognition with direction detection. Words are joined with a newline after
        // each, e.g. "AB" and "CD" give "AB\nCD\n"; an empty pick reports an empty OCRError.
        List<LocalMedia> list = PictureSelector.obtainSelectorList(data);
        if (list != null && list.size() > 0) {
            LocalMedia localMedia = list.get(0);
            File file = null;
            if (list.get(0).isCompressed()) {
                file = new File(localMedia.getCompressPath());
            } else {
                file = new File(localMedia.getPath());
            }
            GeneralBasicParams param = new GeneralBasicParams();
            param.setDetectDirection(true);
            param.setImageFile(file);

            NewProgressDialog newProgressDialog = new NewProgressDialog(getActivity());
            // The progress dialog is dismissed in both OCR callbacks before the listener is told.
            newProgressDialog.show();
            OCR.getInstance(getActivity()).recognizeGeneralBasic(param, new OnResultListener<GeneralResult>() {
                @Override
                public void onResult(GeneralResult result) {
                    // 调用成功，返回GeneralResult对象

                    newProgressDialog.dismiss();

                    StringBuffer wordsresult = new StringBuffer();
                    for (WordSimple wordSimple : result.getWordList()) {
                        wordsresult.append(wordSimple.getWords());
                        wordsresult.append("\n");
                    }
                    if (onResultListener != null) {
                        onResultListener.onResult(wordsresult.toString());
                    }

                }

                @Override
                public void onError(OCRError error) {
                    // 调用失败
                    LogUtils.e(error);
                    newProgressDialog.dismiss();
                    onResultListener.onError(error);
                }

            });
        } else {
            onResultListener.onError(new OCRError());
        }

    }

    /**
     * 处理图片上传
     */
    void uploadImage(final String path) {
        // Turns a cropped image file into an image element (type 4): bitmaps above 10240 KB are
        // shrunk to an eighth per side, all are converted to grayscale, and the source file is
        // deleted afterwards.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        String[] split = path.split("/");
        if (split == null || split.length < 1) {
            return;
        }
        Bitmap bitmap = TakePhotoUtil.getBitmapFromSd(this, path);

        //对图片进行压缩并灰度化
        if (BitmapUtils.getBitmapSize(bitmap) / 1024 > 1024 * 10) {//10M;
            bitmap = BitmapUtils.scaleBitmap(bitmap, bitmap.getWidth() / 8, bitmap.getHeight() / 8);
        }
        bitmap = BitmapUtils.toGrayscale(bitmap);
        _drawArea.addSingleView(4, bitmap);

        final File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * 将Excel表格添加到数据源,并更新UI
     *
     * @param excelName excel名字
     */
    void addExcelUpdateUI(String excelName) {
        // Binds a newly chosen Excel file to the element last touched: its panel shows the file
        // name, the element starts at row 1 (first data row) and column 0, and refreshData rebinds
        // every input-mode element a moment later.
        if (DrawArea.labelView.currentTouchElement == null) {
            return;
        }
        switch (DrawArea.labelView.currentTouchElement.type) {
            case 1:
                _viewAttributes.textAttributes.tvFileName.setText(excelName);
                _viewAttributes.textAttributes.llDataListing.setVisibility(View.VISIBLE);
                _viewAttributes.textAttributes.llJumpPage.setVisibility(View.GONE);
                DrawArea.labelView.currentTouchElement.dataSourceRowIndex = 1;
                DrawArea.labelView.currentTouchElement.dataSourceColIndex = 0;
                _viewAttributes.textAttributes.changeData(DrawArea.labelView.currentTouchElement);
                refreshData();
                break;
            case 2:
                _viewAttributes.b1DAttr.tvFileName.setText(excelName);
                _viewAttributes.b1DAttr.llDataListing.setVisibility(View.VISIBLE);
                _viewAttributes.b1DAttr.llJumpPage.setVisibility(View.GONE);
                DrawArea.labelView.currentTouchElement.dataSourceRowIndex = 1;
                DrawArea.labelView.currentTouchElement.dataSourceColIndex = 0;
                _viewAttributes.b1DAttr.changeData(DrawArea.labelView.currentTouchElement);
                refreshData();
                break;
            case 3:
                _viewAttributes.qrCodeAttr.tvFileName.setText(excelName);
                _viewAttributes.qrCodeAttr.llDataListing.setVisibility(View.VISIBLE);
                _viewAttributes.qrCodeAttr.llJumpPage.setVisibility(View.GONE);
                DrawArea.labelView.currentTouchElement.dataSourceRowIndex = 1;
                DrawArea.labelView.currentTouchElement.dataSourceColIndex = 0;
                _viewAttributes.qrCodeAttr.changeData(DrawArea.labelView.currentTouchElement);
                refreshData();
                break;
            case 5:
                _viewAttributes.tableAttr.tvFileName.setText(excelName);
                _viewAttributes.tableAttr.llDataListing.setVisibility(View.VISIBLE);
                _viewAttributes.tableAttr.llJumpPage.setVisibility(View.GONE);
                String Coordinates = _viewAttributes.tableAttr.getSelectedPosition();
                String s = ((TableIndustryElement) DrawArea.labelView.currentTouchElement).textExcelColIndex.get(Coordinates);
                // A table cell with no column or a negative one, such as "-1", is reset to column
                // 0 and row 1 before reloading.
                if (TextUtils.isEmpty(s) || Integer.valueOf(s) < 0) {
                    ((TableIndustryElement) DrawArea.labelView.currentTouchElement).textExcelColIndex.put(Coordinates, String.valueOf(0));
                    ((TableIndustryElement) DrawArea.labelView.currentTouchElement).textExcelRowIndex.put(Coordinates, String.valueOf(1));
                }
                _viewAttributes.tableAttr.changeDataExecl(DrawArea.labelView.currentTouchElement, Coordinates);
                refreshData();
                break;
        }
    }

    /**
     * 延时后重新刷新数据源内容
     */
    private void refreshData() {
        // After 100 ms, every element whose inputMode is at least 1 is bound to the first data
        // cell. Example rows [["Name","Qty"],["Bolt","5"]] give content "Bolt" and column name
        // "Name"; missing cells give empty strings.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (DrawArea.labelView.getLabel().elements != null) {
                    for (int i = 0; i < DrawArea.labelView.getLabel().elements.size(); i++) {
                        Element element = DrawArea.labelView.getLabel().elements.get(i);
                        // Elements not bound to data are only re-initialized.
                        if (element.inputMode < 1) {
                            element.init();
                            continue;
                        }

                        if (element.type == 5) {
                            TableIndustryElement element1 = (TableIndustryElement) element;
                            Set<String> stringObjectMap = element1.textInputMode.keySet();
                            for (String k : stringObjectMap) {
                                // Only table cells whose input mode is "1" or "2" are rebound;
                                // other cells keep their content.
                                if (!TextUtils.isEmpty(k) && ("1".equals(element1.textInputMode.get(k)) || "2".equals(element1.textInputMode.get(k)))) {
                                    element1.textExcelRowIndex.put(k, String.valueOf("1"));
                                    element1.textExcelColIndex.put(k, String.valueOf(0));
                                    if (DrawArea.labelView.getLabel().excelDataSource.size() > 1 && DrawArea.labelView.getLabel().excelDataSource.get(1).size() > 0) {
                                        String s = DrawArea.labelView.getLabel().excelDataSource.get(1).get(0);
                                        element1.contentmap.put(k, TextUtils.isEmpty(s) ? "" : s);
                                    } else {
                                        element1.contentmap.put(k, "");
                                    }
                                    if (DrawArea.labelView.getLabel().excelDataSource.size() > 0 && DrawArea.labelView.getLabel().excelDataSource.get(0).size() > 0) {
                                        String s = DrawArea.labelView.getLabel().excelDataSource.get(0).get(0);
                                        element1.textExcelSourceColName.put(k, TextUtils.isEmpty(s) ? "" : s);
                                    } else {
                                        element1.textExcelSourceColName.put(k, "");
                                    }
                                }
                            }
                        } else {
                            element.dataSourceRowIndex = 1;
                            element.dataSourceColIndex = 0;
                            if (DrawArea.labelView.getLabel().excelDataSource.size() > 1 && DrawArea.labelView.getLabel().excelDataSource.get(1).size() > 0) {
                                String s = DrawArea.labelView.getLabel().excelDataSource.get(1).get(0);
                                element._content = TextUtils.isEmpty(s) ? "" : s;
                            } else {
                                element._content = "";
                            }
                            if (DrawArea.labelView.getLabel().excelDataSource.size() > 0 && DrawArea.labelView.getLabel().excelDataSource.get(0).size() > 0) {
                                String s = DrawArea.labelView.getLabel().excelDataSource.get(0).get(0);
                                element.dataSourceColName = TextUtils.isEmpty(s) ? "" : s;
                            } else {
                                element.dataSourceColName = "";
                            }
                        }
                        element.init();
                    }
                    DrawArea.labelView.invalidate();
                    DrawArea.labelView.refreshImage();
                }
            }
        }, 100);
    }


    /**
     * 添加图片
     */
    private void addImageElement() {
        // imageOption 0 makes the later crop result become an image element rather than a logo
        // upload.
        imageOption = 0;
        new SelectImageDialog(this, new SelectImageDialog.OnClickListener() {
            @Override
            public void onTakePhotoClickListener() {
                PermissionUtils.requestCameraPermission(getActivity(), new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            // Both camera and gallery set a millisecond-based .png name that
                            // startCrop then uses for its output file.
                            destinationFileName = System.currentTimeMillis() + ".png";
                            TakePhotoUtil.startCamera(NewActivity.this, destinationFileName);
                        }
                    }
                });
            }

            @Override
            public void onAlbumClickListener() {
                PermissionUtils.requestReadImagePermission(getActivity(), new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            destinationFileName = System.currentTimeMillis() + ".png";
                            openGallery(NewActivity.this);
                        }
                    }
                });
            }
        });
    }

    /**
     * 添加LOGO
     */
    public void addLogoElement() {
        // Shows the logo picker; a chosen relative URL is downloaded while online, shrunk to an
        // eighth per side when above 3 MB, and added as a logo element (type 8) on the main
        // thread.
        SelectLogoDialog dialog = new SelectLogoDialog(getActivity(), new SelectLogoDialog.OnSelectLogo() {
            @Override
            public void onSelect(String url) {
                if (!HttpUtil.isNetworkConnected(getActivity())) {
                    return;
                }
                OkHttpUtils
                        .get()
                        .url(HttpUtil.fileUrl + url)
                        .build()
                        .execute(new BitmapCallback() {

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                LogUtils.e(e);
                            }

                            @Override
                            public void onResponse(final Bitmap response, int id) {
                                if (response != null && response.getWidth() > 0 && response.getHeight() > 0) {
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {

                                            //对图片进行压缩
                                            if (BitmapUtils.getBitmapSize(response) / 1024 > 1024 * 3) {//3M;
                                                Bitmap bitmap = BitmapUtils.scaleBitmap(response, response.getWidth() / 8, response.getHeight() / 8);
                                                _drawArea.addSingleView(8, bitmap);
                                            } else {
                                                _drawArea.addSingleView(8, response);
                                            }

                                        }
                                    });
                                }
                            }
                        });

            }
        });
        // Keeps the dialog's fragments so addLogo can reload its logo list after an upload.
        fragments = dialog.getFragments();
        new XPopup.Builder(this).enableDrag(false).autoFocusEditText(false).isDestroyOnDismiss(true)
                .isViewMode(true)
                .asCustom(dialog)
                .show();
    }

    /**
     * 从图库选择
     */
    // 从相册选取照片
    private void pickFromGallery() {
        // Opens a content chooser for images, limited to JPEG and PNG types from KitKat on; the
        // result arrives as request 1001.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            String[] mimeTypes = {"image/jpeg", "image/png", "image/jpg"};
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        }
        startActivityForResult(Intent.createChooser(intent, getString(R.string.label_select_picture)), 1001);
    }

    /**
     * 打开图库
     *
     * @param activity
     */
    public static void openGallery(Activity activity) {
        // Opens the system picker for images; the result arrives as request 1003.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, 1003);
    }

    /**
     * Crops into the cache directory under destinationFileName, which must already be set. The
     * result is limited to 500x500, PNG format and free-style crop.
     */
    private void startCrop(Uri mImageCaptureUri) {
        LogUtils.i("icon", "uri:" + mImageCaptureUri);
        UCrop uCrop = UCrop.of(mImageCaptureUri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));
        UCrop.Options options = new UCrop.Options();
        uCrop.withMaxResultSize(500, 500);
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setCompressionQuality(20);
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(true);
        uCrop.withOptions(options);
        uCrop.start(this);
    }


    /**
     * 处理excel表格数据
     *
     * @param sourceList 初始地址值
     */
    private void setexcel(final List<List<String>> sourceList) {
        // Same parsing without a completion callback.
        setexcel(sourceList, null);
    }

    /**
     * 处理excel表格数据
     *
     * @param sourceList 初始地址值
     */
    private void setexcel(final List<List<String>> sourceList, final AnalysisExcelCallback analysisExcelCallback) {
        // Uploads the Excel file stored in preferences to /excel with the user id and copies the
        // returned rows into sourceList in place, so the caller's list holds the data. The file
        // name is the last path segment, e.g. "/sdcard/a/list.xlsx" gives "list.xlsx". An empty
        // stored path returns before any dialog.
        final String excelpaths = SharePreUtil.getExcelpath();
        if (TextUtils.isEmpty(excelpaths)) {
            return;
        }
        //正在解析文件列表
        NewProgressDialog newProgressDialog = new NewProgressDialog(this, getString(R.string.parsing_data));
        newProgressDialog.show();
        final String[] urls = excelpaths.split("/");

        HashMap<String, String> params = new HashMap<>();
        params.put("userId", SharePreUtil.getUserId());
        HttpUtil.postFile(getActivity(), params, "/excel", urls[urls.length - 1], new File(excelpaths), new HttpCallBack<List<List<String>>>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<List<List<String>>> response) {
                if (newProgressDialog != null) {
                    newProgressDialog.dismiss();
                }
                if (response == null || response.getData() == null) {
                    ReturnCodeUtils.show(getActivity(), response.getCode(), response.getDesc());
                    if (analysisExcelCallback != null) {
                        analysisExcelCallback.analysisFailure();
                    }
                } else {
                    // An empty row list shows a tip dialog and calls neither success nor failure.
                    if (response.getData().size() > 0) {
                        sourceList.clear();
                        sourceList.addAll(response.getData());

                        DrawArea.labelView.excelFileName = urls[urls.length - 1];

                        if (analysisExcelCallback != null) {
                            analysisExcelCallback.analysisSuccess(DrawArea.labelView.excelFileName);
                        }

                    } else {
                        DialogUtils.showTipDialog(NewActivity.this, R.string.import_excel_data_empty_tip, R.string.sure);
                    }
                }
            }

            @Override
            public void callBackWhenFail(String msg) {
                if (newProgressDialog != null) {
                    newProgressDialog.dismiss();
                }
                if (!TextUtils.isEmpty(msg)) {
                    TubeToast.show(msg);
                }
                LogUtils.i("xxxxxx", msg);
                if (analysisExcelCallback != null) {
                    analysisExcelCallback.analysisFailure();
                }
            }
        });

    }

    /**
     * 数据刷新
     */

    public void refreshLabelView() {
        // Runs on the refresh thread. While resumed it re-initializes the first auto-updating time
        // element (type 9 with a nonzero time_format) and schedules the redraw and panel text on
        // the UI thread. The finally block queues the next tick, including after the early return
        // or an exception.
        if (activityIsResumed) {

            try {
                if (DrawArea.labelView == null || DrawArea.labelView.getLabel() == null || DrawArea.labelView.getLabel().elements == null) {
                    return;
                }

                boolean isUpdate = false;

                for (Element el : DrawArea.labelView.getLabel().elements) {
                    if (el.type != 9) {
                        continue;
                    }

                    //判断是否是自动更新样式
                    if (el.time_format == 0) {
                        continue;
                    }
                    el.init();
                    isUpdate = true;
                    // The time panel shows the new date and time only when that element is
                    // selected.
                    if (el.isselected) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                _viewAttributes.timeAttr.tvAutomaticDate.setText(((TimeIndustryElement) el).automaticDate);
                                _viewAttributes.timeAttr.tvAutomaticTime.setText(((TimeIndustryElement) el).automaticTime);
                            }
                        });

                    }
                    // The loop stops after the first auto-updating time element.
                    break;

                }

                if (isUpdate) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (DrawArea.labelView != null) {
                                DrawArea.labelView.invalidate();
                                DrawArea.labelView.refreshImage();
                            }
                        }
                    });
                }
            } catch (Exception e) {
                LogUtils.e(e);
            } finally {
                startPostRefreshMessage();
            }
        } else {
            // While paused, the loop only keeps ticking without touching the label.
            startPostRefreshMessage();
        }
    }

    /**
     * Restores the template width, height and arrayModel on the label and redraws it; used before
     * printing and after a new paper height arrives.
     */
    public void update() {
        DrawArea.labelView.getLabel().Width = templateWidthInt;
        DrawArea.labelView.getLabel().Height = templateHeightInt;
        DrawArea.labelView.getLabel().printInfo.arrayModel = arrayModel;
        _drawArea.refreshLabelView(DrawArea.labelView.getLabel());
    }

    public void update2() {

        // Same restore as update plus the mirror type, delayed 100 ms on the main looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                DrawArea.labelView.getLabel().Width = templateWidthInt;
                DrawArea.labelView.getLabel().Height = templateHeightInt;
                DrawArea.labelView.getLabel().mirrorLabelType = mirrorLabelType;
                DrawArea.labelView.getLabel().printInfo.arrayModel = arrayModel;
                _drawArea.refreshLabelView(DrawArea.labelView.getLabel());
            }
        }, 100);
    }

    /**
     * 实时获取标签打印纸张高度
     */
    public void SetLabelHeight() {
        // Asks the printer for the paper height on a new thread and applies it on the main thread;
        // a height of zero or less is ignored.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final int height = BasePrinter.getCurrentPrinter().getLabelHeight();

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (height > 0) {
                            templateHeightInt = height;

                            if (DrawArea.labelView != null) {
                                DrawArea.labelView.getLabel().labelHeight = height;
                            }
                            update();
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    protected void onResume() {
        // Redraws when returning to the editor and lets the time refresh loop work again.
        super.onResume();
        if (DrawArea.labelView != null) {
            DrawArea.labelView.invalidate();
            _drawArea.refreshLabelView(DrawArea.labelView.getLabel());
        }
        activityIsResumed = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        activityIsResumed = false;
    }


    /**
     * Sums per-character widths measured with the paint, e.g. "ab" is width("a") plus width("b");
     * a null paint or empty text gives 0.
     */
    public float getContentWhidth(Paint p, String s) {
        float resluet = 0L;
        if (p == null || TextUtils.isEmpty(s)) {
            return resluet;
        }
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            String s1 = String.valueOf(chars[i]);
            float v = p.measureText(s1);//获取当前字符的宽度
            resluet += v;//计算总宽度
        }
        return resluet;
    }

    /**
     * Empty until getIntentData replaces it from the intent.
     */
    public int[] arrayModel = new int[0];
    public String isSeries = "";
    private int actionType;

    /**
     * lid marks an existing template, content holds its element JSON (defaulting to an empty
     * array), and background_image holds a path or base64 data.
     */
    private String lid = "", content = "[]", background_image = "";
    /**
     * isMultiple keeps the multi-select state across the print screen.
     */
    public int scalingRatioIndex = 3, isMultiple = 0,
            imageOption = -1;//imageOption:左侧分栏弹出的选择图片的弹栏，图片来源于相册--0，logo--1
    public boolean isSerialElement = false;

    /**
     * 重置标签缩放状态
     */
    private void resetScaleStatus() {
        // Zoom back to 1.0: updates the zoom label, restores the template size on the label,
        // redraws and resizes tip text for the new ratio.
        if (_drawArea.scalingRatio != 1) {
            getBinding().titleLayout.tvProportion.setText("1.0X");
            _drawArea.scalingRatio = 1;
            DrawArea.labelView.getLabel().Width = templateWidthInt;
            DrawArea.labelView.getLabel().Height = templateHeightInt;
            DrawArea.labelView.getLabel().printInfo.arrayModel = arrayModel;
            _drawArea.refreshLabelView(DrawArea.labelView.getLabel());
            _drawArea.adjustTipContentTextSize(_drawArea.scalingRatio);
        }
    }

    @Override
    public void sppDisconnected(String address) {
        // On a Bluetooth SPP disconnect while the connection mode is Bluetooth, any open
        // consumable dialog is closed and dropped.
        if (BluetoothUtil.getInstance().getConnectionMode() == ConnectionMode.BLUETOOTH) {
            if (consumablesUsrDialog != null) {
                consumablesUsrDialog.dismiss();
                consumablesUsrDialog = null;
            }
        }

    }

    @Override
    public void wifiDisconnected(String address) {
        // Same handling for a Wi-Fi disconnect while the connection mode is Wi-Fi.
        if (BluetoothUtil.getInstance().getConnectionMode() == ConnectionMode.WIFI) {
            if (consumablesUsrDialog != null) {
                consumablesUsrDialog.dismiss();
                consumablesUsrDialog = null;
            }
        }
    }

    /**
     * 图片文字识别回调
     */
    interface MyOnResultListener {
        /**
         * Receives the OCR failure; the callers show a toast on the UI thread.
         */
        void onError(OCRError error);

        void onResult(String content);
    }

    /**
     * Cable, tail, print direction and paper type settings mirrored into the label by newLabel and
     * the attribute result.
     */
    private int isCableLabelInt, tailDirectionInt = 1,
            printDirectInt = 0, pageTypeInt = 2;
    /**
     * Label offsets, kept as doubles.
     */
    private double tailLengthDouble,
            offsetX = 0f, offsetY = 0f;
    public TextView tvProportion;

    /**
     * 全局变量
     */

    public float templateWidthInt = 70, templateHeightInt = 50;

    /**
     * Default template name until the intent or a consumable template sets one.
     */
    public String templateNameString = "空白标签";
    //Excel名
    private String tExcelName;

    /**
     * Consumable id copied into the label; when empty, consumable matching may run again after an
     * attribute change.
     */
    private String consumableIdentification;


    /**
     * 消耗类型相关
     */
    private long rfidDataStep;
    /**
     * RFID mode, data mode, content and step are passed to and from the attribute screen and sent
     * with addTemplate.
     */
    private int rfidMode;

    private int rfidDataMode;
    private String rfidContent,
        //初始索引值
    excelIndex = "1";
    /**
     * Excel row chosen for the RFID data source; -1 means none.
     */
    private int excelSourceRowIndex;

    public String series,//大系列
            folderId = "0";//文件夹ID
    /**
     * Excel column chosen for the RFID data; -1 means none, and addTemplate then sends an empty
     * column name.
     */
    private int rfidDataSourceColIndex;

    /**
     * Tracks whether lin2 is shown; the ceshi button flips it.
     */
    public boolean isKaiGuan = true;


    /**
     * 左侧区域菜单视图
     */
    public LinearLayout mlogoLay, time_layout, mBitmaplay, mOneCodelay, mQrlay, mTextlay, mFromlay, mRectLay, mLinelay;
    /**
     * 箭头
     */
    public RelativeLayout jiantou;
    /**
     * 布局
     */
    public View layout;

    /**
     * 多选
     */
    public Button multselect;
    /**
     * Elements parsed for an existing template in newLabel.
     */
    private List<Element> elements = new ArrayList<>();

    public TextView widthTime;
    public TextView widthText;
    public TextView widthRecy;
    public TextView widthLine;
    public TextView heightText;
    public TextView heightRecy;
    public TextView heightLine;
    public TextView heightTime;
    public TextView mXText;
    public TextView mXRecy;
    public TextView mXLine;
    public TextView mXTime;
    public TextView mYText;
    public TextView mYRecy;
    public TextView mYLine;
    public TextView mYTime;
    public int timedeviation = 0;
}

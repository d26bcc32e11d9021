/*
 * Edits a multi-paragraph tube-printer label template on Android. The first paragraph is built
 * from the static LabelTemplateInfoBean and the JSON in templateData, all paragraphs are stored
 * through LabelDbManager, and only the one in the label field is drawn, through the inherited
 * _drawArea and the static DrawAreaYY.dragView. Switching paragraphs, adding one from the element
 * menu and opening print first save the shown paragraph with saveCurrentEditLabel, then load
 * another and draw it with creatLabelView. Template-wide changes such as edited attributes, a new
 * consumable spec or imported Excel rows go to the shown paragraph on the main thread and to every
 * other stored paragraph on an io thread, which also regenerates their preview images. Saving
 * uploads a cover image and the paragraph list when online with a session, or stores the template
 * locally otherwise, and the first window focus checks every paragraph's fonts and offers to
 * download missing ones before the optional print page opens.
 */
package com.telrovex.app.module.tubeprinter.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.transition.ChangeBounds;
import androidx.transition.Fade;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.WordSimple;
import com.blankj.utilcode.util.FileUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.PrintApplication;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.databinding.ActivityTubePrinterLabelEditBinding;
import com.telrovex.app.dialog.MissingFontDownloadDialog;
import com.telrovex.app.dialog.NewProgressDialog;
import com.telrovex.app.dialog.SaveTemplateDialogUtils;
import com.telrovex.app.dialog.SelectFolderDialog;
import com.telrovex.app.dialog.SelectLogoDialog;
import com.telrovex.app.dialog.ShowConfirmDialog;
import com.telrovex.app.dialog.TagAttributeInputDialog;
import com.telrovex.app.module.TubeTFBaseActivity;
import com.telrovex.app.module.edit.activity.PictureRecognitionActivity;
import com.telrovex.app.module.edit.bean.FileUpload;
import com.telrovex.app.module.edit.fragment.MyLogoListFragment;
import com.telrovex.app.module.edit.newlabel.ViewAttributes;
import com.telrovex.app.module.history.bean.FolderListResponse;
import com.telrovex.app.module.home.activity.TemplateDetailsActivity;
import com.telrovex.app.module.my.bean.Font;
import com.telrovex.app.module.my.bean.FontfaceGet;
import com.telrovex.app.module.template.activity.ScanCodeModelingActivity;
import com.telrovex.app.module.tubeprinter.adapter.ElementViewAdapter;
import com.telrovex.app.module.tubeprinter.bean.LabelTemplateInfoBean;
import com.telrovex.app.module.tubeprinter.bean.NumberInfoBean;
import com.telrovex.app.module.tubeprinter.bean.ParagraphBean;
import com.telrovex.app.module.tubeprinter.bean.PrintPreviewBean;
import com.telrovex.app.module.tubeprinter.bean.TemplateParagraphBean;
import com.telrovex.app.module.tubeprinter.constant.CodeConstants;
import com.telrovex.app.module.tubeprinter.constant.FontSizeManager;
import com.telrovex.app.module.tubeprinter.database.bean.LabelDb;
import com.telrovex.app.module.tubeprinter.database.manager.LabelDbManager;
import com.telrovex.app.module.tubeprinter.dialog.ChooseImageWayPopup;
import com.telrovex.app.module.tubeprinter.dialog.NumberSettingBottomDialog;
import com.telrovex.app.module.tubeprinter.dialog.PrintPreviewRightDialog;
import com.telrovex.app.module.tubeprinter.dialog.ScanResultDialog;
import com.telrovex.app.module.tubeprinter.dialog.SetParagraphBottomDialog;
import com.telrovex.app.module.tubeprinter.dialog.SetRepeatCountBottomDialog;
import com.telrovex.app.module.tubeprinter.label.TubeLabel;
import com.telrovex.app.module.tubeprinter.label.controller.DrawAreaYY;
import com.telrovex.app.module.tubeprinter.label.element.BarCodeTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.ImageTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.LineTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.LogoTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.NumberTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.QrCodeTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.RectTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.SymbolTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.TableTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.TerminalTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.TextTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.TimeTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.base.TubeElement;
import com.telrovex.app.module.tubeprinter.label.view.BaseDragYY;
import com.telrovex.app.module.tubeprinter.label.view.DragViewYY;
import com.telrovex.app.module.tubeprinter.listener.ImageRecognitionListener;
import com.telrovex.app.module.tubeprinter.rxmanager.CommonComposite;
import com.telrovex.app.module.tubeprinter.utils.LabelViewConfig;
import com.telrovex.app.module.tubeprinter.utils.PutyBitmapUtils;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.module.tubeprinter.utils.TubeUtil;
import com.telrovex.app.module.tubeprinter.view.DialogUtils;
import com.telrovex.app.module.tubeprinter.view.LoadingDialog;
import com.telrovex.app.permission.PermissionUtils;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.BitmapUtils;
import com.telrovex.app.uitls.CallbackUtils;
import com.telrovex.app.uitls.EventMessage;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.FontUtil;
import com.telrovex.app.uitls.GlideUtils;
import com.telrovex.app.uitls.RecentUseFontUtils;
import com.telrovex.app.uitls.ReturnCodeUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.TakePhotoUtil;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.core.Label;
import com.telrovex.app.view.stv2.HVScrollView;
import com.telrovex.printer.BasePrinter;
import com.telrovex.sdk.utils.LogUtils;
import com.theartofdev.edmodo.cropper.CropImage;
import com.yalantis.ucrop.UCrop;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.jessyan.autosize.internal.CancelAdapt;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:线管机模板编辑页面
 */
public class TubePrinterLabelEditActivity extends TubeTFBaseActivity<ActivityTubePrinterLabelEditBinding> implements CancelAdapt {

    /**
     * Result hook for requestMissingFontData. It receives true after a successful server reply,
     * when missingFontList has been filled, and false after an error code or a failed request. The
     * caller in showMissingFontDialog ignores the flag and decides only by whether missingFontList
     * ended up empty, which it is after a failure because the list is recreated just before the
     * request.
     */
    public interface FontAvailabilityCallback {
        void onAvailableFontsChecked(boolean hasAvailableFonts);
    }

    /**
     * Static handle to the most recently created instance, assigned in initView; elementLockWitch
     * reads its toast strings through it.
     */
    private static TubePrinterLabelEditActivity activity;
    /**
     * Recreated empty on each showMissingFontDialog run and filled only by requestMissingFontData;
     * onGetMessage sizes its progress steps by it and the cancel listener walks it to stop each
     * download.
     */
    private List<Font> missingFontList;                     //缺失的字体
    /**
     * Snapshot of FontUtil.loadAllFont taken just before the server request, so the request
     * callback can copy each local font's content length and existence flag onto the fonts the
     * server returns.
     */
    private List<Font> localFonts;                          //本地字体
    /**
     * Progress dialog created when the user agrees to download; onGetMessage updates it and, once
     * every queued font exists, dismisses it and sets it back to null so later events no longer
     * touch it.
     */
    private MissingFontDownloadDialog missingFontDownloadDialog;
    /**
     * Last folder list parsed by fetchFolderList from the templateFolder.list reply.
     */
    private List<FolderListResponse> folderList;
    /**
     * Paragraph currently being edited; switching, deleting, adding and preview selection replace
     * this reference. saveCurrentEditLabel stores a clone of DrawAreaYY.dragView.lb rather than
     * reading this field.
     */
    private TubeLabel label;

    @Override
    public TubeLabel getLabel() {
        return label;
    }

    @Override
    public void setLabel(TubeLabel tubeLabel) {
        this.label = tubeLabel;
    }

    /**
     * Pager adapter holding the two inflated element-menu pages built in initData;
     * binding.indicator follows the same pager.
     */
    private ElementViewAdapter elementViewAdapter;

    //模板对应的标签数据内容
    public static String templateData = "";
    // Read and set by the older *YY attribute panels of label.attribute.
    public static String sys = "";
    public com.telrovex.app.module.tubeprinter.label.attribute.B1DAttrYY2 b1DAttrYY2;
    public android.widget.TextView mXRecy, mYRecy, widthRecy, heightRecy, mXLine, mYLine, widthLine, heightLine;

    /**
     * Template metadata handed between the editor, the attribute page and the print page through
     * static setters; initLabelData does nothing while it is null, and doRecycle sets it back to
     * null.
     */
    private static LabelTemplateInfoBean labelTemplateInfoBean;

    @Override
    public LabelTemplateInfoBean getLabelTemplateInfoBean() {
        return labelTemplateInfoBean;
    }

    /**
     * Launchers must call this before starting the activity, because initData reads the bean
     * through initLabelData and builds no label when it is missing.
     */
    public static void setLabelTemplateBean(LabelTemplateInfoBean bean) {
        labelTemplateInfoBean = bean;
    }

    // 是否为第一次加载
    private boolean isFirstLoad = true;

    /**
     * 是否显示页面在界面中部分显示
     */
    private boolean activityIsVisible = false;

    //文件夹id
    public String folderId = "0";
    public ViewAttributes _viewAttributes;

    /**
     * Collects the Rx disposables of the background preview and Excel jobs; doRecycle disposes
     * them so their main-thread callbacks do not run after teardown. It is created in initView,
     * which therefore has to run before any of those jobs subscribe.
     */
    private CommonComposite commonComposite;

    /**
     * Decides whether the template needs font downloads. Every early exit, the refusal button and
     * the cancel listener continue to jumpToPrintActivity; after a confirmed download the jump
     * happens only when onGetMessage sees every queued font present. Downloads are confirmed
     * through ShowConfirmDialog and tracked by a MissingFontDownloadDialog.
     */
    private void showMissingFontDialog(Set<String> fontFaceSet) {
        // Names gathered from elements and table cells can be empty; dropping them first keeps an
        // empty name from being sent to the server as a missing font.
        fontFaceSet.remove("");
        // A set that, after that removal, is empty or holds only the localized default-font string
        // needs no lookup and goes straight on.
        if (fontFaceSet.isEmpty() || (fontFaceSet.size() == 1 && fontFaceSet.contains(getString(R.string.default_font)))) {
            jumpToPrintActivity();
            return;
        }

        // getMissingFonts keeps only names with no existing local file that are not one of the
        // built-in default-font labels; if that leaves nothing, no request is made.
        ArrayList<String> missingFonts = getMissingFonts(fontFaceSet, FontUtil.loadAllFont(getActivity()));
        if (missingFonts.isEmpty()) {
            jumpToPrintActivity();
            return;
        }

        // Loaded again and kept in the field because the request callback below compares each
        // returned font against this list.
        localFonts = FontUtil.loadAllFont(this);
        missingFontList = new ArrayList<>();
        // The lambda's boolean is not consulted: an empty missingFontList, whether from a failed
        // request or because every returned font already exists locally, skips the prompt.
        requestMissingFontData(missingFonts, available -> {
            if (missingFontList.size() == 0) {
                jumpToPrintActivity();
                return;
            }
            // Set before the user answers so progress events are accepted as soon as downloads
            // start; the refusal button and the cancel listener clear it again so later events are
            // ignored.
            isDownloadFont = true;
            showConfirmDialog = new ShowConfirmDialog(this, "",
                    getString(R.string.font_download), missingFontList.size() + getString(R.string.font_is_missing_do_i_need_to_download_it),
                    new ShowConfirmDialog.OnClickListener() {
                        @Override
                        public void onClickListener() {
                            missingFontDownloadDialog = new MissingFontDownloadDialog(getActivity(), getString(R.string.font_downloading), missingFontList.size());
                            // Each pending request is cancelled through OkHttp by a tag equal to
                            // the font name and the font is marked paused; the shown label is then
                            // redrawn with whatever fonts exist and the flow continues as if
                            // downloading had ended.
                            missingFontDownloadDialog.setOnCancelListener(() -> {//取消下载字体点击事件
                                for (Font font : missingFontList) {
                                    OkHttpUtils.getInstance().cancelTag(font.getName());
                                    FontUtil.setFontDownloadPauseOnDialog(font);
                                }
                                isDownloadFont = false;
                                updateFontsAndRefreshLabel();
                                jumpToPrintActivity();
                            });
                            // Downloads start only after the progress dialog exists, so the first
                            // progress event already finds a dialog to update.
                            downloadMissingFonts();
                        }

                        @Override
                        public void onClickCancelListener() {
                            // Declining keeps the current typefaces and proceeds directly.
                            isDownloadFont = false;
                            jumpToPrintActivity();
                        }
                    });
        });
    }

    /**
     * 请求缺失字体信息
     *
     * @param fontFaceName     缺失字体名称数据
     * @param fontCheckList    可用字体回调
     */
    private void requestMissingFontData(ArrayList<String> fontFaceName, final FontAvailabilityCallback fontCheckList) {
        // The requested names are joined with commas, e.g. ["A", "B"] becomes "A,B", and sent as
        // tNames with method font.name.get.
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < fontFaceName.size(); i++) {
            stringBuilder.append(fontFaceName.get(i));
            if (i < (fontFaceName.size() - 1)) {
                stringBuilder.append(",");
            }
        }
        String tNames = stringBuilder.toString();
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("method", "font.name.get");
        paramMap.put("tNames", tNames);
        // The request tag carries the current language setting read from SharePreUtil.
        String tag = "fontface.get_" + SharePreUtil.getLanguage();
        HttpUtil.post(getActivity(), true, false, tag, paramMap, "", new HttpCallBack<List<FontfaceGet.DataBean>>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<List<FontfaceGet.DataBean>> notFoundFontFaceSimpleResponse) {
                if (notFoundFontFaceSimpleResponse.isSuccess()) {
                    if (notFoundFontFaceSimpleResponse.getData() != null && !notFoundFontFaceSimpleResponse.getData().isEmpty()) {
                        // Each returned entry becomes a Font with its download URL and preview
                        // picture; it is queued only if no local font of exactly the same name
                        // reports that its file exists.
                        for (FontfaceGet.DataBean dataBean : notFoundFontFaceSimpleResponse.getData()) {
                            Font font = new Font(dataBean.getFontface_name(), dataBean.getFontface_url(), dataBean.getAfter_picture_url());
                            boolean isExists = false;
                            // Stops at the first name match; a match copies the local content
                            // length onto the new Font and takes over its existence flag, while no
                            // match leaves isExists false and queues the font.
                            for (Font localFont : localFonts) {
                                if (localFont.getName().equals(font.getName())) {
                                    font.setContentLength(localFont.getContentLength());
                                    isExists = localFont.isExists();
                                    break;
                                }
                            }
                            if (!isExists) {
                                missingFontList.add(font);
                            }
                        }
                    }
                    // Also reported on success when the server returns no data; missingFontList
                    // then stays empty and the caller moves on.
                    fontCheckList.onAvailableFontsChecked(true);
                } else {
                    // A failure code is shown to the user and the callback still fires, so the
                    // caller continues instead of waiting on this request.
                    ReturnCodeUtils.show(getActivity(), notFoundFontFaceSimpleResponse.getCode(), notFoundFontFaceSimpleResponse.getDesc());
                    fontCheckList.onAvailableFontsChecked(false);
                }
            }

            @Override
            public void callBackWhenFail(String msg) {
                TubeToast.show(msg);
                fontCheckList.onAvailableFontsChecked(false);
            }
        });
    }

    //启动下载字体
    private void downloadMissingFonts() {
        // Starts one download per queued font; onGetMessage treats each EventMessage with code 7
        // carrying a Font as progress for them.
        for (Font font : missingFontList) {
            FontUtil.downloadFontSingleFont(font);
        }
    }

    /**
     * 是否为字体下载弹框中下载字体
     */
    private boolean isDownloadFont = false;
    /**
     * Reference to the download prompt, set back to null once all downloads finish.
     */
    private ShowConfirmDialog showConfirmDialog;

    /**
     * Receives EventMessage posts on the main thread; only code 7 is handled, and only while
     * isDownloadFont is true, that is between the download prompt and its completion, cancellation
     * or refusal.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventMessage eventMessage) {
        switch (eventMessage.code) {
            case 7: //eventBus 收到消息 进行数据的加载
                if (isDownloadFont) { //字体下载弹框中下载字体
                    Font currentDownFont = (Font) eventMessage.object;
                    // Counts are doubles so the per-font share is not truncated; isDownloadFont is
                    // only set after missingFontList was found non-empty, so total is never zero
                    // here.
                    double total = missingFontList.size();
                    double currentPercentage = 100;
                    double perCentage = 100.0 / total;
                    int index = 0;
                    // Counts the fonts whose files now exist and records each of them in the
                    // recent-use font list.
                    for (Font font : missingFontList) {
                        if (font.isExists()) {
                            RecentUseFontUtils.addFont(font);
                            index++;
                        }
                    }
                    // Each font is worth 100 / total percent. With four queued fonts, one already
                    // complete and the reporting font half saved and not yet complete, the second
                    // branch gives 25 * 1 + 0.5 * 25 = 37.5, shown as 37 after the int cast.
                    if (currentDownFont.isExists()) {
                        currentPercentage = ((double) currentDownFont.getSavedLength() / currentDownFont.getContentLength()) * perCentage * index;
                    } else {
                        currentPercentage = perCentage * index + ((double) currentDownFont.getSavedLength() / currentDownFont.getContentLength()) * perCentage;//将完全下载完成的字体数量各加上其当前进度，在除以总数量，得出进度条
                    }
                    // Once every queued font exists the bar is forced to 100 and tracking stops,
                    // whatever the formula gave.
                    if (missingFontList.size() == index) {
                        isDownloadFont = false;
                        currentPercentage = 100;
                    }
                    if (missingFontDownloadDialog != null) {
                        missingFontDownloadDialog.setProgress((int) currentPercentage, getActivity(), currentDownFont.getName());
                    }
                    // Completion path: dismisses the dialog, announces success, rebuilds the
                    // typefaces of the shown label and continues to the optional print page.
                    if (!isDownloadFont) {
                        if (missingFontDownloadDialog != null) {
                            missingFontDownloadDialog.dismiss();
                            missingFontDownloadDialog = null;
                            TubeToast.show(R.string.template_font_downloaded_successfully);
                        }
                        if (showConfirmDialog != null) {
                            showConfirmDialog = null;
                        }
                        updateFontsAndRefreshLabel();
                        jumpToPrintActivity();
                    }
                }
                break;
            default:
                break;
        }
    }

    //更新标签上的字体并刷新
    public void updateFontsAndRefreshLabel() {
        //判断字体是否存在 并替换字体
        for (Element element : this.label.elements) {
            // Each element's typeface is rebuilt from its stored familyName, so fonts that
            // finished downloading are picked up; only the shown label is updated in this loop.
            element.typeface = FontUtil.createTypeface(element.familyName);
            // Table cells carry their own fonts in maps keyed "row,col" with 1-based indices; a
            // table with 2 rows and 3 cells per row gets keys "1,1" through "2,3".
            if (element instanceof TableTubeElement) {
                TableTubeElement tableTubeElement = (TableTubeElement) element;
                for (int i = 1; i < tableTubeElement.rowcount + 1; i++) {
                    for (int j = 1; j < tableTubeElement.cellcount + 1; j++) {
                        String key = i + "," + j;
                        String textFontName = tableTubeElement.textFontName.get(key);
                        Typeface typeface = FontUtil.createTypeface(textFontName);
                        tableTubeElement.textFont.put(key, typeface);
                    }
                }
            }
        }
        // After redrawing, template fields are reapplied with the isChangedConsumablesSpec flag
        // from the launching intent, which also reruns the background pass over all other stored
        // paragraphs.
        this._drawArea.refreshLabelView(this.label);
        updateLabelsByTemplate(getIntent().getBooleanExtra("isChangedConsumablesSpec", false));
        DrawAreaYY.dragView.invalidate();
    }

    /**
     * Returns the requested names that have no existing local font file and are not one of four
     * hard-coded default-font labels, compared after trimming. Example: requesting {"A", "B"} when
     * only "A" exists locally yields ["B"]. Order follows the set's iteration order.
     */
    private ArrayList<String> getMissingFonts(Set<String> fontFaceSet, List<Font> localFonts) {
        Set<String> localFontNames = new HashSet<>();
        for (Font font : localFonts) {
            if (font.isExists()) {
                localFontNames.add(font.getName());
            }
        }
        ArrayList<String> missingFonts = new ArrayList<>();
        for (String fontFace : fontFaceSet) {
            if (!localFontNames.contains(fontFace) && !fontFace.trim().equals("Default font") && !fontFace.trim().equals("기본 글꼴") && !fontFace.trim().equals("默认字体") && !fontFace.trim().equals("Шрифт по умолчанию")) {
                missingFonts.add(fontFace);
            }
        }
        return missingFonts;
    }

    //保存excel数据到桶对象
    public static void setExcelDataSource(String excelFileName, List<List<String>> excelDataSource) {
        // Replaces the shared Excel source: the current list is cleared first, and null data
        // leaves it empty, which is how callers drop Excel data entirely.
        setExcelFileName(excelFileName);
        getExcelDataSource().clear();
        if (excelDataSource != null) {
            setExcelDataSource(excelDataSource);
        }
    }

    @Override
    public void addOperateRecord() {
        // Records an undo step only when the draw area, its drag view and dragView.lb all exist;
        // calls made before the first label is drawn are ignored.
        if (_drawArea == null || DrawAreaYY.dragView == null || DrawAreaYY.dragView.lb == null) {
            return;
        }
        _drawArea.addRecord();
    }


    //region生命周期
    @Override
    public ActivityTubePrinterLabelEditBinding getBinding() {
        return binding;
    }

    @Override
    protected ActivityTubePrinterLabelEditBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityTubePrinterLabelEditBinding.inflate(layoutInflater);
    }

    /**
     * activityIsVisible is true between onStart and onStop; onWindowFocusChanged uses it to ignore
     * focus gained while the activity is not started.
     */
    @Override
    protected void onStart() {
        super.onStart();
        activityIsVisible = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        activityIsVisible = false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Sets up shared state for the session: the disposable holder, the static instance, an
        // empty label database and preview folder, the preview popup and the temporary font
        // choice.
        commonComposite = new CommonComposite();
        activity = this;
        DragViewYY.isTrue = true;
        setAttributeLayoutVisibility(R.id.layoutElementMenu);
        // LabelDbManager holds one template's paragraphs at a time, so counts, paging and uploads
        // would include rows left from an earlier editor session if they were not removed here.
        LabelDbManager.deleteAll();//删除之前的数据
        // Preview bitmaps from earlier sessions are removed; the background preview passes write
        // new ones into the same folder.
        FileUtils.deleteAllInDir(PutyBitmapUtils.getExternalDirectory("PreviewImage"));
        // The preview popup is built once here and reused by every btnPreview click.
        initPrintPreviewDialog();
        // The current font choice is copied into the temporary font slots.
        SharePreUtil.setTemporaryFontName(SharePreUtil.getFontUsedName());
        SharePreUtil.setTemporaryFontPuth(SharePreUtil.getFontUsedPuth());
        RecentUseFontUtils.initialize(this);
    }

    @Override
    protected void initListener() {
        // Registers the toolbar and bottom-bar buttons; every click lands in onClick, which hands
        // ids it does not list to editAreaOnClick.
        setOnClickListener(binding.imgBack, binding.imgMenuSwitchDirect, binding.tvMenuResetZoom, binding.imgMenuSetting, binding.tvRepeatCount, binding.tvParagraphLength
                , binding.imgParagraphPrevious, binding.imgParagraphNext
                , binding.btnMenuSwitch, binding.btnElement, binding.btnNewIncreaseParagraph, binding.btnDeleteParagraph, binding.btnAlign, binding.btnCopy, binding.btnDelete, binding.btnLock, binding.btnRotate
                , binding.btnChooseMode, binding.btnCancel, binding.btnResume, binding.tbnSave, binding.btnPrint, binding.btnPreview, binding.clearAll);
    }

    @Override
    protected void initData() {
        // Builds the two element-menu pages and then the first label from the template, while
        // drawing waits for the first window focus.
        List<View> mViews = new ArrayList<>();
        LayoutInflater inflater = getLayoutInflater();
        ViewGroup vg_page_one = (ViewGroup) inflater.inflate(R.layout.layout_menu_page_one, null, false);
        ViewGroup vg_page_two = (ViewGroup) inflater.inflate(R.layout.layout_menu_page_two, null, false);
        // Only direct children of each page get this activity as listener, so ids such as btnText
        // or btnTable reach onClick; a view nested one level deeper would not be wired.
        for (int i = 0; i < vg_page_one.getChildCount(); i++) {
            vg_page_one.getChildAt(i).setOnClickListener(this);
        }
        for (int i = 0; i < vg_page_two.getChildCount(); i++) {
            vg_page_two.getChildAt(i).setOnClickListener(this);
        }
        mViews.add(vg_page_one);
        mViews.add(vg_page_two);
        elementViewAdapter = new ElementViewAdapter(mViews);
        binding.vpElement.setAdapter(elementViewAdapter);
        binding.indicator.setViewPager(binding.vpElement);
        // labelStatus 0 builds from the template; drawing and the first save happen in
        // onWindowFocusChanged.
        initLabelData(0, getIntent());
    }
    //endregion

    //region 打印预览点击事件
    private PrintPreviewRightDialog printPreviewDialog;

    private void initPrintPreviewDialog() {
        // Built once as a right-edge XPopup; its onSelected callback does nothing here.
        printPreviewDialog = (PrintPreviewRightDialog) new XPopup.Builder(this)
                .popupPosition(PopupPosition.Right)
                .asCustom(new PrintPreviewRightDialog(this, new PrintPreviewRightDialog.OnSelectedListener() {
                    @Override
                    public void onSelected(int labelIndex) {
                    }
                }));
    }
    //endregion 重复次数

    private void setRepeatCount(int count) {
        // Stores the count on the shown label's print info when both exist, and updates the button
        // text in every case, e.g. count 3 reads as the repeat string followed by "*3".
        if (label != null && label.printInfo != null) {
            label.printInfo.repeatCount = count;
        }
        StringBuilder rc = new StringBuilder(getString(R.string.repeat));
        rc.append("*").append(count);
        binding.tvRepeatCount.setText(rc.toString());
    }

    /**
     * 初始化标签数据，0-从模板生成，1-更新页面数据
     */
    private void initLabelData(int labelStatus, Intent data) {
        // Status 0 builds the first paragraph from the template; status 1 reapplies template
        // fields after the attribute page returns, using its isChangedConsumablesSpec extra; any
        // other value only raises a debug toast.
        if (labelTemplateInfoBean == null) {
            return;
        }
        if (labelStatus == 0) {
            //先初始化Excel数据
            if (labelTemplateInfoBean.getExcelState() == 1) {
                // Excel data is restored or cleared before any paragraph is built, so a template
                // without Excel does not keep a previous template's rows.
                setExcelDataSource(labelTemplateInfoBean.getExcelName(), JSON.parseObject(labelTemplateInfoBean.getExcelContent(), new TypeReference<List<List<String>>>() {
                }));
            } else {
                setExcelDataSource(null, null);
            }
            if (!TextUtils.isEmpty(templateData)) {
                // templateData is a JSON array with one TemplateParagraphBean per paragraph; all
                // of them are written to the database and the first one becomes the edited label.
                List<TemplateParagraphBean> tubeLabels = JSON.parseArray(templateData, TemplateParagraphBean.class);
                // An empty array or a null parse result leaves label null, and creatLabelView
                // later returns without drawing anything.
                if (tubeLabels != null && tubeLabels.size() > 0) {
                    LabelDbManager.saveLabels(labelTemplateInfoBean, tubeLabels);
                    label = LabelDbManager.queryFirstLabel();
                    refreshPageIndex();
                }
            } else {
                // A template without stored paragraphs starts with one fresh label at order 1; it
                // reaches the database when onWindowFocusChanged draws it with isSaveData true.
                label = createLabelByTemplate(labelTemplateInfoBean);
                label.orderNum = 1;
            }
        } else if (labelStatus == 1) {
            updateLabelsByTemplate(data.getBooleanExtra("isChangedConsumablesSpec", false));
        } else {
            TubeToast.debugShow("initLabelData方法 labelStatus 未匹配");
        }
    }

    /**
     * 根据模板创建标签
     */
    private TubeLabel createLabelByTemplate(LabelTemplateInfoBean labelTemplateInfoBean) {
        // Starts from a fresh TubeLabel and copies the template's fields onto it.
        TubeLabel label = new TubeLabel("", 30f, 5f);
        return updateLabelByTemplate(label, labelTemplateInfoBean);
    }

    /**
     * 根据模板修改标签属性
     */
    private TubeLabel updateLabelByTemplate(TubeLabel label, LabelTemplateInfoBean labelTemplateInfoBean) {
        // Copies template fields onto the given label in place and returns the same object. Both
        // arguments must be non-null; otherwise a NullPointerException with a message is thrown.
        // Print density and speed are set to 3 on every call, replacing whatever the label held.
        if (label == null) {
            throw new NullPointerException("更新标签对象为空");
        }
        if (labelTemplateInfoBean == null) {
            throw new NullPointerException("模版对象为空");
        }
        label.machineName = labelTemplateInfoBean.getMachineName();
        label.LabelName = labelTemplateInfoBean.getTemplateName();
        label.Width = labelTemplateInfoBean.getTemplateWidth();
        label.Height = labelTemplateInfoBean.getTemplateHeight();
        label.printInfo.blankArea = labelTemplateInfoBean.getBlankArea();
        label.printInfo.upLowBlankArea = labelTemplateInfoBean.getUpLowBlankArea();
        label.paragraphLengthDefault = labelTemplateInfoBean.getParagraphLengthDefault();
        label.paragraphLengthMax = labelTemplateInfoBean.getParagraphLengthMax();
        label.paragraphLengthMin = labelTemplateInfoBean.getParagraphLengthMin();
        label.printInfo.blankAreaMax = labelTemplateInfoBean.getBlankAreaMax();
        label.printInfo.blankAreaMin = labelTemplateInfoBean.getBlankAreaMin();
        label.fixedLength = labelTemplateInfoBean.getParagraphWay();
        label.printerFontSize = labelTemplateInfoBean.getFontSize();
        label.printInfo.PrintDestiny = 3;
        label.printInfo.PrintSpeed = 3;
        return label;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Only a focus gained while started counts, and only the first one does work: it draws and
        // saves the first paragraph, regenerates every stored paragraph's preview on an io thread
        // and starts the font check. Later focus changes, such as after dialogs or returning from
        // another activity, find isFirstLoad false and do nothing.
        super.onWindowFocusChanged(hasFocus);
        LogUtils.d("ykk", "---------onWindowFocusChanged----------");
        if (!hasFocus) {
            return;
        }
        if (!activityIsVisible) {
            return;
        }
        if (isFirstLoad) {//当第一次创建activity时,activity内容还没有加载完,需要等加载完第一个标签后再开启子线程拿对应模板数据的其他标签并填充数据
            LogUtils.d("ykk", "---------onWindowFocusChanged 第一次加载标签数据----------");
            // isSaveData is true, so a label just built from the template is written to the
            // database here.
            creatLabelView(true, label, true);
            //开启子线程 填充后面的标签 同时填充完后再重新刷新数据
            Observable.create(new ObservableOnSubscribe<Integer>() {

                @Override
                public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                    // Runs off the main thread; the Observer callbacks below come back on the main
                    // thread.
                    LabelDbManager.refreshAllLabelPreview();
                    emitter.onComplete();
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Integer>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            // Registered so doRecycle can dispose the job; the loading indicator
                            // stays until onComplete or onError.
                            commonComposite.addDisposable(d);
                            showLoading();
                        }

                        @Override
                        public void onNext(Integer integer) {
                        }

                        @Override
                        public void onError(Throwable e) {
                            hideLoading();
                            LogUtils.e(e);
                            TubeToast.debugShow(e.getMessage());
                        }

                        @Override
                        public void onComplete() {
                            LogUtils.d("ykk", "---onWindowFocusChanged 第一次加载标签数据 onComplete ---labelTemplateInfoBean=" + labelTemplateInfoBean);
                            // A template cleared or an activity finishing during the job only
                            // raises a debug toast; nothing else is skipped.
                            if (labelTemplateInfoBean == null || getActivity().isFinishing()) {
                                TubeToast.debugShow("模版数据is null=" + (labelTemplateInfoBean == null) + ("isFinish=" + getActivity().isFinishing()));
                            }
                            hideLoading();
                        }
                    });
            // Cleared before the job finishes, and the font check below starts at once rather than
            // after the preview job; it reads every stored paragraph on the main thread.
            isFirstLoad = false;

            //获取所有标签的字体 判断所有标签字体是否缺失
            downloadPreviewDialogMissingFont();
        }
    }

    //是否跳转打印界面
    private void jumpToPrintActivity() {
        // Opens the print page only while this activity is not finishing, the template exists and
        // it asks for the print page; the template is handed over through a static setter.
        if (!getActivity().isFinishing() && labelTemplateInfoBean != null) {
            if (labelTemplateInfoBean.isShowPrintPage()) {
                TubePrintActivity.setLableTempalteBean(labelTemplateInfoBean);
                startActivity(TubePrintActivity.class);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. Element-adding ids come from the menu pages wired in initData;
        // the type codes passed to addSingleView are 1 text, 2 barcode, 3 QR code, 5 table, 6
        // line, 7 shape, 9 time and 14 terminal, matching the casts in
        // resetLabelElementByConsumablesSpec.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.imgBack:
                // Unsaved template or label changes trigger the save prompt; otherwise the editor
                // just closes.
                if (templateIsChanged()) {
                    showSaveTemplateConfirmDialog();
                } else {
                    finish();
                }
                break;
            case R.id.imgMenuSwitchDirect://打印方向切换
                switchDircet();
                break;
            case R.id.imgMenuSetting://标签属性设置
                showLoading();
                // The shown paragraph is saved first; the attribute page's result returns as
                // EDIT_TEMPLATE_ATTRIBUTE_REQUEST_CODE and is applied through initLabelData(1,
                // ...).
                saveCurrentEditLabel(new LabelDbManager.OnSaveLabelListener() {
                    @Override
                    public void onSuccess() {
                        hideLoading();
                        if (labelTemplateInfoBean == null) {
                            // A missing template is replaced by an empty bean so the attribute
                            // page still receives one.
                            labelTemplateInfoBean = new LabelTemplateInfoBean();
                        }
                        Bundle bundle = new Bundle();
                        TubePrinterTemplateAttributeActivity.setLableTempalteBean(labelTemplateInfoBean);
                        startActivityForResult(TubePrinterTemplateAttributeActivity.class, bundle, CodeConstants.EDIT_TEMPLATE_ATTRIBUTE_REQUEST_CODE);
                    }

                    @Override
                    public void onError() {
                        hideLoading();
                        TubeToast.debugShow("保存当前编辑段落失败");
                    }
                });
                break;
            case R.id.tvMenuResetZoom://标签缩放比例重置
                // A zoomed view animates back to 1.0; at 1.0 the click only scrolls to the start.
                if (_drawArea.scalingRatio != 1.0f) {
                    _drawArea.scaleDrawArea(_drawArea.scalingRatio, 1.0f, true);
                } else {
                    _drawArea.scrollToLeft();
                }
                break;
            case R.id.tvRepeatCount://重复次数
                if (label != null && label.printInfo != null) {
                    // The dialog starts from the current count and writes changes back through
                    // setRepeatCount.
                    SetRepeatCountBottomDialog repeatCountDialog = new SetRepeatCountBottomDialog(this, label.printInfo.repeatCount,
                            new SetRepeatCountBottomDialog.OnRepeatCountListener() {
                                @Override
                                public void onCountChanged(int count) {
                                    setRepeatCount(count);
                                }
                            });
                    new XPopup.Builder(this).enableDrag(false).autoFocusEditText(false).asCustom(repeatCountDialog).show();
                }
                break;
            case R.id.tvParagraphLength://段落相关设置：可以预览标签包括标签宽度和长度以及打印范围和标签间的空白 同时可编辑调整
                if (label != null && label.printInfo != null) {
                    // The dialog gets the label width rounded up to whole millimetres, e.g. 30.2
                    // becomes 31, plus the template's paragraph and blank-area limits.
                    ParagraphBean paragraphBean = new ParagraphBean(label.fixedLength, (int) Math.ceil(label.Width), label.printInfo.blankArea, label.paragraphLengthDefault
                            , label.paragraphLengthMax, label.paragraphLengthMin, label.printInfo.blankAreaMax, label.printInfo.blankAreaMin);
                    SetParagraphBottomDialog setParagraphDialog = new SetParagraphBottomDialog(this, paragraphBean, new SetParagraphBottomDialog.OnParagraphListener() {
                        @Override
                        public void onParagraphChanged(ParagraphBean target) {
                            // Nothing happens unless the mode, length or blank area actually
                            // changed. Mode 0 recomputes the width from the content; otherwise
                            // message 4 goes to the drag view's callback, the same message
                            // updateLabelsByTemplate sends after a size change.
                            if (label.fixedLength != target.getParagraphWay() || label.Width != target.getParagraphLength() || label.printInfo.blankArea != target.getBlank()) {
                                label.fixedLength = target.getParagraphWay();
                                label.Width = target.getParagraphLength();
                                label.printInfo.blankArea = target.getBlank();
                                if (label.fixedLength == 0) {
                                    DrawAreaYY.dragView.updateLabelWidthByContent();
                                } else {
                                    Message message = Message.obtain();
                                    message.what = 4;
                                    _drawArea.dragView.callBack.sendMessage(message);
                                }
                            }
                        }
                    });
                    new XPopup.Builder(this).enableDrag(false).autoFocusEditText(false).asCustom(setParagraphDialog).show();
                }
                break;
            case R.id.imgParagraphPrevious://上一段落
                changeLabel(0);
                break;
            case R.id.imgParagraphNext://下一段落
                changeLabel(1);
                break;
            case R.id.btnMenuSwitch://底部元素菜单开关
                bottomMenuSwitch();
                break;
            case R.id.btnNewIncreaseParagraph://新增段落
                addLabelByElementMenu();
                break;
            case R.id.btnDeleteParagraph://删除段落
                // At least one paragraph must remain, so deletion is offered only when more than
                // one is stored.
                if (getTotalIndex() > 1) {
                    DialogUtils.showConfirmDialog(this, R.string.sure_delete_paragraph, new DialogUtils.OnSelectedListener() {
                        @Override
                        public void onConfirm() {
                            deleteParagraph();
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                } else {
                    TubeToast.show(R.string.must_keep_one_paragraph);
                }
                break;
            case R.id.btnAlign://对齐
                alignAttribute.bindElement();
                break;
            case R.id.btnElement://标签元素点击清除选中状态
                DrawAreaYY.dragView.setUnSelected();
                break;
            case R.id.btnCopy://元素复制
                // A clone failure is only logged and the selection stays uncopied.
                try {
                    if (_drawArea != null) {
                        _drawArea.copyView();
                    }
                } catch (CloneNotSupportedException e) {
                    LogUtils.e(e);
                }
                break;
            case R.id.btnDelete://元素删除
                _drawArea.deleteView();
                break;
            case R.id.btnLock://锁定/解除锁定
                elementLockWitch();
                break;
            case R.id.btnRotate://元素和图片旋转
                _drawArea.rotateSelectElement();
                break;
            case R.id.btnChooseMode://选择模式切换
                chooseModeSwitch();
                break;
            case R.id.discriminate://识别二维码、条码
                scanRecognition();
                break;
            case R.id.btnCancel://撤消
                clickRevoke();
                break;
            case R.id.btnResume://恢复
                clickRedo();
                break;
            case R.id.tbnSave://保存为模板，可能为'另存为'
                saveClick();
                break;
            case R.id.btnPrint://打印模板，跳转打印页面
                DrawAreaYY.dragView.setUnSelected();
                // Before printing, every table element (type 5) has callarray cleared and is
                // re-initialised, the undo history restarts from the current state and the label's
                // change flag is carried into the template; the print page opens only after the
                // save succeeds.
                for (Element element1 : DrawAreaYY.dragView.lb.elements) {
                    if (element1.type == 5) {
                        TableTubeElement tableTubeElement = (TableTubeElement) element1;
                        tableTubeElement.callarray = "";
                        tableTubeElement.init();
                    }
                }
                DrawAreaYY.dragView.invalidate();
                _drawArea.resetRevokeAndRedoStatus();
                addOperateRecord();
                updateTemplateChangeStatusByLabel();
                showLoading();
                saveCurrentEditLabel(new LabelDbManager.OnSaveLabelListener() {
                    @Override
                    public void onSuccess() {
                        hideLoading();
                        Bundle bundle = new Bundle();
                        TubePrintActivity.setLableTempalteBean(labelTemplateInfoBean);
                        startActivity(TubePrintActivity.class, bundle);
                    }

                    @Override
                    public void onError() {
                        hideLoading();
                        TubeToast.debugShow("保存当前编辑段落失败");
                    }
                });
                break;
            case R.id.btnPreview://打印预览
                // The dialog opens at once with stored data; when the save of the shown paragraph
                // finishes, only its preview item is refreshed.
                printPreviewDialog.setConsumableTypeId(labelTemplateInfoBean.getConsumableTypeId());
                printPreviewDialog.refreshData();
                printPreviewDialog.show();
                saveCurrentEditLabel(new LabelDbManager.OnSaveLabelListener() {
                    @Override
                    public void onSuccess() {
                        printPreviewDialog.updatePreviewItemById(label.LabelId);
                    }

                    @Override
                    public void onError() {
                        TubeToast.debugShow("保存失败");
                    }
                });
                break;
            case R.id.clear_all:
                // Clears the whole label: border element, all elements and the serial-number flag,
                // which goes back to 0 so isExistSerialNumberElement lets a new serial number be
                // added; one undo record captures the cleared state.
                DrawAreaYY.dragView.setUnSelected();
                borderBgAttribute.deleteBorderElement();
                DrawAreaYY.dragView.lb.elements.clear();
                DrawAreaYY.dragView.lb.serialNumber = 0;
                DrawAreaYY.dragView.invalidate();
                _drawArea.addRecord();
                break;
            case R.id.btnText://添加文字
                _drawArea.addSingleView(1, getString(R.string.double_click_edit), null, null);
                break;
            case R.id.btnOrderNumber://添加序号
                // The serial-number dialog opens in add mode, subject to its serial-number and
                // Excel checks.
                addOrEditSerialNumberElement(true, null);
                break;
            case R.id.btnImage://添加图片
                addImageElement();
                break;
            case R.id.btnLogo://添加图标
                addLogoElement();
                break;
            case R.id.btnTb://添加终端
                // A label may hold a single terminal element (type 14); the scan stops and warns
                // at the first one found.
                int i = 0;
                List<Element> elementList = DrawAreaYY.dragView.lb.elements;
                if (elementList != null) {
                    while (i < elementList.size()) {
                        if (elementList.get(i).type == 14) {
                            TubeToast.show(R.string.only_one_terminal);
                            return;
                        }
                        i++;
                    }
                }
                _drawArea.addSingleView(14, "", null, null);
                break;
            case R.id.btnQrcode://添加二维码
                _drawArea.addSingleView(3, "", null, null);
                break;
            case R.id.btnBarcode://添加条码
                _drawArea.addSingleView(2, "", null, null);
                break;
            case R.id.btnSymbol://添加符号
                // The symbol and border buttons only open their attribute panels; those panels add
                // the element.
                symbolAttribute.show();
                break;
            case R.id.btnLine://添加线
                _drawArea.addSingleView(6, "", null, null);
                break;
            case R.id.btnShape://添加形状
                _drawArea.addSingleView(7, "", null, null);
                break;
            case R.id.btnBorder://添加边框
                borderBgAttribute.show();
                break;
            case R.id.btnTime://添加时间
                _drawArea.addSingleView(9, "", null, null);
                break;
            case R.id.btnTable://添加表格
                _drawArea.addSingleView(5, null, null, null);
                break;
            default:
                // Ids not listed above are treated as clicks on the drawing-area containers.
                editAreaOnClick(v);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void saveClick() {
        // The target folder comes from the launching intent, "0" when absent. For private
        // templates the dialog's cancel button is relabeled "save as", which saves under a new
        // random template id; otherwise cancel only closes the dialog.
        folderId = getIntent().getStringExtra("folderId");
        if (TextUtils.isEmpty(folderId)) {
            folderId = "0";
        }
        String mCancel, mSureText;
        if (TextUtils.equals(getIntent().getStringExtra("label_template_type"), "private_template")) {
            mCancel = getString(R.string.save_as);
            mSureText = getString(R.string.tabelTile3);
        } else {
            mCancel = getString(R.string.cancel);
            mSureText = getString(R.string.tabelTile3);
        }
        final String finalCancelText = mCancel;
        // Without a user id or session the name-only dialog replaces the folder picker;
        // saveAsTemplate stores locally whenever the session is empty.
        if (TextUtils.isEmpty(SharePreUtil.getUserId()) || TextUtils.isEmpty(SharePreUtil.getSessionId())) {
            new TagAttributeInputDialog(getActivity(), getString(R.string.tabelTile3) + getString(R.string.tabelTile2), null, -1,
                    DrawAreaYY.dragView.lb.LabelName, 20, new TagAttributeInputDialog.OnInputDialogComfirm() {
                @Override
                public void onInputDialogComfirm(String input) {
                    // An empty name is replaced by the unnamed-template string; the current
                    // template id is kept.
                    if (!TextUtils.isEmpty(input)) {
                        labelTemplateInfoBean.setTemplateName(input);
                        saveAsTemplate(false);
                    } else {
                        labelTemplateInfoBean.setTemplateName(getString(R.string.unnamed_template));
                        saveAsTemplate(false);
                    }
                }
            }, new TagAttributeInputDialog.OnInputDialogCancel() {
                @Override
                public void onInputDialogCancel(String input) {
                    // With a plain cancel label the button only dismisses the dialog.
                    if (getString(R.string.cancel).equals(finalCancelText)) {
                        return;
                    }
                    if (!TextUtils.isEmpty(input)) {
                        // Save-as gets a fresh id from Label.randomTemplateId before saving, so
                        // the original template's id is not reused.
                        labelTemplateInfoBean.setTemplateId(Label.randomTemplateId());
                        labelTemplateInfoBean.setTemplateName(input);
                        saveAsTemplate(false);
                    } else {
                        labelTemplateInfoBean.setTemplateId(Label.randomTemplateId());
                        labelTemplateInfoBean.setTemplateName(getString(R.string.unnamed_template));
                        saveAsTemplate(false);
                    }
                }
            }, null, finalCancelText, mSureText
            );
            return;
        }
        //保存模板对话框 供用户选择要保存到的文件夹
        SelectFolderDialog selectFolderDialog = new SelectFolderDialog(this, finalCancelText, mSureText, new SelectFolderDialog.OnInputDialogComfirm() {

            @Override
            public void onInputDialogComfirm(String input) {
                if (!TextUtils.isEmpty(input)) {
                    labelTemplateInfoBean.setTemplateName(input);
                    saveAsTemplate(false);
                } else {
                    labelTemplateInfoBean.setTemplateName(getString(R.string.unnamed_template));
                    saveAsTemplate(false);
                }
            }
        }, new SelectFolderDialog.OnInputDialogCancel() {

            @Override
            public void onInputDialogCancel(String input) {
                if (getString(R.string.cancel).equals(finalCancelText)) {
                    return;
                }
                if (!TextUtils.isEmpty(input)) {
                    labelTemplateInfoBean.setTemplateId(Label.randomTemplateId());
                    labelTemplateInfoBean.setTemplateName(input);
                    saveAsTemplate(false);
                } else {
                    labelTemplateInfoBean.setTemplateId(Label.randomTemplateId());
                    labelTemplateInfoBean.setTemplateName(getString(R.string.unnamed_template));
                    saveAsTemplate(false);
                }
            }
        }, labelTemplateInfoBean.getTemplateName());
        // The folder picker starts with the current template name and handles its two buttons the
        // same way as the name dialog above.
        new XPopup.Builder(this).enableDrag(false).autoFocusEditText(false)
                .isDestroyOnDismiss(true)
                .asCustom(selectFolderDialog)
                .show();
    }

    private void fetchFolderList(Context context, CallbackUtils callbackUtils) {
        // Posts templateFolder.list for the session and series. Only a JSONArray payload is
        // accepted; it is stored in folderList and passed to the callback, another payload type is
        // logged with a network toast, and a non-success reply produces nothing.
        HashMap<String, String> params = new HashMap<>(3);
        params.put("method", "templateFolder.list");
        params.put("session", SharePreUtil.getSessionId());
        params.put("seriesId", String.valueOf(SharePreUtil.getSeriesId()));
        HttpUtil.post(context, true, true, null, params, "", new HttpCallBack<Object>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<Object> folderListResponse) {
                if (folderListResponse.isSuccess()) {
                    Object data = folderListResponse.getData();
                    if (data instanceof JSONArray) {
                        JSONArray jsonArray = (JSONArray) data;
                        if (jsonArray != null) {
                            folderList = jsonArray.toJavaList(FolderListResponse.class);
                            callbackUtils.onCallback(true, folderList);
                        }
                    } else {
                        Log.e("TubePrinterLabelEditActivity", "Unexpected data type: " + data.getClass().getName());
                        TubeToast.show(R.string.please_check_the_network_and_try_again);
                    }
                }
            }

            @Override
            public void callBackWhenFail(String msg) {
                LogUtils.i("callBackWhenFail:" + msg);
                TubeToast.show(msg);
            }
        });
    }

    private void saveAsTemplate(final boolean isFinish) {
        // Prepares the shown paragraph like the print button, saves it, then uploads when the
        // network is up and a session exists or saves locally otherwise. isFinish closes the
        // editor after a successful save, as the back-press prompt asks.
        DrawAreaYY.dragView.setUnSelected();
        for (Element element1 : DrawAreaYY.dragView.lb.elements) {
            if (element1.type == 5) {
                TableTubeElement tableTubeElement = (TableTubeElement) element1;
                tableTubeElement.callarray = "";
                tableTubeElement.init();
            }
        }
        DrawAreaYY.dragView.invalidate();
        _drawArea.resetRevokeAndRedoStatus();
        addOperateRecord();
        showLoading();
        saveCurrentEditLabel(new LabelDbManager.OnSaveLabelListener() {
            @Override
            public void onSuccess() {
                boolean isNetworkConnected = HttpUtil.isNetworkConnected(TubePrinterLabelEditActivity.this);
                String sessionId = SharePreUtil.getSessionId();
                if (isNetworkConnected && !TextUtils.isEmpty(sessionId)) {
                    // The upload continues in updateTemplateData once the cover image URL is
                    // known.
                    uploadCoverPreviewImage(isFinish);
                } else {
                    saveTemplateDataToLocal(isFinish);
                }
            }

            @Override
            public void onError() {
                hideLoading();
                TubeToast.debugShow("保存当前编辑段落失败");
            }
        });
    }

    /**
     * 上传封面预览图
     */
    private void uploadCoverPreviewImage(final boolean isFinish) {
        // Uploads the cover preview kept by LabelDbManager as "<templateId>.png"; code "0" with
        // data passes the file URL to updateTemplateData, while other codes or empty data hide the
        // loading indicator and report the problem.
        String url = LabelDbManager.getCoverPreviewImageUrl();
        File file = new File(url);
        final String picName = labelTemplateInfoBean.getTemplateId() + ".png";
        HashMap<String, String> params = new HashMap<>();
        HttpUtil.postFile(getActivity(), params, "/fileuploadnochange", picName, file, new HttpCallBack<FileUpload.DataBean>() {

            @Override
            public void callBackWhenSuccess(SimpleResponse<FileUpload.DataBean> response) {
                if (response != null) {
                    if ("0".equals(response.getCode())) {
                        if (response.getData() != null) {
                            updateTemplateData(response.getData().getFile_url(), isFinish);
                        } else {
                            hideLoading();
                            TubeToast.show(getString(R.string.image_upload_failed));
                        }
                    } else {
                        hideLoading();
                        ReturnCodeUtils.show(getActivity(), response.getCode(), response.getDesc());
                    }
                }
            }

            @Override
            public void callBackWhenFail(String msg) {
                hideLoading();
                TubeToast.show(msg);
            }
        });
    }

    /**
     * 更新模板信息
     */
    private void updateTemplateData(final String templateUrl, final boolean isFinish) {
        // Posts templateTube.upload with the template's size, version, machine, Excel data,
        // paragraph settings and every stored paragraph as JSON. On code "0" both change flags are
        // cleared, the id returned by the server replaces the local one, listeners are told to
        // refresh the personal template list, the attribute and details pages are closed, and the
        // editor finishes if requested.
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("method", "templateTube.upload");
        paramMap.put("session", SharePreUtil.getSessionId());
        String templateId = labelTemplateInfoBean.getTemplateId();
        // Only templates of type 0 whose id does not start with "t_id" send template_id; otherwise
        // the server response carries the id, which the success handler stores.
        if (labelTemplateInfoBean.getTemplateType() == 0 && templateId != null && !templateId.startsWith("t_id")) {
            //原生数据模板不传 进行另存时 不传模板id
            paramMap.put("template_id", templateId);
        }

        // A template without a version is sent with AppUtil.TEMPLATE_VERSION.
        paramMap.put("templateVersion", TextUtils.isEmpty(labelTemplateInfoBean.getTemplateVersion()) ? AppUtil.TEMPLATE_VERSION : labelTemplateInfoBean.getTemplateVersion());
        paramMap.put("template_name", labelTemplateInfoBean.getTemplateName());
        paramMap.put("width", String.valueOf(labelTemplateInfoBean.getTemplateWidth()));
        paramMap.put("height", String.valueOf(labelTemplateInfoBean.getTemplateHeight()));
        paramMap.put("preview_image", templateUrl);
        paramMap.put("print_direction", "0");
        paramMap.put("series", String.valueOf(SharePreUtil.getSeriesId()));
        // The machine id is sent as a one-element JSON array, e.g. 12 becomes "[12]".
        paramMap.put("arrayModel", JSON.toJSONString(new int[]{labelTemplateInfoBean.getMachineId()}));
        paramMap.put("client_type", "1");
        //Excel数据源
        List<List<String>> excelDataSource = getExcelDataSource();
        // Excel data counts only with a header row and a first data row that are both non-empty:
        // [["Name"], ["A1"]] sends state 1 with the JSON rows, while a header alone sends state 0
        // and empty strings.
        if (excelDataSource.size() > 1 && excelDataSource.get(0).size() > 0 && excelDataSource.get(1).size() > 0) {
            paramMap.put("tExcelState", "1");
            paramMap.put("tExcelContent", JSON.toJSONString(excelDataSource));
            paramMap.put("tExcelName", getExcelFileName() != null ? getExcelFileName() : "");
        } else {
            paramMap.put("tExcelState", "0");
            paramMap.put("tExcelContent", "");
            paramMap.put("tExcelName", "");
        }
        paramMap.put("fixedLength", String.valueOf(labelTemplateInfoBean.getParagraphWay()));
        // Local device time formatted as year-month-day hours:minutes:seconds.
        paramMap.put("updateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        paramMap.put("fullParagraphBlankArea", String.valueOf(labelTemplateInfoBean.getBlankArea()));
        paramMap.put("consumablesSpecId", labelTemplateInfoBean.getConsumablesSpecId());
        // Full paragraph length is taken from the template width, not from the shown label's
        // width.
        paramMap.put("fullParagraphLength", String.valueOf(labelTemplateInfoBean.getTemplateWidth()));
        List<LabelDb> labelDbList = LabelDbManager.queryLabelDbs();
        String paragraphData = "";
        if (labelDbList != null && labelDbList.size() > 0) {
            List<TemplateParagraphBean> templateParagraphBeanList = new ArrayList<>();
            // Paragraphs are sent in the order LabelDbManager returns them, each reduced to the
            // fields TemplateParagraphBean keeps.
            for (LabelDb labelDb : labelDbList) {
                TemplateParagraphBean templateParagraphBean = new TemplateParagraphBean(labelDb.getRepeatCount(),
                        labelDb.getFixedLength(),
                        labelDb.getWidth(),
                        labelDb.getBlankArea(),
                        labelDb.getContent(),
                        labelDb.getAlignment(),
                        labelDb.getExcelPrintRangeStart(),
                        labelDb.getExcelPrintRangeEnd(),
                        labelDb.getExcelState(),
                        labelDb.getSerialNumber());
                templateParagraphBeanList.add(templateParagraphBean);
            }
            paragraphData = JSON.toJSONString(templateParagraphBeanList);
        }
        paramMap.put("templateTubeParagraph", paragraphData);
        paramMap.put("folderId", folderId);
        LogUtils.d("uploadTemplateParams", "map=" + JSON.toJSONString(paramMap));
        HttpUtil.postBody(getActivity(), paramMap, new HttpCallBack<String>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<String> responseBean) {
                hideLoading();
                if (responseBean != null) {
                    if ("0".equals(responseBean.getCode())) {
                        labelTemplateInfoBean.setChanged(false);
                        label.isChanged = false;
                        TubeToast.show(getString(R.string.save_succ));
                        // The data string is parsed as a JSON object and its template_id becomes
                        // the template's id.
                        JSONObject result = JSON.parseObject(responseBean.getData());
                        String templateId = result.getString("template_id");
                        labelTemplateInfoBean.setTemplateId(templateId);
                        EventBus.getDefault().post(new EventMessage(1, "REFRESH_PERSONAL_TEMPLATE_LIST", "", ""));
                        // After a save the attribute and template details activities are closed
                        // through FinishActivityManager.
                        FinishActivityManager.getManager().finishActivity(TubePrinterTemplateAttributeActivity.class);
                        FinishActivityManager.getManager().finishActivity(TemplateDetailsActivity.class);
                        if (isFinish) {
                            finish();
                        }
                    } else {
                        ReturnCodeUtils.show(getActivity(), responseBean.getCode(), responseBean.getDesc());
                    }

                } else {
                    ReturnCodeUtils.show(getActivity());
                }
            }

            @Override
            public void callBackWhenFail(String msg) {
                hideLoading();
                TubeToast.show(msg);
            }
        });
    }

    /**
     * 保存模版数据到本地
     */
    private void saveTemplateDataToLocal(boolean isFinish) {
        // Stores the template through TubeUtil.saveHistoryTemplate with 0. Completion mirrors the
        // online success path except that the template id stays unchanged.
        TubeUtil.saveHistoryTemplate(labelTemplateInfoBean, 0, new Observer<Integer>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Integer integer) {
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                LogUtils.e(e);
                TubeToast.debugShow(e.getMessage());
            }

            @Override
            public void onComplete() {
                hideLoading();
                TubeToast.show(getString(R.string.save_succ));
                labelTemplateInfoBean.setChanged(false);
                label.isChanged = false;
                EventBus.getDefault().post(new EventMessage(1, "REFRESH_PERSONAL_TEMPLATE_LIST", "", ""));
                FinishActivityManager.getManager().finishActivity(TubePrinterTemplateAttributeActivity.class);
                FinishActivityManager.getManager().finishActivity(TemplateDetailsActivity.class);
                if (isFinish) {
                    finish();
                }
            }
        });
    }

    /**
     * 选择模式切换 元素
     */
    private void chooseModeSwitch() {
        // The button tag holds the mode the button will switch to: 1 enters multi-select and
        // relabels the button for single select; 0 returns to single select, clears every
        // element's selection and shows the element menu. The tag must hold 0 or 1, as set by
        // setViewSingleChoose and setViewMultipleChoose.
        if (Integer.parseInt(binding.btnChooseMode.getTag().toString()) == 1) {
            TubeToast.show(R.string.multiple_mode);
            DrawAreaYY.dragView.lb.isMunSelect = 1;
            setViewSingleChoose();
        } else {
            TubeToast.show(R.string.single_mode);
            DrawAreaYY.dragView.lb.isMunSelect = 0;
            for (Element element : DrawAreaYY.dragView.lb.elements) {
                element.isselected = false;
            }
            setViewMultipleChoose();
            setAttributeLayoutVisibility(R.id.layoutElementMenu);
        }
        DrawAreaYY.dragView.invalidate();
    }

    //设置单选选中
    public void setViewSingleChoose() {
        // Tag 0 makes the next click on the button return to single select.
        binding.btnChooseMode.setTag(0);
        Drawable img = getResources().getDrawable(R.drawable.select_menu_img_single_choice);
        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
        binding.btnChooseMode.setCompoundDrawables(null, img, null, null);
        binding.btnChooseMode.setText(R.string.danxuan);
    }

    //设置复选选中
    @Override
    public void setViewMultipleChoose() {
        // Tag 1 makes the next click on the button enter multi-select.
        binding.btnChooseMode.setTag(1);
        Drawable img = getResources().getDrawable(R.drawable.select_menu_img_multiple_choice);
        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
        binding.btnChooseMode.setCompoundDrawables(null, img, null, null);
        binding.btnChooseMode.setText(R.string.tabelTile6);
    }

    /**
     * 选中元素锁定、解锁
     */
    private void elementLockWitch() {
        // In multi-select, one locked element among the selected ones unlocks all selected
        // elements; otherwise all are locked. Example: three selected with one locked end up all
        // unlocked. In single select only the current selected element toggles. An undo record and
        // a redraw follow only when some element was affected.
        boolean isUpdate = false;
        if (DrawAreaYY.dragView.lb.isMunSelect == 1) {
            boolean isCurrentLock = false;
            for (Element element : DrawAreaYY.dragView.lb.elements) {
                if (element.isselected) {
                    isUpdate = true;
                    if (element.isLock == 1) {
                        isCurrentLock = true;
                        break;
                    }
                }
            }
            //有一个选中元素已锁定则全部解锁，否则全部锁定
            for (Element element : DrawAreaYY.dragView.lb.elements) {
                if (element.isselected) {
                    if (isCurrentLock) {
                        element.isLock = 0;
                    } else {
                        element.isLock = 1;
                    }
                    changeElementAttributePageEnable(element);
                }
            }
            if (isCurrentLock) {
                setLockStatus(false);
                TubeToast.show(activity.getString(R.string.element_is_islocked));
            } else {
                setLockStatus(true);
                TubeToast.show(activity.getString(R.string.element_is_locked));
            }
        } else {
            if (DrawAreaYY.dragView.currentElement != null && DrawAreaYY.dragView.currentElement.isselected) {
                isUpdate = true;
                DrawAreaYY.dragView.currentElement.isLock = DrawAreaYY.dragView.currentElement.isLock == 1 ? 0 : 1;
                setLockStatus(DrawAreaYY.dragView.currentElement.isLock == 1);
                changeElementAttributePageEnable(DrawAreaYY.dragView.currentElement);
                if (DrawAreaYY.dragView.currentElement.isLock == 0) {
                    TubeToast.show(activity.getString(R.string.element_is_islocked));
                } else {
                    TubeToast.show(activity.getString(R.string.element_is_locked));
                }
            }
        }
        if (isUpdate) {
            addOperateRecord();
            DrawAreaYY.dragView.invalidate();
        }
    }


    /**
     * 改变元素属性页不同控件是不可用状态
     */
    private void changeElementAttributePageEnable(Element element) {
        // Lets the attribute panel of the element's type react to a lock change; types without a
        // case here, such as 15 and 17, are only logged.
        switch (element.type) {
            case 1:
                textAttribute.lockStatusChanged();
                break;
            case 2:
                barCodeAttribute.lockStatusChanged();
                break;
            case 3:
                qrCodeAttrYY.lockStatusChanged();
                break;
            case 4:
                imageAttribute.lockStatusChanged();
                break;
            case 5:
                tableAttrYY.lockStatusChanged();
                break;
            case 6:
                lineAttrYY.lockStatusChanged();
                break;
            case 7:
                shapeAttribute.lockStatusChanged();
                break;
            case 8:
                logoAttribute.lockStatusChanged();
                break;
            case 9:
                timeAttribute.lockStatusChanged();
                break;
            case 14:
                terminalAttribute.lockStatusChanged();
                break;
            default:
                LogUtils.i("other type:" + element.type);
                break;
        }
    }

    @Override
    public void setLockStatus(boolean isLock) {
        // The button shows the action available: a locked element gets the unlock icon and the
        // deblocking text, an unlocked one the lock icon and lock text.
        int drawableId = isLock ? R.drawable.select_menu_img_unlock : R.drawable.select_menu_img_lock;
        int stringId = isLock ? R.string.deblocking : R.string.lock;
        Drawable img = getResources().getDrawable(drawableId);
        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
        binding.btnLock.setCompoundDrawables(null, img, null, null);
        binding.btnLock.setText(stringId);
    }

    /**
     * 撤销
     */
    private void clickRevoke() {
        // The element menu replaces any attribute panel before the undo step, then the undo/redo
        // buttons and the selection-mode button are refreshed from the restored state.
        if (!_drawArea.canRevoke()) {
            TubeToast.show(getString(R.string.revoke_list_empty));
        } else {
            setAttributeLayoutVisibility(R.id.layoutElementMenu);
            _drawArea.revoke();
            refreshRedoAndRevokeStatus();
            refreshSingleAndMultipleChooseStatus();
        }
    }

    /**
     * 恢复
     */
    private void clickRedo() {
        // Same sequence as undo, driven by the redo list.
        if (!_drawArea.canRedo()) {
            TubeToast.show(getString(R.string.redo_list_empty));
        } else {
            setAttributeLayoutVisibility(R.id.layoutElementMenu);
            _drawArea.reDo();
            refreshRedoAndRevokeStatus();
            refreshSingleAndMultipleChooseStatus();
        }
    }


    @Override
    public void refreshRedoAndRevokeStatus() {
        // The selected state of each button mirrors whether its list has entries.
        binding.btnCancel.setSelected(_drawArea.canRevoke());
        binding.btnResume.setSelected(_drawArea.canRedo());
    }

    public void refreshSingleAndMultipleChooseStatus() {
        // isMunSelect 0 is single select, so the button offers multi-select; any other value makes
        // it offer single select.
        if (DrawAreaYY.dragView.lb.isMunSelect == 0) {
            setViewMultipleChoose();
        } else {
            setViewSingleChoose();
        }
    }

    public boolean isUsedExcelData(TubeLabel label) {
        // True only when the Excel source has a header and at least one data row and some element
        // of the label uses inputMode 1; a header-only source returns false even if elements still
        // point at Excel.
        List<List<String>> mTreeNodes = getExcelDataSource();
        if (mTreeNodes != null && mTreeNodes.size() > 1 && label.elements != null) {
            for (Element element : label.elements) {
                if (element.inputMode == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void updateLabelExcelStatues(TubeLabel label) {
        // Stores 1 or 0 in excelState from isUsedExcelData.
        label.excelState = isUsedExcelData(label) ? 1 : 0;
    }

    /**
     * Description: 添加序号或编辑序号
     */
    @Override
    public void addOrEditSerialNumberElement(boolean isAdd, NumberInfoBean infoBean) {
        // Adding is refused while a serial number exists in any paragraph or any paragraph uses
        // Excel data; confirming the dialog clears the Excel source for all paragraphs and sets
        // serialNumber to 1, so the two stay exclusive. Adding creates a type-15 element from the
        // result, editing updates every type-15 element of the shown label.
        if (isAdd) {
            if (isExistSerialNumberElement()) {
                TubeToast.show(R.string.exist_number_no_add_number_hint);
                return;
            }
            if (isExistUsedExcelDataElement()) {
                TubeToast.show(R.string.exist_excel_no_add_number_hint);
                return;
            }
            // Additions always pass a null bean to the dialog, whatever the caller supplied.
            infoBean = null;
        }
        NumberSettingBottomDialog numberSettingBottomDialog = new NumberSettingBottomDialog(this, infoBean, new NumberSettingBottomDialog.OnItemClickListener() {
            @Override
            public void onItemClick(NumberInfoBean numberInfoBean) {
                TubePrinterLabelEditActivity.setExcelDataSource(null, null);
                DrawAreaYY.dragView.lb.serialNumber = 1;
                if (isAdd) {
                    _drawArea.setNumberInfoBean(numberInfoBean);
                    _drawArea.addSingleView(15, "", null, null);
                } else {
                    List<Element> mTreeNodes = DrawAreaYY.dragView.lb.elements;
                    // Each type-15 element is updated, re-initialised and recorded for undo, then
                    // the width is recomputed from content.
                    for (int i = 0; i < mTreeNodes.size(); i++) {
                        if (mTreeNodes.get(i).type == 15) {
                            NumberTubeElement numberTubeElement = (NumberTubeElement) mTreeNodes.get(i);
                            numberTubeElement.setNumberInfoBean(numberInfoBean);
                            numberTubeElement.init();
                            addOperateRecord();
                            DrawAreaYY.dragView.invalidate();
                            DrawAreaYY.dragView.updateLabelWidthByContent();
                        }
                    }
                }
            }
        });
        new XPopup.Builder(this).enableDrag(false).autoFocusEditText(false)
                .isDestroyOnDismiss(true)
                .asCustom(numberSettingBottomDialog)
                .show();
    }

    /**
     * 删除段落
     */
    private void deleteParagraph() {
        // The index of the deleted paragraph is taken before deletion and the label at position -
        // 1 is loaded in its place, drawn without saving since it comes from the database. A
        // failed lookup only raises a debug toast and the deleted paragraph stays on screen.
        int position = getCurrentIndex();
        if (LabelDbManager.deleteById(label.LabelId)) {
            labelTemplateInfoBean.setChanged(true);
            TubeLabel offsetLabel = LabelDbManager.queryLabelByIndex(position - 1);
            if (offsetLabel != null) {
                LoadingDialog dialog = new LoadingDialog(this);
                dialog.show();
                resetMenuAndDrawView();
                label = offsetLabel;
                refreshPageIndex();
                creatLabelView(true, label, false);
                dialog.dismiss();
            } else {
                TubeToast.debugShow("根据位置查询标签为空");
            }
            TubeToast.show(R.string.deleted_paragraph);
        } else {
            TubeToast.debugShow("删除失败");
        }
    }

    /**
     * 识别
     */
    private void scanRecognition() {
        // Opens the scanner (type 1) only when every requested camera permission was granted; its
        // result is handled under SCAN_RECOGNITION_REQUEST_CODE.
        PermissionUtils.requestCameraPermission(this, new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (!all) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                startActivityForResult(ScanCodeModelingActivity.class, bundle, CodeConstants.SCAN_RECOGNITION_REQUEST_CODE);
            }
        });
    }

    /**
     * Output name shared by the camera, album and crop steps, built from the current time in
     * milliseconds plus ".png"; the UCrop result is written under this name in the cache folder.
     */
    private String destinationFileName;

    /**
     * Description: 打开照相机照相
     */
    private void camera() {
        // The photo is saved under destinationFileName, which onActivityResult turns back into a
        // file path for the cropper.
        PermissionUtils.requestCameraPermission(this, new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (!all) {
                    return;
                }
                destinationFileName = System.currentTimeMillis() + ".png";
                TakePhotoUtil.startCamera(TubePrinterLabelEditActivity.this, destinationFileName);
            }
        });
    }

    /**
     * 打开相册选择图片
     */
    private void chooseImage() {
        // Picks from the gallery under request 1003; that result goes to the CropImage cropper
        // rather than UCrop, though destinationFileName is still refreshed here.
        PermissionUtils.requestReadImagePermission(this, new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (!all) {
                    return;
                }
                destinationFileName = System.currentTimeMillis() + ".png";
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, 1003);
            }
        });
    }

    @Override
    public boolean imageElementReachLimit() {
        // Counts image elements (type 4) over every stored paragraph except the shown one, whose
        // in-memory version is added instead, so unsaved images count and the stored copy is not
        // counted twice. The limit is 10 across the template: 6 stored plus 4 shown returns true.
        List<TubeLabel> labels = LabelDbManager.queryAllLabelsExceptCurrentLabel(label.LabelId);
        labels.add(label);
        int count = 0;
        for (TubeLabel checkLabel : labels) {
            for (Element element : checkLabel.elements) {
                if (element.type == 4) {
                    count++;
                }
            }
        }
        return count >= 10;
    }

    /**
     * Description: 添加图片元素，选择拍照或相册
     */
    private void addImageElement() {
        // imageOption 0 tells the crop handlers to turn the result into an image element. The
        // popup's first two entries start camera and album; the third, cancel, does nothing.
        imageOption = 0;
        if (imageElementReachLimit()) {
            TubeToast.show(getString(R.string.image_element_limit_max));
            return;
        }
        List<String> mTitles1 = new ArrayList<>();
        mTitles1.add(getString(R.string.take_photo));
        mTitles1.add(getString(R.string.album));
        mTitles1.add(getString(R.string.cancel));
        ChooseImageWayPopup bottomListPopupView = new ChooseImageWayPopup(this, mTitles1, new ChooseImageWayPopup.OnLabelClickListener() {
            @Override
            public void onLabelClick(int position) {
                switch (position) {
                    case 0:
                        camera();
                        break;
                    case 1:
                        chooseImage();
                        break;
                    default:
                        break;
                }
            }
        });
        new XPopup.Builder(this).enableDrag(false)
                .asCustom(bottomListPopupView)
                .show();
    }

    /**
     * Pages of the last SelectLogoDialog; addLogo treats the first as MyLogoListFragment and
     * reloads it after a logo upload, so it is set only once addLogoElement has run.
     */
    ArrayList<Fragment> fragments;

    public void addLogoElement() {
        // A chosen logo is downloaded relative to HttpUtil.fileUrl; offline selection and download
        // errors are silently ignored. The bitmap is added as a type-8 element through handler,
        // and anything above 3072 KB is scaled to one eighth of each side, e.g. 4000 x 3000
        // becomes 500 x 375.
        SelectLogoDialog logoentryDialog = new SelectLogoDialog(getActivity(), new SelectLogoDialog.OnSelectLogo() {
            @Override
            public void onSelect(String url) {
                if (!HttpUtil.isNetworkConnected(getActivity())) {
                    return;
                }
                OkHttpUtils.get().url(HttpUtil.fileUrl + url).build().execute(new BitmapCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(final Bitmap logo, int id) {
                        if (logo != null && logo.getWidth() > 0 && logo.getHeight() > 0) {
                            TubePrinterLabelEditActivity.this.handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    //图片大于3M则缩小
                                    if (BitmapUtils.getBitmapSize(logo) / 1024 > 3072) {
                                        int width = logo.getWidth() / 8;
                                        int height = logo.getHeight() / 8;
                                        Bitmap logo2 = BitmapUtils.scaleBitmap(logo, width, height);
                                        _drawArea.addSingleView(8, "", logo2, null);
                                    } else {
                                        _drawArea.addSingleView(8, "", logo, null);
                                    }
                                }
                            });
                        }
                    }
                });
            }
        });
        fragments = logoentryDialog.getFragments();
        new XPopup.Builder(this).enableDrag(false)
                .autoFocusEditText(false)
                .isDestroyOnDismiss(true)
                .isViewMode(true)
                .asCustom(logoentryDialog).show();
    }

    /**
     * Description: 打印方向 0-正向 1-反向
     */
    private void switchDircet() {
        // Toggles PrintDirect between 0 and 1 and swaps the drag view's maximum width and height
        // in pixels, then redraws without a selection and scrolls to the start.
        DrawAreaYY.dragView.lb.printInfo.PrintDirect = DrawAreaYY.dragView.lb.printInfo.PrintDirect == 0 ? 1 : 0;
        float temp = DrawAreaYY.dragView.maxHeightPixel;
        DrawAreaYY.dragView.maxHeightPixel = DrawAreaYY.dragView.maxWidthPixel;
        DrawAreaYY.dragView.maxWidthPixel = temp;
        if (DrawAreaYY.dragView.lb.printInfo.PrintDirect == 0) {
            binding.imgMenuSwitchDirect.setImageResource(R.mipmap.menu_switch_direct);
        } else {
            binding.imgMenuSwitchDirect.setImageResource(R.mipmap.menu_switch_direct);
        }
        DrawAreaYY.dragView.setUnSelected();
        _drawArea.refreshLabelView(DrawAreaYY.dragView.lb);
        _drawArea.scrollToLeft();
    }

    //点击区域获取焦点
    private void editAreaOnClick(View view) {
        // Taps on the page frames or scroll containers show the attribute-container child with the
        // same id; if none has that id, every panel is hidden.
        switch (view.getId()) {
            case R.id.page_fram:
            case R.id.page_fram_parent:
            case R.id.layoutScroll:
            case R.id.hv_scroll_view:
                setAttributeLayoutVisibility(view.getId());
                break;
            default:
                break;
        }
    }

    //底部元素菜单显示隐藏开关
    private void bottomMenuSwitch() {
        // Toggles the bottom element menu with a combined bounds and fade transition; the padding
        // view takes the menu's place while it is hidden.
        boolean show = binding.layoutBottomMenu.getVisibility() != View.VISIBLE;
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.addTransition(new ChangeBounds()).addTransition(new Fade(Fade.IN));
        transitionSet.setOrdering(TransitionSet.ORDERING_TOGETHER);
        TransitionManager.beginDelayedTransition(binding.layoutRoot, transitionSet);
        if (show) {
            binding.btnMenuSwitch.setBackgroundResource(R.mipmap.icon_menu_close);
            binding.layoutBottomMenu.setVisibility(View.VISIBLE);
            binding.viewPadding.setVisibility(View.GONE);
        } else {
            binding.btnMenuSwitch.setBackgroundResource(R.mipmap.icon_menu_open);
            binding.layoutBottomMenu.setVisibility(View.GONE);
            binding.viewPadding.setVisibility(View.VISIBLE);
        }
        _drawArea.scrollToLeft();
    }

    /**
     * 创建标签
     */
    private void creatLabelView(boolean isRefresh, TubeLabel label, boolean isSaveData) {
        // Draws a paragraph and updates the repeat and length texts. With isRefresh the view is
        // rebuilt with a callback that returns to the element menu on deselection; the background
        // image is then loaded or cleared, the undo history restarts, and with isSaveData the
        // label is saved without a listener. A null label is ignored.
        if (label == null) {
            return;
        }
        setRepeatCount(label.printInfo.repeatCount);
        updateTemplateWidth(label.Width);//底部段落长度
        if (isRefresh) {
            _drawArea.createLabelView(label, new BaseDragYY.OnUnSelected() {
                @Override
                public void onUnSelected() {
                    setAttributeLayoutVisibility(R.id.layoutElementMenu);
                }
            });
            _drawArea.scrollToLeft();
        }
        // The background URL is read from dragView.lb after the rebuild; only names ending in .png
        // or .jpg, in any letter case, are downloaded, e.g. ".PNG" passes while ".webp" is
        // skipped.
        if (!TextUtils.isEmpty(_drawArea.dragView.lb.backGroundImageUrl)) {
            if (_drawArea.dragView.lb.backGroundImageUrl.toLowerCase().endsWith(".png") || _drawArea.dragView.lb.backGroundImageUrl.toLowerCase().endsWith(".jpg")) {
                downloadBackground(_drawArea.dragView.lb.backGroundImageUrl, new CallbackUtils() {
                    @Override
                    public void onCallback(boolean isSuccess, Object obj) {
                        // The download finishes later, so the drag view is checked again before
                        // the resized bitmap is stored in all three image fields, the last being
                        // what saveCurrentEditLabel passes to the database.
                        if (isSuccess && _drawArea.dragView != null) {
                            Bitmap backGround = (Bitmap) obj;
                            backGround = com.telrovex.app.module.tubeprinter.utils.BitmapUtils.resizeBitmap(backGround, backGround.getWidth(), backGround.getHeight());
                            _drawArea.dragView.currentLabelImage = backGround;
                            _drawArea.dragView.tempCurrentLabelImage = backGround;
                            _drawArea.dragView.saveLabelImageBase64 = backGround;
                            _drawArea.dragView.invalidate();
                            DragViewYY.isTrue = true;
                        }
                    }
                });
            }
        } else {
            //清切换到设置了背景图片的标签再切换回来后 然后清除切换到其他标签上
            _drawArea.dragView.currentLabelImage = null;
            _drawArea.dragView.tempCurrentLabelImage = null;
        }
        // Restarting the undo history here keeps undo from reaching into the previously shown
        // paragraph.
        _drawArea.resetRevokeAndRedoStatus();
        _drawArea.dragView.addRecord();
        if (isSaveData) {
            saveCurrentEditLabel(null);
        }
    }

    /**
     * 更新标签宽度相关的 标签段落宽度
     */
    @Override
    public void updateTemplateWidth(float width) {
        // A variable-length label (fixedLength 0) gets a "~" before the width, which is rounded up
        // to whole millimetres: 24.3 reads as the paragraph string plus "~25mm".
        StringBuilder labelWidth = new StringBuilder(getString(R.string.paragraph));
        if (label.fixedLength == 0) {
            labelWidth.append("~");
        }
        labelWidth.append((int) Math.ceil(width)).append("mm");
        binding.tvParagraphLength.setText(labelWidth.toString());
    }

    /**
     * Tells crop results apart: 0 adds an image element, 1 uploads a logo, and with the initial -1
     * the crop-result handlers do nothing with the result.
     */
    public int imageOption = -1;

    void downloadBackground(final String backgroundUrl, final CallbackUtils callback) {
        // Relative paths are prefixed with HttpUtil.httpsUrlPhoto and absolute http or https URLs
        // are used as they are; an empty URL gives no callback at all, while a failure reports
        // false with the exception.
        if (!TextUtils.isEmpty(backgroundUrl)) {
            String url = HttpUtil.httpsUrlPhoto + backgroundUrl;
            if (!TextUtils.isEmpty(backgroundUrl) && (backgroundUrl.startsWith("http://") || backgroundUrl.startsWith("https://"))) {
                url = backgroundUrl;
            }
            OkHttpUtils.get().
                    url(url).
                    build()
                    .execute(new BitmapCallback() {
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

    /**
     * 设置属性类布局可见状态
     */
    @Override
    public void setAttributeLayoutVisibility(int id) {
        // Only the child whose id matches is shown; every other child of the attribute container
        // is hidden.
        FrameLayout layoutAttribute = binding.layoutAttributeContainer;
        for (int i = 0; i < layoutAttribute.getChildCount(); i++) {
            View view = layoutAttribute.getChildAt(i);
            if (view.getId() == id) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Description: 裁剪图片
     *
     * @param uri 裁剪参数
     */
    private void startCrop(Uri uri) {
        // Crops into the cache folder under destinationFileName, with results capped at 500 x 500,
        // PNG output, compression quality 20, the bottom controls shown and a freely adjustable
        // frame.
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));
        UCrop.Options options = new UCrop.Options();
        //初始化UCrop配置
        uCrop.withMaxResultSize(500, 500);
        //设置图片压缩格式
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        //设置图片压缩质量
        options.setCompressionQuality(20);
        //显示底部控制栏
        options.setHideBottomControls(false);
        //设置是否能调整裁剪框
        options.setFreeStyleCropEnabled(true);
        uCrop.withOptions(options);
        uCrop.start(this);
    }

    /**
     * Description: 上传选中的图片
     */
    private void uploadImage(final String imagePath) {
        // The picture is added locally rather than uploaded: it is read, passed through
        // convertToBMW with 128, added as a type-4 element, and the cropped file is deleted. Empty
        // paths and ones made only of slashes, such as "/", which split to zero parts, are
        // ignored.
        if (TextUtils.isEmpty(imagePath) || imagePath.split("/").length < 1) {
            return;
        }
        Bitmap bitmap = TakePhotoUtil.getBitmapFromSd(this, imagePath);
        bitmap = com.telrovex.app.module.tubeprinter.utils.BitmapUtils.convertToBMW(bitmap, bitmap.getWidth(), bitmap.getHeight(), 128);
        _drawArea.addSingleView(4, "", bitmap, null);
        File file = new File(imagePath);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Description: 页面跳转后返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Routes every returned result by request code; most branches act only on RESULT_OK.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case TakePhotoUtil.REQUEST_CAMERA://拍照返回
                if (resultCode == RESULT_OK) {
                    File file = null;
                    // Camera results are found by file name: image elements use the name chosen in
                    // camera(), logos the static name from SelectLogoDialog, both in the
                    // TakePhotoUtil cache folder. The authority passed to FileProvider must match
                    // the provider declared for the app.
                    if (imageOption == 0) {
                        file = new File(TakePhotoUtil.getCacheDirectory(this, null) + "/" + destinationFileName);
                    } else if (imageOption == 1) {
                        destinationFileName = SelectLogoDialog.destinationFileName;
                        file = new File(TakePhotoUtil.getCacheDirectory(this, null) + "/" + destinationFileName);
                    }
                    Uri uri = FileProvider.getUriForFile(this, "com.telrovex.app.fileprovider", file);
                    if (uri != null) {
                        startCrop(uri);
                    } else {
                        TubeToast.show(getString(R.string.toast_cannot_retrieve_selected_image));
                    }
                }
                break;
            case 1003://图片选择返回
                // Gallery picks go to the CropImage cropper, and its result arrives as request
                // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                if (resultCode == RESULT_OK && data.getData() != null) {
                    CropImage.activity(data.getData())
                            .start(this);
                }
                break;
            case UCrop.REQUEST_CROP://图片裁剪返回
                if (resultCode == RESULT_OK) {
                    // imageOption picks the use: 0 adds the crop as an image element, 1 uploads it
                    // as a logo named after the last path segment, e.g. ".../cache/123.png"
                    // uploads as "123.png"; a path with fewer than two segments is rejected.
                    final Uri resultUri = UCrop.getOutput(data);
                    if (imageOption == 0) {
                        uploadImage(resultUri.getPath());
                    } else if (imageOption == 1) {
                        String logoPath = resultUri.getPath();
                        String logoName;
                        if (!TextUtils.isEmpty(logoPath)) {
                            String[] temp = logoPath.split("/");
                            if (temp != null && temp.length > 1) {
                                logoName = temp[temp.length - 1];
                                uploadLogo(logoName, logoPath);
                            } else {
                                TubeToast.show(getString(R.string.toast_cannot_retrieve_selected_image));
                            }
                        } else {
                            TubeToast.show(getString(R.string.toast_cannot_retrieve_selected_image));
                        }
                    }
                }
                break;
            // This is the result of the CropImage cropper started in the 1003 branch; it is
            // handled like the UCrop.REQUEST_CROP case.
            case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    // A null result URI is ignored here.
                    final CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    final Uri resultUri = result.getUri();
                    if (resultUri != null) {
                        if (imageOption == 0) {
                            uploadImage(resultUri.getPath());
                        } else if (imageOption == 1) {
                            String logoPath = resultUri.getPath();
                            String logoName;
                            if (!TextUtils.isEmpty(logoPath)) {
                                String[] temp = logoPath.split("/");
                                if (temp != null && temp.length > 1) {
                                    logoName = temp[temp.length - 1];
                                    uploadLogo(logoName, logoPath);
                                } else {
                                    TubeToast.show(getString(R.string.toast_cannot_retrieve_selected_image));
                                }
                            } else {
                                TubeToast.show(getString(R.string.toast_cannot_retrieve_selected_image));
                            }
                        }
                    }
                }
                break;
            //region 扫码
            case CodeConstants.SCAN_RECOGNITION_REQUEST_CODE: //条形码二维码扫描结果
                if (resultCode == RESULT_OK) {
                    // The scanned text is offered in a dialog that adds it as a text (1), barcode
                    // (2) or QR code (3) element.
                    String scanResult = data.getExtras().getString("result");
                    ScanResultDialog scanResultDialog = (ScanResultDialog) new XPopup.Builder(this)
                            .asCustom(new ScanResultDialog(this, scanResult));
                    scanResultDialog.setOnClickListener(new ScanResultDialog.onClickListener() {

                        @Override
                        public void onClick(int type, String resultStr) {
                            switch (type) {
                                case 1:
                                    _drawArea.addSingleView(1, resultStr, null, null);
                                    break;
                                case 2:
                                    _drawArea.addSingleView(2, resultStr, null, null);
                                    break;
                                case 3:
                                    _drawArea.addSingleView(3, resultStr, null, null);
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                    scanResultDialog.show();
                }
                break;
            case CodeConstants.TEXT_ORC_CONTENT_CODE_REQUEST_CODE: //拍照识别后生成文字
                // Second step of photo recognition: text edited in PictureRecognitionActivity
                // comes back under a CONTENT code and is handed to the matching panel's
                // excelOption; empty text is ignored.
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        String result2 = data.getExtras().getString("imageContent");
                        if (!TextUtils.isEmpty(result2)) {
                            textAttribute.excelOption.Currency(result2);
                        }
                    }
                }
                break;
            case CodeConstants.OR_ORC_CONTENT_CODE_REQUEST_CODE: //拍照识别后生成二维码
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        String result2 = data.getExtras().getString("imageContent");
                        if (!TextUtils.isEmpty(result2)) {
                            qrCodeAttrYY.excelOption.Currency(result2);
                        }
                    }
                }
                break;
            case CodeConstants.BAR_ORC_CONTENT_CODE_REQUEST_CODE: //拍照识别后生成条码
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        String result2 = data.getExtras().getString("imageContent");
                        if (!TextUtils.isEmpty(result2)) {
                            barCodeAttribute.excelOption.Currency(result2);
                        }
                    }
                }
                break;
            case CodeConstants.TABLE_ORC_CONTENT_CODE_REQUEST_CODE: //拍照识别后生成表格
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        String result2 = data.getExtras().getString("imageContent");
                        if (!TextUtils.isEmpty(result2)) {
                            tableAttrYY.excelOption.Currency(result2);
                        }
                    }
                }
                break;
            case CodeConstants.TEXT_ORC_CODE_REQUEST_CODE://拍照识别结果
                // First step: a picked photo under an ORC code is recognized by editOrcResult,
                // which opens PictureRecognitionActivity with the paired CONTENT code so the
                // edited text returns to the cases above.
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        editOrcResult(data, CodeConstants.TEXT_ORC_CONTENT_CODE_REQUEST_CODE);
                    }
                }
                break;
            case CodeConstants.OR_ORC_CODE_REQUEST_CODE://拍照识别结果
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        editOrcResult(data, CodeConstants.OR_ORC_CONTENT_CODE_REQUEST_CODE);
                    }
                }
                break;
            case CodeConstants.BAR_ORC_CODE_REQUEST_CODE: //拍照识别结果
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        editOrcResult(data, CodeConstants.BAR_ORC_CONTENT_CODE_REQUEST_CODE);
                    }
                }
                break;
            case CodeConstants.TABLE_ORC_CODE_REQUEST_CODE://拍照识别结果
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        editOrcResult(data, CodeConstants.TABLE_ORC_CONTENT_CODE_REQUEST_CODE);
                    }
                }
                break;
            case CodeConstants.TEXT_SCAN_CODE_REQUEST_CODE://照片识别结果
                // Scanner results for the text, QR, barcode and table panels go straight to their
                // excelOption without an editing step.
                if (resultCode == RESULT_OK) {
                    String mResult = data.getExtras().getString("result");
                    textAttribute.excelOption.Currency(mResult);
                }
                break;
            case CodeConstants.QR_SCAN_CODE_REQUEST_CODE: //照片识别结果
                if (resultCode == RESULT_OK) {
                    String mResult = data.getExtras().getString("result");
                    qrCodeAttrYY.excelOption.Currency(mResult);
                }
                break;
            case CodeConstants.BAR_SCAN_CODE_REQUEST_CODE://照片识别结果
                if (resultCode == RESULT_OK) {
                    String mResult = data.getExtras().getString("result");
                    barCodeAttribute.excelOption.Currency(mResult);
                }
                break;
            case CodeConstants.TABLE_SCAN_CODE_REQUEST_CODE://照片识别结果
                if (resultCode == RESULT_OK) {
                    String mResult = data.getExtras().getString("result");
                    tableAttrYY.excelOption.Currency(mResult);
                }
                break;
            case CodeConstants.EDIT_TEMPLATE_ATTRIBUTE_REQUEST_CODE: //编辑模板
                // Template attributes changed on the attribute page are reapplied to every
                // paragraph through initLabelData(1, ...).
                if (resultCode == RESULT_OK) {
                    initLabelData(1, data);
                }
                break;
            case CodeConstants.CHOOSE_LOCAL_EXCEL_REQUEST_CODE:
                // Applies whatever the shared Excel source holds to the labels; this branch does
                // not read the chosen file itself.
                if (resultCode == RESULT_OK) {
                    importExcelDataUpdateUI();
                }
                break;
            case CodeConstants.CHOOSE_LOGO_IMAGE_REQUEST_CODE: //从Logo页面选中Logo返回
                // Same logo download as addLogoElement, but offline selection shows a network
                // toast and the bitmap is added directly in the response callback.
                if (resultCode == RESULT_OK && data != null) {
                    String url = data.getStringExtra("LOGO_IMAG");
                    if (!HttpUtil.isNetworkConnected(getActivity())) {
                        TubeToast.show(R.string.please_check_the_network_and_try_again);
                    } else {
                        OkHttpUtils.get().url(HttpUtil.fileUrl + url).build().execute(new BitmapCallback() {

                            @Override
                            public void onError(Call call, Exception e, int id) {
                            }

                            @Override
                            public void onResponse(Bitmap logo, int id) {
                                if (logo != null && logo.getWidth() > 0 && logo.getHeight() > 0) {
                                    //图片大于3M则缩小
                                    if (com.telrovex.app.module.tubeprinter.utils.BitmapUtils.getBitmapSize(logo) / 1024 > 3072) {
                                        int width = logo.getWidth() / 8;
                                        int height = logo.getHeight() / 8;
                                        Bitmap logo2 = com.telrovex.app.module.tubeprinter.utils.BitmapUtils.scaleBitmap(logo,
                                                width, height);
                                        _drawArea.addSingleView(8, "", logo2, null);
                                    } else {
                                        _drawArea.addSingleView(8, "", logo, null);
                                    }
                                }
                            }
                        });
                    }
                }
                break;
            //endregion 扫码
            default:
                break;
        }
    }

    /**
     * Description: 上传选中的logo
     */
    private void uploadLogo(final String logoName, String filePath) {
        // Uploads the cropped logo to /fileupload; on success it is registered through addLogo and
        // the local file is deleted, while failures leave the file in place.
        final File file = new File(filePath);
        HashMap<String, String> params = new HashMap<>();
        HttpUtil.postFile(getActivity(), params, "/fileupload", logoName, file, new HttpCallBack<FileUpload.DataBean>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<FileUpload.DataBean> response) {
                if (response != null) {
                    if ("0".equals(response.getCode())) {
                        if (response.getData() != null) {
                            //图片上传成功
                            addLogo(response.getData().getFile_url(), logoName);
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
     * 添加LOGO
     */
    private void addLogo(String file_url, String logoName) {
        // Registers the uploaded file as a logo with method logo.upload; on success the first logo
        // fragment's list is cleared and reloaded with getImaglsit("", 1).
        HashMap<String, String> params = new HashMap<>();
        params.put("method", "logo.upload");
        params.put("logo_name", logoName);
        params.put("logo_image", file_url);
        params.put("client_type", "1");
        HttpUtil.post(getActivity(), params, new HttpCallBack<Object>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<Object> simpleResponse) {
                if (simpleResponse.isSuccess()) {
                    MyLogoListFragment myLogoListFragment = (MyLogoListFragment) fragments.get(0);
                    myLogoListFragment.myLogoAdapter.getData().clear();
                    myLogoListFragment.getImaglsit("", 1);
                } else {
                    ReturnCodeUtils.show(getActivity(), simpleResponse.getCode(), simpleResponse.getDesc());
                }
            }

            @Override
            public void callBackWhenFail(String msg) {
                TubeToast.show(msg);
            }
        });
    }

    /**
     * Description:图片识别结果
     */
    private void editOrcResult(Intent intent, final int code) {
        // Recognized text opens in PictureRecognitionActivity for editing and comes back under
        // code; recognition errors show a toast on the UI thread.
        identifyImageContent(intent, new ImageRecognitionListener() {
            @Override
            public void onResult(String result) {
                Intent editResultIntent = new Intent(getActivity(), PictureRecognitionActivity.class);
                editResultIntent.putExtra("imageContent", result);
                startActivityForResult(editResultIntent, code);
            }

            @Override
            public void onError(OCRError error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TubeToast.show(getString(R.string.image_parsing_failed));
                    }
                });
            }
        });
    }

    /**
     * Description: 调用百度接口，图片识别文字内容
     */
    private void identifyImageContent(Intent data, ImageRecognitionListener listener) {
        // Recognizes the first selected image, using its compressed copy when there is one, with
        // direction detection on. Recognized words are joined with a newline after each, e.g. "AB"
        // and "CD" give "AB\nCD\n". No selection reports an empty OCRError right away.
        List<LocalMedia> result = PictureSelector.obtainSelectorList(data);

        if (result != null && result.size() > 0) {
            LocalMedia localMedia = result.get(0);
            File file = result.get(0).isCompressed() ? new File(localMedia.getCompressPath()) : new File(localMedia.getPath());
            GeneralBasicParams param = new GeneralBasicParams();
            param.setDetectDirection(true);
            param.setImageFile(file);

            final NewProgressDialog dialog = new NewProgressDialog(getActivity());
            dialog.show();
            OCR.getInstance(getActivity()).recognizeGeneralBasic(param, new OnResultListener<GeneralResult>() {
                @Override
                public void onResult(GeneralResult result) {
                    dialog.dismiss();
                    StringBuffer sb = new StringBuffer();
                    List<WordSimple> response = result.getWordList();
                    for (WordSimple word : response) {
                        sb.append(word.getWords());
                        sb.append("\n");
                    }
                    if (listener != null) {
                        listener.onResult(sb.toString());
                    }
                }

                @Override
                public void onError(OCRError error) {
                    dialog.dismiss();
                    listener.onError(error);
                }
            });
        } else {
            listener.onError(new OCRError());
        }
    }

    //切换不同段落标签
    private void changeLabel(int switchType) {
        // Moves to the previous (0) or next (any other value) paragraph by order number. Indices
        // are 1-based, so index 1 is the first page; from "3/5", previous shows "2/5". The shown
        // paragraph is saved first, its change flag is copied into the template, and only then is
        // the neighbour drawn and saved.
        TubeLabel cloTubeLabel = null;
        if (switchType == 0) {
            int index = getCurrentIndex();
            if (index <= 1) {
                TubeToast.show(R.string.first_page_hint);
                return;
            }
            String paragraph = (index - 1) + "/" + getTotalIndex();
            binding.tvParagraphPage.setText(paragraph);
            cloTubeLabel = LabelDbManager.queryPreviousLabel(label.orderNum);
        } else {
            int index = getCurrentIndex();
            long totalCount = getTotalIndex();
            if (index >= totalCount) {
                TubeToast.show(R.string.last_page_hint);
                return;
            }
            String paragraph = (index + 1) + "/" + totalCount;
            binding.tvParagraphPage.setText(paragraph);
            cloTubeLabel = LabelDbManager.queryNextLabel(label.orderNum);
        }
        if (cloTubeLabel != null) {
            LoadingDialog dialog = new LoadingDialog(this);
            dialog.show();
            final TubeLabel finalCloTubeLabel = cloTubeLabel;
            //标签切换 切换前先保存当前标签数据 然后再加载对应标签数据, 保存失败 直接关闭对话框
            saveCurrentEditLabel(new LabelDbManager.OnSaveLabelListener() {

                @Override
                public void onSuccess() {
                    resetMenuAndDrawView();

                    // Runs before label is replaced, so the flag checked belongs to the paragraph
                    // being left.
                    updateTemplateChangeStatusByLabel();

                    label = finalCloTubeLabel;
                    creatLabelView(true, label, true);
                    dialog.dismiss();
                }

                @Override
                public void onError() {
                    dialog.dismiss();
                }
            });
        }
    }

    //打印预览对话框选择段落变化
    @Override
    public void selectedLabelByPreviewDialog(String labelId, int finalNewIndex) {
        // Jumps to a paragraph chosen in the preview dialog by id. The paragraph being left is not
        // saved here, and the chosen one is drawn without saving since it comes from the database.
        TubeLabel label1 = LabelDbManager.queryLabelById(labelId);
        if (label1 != null) {
            LoadingDialog dialog = new LoadingDialog(this);
            dialog.show();
            resetMenuAndDrawView();
            label = label1;
            refreshPageIndex();
            creatLabelView(true, label, false);
            dialog.dismiss();
        }
    }

    /**
     * 打印预览获取缺失字体
     */
    public void downloadPreviewDialogMissingFont() {
        // Gathers font names from element family names and every table cell font across all
        // paragraphs listed for preview. An empty set goes straight to the print-page check;
        // otherwise showMissingFontDialog decides.
        Set<String> fontFaceSet = new HashSet<>();
        List<PrintPreviewBean> previewBeanList = LabelDbManager.queryPrintPreviewData();
        for (PrintPreviewBean bean : previewBeanList) {
            TubeLabel label = LabelDbManager.queryLabelById(bean.getLabelId());
            List<Element> elements = label.elements;
            for (Element element : elements) {
                if (element instanceof TableTubeElement) {
                    fontFaceSet.addAll(((TableTubeElement) element).textFontName.values());
                }
                if (element.familyName != null && element.familyName != "") {
                    fontFaceSet.add(element.familyName);
                }
            }
        }
        if (fontFaceSet.size() == 0) {
            jumpToPrintActivity();
        } else {
            showMissingFontDialog(fontFaceSet);
        }
    }

    /**
     * 获取当前段落索引
     */
    private int getCurrentIndex() {
        // 1-based position of the shown paragraph among the stored paragraphs.
        return LabelDbManager.getLabelIndexById(label.LabelId);
    }

    /**
     * 获取段落总数
     */
    private long getTotalIndex() {
        // Number of stored paragraphs; the shown one counts only once it has been saved.
        return LabelDbManager.queryParagraphCount();
    }

    //打印预览对话框选择点击新增段落，新增成功返回true
    @Override
    public boolean addLabelByPreviewDialog() {
        // Unlike the element-menu path, the shown paragraph is not saved first. A new
        // template-based paragraph follows the shown one and is saved by creatLabelView; false
        // means the 120-paragraph limit was hit.
        if (!updatePageIndexToNext()) {
            return false;
        }
        LoadingDialog dialog1 = new LoadingDialog(this);
        dialog1.show();
        createAndShowLabel();
        labelTemplateInfoBean.setChanged(true);
        dialog1.dismiss();
        return true;
    }

    //打印预览对话框选择点击复制段落
    @Override
    public void copyLabelByPreviewDialog(LabelDbManager.OnSaveLabelListener onSaveLabelListener) {
        // Copies by re-identifying the shown paragraph; nothing happens at the paragraph limit.
        if (!updatePageIndexToNext()) {
            return;
        }
        saveAndShowCopyLabel(onSaveLabelListener);
    }

    //元素菜单点击新增段落
    private void addLabelByElementMenu() {
        // Saves the shown paragraph, then creates and draws a new one after it and marks the
        // template changed; the loading dialog closes on both outcomes.
        if (!updatePageIndexToNext()) {
            return;
        }
        LoadingDialog dialog1 = new LoadingDialog(this);
        dialog1.show();
        saveCurrentEditLabel(new LabelDbManager.OnSaveLabelListener() {

            @Override
            public void onSuccess() {
                createAndShowLabel();
                labelTemplateInfoBean.setChanged(true);
                dialog1.dismiss();
            }

            @Override
            public void onError() {
                dialog1.dismiss();
            }
        });
    }

    /**
     * 段落增加或减少
     */
    private void refreshPageIndex() {
        // Shows "current/total", e.g. "2/4".
        String text = getCurrentIndex() + "/" + getTotalIndex();
        binding.tvParagraphPage.setText(text);
    }

    private boolean updatePageIndexToNext() {
        // At most 120 paragraphs; below that the counter already shows the position the new
        // paragraph will take, e.g. at 2 of 4 it reads "3/5".
        long total = getTotalIndex();
        if (total >= 120) {
            TubeToast.show(R.string.label_count_max_tip);
            return false;
        }
        long nextIndex = getCurrentIndex() + 1;
        String text = nextIndex + "/" + (total + 1);
        binding.tvParagraphPage.setText(text);
        return true;
    }

    private void createAndShowLabel() {
        resetMenuAndDrawView();
        // The new paragraph's order number is one past the shown one, and its Excel print range
        // covers every data row: a header plus 10 rows gives 1 to 10, while an empty source gives
        // an end of -1.
        int orderNum = label.orderNum;
        label = createLabelByTemplate(labelTemplateInfoBean);
        label.orderNum = orderNum + 1;
        label.excelPrintRangeStart = 1;
        label.excelPrintRangeEnd = TubeTFBaseActivity.getExcelDataSource().size() - 1;
        creatLabelView(true, label, true);
    }

    private void saveAndShowCopyLabel(final LabelDbManager.OnSaveLabelListener onSaveLabelListener) {
        // The view is reset to 1.0 zoom without animation, then the shown paragraph becomes the
        // copy: cached element bitmaps and its preview path are dropped, so a later preview
        // rewrite that deletes the old file cannot remove the original's image, and it gets a new
        // id and the next order number before being saved.
        final LoadingDialog dialog = new LoadingDialog(this);
        dialog.show();
        if (_drawArea.scalingRatio != 1.0f) {
            _drawArea.scaleDrawArea(_drawArea.scalingRatio, 1f, false);
        }
        if (label.elements != null && label.elements.size() > 0) {
            for (Element element : label.elements) {
                TubeElement tubeElement = (TubeElement) element;
                tubeElement.tempBitmapUrl = null;
            }
        }
        label.preview_image = null;
        label.LabelId = Label.randomLabelId();
        label.orderNum = label.orderNum + 1;
        saveCurrentEditLabel(new LabelDbManager.OnSaveLabelListener() {
            @Override
            public void onSuccess() {
                _drawArea.resetLabelSettingStatus();
                DrawAreaYY.dragView.setUnSelected();
                _drawArea.refreshLabelView(label);

                _drawArea.scrollToLeft();
                if (onSaveLabelListener != null) {
                    onSaveLabelListener.onSuccess();
                }
                dialog.dismiss();
            }

            @Override
            public void onError() {
                dialog.dismiss();
            }
        });
    }

    //重置菜单，绘图矩形区恢复初始状态。
    private void resetMenuAndDrawView() {
        // Releases the draw area's resources and state before another paragraph is drawn.
        _drawArea.recycleResourceAndResetStatus();
    }

    //保存当前编辑的标签
    private void saveCurrentEditLabel(LabelDbManager.OnSaveLabelListener onSaveLabelListener) {
        // A clone of dragView.lb is passed so the stored object is separate from the one on
        // screen; a failed clone is only logged and null is passed on. saveLabelImageBase64 holds
        // the background bitmap set in creatLabelView, and the listener may be null, as
        // creatLabelView passes.
        TubeLabel clone = null;
        try {
            clone = DrawAreaYY.dragView.lb.clone();
        } catch (CloneNotSupportedException e) {
            LogUtils.e(e);
        }
        LabelDbManager.addOrUpdateLabel(clone, DrawAreaYY.dragView.saveLabelImageBase64, onSaveLabelListener);
    }

    @Override
    protected void doRecycle() {
        // Releases the draw area, disposes the background jobs and clears the static template
        // data, so the next launch must set them again.
        super.doRecycle();
        if (_drawArea != null) {
            _drawArea.recycleResourceAndResetStatus();
        }
        commonComposite.unDisposable();
        templateData = null;
        labelTemplateInfoBean = null;
        System.gc();
    }

    /**
     * 删除时间元素
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetResult(EventMessage eventMessage) {
        // Receives every EventMessage, like onGetMessage; the DELETE_TIME_ELEMENT case and all
        // others do nothing.
        switch (eventMessage.type) {
            case "DELETE_TIME_ELEMENT":
                break;
            default:
                break;
        }
    }

    /**
     * Description: 选中excel里的文件，上传并解析
     */
    private void uploadExcelAndAnalysis() {
        // Uploads the Excel file whose path is stored in preferences, under its last path segment,
        // with the user id. More than one returned row is stored and applied; zero rows show a tip
        // dialog and a header row alone shows a failure toast, e.g. [["Name"], ["A1"]] is applied
        // while [["Name"]] is not.
        final String path = SharePreUtil.getExcelpath();
        if (TextUtils.isEmpty(path)) {
            return;
        }
        final LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show(getString(R.string.parsing_data));
        String[] temp = path.split("/");
        final String fileName = temp[temp.length - 1];
        HashMap<String, String> params = new HashMap<>();
        String userId = SharePreUtil.getUserId();
        params.put("userId", userId);
        HttpUtil.postFile(getActivity(), params, "/excel", fileName, new File(path), new HttpCallBack<List<List<String>>>() {

            @Override
            public void callBackWhenSuccess(SimpleResponse<List<List<String>>> analysisExcel) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                if (analysisExcel == null || analysisExcel.getData() == null) {
                    ReturnCodeUtils.show(getActivity(), analysisExcel.getCode(), analysisExcel.getDesc());
                } else {
                    if (analysisExcel.getData().size() > 1) {
                        setExcelDataSource(fileName, analysisExcel.getData());
                        importExcelDataUpdateUI();
                    } else if (analysisExcel.getData().size() == 0) {//无数据
                        DialogUtils.showTipDialog(TubePrinterLabelEditActivity.this, R.string.import_excel_data_empty_tip, R.string.sure);
                    } else if (analysisExcel.getData().size() == 1) {//只有标题行
                        TubeToast.show(R.string.excel_import_fail_tip);
                    }
                }

            }

            @Override
            public void callBackWhenFail(String msg) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                ReturnCodeUtils.show(getActivity());
            }
        });
    }

    /**
     * 导入Excel数据后处理
     */
    private void importExcelDataUpdateUI() {
        // Applies the shared Excel source to the shown paragraph, redraws it and recomputes its
        // width; if an element is selected, its Excel panel for text, barcode, QR code, table or
        // terminal is refreshed. Other paragraphs follow in the background.
        _drawArea.resetRevokeAndRedoStatus();
        updateLabelContentByExcel(label);
        DrawAreaYY.dragView.invalidate();
        DrawAreaYY.dragView.updateLabelWidthByContent();//更新标签宽度

        if (DrawAreaYY.dragView.currentElement != null) {
            TubeToast.show(R.string.switch_to_excel);
            switch (DrawAreaYY.dragView.currentElement.type) {
                case 1:
                    textAttribute.excelOption.updateDateRefreshAttributeUi();
                    break;
                case 2:
                    barCodeAttribute.excelOption.updateDateRefreshAttributeUi();
                    break;
                case 3:
                    qrCodeAttrYY.excelOption.updateDateRefreshAttributeUi();
                    break;
                case 5:
                    tableAttrYY.excelOption.updateDateRefreshAttributeUi();
                    break;
                case 14:
                    terminalAttribute.excelOption.updateDateRefreshAttributeUi();
                    break;
                default:
                    break;
            }
        }
        updateLabelsExceptCurrentByExcelData();
    }

    /**
     * 根据模板更新标签及其他段落可更新的属性
     * <p>
     * 对于标签，影响属性值包括：标签名称、是否启用固定长度、标签宽度、标签高度、标签内外边距、打印速度、打印浓度。
     *
     * @param isChangedConsumablesSpec 是否更换了消耗品规格
     */
    private void updateLabelsByTemplate(boolean isChangedConsumablesSpec) {
        // Reapplies template fields to the shown paragraph, lays out its elements again after a
        // consumable change, and for variable-length labels with elements besides the border
        // measures the width in pixels and stores it in millimetres. Zoom returns to 1.0,
        // selection and undo history reset, message 4 is sent, and every other stored paragraph
        // then gets the same treatment on an io thread with a fresh preview image.
        label = updateLabelByTemplate(label, labelTemplateInfoBean);
        if (isChangedConsumablesSpec) {
            resetLabelElementByConsumablesSpec(label, DrawAreaYY.dragView.currentEditAreaImage);
        }
        if (label.fixedLength == 0 && label.isHaveElementExceptBorder()) {
            float labelWidth = label.measureLabelWidthByContent(false, DrawAreaYY.dragView.currentEditAreaImage);
            label.Width = LabelViewConfig.getMM(labelWidth, label.scale);
        }
        _drawArea.scalingRatio = 1.0f;
        binding.tvMenuResetZoom.setText("1.0X");
        DrawAreaYY.dragView.setUnSelected();
        _drawArea.resetRevokeAndRedoStatus();
        _drawArea.dragView.addRecord();

        //更新标签宽度 高度同步处理
        Message msg = Message.obtain();
        msg.what = 4;
        _drawArea.dragView.callBack.sendMessage(msg);

        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                List<TubeLabel> tubeLabels = LabelDbManager.queryAllLabelsExceptCurrentLabel(label.LabelId);
                BasePrinter printer = BasePrinter.getCurrentPrinter();
                for (TubeLabel tubeLabel : tubeLabels) {
                    updateLabelByTemplate(tubeLabel, labelTemplateInfoBean);
                    Bitmap editAreaBmp = null;
                    // Other paragraphs are not on screen, so their border background is loaded
                    // from its URL through GlideUtils, skipping empty values and the yy_bg_null
                    // value; the bitmap feeds the padding and width measurements.
                    if (!TextUtils.isEmpty(tubeLabel.borderBgImageUrl) && !"yy_bg_null".equalsIgnoreCase(tubeLabel.borderBgImageUrl)) {
                        editAreaBmp = GlideUtils.loadBitmapFile(PrintApplication.getContext(), tubeLabel.borderBgImageUrl);
                    }
                    if (isChangedConsumablesSpec) {
                        resetLabelElementByConsumablesSpec(tubeLabel, editAreaBmp);
                    }
                    if (tubeLabel.fixedLength == 0 && tubeLabel.isHaveElementExceptBorder()) {
                        float labelWidth = tubeLabel.measureLabelWidthByContent(false, editAreaBmp);
                        tubeLabel.Width = LabelViewConfig.getMM(labelWidth, tubeLabel.scale);
                    }
                    // Each preview is rendered by the current printer and saved to the
                    // PreviewImage folder, and the old preview file is deleted before its path is
                    // replaced.
                    Bitmap previewBmp = printer.createPreviewBitmap(tubeLabel);
                    String previewUrl = PutyBitmapUtils.saveBitmap(previewBmp, "PreviewImage");
                    PutyBitmapUtils.deleteImage(tubeLabel.preview_image);
                    tubeLabel.preview_image = previewUrl;
                }
                // All changed paragraphs are written back in one call before completion.
                LabelDbManager.saveOrUpdateLabels(tubeLabels);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        commonComposite.addDisposable(d);
                        showLoading();
                    }

                    @Override
                    public void onNext(Integer integer) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        LogUtils.e(e);
                        TubeToast.debugShow(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    /**
     * 根据消耗品重置标签内容元素：文字、编号、二维码、条形码、表格、图片。主要从文字大小方面调整，图片和条码同比例调整
     *
     * @param tubeLabel 对应标签
     */
    private void resetLabelElementByConsumablesSpec(TubeLabel tubeLabel, Bitmap editAreaBmp) {
        // Re-lays out a paragraph for a new consumable: usable height is the template's effective
        // print height in pixels minus top and bottom padding, and elements are placed left to
        // right from the outer margin plus padding, each centred vertically. Example: usable
        // height 100 px and an element 60 px tall gives a top 20 px below the start.
        RectF outerMargin = tubeLabel.getOuterMargins();
        Rect padding = tubeLabel.getPaddings(editAreaBmp);
        // 有效高度
        float height = LabelViewConfig.getPx(labelTemplateInfoBean.getEffictivePrintHeight(), tubeLabel.scale) - padding.top - padding.bottom;
        float left = outerMargin.left + padding.left;
        float top = outerMargin.top + padding.top;
        for (int i = 0; i < tubeLabel.elements.size(); i++) {
            Element element = tubeLabel.elements.get(i);
            switch (element.type) {
                case 1: //文字
                    TextTubeElement textTubeElement = (TextTubeElement) element;
                    // Text, serial-number and time elements take the font index derived from the
                    // label's printer font size; barcode, table and terminal elements use index 0.
                    textTubeElement.fontIndex = FontSizeManager.fontIndex(tubeLabel.printerFontSize);
                    textTubeElement.setFontSize();
                    textTubeElement.resetSize();
                    break;
                case 2: //条码
                    BarCodeTubeElement barCodeTubeElement = (BarCodeTubeElement) element;
                    barCodeTubeElement.fontIndex = 0;
                    barCodeTubeElement.setFontSize();
                    TextPaint textContentPaint = new TextPaint();
                    textContentPaint.setTextSize(barCodeTubeElement.fontSize);
                    // Barcode width becomes one and a half times the width of its content text at
                    // the new font size.
                    barCodeTubeElement.width = textContentPaint.measureText(barCodeTubeElement._content) * 1.5f;
                    barCodeTubeElement.height = height;
                    break;
                case 3: //二维码
                    QrCodeTubeElement qrCodeTubeElement = (QrCodeTubeElement) element;
                    qrCodeTubeElement.height = height;
                    qrCodeTubeElement.width = qrCodeTubeElement.height;
                    break;
                case 4: //图片
                    ImageTubeElement imageTubeElement = (ImageTubeElement) element;
                    // Images, logos and symbols keep their aspect ratio: a 40 x 20 image at a new
                    // height of 60 becomes 120 wide.
                    float widthHeightRatio = imageTubeElement.width / imageTubeElement.height;
                    imageTubeElement.height = height;
                    imageTubeElement.width = widthHeightRatio * imageTubeElement.height;
                    break;
                case 5: //表格
                    TableTubeElement tableTubeElement = (TableTubeElement) element;
                    tableTubeElement.height = height;
                    // Tables and QR codes become squares of the usable height; every table cell's
                    // size entry is set to the new index "0".
                    tableTubeElement.width = tableTubeElement.height;//宽度=高度
                    tableTubeElement.fontIndex = 0;
                    tableTubeElement.setFontSize();
                    for (String key : tableTubeElement.textsizemap.keySet()) {
                        tableTubeElement.textsizemap.put(key, String.valueOf(tableTubeElement.fontIndex));
                    }
                    break;
                case 7: //形状(矩形)
                    RectTubeElement rectTubeElement = (RectTubeElement) element;
                    // Shapes and lines are 15 mm wide, converted to pixels; lines are 0.3 mm tall.
                    rectTubeElement.width = LabelViewConfig.getPx(15f, tubeLabel.scale);
                    rectTubeElement.height = height;
                    break;
                case 14: //终端
                    TerminalTubeElement terminalTubeElement = (TerminalTubeElement) element;
                    terminalTubeElement.fontIndex = 0;
                    terminalTubeElement.setFontSize();
                    // Terminal cells are sized in whole millimetres by truncation, e.g. 7.8 mm
                    // gives 7 x 7.
                    final int terminalWiHi = (int) LabelViewConfig.getMM(height, tubeLabel.scale);
                    terminalTubeElement.setCellWidthHeight(terminalWiHi, terminalWiHi);
                    break;
                case 15: //编号自动更新
                    NumberTubeElement number = (NumberTubeElement) element;
                    number.fontIndex = FontSizeManager.fontIndex(tubeLabel.printerFontSize);
                    number.setFontSize();
                    number.initContentAndSize();
                    break;
                case 6: //线
                    LineTubeElement lineTubeElement = (LineTubeElement) element;
                    lineTubeElement.width = LabelViewConfig.getPx(15f, tubeLabel.scale);
                    lineTubeElement.height = LabelViewConfig.getPx(0.3f, tubeLabel.scale);
                    break;
                case 8: //LOGO
                    LogoTubeElement logo = (LogoTubeElement) element;
                    float logoRatio = logo.width / logo.height;
                    logo.height = height;
                    logo.width = logoRatio * logo.height;
                    break;
                case 9: //时间
                    TimeTubeElement timeTubeElement = (TimeTubeElement) element;
                    timeTubeElement.fontIndex = FontSizeManager.fontIndex(tubeLabel.printerFontSize);
                    timeTubeElement.setFontSize();
                    timeTubeElement.resetSize();
                    break;
                case 17: //符号
                    SymbolTubeElement symbol = (SymbolTubeElement) element;
                    float symbolRatio = symbol.width / symbol.height;
                    symbol.height = height;
                    symbol.width = symbolRatio * symbol.height;
                    break;
                default:
                    break;
            }
            //元素依次横向排列，并在有效高度内竖向居中
            element.left = left;
            // Each element starts where the previous one ended, with no gap; widths 50 and 30 from
            // a start of 10 give lefts of 10 and 60.
            left = element.left + element.width;
            element.top = top + (height - element.height) / 2;
        }
    }

    /**
     * 替换Excel数据源时更新添加其他段落内容
     */
    private void updateLabelsExceptCurrentByExcelData() {
        // Applies the shared Excel source to every stored paragraph except the shown one on an io
        // thread, regenerating and replacing each preview before saving them all.
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                List<TubeLabel> tubeLabels = LabelDbManager.queryAllLabelsExceptCurrentLabel(label.LabelId);
                BasePrinter printer = BasePrinter.getCurrentPrinter();
                for (TubeLabel tubeLabel : tubeLabels) {
                    updateLabelContentByExcel(tubeLabel);
                    Bitmap previewBmp = printer.createPreviewBitmap(tubeLabel);
                    String previewUrl = PutyBitmapUtils.saveBitmap(previewBmp, "PreviewImage");
                    PutyBitmapUtils.deleteImage(tubeLabel.preview_image);
                    tubeLabel.preview_image = previewUrl;
                }
                LabelDbManager.saveOrUpdateLabels(tubeLabels);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        commonComposite.addDisposable(d);
                        showLoading();
                    }

                    @Override
                    public void onNext(Integer integer) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        LogUtils.e(e);
                        TubeToast.debugShow(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    /**
     * 更新标签的Excel相关的属性。
     */
    private void updateLabelContentByExcel(TubeLabel label) {
        // Resets a paragraph's Excel state and print range to all data rows and points every
        // Excel-bound element (inputMode 1) at the first data row and first column. Such elements
        // need a header row and at least one data row, because rows 0 and 1 are read directly.
        updateLabelExcelStatues(label);
        //Excel数据初始化时 打印范围行数范围 修改会导致排序错乱（同批次Excel数据 显示 不一致）
        label.excelPrintRangeStart = 1;
        label.excelPrintRangeEnd = TubeTFBaseActivity.getExcelDataSource().size() - 1;
        List<Element> importElements = label.elements;
        if (importElements == null) {
            return;
        }
        for (int i = 0; i < importElements.size(); i++) {
            Element element = importElements.get(i);
            if (element.inputMode == 1) {
                element.dataSourceRowIndex = 1;
                element.dataSourceColIndex = 0;
                if (element.type == 5) { //表格
                    TableTubeElement tableTubeElement = (TableTubeElement) element;
                    for (String key : tableTubeElement.textInputMode.keySet()) {
                        if (!TextUtils.isEmpty(key)) {
                            // Table cells with input mode "1" or "2" are rebound to row 1, column
                            // 0; the column name and content are read through the table's own
                            // data-source indices, just set to 1 and 0.
                            if ("1".equals(tableTubeElement.textInputMode.get(key)) || "2".equals(tableTubeElement.textInputMode.get(key))) {
                                tableTubeElement.textExcelRowIndex.put(key, "1");
                                tableTubeElement.textExcelColIndex.put(key, "0");
                                //获取选中Excel列的
                                String excelColName = TubeTFBaseActivity.getExcelDataSource().get(0).get(tableTubeElement.dataSourceColIndex);
                                tableTubeElement.textExcelSourceColName.put(key, excelColName);
                                String dataSourceContent = TubeTFBaseActivity.getExcelDataSource().get(tableTubeElement.dataSourceRowIndex).get(tableTubeElement.dataSourceColIndex);
                                tableTubeElement.contentmap.put(key, dataSourceContent);
                            }
                        }
                    }
                } else if (element.type == 14) { //终端
                    element.dataSourceColName = TubeTFBaseActivity.getExcelDataSource().get(0).get(element.dataSourceColIndex);
                    TerminalTubeElement terminalTubeElement = (TerminalTubeElement) element;
                    // Terminal cells mirror the column's data rows, capped at 80: 120 data rows
                    // still give 80 cells.
                    int rows = TubeTFBaseActivity.getExcelDataSource().size() - 1;
                    if (rows > 80) {
                        rows = 80;
                    }
                    terminalTubeElement.terminalCellBeans.clear();
                    terminalTubeElement.setCellCount(rows);
                    for (int j = 1; j <= rows; j++) {
                        String content = TubeTFBaseActivity.getExcelDataSource().get(j).get(element.dataSourceColIndex);
                        terminalTubeElement.terminalCellBeans.get(j - 1).setContent(content);
                    }
                } else {
                    // Other elements take the header of their column as name and the cell at their
                    // row and column as content; text elements are told their content changed.
                    element.dataSourceColName = TubeTFBaseActivity.getExcelDataSource().get(0).get(element.dataSourceColIndex);
                    element._content = TubeTFBaseActivity.getExcelDataSource().get(element.dataSourceRowIndex).get(element.dataSourceColIndex);
                    if (element.type == 1) { //文字
                        ((TextTubeElement) element).contentChanged();
                    }
                }
            }
        }
    }


    /**
     * True when the shown paragraph's serial-number flag is 1 or any other stored paragraph has
     * one.
     */
    @Override
    public boolean isExistSerialNumberElement() {
        //所有段落
        return DrawAreaYY.dragView.lb.serialNumber == 1 || LabelDbManager.isExistSerialNumberExceptCurrentLabel(DrawAreaYY.dragView.lb.LabelId);
    }

    public boolean isExistUsedExcelDataElement() {
        // Only checked when the Excel source has a data row: the shown paragraph is tested in
        // memory, the others through the database.
        List<List<String>> mTreeNodes = TubeTFBaseActivity.getExcelDataSource();
        if (mTreeNodes != null && mTreeNodes.size() > 1) {
            //当前段落
            if (isUsedExcelData(label)) {
                return true;
            }
            //其他段落
            return LabelDbManager.isUsedExcelExceptCurrentLabel(label.LabelId);
        }
        return false;
    }

    /**
     * One-way: it can set the template's change flag but never clears it.
     */
    private void updateTemplateChangeStatusByLabel() {
        //模板未标记修改而当前标签已修改时，标记模板已修改
        if (!labelTemplateInfoBean.isChanged() && label.isChanged) {
            labelTemplateInfoBean.setChanged(true);
        }
    }

    private boolean templateIsChanged() {
        // A null template never prompts; otherwise the template flag or the shown paragraph's flag
        // counts, so edits to other paragraphs count only once carried into the template by
        // updateTemplateChangeStatusByLabel or by actions such as deleting or adding a paragraph.
        if (labelTemplateInfoBean == null) {
            return false;
        }
        //模板属性未保存
        if (labelTemplateInfoBean.isChanged()) {
            return true;
        }
        //标签属性或者元素未保存
        if (label.isChanged) {
            return true;
        }
        return false;

    }

    /**
     * 显示保存模板对话框
     */
    private void showSaveTemplateConfirmDialog() {
        // Choice 1 saves and finishes after a successful save, choice 2 leaves without saving, and
        // any other choice keeps the editor open.
        new SaveTemplateDialogUtils(TubePrinterLabelEditActivity.this, getString(R.string.attention), getString(R.string.is_logged_out_after_saving),
                getString(R.string.tabelTile3), getString(R.string.not_save), getString(R.string.cancel),
                new SaveTemplateDialogUtils.OnClickListener() {
                    @Override
                    public void onClickListener(int type) {
                        if (type == 1) {
                            saveAsTemplate(true);
                        } else if (type == 2) {
                            finish();
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Same rule as the toolbar back button.
        if (templateIsChanged()) {
            showSaveTemplateConfirmDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void updateZoomText(String text) {
        binding.tvMenuResetZoom.setText("1.0X");
    }

    /**
     * The getters below give the base class the scroll view, page frames and each attribute
     * panel's root view from the view binding.
     */
    @Override
    public HVScrollView getHvScrollView() {
        return binding.hvScrollView;
    }

    @Override
    public RelativeLayout getPageFramParent() {
        return binding.pageFramParent;
    }

    @Override
    public RelativeLayout getPapgeFram() {
        return binding.pageFram;
    }

    @Override
    public void updateMenuResetZoom(String text) {
        binding.tvMenuResetZoom.setText(text);
    }

    @Override
    public View getTextAttributeLayout() {
        return binding.layoutTextAttribute.layoutRoot;
    }

    @Override
    public View getBorderBgAttributeLayout() {
        return binding.layoutBorderBgAttribute.layoutRoot;
    }

    @Override
    public View getSymbolAttributeLayout() {
        return binding.layoutSymbolAttribute.layoutRoot;
    }

    @Override
    public View getTimeAttributeLayout() {
        return binding.layoutTimeAttribute.layoutRoot;
    }

    @Override
    public View getImageAttributeLayout() {
        return binding.layoutImageAttribute.layoutRoot;
    }

    @Override
    public View getBarCodeAttributeLayout() {
        return binding.layoutBarCodeAttribute.layoutRoot;
    }

    @Override
    public View getQrCodeAttributeLayout() {
        return binding.layoutQrCodeAttribute.layoutRoot;
    }

    @Override
    public View getAlignAttributeLayout() {
        return binding.layoutAlignAttribute.layoutRoot;
    }

    @Override
    public View getLineAttributeLayout() {
        return binding.layoutLineAttribute.layoutRoot;
    }

    @Override
    public View getShapeAttributeLayout() {
        return binding.layoutShapeAttribute.layoutRoot;
    }

    @Override
    public View getTableAttributeLayout() {
        return binding.layoutTableAttribute.layoutRoot;
    }

    @Override
    public View getLogoAttributeLayout() {
        return binding.layoutLogoAttribute.layoutRoot;
    }

    @Override
    public View getTerminalAttributeLayout() {
        return binding.layoutTerminalAttribute.layoutRoot;
    }
}

/*
 * Runs the label editor screen. The paragraph on screen is kept in the label field and drawn
 * through _drawArea, while every paragraph of the template is stored through LabelDbManager, which
 * is the common store for paging, preview, copying, printing and saving. Template settings and
 * paragraph JSON come in through the static fields labelTemplateInfoBean and templateData, which
 * must be set before launch; initLabelData builds paragraphs from them, and the first window focus
 * draws the first paragraph and refreshes every preview on an io thread. Before switching,
 * copying, printing or saving, the code stores the on-screen paragraph with saveCurrentEditLabel,
 * so later steps read current rows. EventBus messages report font download progress and template
 * height changes, and onActivityResult routes camera, album, crop, scan and OCR results to the
 * right element or attribute panel.
 */
package com.telrovex.app.module.tf980s.activity;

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
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.PrintApplication;
import com.telrovex.app.base.StaticVariable;
import com.telrovex.app.bean.ModelBase;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.databinding.ActivityTfprinterLabelEditBinding;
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
import com.telrovex.app.module.history.bean.FolderListResponse;
import com.telrovex.app.module.home.activity.TemplateDetailsActivity;
import com.telrovex.app.module.my.bean.Font;
import com.telrovex.app.module.my.bean.FontfaceGet;
import com.telrovex.app.module.template.activity.ScanCodeModelingActivity;
import com.telrovex.app.module.tf980s.bean.ParameterManager;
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
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.jessyan.autosize.internal.CancelAdapt;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implementing CancelAdapt opts this activity out of the AndroidAutoSize density adaptation, so
 * the drawing area works in the device's real pixel density.
 */
public class TFPrinterLabelEditActivity extends TubeTFBaseActivity<ActivityTfprinterLabelEditBinding> implements CancelAdapt {
    /**
     * JSON array of TemplateParagraphBean that the caller sets before starting the screen. It is
     * read once, in case 0 of initLabelData, and cleared to null in doRecycle. Because it is
     * static, a later launch that does not set it again falls through to the single new-label
     * path.
     */
    public static String templateData = "";
    /**
     * Static reference to the most recent instance, assigned in initView; elementLockWitch reads
     * its strings through it.
     */
    private static TFPrinterLabelEditActivity activity;
    /**
     * Template settings shared by every paragraph. Callers set it through setLabelTemplateBean
     * before launching. initLabelData does nothing while it is null, and doRecycle clears it.
     */
    private static LabelTemplateInfoBean labelTemplateInfoBean;
    private TubeLabel label;
    /**
     * Timestamp file name, for example "1700000000000.png", chosen just before the camera or album
     * opens. startCrop writes its output into the cache directory under this name, and the camera
     * result reads the photo back from it.
     */
    private String destinationFileName;
    /**
     * Makes the first-focus work in onWindowFocusChanged (creating the view, refreshing previews,
     * checking fonts) run only once per instance.
     */
    private boolean isFirstLoad = true;//是否第一次加载

    private ElementViewAdapter elementViewAdapter;
    /**
     * True between onStart and onStop. Focus changes that arrive while the screen is stopped are
     * ignored, so the first load waits until the activity is really visible.
     */
    private boolean activityIsVisible = false;
    /**
     * Target folder sent as folderId in templateTube.upload. saveClick re-reads it from the intent
     * and falls back to "0" when the extra is empty.
     */
    public String folderId = "0";
    private List<FolderListResponse> folderList;

    private PrintPreviewRightDialog printPreviewDialog;//预览弹窗
    /**
     * onActivityResult uses this value to choose where a cropped image goes. addImageElement sets
     * it to 0. Any value other than 0 or 1 causes the cropped result to be dropped.
     */
    public int imageOption = -1;//0:添加到页面；1:添加到我的图标
    private ShowConfirmDialog showConfirmDialog;
    private MissingFontDownloadDialog missingFontDownloadDialog;
    /**
     * Snapshot of the fonts known on the device, taken in showMissingFontDialog.
     * requestMissingFontData compares server results with it by name.
     */
    private List<Font> localFonts;
    /**
     * Fonts the server knows that are not on disk, rebuilt on each missing-font check. Its size is
     * the divisor of the download progress formula and the count shown in the prompt.
     */
    private List<Font> missingFontList;

    /**
     * onGetMessage handles code 7 progress events only while this is true. It is cleared when
     * every font has finished, when the download is cancelled, or when the user declines.
     */
    private boolean isDownloadFont = false;
    /**
     * Holds the Rx subscriptions of the background preview jobs so that doRecycle can dispose of
     * them when the screen is torn down.
     */
    private CommonComposite commonComposite;

    @Override
    public TubeLabel getLabel() {
        return label;
    }

    @Override
    public void setLabel(TubeLabel label) {
        this.label = label;
    }

    @Override
    public LabelTemplateInfoBean getLabelTemplateInfoBean() {
        return labelTemplateInfoBean;
    }

    /**
     * Must be called before the activity starts. Every other method reads the template from this
     * static field.
     */
    public static void setLabelTemplateBean(LabelTemplateInfoBean labelTemplateInfoBean) {
        TFPrinterLabelEditActivity.labelTemplateInfoBean = labelTemplateInfoBean;
    }

    /**
     * Decides whether fonts must be downloaded before the print page opens. Each branch ends by
     * calling jumpToPrintActivity, either at once or after the download finishes or is cancelled.
     * The empty name is removed first, so a set that held only "" counts as empty.
     */
    private void showMissingFontDialog(Set<String> fontList) {
        fontList.remove("");
        // 如果fontList为空或者只包含默认字体，则跳过字体下载流程
        if (fontList.isEmpty() || (fontList.size() == 1 && fontList.contains(getString(R.string.default_font)))) {
            jumpToPrintActivity();
            return;
        }
        // 获取所有字体名称
        List<Font> allFontsList = FontUtil.loadAllFont(getActivity());
        // 本地缺失的字体
        ArrayList<String> missingPreviewDialogFontList = getMissingFonts(fontList, allFontsList);
        if (missingPreviewDialogFontList.isEmpty()) {
            jumpToPrintActivity();
            return;
        }
        // Reloaded so that the server callback can copy each local entry's content length and
        // existence flag onto the fonts it returns.
        localFonts = FontUtil.loadAllFont(this);
        missingFontList = new ArrayList<>();
        // The boolean passed to the callback is ignored. The choice depends only on
        // missingFontList, so a failed request, which leaves the list empty, goes straight on to
        // the print page.
        requestMissingFontData(missingPreviewDialogFontList, available -> {
            if (missingFontList.size() == 0) {
                jumpToPrintActivity();
                return;
            }
            // Set before the prompt is shown. Declining resets it, and confirming keeps it set so
            // that progress events are counted.
            isDownloadFont = true;
            // 显示提示对话框，询问用户
            showConfirmDialog = new ShowConfirmDialog(TFPrinterLabelEditActivity.this, "", getString(R.string.font_download), missingFontList.size() + getString(R.string.font_is_missing_do_i_need_to_download_it), new ShowConfirmDialog.OnClickListener() {
                @Override
                public void onClickListener() {
                    missingFontDownloadDialog = new MissingFontDownloadDialog(getActivity(), getString(R.string.font_downloading), missingFontList.size());
                    // On cancel, every pending request tagged with a font name is cancelled and
                    // each font is marked as paused. The labels are then re-typefaced with
                    // whatever fonts are now present before moving on.
                    missingFontDownloadDialog.setOnCancelListener(() -> {
                        for (Font font : missingFontList) {
                            OkHttpUtils.getInstance().cancelTag(font.getName());
                            FontUtil.setFontDownloadPauseOnDialog(font);
                        }
                        isDownloadFont = false;
                        updateFontsAndRefreshLabel();
                        jumpToPrintActivity();
                    });
                    downloadMissingFonts();
                }

                @Override
                public void onClickCancelListener() {
                    isDownloadFont = false;
                    jumpToPrintActivity();
                }
            });
        });
    }

    /**
     * Receives true when the server answered with success, even when nothing is missing, and false
     * on a business error code or a network failure.
     */
    public interface FontAvailabilityCallback {
        void onAvailableFontsChecked(boolean availableFonts);
    }

    /**
     * Joins the names with commas, so ["Arial","MyFont"] becomes "Arial,MyFont", and posts them as
     * tNames to font.name.get. For each face returned, a Font is built and added to
     * missingFontList unless a local entry with the same name exists on disk. The callback runs
     * only after the list is filled.
     */
    private void requestMissingFontData(ArrayList<String> missingFonts, FontAvailabilityCallback callback) {
        //将字体信息拼成如："Comic Sans MS,宋体,MyFont,..."
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < missingFonts.size(); i++) {
            stringBuilder.append(missingFonts.get(i)); // 添加元素
            if (i < missingFonts.size() - 1) {
                stringBuilder.append(","); // 添加逗号分隔符
            }
        }
        String tNames = stringBuilder.toString();
        // 创建一个请求参数的 Map
        Map<String, String> params = new HashMap<>();
        params.put("method", "font.name.get");
        params.put("tNames", tNames);
        // The cache key carries the current language, so each language keeps its own cached reply.
        String cacheKey = "fontface.get" + "_" + SharePreUtil.getLanguage();
        // 发起网络请求
        HttpUtil.post(getActivity(), true, false, cacheKey, params, "", new HttpCallBack<List<FontfaceGet.DataBean>>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<List<FontfaceGet.DataBean>> responseBean) {
                if (responseBean.isSuccess()) {
                    if (responseBean.getData() != null && !responseBean.getData().isEmpty()) {
                        // 相当于服务器返回了一些数据
                        for (FontfaceGet.DataBean fontFace : responseBean.getData()) {
                            Font font = new Font(fontFace.getFontface_name(), fontFace.getFontface_url(), fontFace.getAfter_picture_url());
                            boolean fontExist = false;
                            // The first local font with the same name wins. When no local entry
                            // matches, fontExist stays false, so a name unknown on the device
                            // counts as missing.
                            for (Font localFont : localFonts) {
                                if (localFont.getName().equals(font.getName())) {
                                    font.setContentLength(localFont.getContentLength());
                                    fontExist = localFont.isExists();
                                    break;
                                }
                            }
                            if (!fontExist) {
                                missingFontList.add(font);
                            }
                        }
                    }
                    callback.onAvailableFontsChecked(true);
                } else {
                    ReturnCodeUtils.show(getActivity(), responseBean.getCode(), responseBean.getDesc());
                    callback.onAvailableFontsChecked(false);
                }
            }

            @Override
            public void callBackWhenFail(String errorInfo) {
                TubeToast.show(errorInfo);
                callback.onAvailableFontsChecked(false);
            }
        });
    }

    //下载缺失的字体
    private void downloadMissingFonts() {
        for (Font font : missingFontList) {
            FontUtil.downloadFontSingleFont(font);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventMessage messageEvent) {
        if (messageEvent.code == 7) {
            //更新字体进度
            if (isDownloadFont) {
                Font font = (Font) messageEvent.object;
                // Each font owns an equal share of 100. For example, with 4 fonts per is 25.
                double tempNum = missingFontList.size();
                double per = 100 / tempNum;
                int totalLength = 0;
                // Counts fonts that are already complete and records each one as recently used. A
                // font can be recorded again on every later event.
                for (Font fontTemp : missingFontList) {
                    if (fontTemp.isExists()) {
                        totalLength++;
                        RecentUseFontUtils.addFont(fontTemp);
                    }
                }
                // Progress is the current font's fraction of its share plus one share per finished
                // font. With 4 fonts, 1 finished and the current font half done: 0.5*25 + 25*1 =
                // 37.5, shown as 37.
                double d = (double) font.getSavedLength() / (double) font.getContentLength() * per + per * totalLength;
                if (font.isExists()) {
                    // When the current font itself is complete, its fraction is 1, so progress
                    // becomes per times the finished count. With 4 fonts and 2 finished that is
                    // 50.
                    d = ((double) font.getSavedLength() / (double) font.getContentLength() * per * totalLength);
                }
                // Once every font exists, the value is forced to 100 and downloading ends, so the
                // steps below run.
                if (missingFontList.size() == totalLength) {
                    isDownloadFont = false;
                    d = 100;
                }
                if (missingFontDownloadDialog != null) {
                    missingFontDownloadDialog.setProgress((int) d, getActivity(), font.getName());
                }
                //如果下载完了
                if (!isDownloadFont && missingFontDownloadDialog != null) {
                    missingFontDownloadDialog.dismiss();
                    missingFontDownloadDialog = null;
                    TubeToast.show(R.string.template_font_downloaded_successfully);
                }
                if (!isDownloadFont && showConfirmDialog != null) {
                    showConfirmDialog = null;
                }
                if (!isDownloadFont && missingFontDownloadDialog == null) {
                    updateFontsAndRefreshLabel();
                    jumpToPrintActivity();
                }
            }
        } else if (messageEvent.code == 6) {
            // The Integer is applied as the template height, and all paragraphs are reflowed with
            // the consumable-spec path enabled.
            int currFontSize = (Integer) messageEvent.object;
            labelTemplateInfoBean.setTemplateHeight(currFontSize);
            updateLabelsByTemplate(true);
        }
    }

    //更新标签的字体，并重绘,延迟保存标签等操作
    public void updateFontsAndRefreshLabel() {
        //刷新字体信息
        for (Element element : label.elements) {
            Typeface typeface = FontUtil.createTypeface(element.familyName);
            element.typeface = typeface;
            if (element instanceof TableTubeElement) {
                TableTubeElement tableEleMent = (TableTubeElement) element;
                Map<String, String> textFontName = tableEleMent.textFontName;
                for (int i = 1; i < tableEleMent.rowcount + 1; i++) {
                    for (int j = 1; j < tableEleMent.cellcount + 1; j++) {
                        String position = i + "," + j;
                        Typeface tableTextFont = FontUtil.createTypeface(textFontName.get(position));
                        tableEleMent.textFont.put(position, tableTextFont);
                    }
                }
            }
        }
        //更新绘制
        _drawArea.refreshLabelView(label);
        //更新缓存数据
        updateLabelsByTemplate(getIntent().getBooleanExtra("isChangedConsumablesSpec", false));
        //刷新绘制
        DrawAreaYY.dragView.invalidate();
    }

    //获取本地缺失的字体
    private ArrayList<String> getMissingFonts( Set<String> fontList, List<Font> allFontsList) {
        // 获取所有本地字体名称
        Set<String> localFontsSet = new HashSet<>();
        for (Font font : allFontsList) {
            if (font.isExists()) localFontsSet.add(font.getName());
        }
        ArrayList<String> missingPreviewDialogFontList = new ArrayList<>();
        for (String previewDialogFont : fontList) {
            if (!localFontsSet.contains(previewDialogFont) && !previewDialogFont.trim().equals("Default font") && !previewDialogFont.trim().equals("기본 글꼴") && !previewDialogFont.trim().equals("默认字体") && !previewDialogFont.trim().equals("Шрифт по умолчанию")) {
                missingPreviewDialogFontList.add(previewDialogFont);
            }
        }
        return missingPreviewDialogFontList;
    }

    /**
     * Replaces the contents of the shared list in place (clear, then addAll), so any holder of the
     * list sees the new rows. Null data leaves it empty. Elsewhere row 0 is read as column headers
     * and rows from 1 as data.
     */
    public static void setExcelDataSource(String excelFileName, List<List<String>> excelDataSource) {
        TubeTFBaseActivity.setExcelFileName(excelFileName);
        TubeTFBaseActivity.getExcelDataSource().clear();
        if (excelDataSource != null) {
            TubeTFBaseActivity.getExcelDataSource().addAll(excelDataSource);
        }
    }

    @Override
    public void addOperateRecord() {
        if (_drawArea != null && DrawAreaYY.dragView != null && DrawAreaYY.dragView.lb != null) {
            _drawArea.addRecord();
        }
    }

    @Override
    public ActivityTfprinterLabelEditBinding getBinding() {
        return binding;
    }

    @Override
    protected ActivityTfprinterLabelEditBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityTfprinterLabelEditBinding.inflate(layoutInflater);
    }

    /**
     * Tabs of the logo dialog, captured in addLogoElement. After an upload, addLogo casts entry 0
     * to MyLogoListFragment to reload it, so addLogoElement must have run first.
     */
    ArrayList<Fragment> fragments;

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
        //初始化订阅相关资源
        commonComposite = new CommonComposite();

        activity = this;
        DragViewYY.isTrue = true;
        setAttributeLayoutVisibility(R.id.layoutElementMenu);
        //删除所有标签数据
        LabelDbManager.deleteAll();
        //删除所有预览图
        FileUtils.deleteAllInDir(PutyBitmapUtils.getExternalDirectory("PreviewImage"));
        //初始化预览弹窗
        initPrintPreviewDialog();
        // Copies the saved used-font name and path into the temporary font slots.
        SharePreUtil.setTemporaryFontName(SharePreUtil.getFontUsedName());
        SharePreUtil.setTemporaryFontPuth(SharePreUtil.getFontUsedPuth());
        RecentUseFontUtils.initialize(this);
    }

    @Override
    protected void initListener() {
        //点击事件注册
        setOnClickListener(binding.imgBack, binding.imgMenuSwitchDirect, binding.tvMenuResetZoom, binding.imgMenuSetting, binding.tvRepeatCount, binding.tvParagraphLength, binding.imgParagraphPrevious, binding.imgParagraphNext, binding.btnMenuSwitch, binding.btnElement, binding.btnNewIncreaseParagraph, binding.btnDeleteParagraph, binding.btnAlign, binding.btnCopy, binding.btnDelete, binding.btnLock, binding.btnRotate, binding.btnChooseMode, binding.btnCancel, binding.btnResume, binding.tbnSave, binding.btnPrint, binding.btnPreview, binding.clearAll);

    }

    @Override
    protected void initData() {

        List<View> dragElements = new ArrayList<>();
        LayoutInflater inflater = getLayoutInflater();
        ViewGroup pageOne = (ViewGroup) inflater.inflate(R.layout.layout_menu_page_one, null, false);
        ViewGroup pageTwo = (ViewGroup) inflater.inflate(R.layout.layout_menu_page_two, null, false);

        //设置顶部菜单图标事件监听
        for (int i = 0; i < pageOne.getChildCount(); i++) {
            pageOne.getChildAt(i).setOnClickListener(this);
        }

        for (int i = 0; i < pageTwo.getChildCount(); i++) {
            pageTwo.getChildAt(i).setOnClickListener(this);
        }

        dragElements.add(pageOne);
        dragElements.add(pageTwo);

        elementViewAdapter = new ElementViewAdapter(dragElements);
        binding.vpElement.setAdapter(elementViewAdapter);
        binding.indicator.setViewPager(binding.vpElement);

        initLabelData(0, getIntent());

    }

    private void initPrintPreviewDialog() {
        // Right-side preview popup built once here. The selection listener passed to it has an
        // empty body.
        printPreviewDialog = (PrintPreviewRightDialog) new XPopup.Builder(this).popupPosition(PopupPosition.Right).asCustom(new PrintPreviewRightDialog(this, new PrintPreviewRightDialog.OnSelectedListener() {
            @Override
            public void onSelected(int position) {

            }
        }));
    }

    /**
     * Writes the count into the label's printInfo when both exist, but always updates the button
     * text, for example "<repeat>*3".
     */
    private void setRepeatCount(int repeatCount) {
        if (label != null && label.printInfo != null) {
            label.printInfo.repeatCount = repeatCount;
        }
        StringBuilder repeat = new StringBuilder(getString(R.string.repeat));
        repeat.append("*").append(repeatCount);
        binding.tvRepeatCount.setText(repeat.toString());
    }

    /**
     * 初始化标签数据
     *
     * @param labelStatus 标签状态；0 标签初始化；1 根据模版更新标签
     * @param data        初始时，为无效值，其他情况为 跳转目标页面返回的数据意图对象
     */
    private void initLabelData(int labelStatus, Intent data) {
        if (labelTemplateInfoBean == null) return;
        switch (labelStatus) {
            case 0://标签初始化
                // When excelState is 1, excelContent is parsed as a JSON list of rows. In every
                // other case the shared Excel data is cleared.
                if (labelTemplateInfoBean.getExcelState() == 1) {
                    //excel 为开状态则读取excel数据
                    setExcelDataSource(labelTemplateInfoBean.getExcelName(), JSON.parseObject(labelTemplateInfoBean.getExcelContent(), new TypeReference<List<List<String>>>() {
                    }));
                } else {
                    setExcelDataSource(null, null);
                }
                if (!TextUtils.isEmpty(templateData)) {
                    List<TemplateParagraphBean> templateParagraphBeans = JSON.parseArray(templateData, TemplateParagraphBean.class);
                    if (templateParagraphBeans != null && templateParagraphBeans.size() > 0) {
                        //存属性
                        ModelBase modelBase = StaticVariable.getModelBase(labelTemplateInfoBean.getMachineId());
                        // The top and bottom blank area depends on the machine name and template
                        // height.
                        labelTemplateInfoBean.setUpLowBlankArea(ParameterManager.getupLowBlank(labelTemplateInfoBean.getMachineName(), labelTemplateInfoBean.getTemplateHeight()));
                        labelTemplateInfoBean.setParagraphLengthDefault(modelBase.getDefaultWidth());
                        labelTemplateInfoBean.setParagraphLengthMax(modelBase.getMaxWidth());
                        labelTemplateInfoBean.setParagraphLengthMin(modelBase.getMinWidth());
                        // The blank-area bounds are fixed at 2 to 18 here, while the paragraph
                        // length bounds come from the model.
                        labelTemplateInfoBean.setBlankAreaMax(18);
                        labelTemplateInfoBean.setBlankAreaMin(2);
                        labelTemplateInfoBean.setFontSize(ParameterManager.getFontSize(labelTemplateInfoBean.getTemplateHeight()));
                        labelTemplateInfoBean.setMaxConcentration(modelBase.getMaxConcentration());
                        labelTemplateInfoBean.setMinConcentration(modelBase.getMinConcentration());
                        // Usable print height is the template height minus the blank area at top
                        // and bottom. For example, height 12 with a blank area of 1.5 gives 9.0.
                        // resetLabelElementByConsumablesSpec later converts this value to pixels.
                        labelTemplateInfoBean.setEffictivePrintHeight(labelTemplateInfoBean.getTemplateHeight() - (labelTemplateInfoBean.getUpLowBlankArea() * 2.0f));
                        LabelDbManager.saveLabels(labelTemplateInfoBean, templateParagraphBeans);
                        this.label = LabelDbManager.queryFirstLabel();
                        refreshPageIndex();
                    }
                } else {
                    this.label = createLabelByTemplate(labelTemplateInfoBean);
                    this.label.orderNum = 1;
                }
                break;
            case 1://根据模版重新绘制标签
                updateLabelsByTemplate(data.getBooleanExtra("isChangedConsumablesSpec", false));
                break;
            default:
                TubeToast.debugShow("initLabelData方法 labelStatus 未匹配");
        }
    }

    /**
     * 根据模版创建标签
     *
     * @param template
     * @return
     */
    private TubeLabel createLabelByTemplate(LabelTemplateInfoBean template) {
        TubeLabel label = new TubeLabel("", 30.0f, 5.0f);
        return updateLabelByTemplate(label, template);
    }

    /**
     * 根据模版更新标签
     *
     * @param label
     * @param template
     * @return
     */
    private TubeLabel updateLabelByTemplate(TubeLabel label, LabelTemplateInfoBean template) {
        if (label == null) {
            throw new NullPointerException("更新标签对象为空");
        }
        if (template == null) {
            throw new NullPointerException("模版对象为空");
        }
        label.machineName = template.getMachineName();
        label.LabelName = template.getTemplateName();
        label.Width = template.getTemplateWidth();
        label.Height = template.getTemplateHeight();
        label.printInfo.blankArea = template.getBlankArea();
        label.printInfo.upLowBlankArea = template.getUpLowBlankArea();
        //标签属性
        label.paragraphLengthDefault = template.getParagraphLengthDefault();
        label.paragraphLengthMax = template.getParagraphLengthMax();
        label.paragraphLengthMin = template.getParagraphLengthMin();
        label.printInfo.blankAreaMax = template.getBlankAreaMax();
        label.printInfo.blankAreaMin = template.getBlankAreaMin();
        label.fixedLength = template.getParagraphWay();
        label.printerFontSize = template.getFontSize();
        //打印浓度与速度
        label.printInfo.PrintDestiny = 3;
        label.printInfo.PrintSpeed = 3;
        return label;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        LogUtils.d("ykk", "---------onWindowFocusChanged----------");
        if (!hasFocus) return;
        if (!activityIsVisible) return;
        //首次加载页面
        if (isFirstLoad) {
            LogUtils.d("ykk", "---------onWindowFocusChanged 第一次加载标签数据----------");
            creatLabelView(true, this.label, true);
            Observable.create(new ObservableOnSubscribe<Integer>() {

                @Override
                public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                    LabelDbManager.refreshAllLabelPreview();
                    emitter.onComplete();
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<Integer>() {
                @Override
                public void onSubscribe(Disposable d) {
                    commonComposite.addDisposable(d);
                    showLoading();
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
                    if (labelTemplateInfoBean == null || getActivity().isFinishing()) {
                        TubeToast.debugShow("模版数据is null=" + (labelTemplateInfoBean == null) + "isFinish=" + getActivity().isFinishing());
                    }
                    hideLoading();
                }

                @Override
                public void onNext(Integer integer) {

                }
            });
            // The flag is cleared right after subscribing, and the font check below starts without
            // waiting for the preview refresh to finish.
            isFirstLoad = false;
            downloadPreviewDialogMissingFont();
        }
    }

    //跳转到打印界面
    private void jumpToPrintActivity() {
        if (getActivity().isFinishing() || labelTemplateInfoBean == null || !labelTemplateInfoBean.isShowPrintPage())
            return;
        TFPrintActivity.setLableTempalteBean(labelTemplateInfoBean);
        startActivity(TFPrintActivity.class);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.imgBack:
                if (templateIsChanged()) {
                    showSaveTemplateConfirmDialog();
                } else {
                    finish();
                }
                break;
            case R.id.imgMenuSetting: {
                showLoading();
                // The current paragraph is saved before the attribute screen opens, so that screen
                // and the later updateLabelsByTemplate work from stored data. The result returns
                // with EDIT_TEMPLATE_ATTRIBUTE_REQUEST_CODE to initLabelData(1).
                saveCurrentEditLabel(new LabelDbManager.OnSaveLabelListener() {
                    @Override
                    public void onSuccess() {
                        hideLoading();
                        if (labelTemplateInfoBean == null) {
                            labelTemplateInfoBean = new LabelTemplateInfoBean();
                        }
                        Bundle bundle = new Bundle();
                        TFPrinterTemplateAttributeActivity.setLableTempalteBean(labelTemplateInfoBean);
                        startActivityForResult(TFPrinterTemplateAttributeActivity.class, bundle, CodeConstants.EDIT_TEMPLATE_ATTRIBUTE_REQUEST_CODE);
                    }

                    @Override
                    public void onError() {
                        hideLoading();
                        TubeToast.debugShow("保存当前编辑段落失败");
                    }
                });
            }
            break;
            case R.id.imgParagraphPrevious:
                changeLabel(0);
                break;
            case R.id.imgParagraphNext:
                changeLabel(1);
                break;
            case R.id.btnPreview:
                // The dialog opens at once with the stored data. The current paragraph is then
                // saved, and only its entry is refreshed by LabelId once the save finishes.
                printPreviewDialog.setConsumableTypeId(labelTemplateInfoBean.getConsumableTypeId());
                printPreviewDialog.refreshData();
                printPreviewDialog.show();
                //保存当前编辑的段落
                saveCurrentEditLabel(new LabelDbManager.OnSaveLabelListener() {
                    @Override
                    public void onSuccess() {
                        //更新预览弹窗的数据
                        printPreviewDialog.updatePreviewItemById(label.LabelId);
                    }

                    @Override
                    public void onError() {
                        TubeToast.debugShow("保存失败");
                    }
                });
                break;
            case R.id.imgMenuSwitchDirect:
                switchDircet();
                break;
            case R.id.btnMenuSwitch:
                bottomMenuSwitch();
                break;
            case R.id.btnElement:
                DrawAreaYY.dragView.setUnSelected();
                break;
            case R.id.btnQrcode:
                _drawArea.addSingleView(3, "", null, null);
                break;
            case R.id.btnLogo:
                //添加logo元素
                addLogoElement();
                break;
            case R.id.btnOrderNumber:
                addOrEditSerialNumberElement(true, null);
                break;
            case R.id.btnText:
                _drawArea.addSingleView(1, getString(R.string.double_click_edit), null, null);
                break;
            case R.id.btnTime:
                _drawArea.addSingleView(9, "", null, null);
                break;
            case R.id.btnTb:
                // Only one type-14 element is allowed per paragraph. Only the elements of
                // dragView.lb are checked.
                List<Element> elements = DrawAreaYY.dragView.lb.elements;
                boolean isExistTb = false;
                if (elements != null) {
                    for (int i = 0; i < elements.size(); i++) {
                        if (elements.get(i).type == 14) {
                            isExistTb = true;
                            break;
                        }
                    }
                }
                if (isExistTb) {
                    TubeToast.show(R.string.only_one_terminal);
                    return;
                }
                _drawArea.addSingleView(14, "", null, null);
                break;
            case R.id.btnBarcode:
                _drawArea.addSingleView(2, "", null, null);
                break;
            case R.id.btnImage:
                //添加选择弹窗
                addImageElement();
                break;
            case R.id.btnTable:
                _drawArea.addSingleView(5, null, null, null);
                break;
            case R.id.btnLine:
                _drawArea.addSingleView(6, "", null, null);
                break;
            case R.id.btnShape:
                _drawArea.addSingleView(7, "", null, null);
                break;
            case R.id.btnBorder:
                borderBgAttribute.show();
                break;
            case R.id.btnSymbol:
                symbolAttribute.show();
                break;
            case R.id.btnAlign:
                alignAttribute.bindElement();
                break;
            case R.id.btnCopy:
                try {
                    if (_drawArea != null) {
                        _drawArea.copyView();
                    }
                } catch (CloneNotSupportedException e) {
                    LogUtils.e(e);
                }
                break;
            case R.id.btnDelete:
                _drawArea.deleteView();
                break;
            case R.id.discriminate:
                scanRecognition();
                break;
            case R.id.btnRotate:
                _drawArea.rotateSelectElement();
                break;
            case R.id.btnLock:
                elementLockWitch();
                break;
            case R.id.tvMenuResetZoom:
                // When the view is zoomed, it is scaled back to 1 with animation; otherwise it
                // only scrolls back to the left edge.
                if (_drawArea.scalingRatio != 1) {
                    _drawArea.scaleDrawArea(_drawArea.scalingRatio, 1, true);
                } else {
                    _drawArea.scrollToLeft();
                }
                break;
            case R.id.btnChooseMode:
                chooseModeSwitch();
                break;
            case R.id.btnCancel://撤回
                clickRevoke();
                break;
            case R.id.btnResume://恢复
                clickRedo();
                break;
            case R.id.tvRepeatCount:
                if (label == null || label.printInfo == null) break;
                SetRepeatCountBottomDialog setRepeatCountBottomDialog = new SetRepeatCountBottomDialog(TFPrinterLabelEditActivity.this, label.printInfo.repeatCount, new SetRepeatCountBottomDialog.OnRepeatCountListener() {
                    @Override
                    public void onCountChanged(int count) {
                        setRepeatCount(count);
                    }
                });
                new XPopup.Builder(this).enableDrag(false).autoFocusEditText(false).asCustom(setRepeatCountBottomDialog).show();
                break;
            case R.id.tvParagraphLength:
                if (label == null || label.printInfo == null) break;
                // Width is rounded up for the dialog, so 25.2 mm is shown as 26.
                ParagraphBean paragraphBean = new ParagraphBean(label.fixedLength, (int) Math.ceil(label.Width), label.printInfo.blankArea, label.paragraphLengthDefault, label.paragraphLengthMax, label.paragraphLengthMin, label.printInfo.blankAreaMax, label.printInfo.blankAreaMin);
                SetParagraphBottomDialog setParagraphBottomDialog = new SetParagraphBottomDialog(TFPrinterLabelEditActivity.this, paragraphBean, new SetParagraphBottomDialog.OnParagraphListener() {
                    @Override
                    public void onParagraphChanged(ParagraphBean data) {
                        //条件数据有变化才改变
                        if (label.fixedLength == data.getParagraphWay() && label.Width == data.getParagraphLength() && label.printInfo.blankArea == data.getBlank()) {
                            return;
                        }
                        label.fixedLength = data.getParagraphWay();
                        label.Width = data.getParagraphLength();
                        label.printInfo.blankArea = data.getBlank();
                        // With fixedLength 0, width follows the content. Any other value posts
                        // message 4 to the drag view's handler.
                        if (label.fixedLength == 0) {
                            //变为不固定长度，则更新标签宽度为元素宽度
                            DrawAreaYY.dragView.updateLabelWidthByContent();
                        } else {
                            //固定长度计算缩放值
                            Message message = Message.obtain();
                            message.what = 4;
                            DrawAreaYY.dragView.callBack.sendMessage(message);
                        }
                    }
                });
                new XPopup.Builder(this).enableDrag(false).autoFocusEditText(false).asCustom(setParagraphBottomDialog).show();
                break;
            case R.id.btnDeleteParagraph:
                //单段不允许删除,并提示
                if (getTotalIndex() <= 1) {
                    TubeToast.show(R.string.must_keep_one_paragraph);
                    break;
                }
                DialogUtils.showConfirmDialog(TFPrinterLabelEditActivity.this, R.string.sure_delete_paragraph, new DialogUtils.OnSelectedListener() {
                    @Override
                    public void onConfirm() {
                        deleteParagraph();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.btnNewIncreaseParagraph: {
                addLabelByElementMenu();
            }
            break;
            case R.id.clear_all: {
                // Selection is cleared before the elements are removed. serialNumber is reset to 0
                // so that isExistSerialNumberElement allows a new serial number, and the empty
                // state is recorded for undo.
                DrawAreaYY.dragView.setUnSelected();
                borderBgAttribute.deleteBorderElement();
                DrawAreaYY.dragView.lb.elements.clear();
                DrawAreaYY.dragView.lb.serialNumber = 0;
                DrawAreaYY.dragView.invalidate();
                _drawArea.addRecord();
            }
            break;
            case R.id.tbnSave:
                saveClick();
                break;
            case R.id.btnPrint:
                //设置静止状态
                DrawAreaYY.dragView.setUnSelected();
                //设置表格为不渲染状态
                for (Element element : DrawAreaYY.dragView.lb.elements) {
                    if (element.type == 5) {
                        TableTubeElement tableElement = (TableTubeElement) element;
                        tableElement.callarray = "";
                        tableElement.init();
                    }
                }
                DrawAreaYY.dragView.invalidate();
                _drawArea.resetRevokeAndRedoStatus();
                addOperateRecord();
                //更新模板是否改变的状态
                updateTemplateChangeStatusByLabel();
                //保存当前编辑的段落
                showLoading();
                saveCurrentEditLabel(new LabelDbManager.OnSaveLabelListener() {
                    @Override
                    public void onSuccess() {
                        hideLoading();
                        Bundle bundle = new Bundle();
                        TFPrintActivity.setLableTempalteBean(labelTemplateInfoBean);
                        startActivity(TFPrintActivity.class, bundle);
                    }

                    @Override
                    public void onError() {
                        hideLoading();
                        TubeToast.debugShow("保存当前编辑段落失败");
                    }
                });
                break;
            default:
                editAreaOnClick(view);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * For private templates the secondary button becomes "save as", which assigns a new random
     * template id so that a new template is created. For other templates it reads "cancel", and
     * its callback returns without saving. A blank name becomes the unnamed-template string.
     */
    private void saveClick() {
        folderId = getIntent().getStringExtra("folderId");//文件夹id
        if (TextUtils.isEmpty(folderId)) {
            folderId = "0";
        }
        String cancelText;
        String confirmText = getString(R.string.tabelTile3);
        if (TextUtils.equals(getIntent().getStringExtra("label_template_type"), "private_template")) {
            cancelText = getString(R.string.save_as);
        } else {
            cancelText = getString(R.string.cancel);
        }
        String finalCancelText = cancelText;
        //已登录则选择文件夹保存，否则输入名称保存
        if (!TextUtils.isEmpty(SharePreUtil.getUserId()) && !TextUtils.isEmpty(SharePreUtil.getSessionId())) {
            SelectFolderDialog inputDialogAbstract = new SelectFolderDialog(this, cancelText, confirmText, new SelectFolderDialog.OnInputDialogComfirm() {
                @Override
                public void onInputDialogComfirm(String inputContext) {
                    if (!TextUtils.isEmpty(inputContext)) {
                        labelTemplateInfoBean.setTemplateName(inputContext);
                        saveAsTemplate(false);
                    } else {
                        labelTemplateInfoBean.setTemplateName(getString(R.string.unnamed_template));
                        saveAsTemplate(false);
                    }
                }
            }, new SelectFolderDialog.OnInputDialogCancel() {
                @Override
                public void onInputDialogCancel(String inputContext) {
                    if (getString(R.string.cancel).equals(finalCancelText)) return;
                    if (!TextUtils.isEmpty(inputContext)) {
                        labelTemplateInfoBean.setTemplateId(Label.randomTemplateId());
                        labelTemplateInfoBean.setTemplateName(inputContext);
                        saveAsTemplate(false);
                    } else {
                        labelTemplateInfoBean.setTemplateId(Label.randomTemplateId());
                        labelTemplateInfoBean.setTemplateName(getString(R.string.unnamed_template));
                        saveAsTemplate(false);
                    }
                }
            }, labelTemplateInfoBean.getTemplateName());
            XPopup.Builder builder = new XPopup.Builder(this).enableDrag(false).autoFocusEditText(false).isDestroyOnDismiss(true);
            BasePopupView basePopupView = builder.asCustom(inputDialogAbstract);
            basePopupView.show();
        } else {
            TagAttributeInputDialog unLoginDialog = new TagAttributeInputDialog(getActivity(), getString(R.string.tabelTile3) + getString(R.string.tabelTile2), null, -1, DrawAreaYY.dragView.lb.LabelName, 20, new TagAttributeInputDialog.OnInputDialogComfirm() {
                @Override
                public void onInputDialogComfirm(String inputContext) {
                    if (!TextUtils.isEmpty(inputContext)) {
                        labelTemplateInfoBean.setTemplateName(inputContext);
                        saveAsTemplate(false);
                    } else {
                        labelTemplateInfoBean.setTemplateName(getString(R.string.unnamed_template));
                        saveAsTemplate(false);
                    }
                }
            }, new TagAttributeInputDialog.OnInputDialogCancel() {
                @Override
                public void onInputDialogCancel(String inputContext) {
                    if (getString(R.string.cancel).equals(finalCancelText)) return;
                    if (!TextUtils.isEmpty(inputContext)) {
                        labelTemplateInfoBean.setTemplateId(Label.randomTemplateId());
                        labelTemplateInfoBean.setTemplateName(inputContext);
                        saveAsTemplate(false);
                    } else {
                        labelTemplateInfoBean.setTemplateId(Label.randomTemplateId());
                        labelTemplateInfoBean.setTemplateName(getString(R.string.unnamed_template));
                        saveAsTemplate(false);
                    }
                }
            }, null, cancelText, confirmText);
        }
    }

    /**
     * Posts templateFolder.list for the current session and series. The callback runs only for a
     * successful reply whose data is a JSON array, after the rows are converted and stored in
     * folderList.
     */
    private void fetchFolderList(Context context, CallbackUtils callbackUtils) {
        HashMap<String, String> params = new HashMap<>(3);
        params.put("method", "templateFolder.list");
        params.put("session", SharePreUtil.getSessionId());
        params.put("seriesId", String.valueOf(SharePreUtil.getSeriesId()));
        HttpUtil.post(context, true, true, null, params, "", new HttpCallBack<Object>() {

            @Override
            public void callBackWhenSuccess(SimpleResponse<Object> responseBean) {
                // 在这里处理服务器回调成功的情况
                if (responseBean.isSuccess()) {
                    // 解析数据
                    Object data = responseBean.getData();
                    if (data instanceof JSONArray) {
                        JSONArray jsonArray = (JSONArray) data;
                        if (jsonArray != null) {
                            folderList = jsonArray.toJavaList(FolderListResponse.class);
                            callbackUtils.onCallback(true, folderList);
                        }
                    } else {
                        // 处理异常情况，例如数据不是 JSONArray 类型
                        Log.e("TFPrinterLabelEditActivity", "Unexpected data type: " + data.getClass().getName());
                        TubeToast.show(R.string.please_check_the_network_and_try_again);
                    }
                }
            }

            @Override
            public void callBackWhenFail(String errorInfo) {
                // 处理网络请求失败的情况
                LogUtils.i("callBackWhenFail:" + errorInfo);
                TubeToast.show(errorInfo);
            }
        });
    }

    /**
     * Prepares the canvas the same way as printing, then saves the paragraph. After the save, an
     * upload is chosen when the network is up and a session exists; otherwise the template is
     * stored locally. When isActivityFinish is true, the screen closes after a successful save.
     */
    private void saveAsTemplate(boolean isActivityFinish) {
        //设置静止状态
        DrawAreaYY.dragView.setUnSelected();
        //设置表格为不渲染状态
        for (Element element : DrawAreaYY.dragView.lb.elements) {
            if (element.type == 5) {
                TableTubeElement tableElement = (TableTubeElement) element;
                tableElement.callarray = "";
                tableElement.init();
            }
        }
        DrawAreaYY.dragView.invalidate();
        _drawArea.resetRevokeAndRedoStatus();
        addOperateRecord();
        //保存当前编辑的段落
        showLoading();
        saveCurrentEditLabel(new LabelDbManager.OnSaveLabelListener() {
            @Override
            public void onSuccess() {
                boolean isNetworkConnected = HttpUtil.isNetworkConnected(TFPrinterLabelEditActivity.this);
                String sessionId = SharePreUtil.getSessionId();
                if (isNetworkConnected && !TextUtils.isEmpty(sessionId)) {
                    //标签的预览图上传到服务器，保存模板
                    uploadCoverPreviewImage(isActivityFinish);
                } else {
                    //保存模板数据到本地
                    saveTemplateDataToLocal(isActivityFinish);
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
     * Uploads the cover preview as "<templateId>.png". The loading dialog stays visible on success
     * and is hidden by updateTemplateData; error paths hide it here.
     */
    private void uploadCoverPreviewImage(boolean isFinish) {
        String coverPreviewImageUrl = LabelDbManager.getCoverPreviewImageUrl();
        File file = new File(coverPreviewImageUrl);
        String fileName = labelTemplateInfoBean.getTemplateId() + ".png";
        Map<String, String> params = new HashMap<>();
        HttpUtil.postFile(getActivity(), params, "/fileuploadnochange", fileName, file, new HttpCallBack<FileUpload.DataBean>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<FileUpload.DataBean> fileUploadSimpleResponse) {

                if (fileUploadSimpleResponse != null) {
                    if ("0".equals(fileUploadSimpleResponse.getCode())) {
                        if (fileUploadSimpleResponse.getData() != null) {
                            updateTemplateData(fileUploadSimpleResponse.getData().getFile_url(), isFinish);
                        } else {

                            hideLoading();
                            TubeToast.show(getString(R.string.image_upload_failed));
                        }
                    } else {
                        //显示服务器返回的错误提示
                        hideLoading();
                        ReturnCodeUtils.show(getActivity(), fileUploadSimpleResponse.getCode(), fileUploadSimpleResponse.getDesc());
                    }
                }
            }

            @Override
            public void callBackWhenFail(String errorInfo) {
                hideLoading();
                TubeToast.show(errorInfo);
            }
        });
    }

    /**
     * Builds the templateTube.upload form from the template and every stored paragraph.
     * template_id is sent only when templateType is 0 and the id does not start with "t_id".
     */
    private void updateTemplateData(String previewImageUrl, boolean isFinish) {
        Map<String, String> map = new HashMap<>();
        map.put("method", "templateTube.upload");//标签模板功能
        map.put("session", SharePreUtil.getSessionId());
        String templateId = labelTemplateInfoBean.getTemplateId();
        int templateType = labelTemplateInfoBean.getTemplateType();
        if (templateType == 0 && templateId != null && !templateId.startsWith("t_id"))
            map.put("template_id", templateId);//新增模板不用传（模板id）
        map.put("templateVersion", TextUtils.isEmpty(labelTemplateInfoBean.getTemplateVersion()) ? AppUtil.TEMPLATE_VERSION : labelTemplateInfoBean.getTemplateVersion());//模板json版本号
        map.put("template_name", labelTemplateInfoBean.getTemplateName());
        map.put("width", String.valueOf(labelTemplateInfoBean.getTemplateWidth()));
        map.put("height", String.valueOf(labelTemplateInfoBean.getTemplateHeight()));
        map.put("preview_image", previewImageUrl);
        map.put("print_direction", "0");
        //标签格式
        map.put("series", String.valueOf(SharePreUtil.getSeriesId()));
        map.put("arrayModel", JSON.toJSONString(new int[]{labelTemplateInfoBean.getMachineId()}));//机型
        map.put("client_type", "1");//客户端类型 默认传1
        //excel 数据源，规则：第一，二行都存在数据，才上传excel内容
        String tExcelState = "";
        String tExcelContent;
        String tExcelName;
        List<List<String>> excelDataSource = TubeTFBaseActivity.getExcelDataSource();
        // Excel content is sent only when there are at least two rows and both row 0 and row 1 are
        // non-empty. A header with no data row gives state "0" and empty content and name.
        if (excelDataSource.size() <= 1 || excelDataSource.get(0).size() <= 0 || excelDataSource.get(1).size() <= 0) {
            tExcelState = "0";
            tExcelContent = "";
            tExcelName = "";
        } else {
            tExcelState = "1";
            tExcelContent = JSON.toJSONString(excelDataSource);
            tExcelName = TubeTFBaseActivity.getExcelFileName() == null ? "" : TubeTFBaseActivity.getExcelFileName();
        }
        map.put("tExcelState", tExcelState);

        map.put("tExcelContent", tExcelContent);

        map.put("tExcelName", tExcelName);

        map.put("fixedLength", String.valueOf(labelTemplateInfoBean.getParagraphWay()));//长度符合  0不固定  1固定长度
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        map.put("updateTime", simpleDateFormat.format(new Date()));
        map.put("fullParagraphBlankArea", String.valueOf(labelTemplateInfoBean.getBlankArea()));//空白区域
        map.put("consumablesSpecId", labelTemplateInfoBean.getConsumablesSpecId());//耗材id
        map.put("fullParagraphLength", String.valueOf(labelTemplateInfoBean.getTemplateWidth()));//段落长度
        List<LabelDb> labelDbs = LabelDbManager.queryLabelDbs();
        String templateTubeParagraph = "";
        // Each stored row becomes a TemplateParagraphBean. The list is sent as a JSON array, or as
        // an empty string when there are no rows.
        if (labelDbs != null && labelDbs.size() > 0) {
            List<TemplateParagraphBean> paragraphBeans = new ArrayList<>();
            for (LabelDb labelDb : labelDbs) {
                TemplateParagraphBean templateParagraphBean = new TemplateParagraphBean(labelDb.getRepeatCount(), labelDb.getFixedLength(), labelDb.getWidth(), labelDb.getBlankArea(), labelDb.getContent(), labelDb.getAlignment(), labelDb.getExcelPrintRangeStart(), labelDb.getExcelPrintRangeEnd(), labelDb.getExcelState(), labelDb.getSerialNumber());
                paragraphBeans.add(templateParagraphBean);
            }
            templateTubeParagraph = JSON.toJSONString(paragraphBeans);
        }
        map.put("templateTubeParagraph", templateTubeParagraph);
        map.put("folderId", folderId);

        //日志中不输出会话信息
        Map<String, Object> logMap = new HashMap<>(map);
        logMap.remove("session");
        LogUtils.d("uploadTemplateParams", "map=" + JSON.toJSONString(logMap));
        HttpUtil.postBody(getActivity(), map, new HttpCallBack<String>() {

            @Override
            public void callBackWhenSuccess(SimpleResponse<String> responseBean) {
                hideLoading();
                if (responseBean != null) {
                    if ("0".equals(responseBean.getCode())) {
                        //模板数据更新成功
                        labelTemplateInfoBean.setChanged(false);
                        label.isChanged = false;
                        TubeToast.show(getString(R.string.save_succ));
                        // The template_id from the server is stored on the template, so later
                        // saves of a type-0 template send it back as template_id.
                        String template_id = JSON.parseObject(responseBean.getData()).getString("template_id");
                        labelTemplateInfoBean.setTemplateId(template_id);
                        //通知个人模板列表页面刷新数据
                        EventBus.getDefault().post(new EventMessage(1, "REFRESH_PERSONAL_TEMPLATE_LIST", "", ""));
                        //关闭标签属性设置页,模版详情页
                        FinishActivityManager.getManager().finishActivity(TFPrinterTemplateAttributeActivity.class);
                        FinishActivityManager.getManager().finishActivity(TemplateDetailsActivity.class);
                        if (isFinish) {
                            finish();
                        }
                    } else {
                        //显示服务器返回的错误提示
                        ReturnCodeUtils.show(getActivity(), responseBean.getCode(), responseBean.getDesc());
                    }
                } else {
                    ReturnCodeUtils.show(getActivity());
                }
            }

            @Override
            public void callBackWhenFail(String errorInfo) {
                hideLoading();
                TubeToast.show(errorInfo);
            }
        });
    }

    /**
     * Local save for when there is no network or no session. Completion clears the changed flags
     * and closes the same screens as the upload path.
     */
    private void saveTemplateDataToLocal(boolean isFinish) {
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
                //通知个人模板列表页面刷新数据
                EventBus.getDefault().post(new EventMessage(1, "REFRESH_PERSONAL_TEMPLATE_LIST", "", ""));
                //关闭标签属性设置页,模版详情页
                FinishActivityManager.getManager().finishActivity(TFPrinterTemplateAttributeActivity.class);
                FinishActivityManager.getManager().finishActivity(TemplateDetailsActivity.class);
                if (isFinish) {
                    finish();
                }
            }
        });
    }

    /**
     * The button tag names the mode a tap will switch to: 1 enters multi-select and flips the tag
     * to 0, and 0 returns to single-select. Returning to single-select also clears every element's
     * selection and shows the element menu.
     */
    private void chooseModeSwitch() {
        if (Integer.parseInt(binding.btnChooseMode.getTag().toString()) == 1) {//切换为多选模式
            //单选与多选模式，用于控制多个元素同时操做时的列表展示数据
            TubeToast.show(R.string.multiple_mode);
            DrawAreaYY.dragView.lb.isMunSelect = 1;
            setViewSingleChoose();

        } else {//切换为单选模式
            //单选与多选模式，用于控制多个元素同时操做时的列表展示数据
            TubeToast.show(R.string.single_mode);
            DrawAreaYY.dragView.lb.isMunSelect = 0;
            for (Element element : DrawAreaYY.dragView.lb.elements) {
                element.isselected = false;
            }
            setViewMultipleChoose();
            setAttributeLayoutVisibility(R.id.layoutElementMenu);
        }
        //刷新绘制
        DrawAreaYY.dragView.invalidate();
    }

    /**
     * Tag 0 plus the single-choice icon and text: this is the button state shown while
     * multi-select is active.
     */
    public void setViewSingleChoose() {
        binding.btnChooseMode.setTag(0);
        Drawable drawable = getResources().getDrawable(R.drawable.select_menu_img_single_choice);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        binding.btnChooseMode.setCompoundDrawables(null, drawable, null, null);
        binding.btnChooseMode.setText(R.string.danxuan);
    }

    @Override
    public void setViewMultipleChoose() {
        binding.btnChooseMode.setTag(1);
        Drawable drawable = getResources().getDrawable(R.drawable.select_menu_img_multiple_choice);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        binding.btnChooseMode.setCompoundDrawables(null, drawable, null, null);
        binding.btnChooseMode.setText(R.string.tabelTile6);
    }

    /**
     * In multi-select, if any selected element is locked, every selected element is unlocked;
     * otherwise all are locked. For example, selected A unlocked and B locked gives both unlocked.
     * The toast appears even when nothing is selected, but an undo step is added only when
     * something was selected.
     */
    private void elementLockWitch() {
        boolean isOperate = false;
        if (DrawAreaYY.dragView.lb.isMunSelect == 1)//多选
        {
            boolean isSelected = false;
            boolean isSetLocked = false;
            for (Element element : DrawAreaYY.dragView.lb.elements) {
                if (element.isselected) {
                    isSelected = true;
                    if (element.isLock == 1) {
                        isSetLocked = true;
                        break;
                    }
                }
            }
            for (Element element : DrawAreaYY.dragView.lb.elements) {
                if (element.isselected) {
                    if (isSetLocked) {
                        element.isLock = 0;
                    } else {
                        element.isLock = 1;
                    }
                    changeElementAttributePageEnable(element);
                }
            }
            isOperate = isSelected;
            if (isSetLocked) {
                setLockStatus(false);
                TubeToast.show(activity.getString(R.string.element_is_islocked));
            } else {
                setLockStatus(true);
                TubeToast.show(activity.getString(R.string.element_is_locked));
            }

        } else//单选
        {
            // In single-select, only the current element is toggled, and only if it is still
            // selected.
            Element element = DrawAreaYY.dragView.currentElement;
            if (element != null && element.isselected) {
                isOperate = true;
                element.isLock = element.isLock == 1 ? 0 : 1;
                setLockStatus(element.isLock == 1);
                changeElementAttributePageEnable(element);
                if (element.isLock == 0) {
                    TubeToast.show(activity.getString(R.string.element_is_islocked));
                } else {
                    TubeToast.show(activity.getString(R.string.element_is_locked));
                }
            }
        }
        if (isOperate) {
            addOperateRecord();
            //刷新绘制
            DrawAreaYY.dragView.invalidate();
        }
    }

    //改变对应元素的属性页控件可编辑状态
    private void changeElementAttributePageEnable(Element currentElement) {
        switch (currentElement.type) {
            case 1:
                textAttribute.lockStatusChanged();
                break;
            case 4:
                imageAttribute.lockStatusChanged();
                break;
            case 2:
                barCodeAttribute.lockStatusChanged();
                break;
            case 3:
                qrCodeAttrYY.lockStatusChanged();
                break;
            case 6:
                lineAttrYY.lockStatusChanged();
                break;
            case 7:
                shapeAttribute.lockStatusChanged();
                break;
            case 14:
                terminalAttribute.lockStatusChanged();
                break;
            case 8:
                logoAttribute.lockStatusChanged();
                break;
            case 5:
                tableAttrYY.lockStatusChanged();
                break;
            case 9:
                timeAttribute.lockStatusChanged();
                break;
            default:
                LogUtils.i("other type:" + currentElement.type);
                break;
        }
    }

    /**
     * true shows the unlock icon and text, so the button always offers the opposite of the current
     * lock state.
     */
    @Override
    public void setLockStatus(boolean attribute) {
        int resId;
        int stringId;
        if (attribute) {
            resId = R.drawable.select_menu_img_unlock;
            stringId = R.string.deblocking;
        } else {
            resId = R.drawable.select_menu_img_lock;
            stringId = R.string.lock;
        }
        Drawable drawable = getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        binding.btnLock.setCompoundDrawables(null, drawable, null, null);
        binding.btnLock.setText(stringId);
    }

    /**
     * The element menu is shown before undoing. Afterwards the undo/redo buttons and the
     * single/multi button are synced to the restored state.
     */
    private void clickRevoke() {
        if (!_drawArea.canRevoke()) {
            TubeToast.show(getString(R.string.revoke_list_empty));
            return;
        }
        setAttributeLayoutVisibility(R.id.layoutElementMenu);
        _drawArea.revoke();
        refreshRedoAndRevokeStatus();
        refreshSingleAndMultipleChooseStatus();
    }

    private void clickRedo() {
        if (!_drawArea.canRedo()) {
            TubeToast.show(getString(R.string.redo_list_empty));
            return;
        }
        setAttributeLayoutVisibility(R.id.layoutElementMenu);
        _drawArea.reDo();
        refreshRedoAndRevokeStatus();
        refreshSingleAndMultipleChooseStatus();
    }

    @Override
    public void refreshRedoAndRevokeStatus() {
        // Selected state marks whether an undo or redo step is available.
        binding.btnCancel.setSelected(_drawArea.canRevoke());
        binding.btnResume.setSelected(_drawArea.canRedo());
    }

    public void refreshSingleAndMultipleChooseStatus() {
        // isMunSelect 0 (single) shows the multi-select button state, and 1 shows the
        // single-select state, matching the tag rule in chooseModeSwitch.
        if (DrawAreaYY.dragView.lb.isMunSelect == 0) {
            setViewMultipleChoose();
        } else {
            setViewSingleChoose();
        }
    }

    /**
     * True only when the Excel source has at least one data row below the header (size greater
     * than 1) and some element of the label has inputMode 1.
     */
    public boolean isUsedExcelData(TubeLabel label) {
        List<List<String>> excelDataSource = TubeTFBaseActivity.getExcelDataSource();
        //excel 有效数据，标签元素是否使用 excel
        boolean isUse = excelDataSource != null && excelDataSource.size() > 1 && label.elements != null;
        if (isUse) {
            for (Element element : label.elements) {
                if (element.inputMode == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    //更新标签的 excel 开关状态
    @Override
    public void updateLabelExcelStatues(TubeLabel label) {
        if (isUsedExcelData(label)) {
            //打开excel
            label.excelState = 1;
        } else {
            //关闭excel
            label.excelState = 0;
        }
    }

    @Override
    public void addOrEditSerialNumberElement(boolean isCreate, NumberInfoBean numberBean) {
        if (isCreate) {
            boolean isExistSerialNumberElement = isExistSerialNumberElement();
            if (isExistSerialNumberElement) {
                TubeToast.show(R.string.exist_number_no_add_number_hint);
                return;
            }
            boolean isExistUsedExcelData = isExistUsedExcelDataElement();
            if (isExistUsedExcelData) {
                TubeToast.show(R.string.exist_excel_no_add_number_hint);
                return;
            }
            numberBean = null;
        }
        new XPopup.Builder(this).enableDrag(false).autoFocusEditText(false).isDestroyOnDismiss(true).asCustom(new NumberSettingBottomDialog(this, numberBean, new NumberSettingBottomDialog.OnItemClickListener() {
            @Override
            public void onItemClick(NumberInfoBean bean) {
                //1.关闭excel
                setExcelDataSource(null, null);
                //2.更新标签序列号属性
                DrawAreaYY.dragView.lb.serialNumber = 1;
                //3.添加序列号元素,或更新序列号元素
                if (isCreate) {
                    //添加序列号元素
                    _drawArea.setNumberInfoBean(bean);
                    _drawArea.addSingleView(15, "", null, null);
                } else {
                    //更新序列号元素
                    List<Element> elements = DrawAreaYY.dragView.lb.elements;
                    // In edit mode, every type-15 element of the current paragraph gets the new
                    // settings. For each one, an undo step is recorded and the width is refitted
                    // to the content.
                    for (int i = 0; i < elements.size(); i++) {
                        if (elements.get(i).type == 15) {
                            NumberTubeElement serialNumberElement = (NumberTubeElement) elements.get(i);
                            serialNumberElement.setNumberInfoBean(bean);
                            serialNumberElement.init();
                            addOperateRecord();
                            //刷新绘制
                            DrawAreaYY.dragView.invalidate();
                            DrawAreaYY.dragView.updateLabelWidthByContent();
                        }
                    }
                }
            }
        })).show();
    }

    /**
     * 删除段落逻辑
     */
    private void deleteParagraph() {
        // The index is read before the row is deleted. After the deletion, the label at
        // currentIndex - 1 is loaded and shown, without saving, because it is already stored.
        int currentIndex = getCurrentIndex();
        boolean isDeletedLabel = LabelDbManager.deleteById(label.LabelId);
        if (!isDeletedLabel) {
            TubeToast.debugShow("删除失败");
            return;
        }
        //模版有数据改变，标记为已改变
        labelTemplateInfoBean.setChanged(true);
        //根据当前段落下标-1 ，找到上一条标签
        TubeLabel targetLabel = LabelDbManager.queryLabelByIndex(currentIndex - 1);
        if (targetLabel != null) {
            LoadingDialog dialog = new LoadingDialog(this);
            dialog.show();
            resetMenuAndDrawView();
            label = targetLabel;
            refreshPageIndex();
            creatLabelView(true, label, false);
            dialog.dismiss();
        } else {
            TubeToast.debugShow("根据位置查询标签为空");
        }
        TubeToast.show(R.string.deleted_paragraph);

    }

    /**
     * The scanner opens only when every requested camera permission is granted. Its result returns
     * under SCAN_RECOGNITION_REQUEST_CODE.
     */
    private void scanRecognition() {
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

    private void camera() {
        PermissionUtils.requestCameraPermission(this, new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (!all) {
                    return;
                }
                // The name is set before the camera starts, so the REQUEST_CAMERA branch can find
                // the photo in the cache directory.
                destinationFileName = System.currentTimeMillis() + ".png";
                TakePhotoUtil.startCamera(TFPrinterLabelEditActivity.this, destinationFileName);
            }
        });
    }

    /**
     * Album images return with request 1003 and pass through the CropImage cropper, while camera
     * photos go through UCrop. Both end in the imageOption switch.
     */
    private void chooseImage() {
        PermissionUtils.requestReadImagePermission(this, new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (!all) {
                    return;
                }
                destinationFileName = System.currentTimeMillis() + ".png";
                Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
                photoPickerIntent.setType("image/*");
                startActivityForResult(photoPickerIntent, 1003);
            }
        });
    }

    /**
     * Counts type-4 elements in all stored paragraphs except the current one, plus the in-memory
     * current label, so unsaved edits count too. The result is true at 10 or more: with 9 images a
     * tenth may be added, with 10 the next is refused.
     */
    @Override
    public boolean imageElementReachLimit() {
        //所有段落，图片元素超过限制数，则提示用户操作
        List<TubeLabel> labels = LabelDbManager.queryAllLabelsExceptCurrentLabel(label.LabelId);
        labels.add(label);
        int count = 0;
        for (TubeLabel tubeLabel : labels) {
            List<Element> elements = tubeLabel.elements;
            for (Element element : elements) {
                if (element.type == 4) {
                    count++;
                }
            }
        }
        if (count >= 10) {
            return true;
        }
        return false;
    }

    //打开图片元素
    private void addImageElement() {
        imageOption = 0;
        boolean reachLimit = imageElementReachLimit();
        if (reachLimit) {
            TubeToast.show(getString(R.string.image_element_limit_max));
            return;
        }
        List<String> textList = new ArrayList<>();
        textList.add(getString(R.string.take_photo));
        textList.add(getString(R.string.album));
        textList.add(getString(R.string.cancel));
        ChooseImageWayPopup chooseImageWayPopup = new ChooseImageWayPopup(this, textList, new ChooseImageWayPopup.OnLabelClickListener() {
            @Override
            public void onLabelClick(int position) {
                switch (position) {
                    case 0:
                        camera();
                        break;
                    case 1:
                        chooseImage();
                        break;
                }
            }
        });
        new XPopup.Builder(this).enableDrag(false).asCustom(chooseImageWayPopup).show();
    }

    //打开logo图元素
    public void addLogoElement() {
        SelectLogoDialog selectlogodialog = new SelectLogoDialog(this.getActivity(), new SelectLogoDialog.OnSelectLogo() {
            @Override
            public void onSelect(String str) {
                if (!HttpUtil.isNetworkConnected(getActivity())) {
                    return;
                }
                OkHttpUtils.get().url(HttpUtil.fileUrl + str).build().execute(new BitmapCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(final Bitmap response, int id) {
                        if (response != null && response.getWidth() > 0 && response.getHeight() > 0) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Bitmap bitmap;
                                    if (BitmapUtils.getBitmapSize(response) / 1024 > 3 * 1024) {
                                        bitmap = BitmapUtils.scaleBitmap(response, response.getWidth() / 8, response.getHeight() / 8);
                                        _drawArea.addSingleView(8, "", bitmap, null);
                                        return;
                                    }
                                    _drawArea.addSingleView(8, "", response, null);
                                }
                            });
                        }
                    }
                });
            }
        });
        // Keeps the dialog's tab fragments so that addLogo can reload the first tab after a logo
        // upload.
        fragments = selectlogodialog.getFragments();
        XPopup.Builder builder = new XPopup.Builder(this).enableDrag(false).autoFocusEditText(false).isDestroyOnDismiss(true).isViewMode(true);
        BasePopupView basePopupView = builder.asCustom(selectlogodialog);
        basePopupView.show();
    }

    /**
     * Toggles PrintDirect between 0 and 1 and swaps the maximum pixel width and height to match,
     * then redraws and scrolls back to the left.
     */
    private void switchDircet() {
        DrawAreaYY.dragView.lb.printInfo.PrintDirect = DrawAreaYY.dragView.lb.printInfo.PrintDirect == 0 ? 1 : 0;
        //切换长宽
        float max = DrawAreaYY.dragView.maxHeightPixel;
        DrawAreaYY.dragView.maxHeightPixel = DrawAreaYY.dragView.maxWidthPixel;
        DrawAreaYY.dragView.maxWidthPixel = max;
        if (DrawAreaYY.dragView.lb.printInfo.PrintDirect == 0) {
            binding.imgMenuSwitchDirect.setImageResource(R.mipmap.menu_switch_direct);
        } else {
            binding.imgMenuSwitchDirect.setImageResource(R.mipmap.menu_switch_direct);
        }
        DrawAreaYY.dragView.setUnSelected();
        _drawArea.refreshLabelView(DrawAreaYY.dragView.lb);
        _drawArea.scrollToLeft();
    }

    /**
     * 设置元素编辑区域为点击事件的监听对象
     *
     * @param view
     */
    private void editAreaOnClick(View view) {
        switch (view.getId()) {
            case R.id.layoutScroll:
            case R.id.hv_scroll_view:
            case R.id.page_fram:
            case R.id.page_fram_parent:
                setAttributeLayoutVisibility(view.getId());
                break;
            default:
                break;
        }
    }

    private void bottomMenuSwitch() {
        // Bounds change and fade run together. The padding view is shown while the bottom menu is
        // hidden, and hidden while the menu is shown.
        boolean isVisible = binding.layoutBottomMenu.getVisibility() == View.VISIBLE;
        TransitionSet set = new TransitionSet();
        set.addTransition(new ChangeBounds()).addTransition(new Fade(1));
        set.setOrdering(TransitionSet.ORDERING_TOGETHER);
        TransitionManager.beginDelayedTransition(binding.layoutRoot, set);
        if (isVisible) {
            binding.btnMenuSwitch.setBackgroundResource(R.mipmap.icon_menu_open);
            binding.layoutBottomMenu.setVisibility(View.GONE);
            binding.viewPadding.setVisibility(View.VISIBLE);
        } else {
            binding.btnMenuSwitch.setBackgroundResource(R.mipmap.icon_menu_close);
            binding.layoutBottomMenu.setVisibility(View.VISIBLE);
            binding.viewPadding.setVisibility(View.GONE);
        }
        _drawArea.scrollToLeft();
    }

    /**
     * Sets the repeat and width texts, optionally draws the label, loads a .png or .jpg background
     * (case-insensitive) asynchronously, and then resets the undo history so the drawn state is
     * the base step. With isSaved true, the paragraph is also stored without a listener.
     */
    private void creatLabelView(boolean isCreate, TubeLabel label, boolean isSaved) {
        if (label == null) return;
        setRepeatCount(label.printInfo.repeatCount);
        updateTemplateWidth(label.Width);
        if (isCreate) {
            _drawArea.createLabelView(label, new BaseDragYY.OnUnSelected() {
                @Override
                public void onUnSelected() {
                    setAttributeLayoutVisibility(R.id.layoutElementMenu);
                }
            });
            _drawArea.scrollToLeft();
        }

        // 下载背景图片
        if (!TextUtils.isEmpty(DrawAreaYY.dragView.lb.backGroundImageUrl)) {
            if (DrawAreaYY.dragView.lb.backGroundImageUrl.toLowerCase().endsWith(".png") || DrawAreaYY.dragView.lb.backGroundImageUrl.toLowerCase().endsWith(".jpg")) {

                downloadBackground(DrawAreaYY.dragView.lb.backGroundImageUrl, new CallbackUtils() {
                    @Override
                    public void onCallback(boolean bSuccess, Object response) {
                        if (bSuccess && DrawAreaYY.dragView != null) {
                            Bitmap bitmap = (Bitmap) response;
                            Bitmap tmp = com.telrovex.app.module.tubeprinter.utils.BitmapUtils.resizeBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight());
                            // The same resized bitmap is placed in all three image fields of the
                            // drag view, so drawing, the temporary copy and the saved image agree.
                            DrawAreaYY.dragView.currentLabelImage = tmp;
                            DrawAreaYY.dragView.tempCurrentLabelImage = tmp;
                            DrawAreaYY.dragView.saveLabelImageBase64 = tmp;
                            DrawAreaYY.dragView.invalidate();
                            DragViewYY.isTrue = true;
                        }
                    }
                });
            }
        } else {
            DrawAreaYY.dragView.currentLabelImage = null;
            DrawAreaYY.dragView.tempCurrentLabelImage = null;
        }
        _drawArea.resetRevokeAndRedoStatus();
        DrawAreaYY.dragView.addRecord();

        if (isSaved) {
            saveCurrentEditLabel(null);
        }
    }


    @Override
    public void updateTemplateWidth(float width) {
        StringBuilder builder = new StringBuilder(getString(R.string.paragraph));
        if (label.fixedLength == 0) {
            builder.append("~");
        }
        builder.append((int) Math.ceil(width)).append("mm");
        binding.tvParagraphLength.setText(builder.toString());
    }


    void downloadBackground(String strUrl, CallbackUtils callback) {
        if (!TextUtils.isEmpty(strUrl)) {
            //不是网址则拼接图片服务器地址
            String getUrl = (TextUtils.isEmpty(strUrl) || (!strUrl.startsWith("http://") && !strUrl.startsWith("https://"))) ? HttpUtil.httpsUrlPhoto + strUrl : strUrl;
            OkHttpUtils.get().url(getUrl).build().execute(new BitmapCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    if (callback != null)
                        callback.onCallback(false, e);
                }

                @Override
                public void onResponse(Bitmap response, int id) {
                    if (callback != null)
                        callback.onCallback(true, response);
                }
            });
        }
    }


    /**
     * Exactly one child of the attribute container stays visible, the one whose id matches; every
     * other child is hidden.
     */
    @Override
    public void setAttributeLayoutVisibility(int id) {
        FrameLayout attributeContainer = binding.layoutAttributeContainer;
        for (int i = 0; i < attributeContainer.getChildCount(); i++) {
            View mChild = attributeContainer.getChildAt(i);
            if (mChild.getId() != id) {
                mChild.setVisibility(View.GONE);
            } else {
                mChild.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Writes the crop into the cache directory under destinationFileName, capped at 500x500, as a
     * PNG with quality 20 and free-form cropping. The result returns as UCrop.REQUEST_CROP.
     */
    private void startCrop(Uri fromUri) {
        UCrop.Options options;
        UCrop uCrop = UCrop.of(fromUri, Uri.fromFile(new File(this.getCacheDir(), destinationFileName)));
        UCrop.Options options2 = new UCrop.Options();

        uCrop.withMaxResultSize(500, 500);
        options2.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options2.setCompressionQuality(20);
        options2.setHideBottomControls(false);
        options2.setFreeStyleCropEnabled(true);
        options = options2;
        UCrop withOptions = uCrop.withOptions(options);
        withOptions.start(this);
    }


    /**
     * Nothing is sent over the network here. The file is decoded, converted to black and white
     * with threshold 128, added as a type-4 element, and then deleted.
     */
    private void uploadImage(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        String[] split = path.split("/");
        if (split == null || split.length < 1) {
            return;
        }

        Bitmap source = TakePhotoUtil.getBitmapFromSd(this, path);
        Bitmap bitmap2 = com.telrovex.app.module.tubeprinter.utils.BitmapUtils.convertToBMW(source, source.getWidth(), source.getHeight(), 128);
        _drawArea.addSingleView(4, "", bitmap2, null);
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                Uri resultUri = result.getUri();
                if (resultUri != null) {

                    // 0 adds the crop as an image element. 1 uploads it as a logo, using the last
                    // path segment as the file name, so "/cache/123.png" is sent as "123.png".
                    switch (imageOption) {
                        case 0:
                            uploadImage(resultUri.getPath());
                            break;
                        case 1:
                            String path = resultUri.getPath();
                            if (!TextUtils.isEmpty(path)) {

                                String[] dd = path.split("/");
                                if (dd != null && dd.length > 1) {
                                    uploadLogo(dd[dd.length - 1], path);
                                } else {
                                    TubeToast.show(getString(R.string.toast_cannot_retrieve_selected_image));
                                }
                            } else {
                                TubeToast.show(getString(R.string.toast_cannot_retrieve_selected_image));
                            }
                            break;
                    }

                }
            }
        }
        // Album picks are not used directly; they are first sent to the CropImage cropper, whose
        // result comes back to the block above.
        if (requestCode == 1003) {
            if (resultCode == RESULT_OK && data.getData() != null) {
                CropImage.activity(data.getData()).start(this);
            }
        } else if (requestCode == TakePhotoUtil.REQUEST_CAMERA) {
            if (resultCode == RESULT_OK) {
                File file = null;
                if (imageOption == 0) {
                    file = new File(TakePhotoUtil.getCacheDirectory(this, null) + "/" + destinationFileName);
                } else if (imageOption == 1) {
                    // For logos the camera file name is taken from
                    // SelectLogoDialog.destinationFileName instead of this activity's field.
                    destinationFileName = SelectLogoDialog.destinationFileName;
                    file = new File(TakePhotoUtil.getCacheDirectory(this, null) + "/" + destinationFileName);
                }

                // The photo is shared through the app's FileProvider authority so the cropper can
                // read it.
                Uri uri = FileProvider.getUriForFile(this, "com.telrovex.app.fileprovider", file);
                if (uri != null) {
                    startCrop(uri);
                } else {
                    TubeToast.show(getString(R.string.toast_cannot_retrieve_selected_image));
                }
            }
        } else if (requestCode == UCrop.REQUEST_CROP) {
            if (resultCode == RESULT_OK) {
                Uri output = UCrop.getOutput(data);
                switch (imageOption) {
                    case 0:
                        uploadImage(output.getPath());
                        break;
                    case 1:
                        String path = output.getPath();
                        if (!TextUtils.isEmpty(path)) {
                            String[] dd = path.split("/");
                            if (dd != null && dd.length > 1) {
                                uploadLogo(dd[dd.length - 1], path);
                            } else {
                                TubeToast.show(getString(R.string.toast_cannot_retrieve_selected_image));
                            }
                        } else {
                            TubeToast.show(getString(R.string.toast_cannot_retrieve_selected_image));
                        }
                        break;
                }
            }
        } else if (requestCode == CodeConstants.CHOOSE_LOCAL_EXCEL_REQUEST_CODE) {
            //excel 数据导入后刷新界面
            if (resultCode == RESULT_OK) {
                importExcelDataUpdateUI();
            }
        } else if (requestCode == CodeConstants.EDIT_TEMPLATE_ATTRIBUTE_REQUEST_CODE) {
            //模版属性修改后返回
            if (resultCode == RESULT_OK) {
                initLabelData(1, data);
            }
        } else if (requestCode == CodeConstants.TEXT_SCAN_CODE_REQUEST_CODE) {
            //excel 文本元素 扫描结果
            if (resultCode == RESULT_OK) {
                // Scan results are passed to the matching panel's excelOption.Currency. Each OCR
                // request code first recognizes the image, then opens PictureRecognitionActivity
                // under a second code, whose non-empty "imageContent" is inserted the same way.
                // The pattern repeats for text, QR code, barcode and table.
                String ocrContext = data.getExtras().getString("result");
                //调用 excel 文本引入
                textAttribute.excelOption.Currency(ocrContext);
            }
        } else if (requestCode == CodeConstants.TEXT_ORC_CODE_REQUEST_CODE) {
            //文本元素润色，先识别
            if (resultCode == RESULT_OK && data != null) {
                editOrcResult(data, CodeConstants.TEXT_ORC_CONTENT_CODE_REQUEST_CODE);
            }
        } else if (requestCode == CodeConstants.TEXT_ORC_CONTENT_CODE_REQUEST_CODE) {
            if (resultCode == RESULT_OK && data != null) {
                String content = data.getExtras().getString("imageContent");
                //调用 excel 文本引入
                if (!TextUtils.isEmpty(content)) {
                    textAttribute.excelOption.Currency(content);
                }
            }
        } else if (requestCode == CodeConstants.QR_SCAN_CODE_REQUEST_CODE) {
            //excel 二维码元素 扫描结果
            if (resultCode == RESULT_OK) {
                String ocrContext = data.getExtras().getString("result");
                //调用 excel 文本引入
                qrCodeAttrYY.excelOption.Currency(ocrContext);
            }
        } else if (requestCode == CodeConstants.OR_ORC_CODE_REQUEST_CODE) {
            //二维码元素润色，先识别
            if (resultCode == RESULT_OK && data != null) {
                editOrcResult(data, CodeConstants.OR_ORC_CONTENT_CODE_REQUEST_CODE);
            }

        } else if (requestCode == CodeConstants.OR_ORC_CONTENT_CODE_REQUEST_CODE) {
            if (resultCode == RESULT_OK && data != null) {
                String content = data.getExtras().getString("imageContent");
                //调用 excel 文本引入
                if (!TextUtils.isEmpty(content)) {
                    qrCodeAttrYY.excelOption.Currency(content);
                }
            }
        } else if (requestCode == CodeConstants.BAR_SCAN_CODE_REQUEST_CODE) {
            //excel 条形码元素 扫描结果
            if (resultCode == RESULT_OK) {
                String ocrContext = data.getExtras().getString("result");
                //调用 excel 文本引入
                barCodeAttribute.excelOption.Currency(ocrContext);
            }
        } else if (requestCode == CodeConstants.BAR_ORC_CODE_REQUEST_CODE) {
            //条形码元素润色，先识别
            if (resultCode == RESULT_OK && data != null) {
                editOrcResult(data, CodeConstants.BAR_ORC_CONTENT_CODE_REQUEST_CODE);
            }
        } else if (requestCode == CodeConstants.BAR_ORC_CONTENT_CODE_REQUEST_CODE) {
            if (resultCode == RESULT_OK && data != null) {
                String content = data.getExtras().getString("imageContent");
                //调用 excel 文本引入
                if (!TextUtils.isEmpty(content)) {
                    barCodeAttribute.excelOption.Currency(content);
                }
            }
        } else if (requestCode == CodeConstants.TABLE_SCAN_CODE_REQUEST_CODE) {
            //excel 表格元素 扫描结果
            if (resultCode == RESULT_OK) {
                String ocrContext = data.getExtras().getString("result");
                //调用 excel 文本引入
                tableAttrYY.excelOption.Currency(ocrContext);
            }
        } else if (requestCode == CodeConstants.TABLE_ORC_CODE_REQUEST_CODE) {
            //表格元素润色，先识别
            if (resultCode == RESULT_OK && data != null) {
                editOrcResult(data, CodeConstants.TABLE_ORC_CONTENT_CODE_REQUEST_CODE);
            }
        } else if (requestCode == CodeConstants.TABLE_ORC_CONTENT_CODE_REQUEST_CODE) {
            if (resultCode == RESULT_OK && data != null) {
                String content = data.getExtras().getString("imageContent");
                //调用 excel 文本引入
                if (!TextUtils.isEmpty(content)) {
                    tableAttrYY.excelOption.Currency(content);
                }

            }
        } else if (requestCode == CodeConstants.SCAN_RECOGNITION_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                String result = data.getExtras().getString("result");

                ScanResultDialog dialog = (ScanResultDialog) new XPopup.Builder(this).asCustom(new ScanResultDialog(this, result));
                dialog.setOnClickListener(new ScanResultDialog.onClickListener() {
                    @Override
                    public void onClick(int type, String ocrText) {
                        // 1, 2 and 3 add the scanned text as a text, barcode or QR element, the
                        // same types the toolbar uses for btnText, btnBarcode and btnQrcode.
                        switch (type) {
                            case 1:
                                _drawArea.addSingleView(1, ocrText, null, null);
                                break;
                            case 2:
                                _drawArea.addSingleView(2, ocrText, null, null);
                                break;
                            case 3:
                                _drawArea.addSingleView(3, ocrText, null, null);
                                break;
                        }
                    }
                });
                dialog.show();
            }
        } else if (requestCode == CodeConstants.CHOOSE_LOGO_IMAGE_REQUEST_CODE) {
            if (resultCode == RESULT_OK && data != null) {
                String logo = data.getStringExtra("LOGO_IMAG");
                if (!HttpUtil.isNetworkConnected(getActivity())) {
                    TubeToast.show(R.string.please_check_the_network_and_try_again);
                    return;
                }
                // Same download and 3 MB scale-down rule as addLogoElement, except the element is
                // added directly in onResponse, without the handler.
                OkHttpUtils.get().url(HttpUtil.fileUrl + logo).build().execute(new BitmapCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(Bitmap response, int id) {

                        if (response != null && response.getWidth() > 0 && response.getHeight() > 0) {
                            Bitmap bitmap = response;
                            if (com.telrovex.app.module.tubeprinter.utils.BitmapUtils.getBitmapSize(response) / 1024 > 3 * 1024) {
                                bitmap = com.telrovex.app.module.tubeprinter.utils.BitmapUtils.scaleBitmap(response, response.getWidth() / 8, response.getHeight() / 8);
                            }
                            _drawArea.addSingleView(8, "", bitmap, null);
                        }
                    }
                });
            }
        }
    }

    /**
     * Uploads the cropped logo to /fileupload. On success it registers the logo through addLogo
     * and deletes the local file; on any failure the file is kept.
     */
    private void uploadLogo(String fileName, String path) {
        File file = new File(path);
        Map<String, String> params = new HashMap<>();
        HttpUtil.postFile(getActivity(), params, "/fileupload", fileName, file, new HttpCallBack<FileUpload.DataBean>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<FileUpload.DataBean> fileUploadSimpleResponse) {
                if (fileUploadSimpleResponse != null) {
                    if ("0".equals(fileUploadSimpleResponse.getCode())) {
                        if (fileUploadSimpleResponse.getData() != null) {
                            addLogo(fileUploadSimpleResponse.getData().getFile_url(), fileName);

                            if (file.exists()) {
                                file.delete();
                            }
                        } else {
                            TubeToast.show(getString(R.string.image_upload_failed));
                        }
                    } else {
                        //显示服务器返回的错误提示
                        ReturnCodeUtils.show(getActivity(), fileUploadSimpleResponse.getCode(), fileUploadSimpleResponse.getDesc());
                    }
                } else {
                    ReturnCodeUtils.show(getActivity());
                }
            }

            @Override
            public void callBackWhenFail(String errorInfo) {
                TubeToast.show(errorInfo);
            }
        });
    }

    /**
     * Registers the uploaded URL under the given name with logo.upload. On success, the first logo
     * tab's adapter data is cleared and getImaglsit("", 1) is called to refill it.
     */
    private void addLogo(String fileUrl, String fileName) {
        Map<String, String> map = new HashMap<>();
        map.put("method", "logo.upload");
        map.put("logo_name", fileName);
        map.put("logo_image", fileUrl);
        map.put("client_type", "1");
        HttpUtil.post(getActivity(), map, new HttpCallBack<Object>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<Object> responseBean) {
                // 在这里处理服务器回调成功的情况
                if (responseBean.isSuccess()) {
                    MyLogoListFragment fragment = (MyLogoListFragment) fragments.get(0);
                    fragment.myLogoAdapter.getData().clear();
                    fragment.getImaglsit("", 1);
                } else {
                    // 业务处理失败
                    ReturnCodeUtils.show(TFPrinterLabelEditActivity.this.getActivity(), responseBean.getCode(), responseBean.getDesc());
                }
            }

            @Override
            public void callBackWhenFail(String errorInfo) {
                // 处理网络请求失败的情况
                TubeToast.show(errorInfo);
            }
        });
    }

    /**
     * 识别图片内容，并打开识别结果编辑页
     *
     * @param data        intent
     * @param requestCode 标识润色结果的页面编号
     */
    private void editOrcResult(Intent data, int requestCode) {
        identifyImageContent(data, new ImageRecognitionListener() {

            @Override
            public void onResult(String content) {
                Intent intent = new Intent(getActivity(), PictureRecognitionActivity.class);
                intent.putExtra("imageContent", content);
                startActivityForResult(intent, requestCode);
            }

            @Override
            public void onError(OCRError error) {
                TFPrinterLabelEditActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TubeToast.show(getString(R.string.image_parsing_failed));
                    }
                });
            }
        });

    }

    /**
     * 识别图片内容
     *
     * @param data
     * @param onResultListener
     */
    private void identifyImageContent(Intent data, ImageRecognitionListener onResultListener) {
        List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
        if (selectList != null && selectList.size() > 0) {
            LocalMedia localMedia = selectList.get(0);
            File localPhotoFile;
            if (selectList.get(0).isCompressed()) {
                localPhotoFile = new File(localMedia.getCompressPath());
            } else {
                localPhotoFile = new File(localMedia.getPath());
            }
            // 拿到图片，然后回传识别拿到的内容
            GeneralBasicParams generalBasicParams = new GeneralBasicParams();
            generalBasicParams.setDetectDirection(true);
            generalBasicParams.setImageFile(localPhotoFile);
            NewProgressDialog dialog = new NewProgressDialog(getActivity());
            dialog.show();
            OCR.getInstance(getActivity()).recognizeGeneralBasic(generalBasicParams, new OnResultListener<GeneralResult>() {

                @Override
                public void onResult(GeneralResult result) {
                    dialog.dismiss();
                    StringBuffer stringBuffer = new StringBuffer();
                    for (WordSimple wordSimple : result.getWordList()) {
                        stringBuffer.append(wordSimple.getWords()).append("\n");
                    }
                    if (onResultListener != null) {
                        onResultListener.onResult(stringBuffer.toString());
                    }
                }

                @Override
                public void onError(OCRError error) {
                    dialog.dismiss();
                    onResultListener.onError(error);
                }
            });
        } else {
            onResultListener.onError(new OCRError());
        }
    }

    /**
     * 切换标签，0 上一个，其他 下一个
     **/
    private void changeLabel(int position) {
        TubeLabel targetLabel = null;
        if (position == 0) {
            int currentIndex = getCurrentIndex();
            if (currentIndex <= 1) {
                //提示已经是第一页
                TubeToast.show(R.string.first_page_hint);
                return;
            }
            String preNumber = (currentIndex - 1) + "/" + getTotalIndex();
            binding.tvParagraphPage.setText(preNumber);
            targetLabel = LabelDbManager.queryPreviousLabel(label.orderNum);
        } else {
            int currentIndex = getCurrentIndex();
            long totalIndex = getTotalIndex();
            if (currentIndex >= totalIndex) {
                //提示已到最后一页
                TubeToast.show(R.string.last_page_hint);
                return;
            }
            String nextNumber = (currentIndex + 1) + "/" + totalIndex;
            binding.tvParagraphPage.setText(nextNumber);
            targetLabel = LabelDbManager.queryNextLabel(label.orderNum);
        }
        if (targetLabel != null) {
            LoadingDialog dialog = new LoadingDialog(this);
            dialog.show();
            //把当前的数据存起来
            TubeLabel lb = targetLabel;
            saveCurrentEditLabel(new LabelDbManager.OnSaveLabelListener() {
                @Override
                public void onSuccess() {
                    resetMenuAndDrawView();
                    // Must run before label is replaced, because it reads the changed flag of the
                    // outgoing paragraph into the template.
                    updateTemplateChangeStatusByLabel();
                    label = lb;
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

    //预览弹窗中选择标签，切换标签
    @Override
    public void selectedLabelByPreviewDialog(String targetLabelId, int position) {
        TubeLabel targetLabel = LabelDbManager.queryLabelById(targetLabelId);
        if (targetLabel != null) {
            LoadingDialog dialog = new LoadingDialog(this);
            dialog.show();
            resetMenuAndDrawView();
            label = targetLabel;
            refreshPageIndex();
            creatLabelView(true, label, false);
            dialog.dismiss();
        }
    }

    //检查预览缺失的字体并下载
    public void downloadPreviewDialogMissingFont() {
        Set<String> fontList = new HashSet<>();
        //获取标签，遍历所有元素，把字体都存起来
        List<PrintPreviewBean> printPreviewData = LabelDbManager.queryPrintPreviewData();
        for (PrintPreviewBean printPreviewBean : printPreviewData) {
            String labelId = printPreviewBean.getLabelId();
            TubeLabel labelById = LabelDbManager.queryLabelById(labelId);
            for (Element element : labelById.elements) {
                if (element instanceof TableTubeElement) {
                    TableTubeElement tableElement = (TableTubeElement) element;
                    //组合表格的字体
                    Collection<String> fontValues = tableElement.textFontName.values();
                    fontList.addAll(fontValues);
                }
                //默认要不为空的字符串
                if (!(element.familyName == null || element.familyName == "")) {
                    fontList.add(element.familyName);
                }
            }
        }
        if (fontList.size() == 0) {
            jumpToPrintActivity();
            return;
        }
        showMissingFontDialog(fontList);

    }

    /**
     * Refuses at the paragraph limit. Otherwise it creates the new paragraph after the current one
     * and marks the template changed. Unlike addLabelByElementMenu, it does not save the current
     * paragraph first.
     */
    @Override
    public boolean addLabelByPreviewDialog() {
        boolean createLabelSucc = updatePageIndexToNext();
        if (!createLabelSucc) return false;
        LoadingDialog dialog = new LoadingDialog(this);
        dialog.show();
        createAndShowLabel();
        labelTemplateInfoBean.setChanged(true);
        dialog.dismiss();
        return true;
    }

    /**
     * The copy is made from the current paragraph by saveAndShowCopyLabel, after the limit check.
     * The listener runs once the copy is stored.
     */
    @Override
    public void copyLabelByPreviewDialog(LabelDbManager.OnSaveLabelListener listener) {
        //从当前标签复制出来一个新的标签（字体，属性等等）->再插入到数据库中
        boolean createLabelSucc = updatePageIndexToNext();
        if (!createLabelSucc) return;
        saveAndShowCopyLabel(listener);
    }

    //通过元素菜单，增加标签
    private void addLabelByElementMenu() {
        boolean createLabelSucc = updatePageIndexToNext();
        if (!createLabelSucc) return;
        LoadingDialog dialog = new LoadingDialog(this);
        dialog.show();
        saveCurrentEditLabel(new LabelDbManager.OnSaveLabelListener() {
            @Override
            public void onSuccess() {
                createAndShowLabel();
                labelTemplateInfoBean.setChanged(true);
                dialog.dismiss();
            }

            @Override
            public void onError() {
                dialog.dismiss();
            }
        });
    }

    /**
     * Shows "current/total", for example "2/5".
     */
    private void refreshPageIndex() {
        String nextNumber = getCurrentIndex() + "/" + getTotalIndex();
        binding.tvParagraphPage.setText(nextNumber);
    }

    /**
     * Refuses at 10 or more paragraphs. Otherwise it shows the counter the new paragraph will have
     * before it is stored; on page 2 of 3 it shows "3/4".
     */
    private boolean updatePageIndexToNext() {
        long totalIndex = getTotalIndex();
        if (totalIndex >= 10L) {
            TubeToast.show(R.string.label_count_max_tip);
            return false;
        }
        String nextNumber = (getCurrentIndex() + 1) + "/" + (totalIndex + 1);
        binding.tvParagraphPage.setText(nextNumber);
        return true;
    }

    private int getCurrentIndex() {
        return LabelDbManager.getLabelIndexById(label.LabelId);
    }

    private long getTotalIndex() {
        return LabelDbManager.queryParagraphCount();
    }

    /**
     * The new paragraph takes orderNum current + 1 and an Excel range from row 1 to the last data
     * row. A header plus 5 rows gives 1 to 5, and an empty source gives an end of -1. It is drawn
     * and saved at once.
     */
    private void createAndShowLabel() {
        resetMenuAndDrawView();
        int orderNum = label.orderNum;
        TubeLabel newLabel = createLabelByTemplate(labelTemplateInfoBean);
        newLabel.orderNum = orderNum + 1;
        newLabel.excelPrintRangeStart = 1;
        newLabel.excelPrintRangeEnd = TubeTFBaseActivity.getExcelDataSource().size() - 1;
        label = newLabel;
        creatLabelView(true, label, true);
    }

    /**
     * Copies by changing the current label itself: zoom is reset to 1 without animation, cached
     * element bitmaps and the preview path are cleared, and it gets a new random id and orderNum +
     * 1. It is then saved as a new row; the stored row under the old id is not touched here.
     */
    private void saveAndShowCopyLabel(LabelDbManager.OnSaveLabelListener saveLabelListener) {
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        //保存当前段落之前：
        //在初始比例下复制段落，并保存。
        //恢复编辑状态.
        if (_drawArea.scalingRatio != 1) {
            _drawArea.scaleDrawArea(_drawArea.scalingRatio, 1, false);
        }
        if (label.elements != null && label.elements.size() > 0) {
            for (Element element : label.elements) {
                ((TubeElement) element).tempBitmapUrl = null;
            }
        }

        label.preview_image = null;
        label.LabelId = Label.randomLabelId();
        label.orderNum += 1;
        saveCurrentEditLabel(new LabelDbManager.OnSaveLabelListener() {
            @Override
            public void onSuccess() {
                //恢复编辑数据
                _drawArea.resetLabelSettingStatus();
                DrawAreaYY.dragView.setUnSelected();
                _drawArea.refreshLabelView(label);
                _drawArea.scrollToLeft();
                if (saveLabelListener != null) {
                    saveLabelListener.onSuccess();
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onError() {
                loadingDialog.dismiss();
            }
        });
    }

    private void resetMenuAndDrawView() {
        //回收资源并重置编辑状态
        _drawArea.recycleResourceAndResetStatus();
    }

    /**
     * Passes a clone of dragView.lb and the drag view's saveLabelImageBase64 to addOrUpdateLabel.
     * When cloning throws, the exception is logged and null is passed. The listener may be null,
     * as in creatLabelView.
     */
    private void saveCurrentEditLabel(LabelDbManager.OnSaveLabelListener saveLabelListener) {
        TubeLabel clone = null;
        try {
            clone = DrawAreaYY.dragView.lb.clone();
        } catch (CloneNotSupportedException e) {
            LogUtils.e(e);
        }
        LabelDbManager.addOrUpdateLabel(clone, DrawAreaYY.dragView.saveLabelImageBase64, saveLabelListener);
    }

    /**
     * Releases drawing resources, disposes the background jobs and clears both static inputs, so a
     * later launch must set them again.
     */
    @Override
    protected void doRecycle() {
        super.doRecycle();
        if (_drawArea != null) {
            _drawArea.recycleResourceAndResetStatus();
        }
        commonComposite.unDisposable();
        templateData = null;
        labelTemplateInfoBean = null;
        System.gc();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetResult(EventMessage event) {
        switch (event.type) {
            case "DELETE_TIME_ELEMENT":
                break;
        }
    }

    /**
     * 上传并解析excel
     */
    private void uploadExcelAndAnalysis() {
        String excelpath = SharePreUtil.getExcelpath();
        if (TextUtils.isEmpty(excelpath)) return;
        final LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show(getString(R.string.parsing_data));
        String[] split = excelpath.split("/");
        final String fileName = split[split.length - 1];
        Map<String, String> params = new HashMap<>();
        params.put("userId", SharePreUtil.getUserId());
        HttpUtil.postFile(getActivity(), params, "/excel", fileName, new File(excelpath), new HttpCallBack<List<List<String>>>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<List<List<String>>> analysisExcel) {
                if (null != loadingDialog) {
                    loadingDialog.dismiss();
                }
                if (analysisExcel != null && analysisExcel.getData() != null) {
                    if (analysisExcel.getData().size() > 1) {
                        setExcelDataSource(fileName, analysisExcel.getData());
                        importExcelDataUpdateUI();
                    } else if (analysisExcel.getData().size() == 0) {
                        DialogUtils.showTipDialog(TFPrinterLabelEditActivity.this, R.string.import_excel_data_empty_tip, R.string.sure);
                    } else if (analysisExcel.getData().size() == 1) {
                        TubeToast.show(R.string.excel_import_fail_tip);
                    }
                } else {
                    ReturnCodeUtils.show(getActivity(), analysisExcel.getCode(), analysisExcel.getDesc());
                }

            }

            @Override
            public void callBackWhenFail(String errorInfo) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                ReturnCodeUtils.show(getActivity());
            }
        });
    }

    /**
     * The current paragraph is bound to the new data, redrawn and refitted on the main thread. The
     * panel of the selected element is refreshed, and the other paragraphs are updated in the
     * background.
     */
    private void importExcelDataUpdateUI() {
        _drawArea.resetRevokeAndRedoStatus();
        updateLabelContentByExcel(label);
        DrawAreaYY.dragView.invalidate();
        DrawAreaYY.dragView.updateLabelWidthByContent();
        if (null != DrawAreaYY.dragView.currentElement) {
            TubeToast.show(R.string.switch_to_excel);
            switch (DrawAreaYY.dragView.currentElement.type) {

                case 1:
                    textAttribute.excelOption.updateDateRefreshAttributeUi();
                    break;
                case 5:
                    tableAttrYY.excelOption.updateDateRefreshAttributeUi();
                    break;
                case 2:
                    barCodeAttribute.excelOption.updateDateRefreshAttributeUi();
                    break;
                case 3:
                    qrCodeAttrYY.excelOption.updateDateRefreshAttributeUi();
                    break;
                case 14:
                    terminalAttribute.excelOption.updateDateRefreshAttributeUi();
                    break;
            }


        }
        updateLabelsExceptCurrentByExcelData();
    }

    //根据模板更新所有标签属性
    private void updateLabelsByTemplate(boolean isChangedConsumablesSpec) {
        //先更新当前页的段落
        label = updateLabelByTemplate(label, labelTemplateInfoBean);

        if (isChangedConsumablesSpec) {
            resetLabelElementByConsumablesSpec(label, DrawAreaYY.dragView.currentEditAreaImage);
        }
        //标签长度适应内容
        if (label.fixedLength == 0 && label.isHaveElementExceptBorder()) {
            float labelWidth = label.measureLabelWidthByContent(false, DrawAreaYY.dragView.currentEditAreaImage);
            label.Width = LabelViewConfig.getMM(labelWidth, label.scale);
        }
        //切换标签缩放到初始值, 滚动到0位置
        _drawArea.scalingRatio = 1;
        binding.tvMenuResetZoom.setText("1.0X");
        DrawAreaYY.dragView.setUnSelected();
        _drawArea.resetRevokeAndRedoStatus();
        DrawAreaYY.dragView.addRecord();

        Message message = Message.obtain();
        message.what = 4;
        DrawAreaYY.dragView.callBack.sendMessage(message);
        //异步获取预览并赋值预览地址
        Observable.create(new ObservableOnSubscribe<Integer>() {

            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                List<TubeLabel> labelList = LabelDbManager.queryAllLabelsExceptCurrentLabel(label.LabelId);
                BasePrinter currentPrinter = BasePrinter.getCurrentPrinter();
                for (TubeLabel tubeLabel : labelList) {
                    TubeLabel updatedLabel = updateLabelByTemplate(tubeLabel, labelTemplateInfoBean);
                    Bitmap currentEditAreaImage = null;
                    // A border background is loaded only when the URL is non-empty and not
                    // "yy_bg_null" (case-insensitive). It is needed for padding and width
                    // measurement.
                    if (!(TextUtils.isEmpty(updatedLabel.borderBgImageUrl) || "yy_bg_null".equalsIgnoreCase(updatedLabel.borderBgImageUrl))) {
                        currentEditAreaImage = GlideUtils.loadBitmapFile(PrintApplication.getContext(), updatedLabel.borderBgImageUrl);
                    }
                    if (isChangedConsumablesSpec) {
                        resetLabelElementByConsumablesSpec(updatedLabel, currentEditAreaImage);
                    }
                    //标签长度适应内容
                    if (updatedLabel.fixedLength == 0 && updatedLabel.isHaveElementExceptBorder()) {
                        float labelWidth = updatedLabel.measureLabelWidthByContent(false, currentEditAreaImage);
                        updatedLabel.Width = LabelViewConfig.getMM(labelWidth, updatedLabel.scale);
                    }
                    //生成预览图
                    Bitmap previewImageBitmap = currentPrinter.createPreviewBitmap(updatedLabel);
                    String path = PutyBitmapUtils.saveBitmap(previewImageBitmap, "PreviewImage");
                    //删除之前预览图
                    PutyBitmapUtils.deleteImage(updatedLabel.preview_image);
                    //把地址存起来
                    updatedLabel.preview_image = path;
                }
                LabelDbManager.saveOrUpdateLabels(labelList);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
                commonComposite.addDisposable(d);
                showLoading();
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

            @Override
            public void onNext(Integer integer) {

            }
        });

    }

    //根据耗材重新计算元素大小
    private void resetLabelElementByConsumablesSpec(TubeLabel targetLabel, Bitmap border) {
        //RectF = [left, top, right, bottom].
        RectF outerMargins = targetLabel.getOuterMargins();
        Rect paddings = targetLabel.getPaddings(border);
        //耗材纸张有效打印高度
        //得到px
        float effictivePrintPx = LabelViewConfig.getPx(labelTemplateInfoBean.getEffictivePrintHeight(), targetLabel.scale);
        float elementHeight = effictivePrintPx - paddings.top - paddings.bottom;
        //元素起始的位置，从这边一个一个的排着
        float optionalStartX = outerMargins.left + paddings.left;
        //Y起始坐标固定
        float optionalStartY = outerMargins.top + paddings.top;

        for (int i = 0; i < targetLabel.elements.size(); i++) {
            Element element = targetLabel.elements.get(i);
            switch (element.type) {
                case 1:
                    TextTubeElement textTubeElement = (TextTubeElement) element;
                    textTubeElement.fontIndex = FontSizeManager.fontIndex(targetLabel.printerFontSize);
                    textTubeElement.setFontSize();
                    textTubeElement.resetSize();
                    break;
                case 3:
                    QrCodeTubeElement qrCodeTubeElement = (QrCodeTubeElement) element;
                    qrCodeTubeElement.height = elementHeight;
                    qrCodeTubeElement.width = qrCodeTubeElement.height;
                    break;
                case 2:
                    BarCodeTubeElement barCodeTubeElement = (BarCodeTubeElement) element;
                    //获取不同字号下的文本宽高（实际渲染时 大小小于实际宽高）
                    barCodeTubeElement.fontIndex = 0;
                    barCodeTubeElement.setFontSize();
                    TextPaint textPaint = new TextPaint();
                    textPaint.setTextSize(barCodeTubeElement.fontSize);
                    // Barcode width is 1.5 times the content's text width at font index 0, so
                    // "12345" measuring 40 px becomes 60 px wide.
                    float itemWidth = textPaint.measureText(barCodeTubeElement._content);
                    //条形码宽度
                    barCodeTubeElement.width = itemWidth * 1.5f;
                    //条形码高度
                    barCodeTubeElement.height = elementHeight;
                    break;
                case 9:
                    TimeTubeElement timeTubeElement = (TimeTubeElement) element;
                    timeTubeElement.fontIndex = FontSizeManager.fontIndex(targetLabel.printerFontSize);
                    //根据打印头设置字号
                    timeTubeElement.setFontSize();
                    timeTubeElement.resetSize();
                    break;
                case 17:
                    SymbolTubeElement symbolTubeElement = (SymbolTubeElement) element;
                    // Symbol, image and logo keep their aspect ratio when resized to
                    // elementHeight. For example, a 40x20 image becomes 120x60 when elementHeight
                    // is 60.
                    float symbolElementPer = symbolTubeElement.width / symbolTubeElement.height;
                    symbolTubeElement.height = elementHeight;
                    symbolTubeElement.width = symbolTubeElement.height * symbolElementPer;
                    break;
                case 4:
                    ImageTubeElement imageTubeElement = (ImageTubeElement) element;
                    float imagePer = imageTubeElement.width / imageTubeElement.height;
                    imageTubeElement.height = elementHeight;
                    imageTubeElement.width = imageTubeElement.height * imagePer;
                    break;
                case 8:
                    LogoTubeElement logoTubeElement = (LogoTubeElement) element;
                    float logoPer = logoTubeElement.width / logoTubeElement.height;
                    logoTubeElement.height = elementHeight;
                    logoTubeElement.width = logoTubeElement.height * logoPer;
                    break;
                case 5:
                    TableTubeElement tableTubeElement = (TableTubeElement) element;
                    // Tables become squares of elementHeight, and every cell's text size entry is
                    // set to font index 0.
                    tableTubeElement.height = elementHeight;
                    tableTubeElement.width = tableTubeElement.height;
                    tableTubeElement.fontIndex = 0;
                    tableTubeElement.setFontSize();
                    //表格的文本大小处理
                    Set<String> positions = tableTubeElement.textsizemap.keySet();
                    for (String ps : positions) {
                        tableTubeElement.textsizemap.put(ps, String.valueOf(tableTubeElement.fontIndex));
                    }
                    break;
                case 14:
                    TerminalTubeElement terminalTubeElement = (TerminalTubeElement) element;
                    terminalTubeElement.fontIndex = 0;
                    terminalTubeElement.setFontSize();
                    // The cell size is elementHeight converted to millimetres and truncated to an
                    // int.
                    int wh = (int) LabelViewConfig.getMM(elementHeight, targetLabel.scale);
                    terminalTubeElement.setCellWidthHeight(wh, wh);
                    break;
                case 7:
                    RectTubeElement rectTubeElement = (RectTubeElement) element;
                    // Rectangles are 15 mm wide and lines are 15 mm by 0.3 mm, converted to pixels
                    // at the label's scale.
                    rectTubeElement.width = LabelViewConfig.getPx(15, targetLabel.scale);
                    rectTubeElement.height = elementHeight;
                    break;
                case 6:
                    LineTubeElement lineTubeElement = (LineTubeElement) element;
                    lineTubeElement.width = LabelViewConfig.getPx(15, targetLabel.scale);
                    lineTubeElement.height = LabelViewConfig.getPx(0.3f, targetLabel.scale);
                    break;
                case 15:
                    NumberTubeElement numberTubeElement = (NumberTubeElement) element;
                    numberTubeElement.fontIndex = FontSizeManager.fontIndex(targetLabel.printerFontSize);
                    numberTubeElement.setFontSize();
                    //改变段落内容需要刷新绘制参数
                    numberTubeElement.initContentAndSize();
                    break;
                default:
                    break;
            }
            //设置更新后的旧元素坐标
            element.left = optionalStartX;
            optionalStartX = element.left + element.width;
            element.top = optionalStartY + ((elementHeight - element.height) / 2.0f);
        }
    }

    /**
     * Binds every stored paragraph except the current one to the new Excel data, regenerates its
     * preview, deletes the old preview and saves the whole list on an io thread.
     */
    private void updateLabelsExceptCurrentByExcelData() {
        Observable.create(new ObservableOnSubscribe<Integer>() {

            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                List<TubeLabel> labelList = LabelDbManager.queryAllLabelsExceptCurrentLabel(label.LabelId);
                BasePrinter currentPrinter = BasePrinter.getCurrentPrinter();
                for (TubeLabel tubeLabel : labelList) {
                    updateLabelContentByExcel(tubeLabel);
                    //生成预览图
                    Bitmap previewImageBitmap = currentPrinter.createPreviewBitmap(tubeLabel);
                    String path = PutyBitmapUtils.saveBitmap(previewImageBitmap, "PreviewImage");
                    //删除之前预览图
                    PutyBitmapUtils.deleteImage(tubeLabel.preview_image);
                    //把地址存起来
                    tubeLabel.preview_image = path;
                }
                LabelDbManager.saveOrUpdateLabels(labelList);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
                commonComposite.addDisposable(d);
                showLoading();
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

            @Override
            public void onNext(Integer integer) {

            }
        });
    }

    /**
     * Sets the Excel state and print range. Every element with inputMode 1 is then bound to row 1,
     * column 0. Row 0 and row 1 are read, so such an element needs a source of at least two rows.
     */
    private void updateLabelContentByExcel(TubeLabel label) {
        updateLabelExcelStatues(label);
        label.excelPrintRangeStart = 1;
        label.excelPrintRangeEnd = TubeTFBaseActivity.getExcelDataSource().size() - 1;
        List<Element> elements = label.elements;
        if (elements != null) {
            for (int i = 0; i < elements.size(); i++) {
                Element element = elements.get(i);
                if (element.inputMode == 1) {
                    //切换文本内容为 excel 数据
                    element.dataSourceRowIndex = 1;
                    element.dataSourceColIndex = 0;
                    if (element.type == 5) {
                        TableTubeElement tableElement = (TableTubeElement) element;
                        Set<String> positions = tableElement.textInputMode.keySet();
                        for (String position : positions) {
                            // Only table cells whose input mode is "1" or "2" are bound. Each
                            // takes the header name and the first data value of the table's column
                            // 0.
                            if (!TextUtils.isEmpty(position) && ("1".equals(tableElement.textInputMode.get(position)) || "2".equals(tableElement.textInputMode.get(position)))) {
                                tableElement.textExcelRowIndex.put(position, "1");
                                tableElement.textExcelColIndex.put(position, "0");
                                String colName = TubeTFBaseActivity.getExcelDataSource().get(0).get(tableElement.dataSourceColIndex);
                                tableElement.textExcelSourceColName.put(position, colName);
                                String content = TubeTFBaseActivity.getExcelDataSource().get(tableElement.dataSourceRowIndex).get(tableElement.dataSourceColIndex);
                                tableElement.contentmap.put(position, content);
                            }
                        }
                    } else if (element.type == 14) {
                        element.dataSourceColName = TubeTFBaseActivity.getExcelDataSource().get(0).get(element.dataSourceColIndex);
                        TerminalTubeElement terminalTubeElement = (TerminalTubeElement) element;
                        //设置元素内容
                        //设置cell个数
                        int cellSize = TubeTFBaseActivity.getExcelDataSource().size() - 1;
                        //最多显示80个
                        if (cellSize > 80) {
                            cellSize = 80;
                        }
                        //清空重设数据
                        terminalTubeElement.terminalCellBeans.clear();
                        terminalTubeElement.setCellCount(cellSize);
                        for (int j = 1; j <= cellSize; j++) {
                            String content = TubeTFBaseActivity.getExcelDataSource().get(j).get(element.dataSourceColIndex);
                            terminalTubeElement.terminalCellBeans.get(j - 1).setContent(content);
                        }
                    } else {
                        element.dataSourceColName = TubeTFBaseActivity.getExcelDataSource().get(0).get(element.dataSourceColIndex);
                        element._content = TubeTFBaseActivity.getExcelDataSource().get(element.dataSourceRowIndex).get(element.dataSourceColIndex);
                        // Text elements must recompute their layout after _content changes.
                        if (element.type == 1) {
                            //文本元素内容改变后刷新
                            TextTubeElement textTubeElement = (TextTubeElement) element;
                            textTubeElement.contentChanged();
                        }
                    }
                }
            }
        }
    }


    /**
     * Checks the on-screen paragraph first and asks the database for the others, so unsaved edits
     * still count.
     */
    @Override
    public boolean isExistSerialNumberElement() {
        //当前标签是否序列号
        boolean isExistSerialNumber = DrawAreaYY.dragView.lb.serialNumber == 1;
        if (isExistSerialNumber) {
            return true;
        } else {
            //查询其他段落是否是序列号
            return LabelDbManager.isExistSerialNumberExceptCurrentLabel(DrawAreaYY.dragView.lb.LabelId);
        }
    }

    /**
     * Only relevant when the Excel source has data rows. The current paragraph is checked in
     * memory and the others in the database.
     */
    public boolean isExistUsedExcelDataElement() {
        List<List<String>> excelDataSource = TubeTFBaseActivity.getExcelDataSource();
        if (excelDataSource != null && excelDataSource.size() > 1) {
            if (isUsedExcelData(label)) {
                return true;
            }
            return LabelDbManager.isUsedExcelExceptCurrentLabel(label.LabelId);
        } else {
            return false;
        }
    }

    //更新模板是否修改的状态，根据标签是否被修改
    private void updateTemplateChangeStatusByLabel() {
        if (!labelTemplateInfoBean.isChanged() && label.isChanged) {
            labelTemplateInfoBean.setChanged(true);
        }
    }

    /**
     * The template counts as changed when its own flag or the on-screen paragraph's flag is set.
     * Without a template it reports no change.
     */
    private boolean templateIsChanged() {
        if (labelTemplateInfoBean == null) {
            return false;
        }
        if (labelTemplateInfoBean.isChanged()) {
            return true;
        }
        if (label.isChanged) {
            return true;
        }
        return false;
    }

    /**
     * 1 saves and closes after success, 2 closes without saving, and any other choice keeps the
     * screen open.
     */
    private void showSaveTemplateConfirmDialog() {
        new SaveTemplateDialogUtils(this, getString(R.string.attention), getString(R.string.is_logged_out_after_saving), getString(R.string.tabelTile3), getString(R.string.not_save), getString(R.string.cancel), new SaveTemplateDialogUtils.OnClickListener() {
            @Override
            public void onClickListener(int cIndex) {
                if (cIndex == 1) {
                    saveAsTemplate(true);
                } else if (cIndex == 2) {
                    finish();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (templateIsChanged()) {
            showSaveTemplateConfirmDialog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Always sets "1.0X" and ignores zoomText. updateMenuResetZoom is the method that shows the
     * given text.
     */
    @Override
    public void updateZoomText(String zoomText) {
        binding.tvMenuResetZoom.setText("1.0X");
    }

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
    public void updateMenuResetZoom(String zoomText) {
        binding.tvMenuResetZoom.setText(zoomText);
    }

    /**
     * Each of the following overrides returns the layoutRoot of one included attribute panel from
     * the view binding.
     */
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

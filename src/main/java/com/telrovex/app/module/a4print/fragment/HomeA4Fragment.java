/*
 * Runs the home screen for A4 and tattoo printing, choosing its layout from the app theme and
 * language and storing the study/work choice in preferences. Two instances of
 * SaveTemplateFragment, for saved and for recently printed templates, sit in a pager that only the
 * radio group can turn, and every module change is passed on to both. Image features follow one
 * chain: a click sets photo_type, openMain opens the picker, onActivityResult sends each picked
 * image to startCrop, and cropLauncher sends the cropped file on to a screen chosen by photo_type.
 * onResume can reload machine info before it shows the selected series. A Bluetooth callback added
 * in initData and removed in onDestroy keeps the connection icon and banner up to date.
 */
package com.telrovex.app.module.a4print.fragment;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.blankj.utilcode.util.ConvertUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.lxj.xpopup.XPopup;
import com.telrovex.app.R;
import com.telrovex.app.api.DataLoadCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.StaticVariable;
import com.telrovex.app.base.VBBaseFragment;
import com.telrovex.app.bean.ModelBase;
import com.telrovex.app.databinding.FragmentHomeA4Binding;
import com.telrovex.app.module.a4print.activity.AiSolveActivity;
import com.telrovex.app.module.a4print.activity.DocumentPrintActivity;
import com.telrovex.app.module.a4print.activity.DocumentScanningActivity;
import com.telrovex.app.module.a4print.activity.FilterActivity;
import com.telrovex.app.module.a4print.activity.ImagePrintActivity;
import com.telrovex.app.module.a4print.activity.WrongQuestionActivity;
import com.telrovex.app.module.a4print.dialog.TemplateManageDialog;
import com.telrovex.app.module.home.activity.SelectMachineSeriesActivity;
import com.telrovex.app.module.login.activity.LoginActivity;
import com.telrovex.app.module.my.activity.MyPrinterActivity;
import com.telrovex.app.module.tubeprinter.database.bean.LabelA4Db;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.permission.PermissionUtils;
import com.telrovex.app.system.AppConst;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.CheckDoubleClick;
import com.telrovex.app.uitls.CustomSlideAnimator;
import com.telrovex.app.uitls.Glide4Engine;
import com.telrovex.app.uitls.GlideUtils;
import com.telrovex.app.uitls.NetUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.sdk.BluetoothUtil;
import com.telrovex.sdk.PrinterInstance;
import com.telrovex.sdk.callback.CommunicationCallback;
import com.telrovex.sdk.constant.ConnectionMode;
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
import java.util.ArrayList;
import java.util.List;

public class HomeA4Fragment extends VBBaseFragment<FragmentHomeA4Binding> {

    /**
     * Starts as STUDY and is changed by switchModule, or set to TATTOO under the tattoo theme; it
     * is passed as the "module_type" extra to every print and filter screen opened from here.
     */
    private int currentModuleType = STUDY;
    /**
     * WORK, STUDY and TATTOO are the values given to switchModule, stored under
     * "currentModuleType" and passed to both template fragments.
     */
    public static final int WORK = 1;
    public static final int STUDY = 2;
    public static final int TATTOO = 3;

    /**
     * saveFragment becomes pager page 0 ("my saved") and printFragment page 1 ("recently
     * printed"); they are created with the field so listeners can call them before the pager shows
     * them.
     */
    private SaveTemplateFragment saveFragment = SaveTemplateFragment.newInstance();
    private SaveTemplateFragment printFragment = SaveTemplateFragment.newInstance();
    /**
     * Filled in initData; the order of the list sets the pager positions that the radio buttons
     * and refresh code expect.
     */
    private List<Fragment> fragments;
    //获取图片回调
    public static final int REQUEST_CODE_CHOOSE = 236;
    /**
     * Set by a click just before openMain and read when the crop returns: 0 sends the image to
     * FilterActivity (test paper restoration), 1 to AiSolveActivity (homework correction), and 2
     * (scan or tattoo camera) to FilterActivity.
     */
    public int photo_type;
    /**
     * Registered in onCreate, because the Activity Result API needs registration before the
     * fragment is started.
     */
    private ActivityResultLauncher<Intent> cropLauncher;
    GlobalSetting mGlobalSetting;

    /**
     * Made by openMain as the current time in milliseconds followed by ".png", and used by
     * startCrop as the file name in the cache directory.
     */
    private String destinationFileName;
    /**
     * Set in startCrop before the crop screen opens, so the crop callback reads the same file that
     * the crop screen writes.
     */
    private Uri cropResultUri; // 保存裁剪后的Uri
    private Handler handler = new Handler();
    /**
     * While true, onResume reloads machine info from the server. Only a successful load sets it
     * back to false, so after a failure the next resume tries again.
     */
    private boolean isRefreshNetworkMachineData = false;

    /**
     * Puts the flag in the arguments bundle so it survives recreation of the fragment; onCreate
     * reads it back.
     */
    public static HomeA4Fragment newInstance(boolean isRefreshNetworkMachineData) {
        HomeA4Fragment fragment = new HomeA4Fragment();
        Bundle args = new Bundle();
        args.putBoolean("isRefreshNetworkMachineData", isRefreshNetworkMachineData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_home_a4;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built without newInstance, and then the flag
        // stays false.
        if (getArguments() != null) {
            isRefreshNetworkMachineData = getArguments().getBoolean("isRefreshNetworkMachineData");
        }
        // Only RESULT_OK is handled, so cancelling the crop does nothing. Both FilterActivity
        // routes get photo_type and module_type, while AiSolveActivity gets only the image Uri.
        cropLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                if (cropResultUri != null) {
                    if (photo_type == 0) {// 试卷修复
                        Intent intent = new Intent(requireContext(), FilterActivity.class);
                        intent.putExtra("image_uri", cropResultUri.toString());
                        intent.putExtra("photo_type", photo_type);
                        intent.putExtra("module_type", currentModuleType);
                        startActivity(intent);
                    } else if (photo_type == 1) {// 作业批改
                        Intent intent = new Intent(requireContext(), AiSolveActivity.class);
                        intent.putExtra("image_uri", cropResultUri.toString());
                        startActivity(intent);
                    } else {// 扫描件打印
                        Intent intent = new Intent(requireContext(), FilterActivity.class);
                        intent.putExtra("image_uri", cropResultUri.toString());
                        intent.putExtra("photo_type", photo_type);
                        intent.putExtra("module_type", currentModuleType);
                        startActivity(intent);
                    }
                } else {
                    // Shown when the crop reports success but no output Uri was recorded.
                    TubeToast.show(getString(R.string.toast_cannot_retrieve_selected_image));
                }
            }
        });
    }

    @Override
    protected FragmentHomeA4Binding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentHomeA4Binding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {
        // The tattoo theme hides the study/work switch and both A4 feature rows, shows the tattoo
        // row and forces TATTOO into both fragments directly, without calling switchModule.
        if (SharePreUtil.getTheme() == R.style.TattooMachineTheme) {
            binding.llStudyOrWork.setVisibility(View.GONE);
            binding.llPrintTypeA4.setVisibility(View.GONE);
            binding.llStudyModule.setVisibility(View.GONE);
            binding.llWordModule.setVisibility(View.GONE);
            binding.llPrintTypeTattoo.setVisibility(View.VISIBLE);
            saveFragment.setModuleType(TATTOO);
            printFragment.setModuleType(TATTOO);
            currentModuleType = TATTOO;
            SharePreUtil.getInt("currentModuleType", TATTOO);
        } else {
            binding.llStudyOrWork.setVisibility(View.VISIBLE);
            binding.llPrintTypeA4.setVisibility(View.VISIBLE);
            binding.llStudyModule.setVisibility(View.VISIBLE);
            binding.llWordModule.setVisibility(View.VISIBLE);
            binding.llPrintTypeTattoo.setVisibility(View.GONE);
            // For other themes the saved module is restored, with STUDY as the default, through
            // switchModule, which also updates the fragments and the pager.
            int currentModuleType = SharePreUtil.getInt("currentModuleType", STUDY);
            switchModule(currentModuleType);
        }
        // For any language other than "cn" the study/work switch is hidden and the A4 row gets a
        // 15dp top padding. For non-tattoo themes the saved module is applied again, and
        // switchModule hides both feature rows whenever the language is not "cn".
        if (!HttpUtil.getLanguage().equals("cn")) {
            binding.llStudyOrWork.setVisibility(View.GONE);
            binding.llPrintTypeA4.setPadding(binding.llPrintTypeA4.getPaddingLeft(), ConvertUtils.dp2px(15f), binding.llPrintTypeA4.getPaddingRight(), binding.llPrintTypeA4.getPaddingBottom());
            if (SharePreUtil.getTheme() != R.style.TattooMachineTheme) {
                int currentModuleType = SharePreUtil.getInt("currentModuleType", STUDY);
                switchModule(currentModuleType);
            }
        }
        // Added after visibility is set; initListener also checks rbMySave as the starting tab.
        initListener();
    }

    @Override
    protected void initData() {
        fragments = new ArrayList<>();
        fragments.add(saveFragment);
        fragments.add(printFragment);
        // The adapter returns the same two instances instead of new ones, so later calls such as
        // refreshData reach the pages on screen.
        binding.viewPagerTemplate.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });
        // Swiping is off, so the page only changes through the radio group and the module click
        // handlers.
        binding.viewPagerTemplate.setUserInputEnabled(false);
        // Paired with the removal in onDestroy.
        BluetoothUtil.getInstance().addCommunicationCallback(sppCallbacksImp);
    }

    private void initListener() {
        // After switching the module, the fragment for the visible tab is reloaded so its list
        // matches the new module type; llWork does the same for WORK.
        binding.llStudy.setOnClickListener(v -> {
            switchModule(STUDY);
            if (binding.rbMySave.isChecked()) {
                binding.viewPagerTemplate.setCurrentItem(0);
                saveFragment.refreshData();
            } else {
                binding.viewPagerTemplate.setCurrentItem(1);
                printFragment.refreshData();
            }
        });
        binding.llWork.setOnClickListener(v -> {
            switchModule(WORK);
            if (binding.rbMySave.isChecked()) {
                binding.viewPagerTemplate.setCurrentItem(0);
                saveFragment.refreshData();
            } else {
                binding.viewPagerTemplate.setCurrentItem(1);
                printFragment.refreshData();
            }
        });
        // The device icon and the connect text both lead to the same permission check and printer
        // screen.
        binding.ivDeviceList.setOnClickListener(v -> connectPrinter());
        binding.tvConnect.setOnClickListener(v -> connectPrinter());
        // This is checked before the group listener below is attached, so the first check neither
        // bolds the text nor calls setTemplateType.
        binding.rbMySave.setChecked(true);
        // Each tab moves the pager and sets the same template type (0 saved, 1 recently printed)
        // on both fragments, so they agree whatever the module.
        binding.rgTemplateGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rbMySave:
                    binding.viewPagerTemplate.setCurrentItem(0);
                    binding.rbMySave.setTypeface(Typeface.DEFAULT_BOLD);
                    binding.rbRecentlyPrinted.setTypeface(Typeface.DEFAULT);
                    saveFragment.setTemplateType(0);
                    printFragment.setTemplateType(0);
                    break;
                case R.id.rbRecentlyPrinted:
                    binding.viewPagerTemplate.setCurrentItem(1);
                    binding.rbMySave.setTypeface(Typeface.DEFAULT);
                    binding.rbRecentlyPrinted.setTypeface(Typeface.DEFAULT_BOLD);
                    saveFragment.setTemplateType(1);
                    printFragment.setTemplateType(1);
                    break;
            }
        });
        // The dialog gets the template list and the type (0 or 1) of the visible tab. It opens as
        // a non-draggable popup that ignores the back key and is destroyed when dismissed.
        binding.tvManagement.setOnClickListener(v -> {
            List<LabelA4Db> savePrintTemplateData;
            int templateType;
            if (binding.rbMySave.isChecked()) {
                savePrintTemplateData = saveFragment.getSavePrintTemplateData();
                templateType = 0;
            } else {
                savePrintTemplateData = printFragment.getSavePrintTemplateData();
                templateType = 1;
            }
            TemplateManageDialog dialog = new TemplateManageDialog(getLifecycleActivity(), templateType, savePrintTemplateData);
            new XPopup.Builder(requireContext())
                    .enableDrag(false)
                    .autoFocusEditText(false)
                    .isDestroyOnDismiss(true)
                    .dismissOnBackPressed(false)
                    .isViewMode(true)
                    .customAnimator(new CustomSlideAnimator())
                    .asCustom(dialog)
                    .show();
            // Added after show; after a delete, only the fragment of the current tab is reloaded.
            dialog.setOnDeleteClickListener(() -> {
                if (binding.rbMySave.isChecked()) {
                    binding.viewPagerTemplate.setCurrentItem(0);
                    saveFragment.refreshData();
                } else {
                    binding.viewPagerTemplate.setCurrentItem(1);
                    printFragment.refreshData();
                }
            });
        });
        binding.llDocumentsPrinting.setOnClickListener(v -> {// 文档打印
            Intent intent = new Intent(requireContext(), DocumentPrintActivity.class);
            intent.putExtra("module_type", currentModuleType);
            startActivity(intent);
        });
        binding.llPicturePrinting.setOnClickListener(v -> {// 图片打印
            Intent intent = new Intent(requireContext(), ImagePrintActivity.class);
            intent.putExtra("module_type", currentModuleType);
            startActivity(intent);
        });
        // Scan printing uses photo_type 2, so after cropping it goes to FilterActivity.
        binding.llScanPrinting.setOnClickListener(v -> {//拍照打印
            photo_type = 2;
            openMain();
        });
        binding.testPaperRestoration.setOnClickListener(v -> {//试卷修复
            // Test paper restoration, homework correction and the wrong question book all need a
            // session ID (otherwise the login screen opens) and a network connection (otherwise a
            // toast shows) before they continue.
            if (TextUtils.isEmpty(SharePreUtil.getSessionId())) {
                startActivity(new Intent(requireContext(), LoginActivity.class));
                return;
            }
            if (!NetUtils.isNetworkConnected(getLifecycleActivity())) {
                TubeToast.show(R.string.please_check_the_network_and_try_again);
                return;
            }
            photo_type = 0;
            openMain();
        });
        binding.homeworkCorrection.setOnClickListener(v -> {//作业批改
            if (TextUtils.isEmpty(SharePreUtil.getSessionId())) {
                startActivity(new Intent(requireContext(), LoginActivity.class));
                return;
            }
            if (!NetUtils.isNetworkConnected(getLifecycleActivity())) {
                TubeToast.show(R.string.please_check_the_network_and_try_again);
                return;
            }
            photo_type = 1;
            openMain();
        });
        binding.wrongQuestionBook.setOnClickListener(v -> {//错题本
            if (TextUtils.isEmpty(SharePreUtil.getSessionId())) {
                startActivity(new Intent(requireContext(), LoginActivity.class));
                return;
            }
            if (!NetUtils.isNetworkConnected(getLifecycleActivity())) {
                TubeToast.show(R.string.please_check_the_network_and_try_again);
                return;
            }
            startActivity(new Intent(requireContext(), WrongQuestionActivity.class));
        });
        // Document scanning and invoice printing open the same activity and differ only by
        // "print_type", 0 or 1.
        binding.DocumentScanning.setOnClickListener(v -> {//文档扫描
            Intent intent = new Intent(requireContext(), DocumentScanningActivity.class);
            intent.putExtra("print_type", 0);
            startActivity(intent);
        });
        binding.invoicePrint.setOnClickListener(v -> {//发票打印
            Intent intent = new Intent(requireContext(), DocumentScanningActivity.class);
            intent.putExtra("print_type", 1);
            startActivity(intent);
        });
        binding.llSwitchModels.setOnClickListener(view -> {
            // Repeated taps are ignored. AppConst.isNetworkData is set before the series screen
            // opens. onActivityResult acts only on REQUEST_CODE_CHOOSE, so the new series is shown
            // by onResume when this fragment comes back.
            if (CheckDoubleClick.isDoubleClick(view)) return;
            AppConst.isNetworkData = true;//选择系列，需要刷联网数据
            Intent nextintent = new Intent(getLifecycleActivity(), SelectMachineSeriesActivity.class);
            nextintent.putExtra("type", 1);
            startActivityForResult(nextintent, StaticVariable.REQUEST_SELECT_SERIES);
        });
        binding.flTattooPrint.setOnClickListener(v -> {// 纹身模式，图片打印
            Intent intent = new Intent(requireContext(), ImagePrintActivity.class);
            intent.putExtra("module_type", currentModuleType);
            startActivity(intent);
        });
        // The tattoo camera uses photo_type 2, the same path as scan printing.
        binding.flTattooCamera.setOnClickListener(v -> {//纹身模式，相机
            photo_type = 2;
            openMain();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Success and failure both end by showing the selected series, so the label is filled even
        // offline; only success clears the reload flag.
        if (isRefreshNetworkMachineData) {
            HttpUtil.getMachineInfo(getLifecycleActivity(), new DataLoadCallBack() {
                @Override
                public void onLoadSuccess() {
                    isRefreshNetworkMachineData = false;
                    updateSelectedSeriesMachine();
                }

                @Override
                public void onLoadFail() {
                    updateSelectedSeriesMachine();
                }
            });
        } else {
            updateSelectedSeriesMachine();
        }
    }

    private void updateSelectedSeriesMachine() {
        // With no model for the stored series, a fixed Chinese toast asks the user to choose
        // another series, and the label and image stay unchanged.
        ModelBase modelBase = StaticVariable.getModelBaseBySeriesId();//当前选中机型
        if (modelBase == null) {
            TubeToast.show("当前系列没有打印机,请选择其他系列");
            return;
        }
        String series = AppUtil.GetSeries(getLifecycleActivity(), modelBase.getSeriesName());
        binding.tvSelectSeries.setText(series);
        // The image URL is HttpUtil.fileUrl followed by the model's relative path, with the
        // launcher icon as placeholder.
        GlideUtils.show(getLifecycleActivity(), HttpUtil.fileUrl + modelBase.getSeriesImgUrl(), R.mipmap.ic_launcher, binding.seriesImg);
        // Machine ID and name are written only when none is stored, so a machine the user already
        // chose is kept.
        if (TextUtils.isEmpty(SharePreUtil.getMachineId())) {
            SharePreUtil.setMachineId(modelBase.getIndex() + "");
            SharePreUtil.setMachineName(modelBase.getName());
        }
        LogUtils.i("刷新系列名：" + SharePreUtil.getSeriesId() + "," + series);
    }

    private void openMain() {
        // Sets up the picker for images only from both camera and album. The result comes back to
        // onActivityResult under REQUEST_CODE_CHOOSE.
        CameraSetting cameraSetting = new CameraSetting();
        cameraSetting.mimeTypeSet(MimeType.ofImage());
        AlbumSetting albumSetting = new AlbumSetting(false);
        albumSetting.mimeTypeSet(MimeType.ofImage()).countable(true).originalEnable(true).maxOriginalSize(10);
        mGlobalSetting = MultiMediaSetting.from(this).choose(MimeType.ofImage());
        mGlobalSetting.cameraSetting(cameraSetting);
        mGlobalSetting.albumSetting(albumSetting);

        // Captured files are saved through the app's file provider authority.
        mGlobalSetting.allStrategy(new SaveStrategy(true, "com.telrovex.app.fileprovider", "aabb")); // 保存文件到公有目录
        mGlobalSetting.imageEngine(new Glide4Engine());
        mGlobalSetting.maxSelectablePerMediaType(null, 1, 0, 0, 0, 0, 0);
        mGlobalSetting.defaultPosition(1);
        mGlobalSetting.isImageEdit(false);
        mGlobalSetting.isAddAlbum(false, false, false);
        mGlobalSetting.forResult(REQUEST_CODE_CHOOSE);
        // This is assigned after forResult, but the picker result arrives later in
        // onActivityResult, so the name is ready before startCrop reads it. Each call gives a new
        // name.
        destinationFileName = System.currentTimeMillis() + ".png";
    }

    /**
     * textSize is in sp, as TextView.setTextSize(float) uses; color is a resource ID resolved
     * through the host activity.
     */
    private void setTextStyle(TextView textView, int textSize, int color, Typeface typeface, ImageView imageView, int visibility) {
        textView.setTextSize(textSize);
        textView.setTextColor(getLifecycleActivity().getColor(color));
        textView.setTypeface(typeface);
        imageView.setVisibility(visibility);
    }

    /**
     * Does nothing when the fragment is not attached. Example: WORK uses the right-hand
     * background, sets tvStudy to 17sp black2 normal with ivStudy gone, sets tvWork to 20sp black3
     * bold with ivWork visible, and shows llWordModule only for "cn". A value other than STUDY or
     * WORK keeps the background and styles both labels as unselected.
     */
    private void switchModule(int moduleType) {
        if (getLifecycleActivity() == null) return;
        try {
            if (moduleType == STUDY) {// 学习
                binding.llStudyOrWork.setBackground(getLifecycleActivity().getDrawable(R.mipmap.rg_type_bg));
                binding.llStudy.setBackground(null);
            } else if (moduleType == WORK) { // 工作
                binding.llStudyOrWork.setBackground(getLifecycleActivity().getDrawable(R.mipmap.rg_type_bg_right));
                binding.llStudy.setBackground(null);
            }
            setTextStyle(binding.tvStudy, moduleType == STUDY ? 20 : 17, moduleType == STUDY ? R.color.black3 : R.color.black2, moduleType == STUDY ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT, binding.ivStudy, moduleType == STUDY ? View.VISIBLE : View.GONE);
            setTextStyle(binding.tvWork, moduleType == WORK ? 20 : 17, moduleType == WORK ? R.color.black3 : R.color.black2, moduleType == WORK ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT, binding.ivWork, moduleType == WORK ? View.VISIBLE : View.GONE);
            binding.llStudyModule.setVisibility(moduleType == STUDY && HttpUtil.getLanguage().equals("cn") ? View.VISIBLE : View.GONE);
            binding.llWordModule.setVisibility(moduleType == WORK && HttpUtil.getLanguage().equals("cn") ? View.VISIBLE : View.GONE);
            saveFragment.setModuleType(moduleType);
            printFragment.setModuleType(moduleType);
            currentModuleType = moduleType;
            // The pager is set again to the tab that is checked, so the visible page matches the
            // radio group after the module change.
            if (binding.rbMySave.isChecked()) {
                binding.viewPagerTemplate.setCurrentItem(0);
            } else {
                binding.viewPagerTemplate.setCurrentItem(1);
            }
            SharePreUtil.setInt("currentModuleType", moduleType);
        } catch (Resources.NotFoundException e) {
            LogUtils.e(e);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that is not OK is dropped, including the Bluetooth enable and series
        // selection requests.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_CHOOSE) {
            // Each image file starts a crop; a non-image entry shows the "cannot retrieve image"
            // toast.
            List<LocalFile> localFiles = MultiMediaSetting.obtainLocalFileResult(data);
            for (LocalFile file : localFiles) {
                String filePath = file.getPath();
                if (file.isImage()) {
                    startCrop(Uri.fromFile(new File(filePath)));
                } else {
                    TubeToast.show(getString(R.string.toast_cannot_retrieve_selected_image));
                }
            }
        }
    }

    private void startCrop(Uri uri) {
        LogUtils.i("icon", "uri:" + uri);
        // The output goes to the app cache directory under destinationFileName, which openMain
        // must have set first.
        File destinationFile = new File(getLifecycleActivity().getCacheDir(), destinationFileName);
        cropResultUri = Uri.fromFile(destinationFile); // 更新cropResultUri为最新的裁剪结果
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(destinationFile));
        UCrop.Options options = new UCrop.Options();
        // 设置最大结果大小
        uCrop.withMaxResultSize(3000, 3000);
        // 设置压缩参数
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setCompressionQuality(100);
        // 是否隐藏底部容器，默认显示
        options.setHideBottomControls(false);
        // Free-style crop lets the user drag the frame to any aspect ratio.
        options.setFreeStyleCropEnabled(true);
        uCrop.withOptions(options);
        Intent cropDataIntent = uCrop.getIntent(getLifecycleActivity());
        cropLauncher.launch(cropDataIntent);
    }


    private void connectPrinter() {
        // Asks for Bluetooth permissions; a partial grant does nothing. With all granted, an
        // enabled adapter opens the printer list, and otherwise the system asks the user to turn
        // Bluetooth on.
        PermissionUtils.requestBluetoothPermission(getLifecycleActivity(), new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean allGranted) {
                if (allGranted) {
                    if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                        Intent nextintent = new Intent(getLifecycleActivity(), MyPrinterActivity.class);
                        startActivity(nextintent);
                    } else {
                        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(intent, StaticVariable.REQUEST_BLUETOOTH_OPEN__CODE);
                    }
                }
            }
        });

    }

    /**
     * Reacts only in Bluetooth connection mode and ignores Wi-Fi events. View changes are posted
     * to the UI thread.
     */
    private CommunicationCallback sppCallbacksImp = new CommunicationCallback() {
        @Override
        public void sppConnected(final String mac) {
            if (BluetoothUtil.getInstance().getConnectionMode() != ConnectionMode.BLUETOOTH) {
                return;
            }
            final String lastConnect = SharePreUtil.getBluetoothAdress();
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The connected icon appears and the connect banner hides only when the
                    // connected address equals the saved one.
                    if (lastConnect.equals(mac)) {
                        binding.ivDeviceList.setImageResource(R.mipmap.ic_connect_devices_true);
                        binding.rlConnect.setVisibility(View.GONE);
                    }
                }
            });
        }

        @Override
        public void sppDisconnected(final String mac) {
            if (BluetoothUtil.getInstance().getConnectionMode() != ConnectionMode.BLUETOOTH) {
                return;
            }
            getLifecycleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The icon resets when the saved device disconnects or no address is saved;
                    // the banner is shown again for any Bluetooth disconnect.
                    if (TextUtils.equals(mac, SharePreUtil.getBluetoothAdress()) || TextUtils.isEmpty(SharePreUtil.getBluetoothAdress())) {
                        binding.ivDeviceList.setImageResource(R.mipmap.ic_connect_devices_false);
                    }
                    binding.rlConnect.setVisibility(View.VISIBLE);
                }
            });
        }

        @Override
        public void wifiConnected(String ipAddress) {

        }

        @Override
        public void wifiDisconnected(String ipAddress) {

        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The callback is always removed so BluetoothUtil no longer calls into this fragment.
        BluetoothUtil.getInstance().removeCommunicationCallback(sppCallbacksImp);
    }


}

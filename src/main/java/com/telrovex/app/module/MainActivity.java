/*
 * Hosts the app's main screen: a three-tab bar over a non-swipeable pager, plus the background
 * work that starts with it. initView registers a Bluetooth on/off receiver, builds the tabs and
 * pages for the saved theme, uploads cached templates, converts old database labels once, sets the
 * printer factory, reconnects the last device and checks for an app update. Cached templates
 * upload as a chain of HTTP callbacks: uploadPreview, optionally uploadBackground, then
 * addTemplate, which starts uploadPreview on the next index only after the server accepts the
 * current one. EventBus messages switch pages, rebuild the tabs or restart uploads. The connect
 * and disconnect callbacks show toasts and start a firmware check against the saved device
 * address.
 */
package com.telrovex.app.module;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.FirmwareUpdateManager;
import com.telrovex.app.base.PrintApplication;
import com.telrovex.app.base.StaticVariable;
import com.telrovex.app.base.activity.BKBaseActivity;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.database.table.LabelTemplateModel;
import com.telrovex.app.database.table.TubeLabelTemplateModel;
import com.telrovex.app.dialog.UpdateDialog;
import com.telrovex.app.global.SqliteHelper;
import com.telrovex.app.module.a4print.fragment.HomeA4Fragment;
import com.telrovex.app.module.a4print.fragment.TemplateA4Fragment;
import com.telrovex.app.module.edit.activity.TemplateAttributeActivity;
import com.telrovex.app.module.edit.bean.FileUpload;
import com.telrovex.app.module.edit.newlabel.Util;
import com.telrovex.app.module.edit.newlabel.Util2;
import com.telrovex.app.module.history.fragment.HistoryRecordingFragment;
import com.telrovex.app.module.history.fragment.TemplateSelectFragment;
import com.telrovex.app.module.home.adapter.HomeViewPager;
import com.telrovex.app.module.home.bean.AppVersion;
import com.telrovex.app.module.home.bean.TabEntity;
import com.telrovex.app.module.home.fragment.NewHomeFragment;
import com.telrovex.app.module.my.bean.DeviceVersionMessage;
import com.telrovex.app.module.my.fragment.MyFragment;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.permission.PermissionUtils;
import com.telrovex.app.printer.PutyPrinterFactory;
import com.telrovex.app.uitls.ApkDownloader;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.BitmapUtils;
import com.telrovex.app.uitls.DpUtil;
import com.telrovex.app.uitls.EventMessage;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.FontUtil;
import com.telrovex.app.uitls.ReturnCodeUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.StatusBarUtils;
import com.telrovex.app.uitls.TemplateCache;
import com.telrovex.app.view.NoScrollViewPager;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.core.Label;
import com.telrovex.app.view.stv.core.LabelModel;
import com.telrovex.app.view.stv.core.TableIndustryElement;
import com.telrovex.printer.BasePrinter;
import com.telrovex.sdk.BluetoothUtil;
import com.telrovex.sdk.PrinterInstance;
import com.telrovex.sdk.constant.ConnectionMode;
import com.telrovex.sdk.utils.LogUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import qiu.niorgai.StatusBarCompat;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class MainActivity extends BKBaseActivity {

    @BindView(R.id.ll_main_activity)
    LinearLayout llMainActivity;
    @BindView(R.id.vp_view_pager)
    NoScrollViewPager vpViewPager;
    @BindView(R.id.tl_tab_layout)
    CommonTabLayout tlTabLayout;
    @BindView(R.id.btn2)
    Button btn2;


    /**
     * initTabOrViewPage recreates all six fragments on every call, but only three go into the
     * pager. jumpToIndustryTemplatePage and ChildFragmentMethod still use templateSelectFragment
     * and newHomeFragment whichever set is shown.
     */
    private HomeA4Fragment homeA4Fragment;
    private TemplateA4Fragment templateA4Fragment;
    private NewHomeFragment newHomeFragment;
    private HistoryRecordingFragment historyRecordingFragment;
    private MyFragment myFragment;
    private TemplateSelectFragment templateSelectFragment;

    /**
     * 是否刷新网络机型列表数据
     */
    private boolean isRefreshNetworkMachineData;


    /**
     * The title and icon arrays are read together by index in initTabOrViewPage. Every icon array
     * must keep exactly three entries in the same order as mTitles, or the loop goes out of bounds
     * or mismatches icons.
     */
    private int[] mTitles = {R.string.home, R.string.template, R.string.my};
    private int[] mIndustryIconUnselectIds = {
            R.mipmap.ic_home_false, R.mipmap.icon_template_unselected, R.mipmap.ic_my_false};
    // YY主题单独的
    private int[] mFamilyIconUnselectIds = {
            R.mipmap.ic_home_family_false, R.mipmap.icon_template_unselected, R.mipmap.ic_my_family_false};
    private int[] mIconSelectIds = {
            R.mipmap.ic_home_true, R.mipmap.icon_template, R.mipmap.ic_my_true};
    // YY主题单独的
    private int[] mIconSelectIdsYY = {
            R.mipmap.ic_home_true_2, R.mipmap.icon_template_yy, R.mipmap.ic_my_true_2};

    /**
     * Cleared and refilled on each initTabOrViewPage call, so a rebuild never appends a second set
     * of tabs.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Registered in initView and unregistered in doRecycle; the two calls must stay paired.
     */
    private BluetoothReciever bluetoothReciever;
    private final String TAG = "main";
    /**
     * 记录上次断开时间。断开连接时使用
     */
    private long lastDisconnectTime = 0;
    /**
     * Time of the last back press that showed the exit toast. Starting at 0 makes the first press
     * always show the toast instead of exiting.
     */
    private long exitTime = 0;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        LogUtils.i("init 2.2.9");
        //注册蓝牙开关变化广播
        bluetoothReciever = new BluetoothReciever();
        // Only adapter on/off changes are delivered to the receiver; connection events arrive
        // through the sppConnected and wifiConnected callbacks instead.
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(bluetoothReciever, filter);

        // Must be read before initTabOrViewPage, which passes the flag to the home fragments'
        // newInstance methods.
        isRefreshNetworkMachineData = getIntent().getBooleanExtra("isRefreshNetworkMachineData", false);

        initTabOrViewPage();

        // Runs before the printer factory is set; both of its steps are wrapped so a failure does
        // not stop the rest of initView.
        initLocalData();
        // The factory has to be installed before getCurrentPrinter is called here and before
        // checkFirmware or the CHANGE_SERIES event use the current printer.
        BasePrinter.setPrinterFactory(new PutyPrinterFactory());
        BasePrinter.getCurrentPrinter();
        //连接蓝牙、连接上次连接过的Wi-Fi
        initBluetooth();

        checkApkVersion();
    }

    /**
     * 检查APK更新
     */
    private void checkApkVersion() {
        // The versionCode sent here is the same literal that needUpdate uses as localVersion, so
        // the two must change together.
        HashMap<String, String> hObject = new HashMap<>();
        hObject.put("method", "app.v");
        hObject.put("versionCode", String.valueOf(268));
        HttpUtil.post(getActivity(), hObject, new HttpCallBack<AppVersion>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<AppVersion> tSimpleResponse) {
                AppVersion appVersion = tSimpleResponse.getData();
                boolean needUpdate = false;
                // A prompt is considered only when the response reports success and carries data.
                // callBackWhenFail does nothing, so a failed check is silent.
                if (tSimpleResponse.isSuccess()) {
                    if (appVersion != null) {
                        needUpdate = MainActivity.this.needUpdate(appVersion);
                    }
                }

                if (needUpdate) {
                    //请求通知权限
                    PermissionUtils.requestNotificationPermission(getActivity(), new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // Skips the dialog while ApkDownloader.isUpdating is set, so a running
                            // download does not get a second prompt.
                            if (!ApkDownloader.isUpdating) {
                                UpdateDialog updateDialog = new UpdateDialog(getActivity(), appVersion);
                                // Outside taps and the back key cannot close the dialog; the user
                                // has to answer through the dialog's own controls.
                                new XPopup.Builder(getActivity())
                                        .dismissOnTouchOutside(false)
                                        .dismissOnBackPressed(false)
                                        .asCustom(updateDialog)
                                        .show();
                            }
                        }
                    });
                }

            }

            @Override
            public void callBackWhenFail(String desc) {
            }
        });
    }

    /**
     * 判断APP是否需要更新
     */
    private boolean needUpdate(AppVersion appVersion) {
        if (appVersion == null) {
            return false;
        }
        // The checks run in a fixed order. The remote version must be higher, a disabled current
        // version forces the prompt, a version the user refused suppresses it, and then the
        // "later" record decides.
        int remoteVersion = appVersion.getVersionNo();
        int localVersion = 268;

        //有更新
        if (remoteVersion > localVersion) {
            //如果禁用了当前版本，则立即更新
            if (appVersion.getIsDisable() == 1)
                return true;

            //用户选择不再提示当前版本
            String verName = appVersion.getVersionName();
            // The refuse check sits after the isDisable check, so a forced update still prompts
            // even for a refused version name.
            if (TextUtils.equals(verName, SharePreUtil.getRefuseVersionName())) {
                return false;
            }

            //用户点击稍后更新有效期：1天
            String saveCancelVersionName = SharePreUtil.getCancelVersion();
            if (TextUtils.isEmpty(saveCancelVersionName)) {
                return true;
            }

            //提取版本名以及上次按下【稍后】按钮的时间戳
            int stampIndex = saveCancelVersionName.lastIndexOf(",");
            // The "later" record is stored as "name,millis" and split at the last comma, so
            // "v2,1000" gives name "v2" and time 1000. A record with no comma skips this block and
            // the method returns false.
            if (stampIndex > -1) {
                String cancelVerName = saveCancelVersionName.substring(0, stampIndex);
                // The text after the last comma must be a decimal millisecond count for
                // Long.parseLong.
                long pressCancelBtnTime = Long.parseLong(saveCancelVersionName.substring(stampIndex + 1));

                long currentTime = System.currentTimeMillis();
                // 24 * 60 * 60 * 1000 = 86,400,000 ms. For example, "later" pressed 25 hours ago
                // prompts again, but 23 hours ago does not. "Later" on another version does not
                // hold back this one.
                if (!TextUtils.equals(cancelVerName, appVersion.getVersionName()) || (currentTime - pressCancelBtnTime) > 24 * 60 * 60 * 1000) {
                    //如果上次点击【稍后】已经超过1天了，那么再次弹窗提示更新
                    return true;
                }
            }
        }

        // Reached when the remote version is not newer, or when a "later" record for this same
        // version is less than a day old.
        return false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // checkWeatherSharedLabel reads getIntent(), not the parameter. Without setIntent, the
        // launching intent would be inspected instead of the new one.
        setIntent(intent);
        isRefreshNetworkMachineData = intent.getBooleanExtra("isRefreshNetworkMachineData", false);

        // Shared files are handled only here, when an intent reaches an already running instance.
        getPassingData(intent);

        if (vpViewPager != null) {
            //默认显示第一个
            vpViewPager.setCurrentItem(0);

            // Page 0 is never the My page, so the status bar is set to the white style used by the
            // non-My tabs.
            StatusBarUtils.setStatusBar(getActivity(), R.color.white);
        }
    }

    /**
     * 外部分享的Excel文件，跳转到模板属性页
     */
    private void getPassingData(Intent intent) {
        String excelPath = checkWeatherSharedLabel();
        if (excelPath == null) {
            return;
        }
        // Only paths ending in .xls or .xlsx are forwarded; anything else is ignored. The same
        // intent object is reused, so the target activity also receives the original action and
        // data URI, plus type_data 2.
        if (!excelPath.endsWith(".puty") && (excelPath.endsWith(".xls") || excelPath.endsWith(".xlsx"))) {
            SharePreUtil.setExcelpath(excelPath);
            intent.putExtra("type_data", 2);
            intent.setClass(this, TemplateAttributeActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 判断是否有外部app分享的标签
     */
    public String checkWeatherSharedLabel() {
        // Returns null unless the activity's latest intent is ACTION_VIEW. Otherwise it returns the
        // percent-decoded path of the data URI.
        String identityStr = null;
        // Intents without ACTION_VIEW, such as a normal launch from the launcher, give null, and
        // getPassingData then returns early.
        Intent intent = getIntent();
        String action = intent.getAction();
        if (Intent.ACTION_VIEW.equals(action)) {
            intent.getType();
            Uri uri = intent.getData();
            // The encoded path is percent-decoded, for example "/docs/a%20b.xlsx" becomes "/docs/a
            // b.xlsx", before the extension checks in getPassingData.
            String decodePath = Uri.decode(uri.getEncodedPath());
            identityStr = decodePath;
        }
        return identityStr;
    }

    /**
     * 初始化标签和ViewPager
     */
    public void initTabOrViewPage() {
        LogUtils.i("init tab");
        // Runs again on CHANGE_SERIES, so the old entries must be removed first or the bar would
        // show six tabs.
        mTabEntities.clear();
        int[] mFamilyOrIndustryIcon;
        int[] mIconSelectIdsFamilyOrIndustry;
        // Q1、YY主题使用单独的图标
        switch (SharePreUtil.getTheme()) {
            case R.style.Q1Theme:
            case R.style.YYTheme:
                mFamilyOrIndustryIcon = mFamilyIconUnselectIds;
                mIconSelectIdsFamilyOrIndustry = mIconSelectIdsYY;
                break;
            default:
                mFamilyOrIndustryIcon = mIndustryIconUnselectIds;
                mIconSelectIdsFamilyOrIndustry = mIconSelectIds;
                break;
        }

        // Builds exactly three tab entries, one per title, pairing each with the selected and
        // unselected icon at the same index.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(getString(mTitles[i]), mIconSelectIdsFamilyOrIndustry[i], mFamilyOrIndustryIcon[i]));
        }

        final int[] color = {R.color.theme};
        switch (SharePreUtil.getTheme()) {
            case R.style.Q1Theme:
            case R.style.YYTheme:
                color[0] = R.color.theme_yy;
                break;
        }
        tlTabLayout.setTextSelectColor(getResources().getColor(color[0]));
        tlTabLayout.setTabData(mTabEntities);

        // Fresh fragment instances are created on every call, so a rebuild does not carry over the
        // previous pages' in-memory state.
        newHomeFragment = NewHomeFragment.newInstance(isRefreshNetworkMachineData);
        historyRecordingFragment = new HistoryRecordingFragment();
        myFragment = new MyFragment();
        templateSelectFragment = new TemplateSelectFragment();
        homeA4Fragment = HomeA4Fragment.newInstance(isRefreshNetworkMachineData);
        templateA4Fragment = TemplateA4Fragment.newInstance();
        ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
        // A4PrinterTheme and TattooMachineTheme get the A4 home and template pages, and other
        // themes get NewHomeFragment and TemplateSelectFragment. myFragment is always added last,
        // so position 2 is always the My page.
        if (SharePreUtil.getTheme() == R.style.A4PrinterTheme || SharePreUtil.getTheme() == R.style.TattooMachineTheme) {
            fragmentArrayList.add(homeA4Fragment);
            fragmentArrayList.add(templateA4Fragment);
        } else {
            fragmentArrayList.add(newHomeFragment);
            fragmentArrayList.add(templateSelectFragment);
        }
        fragmentArrayList.add(myFragment);
        // A new adapter replaces the old one on each rebuild, so the pager shows the page list for
        // the current theme.
        HomeViewPager homeViewPager = new HomeViewPager(getSupportFragmentManager(), fragmentArrayList);
        vpViewPager.setAdapter(homeViewPager);
        // Swiping is turned off, so pages change only through the tab bar or setCurrentItem calls.
        vpViewPager.setNoScroll(true);
        // Keeps every page alive once created, so switching tabs never destroys a fragment.
        vpViewPager.setOffscreenPageLimit(Integer.MAX_VALUE);

        tlTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Position 2 is always the My page, which uses a translucent status bar; the other
                // pages use white.
                if (position == 2) {
                    StatusBarCompat.translucentStatusBar(getActivity(), true);
                } else {
                    StatusBarUtils.setStatusBar(getActivity(), R.color.white);
                }
                vpViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Syncs in the other direction: a page change made in code, such as setCurrentItem from an
        // EventBus message, also moves the tab highlight.
        vpViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tlTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        vpViewPager.setCurrentItem(0);
    }

    /**
     * 初始化本地数据
     */
    private void initLocalData() {
        // uploadCacheLabelTemplate does its work on its own thread, so only exceptions thrown
        // while starting that thread reach this catch. Exceptions from dataConversion's
        // synchronous setup are also logged here.
        try {
            //上传本地模板缓存到服务器
            uploadCacheLabelTemplate();

            //数据转换
            dataConversion();

        } catch (Exception e) {
            LogUtils.i(TAG, "initLocalDatav e:" + e);
        }
    }

    private void initBluetooth() {
        //自动连接
        if (XXPermissions.isGranted(this, PermissionUtils.BLUETOOTH_PERMISSION)) {
            // Auto-connect runs only when the permission is held and the adapter is already on.
            // Otherwise the receiver reconnects when it sees STATE_ON.
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter.isEnabled()) {
                connectBluetooth();
            }
        }
    }

    /**
     * 连接上次的蓝牙
     */
    public void connectBluetooth() {
        AppUtil.connectDeviceFromSharedPreferences();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 将旧版本数据库中的标签转换为新格式保存（只执行一次）
     */
    private void dataConversion() {
        // A stored value above 0 means conversion already ran. The flag is set to 1 on success and
        // in the catch alike, so the conversion runs at most once even if it fails midway.
        if (SharePreUtil.getDataConversion() > 0) {
            return;
        }
        // Observable.just("") exists only to run the map function on the io scheduler; the
        // returned string is never used.
        Observable.just("").map(new Func1<String, String>() {
            @Override
            public String call(String s) {
                try {
                    List<LabelModel> list = SqliteHelper.GetLabelInfos();
                    //没有模版则不执行
                    if (list != null && list.size() > 0) {
                        LogUtils.i("Tagxxxxx", list.toString());
                        for (int i = 0; i < list.size(); i++) {
                            LabelModel model = list.get(i);
                            //标签的创建一定不能大于标签本身尺寸，所以还是用标签本身的尺寸计算，
                            //目标尺寸
                            int wxmax = (int) model.width;
                            // Worked example: width 40 becomes wxmax 38 and dotWidth 304. On a
                            // 1080 px wide screen at density 3, 20 dp is 60 px, so mxmax is 1020
                            // and scale is about 3.36.
                            if (wxmax > 2) {
                                wxmax = wxmax - 2;
                            }
                            int dotWidth = wxmax * 8;
                            ///实际能创建的最大尺寸   当前屏幕的宽度 - 标签两边的预留值（左边6+右边6+中间间距8=20）
                            int mxmax = getWindowManager().getDefaultDisplay().getWidth() - DpUtil.dip2px(MainActivity.this, 20);
                            float scale = (float) mxmax / dotWidth;


                            //转换成Label
                            Label label = Util2.convertJson2Label(getActivity(), model.content, scale);
                            // Remaps the old page type codes: 0 becomes 2, 1 becomes 3, 2 becomes
                            // 1, 3 becomes 4, and any other value is left as is. The switch
                            // evaluates the value once, so a remapped value is never remapped
                            // again.
                            switch (label.printInfo.PageType) {
                                case 0: //小票
                                    label.printInfo.PageType = 2;
                                    break;
                                case 1: //固定长度
                                    label.printInfo.PageType = 3;
                                    break;
                                case 2: //自动换行
                                    label.printInfo.PageType = 1;
                                    break;
                                case 3: //全段连续
                                    label.printInfo.PageType = 4;
                                    break;
                            }
                            // The new id is the prefix plus the current time in milliseconds.
                            label.LabelId = "new_puty" + System.currentTimeMillis();
                            if (label.elements != null) {
                                for (int j = 0; j < label.elements.size(); j++) {
                                    Element ele = label.elements.get(j);
                                    // Each element takes the label's scale. Its fontIndex is then
                                    // mirrored around 24, so 4 becomes 20, and table cell sizes
                                    // below use the same rule.
                                    ele.scale = label.scale;
                                    //转换字体大小
                                    ele.fontIndex = 24 - ele.fontIndex;

                                    // 类型5为表格元素
                                    if (ele.type == 5) {
                                        // Table cell sizes are keyed "row,cell", counted from 1.
                                        // An empty entry becomes "7" and any other entry n becomes
                                        // 24 minus n, so "10" becomes "14". A non-numeric entry
                                        // throws into the outer catch, which still marks the
                                        // conversion done.
                                        if (((TableIndustryElement) ele).textsizemap != null) {
                                            for (int k = 1; k < ((TableIndustryElement) ele).rowcount + 1; k++) {
                                                for (int l = 1; l < ((TableIndustryElement) ele).cellcount + 1; l++) {
                                                    if (TextUtils.isEmpty(((TableIndustryElement) ele).textsizemap.get(k + "," + l))) {
                                                        ((TableIndustryElement) ele).textsizemap.put(k + "," + l, "7");
                                                    } else {
                                                        ((TableIndustryElement) ele).textsizemap.put(k + "," + l, (24 - Integer.valueOf(((TableIndustryElement) ele).textsizemap.get(k + "," + l))) + "");
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // The single adaptation_model of the old record becomes the
                            // one-element list of supported models.
                            label.printInfo.arrayModel = new int[]{model.adaptation_model};
                            // The converted label is saved with the old record's base64 image
                            // data.
                            Util.saveLabel(model.base64, label, "", 0, null);
                        }
                    }
                    SharePreUtil.setDataConversion(1);
                } catch (Exception e) {
                    SharePreUtil.setDataConversion(1);
                    LogUtils.e(e);
                }
                return "";
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String result) {
                    }
                });
    }

    /**
     * EventBus delivers these messages on the main thread, so pager and tab changes here are safe
     * to make directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetResult(EventMessage eventMessage) {
        if (eventMessage.type == "REFRESH_LOGIN_STATUS") {
            String sessionId = SharePreUtil.getSessionId();
            if (!TextUtils.isEmpty(sessionId)) {
                //上传本地模板缓存到服务器
                uploadCacheLabelTemplate();
            }

        } else if (eventMessage.type == "REFRESH_PERSONAL_TEMPLATE_LIST") {
            if (vpViewPager != null) {
                vpViewPager.setCurrentItem(1);
            }

        } else if (eventMessage.type == "JUMP_TO_TEMPLATE_HISTORY") {
            if (vpViewPager != null) {
                vpViewPager.setCurrentItem(1);
            }

        } else if (eventMessage.type == "CHANGE_SERIES") {
            // After a model change, the device is reconnected and the current printer is reset
            // before the tabs are rebuilt, since the new series may use a different theme layout.
            connectBluetooth();
            // 修改过机型，相当于更换了打印机需要重新获取当前打印机
            BasePrinter.resetCurrentPrinter();
            initTabOrViewPage();
        } else if (eventMessage.code == 8) {
            //通知消息提示
            boolean isOpen = (Boolean) eventMessage.object;
            // For code 8, object must be a Boolean. true restarts the upload when logged in, and
            // false pauses all font downloads.
            if (isOpen) {
                String sessionId = SharePreUtil.getSessionId();
                if (!TextUtils.isEmpty(sessionId)) {
                    //上传本地模板缓存到服务器
                    uploadCacheLabelTemplate();
                }

            } else {
                FontUtil.pauseAllDownload();
            }
        }
    }

    /**
     * 上传本地模板缓存到服务器
     */
    private void uploadCacheLabelTemplate() {
        // Runs on a plain background thread so the network check and cache read stay off the main
        // thread. The toast is posted back through runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Nothing happens when offline or not logged in; the cache is left for a later
                // trigger such as REFRESH_LOGIN_STATUS.
                if (HttpUtil.isNetworkConnected(getActivity()) && !TextUtils.isEmpty(SharePreUtil.getSessionId())) {
                    ArrayList<String> localDataList = TemplateCache.getTemplateDataListAll();
                    if (localDataList != null && localDataList.size() > 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                TubeToast.show(getString(R.string.uploading_template));
                            }
                        });

                        try {
                            // Starts the upload chain at index 0. The thread ends once the first
                            // request is sent, and later steps continue from HTTP callbacks.
                            uploadPreview(0, localDataList);
                        } catch (JSONException e) {
                            LogUtils.e(e);
                            LogUtils.e(e.getMessage());
                            TubeToast.debugShow("上传本地模版Json解析异常");
                        }
                    }
                }
            }
        }).start();
    }

    //判断是不是线材模板数据
    private boolean isTubeTemplateData(String json) throws JSONException {
        // A cached JSON entry counts as a tube template when it has the key
        // "templateTubeParagraph". It is then parsed as TubeLabelTemplateModel, which makes
        // addTemplate add the tube-only fields.
        JSONObject jsonObject = new JSONObject(json);
        return jsonObject.has("templateTubeParagraph");
    }

    /**
     * Step one of the chain for localDataList at index. Callers pass 0 only for a non-empty list,
     * and addTemplate passes index + 1 only while that index is still in range.
     */
    private void uploadPreview(final int index, final ArrayList<String> localDataList) throws JSONException {
        final LabelTemplateModel labelTemplateModel;
        if (isTubeTemplateData(localDataList.get(index))) {
            labelTemplateModel = gson.fromJson(localDataList.get(index), TubeLabelTemplateModel.class);
        } else {
            labelTemplateModel = gson.fromJson(localDataList.get(index), LabelTemplateModel.class);
        }

        // The preview image is decoded from base64, written to a temporary file named after lid,
        // and uploaded first so its URL can go into the template record.
        String fileName = labelTemplateModel.lid + ".png";
        Bitmap bitmap = BitmapUtils.base64ToBitmap(labelTemplateModel.base64);

        final File file = BitmapUtils.saveBitmapFile(bitmap, fileName);

        HashMap<String, String> params = new HashMap<>();
        HttpUtil.postFile(getActivity(), params, "/fileuploadnochange", labelTemplateModel.lid + ".png", file, new HttpCallBack<FileUpload.DataBean>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<FileUpload.DataBean> o) {
                // Success here requires code "0" and data. On failure, and in the empty
                // callBackWhenFail, the chain stops and the remaining templates stay cached, since
                // only addTemplate deletes cache entries.
                if (o != null && "0".equals(o.getCode()) && o.getData() != null) {
                    labelTemplateModel.preview_image = o.getData().getFile_url();

                    // The background is uploaded only when it is non-empty, does not end in .png
                    // or .jpg, and does not start with "yy_bg_", which means it holds image data.
                    // A name such as "yy_bg_3.png" is passed to addTemplate unchanged.
                    if (!TextUtils.isEmpty(labelTemplateModel.background_image) && !labelTemplateModel.background_image.toLowerCase().endsWith(".png")
                                    && !labelTemplateModel.background_image.toLowerCase().endsWith(".jpg") && !labelTemplateModel.background_image.toLowerCase().startsWith("yy_bg_")) {
                        uploadBackground(index, localDataList, labelTemplateModel);
                    } else {
                        addTemplate(index, localDataList, labelTemplateModel);
                    }

                    //删除缓存文件
                    if (file.exists()) {
                        // The temporary preview file is removed only on the success path.
                        file.delete();
                    }
                }
            }

            @Override
            public void callBackWhenFail(String s) {

            }
        });
    }

    /**
     * 上传背景图
     */
    private void uploadBackground(final int index, final ArrayList<String> localDataList, final LabelTemplateModel labelTemplateModel) {
        // The background file is named lid plus "bg.png", so it never collides with the preview
        // file of the same template.
        String fileName = labelTemplateModel.lid + "bg" + ".png";
        Bitmap bitmap = BitmapUtils.base64ToBitmap(labelTemplateModel.background_image);

        final File file = BitmapUtils.saveBitmapFile(bitmap, fileName);

        HashMap<String, String> params = new HashMap<>();
        HttpUtil.postFile(getActivity(), params, "/fileuploadnochange", fileName, file, new HttpCallBack<FileUpload.DataBean>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<FileUpload.DataBean> o) {
                // The background URL replaces the image data in the model before addTemplate sends
                // it; on failure the chain stops here.
                if (o.isSuccess() && o.getData() != null) {
                    labelTemplateModel.background_image = o.getData().getFile_url();

                    addTemplate(index, localDataList, labelTemplateModel);

                    //删除缓存文件
                    if (file.exists()) {
                        file.delete();
                    }
                }
            }

            @Override
            public void callBackWhenFail(String s) {

            }
        });
    }

    /**
     * 上传本地模板
     */
    private void addTemplate(final int index, final ArrayList<String> localDataList, final LabelTemplateModel labelTemplateModel) {
        // Builds the upload form from the model. Missing values get defaults: templateVersion "0",
        // the blank-template name, and empty strings for a null content, preview or background.
        HashMap<String, String> params = new HashMap<>();
        params.put("method", "templateTube.upload");
        params.put("session", SharePreUtil.getSessionId());
        String templateVersion = labelTemplateModel.templateVersion;
        if (TextUtils.isEmpty(templateVersion)) {
            templateVersion = "0";
        }
        params.put("templateVersion", templateVersion);
        params.put("consumableIdentification", labelTemplateModel.consumableIdentification == null ? "" : labelTemplateModel.consumableIdentification);
        params.put("upDownBlank", labelTemplateModel.upDownBlank);
        String name = labelTemplateModel.template_name;
        if (TextUtils.isEmpty(name)) {
            name = getString(R.string.blank_template);
        }
        params.put("template_name", name);
        params.put("width", String.valueOf(labelTemplateModel.width));
        params.put("height", String.valueOf(labelTemplateModel.height));

        String preview_image = labelTemplateModel.preview_image;
        if (TextUtils.isEmpty(preview_image)) {
            preview_image = "";
        }
        params.put("preview_image", preview_image);


        // Values above 5 are divided by 90, so 270 becomes 3 and 90 becomes 1. Values 0 to 5 are
        // sent unchanged.
        Integer print_direction = Integer.valueOf(labelTemplateModel.print_direction);
        if (print_direction > 5) {
            params.put("print_direction", String.valueOf(print_direction / 90));
        } else {
            params.put("print_direction", String.valueOf(print_direction));
        }
        params.put("series", String.valueOf(labelTemplateModel.series));

        //适用机型
        if (labelTemplateModel.arrayModel == null || labelTemplateModel.arrayModel.length == 0) {
            // An empty model list falls back to adaptation_model, and fastjson then serializes it
            // as a JSON array such as [12].
            labelTemplateModel.arrayModel = new int[]{labelTemplateModel.adaptation_model};
        }
        String arrays = JSON.toJSONString(labelTemplateModel.arrayModel);
        params.put("arrayModel", arrays);

        String content = labelTemplateModel.content;
        if (content == null) {
            content = "";
        }
        params.put("content", content);

        String background_image = labelTemplateModel.background_image;
        if (TextUtils.isEmpty(background_image)) {
            background_image = "";
        }
        params.put("background_image", background_image);

        params.put("offset_x", String.valueOf(labelTemplateModel.offsetX));
        params.put("offset_y", String.valueOf(labelTemplateModel.offsetY));
        params.put("paper_type", String.valueOf(labelTemplateModel.paper_type));
        params.put("cableLabel", String.valueOf(labelTemplateModel.cableLabel));
        params.put("tailDirection", String.valueOf(labelTemplateModel.tailDirection));
        params.put("tailLength", String.valueOf(labelTemplateModel.tailLength));

        // These two values are fixed for every upload and are not read from the model.
        params.put("print_concentration", String.valueOf(6));
        params.put("print_speed", String.valueOf(3));

        params.put("mirrorLabelType", String.valueOf(labelTemplateModel.mirrorLabelType));

        // A missing updateTime is filled with the current local time in "yyyy-MM-dd HH:mm:ss" and
        // written back into the model.
        if (TextUtils.isEmpty(labelTemplateModel.updateTime)) {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            labelTemplateModel.updateTime = df.format(new Date());
        }
        params.put("updateTime", labelTemplateModel.updateTime);

        // 线材指定A4字段
        params.put("fixedLength", String.valueOf(labelTemplateModel.fixedLength));
        params.put("alignment", String.valueOf(labelTemplateModel.alignment));
        params.put("blankArea", String.valueOf(labelTemplateModel.blankArea));

        //排版字段
        params.put("leftRightBlank", String.valueOf(labelTemplateModel.getLeftRightBlank()));

        //线材 excel数据
        if (labelTemplateModel.tExcelContent != null && labelTemplateModel.tExcelContent.length() > 0) {
            // tExcelState is 1 only when Excel content exists; otherwise the three Excel fields
            // are sent as 0 and empty strings.
            params.put("tExcelState", String.valueOf(1));
            params.put("tExcelContent", labelTemplateModel.tExcelContent);
            params.put("tExcelName", labelTemplateModel.tExcelName);
        } else {
            params.put("tExcelState", String.valueOf(0));
            params.put("tExcelContent", "");
            params.put("tExcelName", "");
        }

        //线材打印参数
        params.put("client_type", "1");
        // Only models parsed from JSON containing templateTubeParagraph are TubeLabelTemplateModel
        // instances, so only those send the four extra tube fields.
        if (labelTemplateModel instanceof TubeLabelTemplateModel) {
            TubeLabelTemplateModel tubeModel = (TubeLabelTemplateModel) labelTemplateModel;
            params.put("fullParagraphBlankArea", String.valueOf(tubeModel.getFullParagraphBlankArea()));
            params.put("consumablesSpecId", tubeModel.getConsumablesSpecId());
            params.put("fullParagraphLength", String.valueOf(tubeModel.getFullParagraphLength()));
            params.put("templateTubeParagraph", tubeModel.getTemplateTubeParagraph());
        }
        LogUtils.d("uploadTemplateParams", "map=" + JSON.toJSONString(params));

        HttpUtil.postBody(getActivity(), params, new HttpCallBack<Object>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse response) {
                // On success the cached entry is deleted by lid from all series and a success
                // event is posted before the next template starts. A rejected upload shows the
                // server code and ends the chain.
                if (response.isSuccess()) {
                    TemplateCache.deleteTemplateDataInAllSeries(labelTemplateModel.lid);
                    EventBus.getDefault().post(new EventMessage(1, "UPLOAD_LOCAL_TEMPLATE_SUCCEEDED", "", ""));

                    // With three cached entries the chain runs indices 0, 1 and 2. After index 2,
                    // the test 2 < 2 fails and the chain ends.
                    if (index < localDataList.size() - 1) {
                        try {
                            uploadPreview(index + 1, localDataList);
                        } catch (JSONException e) {
                            LogUtils.e(e);
                            LogUtils.e(e.getMessage());
                            TubeToast.debugShow("上传本地模版Json解析异常");
                        }
                    } else {
                        TubeToast.debugShow("模版上传成功");
                    }
                } else {
                    ReturnCodeUtils.show(getActivity(), response.getCode(), response.getDesc());
                }
            }

            @Override
            public void callBackWhenFail(String desc) {

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Two back presses within 1500 ms exit the app. A second press 1000 ms after the toast
            // exits, while one 2000 ms later shows the toast again and restarts the window.
            if ((System.currentTimeMillis() - exitTime) > 1500) {
                TubeToast.show(R.string.tuichu);
                exitTime = System.currentTimeMillis();
            } else {
                // The printer connection is released before all activities are finished.
                PrinterInstance.getInstance().release();
                FinishActivityManager.getManager().exitApp();
            }
            // Returning true consumes every back press, so the activity is never closed by the
            // default back handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void jumpToIndustryTemplatePage() {
        if (vpViewPager != null) {
            // Page 1 is selected first, then the industry-template button on
            // templateSelectFragment is clicked. That fragment is the page-1 fragment only for
            // themes other than A4PrinterTheme and TattooMachineTheme.
            vpViewPager.setCurrentItem(1);
            if (templateSelectFragment != null) {
                templateSelectFragment.performClickIndustryTemplateButton();
            }
        }
    }

    /**
     * 监听蓝牙开关状态变化
     */
    private class BluetoothReciever extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            //监听蓝牙开关变化的广播
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
                // Integer.MIN_VALUE as the default matches no case, so a broadcast without the
                // extra is ignored, as are the turning-on and turning-off states.
                int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, Integer.MIN_VALUE);
                LogUtils.i(TAG, "bluetooth state:" + blueState);
                switch (blueState) {
                    case BluetoothAdapter.STATE_OFF:
                        //蓝牙已经关闭
                        AppUtil.closeBluetoothConnect();
                        break;
                    case BluetoothAdapter.STATE_ON:
                        connectBluetooth();
                        break;
                }
            }
        }
    }

    @Override
    public void sppConnected(String mac) {
        // Only acts in Bluetooth mode and only for the saved device address. The toast and
        // firmware check are skipped for any other device.
        if (BluetoothUtil.getInstance().getConnectionMode() == ConnectionMode.BLUETOOTH) {
            String address = SharePreUtil.getBluetoothAdress();
            LogUtils.i("saved address:" + address + ",current address:" + mac);
            if (address.equals(mac)) {
                TubeToast.show(getString(R.string.bluetooth_connection_successful));
                checkFirmware(mac);
            }
        }
    }

    /**
     * 查询固件更新
     * @param mac 当前连接的设备地址
     */
    private void checkFirmware(String mac) {
        // Registers a listener instead of checking right away; the steps below run once the
        // printer reports its firmware version.
        BasePrinter currentPrinter = BasePrinter.getCurrentPrinter();
        if (currentPrinter == null) {
            return;
        }
        currentPrinter.setOnFirmwareVersionReadyListener(version -> {
                if (TextUtils.isEmpty(version)) {
                    return;
                }


                if (!PrinterInstance.getInstance().isSupportUpgrade()) {
                    return;
                }

                String currentDevice = SharePreUtil.getBluetoothName();
                int in = StaticVariable.getDeviceIndex(currentDevice);
                // Devices whose name gives an index of 0 or less are not checked.
                if (in <= 0) {
                    return;
                }

                HashMap<String, String> params = new HashMap<>();
                params.put("method", "amm.v");
                params.put("machineType", String.valueOf(in));
                params.put("versionCode", version);
                // The failed-update flag is read before the request is sent, not when the response
                // arrives.
                boolean update_failed = SharePreUtil.getBoolean("firmware_update_failed", false);
                HttpUtil.post(PrintApplication.getInstance(), params, new HttpCallBack<DeviceVersionMessage.DataBean>() {
                    @Override
                    public void callBackWhenSuccess(SimpleResponse<DeviceVersionMessage.DataBean> tSimpleResponse) {
                        if (tSimpleResponse.isSuccess() && tSimpleResponse.getData() != null) {
                            String onlineVersion = tSimpleResponse.getData().getVersionName();
                            String packageName = tSimpleResponse.getData().getInstallationPackageName();
                            String VersionUpdateContent = tSimpleResponse.getData().getVersionUpdateContent();

                            //如果版本号前面多一个"_"，去掉
                            String curVersion = version.trim();
                            if (curVersion.startsWith("_")) {
                                curVersion = curVersion.substring(1);
                            }
                            boolean update = StaticVariable.compareFirmwareVersion(curVersion, onlineVersion);

                            boolean isShow = false;
                            // A previously failed firmware update forces the prompt, even if the
                            // user chose not to be reminded for this device and version.
                            if (update_failed) {
                                isShow = true;
                            } else {
                                //仅当没有点击"不再提示"时才提示更新
                                isShow = FirmwareUpdateManager.shouldPromptUpdate(
                                        SharePreUtil.getBluetoothName(),
                                        mac,
                                        onlineVersion);
                            }

                            // isShow is assigned more than once, so it is not effectively final;
                            // these copies let the anonymous Runnable capture both values.
                            boolean finalUpdate = update;
                            boolean finalIsShow = isShow;
                            // After a 500 ms delay the dialog is shown on whichever activity is
                            // current in PrintApplication, not on this one. It is skipped if that
                            // activity is finishing or destroyed, and that activity must be a
                            // FragmentActivity.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Activity activity = PrintApplication.getInstance().getCurrentActivity();

                                    if (!finalUpdate || !finalIsShow || activity.isFinishing() || activity.isDestroyed()) {
                                        return;
                                    }

                                    FirmwareUpdateManager.showUpdateDialog(
                                            (FragmentActivity) activity,
                                            VersionUpdateContent,
                                            packageName,
                                            mac,
                                            onlineVersion);

                                }
                            }, 500);


                        }
                    }

                    @Override
                    public void callBackWhenFail(String s) {
                        LogUtils.e("固件升级资料获取失败：" + s);
                    }
                });
        });
    }

    @Override
    public void wifiConnected(String mac) {
        // Same rule as sppConnected, but for Wi-Fi mode; the mac argument is compared with the
        // saved IP address.
        if (BluetoothUtil.getInstance().getConnectionMode() == ConnectionMode.WIFI) {
            String address = SharePreUtil.getIpAddress();
            LogUtils.i("saved address:" + address + ",current address:" + mac);
            if (address.equals(mac)) {
                TubeToast.show(getString(R.string.wifi_connection_successful));
                checkFirmware(mac);
            }
        }
    }

    @Override
    public void sppDisconnected(String mac) {
        if (BluetoothUtil.getInstance().getConnectionMode() == ConnectionMode.BLUETOOTH) {
            String address = SharePreUtil.getBluetoothAdress();
            LogUtils.i("saved address:" + address + ",current address:" + mac);
            long now = System.currentTimeMillis();
            // A toast is shown for the saved device, or when no address is saved, and only if the
            // last disconnect was more than 3000 ms ago. lastDisconnectTime is updated even when
            // no toast is shown, so disconnects at T, T+2000 and T+4000 show only the first toast.
            if ((address.equals(mac) || TextUtils.isEmpty(address)) && now - lastDisconnectTime > 3000) {
                TubeToast.show(getString(R.string.bluetooth_connection_break));
            }

            lastDisconnectTime = now;
        }
    }

    @Override
    public void wifiDisconnected(String mac) {
        if (BluetoothUtil.getInstance().getConnectionMode() == ConnectionMode.WIFI) {
            String address = SharePreUtil.getIpAddress();
            LogUtils.i("saved address:" + address + ",current address:" + mac);
            long now = System.currentTimeMillis();
            // Uses the same lastDisconnectTime as the Bluetooth handler, so a Wi-Fi disconnect
            // within 3000 ms of a Bluetooth one shows no toast.
            if ((address.equals(mac) || TextUtils.isEmpty(address)) && now - lastDisconnectTime > 3000) {
                TubeToast.show(getString(R.string.wifi_connection_break));
            }

            lastDisconnectTime = now;
        }
    }

    @Override
    protected void doRecycle() {
        super.doRecycle();
        // Matches the registerReceiver call in initView.
        unregisterReceiver(bluetoothReciever);
    }

    public void ChildFragmentMethod() {
        // Forwards to the NewHomeFragment instance, which is created on every tab build even when
        // an A4 theme shows another home page.
        if (newHomeFragment != null) {
            newHomeFragment.createLableByConsumable();
        }
    }

    private void printSaveGuide() {
    }

}

/*
 * Builds the home screen: a poster banner fetched per machine series, shortcut tiles for new
 * label, templates and scan-to-create, a consumable panel, and a list of recently printed
 * templates read from the local TemplateCache. The theme stored in SharePreUtil decides which
 * tiles show and which editor or attribute activity each tap opens. Many launches hand data over
 * through static fields on the target activity (templateData and similar) plus intent extras, so
 * those fields must be set before startActivity. onCreate registers EventBus and reads the refresh
 * flag. initViews and initData build the banner, list and communication callback. onResume
 * refreshes the connection state, series and history. Printer connection callbacks and EventBus
 * code 3 redraw the consumable panel, and onDestroy undoes every registration.
 */
package com.telrovex.app.module.home.fragment;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.lxj.xpopup.XPopup;
import com.telrovex.app.R;
import com.telrovex.app.api.CacheKey;
import com.telrovex.app.api.DataLoadCallBack;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.BaseFragment;
import com.telrovex.app.base.StaticVariable;
import com.telrovex.app.bean.ConsumablesTemplate;
import com.telrovex.app.bean.ModelBase;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.database.table.LabelTemplateModel;
import com.telrovex.app.database.table.TubeLabelTemplateModel;
import com.telrovex.app.dialog.NewProgressDialog;
import com.telrovex.app.module.MainActivity;
import com.telrovex.app.module.edit.activity.NewActivity;
import com.telrovex.app.module.edit.activity.TemplateAttributeActivity;
import com.telrovex.app.module.edit2.activity.NewActivityYY;
import com.telrovex.app.module.edit2.activity.TemplateAttributeActivityYY;
import com.telrovex.app.module.history.adapter.PrintAndHistoryAdapter;
import com.telrovex.app.module.home.activity.SelectMachineSeriesActivity;
import com.telrovex.app.module.home.activity.TagPaperActivity;
import com.telrovex.app.module.home.activity.TemplateDetailsActivity;
import com.telrovex.app.module.home.activity.WebViewActivity;
import com.telrovex.app.module.home.adapter.HomeBannerAdapter;
import com.telrovex.app.module.home.bean.PosterDataBean;
import com.telrovex.app.module.home.bean.TemplateGet;
import com.telrovex.app.module.home.bean.TubeTemplateInfoBean;
import com.telrovex.app.module.home.dialog.ManagementDialog;
import com.telrovex.app.module.my.activity.MyPrinterActivity;
import com.telrovex.app.module.template.activity.ScanCodeModelingActivity;
import com.telrovex.app.module.tf980s.activity.TFPrinterLabelEditActivity;
import com.telrovex.app.module.tf980s.activity.TFPrinterTemplateAttributeActivity;
import com.telrovex.app.module.tubeprinter.activity.TubePrinterLabelEditActivity;
import com.telrovex.app.module.tubeprinter.activity.TubePrinterTemplateAttributeActivity;
import com.telrovex.app.module.tubeprinter.bean.LabelTemplateInfoBean;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.module.tubeprinter.utils.TubeUtil;
import com.telrovex.app.permission.PermissionUtils;
import com.telrovex.app.printer.PrinterU10;
import com.telrovex.app.system.AppConst;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.ArrayUtls;
import com.telrovex.app.uitls.CheckDoubleClick;
import com.telrovex.app.uitls.CustomSlideAnimator;
import com.telrovex.app.uitls.EventMessage;
import com.telrovex.app.uitls.GlideUtils;
import com.telrovex.app.uitls.ListUtil;
import com.telrovex.app.uitls.NetUtils;
import com.telrovex.app.uitls.NumberUtil;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.TemplateCache;
import com.telrovex.base.BaseApplication;
import com.telrovex.printer.BasePrinter;
import com.telrovex.sdk.BluetoothUtil;
import com.telrovex.sdk.PrinterInstance;
import com.telrovex.sdk.callback.CommunicationCallback;
import com.telrovex.sdk.constant.ConnectionMode;
import com.telrovex.sdk.utils.LogUtils;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewHomeFragment extends BaseFragment {
    private static final String TAG = "newh";
    @BindView(R.id.appbar)
    AppBarLayout appBar;
    @BindView(R.id.b_banner)
    Banner bBanner;
    /**
     * Backing list shared with HomeBannerAdapter and the banner click handler. getBannerData
     * clears and refills this same instance rather than replacing it, so an adapter built over it
     * sees the new posters.
     */
    ArrayList<PosterDataBean> bannerImagList = new ArrayList<>();
    @BindView(R.id.iv_scan_mode)
    ImageView ivScanMode;
    @BindView(R.id.iv_new_label)
    ImageView ivNewLabel;
    @BindView(R.id.iv_industry_templates)
    ImageView ivIndustryTemplates;
    @BindView(R.id.tvManagement)
    TextView tvManagement;
    @BindView(R.id.linearLayout_industry_templates)
    LinearLayout linearLayoutIndustryTemplates;
    @BindView(R.id.linearLayout_new_label)
    LinearLayout linearLayoutNewLabel;
    @BindView(R.id.linearLayout_scan_mode)
    LinearLayout linearLayoutScanMode;
    @BindView(R.id.rv_recently_printed)
    RecyclerView rvRecentlyPrinted;
    private Handler handler = new Handler();
    @BindView(R.id.ll_new_home)
    LinearLayout llNewHome;
    @BindView(R.id.iv_device_list)
    ImageView ivDeviceList;
    private int page_no = 1;
    public static TemplateGet.DataBean dataBean;
    @BindView(R.id.rl_connect)
    ShapeRelativeLayout rlConnect;
    @BindView(R.id.tv_connect)
    TextView tvConnect;
    @BindView(R.id.tv_select_series)
    TextView tvSelectSeries;
    /**
     * Null until initBanner runs while the fragment has a context. getBannerData checks for null
     * before sending range notifications, because a poster response can arrive before or after the
     * adapter exists.
     */
    HomeBannerAdapter bannerImageAdapter;
    @BindView(R.id.series_img)
    ImageView seriesImg;
    @BindView(R.id.rl_210E_templates)
    RelativeLayout rl210ETemplates;
    @BindView(R.id.linearLayout_210E_templates)
    LinearLayout linearLayoutYyTemplates;
    @BindView(R.id.linearLayout_210E_new_label)
    LinearLayout linearLayoutYyNewLabel;
    @BindView(R.id.tvPaper)
    TextView tvPaper;
    @BindView(R.id.rl_industry_templates)
    LinearLayout rlIndustryTemplates;
    @BindView(R.id.ll_switch_models)
    LinearLayout llSwitchModels;
    @BindView(R.id.swipeRecentlyPrinted)
    SwipeRefreshLayout swipeRecentlyPrinted;
    @BindView(R.id.recently_printed)
    LinearLayout recentlyPrinted;
    @BindView(R.id.iv_current_template_preview)
    ImageView ivCurrentTemplatePreview;
    @BindView(R.id.view_consumable)
    View viewConsumable;
    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    @BindView(R.id.tv_current_consumables_title)
    TextView tvCurrentConsumablesTitle;
    @BindView(R.id.tv_recently_printed)
    TextView tvRecentlyPrinted;
    @BindView(R.id.tv_no_identify)
    TextView tvNoIdentify;
    @BindView(R.id.ll_new_home_scan_mode)
    LinearLayout ll_new_home_scan_mode;
    /**
     * Inflated once by initRecentlyPrintedData and attached to the adapter by getTemplateData
     * whenever the filtered history list ends up empty.
     */
    private View emptyView;
    /**
     * Created in initRecentlyPrintedData, which initViews runs first. refreshData and the
     * management click read it without a null check, so they depend on initViews having run.
     */
    private PrintAndHistoryAdapter printAndHistoryAdapter;
    private String templateClassId = "";
    /**
     * Comes from the fragment arguments. While true, onResume fetches machine info from the server
     * before updating the series label. Only a successful load clears it, so a failed load is
     * retried on the next resume.
     */
    private boolean isRefreshNetworkMachineData = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every creation, before this fragment registers for events or connection
        // callbacks that read ConsumablesTemplate.
        ConsumablesTemplate.clearDateBean();
        // Registration here is matched by unregister in onDestroy. onEventMessage is then
        // delivered on the main thread.
        EventBus.getDefault().register(this);
        // When the fragment is built without newInstance there are no arguments, and the flag
        // keeps its default of false.
        if (getArguments() != null) {
            isRefreshNetworkMachineData = getArguments().getBoolean("isRefreshNetworkMachineData");
        }
    }

    /*创建Fragment的工厂方法*/
    public static NewHomeFragment newInstance(boolean isRefreshNetworkMachineData) {
        NewHomeFragment fragment = new NewHomeFragment();
        Bundle args = new Bundle();
        args.putBoolean("isRefreshNetworkMachineData", isRefreshNetworkMachineData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_new_home;
    }


    @Override
    protected void initViews() {
        // The list adapter must exist before the management click listener below can run, and
        // before the theme branch calls setMarginEnd.
        initBanner();
        initRecentlyPrintedData();
        // The connect button runs the same Bluetooth permission and enable flow as the device-list
        // icon.
        tvConnect.setOnClickListener(view -> connectPrinter());
        tvManagement.setOnClickListener(view -> {
            // With no history entries the management dialog is not opened at all.
            if (printAndHistoryAdapter.getData().size() == 0) {
                return;
            }
            // Once the dialog reports deleted templates, refreshData clears the list and reloads
            // it from TemplateCache.
            ManagementDialog managementDialog = new ManagementDialog(requireContext(), new ManagementDialog.OnDeleteTemplates() {
                @Override
                public void onDeleteTemplates() {
                    refreshData();
                }
            });
            // isDestroyOnDismiss(true) makes each dismissal discard the popup, so every tap builds
            // a fresh ManagementDialog over the current history.
            new XPopup.Builder(requireContext())
                    .enableDrag(false)
                    .autoFocusEditText(false)
                    .isDestroyOnDismiss(true)
                    .isViewMode(true)
                    .customAnimator(new CustomSlideAnimator())
                    .asCustom(managementDialog)
                    .show();
        });
        // The theme picks one of four tile layouts. Q1, AppTheme and the fallback branch show the
        // industry-template row. YY shows the 210E row instead. Q1 swaps in its own icons and
        // backgrounds. The fallback hides the scan-mode tile and stretches the remaining tiles.
        if (SharePreUtil.getTheme() == R.style.Q1Theme) {
            rl210ETemplates.setVisibility(View.GONE);
            rlIndustryTemplates.setVisibility(View.VISIBLE);

            ivIndustryTemplates.setImageResource(R.mipmap.icon_industry_template_yy);
            ivNewLabel.setImageResource(R.mipmap.icon_new_label_yy);
            ivScanMode.setImageResource(R.mipmap.icon_scan_mode_yy);
            tvPaper.setText(R.string.industry_template);
            linearLayoutIndustryTemplates.setBackgroundResource(R.mipmap.icon_industry_templates_background_yy);
            linearLayoutNewLabel.setBackgroundResource(R.mipmap.icon_new_label_bg);
            linearLayoutScanMode.setBackgroundResource(R.mipmap.icon_new_scan_mode_bg);
        } else if (SharePreUtil.getTheme() == R.style.YYTheme) {
            // YY keeps the icons from the layout file and only swaps which row is visible.
            rl210ETemplates.setVisibility(View.VISIBLE);
            rlIndustryTemplates.setVisibility(View.GONE);
        } else if (SharePreUtil.getTheme() == R.style.AppTheme) {
            rl210ETemplates.setVisibility(View.GONE);
            rlIndustryTemplates.setVisibility(View.VISIBLE);
            ivIndustryTemplates.setImageResource(R.mipmap.tag_paper_icon);
            ivNewLabel.setImageResource(R.mipmap.icon_new_label);
            ivScanMode.setImageResource(R.mipmap.icon_new_scan_mode);
            linearLayoutIndustryTemplates.setBackgroundResource(R.drawable.bg_software_instructions_item);
            linearLayoutNewLabel.setBackgroundResource(R.drawable.bg_software_instructions_item);
            linearLayoutScanMode.setBackgroundResource(R.drawable.bg_software_instructions_item);
        }else {
            // Every theme not matched above lands here: the scan tile is hidden and the new-label
            // tile loses its end margin so it can meet the edge.
            rl210ETemplates.setVisibility(View.GONE);
            linearLayoutScanMode.setVisibility(View.GONE);
            rlIndustryTemplates.setVisibility(View.VISIBLE);
            ivIndustryTemplates.setImageResource(R.mipmap.icon_industry_template);
            ivNewLabel.setImageResource(R.mipmap.icon_new_label);
            tvPaper.setText(R.string.industry_template);
            linearLayoutIndustryTemplates.setBackgroundResource(R.drawable.bg_software_instructions_item);
            linearLayoutNewLabel.setBackgroundResource(R.drawable.bg_software_instructions_item);

            setMarginEnd(0);



            // Zero width with weight 1 makes the scan-mode container share the row by weight.
            // ResetButtonStatus gives it weight 2 when the scan tile is visible, so it then takes
            // twice the share of a weight-1 sibling.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
            ll_new_home_scan_mode.setLayoutParams(layoutParams);
        }

        // The guide shows only while the stored flag is false. Removing the guide or tapping skip
        // on any of its first three pages sets the flag, so it appears once per install state.
        if (!SharePreUtil.getNewUpdateTips()) {
            printSaveGuide();
        }
    }

    /**
     * Chains four guide pages under the label guide1. They highlight the model switcher, the
     * connect button, the new-label or scan area, and a host-activity button. The fourth page is
     * the only one without a skip link.
     */
    private void printSaveGuide() {
        //总引导层
        LinearLayout schemeExampleLayout = ll_new_home_scan_mode;
        if (SharePreUtil.getTheme() == R.style.YYTheme) {
            schemeExampleLayout = linearLayoutYyNewLabel;
        }
        NewbieGuide.with(this)
                .setLabel("guide1")
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        // Fires when the guide is removed by any route, so finishing all pages
                        // also stops the guide from showing again.
                        SharePreUtil.setNewUpdateTips(true);
                    }
                })
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(llSwitchModels, HighLight.Shape.RECTANGLE)
                        .setLayoutRes(R.layout.layout_user_guide1, R.id.tv_know)
                        .setEverywhereCancelable(false)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, Controller controller) {
                                TextView contentView = (TextView) view.findViewById(R.id.tv_content);
                                // The bracketed marker must appear word for word inside the string
                                // resource. Otherwise setHighlightedText finds no match and the
                                // text stays uncoloured.
                                setHighlightedText(contentView, "【切换机型】", R.string.click_model_series);
                                TextView tv_skip = (TextView) view.findViewById(R.id.tv_skip);
                                // setFlags replaces the paint's whole flag set with the underline
                                // flag rather than adding it to the existing flags.
                                tv_skip.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                                tv_skip.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        SharePreUtil.setNewUpdateTips(true);
                                        // Skip saves the flag first and then removes the
                                        // controller, which ends the guide at once whatever page
                                        // is showing.
                                        controller.remove();
                                    }
                                });
                            }
                        })

                )
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(tvConnect, HighLight.Shape.RECTANGLE)
                        .setEverywhereCancelable(false)
                        .setLayoutRes(R.layout.layout_user_guide2, R.id.tv_know)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, Controller controller) {
                                TextView contentView = (TextView) view.findViewById(R.id.tv_content);
                                setHighlightedText(contentView, "【连接机器】", R.string.click_connect_machine);
                                TextView tv_skip = (TextView) view.findViewById(R.id.tv_skip);
                                tv_skip.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                                tv_skip.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        SharePreUtil.setNewUpdateTips(true);
                                        controller.remove();
                                    }
                                });
                            }
                        })
                )
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(schemeExampleLayout, HighLight.Shape.RECTANGLE)
                        .setEverywhereCancelable(false)
                        .setLayoutRes(R.layout.layout_user_guide3, R.id.tv_know)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, Controller controller) {
                                TextView contentView = (TextView) view.findViewById(R.id.tv_content);
                                setHighlightedText(contentView, "【新建标签】", R.string.click_new_label);
                                TextView tv_skip = (TextView) view.findViewById(R.id.tv_skip);
                                tv_skip.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                                tv_skip.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        SharePreUtil.setNewUpdateTips(true);
                                        controller.remove();
                                    }
                                });
                            }
                        })
                )
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(getLifecycleActivity().findViewById(R.id.btn2), HighLight.Shape.RECTANGLE)
                        .setEverywhereCancelable(false)
                        .setLayoutRes(R.layout.layout_user_guide4, R.id.tv_know)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, Controller controller) {
                                TextView contentView = (TextView) view.findViewById(R.id.tv_content);
                                setHighlightedText(contentView, "【选择标签纸/模板】", R.string.click_laber_paper);
                            }
                        })
                )
                .show();
    }

    /**
     * Colours the first occurrence of the marker yellow. For example, with text "ab【X】c", start is
     * 2 and end is 2 + 3 = 5, so the span covers 【X】. If the marker is missing, indexOf returns -1
     * and no span is added.
     */
    private void setHighlightedText(TextView textView, String partToHighlight, int stringId) {
        String originalText = getString(stringId);

        // 创建 Spannable 对象
        SpannableString spannableString = new SpannableString(originalText);

        // 从资源文件中获取高亮颜色
        int yellowColor = ContextCompat.getColor(getLifecycleActivity(), R.color.text_yellow);

        // 获取要高亮的部分的起始位置和结束位置
        int start = originalText.indexOf(partToHighlight);
        // end is computed even when start is -1. The guard below keeps that value unused.
        int end = start + partToHighlight.length();

        // 设置该部分的颜色为黄色
        if (start >= 0) {
            spannableString.setSpan(new ForegroundColorSpan(yellowColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // 将修改后的文本设置给 TextView
        textView.setText(spannableString);
    }

    /**
     * Chooses the attribute screen for a blank label by theme. AppTheme and the fallback screen
     * receive a lowercase action extra. The tube and TF screens read TemplateAttributeStatus 0 and
     * a capitalised Action key instead, so the key names must match each receiver.
     */
    private void newLabelTemplate() {
        Intent intent;
        if (SharePreUtil.getTheme() == R.style.AppTheme) {
            //工业版
            intent = new Intent(getContext(), TemplateAttributeActivity.class);
            intent.putExtra("action", 1);
        } else if (SharePreUtil.getTheme() == R.style.WireMarkMachineTheme) {
            intent = new Intent(getContext(), TubePrinterTemplateAttributeActivity.class);
            intent.putExtra("TemplateAttributeStatus", 0);
            intent.putExtra("Action", 1);
        } else if (SharePreUtil.getTheme() == R.style.TF980SMachineTheme) {
            intent = new Intent(getContext(), TFPrinterTemplateAttributeActivity.class);
            intent.putExtra("TemplateAttributeStatus", 0);
            intent.putExtra("Action", 1);
        } else {
            intent = new Intent(getContext(), TemplateAttributeActivityYY.class);
            intent.putExtra("action", 1);
        }
        startActivity(intent);
    }

    //请求模板详情
    private void requestTemplateDetails(TemplateGet.DataBean item) {
        // Posts templateTube.get for a public template, cached under the details key plus the
        // template id. On success the first list element goes to TemplateDetailsActivity with
        // actionType 1. The progress dialog is dismissed in the success branch and in the fail
        // callback.
        NewProgressDialog mProgressDialog = new NewProgressDialog(getLifecycleActivity(), getString(R.string.Tryingtoload));
        mProgressDialog.show();

        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("method", "templateTube.get");
        requestParams.put("is_public", "1");
        requestParams.put("template_id", item.getTemplate_id());
        String cacheKey = CacheKey.TEMPLATE_GET_DETAILS + item.getTemplate_id();
        HttpUtil.post(getLifecycleActivity(), null, true, true, cacheKey, requestParams,"", new HttpCallBack<List<TubeTemplateInfoBean>>() {

            @Override
            public void callBackWhenSuccess(SimpleResponse<List<TubeTemplateInfoBean>> response) {
                if (response.isSuccess()) {
                    if (ListUtil.isNotEmpty(response.getData())) {
                        TubeTemplateInfoBean dataBean = response.getData().get(0);
                        Intent intent = new Intent(getContext(), TemplateDetailsActivity.class);
                        intent.putExtra("actionType", 1);
                        // The template travels as JSON in a static field, which must be assigned
                        // before startActivity so the new activity finds it when it starts.
                        TemplateDetailsActivity.templateData = gson.toJson(dataBean);
                        startActivity(intent);
                    }
                    mProgressDialog.dismiss();
                }
            }

            @Override
            public void callBackWhenFail(String msg) {
                LogUtils.i("callBackWhenFail:" + msg);
                TubeToast.show(msg);
                mProgressDialog.dismiss();
            }
        });
    }

    /**
     * Returns early while the fragment has no context or activity. getBannerData calls it again
     * after posters arrive, and each call wraps the same bannerImagList in a new adapter.
     */
    private void initBanner() {
        if (getContext() == null || getLifecycleActivity() == null) {
            return;
        }
        bannerImageAdapter = new HomeBannerAdapter(getContext(), bannerImagList);
        bannerImageAdapter.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // Ignores positions past the list end and posters without a link. A RESULT_OK from
                // the web page under request code 5555 is handled in onActivityResult by switching
                // to the industry template page.
                if (position < bannerImagList.size() && !TextUtils.isEmpty(bannerImagList.get(position).getPoster_url())) {
                    Intent intent = new Intent(getLifecycleActivity(), WebViewActivity.class);
                    intent.putExtra("url", bannerImagList.get(position).getPoster_url());
                    intent.putExtra("title", bannerImagList.get(position).getPoster_title());
                    startActivityForResult(intent, 5555);
                }
            }

        });
        bBanner.isAutoLoop(true);
        // Slides advance automatically every 8000 ms.
        bBanner.setLoopTime(8000);
        bBanner.setIndicatorGravity(1);
        // The lifecycle observer ties the banner's looping to this fragment's lifecycle.
        bBanner.setStartPosition(1).setAdapter(bannerImageAdapter).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(getLifecycleActivity()));
        bBanner.start();
    }


    @Override
    protected void initData() {
        // Loads posters, registers for printer connection events and fills the history list. The
        // callback added here is removed in onDestroy.
        LogUtils.i("test", "NewHomeFragment init:" + SharePreUtil.getSeriesId());
        getBannerData();
        BluetoothUtil.getInstance().addCommunicationCallback(sppCallbacksImp);
        getTemplateData();
    }


    /**
     * With true, the first app-bar child gets scroll plus exit-until-collapsed flags, so the
     * header scrolls away as the list scrolls. With false its flags are cleared to 0, which
     * getTemplateData uses when the list is empty.
     */
    private void banAppBarScroll(boolean b) {
        View mAppBarChildAt = appBar.getChildAt(0);
        AppBarLayout.LayoutParams mAppBarParams = (AppBarLayout.LayoutParams) mAppBarChildAt.getLayoutParams();
        if (b) {
            mAppBarParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
            mAppBarChildAt.setLayoutParams(mAppBarParams);
        } else {
            mAppBarParams.setScrollFlags(0);
        }
    }

    void getBannerData() {
        // The old size is captured before clearing so the removal notice covers the former items.
        // For example, three posters produce notifyItemRangeRemoved(0, 3).
        int size = bannerImagList.size();
        bannerImagList.clear();
        if (bannerImageAdapter != null) {
            bannerImageAdapter.notifyItemRangeRemoved(0, size);
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("method", "poster.get");
        params.put("series", String.valueOf(SharePreUtil.getSeriesId()));
        // The request is tagged with this class name so onDestroy can cancel it. The cache key
        // includes the series id, so each series keeps its own posters. A failure leaves the
        // banner empty.
        HttpUtil.post(getLifecycleActivity(), NewHomeFragment.class.getName(), true, false, CacheKey.POSTER_GET + SharePreUtil.getSeriesId(), params,"", new HttpCallBack<List<PosterDataBean>>() {

            @Override
            public void callBackWhenSuccess(SimpleResponse<List<PosterDataBean>> response) {
                // A null data list is treated like a failure. Otherwise posters are appended, the
                // insertion is announced, and the banner is rebuilt over the refilled list.
                if (response.isSuccess() && response.getData() != null) {
                    bannerImagList.addAll(response.getData());
                    if (bannerImageAdapter != null) {
                        bannerImageAdapter.notifyItemRangeInserted(0, bannerImagList.size());
                    }
                    initBanner();
                }
            }

            @Override
            public void callBackWhenFail(String msg) {
            }
        });
    }

    @OnClick({R.id.linearLayout_210E_new_label, R.id.iv_device_list, R.id.linearLayout_210E_templates, R.id.ll_switch_models, R.id.linearLayout_scan_mode, R.id.linearLayout_new_label, R.id.linearLayout_industry_templates, R.id.iv_current_template_preview, R.id.view_consumable})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linearLayout_210E_new_label:
                // The 210E new-label tile acts only under the YY theme.
                if (SharePreUtil.getTheme() == R.style.YYTheme) {
                    newLabel();
                }
                break;
            case R.id.linearLayout_210E_templates:
                // Switching to the template page needs MainActivity as host. Under any other host
                // the tap does nothing.
                if (requireActivity() instanceof MainActivity) {
                    ((MainActivity) requireActivity()).jumpToIndustryTemplatePage();
                }
                break;
            case R.id.iv_current_template_preview:
                createLableByConsumable();
                break;
            case R.id.iv_device_list:
                PermissionUtils.requestBluetoothPermission(getLifecycleActivity(), new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        if (allGranted) {
                            // If Bluetooth is off, the system enable prompt is launched with
                            // REQUEST_BLUETOOTH_OPEN__CODE. onActivityResult opens the device list
                            // only when that prompt returns RESULT_OK.
                            if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                                openPrinterDeviceActivity();
                            } else {
                                //未开启蓝牙，弹出系统弹框申请打开蓝牙
                                Intent enableIntent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
                                startActivityForResult(enableIntent, StaticVariable.REQUEST_BLUETOOTH_OPEN__CODE);
                            }
                        }
                    }
                });
                break;
            case R.id.ll_switch_models:
                // A rapid second tap on the series switcher is dropped so only one selection
                // screen opens.
                if (CheckDoubleClick.isDoubleClick(view)) {
                    return;
                }
                showThemeDialog();
                break;
            case R.id.linearLayout_scan_mode:
                scanCodeCreateMode();
                break;
            case R.id.linearLayout_new_label:
                // When a consumable template has loaded, new label starts from it through
                // createLableByConsumable. Otherwise it opens the blank attribute screen.
                if (ConsumablesTemplate.isLoadSuccess()) {
                    createLableByConsumable();
                } else {
                    newLabelTemplate();
                }
                break;
            case R.id.linearLayout_industry_templates:
                if (SharePreUtil.getTheme() == R.style.Q1Theme || AppUtil.isTubeOrTFMachineTheme()) {//Q1及套管/TF机型跳转到行业模板页，其他打开标签纸页
                    if (requireActivity() instanceof MainActivity) {
                        ((MainActivity) requireActivity()).jumpToIndustryTemplatePage();
                    }
                } else {
                    startActivity(new Intent(getContext(), TagPaperActivity.class));
                }
                break;
            case R.id.view_consumable:
                // Retry fires only when the no-identify label is visible and shows the click_retry
                // text. updateConsumableTemplateUI sets that text only when there is no network.
                String s = tvNoIdentify.getText().toString();
                if (tvNoIdentify.getVisibility() == View.VISIBLE) {
                    if (s.equals(getString(R.string.click_retry))) {
                        BaseApplication.getConsumablesTemplate();
                    }
                }
                break;
        }
    }


    /**
     * For a PrinterU10 the attribute screen comes first. Any other printer goes straight to
     * NewActivityYY with defaults: width 24.0f, height 9.0f, paper type 2, an empty arrayModel
     * string and the print page suppressed.
     */
    void newLabel() {
        if (BasePrinter.getCurrentPrinter() instanceof PrinterU10) {
            Intent intent = new Intent(getContext(), TemplateAttributeActivityYY.class);
            intent.putExtra("action", 1);
            startActivity(intent);
        } else {
            String templateNameString = getString(R.string.unnamed_template);
            Intent intent = new Intent();
            intent.putExtra("arrayModel", "");
            intent.putExtra("templateVersion", AppUtil.TEMPLATE_VERSION);
            intent.putExtra("series", SharePreUtil.getSeriesId() + "");
            intent.putExtra("templateNameString", templateNameString);
            intent.putExtra("templateWidthInt", Float.valueOf("" + "24"));
            intent.putExtra("templateHeightInt", Float.valueOf("" + "9"));
            intent.putExtra("printDirectInt",0);
            intent.putExtra("pageTypeInt",2);
            intent.putExtra("isCableLabelInt",0);
            intent.putExtra("dataSource",0);
            intent.putExtra("diBian",0L);
            intent.putExtra("isShowPrintPage", false);
            intent.setClass(getContext(), NewActivityYY.class);
            startActivity(intent);
        }
    }

    /**
     * Needs the preview tag set by updateConsumableTemplateUI. That tag is the shared
     * ConsumablesTemplate.consumableTemplateBean, so with no loaded consumable this shows a debug
     * toast and returns. Otherwise it copies the template's fields into a bundle and opens the
     * editor for the theme.
     */
    public void createLableByConsumable() {
        if (ivCurrentTemplatePreview.getTag() == null) {
            TubeToast.debugShow("ivCurrentTemplatePreview.getTag()为null");
            return;
        }
        TemplateGet.DataBean tag = (TemplateGet.DataBean) ivCurrentTemplatePreview.getTag();
        Bundle bundle = new Bundle();
        bundle.putString("consumableIdentification", tag.getConsumableIdentification());
        bundle.putInt("type", 1);
        bundle.putString("templateNameString", tag.getTemplate_name());
        bundle.putString("lid", tag.getTemplate_id() );
        Intent mIntent;
        if (SharePreUtil.getTheme() == R.style.Q1Theme) {

            // Q1 edits in NewActivityYY. Every other theme uses NewActivity, which also receives
            // the background image through a static field.
            mIntent = new Intent(getLifecycleActivity(), NewActivityYY.class);
            NewActivityYY.templateData = tag.getContent();
            bundle.putFloat("templateWidthInt", NumberUtil.convertFloat(tag.getWidth()));
            bundle.putFloat("templateHeightInt", NumberUtil.convertFloat(tag.getHeight()));
            // When paper type is not 2, fixedLength is forced to 1 on the shared bean itself. For
            // example, type "1" sends 1, while type "2" sends the stored value. The change stays
            // on the shared bean after this call.
            if (NumberUtil.convertInt(tag.getPaper_type()) != 2) {
                tag.setFixedLength(1);
            }
            bundle.putInt("fixedLength", tag.getFixedLength());

        } else {
            mIntent = new Intent(getLifecycleActivity(), NewActivity.class);
            NewActivity.templateData = tag.getContent();
            NewActivity.backgroundImage = tag.getBackground_image();
            bundle.putFloat("templateWidthInt", NumberUtil.convertFloat(tag.getWidth()));
            bundle.putFloat("templateHeightInt", NumberUtil.convertFloat(tag.getHeight()));
            bundle.putInt("fixedLength", tag.getFixedLength());

        }
        bundle.putInt("alignment", tag.getAlignment());
        bundle.putInt("blankArea", tag.getBlankArea());
        bundle.putInt("printDirectInt", NumberUtil.convertInt(tag.getPrint_direction()));
        bundle.putInt("pageTypeInt", NumberUtil.convertInt(tag.getPaper_type()));

        bundle.putIntArray("arrayModel", tag.getArrayModel());
        bundle.putString("series", tag.getSeries());
        bundle.putInt("isCableLabelInt", tag.getCableLabel());
        bundle.putInt("tailDirectionInt", NumberUtil.convertInt(tag.getTailDirection()));
        // An empty tail length becomes 0. Any other text is parsed as a double.
        bundle.putDouble("tailLengthDouble", TextUtils.isEmpty(tag.getTailLength()) ? 0 : Double.valueOf(tag.getTailLength()));
        bundle.putInt("mirrorLabelType", tag.getMirrorLabelType());
        bundle.putDouble("offsetX", tag.getOffset_x());
        bundle.putDouble("offsetY", tag.getOffset_y());
        bundle.putInt("printDestiny", NumberUtil.convertInt(tag.getPrint_concentration()));
        bundle.putString("printSpeed", tag.getPrint_speed());
        bundle.putString("background_image", tag.getBackground_image());
        bundle.putString("ExcelName", tag.gettExcelName());
        bundle.putString("ExcelContent", tag.gettExcelContent());
        // This path sends the app's current template version, whereas updateTemplate sends the
        // version stored with the history entry.
        mIntent.putExtra("templateVersion", AppUtil.TEMPLATE_VERSION);
        mIntent.putExtras(bundle);
        startActivity(mIntent);

    }

    /**
     * 打开机型系列选择页
     */
    private void showThemeDialog() {
        // Sets the global AppConst.isNetworkData flag before opening series selection with type 1
        // under REQUEST_SELECT_SERIES.
        AppConst.isNetworkData = true;
        Intent intent = new Intent(getLifecycleActivity(), SelectMachineSeriesActivity.class);
        intent.putExtra("type", 1);
        startActivityForResult(intent, StaticVariable.REQUEST_SELECT_SERIES);
    }

    /**
     * The scan-to-create screen opens with type 0, and only when every requested camera permission
     * is granted.
     */
    private void scanCodeCreateMode() {
        PermissionUtils.requestCameraPermission(getLifecycleActivity(), new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean allGranted) {
                if (allGranted) {
                    Intent intent = new Intent(getLifecycleActivity(), ScanCodeModelingActivity.class);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * The connect handlers react only when the current connection mode matches the event and the
     * address equals the saved one. They then show the connected icon, redraw the consumable panel
     * and hide the connect bar. The disconnect handlers run on the UI thread, clear
     * ConsumablesTemplate.consumablesId, and show the connect bar whether or not the address
     * matched.
     */
    private CommunicationCallback sppCallbacksImp = new CommunicationCallback() {
        @Override
        public void sppConnected(final String macAddress) {
            if (BluetoothUtil.getInstance().getConnectionMode() == ConnectionMode.BLUETOOTH) {
                if (SharePreUtil.getBluetoothAdress().equals(macAddress)) {
                    ivDeviceList.setImageResource(R.mipmap.ic_connect_devices_true);
                    updateConsumableTemplateUI();
                    rlConnect.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void wifiConnected(String ipAddress) {
            if (BluetoothUtil.getInstance().getConnectionMode() == ConnectionMode.WIFI) {
                if (SharePreUtil.getIpAddress().equals(ipAddress)) {
                    ivDeviceList.setImageResource(R.mipmap.ic_connect_devices_true);
                    updateConsumableTemplateUI();
                    rlConnect.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void sppDisconnected(final String macAddress) {
            if (BluetoothUtil.getInstance().getConnectionMode() == ConnectionMode.BLUETOOTH) {
                getLifecycleActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ConsumablesTemplate.consumablesId = null;
                        // The icon and panel reset when the dropped address is the saved one, or
                        // when no address is saved at all.
                        if (TextUtils.equals(macAddress, SharePreUtil.getBluetoothAdress()) || TextUtils.isEmpty(SharePreUtil.getBluetoothAdress())) {
                            ivDeviceList.setImageResource(R.mipmap.ic_connect_devices_false);
                            updateConsumableTemplateUI();
                        }
                        rlConnect.setVisibility(View.VISIBLE);
                    }
                });
            }
        }

        @Override
        public void wifiDisconnected(String ipAddress) {
            if (BluetoothUtil.getInstance().getConnectionMode() == ConnectionMode.WIFI) {
                getLifecycleActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ConsumablesTemplate.consumablesId = null;
                        // Mirrors the Bluetooth case using the saved IP address.
                        if (TextUtils.equals(ipAddress, SharePreUtil.getIpAddress()) || TextUtils.isEmpty(SharePreUtil.getIpAddress())) {
                            ivDeviceList.setImageResource(R.mipmap.ic_connect_devices_false);
                            updateConsumableTemplateUI();
                        }
                        rlConnect.setVisibility(View.VISIBLE);
                    }
                });
            }
        }
    };


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The enable-Bluetooth result leads on to the device list. A RESULT_OK from the banner web
        // page under code 5555 switches to the industry template page when hosted by MainActivity.
        if (requestCode == StaticVariable.REQUEST_BLUETOOTH_OPEN__CODE && resultCode == Activity.RESULT_OK) {
            LogUtils.d("NewHomeFragment中打开蓝牙成功");
            openPrinterDeviceActivity();
        } else if (requestCode == 5555 && resultCode == Activity.RESULT_OK) {
            if (requireActivity() instanceof MainActivity) {
                ((MainActivity) requireActivity()).jumpToIndustryTemplatePage();
            }
        }
    }


    private void openPrinterDeviceActivity() {
        // The device list opens under request code 222.
        Intent intent = new Intent(getLifecycleActivity(), MyPrinterActivity.class);
        startActivityForResult(intent, 222);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The connection state is re-read on every resume, because callbacks missed while the
        // fragment was paused would leave the icon stale.
        if (PrinterInstance.getInstance().isConnected()) {
            ivDeviceList.setImageResource(R.mipmap.ic_connect_devices_true);
            rlConnect.setVisibility(View.GONE);
        } else {
            ivDeviceList.setImageResource(R.mipmap.ic_connect_devices_false);
            rlConnect.setVisibility(View.VISIBLE);
        }
        // YY and Q1 share one colour set for the connect button and the recent-print icon. Every
        // other theme uses the default set.
        if (SharePreUtil.getTheme() == R.style.YYTheme || SharePreUtil.getTheme() == R.style.Q1Theme) {
            tvConnect.setBackgroundResource(R.drawable.shape_go_connect_yy);
            tvConnect.setTextColor(requireContext().getResources().getColor(R.color.theme_yy));
            tvRecentlyPrinted.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_recently_printed_yy,0,0,0);
        } else {
            tvConnect.setBackgroundResource(R.drawable.shape_go_connect_industry);
            tvConnect.setTextColor(requireContext().getResources().getColor(R.color.theme));
            tvRecentlyPrinted.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_recently_printed,0,0,0);
        }

        if (isRefreshNetworkMachineData) {
            HttpUtil.getMachineInfo(getLifecycleActivity(), new DataLoadCallBack() {
                @Override
                public void onLoadSuccess() {
                    // The flag is cleared only here. A failed load still updates the series label
                    // from whatever StaticVariable already holds.
                    isRefreshNetworkMachineData = false;
                    updateSelectedSeriesMachine();
                }

                @Override
                public void onLoadFail() {
                    updateSelectedSeriesMachine();
                }
            });
        }else {
            updateSelectedSeriesMachine();
        }
        // The history reloads on every resume, so templates saved in an editor show up on return.
        refreshData();
    }

    /**
     * When the current series has no model, this shows a toast and returns, leaving the previous
     * label and image. Otherwise it sets the series name and image. A stored machine id is kept,
     * and only an empty one is filled from this model's index and name.
     */
    private void updateSelectedSeriesMachine() {
        ModelBase modelBaseBySeriesId = StaticVariable.getModelBaseBySeriesId();
        if (modelBaseBySeriesId == null) {
            TubeToast.show("当前系列没有打印机,请选择其他系列");
            return;
        }
        String machineName = AppUtil.GetSeries(getLifecycleActivity(), modelBaseBySeriesId.getSeriesName());
        tvSelectSeries.setText(machineName);
        GlideUtils.show(getLifecycleActivity(), HttpUtil.fileUrl + modelBaseBySeriesId.getSeriesImgUrl(), R.mipmap.ic_launcher, seriesImg);

        if (TextUtils.isEmpty(SharePreUtil.getMachineId())) {
            SharePreUtil.setMachineId(modelBaseBySeriesId.getIndex() + "");
            SharePreUtil.setMachineName(modelBaseBySeriesId.getName());
        }
        LogUtils.i("刷新系列名：" + SharePreUtil.getSeriesId() + "," + machineName);
    }

    /**
     * The list is cleared and the spinner started before getTemplateData, which reads local data
     * synchronously and turns the spinner off again.
     */
    void refreshData() {
        printAndHistoryAdapter.getData().clear();
        printAndHistoryAdapter.notifyDataSetChanged();

        swipeRecentlyPrinted.setRefreshing(true);
        getTemplateData();
    }

    @Override
    public void onDestroy() {
        // The banner listener is dropped, the callback registered in initData is removed, requests
        // tagged by getBannerData are cancelled and EventBus is unregistered, all before
        // super.onDestroy.
        if (bannerImageAdapter != null) {
            bannerImageAdapter.setOnBannerListener(null);
        }
        BluetoothUtil.getInstance().removeCommunicationCallback(sppCallbacksImp);
        OkHttpUtils.getInstance().cancelTag(NewHomeFragment.class.getName());
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage eventMessage) {
        // Only code 3 is handled, and it redraws the consumable panel. Every other code is
        // ignored.
        switch (eventMessage.code) {
            case 3:
                updateConsumableTemplateUI();
                break;
            default:
                break;
        }
    }

    /**
     * Three states. Supported and loaded: show the preview, title and tag, hide the banner and
     * scan tile, give the scan container weight 1 and margin 0. Supported but not loaded: show a
     * message that depends on network, restore the tiles and use margin 8. Not supported: hide the
     * panel, show the banner, restore the tiles and use margin 8.
     */
    private void updateConsumableTemplateUI() {
        if (ConsumablesTemplate.isSupportConsumableIdentification()) {
            if (ConsumablesTemplate.isLoadSuccess()) {
                GlideUtils.showCache(getLifecycleActivity(), HttpUtil.httpsUrlPhoto + ConsumablesTemplate.consumableTemplateBean.getPreview_image(), ivCurrentTemplatePreview);
                tvCurrentConsumablesTitle.setVisibility(View.VISIBLE);
                tvCurrentConsumablesTitle.setText(ConsumablesTemplate.consumableTemplateBean.getTemplate_name());
                // createLableByConsumable reads this tag back as the template to open.
                ivCurrentTemplatePreview.setTag(ConsumablesTemplate.consumableTemplateBean);
                viewConsumable.setVisibility(View.VISIBLE);
                bBanner.setVisibility(View.GONE);
                ivCurrentTemplatePreview.setVisibility(View.VISIBLE);
                linearLayoutScanMode.setVisibility(View.GONE);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
                ll_new_home_scan_mode.setLayoutParams(layoutParams);
                tvNoIdentify.setVisibility(View.GONE);
                setMarginEnd(0);
            } else {
                viewConsumable.setVisibility(View.VISIBLE);
                bBanner.setVisibility(View.GONE);
                ivCurrentTemplatePreview.setVisibility(View.GONE);
                tvNoIdentify.setVisibility(View.VISIBLE);
                // With a network connection the label shows the genuine-consumable text. Without
                // one it shows click_retry, which makes a tap on the panel retry loading in
                // onViewClicked.
                if (NetUtils.isNetworkConnected(getLifecycleActivity())) {
                    tvNoIdentify.setText(R.string.puty_genuine);
                } else {
                    tvNoIdentify.setText(R.string.click_retry);
                }
                tvCurrentConsumablesTitle.setVisibility(View.GONE);
                ResetButtonStatus();
                setMarginEnd(8);

            }
        } else {
            viewConsumable.setVisibility(View.GONE);
            bBanner.setVisibility(View.VISIBLE);
            ResetButtonStatus();
            setMarginEnd(8);
        }
    }

    /**
     * Converts dp to pixels before applying the margin. For example, 8 dp on a 3.0 density screen
     * gives 24 px, and 0 removes the gap.
     */
    private void setMarginEnd(int values) {
        ViewGroup.MarginLayoutParams newLabelLp = (ViewGroup.MarginLayoutParams) linearLayoutNewLabel.getLayoutParams();
        newLabelLp.setMarginEnd(ConvertUtils.dp2px(values));
        linearLayoutNewLabel.setLayoutParams(newLabelLp);
    }

    /**
     * AppTheme and Q1 show the scan tile and give its container weight 2. YY shows the 210E row
     * and hides the industry row. Any other theme hides the scan tile and gives its container
     * weight 1.
     */
    private void ResetButtonStatus() {
        if (SharePreUtil.getTheme() == R.style.AppTheme || SharePreUtil.getTheme() == R.style.Q1Theme) {//工业或者q版
            linearLayoutScanMode.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 2.0f);
            ll_new_home_scan_mode.setLayoutParams(layoutParams);
            LogUtils.i("工业 or Q1");
        } else {
            if (SharePreUtil.getTheme() == R.style.YYTheme) {//家用
                rl210ETemplates.setVisibility(View.VISIBLE);
                rlIndustryTemplates.setVisibility(View.GONE);
                LogUtils.i("家用");
            } else {
                linearLayoutScanMode.setVisibility(View.GONE);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
                ll_new_home_scan_mode.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * 初始化recyclerview
     */
    private void initRecentlyPrintedData() {
        // Inflated without a parent because the adapter adds it as its empty view later.
        emptyView = getLayoutInflater().inflate(R.layout.listview_empty_view, null);
        rvRecentlyPrinted.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        printAndHistoryAdapter = new PrintAndHistoryAdapter(getLifecycleActivity(), false, R.layout.listview_item_print_and_history, false);
        rvRecentlyPrinted.setAdapter(printAndHistoryAdapter);
        // Load-more is off because the whole history comes from the local cache in one pass.
        printAndHistoryAdapter.setEnableLoadMore(false);

        swipeRecentlyPrinted.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner stops right away, since getTemplateData reads the local cache
                // synchronously and needs no waiting indicator.
                swipeRecentlyPrinted.setRefreshing(false);
                getTemplateData();
            }
        });
        printAndHistoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Only the print button is handled here. Tube and TF themes go to their
                // print-and-edit screens, and every other theme opens the editor with the print
                // page shown.
                if (view.getId() == R.id.btn_print) {
                    if (AppUtil.isTubeOrTFMachineTheme()) {
                        printTubeTemplate(printAndHistoryAdapter.getItem(i));
                    } else {
                        updateTemplate(printAndHistoryAdapter.getItem(i), true);
                    }
                }
            }
        });
        printAndHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TemplateGet.DataBean item = printAndHistoryAdapter.getItem(position);
                // Special machine themes open a read-only details page. Every other theme opens
                // the editor without the print page.
                if (AppUtil.isSpecialMachineTheme()) {
                    pushToTemplateDetailsActivity(item);
                } else {
                    updateTemplate(item, false);
                }
            }
        });
    }

    private void pushToTemplateDetailsActivity(TemplateGet.DataBean item) {
        Intent intent = new Intent(getContext(), TemplateDetailsActivity.class);
        // actionType 2 marks a history entry, whereas requestTemplateDetails sends 1 for a server
        // template.
        intent.putExtra("actionType", 2);
        TemplateDetailsActivity.templateData = gson.toJson(item);
        requireActivity().startActivity(intent);
    }

    /*获取模板数据*/
    private void getTemplateData() {
        // Parses each cached JSON string into a TubeTemplateInfoBean marked local. Tube and TF
        // themes also copy the tube-specific fields. Entries are kept when their series is empty
        // or lists the current series id. For example, "3,5" stays under series 5 and is dropped
        // under series 4. The kept entries are sorted and replace the adapter data.
        ArrayList<String> historyTemplateDataList = TemplateCache.getHistoryTemplateDataList();
        if (historyTemplateDataList != null) {
            Gson gson = new Gson();
            ArrayList<TemplateGet.DataBean> data = new ArrayList<>();
            for (int i = 0; i < historyTemplateDataList.size(); i++) {
                TubeTemplateInfoBean dataInfoBean = new TubeTemplateInfoBean();
                LabelTemplateModel dataBeanManagement;
                // Under tube and TF themes each entry is parsed as TubeLabelTemplateModel. That
                // model is also a LabelTemplateModel, so the shared copy below serves both cases.
                if (AppUtil.isTubeOrTFMachineTheme()) {//管型机主题
                    TubeLabelTemplateModel templateModel = JSON.parseObject(historyTemplateDataList.get(i), TubeLabelTemplateModel.class);
                    dataBeanManagement = templateModel;
                    dataInfoBean.setConsumablesTypeId(templateModel.getConsumablesTypeId());
                    dataInfoBean.setConsumablesSpecId(Integer.parseInt(templateModel.getConsumablesSpecId()));
                    dataInfoBean.setConsumablesSpec(templateModel.getConsumablesSpec());
                    dataInfoBean.setFullParagraphLength(templateModel.getFullParagraphLength());
                    dataInfoBean.setFullParagraphBlankArea(templateModel.getFullParagraphBlankArea());
                    dataInfoBean.setEffictivePrintHeight(templateModel.getEffictivePrintHeight());
                    dataInfoBean.setFontSize(templateModel.getFontSize());
                    dataInfoBean.setInstruct(templateModel.getInstruct());
                    dataInfoBean.setBlankAreaMin(templateModel.getBlankAreaMin());
                    dataInfoBean.setBlankAreaMax(templateModel.getBlankAreaMax());
                    dataInfoBean.setParagraphLengthDefault(templateModel.getParagraphLengthDefault());
                    dataInfoBean.setParagraphLengthMin(templateModel.getParagraphLengthMin());
                    dataInfoBean.setParagraphLengthMax(templateModel.getParagraphLengthMax());
                    dataInfoBean.setUpLowBlankArea(templateModel.getUpLowBlankArea());
                    dataInfoBean.setMaxConcentration(templateModel.getMaxConcentration());
                    dataInfoBean.setMinConcentration(templateModel.getMinConcentration());
                    dataInfoBean.setTemplateTubeParagraph(templateModel.getTemplateTubeParagraph());

                } else {
                    dataBeanManagement = JSON.parseObject(historyTemplateDataList.get(i), LabelTemplateModel.class);
                }
                dataInfoBean.setTemplate_id(dataBeanManagement.getLid());
                dataInfoBean.setContent(dataBeanManagement.getContent());
                dataInfoBean.setTemplate_name(dataBeanManagement.getTemplate_name());
                dataInfoBean.setBackground_image(dataBeanManagement.getBackground_image());
                dataInfoBean.setWidth(String.valueOf(dataBeanManagement.getWidth()));
                dataInfoBean.setHeight(String.valueOf(dataBeanManagement.getHeight()));
                dataInfoBean.setSeries(dataBeanManagement.series);
                dataInfoBean.setOffset_x(dataBeanManagement.offsetX);
                dataInfoBean.setOffset_y(dataBeanManagement.offsetY);
                dataInfoBean.setPreview_image(dataBeanManagement.getPreview_image());
                dataInfoBean.setPrint_direction(dataBeanManagement.getPrint_direction());
                dataInfoBean.setPrint_speed(String.valueOf(dataBeanManagement.getPrintSpeed()));
                dataInfoBean.setPrint_concentration(String.valueOf(dataBeanManagement.getPrintDestiny()));
                dataInfoBean.setPaper_type(String.valueOf(dataBeanManagement.getPaper_type()));
                dataInfoBean.setTailDirection(String.valueOf(dataBeanManagement.getTailDirection()));
                dataInfoBean.setTailLength(String.valueOf(dataBeanManagement.getTailLength()));
                dataInfoBean.setCableLabel(dataBeanManagement.getCableLabel());
                dataInfoBean.setAdaptationModel(String.valueOf(dataBeanManagement.getAdaptation_model()));
                // Marking each entry local separates cached history from templates fetched from
                // the server.
                dataInfoBean.setLocal(true);
                dataInfoBean.setBase64(dataBeanManagement.getBase64());
                dataInfoBean.setArrayModel(dataBeanManagement.getArrayModel());
                dataInfoBean.setMirrorLabelType(dataBeanManagement.getMirrorLabelType());
                dataInfoBean.setRfidMode(dataBeanManagement.getRfidMode());
                dataInfoBean.setRfidDataMode(dataBeanManagement.getRfidDataMode());
                dataInfoBean.setRfidContent(dataBeanManagement.getRfidContent());
                dataInfoBean.setRfidDataStep(dataBeanManagement.getRfidDataStep());
                dataInfoBean.setRfidDataSourceColName(dataBeanManagement.getRfidDataSourceColName());
                dataInfoBean.settExcelState(dataBeanManagement.gettExcelState());
                dataInfoBean.settExcelName(dataBeanManagement.gettExcelName());
                dataInfoBean.settExcelContent(dataBeanManagement.gettExcelContent());
                dataInfoBean.setRfidDataSourceColIndex(dataBeanManagement.getRfidDataSourceColIndex());
                dataInfoBean.setUpdateTime(dataBeanManagement.updateTime);
                dataInfoBean.setFixedLength(dataBeanManagement.fixedLength);
                dataInfoBean.setBlankArea(dataBeanManagement.blankArea);
                dataInfoBean.setAlignment(dataBeanManagement.alignment);
                dataInfoBean.setTemplateVersion(dataBeanManagement.templateVersion);
                dataInfoBean.setUpDownBlank(dataBeanManagement.upDownBlank);
                dataInfoBean.setLeftRightBlank(dataBeanManagement.leftRightBlank);
                dataInfoBean.setConsumableIdentification(dataBeanManagement.consumableIdentification);

                // The entry's series field is split on commas and matched against the current
                // series id.
                if (TextUtils.isEmpty(dataInfoBean.getSeries()) || ArrayUtls.containsValue(dataInfoBean.getSeries().split(","), SharePreUtil.getSeriesId())) {
                    data.add(dataInfoBean);
                }
            }
            Collections.sort(data, new Comparator<TemplateGet.DataBean>() {
                @Override
                public int compare(TemplateGet.DataBean o1, TemplateGet.DataBean o2) {
                    // o2 is compared with o1, so entries with larger updateTime values come first.
                    return o2.getUpdateTime().compareTo(o1.getUpdateTime());
                }
            });
            printAndHistoryAdapter.setNewData(data);

        }
        // This runs even when the cache returned null, so a refresh started by refreshData or the
        // swipe always ends with the spinner stopped.
        printAndHistoryAdapter.notifyDataSetChanged();
        swipeRecentlyPrinted.setRefreshing(false);
        printAndHistoryAdapter.loadMoreEnd();
        // An empty list shows the empty view and stops the header from scrolling away. A non-empty
        // list lets it collapse.
        if (printAndHistoryAdapter.getData().size() <= 0) {
            printAndHistoryAdapter.setEmptyView(emptyView);
            banAppBarScroll(false);
        } else {
            banAppBarScroll(true);
        }
    }

    /**
     * 打印套管/TF机型模板
     */
    private void printTubeTemplate(TemplateGet.DataBean dataBean) {
        // The cast holds for rows built by getTemplateData, since it fills the list only with
        // TubeTemplateInfoBean. The converted bean and paragraph data are set on the target
        // activity's static fields before it starts. The wire-mark theme opens the tube editor,
        // and every other theme opens the TF editor.
        TubeTemplateInfoBean bean = (TubeTemplateInfoBean) dataBean;
        LabelTemplateInfoBean bean1 = TubeUtil.convertTubeTemplate(getLifecycleActivity(), 0, true, bean);
        Intent intent;
        if (SharePreUtil.getTheme() == R.style.WireMarkMachineTheme) {
            TubePrinterLabelEditActivity.templateData = bean.getTemplateTubeParagraph();
            intent = new Intent(getLifecycleActivity(), TubePrinterLabelEditActivity.class);
            TubePrinterLabelEditActivity.setLabelTemplateBean(bean1);
        } else {//进入TF打印支持编辑
            TFPrinterLabelEditActivity.templateData = bean.getTemplateTubeParagraph();
            intent = new Intent(getLifecycleActivity(), TFPrinterLabelEditActivity.class);
            TFPrinterLabelEditActivity.setLabelTemplateBean(bean1);
        }
        startActivity(intent);
    }

    /**
     * Returns on a null item. AppTheme opens NewActivity with content and background in static
     * fields. Every other theme opens NewActivityYY with the background as an extra. Each numeric
     * string is checked with isInteger, and anything rejected becomes "0".
     */
    private void updateTemplate(TemplateGet.DataBean dataBean, boolean isShowPrintPage) {
        if (dataBean == null) {
            return;
        }
        Intent intent;
        if (SharePreUtil.getTheme() == R.style.AppTheme) {
            intent = new Intent(getLifecycleActivity(), NewActivity.class);
            intent.putExtra("templateNameString", dataBean.getTemplate_name());
            NewActivity.templateData = dataBean.getContent();
            NewActivity.backgroundImage = dataBean.getBackground_image();
        } else {//其他机型走NewActivityYY编辑界面
            intent = new Intent(getLifecycleActivity(), NewActivityYY.class);
            intent.putExtra("templateNameString", dataBean.getTemplate_name());
            NewActivityYY.templateData = dataBean.getContent();
            intent.putExtra("background_image", dataBean.getBackground_image());
        }
        intent.putExtra("lid", dataBean.getTemplate_id());
        intent.putExtra("folderId", dataBean.getFolderId());
        String template_width = dataBean.getWidth();
        // Decimal text passes isInteger, so a width of "50.5" is sent as 50.5f.
        if (TextUtils.isEmpty(template_width) || !isInteger(template_width)) {
            template_width = "0";
        }
        String template_height = dataBean.getHeight();
        if (TextUtils.isEmpty(template_height) || !isInteger(template_height)) {
            template_height = "0";
        }
        // Q1 and YY additionally receive actionType 4.
        if (SharePreUtil.getTheme() == R.style.Q1Theme || SharePreUtil.getTheme() == R.style.YYTheme) {
            intent.putExtra("templateWidthInt", Float.valueOf(template_width));
            intent.putExtra("templateHeightInt", Float.valueOf(template_height));
            intent.putExtra("actionType", 4);
        } else {
            //设置模板尺寸
            intent.putExtra("templateWidthInt", Float.valueOf(template_width));
            intent.putExtra("templateHeightInt", Float.valueOf(template_height));
        }
        String printDirection = dataBean.getPrint_direction();
        if (TextUtils.isEmpty(printDirection) || !isInteger(printDirection)) {
            printDirection = "0";
        }
        // Parsing through Double before intValue accepts decimal text. For example, "2.0" becomes
        // 2 and "2.7" becomes 2.
        intent.putExtra("printDirectInt", Double.valueOf(printDirection).intValue());
        String pageType = dataBean.getPaper_type();
        if (TextUtils.isEmpty(pageType) || !isInteger(pageType)) {
            pageType = "0";
        }
        intent.putExtra("pageTypeInt", Double.valueOf(pageType).intValue());
        String model = dataBean.getAdaptationModel();
        if (TextUtils.isEmpty(model) || !isInteger(model)) {
            model = "0";
        }
        // With no stored model array, a one-element array built from the adaptation model is
        // written back onto the item. For example, model "3" gives {3}, and a missing model gives
        // {0}.
        if (dataBean.getArrayModel() == null || dataBean.getArrayModel().length <= 0) {
            dataBean.setArrayModel(new int[]{Double.valueOf(model).intValue()});
        }
        intent.putExtra("arrayModel", dataBean.getArrayModel());
        intent.putExtra("isCableLabelInt", dataBean.getCableLabel());
        String tailDirection = dataBean.getTailDirection();
        if (TextUtils.isEmpty(tailDirection) || !isInteger(tailDirection)) {
            tailDirection = "0";
        }
        intent.putExtra("tailDirectionInt", Double.valueOf(tailDirection).intValue());
        String tailLength = dataBean.getTailLength();
        if (TextUtils.isEmpty(tailLength) || !isInteger(tailLength)) {
            tailLength = "0";
        }
        intent.putExtra("tailLengthDouble", Double.valueOf(tailLength));
        intent.putExtra("offsetX", dataBean.getOffset_x());
        intent.putExtra("offsetY", dataBean.getOffset_y());
        intent.putExtra("printDestiny", dataBean.getPrint_concentration());
        intent.putExtra("printSpeed", dataBean.getPrint_speed());
        intent.putExtra("tExcelState", dataBean.gettExcelState());
        intent.putExtra("tExcelName", dataBean.gettExcelName());
        // The Excel content goes into NewActivity's static field even when NewActivityYY is the
        // target.
        NewActivity.tExcelContent = dataBean.gettExcelContent();
        intent.putExtra("mirrorLabelType", dataBean.getMirrorLabelType());
        intent.putExtra("isRFID", dataBean.getRfidMode());
        intent.putExtra("dataSource", dataBean.getRfidDataMode());
        intent.putExtra("rfidContent", dataBean.getRfidContent());
        intent.putExtra("diBian", dataBean.getRfidDataStep());
        intent.putExtra("isShowPrintPage", isShowPrintPage);
        intent.putExtra("fixedLength", dataBean.getFixedLength());
        LogUtils.i("fl", "history fixedLength:" + dataBean.getFixedLength());
        intent.putExtra("blankArea", dataBean.getBlankArea());
        intent.putExtra("alignment", dataBean.getAlignment());
        intent.putExtra("excelSourceColIndex", dataBean.getRfidDataSourceColIndex());
        intent.putExtra("templateVersion", dataBean.getTemplateVersion());
        intent.putExtra("consumableIdentification", dataBean.getConsumableIdentification());
        startActivity(intent);
    }


    /**
     * Accepts an optional minus sign, digits, and an optional fraction with digits on both sides
     * of the dot. "12", "-3" and "4.25" pass. "+5", ".5", "5.", "1e3" and empty text fail.
     */
    private boolean isInteger(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        String pattern = "-?[0-9]+(\\.[0-9]+)?";
        return str.matches(pattern);
    }

    /**
     * Requests Bluetooth permissions. When all are granted, it opens the device list if the
     * adapter is enabled, and otherwise asks the system to enable Bluetooth. onActivityResult
     * continues to the device list on RESULT_OK.
     */
    private void connectPrinter() {
        PermissionUtils.requestBluetoothPermission(getLifecycleActivity(), new OnPermissionCallback() {
            @Override
            public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                if (allGranted) {
                    if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                        openPrinterDeviceActivity();
                    } else {
                        //未开启蓝牙，弹出系统弹框申请打开蓝牙
                        Intent enableIntent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
                        startActivityForResult(enableIntent, StaticVariable.REQUEST_BLUETOOTH_OPEN__CODE);
                    }
                }
            }
        });
    }
}

/*
 * Lists the languages from StaticVariable and switches the app language when one is tapped. The
 * click handler stores the chosen position, compares the stored language and country with the
 * target pair, and only when they differ clears the personal classification set and applies the
 * new locale. Position 0 always resets to the default locale. After 500 ms it dismisses the
 * dialog, updates the application context's locale, finishes all activities and starts the splash
 * screen, so every screen is rebuilt in the new language.
 */
package com.telrovex.app.module.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrovex.app.R;
import com.telrovex.app.base.PrintApplication;
import com.telrovex.app.base.StaticVariable;
import com.telrovex.app.base.activity.BKBaseActivity;
import com.telrovex.app.dialog.NewProgressDialog;
import com.telrovex.app.home.SplashActivity;
import com.telrovex.app.module.my.adapter.LanguageManagementAdapter;
import com.telrovex.app.uitls.DpUtil;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.RecycleViewDivider;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.languagelib.MultiLanguageUtils;
import com.telrovex.sdk.utils.LogUtils;

import java.util.HashSet;

/**
 * 类描述：语言管理
 */
public class LanguageManagementActivity extends BKBaseActivity {
    private LanguageManagementAdapter languageManagementAdapter;
    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;//标题
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvBreakTitle.setText(getString(R.string.language_management));
        initRecyclerView();
        LogUtils.i("test", "FontActivity");
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_language_management;
    }

    @Override
    protected void initData() {
    }

    private void initRecyclerView() {
        // The switch below relies on list positions in this order: default, zh-CN, en-US, ko-KR,
        // ru-RU, ar-SA.
        languageManagementAdapter = new LanguageManagementAdapter(getActivity(), StaticVariable.getLanguageList());
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Draws a 1 dp grey divider between rows.
        rvRecyclerView.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL, DpUtil.dip2px(this, 1), 0xFFE5E5E5));
        rvRecyclerView.setAdapter(languageManagementAdapter);
        languageManagementAdapter.setItemClikListener(new LanguageManagementAdapter.OnItemClikListener() {
            @Override
            public void onItemClik(View v, int position) {
                //选择语言切换
                NewProgressDialog newProgressDialog = new NewProgressDialog(LanguageManagementActivity.this, getString(R.string.in_settings));
                SharePreUtil.setInt("SP_MultiLanguage", position);
                // The stored pair is read before changeLanguage can overwrite it. For example, if
                // en/US is stored, tapping position 2 changes nothing in the switch, yet the
                // restart below still happens.
                String language = SharePreUtil.getString("SP_LANGUAGE", "");
                String country = SharePreUtil.getString("SP_COUNTRY", "");
                // Writing this empty set clears the saved personal classification each time the
                // language actually changes.
                HashSet<String> personalTypeSet = new HashSet<>();
                switch (position) {
                    case 0: //Default
                        // Null language and country select the default locale; this branch runs
                        // whatever the current setting is.
                        MultiLanguageUtils.changeLanguage(getActivity(), null, null);
                        SharePreUtil.setPersonalClassification(personalTypeSet);
                        break;
                    case 1:
                        // The || means a mismatch in either part triggers the switch, so a stored
                        // zh/TW still moves to zh/CN.
                        if (!"zh".equals(language) || !"CN".equals(country)) {
                            SharePreUtil.setPersonalClassification(personalTypeSet);
                            MultiLanguageUtils.changeLanguage(getActivity(), "zh", "CN");
                        }
                        break;
                    case 2:
                        if (!"en".equals(language) || !"US".equals(country)) {
                            SharePreUtil.setPersonalClassification(personalTypeSet);
                            MultiLanguageUtils.changeLanguage(getActivity(), "en", "US");
                        }
                        break;
                    case 3:
                        if (!"ko".equals(language) || !"KR".equals(country)) {
                            SharePreUtil.setPersonalClassification(personalTypeSet);
                            MultiLanguageUtils.changeLanguage(getActivity(), "ko", "KR");
                        }
                        break;
                    case 4:
                        if (!"ru".equals(language) || !"RU".equals(country)) {
                            SharePreUtil.setPersonalClassification(personalTypeSet);
                            MultiLanguageUtils.changeLanguage(getActivity(), "ru", "RU");
                        }
                        break;
                    case 5:
                        if (!"ar".equals(language) || !"SA".equals(country)) {
                            SharePreUtil.setPersonalClassification(personalTypeSet);
                            MultiLanguageUtils.changeLanguage(getActivity(), "ar", "SA");
                        }
                        break;
                    // Any position above 5 falls back to zh/ZH.
                    default:
                        if (!"zh".equals(language) || !"ZH".equals(country) ) {
                            SharePreUtil.setPersonalClassification(personalTypeSet);
                            MultiLanguageUtils.changeLanguage(getActivity(), "zh", "ZH");
                        }
                        break;
                }
                // The no-argument Handler posts to the current thread's looper, which is the main
                // thread inside a click callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        newProgressDialog.dismiss();
                        // The application-level context takes the new locale before the splash
                        // screen is started.
                        MultiLanguageUtils.updateAppContextLocal(PrintApplication.getInstance());
                        exit();
                        startActivity(new Intent(LanguageManagementActivity.this, SplashActivity.class));
                        FinishActivityManager.getManager().finishActivity(LanguageManagementActivity.this);
                    }
                }, 500);
            }

            @Override
            public void onItemLongClik(View v, int position) {

            }
        });
    }

    /**
     * Finishes every activity tracked by FinishActivityManager, so none of them survives the
     * language change in the old locale.
     */
    private void exit() {
        FinishActivityManager.getManager().finishAllActivity();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(this);
                break;
            default:
                break;
        }
    }
}

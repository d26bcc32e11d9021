/*
 * Launch screen that records whether the network is up, then asks for privacy-agreement consent if
 * it has not been given. Once consent is stored, it waits one second and opens either series
 * selection or the main screen. It then finishes itself. The deferred application setup runs only
 * from the agree button, so it happens once per agreement, and later launches go straight to
 * jumpPage.
 */
package com.telrovex.app.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.telrovex.app.R;
import com.telrovex.app.base.PrintApplication;
import com.telrovex.app.base.StaticVariable;
import com.telrovex.app.base.activity.BKBaseActivity;
import com.telrovex.app.dialog.DialogUtilsPrivacyClause;
import com.telrovex.app.module.MainActivity;
import com.telrovex.app.module.home.activity.SelectMachineSeriesActivity;
import com.telrovex.app.module.login.activity.ServiceAgreementActivity;
import com.telrovex.app.system.AppConst;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.NetUtils;
import com.telrovex.app.uitls.SharePreUtil;

public class SplashActivity extends BKBaseActivity {

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // 检测网络
        if (!NetUtils.isNetworkConnected(this)) {
            //无网络状态下
            AppConst.isNetworkData = false;
        } else {
            AppConst.isNetworkData = true;
        }

        // 0 means the user has not agreed yet; the agree handler stores 1, so the dialog is
        // skipped on later launches.
        if(SharePreUtil.getUserAgree() == 0){
            showPrivacyAgreement();
        }else{
            jumpPage();
        }

    }

    @Override
    protected void setTheme() {
    }

    /**
     * 显示服务协议
     */
    private void showPrivacyAgreement(){
        new DialogUtilsPrivacyClause(this, new DialogUtilsPrivacyClause.OnClickListener() {
            @Override
            public void onClickListener() {
                SharePreUtil.setUserAgree(1);
                // Setup that must wait for user consent runs here, after the flag is saved and
                // before navigating.
                PrintApplication.getInstance().initAfterUserAgree();
                jumpPage();
            }

            @Override
            public void onClickAgreement1Listener() {
                Intent intent = new Intent(getActivity(), ServiceAgreementActivity.class);
                // The "type" extra tells ServiceAgreementActivity which of the two agreement
                // documents the tapped link refers to.
                intent.putExtra("type", 1);
                startActivity(intent);
            }

            @Override
            public void onClickAgreement2Listener() {
                Intent intent = new Intent(getActivity(), ServiceAgreementActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
            }

            @Override
            public void onClickCancelListener() {
                // Cancelling closes the splash without saving agreement, so the dialog appears
                // again on the next launch.
                FinishActivityManager.getManager().finishActivity(SplashActivity.this);
            }
        });
    }

    void jumpPage(){
        // A Handler created with no arguments posts to the current thread's looper, which is the
        // main thread here, so the start calls below run on the UI thread after 1000 ms.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // Even when connected, an empty machine-type cache forces the network flag off,
                // overriding what initView set.
                if (StaticVariable.MachineTypeDataIsNull()) {
                    AppConst.isNetworkData = false;
                }
                // A saved series id of 0 means no series has been chosen, so the user must pick
                // one before reaching the main screen.
                if (SharePreUtil.getSeriesId() == 0) {
                    Intent intent = new Intent(SplashActivity.this, SelectMachineSeriesActivity.class);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    intent.putExtra("isRefreshNetworkMachineData", true);
                    intent.putExtra("type_data", 0);
                    startActivity(intent);
                }
                // Finishing the splash removes it from the back stack, so Back from the next
                // screen does not return here.
                FinishActivityManager.getManager().finishActivity(SplashActivity.this);
            }
        }, 1000);
    }
}

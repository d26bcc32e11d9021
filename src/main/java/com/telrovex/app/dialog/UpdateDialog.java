/*
 * Presents an available app version in a centered popup and acts on the user's choice. onCreate
 * binds the layout, fills in the update notes and version name from the AppVersion, and registers
 * this class as the click handler for the three buttons. onClick then sends close and refuse
 * through checkDisable and sends renew to downloadFile. If the version marks the current build as
 * disabled, close and refuse end with the app exiting two seconds later.
 */
package com.telrovex.app.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.telrovex.app.R;
import com.telrovex.app.databinding.LayoutUpdatePopupBinding;
import com.telrovex.app.module.home.bean.AppVersion;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.ApkDownloader;
import com.telrovex.app.uitls.CheckDoubleClick;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.SharePreUtil;

public class UpdateDialog extends CenterPopupView implements View.OnClickListener {

    private LayoutUpdatePopupBinding binding;
    private Activity activity;
    private AppVersion appVersion;

    public UpdateDialog(Activity context, AppVersion appVersion) {
        super(context);
        this.activity = context;
        this.appVersion = appVersion;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = LayoutUpdatePopupBinding.bind(getPopupImplView());
        initViews();
        initListener();
    }

    /**
     * Caps the popup width at 258 dp converted to pixels for the device, for example 774 px at
     * density 3.
     */
    @Override
    protected int getMaxWidth() {
        return ConvertUtils.dp2px(258);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_update_popup;
    }

    private void initViews() {
        binding.update.setText(appVersion.getVersionUpdateContent());
        binding.versionName.setText(getResources().getString(R.string.new_version) + appVersion.getVersionName());
    }

    private void initListener() {
        binding.refuse.setOnClickListener(this);
        binding.renew.setOnClickListener(this);
        binding.close.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Refuse stores the version name as refused before checkDisable runs, so it is saved even
        // when the build is disabled; close records a cancel only when the build is not disabled.
        switch (view.getId()) {
            case R.id.close:
                checkDisable(true);
                break;
            case R.id.refuse:
                SharePreUtil.setRefuseVersionName(appVersion.getVersionName());
                checkDisable(false);
                break;
            case R.id.renew:
                // The double-click check drops repeated taps, so one press starts at most one
                // download.
                if (!CheckDoubleClick.isDoubleClick(view)) {
                    //下载安装
                    downloadFile();
                }
                break;
        }
    }

    private void checkDisable(boolean isCancel) {
        // An isDisable value of 1 shows a toast and posts the app exit 2000 ms later on a Handler
        // bound to the calling thread; any other value keeps the app running and, for close only,
        // records the version as cancelled. Both paths dismiss the popup.
        if (appVersion.getIsDisable() == 1) {
            //强制更新，当前版本禁止使用
            TubeToast.show(getContext().getString(R.string.current_version_disable));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //退出应用
                    FinishActivityManager.getManager().exitApp();
                }
            }, 2000);

        } else {
            if (isCancel) {
                SharePreUtil.setCancelVersion(appVersion.getVersionName());
            }
        }
        dismiss();
    }

    public void jumtMarketIntent() {
        // Opens the store details page for this app's package through an ACTION_VIEW intent on a
        // market URI.
        Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        getContext().startActivity(it);
    }

    //点击更新时候使用
    private void downloadFile() {
        // The cancel record is reset before ApkDownloader.update starts, and the popup closes
        // without going through checkDisable, so no exit is scheduled here even for a disabled
        // build.
        SharePreUtil.setCancelVersion("");//清空取消记录
        new ApkDownloader().update(activity, appVersion);
        this.dismiss();
    }

}

/*
 * Bottom popup with three choices. Each click handler either starts the local Excel list for a
 * result or launches one of two chat apps by explicit component, then dismisses the popup.
 */
package com.telrovex.app.module.tubeprinter.dialog;

import android.content.ComponentName;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.telrovex.app.R;
import com.telrovex.app.databinding.DialogExcelImportBinding;
import com.telrovex.app.module.TubeTFBaseActivity;
import com.telrovex.app.module.tubeprinter.activity.ExcelListActivityYY;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.sdk.utils.LogUtils;

/**
 * Asks where an Excel file comes from: the local list (ExcelListActivityYY, answered in the
 * editor's onActivityResult with request 2424), or QQ or WeChat, which are opened so the file can
 * be shared to this app from there.
 */
public class ExcelImportDialog extends BottomPopupView {

    /**
     * Must equal the request code the editor checks in onActivityResult, or the result is not
     * recognized there.
     */
    private static final int REQUEST_CODE_EXCEL = 2424;

    private final TubeTFBaseActivity activity;

    public ExcelImportDialog(@NonNull TubeTFBaseActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_excel_import;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binds to the view that was inflated from getImplLayoutId.
        DialogExcelImportBinding binding = DialogExcelImportBinding.bind(getPopupImplView());
        binding.tvLocalImport.setOnClickListener(v -> {
            // Started on the activity, not the popup, so the result is delivered to that activity
            // after the popup is gone.
            activity.startActivityForResult(new Intent(activity, ExcelListActivityYY.class), REQUEST_CODE_EXCEL);
            dismiss();
        });
        binding.tvQQImport.setOnClickListener(v -> {
            openApp(new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.SplashActivity"),
                    R.string.whether_to_install_qq);
            dismiss();
        });
        binding.tvWXImport.setOnClickListener(v -> {
            openApp(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"),
                    R.string.whether_to_install_wechat);
            dismiss();
        });
    }

    /**
     * Launches the given component as a launcher entry in a new task. If the app is not installed
     * or the component is missing, startActivity throws and the tip string is shown instead.
     */
    private void openApp(ComponentName component, int notInstalledTip) {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(component);
            activity.startActivity(intent);
        } catch (Exception e) {
            LogUtils.e(e);
            TubeToast.show(notInstalledTip);
        }
    }
}

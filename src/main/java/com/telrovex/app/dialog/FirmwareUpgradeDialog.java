/*
 * Shows a progress dialog for an upgrade that the user cannot cancel. The constructor inflates and
 * shows it at once, setProgresss updates the bar and a percentage label, and dismiss closes it.
 * The caller must call dismiss, because neither back nor an outside tap can close it.
 */
package com.telrovex.app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telrovex.app.R;

/**
 * Description:固件升级辅助信息弹窗
 */
public class FirmwareUpgradeDialog {

    private MyDialog dialog;
    private ProgressBar progressBar;
    private TextView tvProgress;

    public FirmwareUpgradeDialog(Context context, String title) {
        View view = View.inflate(context, R.layout.dialog_firmware_upgrade, null);
        dialog = new MyDialog(context, 0, 0, view, R.style.dialog);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        TextView dTitle = view.findViewById(R.id.title);
        progressBar = view.findViewById(R.id.progress_bar);
        tvProgress = view.findViewById(R.id.tv_progress);

        if (!TextUtils.isEmpty(title)) {
            dTitle.setText(title);
        }

        dialog.show();
    }

    public void setProgresss(int progress) {
        // Negative values are clamped to 0, so -3 shows "0%". Values above the bar's maximum pass
        // through, and the label shows them unchanged.
        int p = Math.max(0, progress);
        progressBar.setProgress(p);
        tvProgress.setText(p + "%");
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}

/*
 * Shows a dialog the user cannot dismiss by back or outside tap, tracking the download of a known
 * number of missing fonts. The constructor takes the total, shows the dialog and wires a cancel
 * button that notifies the listener and dismisses. The caller feeds overall percent progress
 * through setProgress. That method restyles the bar for some host activities, works out which font
 * number is in progress and labels it with the font name.
 */
package com.telrovex.app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telrovex.app.R;
import com.telrovex.app.base.PrintApplication;
import com.telrovex.app.module.TubeTFBaseActivity;
import com.telrovex.app.module.edit.activity.NewActivity;
import com.telrovex.app.module.edit2.activity.NewActivityYY;

/**
 * Description:缺失字体下载弹窗
 */
public class MissingFontDownloadDialog {

    private MyDialog dialog;
    private TextView tvFontName;
    private TextView tvFontNumber;
    private ProgressBar progressBar;

    private OnCancelListener onCancelListener;
    /**
     * Turns percent progress into a font index and is the denominator of every "n / total" label.
     */
    private int totalFonts;

    public MissingFontDownloadDialog(Context context, String title, int count) {
        this.totalFonts = count;
        View v = View.inflate(context, R.layout.dialog_download_missing_font, null);
        dialog = new MyDialog(context, 0, 0, v, R.style.dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        TextView dTitle = v.findViewById(R.id.title);
        TextView dBtnCancel = v.findViewById(R.id.btn_cancel);
        progressBar = v.findViewById(R.id.progress_bar);
        tvFontName = v.findViewById(R.id.tv_font_name);
        tvFontNumber = v.findViewById(R.id.tv_font_number);

        if (!TextUtils.isEmpty(title)) {
            dTitle.setText(title);
        }


        dialog.show();

        dBtnCancel.setOnClickListener(v1 -> {
            if (onCancelListener != null) {
                onCancelListener.onCancel();
            }
            dismiss();
        });
    }

    public void setOnCancelListener(OnCancelListener onCancelListener) {
        // A null argument is ignored, so once set the listener cannot be cleared this way.
        if (onCancelListener != null) {
            this.onCancelListener = onCancelListener;
        }
    }

    public void setProgress(int progress, Context context,String fontName) {
        // The bar drawable depends on the hosting activity, and other contexts keep the layout's
        // drawable. This runs on every call, not only the first.
        if (context instanceof NewActivity ||context instanceof TubeTFBaseActivity) {
            progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.seekbar_style_gray_valve));
        }else if (context instanceof NewActivityYY){
            progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.seekbar_style_gray_valve_thin));
        }
        int p = Math.max(0, progress);
        progressBar.setProgress(p);

        // Example: with 4 fonts, 50% gives 2 done, so the label shows font 3 of 4. At 100% the
        // count reaches 4, the name is not updated, and the line below shows "4 / 4".
        int currentFonts = (int) ((p / 100.0) * totalFonts);
        if (currentFonts < totalFonts) {
            currentFonts += 1;
            setFontNameAndCurrentIndex(fontName, currentFonts);
        }

        if (progress == 100) {
            tvFontNumber.setText(totalFonts + " / " + totalFonts);
        }
    }


    public void setFontNameAndCurrentIndex(String fontName, int index) {
        // With an empty font name, neither the name label nor the counter label changes.
        if (!TextUtils.isEmpty(fontName)) {
            tvFontName.setText(PrintApplication.getContext().getString(R.string.missing_font_downloading) + ": " + fontName);
            tvFontNumber.setText(index + " / " + totalFonts);
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public interface OnCancelListener {
        void onCancel();
    }
}

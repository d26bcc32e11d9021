/*
 * Shows a bottom sheet that offers three sources for importing a spreadsheet. The view binding is
 * attached to the inflated layout in onCreate. After that, the close icon dismisses the sheet and
 * each source row forwards to its own listener method. Source taps leave the sheet open, so
 * dismissing after a choice is up to the listener.
 */
package com.telrovex.app.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.telrovex.app.R;
import com.telrovex.app.databinding.DialogBottomImportExcelBinding;

public class ImportExcelBottomDialog extends BottomPopupView {
    /**
     * Null until onCreate binds it, so it must not be used from the constructor.
     */
    private DialogBottomImportExcelBinding binding;
    private OnImportExcelClickListener onImportExcelClickListener;

    @Override
    protected void onCreate() {
        super.onCreate();
        // getPopupImplView is the view inflated from getImplLayoutId, so the binding class must
        // match that layout.
        binding = DialogBottomImportExcelBinding.bind(getPopupImplView());
        initViews();
        initListener();
    }

    public ImportExcelBottomDialog(@NonNull Context context, OnImportExcelClickListener onImportExcelClickListener) {
        super(context);
        this.onImportExcelClickListener = onImportExcelClickListener;
    }

    private void initListener() {
        binding.ivCloseWindow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        binding.localExcelFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener the source rows do nothing; only the close icon still acts.
                if (onImportExcelClickListener != null) {
                    onImportExcelClickListener.onLocalExcelFileClick();
                }
            }
        });


        binding.qqExcelFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onImportExcelClickListener != null) {
                    onImportExcelClickListener.onQQExcelFileClick();
                }

            }
        });

        binding.wechatExcelFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onImportExcelClickListener != null) {
                    onImportExcelClickListener.onWechatExcelFileClick();
                }

            }
        });
    }



    private void initViews() {

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_bottom_import_excel;
    }

    public interface OnImportExcelClickListener {
        void onLocalExcelFileClick();
        void onQQExcelFileClick();
        void onWechatExcelFileClick();
    }
}

/*
 * Receives a file that another app opens or shares into this app and forwards it to the
 * spreadsheet list screen. An intent without a MIME type, or with an action other than VIEW or
 * SEND, closes this screen at once. Otherwise the Uri is resolved to a path, stored in
 * SharePreUtil and announced with an EventMessage, which ExcelListActivity.onGetResult uploads;
 * then this screen finishes.
 */
package com.telrovex.app.module.edit.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.telrovex.app.R;
import com.telrovex.app.base.activity.BKBaseActivity;
import com.telrovex.app.home.SplashActivity;
import com.telrovex.app.uitls.EventMessage;
import com.telrovex.app.uitls.FileUri2String;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.SharePreUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述: 导入excel
 */
public class ImportExcelActivity extends BKBaseActivity {

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_excel_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        receiveActionSend(getIntent());

    }

    @Override
    protected void initData() {

    }

    private void receiveActionSend(Intent intent) {
        String action = intent.getAction();
        String type = intent.getType();
        if (type == null || (!Intent.ACTION_VIEW.equals(action) && !Intent.ACTION_SEND.equals(action))) {
            FinishActivityManager.getManager().finishActivity(this);
            return;
        }
        // VIEW carries the file in the data field and SEND carries it in EXTRA_STREAM; the data
        // field wins when both are set.
        Uri fileUri = intent.getData() == null ? intent.getParcelableExtra(Intent.EXTRA_STREAM) : intent.getData();
        String excelPath = FileUri2String.getFileFromUri(getActivity(), fileUri);
        if (TextUtils.isEmpty(excelPath)) {
            FinishActivityManager.getManager().finishActivity(this);
            return;
        }
        SharePreUtil.setExcelpath(excelPath);
        EventBus.getDefault().post(new EventMessage(1, "IMPORT_EXCEL_FROM_QQ_WECHAT", "", excelPath));
        // When the manager's size() is one or less, SplashActivity is started before this screen
        // finishes.
        if (FinishActivityManager.getManager().size() <= 1) {
            startActivity(new Intent(ImportExcelActivity.this, SplashActivity.class));
        }
        FinishActivityManager.getManager().finishActivity(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        receiveActionSend(intent);
    }
}

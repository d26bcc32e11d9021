/*
 * Lists the user's spreadsheet files stored on the server, lets the user refresh, delete or open
 * them, and imports new spreadsheets by uploading a file for parsing. Opening an entry
 * (getExcelItem) or uploading one (analysisExcel) yields rows as a list of string lists. Those
 * rows are copied into shared static data sources: the template attribute screen when the "type"
 * extra is 1, otherwise whichever label editor and drag view currently exist. The activity then
 * finishes with RESULT_OK and the file name. Two progress dialogs are shared across the requests,
 * and the activity's result codes tie the pickers and login back to these calls.
 */
package com.telrovex.app.module.tubeprinter.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.telrovex.app.R;
import com.telrovex.app.api.CacheKey;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.activity.BKBaseActivity;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.dialog.ImportExcelBottomDialog;
import com.telrovex.app.dialog.NewProgressDialog;
import com.telrovex.app.module.TubeTFBaseActivity;
import com.telrovex.app.module.edit.activity.LocalExcelFileActivity;
import com.telrovex.app.module.edit.activity.TemplateAttributeActivity;
import com.telrovex.app.module.edit.adapter.ExcelListAdapter;
import com.telrovex.app.module.edit.bean.GetExcelList;
import com.telrovex.app.module.edit2.newlabel.DrawAreaYY;
import com.telrovex.app.module.login.activity.LoginActivity;
import com.telrovex.app.module.tf980s.activity.TFPrinterLabelEditActivity;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.module.tubeprinter.view.DialogUtils;
import com.telrovex.app.uitls.EventMessage;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.ReturnCodeUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.ToastUtils;
import com.telrovex.sdk.utils.LogUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen class; its list content always comes from the network, and it only reports back through
 * setResult before finishing.
 */
public class ExcelListActivityYY extends BKBaseActivity {
    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    @BindView(R.id.tv_break_settings)
    TextView tvBreakSetting;
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;
    @BindView(R.id.srl_smart_refresh_layout)
    SmartRefreshLayout srlSmartRefreshLayout;
    /**
     * Toggled by the settings button and pushed into the adapter with setManage, which switches
     * the list between normal and management mode.
     */
    private boolean isManage = false;
    private ExcelListAdapter excelListAdapter;
    /**
     * Chooses the import route: true uses the system document picker (request 112), false uses
     * LocalExcelFileActivity (request 111).
     */
    private boolean isGoogle = false;
    /**
     * Read from the "type" intent extra, defaulting to 0; 1 sends parsed rows to
     * TemplateAttributeActivity, and any other value sends them to the open editor and drag view.
     */
    private int type;
    /**
     * Request code for the login screen, kept apart from 111 and 112 so onActivityResult can tell
     * the cases apart.
     */
    private static final int REQUEST_CODE_LOGIN = 2024;
    /**
     * newProgressDialog covers parsing (fetching rows or uploading a file) and newProgressDialog1
     * covers list loading and deleting; doRecycle nulls both, which is why callbacks check them
     * for null before dismissing.
     */
    private NewProgressDialog newProgressDialog, newProgressDialog1;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_excel_list_yy;
    }


    /**
     * Sets up the title and turns the settings view into a "management" toggle. It builds the list
     * and both dialogs, then reads the target type used later when rows arrive.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        tvBreakTitle.setText(R.string.excel_file);
        tvBreakSetting.setVisibility(View.VISIBLE);
        tvBreakSetting.setText(R.string.management);
        initRecyclerView();
        newProgressDialog = new NewProgressDialog(this, getString(R.string.parsing_data));
        newProgressDialog1 = new NewProgressDialog(this);
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 初始化适配器
     */
    private void initRecyclerView() {
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The delete callback looks up the entry at the clicked position and passes both that
        // position and its server id, so the row can be removed locally once the server answers.
        excelListAdapter = new ExcelListAdapter(getActivity(), new ExcelListAdapter.OnItemDeleteClickListener() {
            @Override
            public void onItemDeleteClickListener(int position) {
                deleteExcel(position, excelListAdapter.getDataList().get(position).getExcel_id());
            }
        });
        rvRecyclerView.setAdapter(excelListAdapter);

        // Load-more is switched off, so only pull-to-refresh is active; the whole list comes back
        // in one response.
        srlSmartRefreshLayout.setEnableAutoLoadMore(true);
        srlSmartRefreshLayout.setEnableLoadMore(false);
        srlSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // A refresh reloads the full list; the spinner is stopped inside getExcelList's
                // callbacks, not here.
                getExcelList();
                /*
                  1.恢复没有更多数据的原始状态 , 这个是配合 finishLoadMoreWithNoMoreData 使用的
                  2.注意 Footer 的状态也会被重置
                 */
                refreshLayout.resetNoMoreData();
                // Nothing is paged, so any pending load-more state is closed straight away.
                refreshLayout.finishLoadMore();
            }
        });
        excelListAdapter.setItemClikListener(new ExcelListAdapter.OnItemClikListener() {
            @Override
            public void onItemClik(View view, int position) {
                // Tapping an entry fetches that file's parsed rows by id, and the displayed name
                // is carried along to become the result.
                getExcelItem(excelListAdapter.getDataList().get(position).getExcel_name(), excelListAdapter.getDataList().get(position).getExcel_id());
            }

            @Override
            public void onItemLongClik(View view, int position) {

            }
        });
        excelListAdapter.setLoginClikListener(new ExcelListAdapter.OnBtnLoginClickListener() {
            @Override
            public void OnBtnLoginClickListener() {
                // Login is opened for a result with type 1; a RESULT_OK reply reaches the
                // REQUEST_CODE_LOGIN case and reloads the list.
                Intent loginIntent = new Intent(ExcelListActivityYY.this, LoginActivity.class);
                loginIntent.putExtra("type", 1);
                startActivityForResult(loginIntent, REQUEST_CODE_LOGIN);
            }
        });
    }

    /**
     * Sends type "1" with the entry's id. On success it removes the row at the position captured
     * at click time and redraws the list, without fetching it again.
     */
    void deleteExcel(final int position, int excelId) {
        newProgressDialog1.show();
        //刪除excel
        HashMap<String, String> params = new HashMap<>();
        params.put("method", "excel.get");
        params.put("type", "1");
        params.put("excelId", "" + excelId);
        HttpUtil.post(getActivity(), params, "", new HttpCallBack<Object>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<Object> getExcelList) {
                if (newProgressDialog1 != null) {
                    newProgressDialog1.dismiss();
                }
                if (getExcelList.isSuccess()) {
                    excelListAdapter.getDataList().remove(position);
                    excelListAdapter.notifyDataSetChanged();
                } else {
                    // A rejected request leaves the list untouched and shows the server's code and
                    // description.
                    ReturnCodeUtils.show(getActivity(), getExcelList.getCode(), getExcelList.getDesc());
                }
            }

            @Override
            public void callBackWhenFail(String msg) {
                if (newProgressDialog1 != null) {
                    newProgressDialog1.dismiss();
                }
                // A transport failure is only logged, so the user sees the dialog close with no
                // message.
                LogUtils.i("xxxxxx", msg);
            }
        });
    }

    /**
     * Requests one file's parsed content with type "0", cached under CacheKey.EXCEL_GET_ITEM. The
     * reply is a list of rows, each a list of cell strings.
     */
    void getExcelItem(final String excelName, int excelId) {
        newProgressDialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("method", "excel.get");
        params.put("type", "0");
        params.put("excelId", "" + excelId);
        HttpUtil.post(getActivity(),
                true, true, CacheKey.EXCEL_GET_ITEM, params, "",
                new HttpCallBack<List<List<String>>>() {
                    @Override
                    public void callBackWhenSuccess(SimpleResponse<List<List<String>>> analysisExcel) {
                        if (newProgressDialog != null) {
                            newProgressDialog.dismiss();
                        }
                        if (analysisExcel.isSuccess()) {
                            if (analysisExcel.getData() != null) {
                                // The row count picks the outcome: more than one row is accepted,
                                // none shows the empty-data dialog, and exactly one shows the
                                // import-failure toast. For example, a reply of 3 rows fills the
                                // targets and closes the screen, while a reply of 1 row leaves the
                                // screen open.
                                if (analysisExcel.getData().size() > 1) {
                                    if (type == 1) {
                                        // Clearing and refilling keeps the same static list
                                        // object, so any screen already holding a reference to it
                                        // sees the new rows.
                                        TemplateAttributeActivity.excelDataSource.clear();
                                        TemplateAttributeActivity.excelDataSource.addAll(analysisExcel.getData());
                                    } else {
                                        // Both instanceof checks run on the same editor reference,
                                        // so the static setter used is the one matching the
                                        // editor's class; the file name goes with the rows.
                                        TubeTFBaseActivity tubeEditActivity = TubeTFBaseActivity.getTubeEditActivity();
                                        if (tubeEditActivity != null) {
                                            if (tubeEditActivity instanceof TubePrinterLabelEditActivity) {
                                                TubePrinterLabelEditActivity.setExcelDataSource(excelName, analysisExcel.getData());
                                            }
                                        }
                                        if (tubeEditActivity != null) {
                                            if (tubeEditActivity instanceof TFPrinterLabelEditActivity) {
                                                TFPrinterLabelEditActivity.setExcelDataSource(excelName, analysisExcel.getData());
                                            }
                                        }
                                        // The drag view's label data source is refilled whenever a
                                        // drag view exists, independently of which editor is open.
                                        if (DrawAreaYY.dragView != null) {
                                            DrawAreaYY.dragView.lb.excelDataSource.clear();
                                            DrawAreaYY.dragView.lb.excelDataSource.addAll(analysisExcel.getData());
                                        }
                                    }
                                    // The caller reads the chosen file name from the "name" extra
                                    // of the RESULT_OK intent.
                                    Intent intent = new Intent();
                                    intent.putExtra("name", excelName);
                                    setResult(RESULT_OK, intent);
                                    FinishActivityManager.getManager().finishActivity(ExcelListActivityYY.this);
                                } else if (analysisExcel.getData().size() == 0) { // excel表格中无数据
                                    DialogUtils.showTipDialog(ExcelListActivityYY.this,
                                            R.string.import_excel_data_empty_tip,
                                            R.string.sure);
                                } else if (analysisExcel.getData().size() == 1) { // excel表格导入Excel file出错
                                    TubeToast.show(R.string.excel_import_fail_tip);
                                }
                            } else {
                                ReturnCodeUtils.show(getActivity(),
                                        analysisExcel.getCode(), analysisExcel.getDesc());
                            }
                        } else {
                            ReturnCodeUtils.show(getActivity(),
                                    analysisExcel.getCode(),
                                    analysisExcel.getDesc());
                        }
                    }

                    @Override
                    public void callBackWhenFail(String msg) {
                        if (newProgressDialog != null) {
                            newProgressDialog.dismiss();
                        }
                        LogUtils.i("xxxxxx", msg);
                    }
                });
    }

    @Override
    protected void initData() {
        // Loads the list once when the screen starts; after that only pull-to-refresh and a
        // successful login reload it.
        getExcelList();
    }

    /**
     * Handles the import event on the main thread. It takes the stored file path and uses the text
     * after its last "/" as the file name, for example "/sdcard/docs/list.xlsx" gives "list.xlsx",
     * then uploads it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetResult(EventMessage eventMessage) {
        if (TextUtils.equals(eventMessage.type, "IMPORT_EXCEL_FROM_QQ_WECHAT")) {
            // The event is ignored unless an editor or a drag view exists to receive the rows.
            if (TubeTFBaseActivity.getTubeEditActivity() != null || DrawAreaYY.dragView != null) {
                //获取Excel的本地路径
                String excelpath = SharePreUtil.getExcelpath();
                String[] strings = excelpath.split("/");
                analysisExcel(strings[strings.length - 1], excelpath);
            }
        }
    }

    void getExcelList() {
        // Without a session id no request is made; the refresh spinner is still stopped so it does
        // not spin forever.
        if (TextUtils.isEmpty(SharePreUtil.getSessionId())) {
            srlSmartRefreshLayout.finishRefresh();
            return;
        }
        newProgressDialog1.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("method", "excel.get");
        // Type "2" with the user id asks for this user's file list, cached under
        // CacheKey.EXCEL_GET_LIST.
        params.put("type", "2");
        params.put("userId", SharePreUtil.getUserId());
        HttpUtil.post(getActivity(),
                true, true, CacheKey.EXCEL_GET_LIST, params, "",
                new HttpCallBack<List<GetExcelList.DataBean>>() {
                    @Override
                    public void callBackWhenSuccess(SimpleResponse<List<GetExcelList.DataBean>> getExcelList) {
                        srlSmartRefreshLayout.finishRefresh();
                        if (newProgressDialog1 != null) {
                            newProgressDialog1.dismiss();
                        }
                        if (getExcelList.isSuccess()) {
                            if (getExcelList.getData() != null) {
                                // The adapter's list is replaced only when the call succeeds with
                                // data; otherwise the old entries stay and no message is shown.
                                excelListAdapter.getDataList().clear();
                                excelListAdapter.addDataList(getExcelList.getData());
                                excelListAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void callBackWhenFail(String msg) {
                        // On failure the spinner and dialog are closed and the current list is
                        // kept.
                        srlSmartRefreshLayout.finishRefresh();
                        if (newProgressDialog1 != null) {
                            newProgressDialog1.dismiss();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored. For requests 111 and 112 the returned intent is
        // used directly.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 111: // 获取本地文件列表 LocalExcelFileActivity
                    // The local file list returns the chosen file's display name and absolute path
                    // as extras.
                    analysisExcel(data.getStringExtra("name"), data.getStringExtra("path"));
                    break;
                case 112: // google本地文件
                    // The picker returns a content Uri, not a path. The file is copied into the
                    // cache directory under its display name, and that copy is uploaded.
                    Uri uri = data.getData();
                    String fileName = getFileNameFromUri(uri);
                    if (fileName == null) return;
                    // The extension test is case-sensitive, so "Sheet.XLSX" counts as not a
                    // spreadsheet and gets the "please select" toast.
                    if (fileName.endsWith(".xls") || fileName.endsWith(".xlsx")) {
                        File tempFile = new File(getCacheDir(), fileName);
                        boolean success = copyFileFromUri(uri, tempFile);
                        if (success) {
                            analysisExcel(fileName, tempFile.getAbsolutePath());
                        } else {
                            LogUtils.e("SAF", "\u6587\u4ef6\u590d\u5236\u5931\u8d25");
                        }
                    } else {
                        ToastUtils.show(this, getString(R.string.please_select_excel));
                    }
                    break;
                // Returning from login with RESULT_OK reloads the list for the new session.
                case REQUEST_CODE_LOGIN: // 登录成功刷新列表
                    getExcelList();
                    break;
            }
        }
    }

    // 获取文件名
    private String getFileNameFromUri(Uri uri) {
        // Reads DISPLAY_NAME from the first row of the provider's cursor. It returns null when
        // there is no cursor, no such column or no rows, and the caller then stops.
        String result = null;
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            if (nameIndex != -1 && cursor.moveToFirst()) {
                result = cursor.getString(nameIndex);
                if (result != null) {
                    // Keeps only the last path segment, for example "a/b/data.xls" becomes
                    // "data.xls", so the cache copy stays directly in the cache directory.
                    result = new File(result).getName();
                }
            }
            cursor.close();
        }
        return result;
    }

    // 复制文件
    private boolean copyFileFromUri(Uri uri, File destinationFile) {
        // Try-with-resources closes both streams on every path. A file that cannot be opened
        // throws IOException and yields false.
        try (InputStream inputStream = getContentResolver().openInputStream(uri);
             OutputStream outputStream = new FileOutputStream(destinationFile)) {
            // The file is copied in 1024-byte chunks; a 2500-byte file is written as 1024, 1024
            // and then 452 bytes.
            byte[] buffer = new byte[1024];
            int length;
            while ((length = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }
            // True is returned only after the whole stream is copied; on an error a partial copy
            // may stay in the cache.
            return true;
        } catch (IOException e) {
            LogUtils.e(e);
            return false;
        }
    }

    /**
     * Uploads the file as a multipart request to "/excel" with the user id and file name. The
     * parsed rows are handled with the same row-count rules as getExcelItem.
     */
    private void analysisExcel(final String excelName, String filePath) {
        newProgressDialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", SharePreUtil.getUserId());
        HttpUtil.postFile(getActivity(), params, "/excel", excelName, new File(filePath), new HttpCallBack<List<List<String>>>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<List<List<String>>> analysisExcel) {
                if (newProgressDialog != null) {
                    newProgressDialog.dismiss();
                }
                // Unlike getExcelItem, success is judged by the data being present rather than by
                // isSuccess; a null response shows a generic error.
                if (analysisExcel != null) {
                    if (analysisExcel.getData() != null) {
                        if (analysisExcel.getData().size() > 1) {
                            if (type == 1) {
                                TemplateAttributeActivity.excelDataSource.clear();
                                TemplateAttributeActivity.excelDataSource.addAll(analysisExcel.getData());
                            } else {
                                TubeTFBaseActivity tubeEditActivity = TubeTFBaseActivity.getTubeEditActivity();
                                if (tubeEditActivity != null) {
                                    if (tubeEditActivity instanceof TubePrinterLabelEditActivity) {
                                        TubePrinterLabelEditActivity.setExcelDataSource(excelName, analysisExcel.getData());
                                    }
                                }
                                if (tubeEditActivity != null) {
                                    if (tubeEditActivity instanceof TFPrinterLabelEditActivity) {
                                        TFPrinterLabelEditActivity.setExcelDataSource(excelName, analysisExcel.getData());
                                    }
                                }
                                if (DrawAreaYY.dragView != null) {
                                    DrawAreaYY.dragView.lb.excelDataSource.clear();
                                    DrawAreaYY.dragView.lb.excelDataSource.addAll(analysisExcel.getData());
                                }
                            }
                            Intent intent = new Intent();
                            intent.putExtra("name", excelName);
                            setResult(RESULT_OK, intent);
                            FinishActivityManager.getManager().finishActivity(ExcelListActivityYY.this);
                        } else if (analysisExcel.getData().size() == 0) { // excel表格中无数据
                            DialogUtils.showTipDialog(ExcelListActivityYY.this,
                                    R.string.import_excel_data_empty_tip,
                                    R.string.sure);
                        } else if (analysisExcel.getData().size() == 1) { // excel表格导入Excel file出错
                            TubeToast.show(R.string.excel_import_fail_tip);
                        }
                    } else {
                        ReturnCodeUtils.show(getActivity(),
                                analysisExcel.getCode(), analysisExcel.getDesc());
                    }
                } else {
                    ReturnCodeUtils.show(getActivity());
                }
            }

            @Override
            public void callBackWhenFail(String msg) {
                if (newProgressDialog != null) {
                    newProgressDialog.dismiss();
                }
                // Upload failures show a generic error to the user, whereas getExcelItem only logs
                // them.
                ReturnCodeUtils.show(getActivity());
            }
        });
    }

    /**
     * One handler serves the back, management and import buttons, dispatching on the view id.
     */
    @OnClick({R.id.iv_back, R.id.tv_break_settings, R.id.btn_search_local_files})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(this);
                break;
            case R.id.tv_break_settings:
                // Each tap flips the mode and shows "carry out" while managing or "management"
                // otherwise, passing the new mode to the adapter.
                isManage = !isManage;
                if (isManage) {
                    tvBreakSetting.setText(R.string.carry_out);
                    excelListAdapter.setManage(isManage);
                } else {
                    tvBreakSetting.setText(R.string.management);
                    excelListAdapter.setManage(isManage);
                }
                break;
            case R.id.btn_search_local_files:
                showExcelDialog();
                break;
        }
    }

    /**
     * Shows a bottom sheet offering three import sources. It cannot be dragged and is destroyed on
     * dismiss, so a new one is built on every tap.
     */
    private void showExcelDialog() {
        new XPopup.Builder(this)
                .enableDrag(false)
                .autoFocusEditText(false)
                .isDestroyOnDismiss(true)
                .asCustom(new ImportExcelBottomDialog(this, new ImportExcelBottomDialog.OnImportExcelClickListener() {
                    // 本地文件
                    @Override
                    public void onLocalExcelFileClick() {
                        if (isGoogle) {
                            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            intent.setType("*/*");
                            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{
                                "application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                            });
                            startActivityForResult(intent, 112);
                        } else { // 跳转到本地文件列表
                            Intent localExcel = new Intent(ExcelListActivityYY.this, LocalExcelFileActivity.class);
                            startActivityForResult(localExcel, 111);
                        }
                    }

                    // QQ文件
                    @Override
                    public void onQQExcelFileClick() {
                        try {
                            Intent intent = new Intent();
                            // Starts an external app by its explicit component in a new task. If
                            // it is not installed, startActivity throws, which is caught and
                            // turned into a toast asking whether it is installed.
                            ComponentName comp = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.SplashActivity");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setComponent(comp);
                            startActivity(intent);
                        } catch (Exception e) {
                            LogUtils.e(e);
                            TubeToast.show(getString(R.string.whether_to_install_qq));
                        }
                    }

                    // 微信文件
                    @Override
                    public void onWechatExcelFileClick() {
                        try {
                            Intent intent = new Intent();
                            // Same approach for the second app, but launched as its MAIN/LAUNCHER
                            // entry point.
                            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                            intent.setAction(Intent.ACTION_MAIN);
                            intent.addCategory(Intent.CATEGORY_LAUNCHER);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setComponent(comp);
                            startActivity(intent);
                        } catch (Exception e) {
                            LogUtils.e(e);
                            TubeToast.show(getString(R.string.whether_to_install_wechat));
                        }
                    }
                }))
                .show();
    }

    @Override
    protected void doRecycle() {
        super.doRecycle();
        if (rvRecyclerView != null) {
            rvRecyclerView.setAdapter(null);
        }
        if (newProgressDialog != null) {
            newProgressDialog.dismiss();
            newProgressDialog = null;
        }
        if (newProgressDialog1 != null) {
            newProgressDialog1.dismiss();
            newProgressDialog1 = null;
        }
    }
}

/*
 * Lists the user's spreadsheet files from the server and lets the user delete one, pick one to
 * load, or import a new one. The chosen rows are handed back to the caller. Tapping a row fetches
 * its stored rows with excelId and type 0. Uploads from a local picker, the system document picker
 * or an import event all go through analysisExcel. Both paths fill the row list chosen by the
 * intent's type extra, then return the file name with RESULT_OK and finish. The list reloads on
 * start, on pull-to-refresh and after a successful login.
 */
package com.telrovex.app.module.edit.activity;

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
import com.telrovex.app.module.edit.adapter.ExcelListAdapter;
import com.telrovex.app.module.edit.bean.GetExcelList;
import com.telrovex.app.module.edit.newlabel.DrawArea;
import com.telrovex.app.module.login.activity.LoginActivity;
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
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述: excel列表
 */
public class ExcelListActivity extends BKBaseActivity {

    /**
     * Request code for the login screen; a RESULT_OK reply reloads the list in onActivityResult.
     * The pickers use the literal codes 111 and 112, so this value must stay distinct from both.
     */
    private static final int REQUEST_CODE_LOGIN = 2024;

    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    @BindView(R.id.tv_break_settings)
    TextView tvBreakSetting;
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;
    @BindView(R.id.srl_smart_refresh_layout)
    SmartRefreshLayout srlSmartRefreshLayout;


    private ExcelListAdapter excelListAdapter;

    /**
     * Shown with the parsing message while getExcelItem or analysisExcel runs, and dismissed in
     * each of their callbacks.
     */
    private NewProgressDialog newProgressDialog;
    /**
     * Untitled dialog shared by getExcelList and deleteExcel; their callbacks dismiss it on both
     * success and failure.
     */
    private NewProgressDialog newProgressDialog1;
    /**
     * Manage mode flag, flipped by the settings text and pushed into the adapter through
     * setManage.
     */
    private boolean isManage = false;
    /**
     * Destination selector from the launching intent. Value 1 sends rows to
     * TemplateAttributeActivity.excelDataSource; any other value sends them to the excelDataSource
     * of the label held by DrawArea.labelView.
     */
    private int type;
    /**
     * Chooses the picker in showExcelDialog: true starts the system document picker (request 112),
     * false starts LocalExcelFileActivity (request 111).
     */
    private boolean isGoogle = false;

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvBreakTitle.setText(R.string.excel_file);
        tvBreakSetting.setVisibility(View.VISIBLE);
        tvBreakSetting.setText(R.string.management);
        initRecyclerView();
        newProgressDialog = new NewProgressDialog(this, getString(R.string.parsing_data));
        newProgressDialog1 = new NewProgressDialog(this);
        // A missing extra yields 0, which routes rows to the DrawArea label rather than the
        // template screen.
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_excel_list;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Wires the list. The delete and tap callbacks read the adapter's data list at the tapped
     * position, pull-to-refresh reloads from the server, and the login button opens LoginActivity
     * for a result.
     */
    private void initRecyclerView() {
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        excelListAdapter = new ExcelListAdapter(getActivity(), new ExcelListAdapter.OnItemDeleteClickListener() {
            @Override
            public void onItemDeleteClickListener(int position) {
                // The id is read from the adapter row at tap time. The position is passed on as
                // well, so that row can be removed locally once the server confirms.
                deleteExcel(position, excelListAdapter.getDataList().get(position).getExcel_id());
            }
        });
        rvRecyclerView.setAdapter(excelListAdapter);
        srlSmartRefreshLayout.setEnableAutoLoadMore(true);
        // The whole list arrives in one response, so only pull-down refresh is used and load-more
        // stays off.
        srlSmartRefreshLayout.setEnableLoadMore(false);
        srlSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // getExcelList ends the refresh animation itself in both callbacks, or at once
                // when no session id is stored.
                getExcelList();
                refreshLayout.resetNoMoreData();// 恢复上拉状态
                refreshLayout.finishLoadMore();
            }
        });

        excelListAdapter.setItemClikListener(new ExcelListAdapter.OnItemClikListener() {
            @Override
            public void onItemClik(View view, int position) {
                // Tapping a row downloads its already parsed rows instead of uploading anything.
                getExcelItem(excelListAdapter.getDataList().get(position).getExcel_name(), excelListAdapter.getDataList().get(position).getExcel_id());

            }

            @Override
            public void onItemLongClik(View view, int position) {

            }
        });

        excelListAdapter.setLoginClikListener(new ExcelListAdapter.OnBtnLoginClickListener() {
            @Override
            public void OnBtnLoginClickListener() {
                Intent intent = new Intent(ExcelListActivity.this, LoginActivity.class);
                intent.putExtra("type", 1);
                // Started for a result so that a RESULT_OK reply reloads the list through
                // REQUEST_CODE_LOGIN.
                startActivityForResult(intent, REQUEST_CODE_LOGIN);
            }
        });
    }

    /**
     * Sends excel.get with type 1 and the file id; on success it removes the row at position from
     * the adapter's list. The position was captured when delete was tapped, so it indexes the list
     * as it stood then. A response that is not successful is shown through ReturnCodeUtils; a
     * failed request only hides the dialog.
     */
    void deleteExcel(final int position, int excelId) {
        newProgressDialog1.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("method", "excel.get");
        map.put("type", "1");
        map.put("excelId", "" + excelId);
        HttpUtil.post(getActivity(), map, new HttpCallBack<Object>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<Object> response) {
                if (newProgressDialog1 != null) {
                    newProgressDialog1.dismiss();
                }
                if (response.isSuccess()) {
                    // Removing the row locally avoids a second list request. notifyDataSetChanged
                    // redraws every row, because the indexes after position shift down by one.
                    excelListAdapter.getDataList().remove(position);
                    excelListAdapter.notifyDataSetChanged();
                } else
                    ReturnCodeUtils.show(getActivity(), response.getCode(), response.getDesc());
            }

            @Override
            public void callBackWhenFail(String msg) {
                if (newProgressDialog1 != null) {
                    newProgressDialog1.dismiss();
                }
            }
        });
    }

    /**
     * Fetches one file's rows (excel.get, type 0), each row a list of cell strings. Non-empty data
     * replaces the destination chosen by type, returns name to the caller and finishes. Empty data
     * shows a tip and keeps the screen open. Null data shows the response code and description. A
     * null response shows a generic error.
     */
    private void getExcelItem(final String name, int id) {
        newProgressDialog.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("method", "excel.get");
        map.put("type", "0");
        map.put("excelId", id + "");
        HttpUtil.post(getActivity(), true, true, CacheKey.EXCEL_GET_ITEM, map, "", new HttpCallBack<List<List<String>>>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<List<List<String>>> response) {
                if (newProgressDialog != null) {
                    newProgressDialog.dismiss();
                }
                if (response != null) {
                    if (response.getData() != null) {
                        if (response.getData().size() > 0) {
                            if (type == 1) {
                                // Clearing before addAll keeps a previously chosen file's rows
                                // from mixing with the new ones; for example, 5 old rows and 3 new
                                // rows leave exactly 3.
                                TemplateAttributeActivity.excelDataSource.clear();
                                TemplateAttributeActivity.excelDataSource.addAll(response.getData());
                            } else {
                                // Same replace-all as above, but into the label currently held by
                                // DrawArea.labelView.
                                DrawArea.labelView.getLabel().excelDataSource.clear();
                                DrawArea.labelView.getLabel().excelDataSource.addAll(response.getData());
                            }

                            Intent intent = new Intent();
                            intent.putExtra("name", name);
                            // The caller receives only the file name; the rows themselves travel
                            // through the shared list filled above.
                            setResult(RESULT_OK, intent);
                            FinishActivityManager.getManager().finishActivity(ExcelListActivity.this);
                        } else {
                            // A file with zero rows is not accepted; the screen stays open so
                            // another file can be picked.
                            DialogUtils.showTipDialog(ExcelListActivity.this, R.string.import_excel_data_empty_tip, R.string.sure);
                        }
                    } else {
                        ReturnCodeUtils.show(getActivity(), response.getCode(), response.getDesc());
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
                LogUtils.i("xxxxxx", msg);
            }
        });
    }

    @Override
    protected void initData() {
        // The list loads once at start, then again only on refresh or after login; onResume does
        // not reload it.
        getExcelList();
    }


    /**
     * Handles the event that ImportExcelActivity posts when a file is shared into the app. The
     * path is read back from SharePreUtil rather than from the event, and the upload starts only
     * while DrawArea.labelView is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetResult(EventMessage eventMessage) {
        if (eventMessage.type == "IMPORT_EXCEL_FROM_QQ_WECHAT") {
            if (null != DrawArea.labelView) {
                String excelPath = SharePreUtil.getExcelpath();
                String[] excePathArray = excelPath.split("/");
                // The file name is the last path segment. For example, /storage/x/report.xlsx
                // splits on / and yields report.xlsx; a path without any / yields the whole
                // string.
                String excelName = excePathArray[excePathArray.length - 1];
                analysisExcel(excelName, excelPath);
            }
        }
    }


    /**
     * Loads the current user's file list (excel.get, type 2, userId) and replaces the adapter
     * contents. Without a session id the request is skipped and only the refresh animation is
     * stopped. A failed or unsuccessful response leaves the shown rows unchanged.
     */
    private void getExcelList() {
        if (TextUtils.isEmpty(SharePreUtil.getSessionId())) {
            srlSmartRefreshLayout.finishRefresh();
            return;
        }
        newProgressDialog1.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("method", "excel.get");
        map.put("type", "2");
        map.put("userId", SharePreUtil.getUserId());
        HttpUtil.post(getActivity(), true, true, CacheKey.EXCEL_GET_LIST, map, "", new HttpCallBack<List<GetExcelList.DataBean>>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<List<GetExcelList.DataBean>> response) {
                // Stopped first so that the pull-to-refresh spinner ends whatever the response
                // contains.
                srlSmartRefreshLayout.finishRefresh();
                if (newProgressDialog1 != null) {
                    newProgressDialog1.dismiss();
                }
                if (response.isSuccess()) {
                    if (response.getData() != null) {
                        // Clearing and then adding makes a reload replace the rows rather than
                        // append; a null data field keeps the old rows.
                        excelListAdapter.getDataList().clear();
                        excelListAdapter.addDataList(response.getData());
                        excelListAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void callBackWhenFail(String msg) {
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
        if (resultCode == RESULT_OK) {
            if (requestCode == 111) {
                String name = data.getStringExtra("name");
                String path = data.getStringExtra("path");
                analysisExcel(name, path);
            } else if (requestCode == 112) {
                Uri fileUri = data.getData();
                // The display name comes from the content provider; when there is none, the result
                // is dropped without a message.
                String fileName = getFileNameFromUri(fileUri);
                if (fileName == null) return;
                // endsWith is case-sensitive, so only names ending exactly in lowercase .xls or
                // .xlsx pass. For example, sheet.xlsx is uploaded, while sheet.csv shows the
                // prompt.
                if (!fileName.endsWith(".xls") && !fileName.endsWith(".xlsx")) {
                    ToastUtils.show(this, getString(R.string.please_select_excel));
                    return;
                }
                // 复制文件到沙盒，只取文件名部分，防止路径穿越
                File targetFile = new File(getCacheDir(), new File(fileName).getName());
                if (copyFileFromUri(fileUri, targetFile)) {
                    // The upload sends the provider's display name together with the copied file,
                    // because a content Uri gives no file path to send.
                    analysisExcel(fileName, targetFile.getAbsolutePath());
                } else {
                    LogUtils.e("SAF", "文件复制失败");
                }
            } else if (requestCode == REQUEST_CODE_LOGIN) {
                getExcelList();
            }
        }
    }

    /**
     * Queries the provider and reads the DISPLAY_NAME column of the first row. Returns null when
     * the query gives no cursor, the column is absent or the cursor has no rows. The cursor is
     * closed after reading.
     */
    private String getFileNameFromUri(Uri uri) {
        String fileName = null;
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            if (nameIndex != -1 && cursor.moveToFirst()) {
                fileName = cursor.getString(nameIndex);
            }
            cursor.close();
        }
        return fileName;
    }

    /**
     * Streams the Uri's content into targetFile in 1024-byte chunks, replacing any cached file of
     * the same name. Returns true once the stream ends; an IOException is logged and yields false.
     * try-with-resources closes both streams either way. Example: 2500 bytes are written as 1024,
     * 1024 and 452, then read returns -1 and the loop stops.
     */
    private boolean copyFileFromUri(Uri sourceUri, File targetFile) {
        try (InputStream is = getContentResolver().openInputStream(sourceUri);
             FileOutputStream fos = new FileOutputStream(targetFile)) {

            byte[] buffer = new byte[1024];
            int bytesRead;
            while ((bytesRead = is.read(buffer)) > 0) {
                fos.write(buffer, 0, bytesRead);
            }
            return true;
        } catch (IOException e) {
            LogUtils.e(e);
            return false;
        }
    }

    /**
     * Uploads the file at path, under name and with the user id, to the /excel endpoint and
     * expects the parsed rows back. Non-empty rows replace the destination chosen by type and the
     * screen returns name with RESULT_OK. Zero rows show a tip, null data shows the server's code,
     * and a failed request shows a generic error.
     */
    private void analysisExcel(final String name, String path) {
        newProgressDialog.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", SharePreUtil.getUserId());
        HttpUtil.postFile(getActivity(), map, "/excel", name, new File(path), new HttpCallBack<List<List<String>>>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<List<List<String>>> response) {
                if (newProgressDialog != null) {
                    newProgressDialog.dismiss();
                }
                if (response.getData() != null) {
                    if (response.getData().size() > 0) {
                        if (type == 1) {
                            TemplateAttributeActivity.excelDataSource.clear();
                            TemplateAttributeActivity.excelDataSource.addAll(response.getData());
                        } else {
                            DrawArea.labelView.getLabel().excelDataSource.clear();
                            DrawArea.labelView.getLabel().excelDataSource.addAll(response.getData());
                        }

                        Intent intent = new Intent();
                        intent.putExtra("name", name);
                        setResult(RESULT_OK, intent);
                        FinishActivityManager.getManager().finishActivity(ExcelListActivity.this);
                    } else {
                        DialogUtils.showTipDialog(ExcelListActivity.this, R.string.import_excel_data_empty_tip, R.string.sure);
                    }

                } else {
                    ReturnCodeUtils.show(getActivity(), response.getCode(), response.getDesc());
                }
            }

            @Override
            public void callBackWhenFail(String msg) {
                if (newProgressDialog != null) {
                    newProgressDialog.dismiss();
                }
                ReturnCodeUtils.show(getActivity());
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_break_settings, R.id.btn_search_local_files})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(ExcelListActivity.this);
                break;
            case R.id.tv_break_settings:
                // Each tap flips manage mode. The label switches between the carry_out and
                // management strings, and the adapter receives the new mode.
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
     * Opens a single-use bottom sheet with three import sources. The local option starts a picker
     * for a result. The other two only launch another app by explicit package and activity name,
     * and the file arrives later through ImportExcelActivity and onGetResult.
     */
    private void showExcelDialog() {
        new XPopup.Builder(this)
                .enableDrag(false)
                .autoFocusEditText(false)
                .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                .asCustom(new ImportExcelBottomDialog(this, new ImportExcelBottomDialog.OnImportExcelClickListener() {
                    @Override
                    public void onLocalExcelFileClick() {
                        if (isGoogle) {
                            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            intent.setType("*/*");
                            String[] mimeTypes = {
                                    "application/vnd.ms-excel",// xls
                                    "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" // xlsx
                            };
                            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                            startActivityForResult(intent, 112);
                        } else {
                            startActivityForResult(new Intent(ExcelListActivity.this, LocalExcelFileActivity.class), 111);
                        }
                    }

                    @Override
                    public void onQQExcelFileClick() {
                        try {
                            Intent intent = new Intent();
                            // startActivity throws when the named app or activity is not
                            // installed; the catch turns this into a toast asking whether the app
                            // is installed.
                            ComponentName componentName = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.SplashActivity");
                            intent.setComponent(componentName);
                            // NEW_TASK starts the other app in its own task rather than on top of
                            // this screen.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } catch (Exception e) {
                            LogUtils.e(e);
                            TubeToast.show(getString(R.string.whether_to_install_qq));
                        }
                    }

                    @Override
                    public void onWechatExcelFileClick() {
                        try {
                            Intent intent = new Intent();
                            // Same pattern as above, but started as a launcher entry through
                            // ACTION_MAIN and CATEGORY_LAUNCHER.
                            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                            intent.setAction(Intent.ACTION_MAIN);
                            intent.addCategory(Intent.CATEGORY_LAUNCHER);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setComponent(cmp);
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

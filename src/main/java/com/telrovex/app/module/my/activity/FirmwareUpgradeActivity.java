/*
 * Runs a printer firmware upgrade. Tapping the update button checks the printer connection and the
 * .bin package path passed in the intent. It then flashes a cached copy of the package, or
 * downloads the package first. doOtaUpdate sends it through PrinterU6 when the current printer is
 * one, and through PrinterInstance otherwise; both transfers run off the main thread and report
 * progress to a FirmwareUpgradeDialog. Wi-Fi heartbeat sending is paused for the transfer and
 * turned back on when it ends, and again in doRecycle.
 */
package com.telrovex.app.module.my.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.activity.BKBaseActivity;
import com.telrovex.app.dialog.FirmwareUpgradeDialog;
import com.telrovex.app.dialog.NewProgressDialog;
import com.telrovex.app.dialog.ShowConfirmDialog;
import com.telrovex.app.dialog.ShowTipDialog;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.printer.PrinterU6;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.EventMessage;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.printer.BasePrinter;
import com.telrovex.sdk.PrinterInstance;
import com.telrovex.sdk.callback.OnFirmwareUpgrade;
import com.telrovex.sdk.dataparse.u6.OtaUpdateCallback;
import com.telrovex.sdk.utils.LogUtils;
import com.telrovex.sdk.wifi.WifiPrintUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.concurrent.Executors;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class FirmwareUpgradeActivity extends BKBaseActivity {

    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;

    /**
     * Server-relative package path from the launching intent. It is appended to HttpUtil.fileUrl
     * for the download, and its last path segment names the cached file. It is null when the extra
     * is absent, which upgradeClick rejects.
     */
    private String installationPackageName;

    @Override
    protected int getLayoutResID(){
        return R.layout.activity_firmware_upgrade;
    }

    @Override
    protected void initData(){

    }

    @Override
    protected void initView(Bundle savedInstanceState){
        tvBreakTitle.setText(getString(R.string.firmware_upgrade));

        installationPackageName = getIntent().getStringExtra("installationPackageName");
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    @OnClick({R.id.iv_back, R.id.btn_download_update})
    public void onViewClicked(View view){
        switch(view.getId()){
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(this);
                break;
            case R.id.btn_download_update:
                upgradeClick();
                break;
        }
    }

    /**
     * Gate for the update button. With no printer connected, it shows a confirm dialog that closes
     * this screen and PrinterSetActivity. A path that is empty or does not end in .bin only gets a
     * failure toast.
     */
    private void upgradeClick(){
        // 判断是否已连接打印机
        if(!AppUtil.isConnected()){
            new ShowConfirmDialog(getActivity(), null, null, getString(R.string.attention), getString(R.string.please_connect_the_printer_first), new ShowConfirmDialog.OnClickListener(){
                @Override
                public void onClickListener(){
                    FinishActivityManager.getManager().finishActivity(FirmwareUpgradeActivity.class);
                    FinishActivityManager.getManager().finishActivity(PrinterSetActivity.class);
                }
            });
            return;
        }

        if(TextUtils.isEmpty(installationPackageName) || !installationPackageName.endsWith(".bin")){
            TubeToast.show(getString(R.string.upgrade_failed));
            return;
        }

        // Only the last segment is kept as the file name, e.g. "fw/v2.bin" gives "v2.bin", looked
        // up as <cacheDir>/v2.bin; a path without a slash is used whole.
        String arr[] = installationPackageName.split("/");
        String name = arr != null ? arr[arr.length - 1] : "";

        String dir = getCacheDir().getPath() + "/";
        File file = new File(dir + name);
        // A file under the final name counts as a finished earlier download, so it is flashed
        // without going to the network.
        if(file.exists()){
            doOtaUpdate(file.getPath());
        }else{
            downloadInstallationPackage(installationPackageName, name);
        }
    }

    /**
     * 下载安装包
     */
    void downloadInstallationPackage(String installationPackageName, String name){
        // The method is package-private, so it repeats the empty-path check. A failure here also
        // records firmware_update_failed in preferences.
        if(TextUtils.isEmpty(installationPackageName)){
            TubeToast.show(getString(R.string.upgrade_failed));

            SharePreUtil.setBoolean("firmware_update_failed", true);
            return;
        }
        NewProgressDialog progressDialog = new NewProgressDialog(getActivity(), getString(R.string.downloading));
        progressDialog.show();
        String dir = getCacheDir().getPath() + "/";
        // The request is tagged cancelDownloadApk, so OkHttpUtils can cancel it by tag. Bytes are
        // written to name plus .tmp, so an interrupted download never leaves a file under the
        // final name that upgradeClick would take as complete.
        OkHttpUtils.get().tag("cancelDownloadApk").url(HttpUtil.fileUrl + installationPackageName).build().execute(new FileCallBack(dir, name + ".tmp"){
            @Override
            public void onError(Call call, Exception e, int id){
                progressDialog.dismiss();

                SharePreUtil.setBoolean("firmware_update_failed", true);
                TubeToast.show(getString(R.string.upgrade_failed));
            }

            @Override
            public void inProgress(float progress, long total, int id){
                super.inProgress(progress, total, id);

                // Each progress callback only warns when Wi-Fi is off; it does not stop the
                // download.
                if(!HttpUtil.GetWifiState(FirmwareUpgradeActivity.this)){
                    TubeToast.show(getString(R.string.please_check_the_network_and_try_again));
                }
            }

            @Override
            public void onResponse(final File response, int id){
                progressDialog.dismiss();
                // Renaming lets the next attempt find the package in the cache. If the rename
                // fails, the .tmp file is still flashed, but it will be downloaded again next
                // time.
                File target = new File(dir + name);
                doOtaUpdate(response.renameTo(target) ? target.getPath() : response.getPath());
            }
        });
    }

    /**
     * 开始OTA升级
     *
     * @param path OTA升级文件路径
     */
    private void doOtaUpdate(String path){
        // 停止Wi-Fi的心跳数据
        WifiPrintUtil.getInstance().setCanSendHeartbeatData(false);

        // Heartbeats are already paused at this point. The transfer path depends on the concrete
        // type of the current printer.
        BasePrinter basePrinter = BasePrinter.getCurrentPrinter();
        if(basePrinter instanceof PrinterU6){
            // 如果是U6打印机
            doU6PrinterOtaUpdate((PrinterU6) basePrinter, path);
        }else{
            doGeneralPrinterOtaUpdate(path);
        }
    }

    /**
     * otaUpdate runs on a new single-thread executor so that it stays off the main thread. On both
     * completion and error, heartbeats are restored before the dialog closes and the outcome is
     * shown.
     */
    private void doU6PrinterOtaUpdate(PrinterU6 printerU6, String path){
        FirmwareUpgradeDialog upDataDialog = new FirmwareUpgradeDialog(getActivity(), getString(R.string.during_upgrade));

        Executors.newSingleThreadExecutor().execute(() -> printerU6.otaUpdate(path, new OtaUpdateCallback(){
            @Override
            public void onProgress(int percent){
                upDataDialog.setProgresss(percent);
            }

            @Override
            public void onCompleted(){
                WifiPrintUtil.getInstance().setCanSendHeartbeatData(true);

                upDataDialog.dismiss();
                showOtaUpdateSuccessTipDialog();
            }

            @Override
            public void onError(int code, String msg){
                WifiPrintUtil.getInstance().setCanSendHeartbeatData(true);

                upDataDialog.dismiss();
                showUpgradeFailDialog();
                TubeToast.debugShow(msg);
                LogUtils.e("PrinterU6", "OTA升级失败：code:" + code + " msg:" + msg);
            }
        }));
    }

    /**
     * Generic transfer on a worker thread. The printer must return 1 from enterUpdateMode and then
     * report isSendData true; otherwise the failure dialog shows. Only after both checks does
     * sendData stream the file at path.
     */
    private void doGeneralPrinterOtaUpdate(String path){
        FirmwareUpgradeDialog upDataDialog = new FirmwareUpgradeDialog(getActivity(), getString(R.string.during_upgrade));

        new Thread(new Runnable(){
            @Override
            public void run(){
                int updateMode = PrinterInstance.getInstance().enterUpdateMode();
                LogUtils.i("updateMode:" + updateMode);
                // These early returns skip the heartbeat restore below; doRecycle turns heartbeats
                // back on when the screen is torn down.
                if(updateMode != 1){
                    upDataDialog.dismiss();
                    showUpgradeFailDialog();
                    return;
                }else{
                    if(!PrinterInstance.getInstance().isSendData()){
                        upDataDialog.dismiss();
                        showUpgradeFailDialog();
                        return;
                    }
                }
                int result = PrinterInstance.getInstance().sendData(path, new OnFirmwareUpgrade(){
                    @Override
                    public void onProgress(float progress){
                        // Progress arrives on the worker thread and is posted to the UI thread.
                        // The float is truncated, so 99.9 shows as 99.
                        runOnUiThread(new Runnable(){
                            @Override
                            public void run(){
                                upDataDialog.setProgresss((int) progress);
                            }
                        });
                    }
                });

                WifiPrintUtil.getInstance().setCanSendHeartbeatData(true);

                runOnUiThread(new Runnable(){
                    @Override
                    public void run(){
                        // A result of -1 or -2 shows the failure dialog; 0 shows the success
                        // dialog.
                        if(result == -2 || result == -1){
                            upDataDialog.dismiss();
                            showUpgradeFailDialog();
                        }else if(result == 0){
                            //升级成功
                            upDataDialog.dismiss();
                            showOtaUpdateSuccessTipDialog();
                        }
                    }
                });

            }
        }).start();
    }

    /**
     * The success dialog cannot be cancelled. Its tap posts EventMessage code 5 on the default
     * EventBus, then closes this screen, PrinterSetActivity and MyPrinterActivity.
     */
    private void showOtaUpdateSuccessTipDialog(){
        new ShowTipDialog(getActivity(), null, null, getString(R.string.update_successed), new ShowTipDialog.OnClickListener(){
            @Override
            public void onClickListener(){
                EventBus.getDefault().post(new EventMessage(5));
                FinishActivityManager.getManager().finishActivity(FirmwareUpgradeActivity.class);
                FinishActivityManager.getManager().finishActivity(PrinterSetActivity.class);
                FinishActivityManager.getManager().finishActivity(MyPrinterActivity.class);
            }
        }).getDialog().setCancelable(false);
    }

    @Override
    protected void doRecycle(){
        super.doRecycle();

        WifiPrintUtil.getInstance().setCanSendHeartbeatData(true);
    }

    /**
     * Always moves to the UI thread, because worker threads call it too. Acknowledging the dialog
     * closes the three printer screens and sets firmware_update_failed.
     */
    private void showUpgradeFailDialog(){
        runOnUiThread(new Runnable(){
            @Override
            public void run(){
                new ShowTipDialog(getActivity(), getString(R.string.got_it), null, getString(R.string.writing_data_failed), new ShowTipDialog.OnClickListener(){
                    @Override
                    public void onClickListener(){
                        FinishActivityManager.getManager().finishActivity(FirmwareUpgradeActivity.class);
                        FinishActivityManager.getManager().finishActivity(PrinterSetActivity.class);
                        FinishActivityManager.getManager().finishActivity(MyPrinterActivity.class);
                        // 升级失败
                        SharePreUtil.setBoolean("firmware_update_failed", true);
                    }
                });
            }
        });
    }
}

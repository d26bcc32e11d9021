/*
 * Finds printers of the current series and connects to one, over Bluetooth or Wi-Fi according to
 * the "ConnectionMode" intent extra. A scan clears the list, and each discovered device is matched
 * by name prefix against the series' model list before it is added to the adapter. The scan ends
 * after 15 seconds, on an item tap, or on teardown. Tapping an item, or entering an IP by hand,
 * starts a connection and shows a progress dialog. The connection callbacks then save the device
 * to local storage and close the screen. If the dialog closes without a usable connection, its
 * dismiss listener clears the stored connection details.
 */
package com.telrovex.app.module.my.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.OnPermissionCallback;
import com.lxj.xpopup.core.BasePopupView;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.StaticVariable;
import com.telrovex.app.base.activity.BKBaseActivity;
import com.telrovex.app.bean.DeviceBean;
import com.telrovex.app.bean.ModelBase;
import com.telrovex.app.database.table.BlueTooch;
import com.telrovex.app.dialog.NewProgressDialog;
import com.telrovex.app.dialog.ShowConfirmDialog;
import com.telrovex.app.global.SqliteHelper;
import com.telrovex.app.module.my.adapter.PrinterConnectionAdapter;
import com.telrovex.app.module.tubeprinter.constant.CodeConstants;
import com.telrovex.app.module.tubeprinter.database.manager.WifiPrinterDbManager;
import com.telrovex.app.module.tubeprinter.rxmanager.CommonComposite;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.module.tubeprinter.view.DialogUtils;
import com.telrovex.app.permission.PermissionUtils;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.LocationUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.printer.BasePrinter;
import com.telrovex.sdk.BluetoothUtil;
import com.telrovex.sdk.PrinterInstance;
import com.telrovex.sdk.callback.DeviceFoundImp;
import com.telrovex.sdk.constant.ConnectionMode;
import com.telrovex.sdk.utils.LogUtils;
import com.telrovex.sdk.wifi.WifiPrintUtil;
import com.telrovex.sdk.wifi.WifiSearchServiceCallbacks;
import com.telrovex.sdk.wifi.util.WifiUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.text.Charsets;

import org.litepal.LitePal;

/**
 * The connection callbacks (sppConnected, wifiConnected and the disconnect and error ones)
 * override BKBaseActivity hooks. Each one checks the shared connection mode before acting, so
 * events from the other transport are ignored.
 */
public class PrinterConnectionActivity extends BKBaseActivity {

    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    @BindView(R.id.srl_smart_refresh_layout)
    SmartRefreshLayout srlSmartRefreshLayout;
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;
    @BindView(R.id.tvScanTip)
    TextView tvScanTip;
    @BindView(R.id.pleaseInputAddress)
    LinearLayout wifiView;
    @BindView(R.id.ipAddress)
    EditText ipAddress;
    @BindView(R.id.ipExample)
    TextView ipExample;

    /**
     * Holds only devices found during the current scan, and is cleared at the start of each scan.
     * Saved devices live in deviceBeans instead.
     */
    public PrinterConnectionAdapter printerConnectionAdapter;
    private View emptyView;
    /**
     * Message code posted with a 15000 ms delay by bluetoothScan and searchWIFI, and removed again
     * in stopScan.
     */
    private static final int MSG_STOP_SCAN = 1;

    /**
     * Snapshot of saved devices, loaded once by getConnectedDevices. The save methods compare a
     * newly connected device against it; it is never shown in the list.
     */
    ArrayList<DeviceBean> deviceBeans = new ArrayList<>();
    /**
     * Starts true, so a stopScan before any scan has started returns at once. The scan methods
     * clear it and stopScan sets it back.
     */
    private boolean scanStoped = true;
    /**
     * Built on first need and reused by both the Bluetooth and the Wi-Fi location prompts, so
     * repeated searches re-show one dialog rather than stacking new ones.
     */
    private BasePopupView openLocationServiceDialog;
    /**
     * MAC for Bluetooth or IP for Wi-Fi of the device last tapped. sppConnected and wifiConnected
     * compare incoming events with it so they act only on the chosen device.
     */
    private String selectAddress;
    private DeviceBean selectedDeviceBean;
    private CommonComposite commonComposite;
    @Override
    protected int getLayoutResID() {
        return R.layout.activity_printer_connection;
    }
    /**
     * Read once from the intent in initView, defaulting to Bluetooth. It picks which callbacks,
     * searches and stop calls are used for the whole lifetime of the screen.
     */
    private int connectMode ;//当前选择的连接模式
    private final String IP_REGEX = "^(25[0-5]|2[0-4][0-9]|1[0-9]{2}|[1-9]?[0-9])(\\.(25[0-5]|2[0-4][0-9]|1[0-9]{2}|[1-9]?[0-9])){3}$";

    /**
     * Address paired with the phone's current Wi-Fi SSID in checkWifiApDevice, so the joined
     * network itself appears as a printer entry.
     */
    private final String AP_IP_ADDRESS = "192.168.1.100";
    private NewProgressDialog connectingDialog;
    /**
     * Machine types for the saved series id. Device names from Bluetooth, UDP replies and the
     * printer itself are accepted only if they start with one of these bluetoothName values.
     */
    private ArrayList<ModelBase> modelBases;

    @Override
    protected void handleMessage(Message msg) {
        // Reached when the delayed stop posted by a scan fires. stopScan's scanStoped guard makes
        // a late message harmless after a manual stop.
        if (msg.what == MSG_STOP_SCAN) {
            stopScan();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        commonComposite = new CommonComposite();
        connectingDialog = new NewProgressDialog(this, getString(R.string.connection));
        // Any dismissal runs this listener, including the dismissals on success, so the success
        // paths must store the device name first. When the Bluetooth utility reports no
        // connection, or no name is stored, it clears the saved name, MAC and IP. It also flags
        // the disconnect as user-initiated and closes the link.
        connectingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                LogUtils.i("onDismiss");
                if (!BluetoothUtil.getInstance().isConnected()|| TextUtils.isEmpty(SharePreUtil.getBluetoothName())){
                    SharePreUtil.setBluetoothName("");
                    SharePreUtil.setBluetoothAdress("");
                    SharePreUtil.setIpAddress("");
                    AppUtil.setDisconnectFromUser(true);
                    AppUtil.closeConnect();
                }
            }
        });
        tvBreakTitle.setText(getString(R.string.printer_connection));
        connectMode = getIntent().getIntExtra("ConnectMode", ConnectionMode.BLUETOOTH);
        if (connectMode == ConnectionMode.BLUETOOTH) {
            wifiView.setVisibility(View.GONE);
            ipExample.setVisibility(View.GONE);
        } else if (connectMode == ConnectionMode.WIFI) {
            wifiView.setVisibility(View.VISIBLE);
            ipExample.setVisibility(View.VISIBLE);
        }
        // Order matters: the adapter must exist before anything can be added, and modelBases must
        // be loaded before setCallBacks registers listeners that iterate over it.
        initRecyclerView();
        getConnectedDevices();
        modelBases = SqliteHelper.GetMachineType(SharePreUtil.getSeriesId());
        setCallBacks();

        tvScanTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (connectMode == ConnectionMode.WIFI) {
                    DialogUtils.showConfirmDialog(getActivity(), R.string.tip, R.string.scan_tip_content_wifi, R.string.cancel, R.string.go_set, new DialogUtils.OnSelectedListener() {
                        @Override
                        public void onConfirm() {
                            try {
                                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                                startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                LogUtils.e("无法打开设置页面");
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else {
                    DialogUtils.showTipDialog(PrinterConnectionActivity.this,
                            R.string.scan_tip_content, Gravity.START, R.string.go_it);
                }
            }
        });
        LogUtils.i("test","PrinterConnectionActivity");
    }

    private void setCallBacks() {
        if (connectMode == ConnectionMode.BLUETOOTH) {
            // Replaces any previous listener on the shared Bluetooth singleton. doRecycle sets it
            // back to null.
            BluetoothUtil.getInstance().setDeviceFoundImp(new DeviceFoundImp() {
                @Override
                public void sppDeviceFound(BluetoothDevice device, int rssi) {
                    if (device == null) {
                        return;
                    }

                    String name = device.getName();
                    // Entries with no name or a zero signal value are skipped, because neither can
                    // be matched or ranked.
                    if (TextUtils.isEmpty(name) || rssi == 0) {
                        return;
                    }

                    // The device that is already connected is kept out of the list so it cannot be
                    // chosen again.
                    if (TextUtils.equals(device.getAddress(), SharePreUtil.getBluetoothAdress()) && AppUtil.isBluetoothConnected()) {
                        return;
                    }
                    LogUtils.i("found device:" + name);
                    // The first model in modelBases whose prefix matches wins. With a model prefix
                    // of "ABC", a device named "ABC-1234" is added with that model's image, index
                    // and series, and later models are not checked.
                    for (ModelBase modelBase : modelBases) {
                        if (name.startsWith(modelBase.getBluetoothName())) {
                            LogUtils.i("add device:" + name);
                            DeviceBean deviceBean = new DeviceBean(ConnectionMode.BLUETOOTH, name, device.getAddress(),
                                    modelBase.getImgUrl(), rssi, modelBase.getIndex(), modelBase.getSeriesId());
                            addDeviceBean(deviceBean);
                            break;
                        }
                    }
                }
            });
        } else if (connectMode == ConnectionMode.WIFI) {
            WifiPrintUtil.getInstance().setWifiSearchServiceCallbacks(new WifiSearchServiceCallbacks() {
                @Override
                public void onStarted() {
                    LogUtils.d("socket", "udpSocket onStarted");
                }

                @Override
                public void onClosed() {
                    LogUtils.d("socket", "udpSocket onClosed");
                }

                @Override
                public void onException(String s) {
                    LogUtils.d("socket", "onException:" + s);
                }

                @Override
                public void onMessageReceived(byte[] message) {
                    String content = new String(message, Charsets.UTF_8);
                    LogUtils.d("socket", "onMessageReceived:" + content);
                    //content 以 & 分隔，第1段为ip地址，第3段为设备名
                    String[] split = content.split("&");
                    if (split.length == 4) {
                        String ipAddress = split[0];
                        String deviceName = split[2];
                        filterAndAddWifiDevice(ipAddress, deviceName);
                    }
                }
            });
        }
    }

    private void filterAndAddWifiDevice(String ipAddress, String deviceName) {
        if (TextUtils.isEmpty(deviceName)) {
            return;
        }

        // Skips the printer already connected over Wi-Fi, judged by the stored IP.
        if (SharePreUtil.getIpAddress().equals(ipAddress) && AppUtil.isWifiConnected()) {
            return; //过滤已连接上的
        }

        // Uses the same first-prefix-match rule as the Bluetooth listener, but builds the bean
        // without a signal value.
        for (ModelBase modelBase : modelBases) {
            if (deviceName.startsWith(modelBase.getBluetoothName())) {
                LogUtils.i("add device:" + deviceName);
                DeviceBean deviceBean = new DeviceBean(ConnectionMode.WIFI, deviceName, ipAddress, modelBase.getImgUrl(),
                        modelBase.getIndex(), modelBase.getSeriesId());

                // The add is posted through handler rather than run inline, so the adapter is
                // changed on the handler's looper whichever thread delivered the UDP reply. If
                // handler is null, the device is dropped.
                if (handler != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            addDeviceBean(deviceBean);
                        }
                    });
                }
                break;
            }
        }
    }

    /**
     * Merges one discovered device into the visible list. Bluetooth entries are keyed by MAC and
     * Wi-Fi entries by IP, so repeated discovery replies never create duplicates.
     */
    private void addDeviceBean(DeviceBean deviceBeans) {
        if (printerConnectionAdapter == null) {
            return;
        }
        if (deviceBeans == null) {
            return;
        }
        if (deviceBeans.getDeviceType() == ConnectionMode.BLUETOOTH) {
            boolean exists = false;
            for (int i = 0; i < printerConnectionAdapter.getItemCount(); i++) {
                // A repeat sighting only refreshes the signal strength. The list is re-sorted
                // either way, so the order follows the latest readings.
                if (deviceBeans.getMacAddress().equals(printerConnectionAdapter.getItem(i).getMacAddress())) {
                    //已存在的设备更新信号强度
                    printerConnectionAdapter.getItem(i).setBluetoothRssi(deviceBeans.getBluetoothRssi());
                    printerConnectionAdapter.resetSort(printerConnectionAdapter.getData());
                    exists = true;
                    break;
                }
            }
            if (!exists) {
                printerConnectionAdapter.addData(deviceBeans);
                printerConnectionAdapter.resetSort(printerConnectionAdapter.getData());
            }

        } else if (deviceBeans.getDeviceType() == ConnectionMode.WIFI) {
            // ip地址存在：判断是否是同一个型号
            //  1.是：直接跳过
            //  2.否：先删除列表中的设备、再添加新设备
            // ip不存在：直接添加
            for (int i = 0; i < printerConnectionAdapter.getItemCount(); i++) {
                //相同ip地址
                if (printerConnectionAdapter.getItem(i).getIpAddress().equalsIgnoreCase(deviceBeans.getIpAddress())) {
                    //不是同一个型号
                    if (!printerConnectionAdapter.getItem(i).getDeviceName().equalsIgnoreCase(deviceBeans.getDeviceName())) {
                        // Removing before the break keeps the loop from reading shifted positions.
                        // The code after the loop then adds the new model under the same IP.
                        printerConnectionAdapter.remove(i);
                        break;
                    } else {
                        return;
                    }

                }
            }
            // Wi-Fi entries are appended without re-sorting, since they carry no signal value to
            // rank by.
            printerConnectionAdapter.addData(deviceBeans);
        }
    }

    /**
     * Fills deviceBeans from local storage, filtered by the saved series id and the current
     * language. Rows saved under another language are not compared against.
     */
    private void getConnectedDevices() {
        if (connectMode == ConnectionMode.BLUETOOTH) {
            List<BlueTooch> blueToochArrayList = BlueTooch.getBlueToochListBySeriesIdAndLanguage(SharePreUtil.getSeriesId(), HttpUtil.getLanguage());
            List<DeviceBean> list = DeviceBean.convertToDeviceBeanListByBlueTooth(blueToochArrayList);
            deviceBeans.addAll(list);
        } else if (connectMode == ConnectionMode.WIFI) {
            List<DeviceBean> list = DeviceBean.convertToDeviceBeanListByWifi(
                    WifiPrinterDbManager.queryAllWifiPrinterBySeriesIdAndLanguage(SharePreUtil.getSeriesId(), HttpUtil.getLanguage()));
            deviceBeans.addAll(list);
        }
    }

    private void initRecyclerView() {
        srlSmartRefreshLayout.setEnableAutoLoadMore(true);
        srlSmartRefreshLayout.setEnableLoadMore(false);
        srlSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // Pull-to-refresh reruns the full search, including its permission and radio
                // checks. Load-more is disabled, so finishing it only resets the footer state.
                refreshLayout.finishLoadMore();
                refreshLayout.resetNoMoreData();
                searchPrintDevice();
            }
        });

        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        printerConnectionAdapter = new PrinterConnectionAdapter();
        rvRecyclerView.setAdapter(printerConnectionAdapter);

        printerConnectionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Connects first and then stops the scan, so a device being tapped cannot be
                // removed by a later clear of the list.
                addDevice(printerConnectionAdapter.getItem(position));
                stopScan();
            }
        });
    }

    /**
     * Starts a connection for a tapped entry. selectedDeviceBean and selectAddress are recorded
     * before the connect call because the connected callbacks compare against them. The
     * disconnect-from-user flag is cleared so the drop is not treated as a user action, and the
     * cached printer is reset so it is rebuilt for the new device.
     */
    private void addDevice(DeviceBean deviceBean) {
        connectingDialog.show();
        selectedDeviceBean = deviceBean;
        if (deviceBean.getDeviceType() == ConnectionMode.BLUETOOTH) {
            LogUtils.d("BlueTooch", "connectMode" + deviceBean.getDeviceType() + " Name: " + deviceBean.getDeviceName() + " RSSI: " + deviceBean.getBluetoothRssi());
            selectAddress = deviceBean.getMacAddress();
            AppUtil.setDisconnectFromUser(false);
            AppUtil.connectBluetooth(deviceBean.getDeviceName(), deviceBean.getMacAddress());
            BasePrinter.resetCurrentPrinter();
        } else if (deviceBean.getDeviceType() == ConnectionMode.WIFI) {
            LogUtils.d("WIFI", "connectMode" + deviceBean.getDeviceType() + " Name: " + deviceBean.getDeviceName() + " IP: " + deviceBean.getIpAddress());
            selectAddress = deviceBean.getIpAddress();
            AppUtil.setDisconnectFromUser(false);
            AppUtil.connectWifi(deviceBean.getDeviceName(), deviceBean.getIpAddress());
            BasePrinter.resetCurrentPrinter();
        } else {
            LogUtils.e("addDevice 方法保存连接设备失败");
        }
    }

    /**
     * Saves a connected Bluetooth device unless deviceBeans already holds the same MAC with the
     * same name. With the same MAC but a new name, the first stored row for that address is
     * deleted and a new one is saved. A failed save only shows a debug toast.
     */
    private void saveToBluetoothDeviceList(DeviceBean deviceBean) {
        boolean exists = false;
        boolean isSameDevice = false;
        for (int i = 0; i < deviceBeans.size(); i++) {
            // The loop stops at the first matching MAC, so only that entry's name decides between
            // skipping and replacing.
            isSameDevice = deviceBeans.get(i).getMacAddress().equalsIgnoreCase(deviceBean.getMacAddress());
            boolean isSameDeviceName = deviceBeans.get(i).getDeviceName().equalsIgnoreCase(deviceBean.getDeviceName());
            if (isSameDevice) {

                if (isSameDeviceName) {
                    //相同设备相同的名字，不在更新了
                    exists = true;
                } else {
                    //相同设备不同的名字，需要删除原有的地址
                    List<BlueTooch> blueToochs = LitePal.where("adress = ?",deviceBean.getMacAddress()).find(BlueTooch.class);
                    if (blueToochs != null && blueToochs.size() > 0) {
                        LitePal.delete(BlueTooch.class, blueToochs.get(0).getId());
                    }
                }

                break;
            }
        }
        if (!exists) {
            LogUtils.i("save device:" + deviceBean.getDeviceName());
            BlueTooch blueTooch = new BlueTooch(deviceBean.getDeviceName(),
                    deviceBean.getMacAddress(),
                    deviceBean.getImgUrl(),
                    deviceBean.getBluetoothRssi(),
                    deviceBean.getMachineId(),
                    deviceBean.getSeriesId(),
                    HttpUtil.getLanguage());
            try {
                blueTooch.save();
            } catch (Exception e){
                TubeToast.debugShow("保存连接设备失败");
            }

        }
    }

    /**
     * 保存连接可用的ip地址
     */
    private void saveToWifiDeviceList(DeviceBean deviceBean) {
        boolean isSameDevice = false;
        boolean exists = false;
        for (int i = 0; i < deviceBeans.size(); i++) {
            // Same rule as the Bluetooth save, keyed by IP. A renamed device at a known IP has
            // every stored row for that IP deleted before it is saved again.
            isSameDevice = deviceBeans.get(i).getIpAddress().equalsIgnoreCase(deviceBean.getIpAddress());
            boolean isSameDeviceName = deviceBeans.get(i).getDeviceName().equalsIgnoreCase(deviceBean.getDeviceName());
            if (isSameDevice) {
                if (isSameDeviceName) {
                    //相同设备相同的名字，不在更新了
                    exists = true;
                } else {
                    //相同设备不同的名字，需要删除原有的地址
                    WifiPrinterDbManager.deleteDevicesByIpAddress(deviceBean.getIpAddress());
                }
                break;
            }
        }

        if (!exists) {
            LogUtils.i("save device:" + deviceBean.getDeviceName());
            WifiPrinterDbManager.saveWifiPrinter(deviceBean);
        }
    }

    @Override
    protected void initData() {
        searchPrintDevice();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Entry point for every search: first load, pull-to-refresh, the search-again button, and each
     * return from settings through onActivityResult. It checks preconditions and either starts a
     * scan or opens the screen that can fix the missing one.
     */
    private void searchPrintDevice() {
        if (connectMode == ConnectionMode.BLUETOOTH) {
            // On API level 30 (R) and below, a Bluetooth scan also needs location services turned
            // on. Without them the search stops here and only the refresh spinner is closed.
            if ((Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) && !LocationUtils.isLocationEnabled()) { //蓝牙设备位置权限需要拥有
                if (openLocationServiceDialog == null) {
                    openLocationServiceDialog = DialogUtils.showConfirmDialog(this,
                            R.string.request_location_permission, R.string.request_location_permission_content,
                            R.string.no_setting, R.string.do_setting, new DialogUtils.OnSelectedListener() {
                                @Override
                                public void onConfirm() {
                                    Intent locationIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    startActivityForResult(locationIntent, CodeConstants.OPEN_LOCATION_SERVICE_REQUEST_CODE);
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                } else {
                    openLocationServiceDialog.show();
                }
                srlSmartRefreshLayout.finishRefresh();
                return;
            }
            PermissionUtils.requestBluetoothPermission(getActivity(), new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    // A partial grant does nothing. With every permission granted, the scan starts
                    // if the adapter is on; otherwise the system enable prompt is shown and its
                    // result re-enters through onActivityResult.
                    if (all) {
                        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                        if (adapter.isEnabled()) {
                            bluetoothScan();
                        } else {
                            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                            startActivityForResult(intent, StaticVariable.REQUEST_BLUETOOTH_OPEN__CODE);
                        }
                    }
                }

                @Override
                public void onDenied(List<String> permissions, boolean never) {
                    srlSmartRefreshLayout.finishRefresh();
                }
            });

        } else {
            // Wi-Fi must be both on and joined to a network before the UDP search. Otherwise the
            // user is sent to Wi-Fi settings, and returning from there reruns the search.
            if (!WifiUtils.isWifiEnabled(this)
                    || !WifiUtils.isWifiConnected(this)) {
                new ShowConfirmDialog(getActivity(), getString(R.string.Bottom6), "", getString(R.string.connect_wifi), new ShowConfirmDialog.OnClickListener() {
                    @Override
                    public void onClickListener() {
                        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                        startActivityForResult(intent, StaticVariable.REQUEST_WIFI_OPEN__CODE);
                    }
                });
            } else {
                searchWIFI();
            }
        }
    }

    /**
     * Adds the network the phone is joined to as a candidate printer, for printers that act as
     * their own access point. Reading the SSID needs its own permission and location services
     * turned on. The SSID is then put through the same model-prefix filter as UDP replies.
     */
    private void checkWifiApDevice() {
        PermissionUtils.requestGetWifiSsidPermission(this, new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (all) {
                    if (!WifiUtils.isLocationEnabled(PrinterConnectionActivity.this)) { //获取WiFi名称需要开启位置服务
                        if (openLocationServiceDialog == null) {
                            openLocationServiceDialog = DialogUtils.showConfirmDialog(PrinterConnectionActivity.this,
                                    R.string.request_location_permission, R.string.request_location_permission_content,
                                    R.string.no_setting, R.string.do_setting, new DialogUtils.OnSelectedListener() {
                                        @Override
                                        public void onConfirm() {
                                            Intent locationIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                            startActivityForResult(locationIntent, CodeConstants.OPEN_LOCATION_SERVICE_REQUEST_CODE);
                                        }

                                        @Override
                                        public void onCancel() {
                                        }
                                    });
                        } else {
                            openLocationServiceDialog.show();
                        }
                        return;
                    }
                    String wifiSSID = WifiUtils.getConnectedSSID(PrinterConnectionActivity.this); //获取当前连接WiFi，用于当成打印机显示，wifi直连
                    LogUtils.i("当前连接WiFi: " + wifiSSID);
                    filterAndAddWifiDevice(AP_IP_ADDRESS, wifiSSID);
                }
            }
        });
    }

    private void searchWIFI() {
        // Clearing the backing list and notifying keeps the adapter consistent before new replies
        // arrive.
        printerConnectionAdapter.getData().clear();
        printerConnectionAdapter.notifyDataSetChanged();
        LogUtils.i("start scan wifi device");
        WifiPrintUtil.getInstance().startWifiSearchService();
        scanStoped = false;
        // Shows the refresh animation without firing onRefresh, which would otherwise start
        // another search.
        srlSmartRefreshLayout.autoRefreshAnimationOnly();

        checkWifiApDevice(); //检测当前已连接的WiFi，是否添加到设备列表
        // Caps the search at 15 seconds, after which handleMessage calls stopScan.
        handler.sendEmptyMessageDelayed(MSG_STOP_SCAN, 15000);
    }


    /**
     * 扫描蓝牙
     */
    private void bluetoothScan() {
        printerConnectionAdapter.getData().clear();
        printerConnectionAdapter.notifyDataSetChanged();
        LogUtils.i("start scan bluetooth");
        BluetoothUtil.getInstance().startScan();
        scanStoped = false;
        srlSmartRefreshLayout.autoRefreshAnimationOnly();
        handler.sendEmptyMessageDelayed(MSG_STOP_SCAN, 15000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Every listed request code reruns the search, so its checks are repeated after the user
        // returns. Only the Bluetooth enable prompt also requires RESULT_OK.
        if (requestCode == 101) {
            searchPrintDevice();
        } else if (requestCode == StaticVariable.REQUEST_BLUETOOTH_OPEN__CODE && resultCode == RESULT_OK) {
            searchPrintDevice();
        } else if (requestCode == CodeConstants.OPEN_LOCATION_SERVICE_REQUEST_CODE) {
            searchPrintDevice();
        } else if (requestCode == StaticVariable.REQUEST_WIFI_OPEN__CODE) {
            searchPrintDevice();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Idempotent through scanStoped, so the timer, item taps and doRecycle can all call it.
     * Removing the pending message stops an old timer from ending a later scan early.
     */
    private void stopScan() {
        if (scanStoped) {
            return;
        }

        scanStoped = true;

        LogUtils.i("stop bluetooth scan");
        handler.removeMessages(MSG_STOP_SCAN);
        if (connectMode == ConnectionMode.BLUETOOTH) {
            BluetoothUtil.getInstance().stopScan();
        } else if (connectMode == ConnectionMode.WIFI) {
            WifiPrintUtil.getInstance().stopWifiSearchService();
        }

        if (srlSmartRefreshLayout != null) {
            srlSmartRefreshLayout.finishRefresh();
        }
    }


    /**
     * 连接成功
     *
     * @param address
     */
    @Override
    public void sppConnected(String address) {
        // Events are ignored unless the shared connection mode is Bluetooth and the address is the
        // one tapped. On a match the device is saved before the dialog is dismissed, so its
        // dismiss listener sees a connected state.
        if (BluetoothUtil.getInstance().getConnectionMode() != ConnectionMode.BLUETOOTH
                || !TextUtils.equals(selectAddress, address)) {
            return;
        }
        saveToBluetoothDeviceList(selectedDeviceBean);
        connectingDialog.dismiss();
        FinishActivityManager.getManager().finishActivity(this);
    }

    @Override
    public void wifiConnected(String ip) {
        // Two paths: when no device name is stored, such as after a manual IP entry, the name is
        // asked from the printer; otherwise the connection must match the tapped IP.
        if (BluetoothUtil.getInstance().getConnectionMode() != ConnectionMode.WIFI) return;
        if (TextUtils.isEmpty(SharePreUtil.getBluetoothName())) {
            // The name query runs on an IO thread and the result is handled on the main thread.
            // The disposable goes into commonComposite so doRecycle can cancel it.
            Disposable disposable = Observable.create((ObservableOnSubscribe<String>) emitter -> {
                        String name = PrinterInstance.getInstance().getDeviceName();
                        emitter.onNext(name != null ? name : "");
                    })
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(s -> {
                        DeviceBean deviceBean = null;
                        if (s != null && s.length() > 0) {
                            for (ModelBase modelBase : modelBases) {
                                if (s.startsWith(modelBase.getBluetoothName())) {
                                    LogUtils.i("add device:" + s);
                                    // The name is stored before the dialog is dismissed below, so
                                    // the dismiss listener keeps the connection. If no model
                                    // matches, the name stays empty and the dismissal clears the
                                    // connection.
                                    SharePreUtil.setBluetoothName(s);
                                    deviceBean = new DeviceBean(ConnectionMode.WIFI, s, ip, modelBase.getImgUrl(), modelBase.getIndex(), modelBase.getSeriesId());
                                    saveToWifiDeviceList(deviceBean);
                                    BasePrinter.resetCurrentPrinter();
                                    break;
                                }
                            }
                        }
                        connectingDialog.dismiss();
                        if (deviceBean == null) {
                            //延迟提示用户
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    TubeToast.show("连接设备不合法");
                                }
                            }, 500);
                        } else {
                            // `this` in a lambda still refers to the activity, so this call closes
                            // the screen.
                            FinishActivityManager.getManager().finishActivity(this);
                        }

                    }, throwable -> connectingDialog.dismiss());
            commonComposite.addDisposable(disposable);
        } else if (TextUtils.equals(selectAddress, ip)) {
            saveToWifiDeviceList(selectedDeviceBean);
            connectingDialog.dismiss();
            FinishActivityManager.getManager().finishActivity(this);
        }

    }

    @Override
    public void sppDisconnected(String address) {
        if (BluetoothUtil.getInstance().getConnectionMode() != ConnectionMode.BLUETOOTH
                || !TextUtils.equals(address, SharePreUtil.getBluetoothAdress())) {
            return;
        }
        // Dismissing here runs the dismiss listener, which clears the stored details if the link
        // is gone.
        connectingDialog.dismiss();
    }

    @Override
    public void wifiDisconnected(String ip) {
        // Only a drop of the IP stored as connected closes the dialog; other Wi-Fi events are
        // ignored.
        if (BluetoothUtil.getInstance().getConnectionMode() != ConnectionMode.WIFI
                || !TextUtils.equals(ip, SharePreUtil.getIpAddress())) {
            return;
        }
        connectingDialog.dismiss();
    }

    @Override
    public void wifiError(Exception e) {
        if (this.connectingDialog != null) {
            this.connectingDialog.dismiss();
        }
        // Every Wi-Fi error closes the dialog and shows the message parsed from the exception,
        // whichever device caused it.
        TubeToast.show(WifiPrintUtil.parseWifiErrorMsg(e));
    }

    @Override
    protected void doRecycle() {
        super.doRecycle();
        // Cancels a pending name query first, then stops any scan and detaches both singleton
        // listeners so they no longer call into this activity.
        commonComposite.unDisposable();
        stopScan();
        BluetoothUtil.getInstance().setDeviceFoundImp(null);
        WifiPrintUtil.getInstance().setWifiSearchServiceCallbacks(null);

    }

    @OnClick({R.id.iv_back, R.id.btn_search_again, R.id.wifiConnect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(this);
                break;
            case R.id.btn_search_again:
                searchPrintDevice();
                break;
            case R.id.wifiConnect:
                connectWifi();
                break;
        }
    }

    /**
     * 通过ip连接wifi
     */
    private void connectWifi() {
        String ip = ipAddress.getText().toString().trim();
        if (TextUtils.isEmpty(ip)) {
            TubeToast.show(getString(R.string.ip_address));
            return;
        }

        if (!Pattern.matches(IP_REGEX, ip)) {
            TubeToast.show(getString(R.string.correct_ip_address));
            return;
        }

        if (BluetoothUtil.getInstance().getConnectionMode() == ConnectionMode.WIFI
                && ip.equals(SharePreUtil.getIpAddress())
                && BluetoothUtil.getInstance().isWifiConnected()) {
            TubeToast.show(ip + "已连接");
            return;
        }

        connectingDialog.show();
        AppUtil.setDisconnectFromUser(false);
        // The result arrives in wifiConnected, or in wifiError, which closes the dialog and shows
        // the reason.
        AppUtil.connectWifiByInputIp(ip);

    }
}

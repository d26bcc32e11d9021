/*
 * Shows the saved printers for the current series and language in a two-column grid and lets the
 * user connect, disconnect, delete or configure them over Bluetooth or Wi-Fi. The connectMode
 * field, set by the radio group, picks which table initPrintDeviceList reads and which branch each
 * click handler takes. Connection attempts go through AppUtil and show connectingDialog. The
 * connected and disconnected callbacks dismiss that dialog when the reported address matches the
 * one saved in SharePreUtil, and dismissing it while nothing is connected closes the link. The
 * list is rebuilt off the main thread on onResume, on each radio change and on any EventMessage,
 * always with one fixed entry at position 0 ahead of the saved devices.
 */
package com.telrovex.app.module.my.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.StaticVariable;
import com.telrovex.app.base.activity.BKBaseActivity;
import com.telrovex.app.bean.DeviceBean;
import com.telrovex.app.database.table.BlueTooch;
import com.telrovex.app.dialog.NewProgressDialog;
import com.telrovex.app.dialog.ShowConfirmDialog;
import com.telrovex.app.module.my.adapter.MyPrinterAdapter;
import com.telrovex.app.module.tubeprinter.database.bean.WifiPrinter;
import com.telrovex.app.module.tubeprinter.database.manager.WifiPrinterDbManager;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.module.tubeprinter.view.DialogUtils;
import com.telrovex.app.permission.PermissionUtils;
import com.telrovex.app.printer.TF980SBasePrinter;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.ClickUtils;
import com.telrovex.app.uitls.DpUtil;
import com.telrovex.app.uitls.EventMessage;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.StaggeredDividerItemDecoration;
import com.telrovex.printer.BasePrinter;
import com.telrovex.sdk.BluetoothUtil;
import com.telrovex.sdk.constant.ConnectionMode;
import com.telrovex.sdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class MyPrinterActivity extends BKBaseActivity {

    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;
    @BindView(R.id.tvConnectTip)
    TextView tvConnectTip;
    @BindView(R.id.btn_feed)
    Button btnFeed;
    @BindView(R.id.rg_connection_type)
    RadioGroup rgConnectionType;
    @BindView(R.id.rb_bluetooth)
    RadioButton rbBluetooth;
    @BindView(R.id.rb_wifi)
    RadioButton rbWiFi;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    /**
     * List handed to the adapter when it is created. initRecyclerView seeds it with one entry
     * built from literal values, and later list loads clear and refill the adapter's data.
     */
    ArrayList<DeviceBean> myPrinters = new ArrayList<>();
    private MyPrinterAdapter myPrinterAdapter;
    private static final String TAG = "MyPrinterActivity";
    private NewProgressDialog connectingDialog;
    /**
     * Holds a ConnectionMode value. It keeps the int default until the radio group's listener
     * assigns it, and it decides the Bluetooth or Wi-Fi branch when listing, connecting, deleting
     * and disconnecting.
     */
    private int connectMode;//连接类型 wifi or bluetooth


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_my_printer;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Built once and reused by every connect attempt. When it is dismissed and BluetoothUtil
        // reports no connection, AppUtil.closeConnect ends the attempt, so closing the dialog
        // without a link also stops connecting.
        connectingDialog = new NewProgressDialog(this, getString(R.string.connection));
        connectingDialog.setOnDismissListener(dialog -> {
            if (!BluetoothUtil.getInstance().isConnected()) {
                LogUtils.i("onDismiss");
                AppUtil.closeConnect();
            }
        });
        tvBreakTitle.setText(getString(R.string.my_printer));
        getIntent();
        initRecyclerView();
        // Requests Bluetooth permission and, when it is granted and the adapter is on, reconnects
        // the device saved in preferences (see initBluetooth).
        initBluetooth();
        // 连接提示点击事件
        tvConnectTip.setOnClickListener(view -> {
            DialogUtils.showTipDialog(this, R.string.connect_tip_content, Gravity.START, R.string.go_it);
        });
        // 判断是否是tf980s，是则显示切换链接按钮
        BasePrinter basePrinter = BasePrinter.getCurrentPrinter();
        // The connection-type switch is made visible only for a TF980SBasePrinter with series id
        // 34. In every other case its visibility stays as the layout sets it.
        if (basePrinter instanceof TF980SBasePrinter) {
            int seriesId = SharePreUtil.getSeriesId();
            HttpUtil.isRelease();
            // 仅系列 34 显示连接方式切换
            if (seriesId == 34) {
                rgConnectionType.setVisibility(View.VISIBLE);
            }
        }
        // Each check change updates the bold style, connectMode and the Wi-Fi tip, then reloads
        // the list for the new mode. The listener is attached before the rbWiFi.setChecked call
        // below, so that call also runs it.
        rgConnectionType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_bluetooth:
                        // 蓝牙按钮被选中
                        rbBluetooth.setTypeface(Typeface.DEFAULT_BOLD);
                        rbWiFi.setTypeface(Typeface.DEFAULT);
                        connectMode = ConnectionMode.BLUETOOTH;
                        tvTip.setVisibility(View.GONE);
                        break;
                    case R.id.rb_wifi:
                        // WiFi 按钮被选中
                        rbWiFi.setTypeface(Typeface.DEFAULT_BOLD);
                        rbBluetooth.setTypeface(Typeface.DEFAULT);
                        connectMode = ConnectionMode.WIFI;
                        tvTip.setVisibility(View.VISIBLE);
                        break;
                }
                initPrintDeviceList();
            }
        });
        // Starts in Wi-Fi mode when the SDK's current connection is Wi-Fi: checking rbWiFi fires
        // the listener above, which sets connectMode to WIFI and loads Wi-Fi printers. Otherwise
        // nothing here changes the check state, and connectMode keeps its default until the user
        // picks a button.
        if (BluetoothUtil.getInstance().getConnectionMode() == ConnectionMode.WIFI) {
            rbWiFi.setChecked(true);
        }
    }

    private void initRecyclerView() {
        SharePreUtil.getTheme();
        btnFeed.setVisibility(View.GONE);
        btnFeed.setEnabled(BluetoothUtil.getInstance().isConnected());
        // Adds the same kind of leading entry that every list load prepends, so the grid has a
        // first item before the first load finishes.
        myPrinters.add(new DeviceBean(connectMode, "xxx", "xxx", "", 0, 0));
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE keeps each item in the span it was laid out in, instead of moving
        // items to close gaps while scrolling.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rvRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        StaggeredDividerItemDecoration staggeredDividerItemDecoration = new StaggeredDividerItemDecoration(DpUtil.dip2px(this, 17), DpUtil.dip2px(this, 10), DpUtil.dip2px(this, 11));
        rvRecyclerView.addItemDecoration(staggeredDividerItemDecoration);
        myPrinterAdapter = new MyPrinterAdapter(myPrinters);

        myPrinterAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // isFastClick drops a repeated tap on the same view, so one quick double tap does
                // not start two connects or open two delete dialogs.
                if (ClickUtils.isFastClick(view)) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.iv_delete_device:
                        onPrinterDelete(position);
                        break;
                    case R.id.ll_add_printer:
                        //选择设备
                        Intent intent = new Intent(MyPrinterActivity.this, PrinterConnectionActivity.class);
                        // The chooser gets the current mode under the ConnectMode key, so it works
                        // with the same kind of printer this list shows.
                        intent.putExtra("ConnectMode", connectMode);
                        startActivity(intent);
                        break;
                    case R.id.btn_setting:
                        jumpSetActivity(position);
                        break;
                    case R.id.btn_connect:
                        connectSelectedPrintDevice(position);
                        break;
                    case R.id.btn_break:
                        // Flags the coming disconnect as user-initiated, then closes only the link
                        // of the current mode. The sppDisconnected and wifiDisconnected overrides
                        // below redraw the grid when the SDK reports the disconnect.
                        AppUtil.setDisconnectFromUser(true);
                        if (connectMode == ConnectionMode.BLUETOOTH) {
                            AppUtil.closeBluetoothConnect();
                        } else {
                            AppUtil.closeWifiConnect();
                        }
                        break;
                }
            }
        });
        rvRecyclerView.setAdapter(myPrinterAdapter);
        myPrinterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //页面关闭中不处理
                if (isFinishing()) {
                    return;
                }
                //点击第一个无效
                if (position != 0) {
                    connectSelectedPrintDevice(position);
                }
            }
        });
    }

    private void jumpSetActivity(int position) {
        // The tapped device's ImgUrl is the only data passed on to PrinterSetActivity.
        DeviceBean deviceBean = myPrinterAdapter.getData().get(position);
        Intent intent = new Intent(this, PrinterSetActivity.class);
        intent.putExtra("ImgUrl", deviceBean.getImgUrl());
        startActivity(intent);
    }

    /**
     * Asks for confirmation, then removes the device at position from its table and from the grid.
     * If it is the saved current device, its saved details are cleared and the link is closed
     * first. After removal, if only one row is left, the connection is closed whichever device it
     * belonged to. Example: grid [leading, A, B] with B current; deleting B closes the link, and
     * deleting A afterwards leaves one row and closes again.
     */
    private void onPrinterDelete(int position) {
        new ShowConfirmDialog(this, "", "", getString(R.string.are_you_sure_you_want_delete_printer), new ShowConfirmDialog.OnClickListener() {
            @Override
            public void onClickListener() {
                DeviceBean deviceBean = myPrinterAdapter.getData().get(position);
                if (connectMode == ConnectionMode.BLUETOOTH) {
                    if (SharePreUtil.getBluetoothAdress().equals(deviceBean.getMacAddress())) {
                        //清除连接信息
                        closeBluetoothConnection();
                    }
                    // Matches on the adress column and deletes only the first matching row, by its
                    // id. With no match, no database row is deleted, but the grid row is still
                    // removed below.
                    List<BlueTooch> blueToochList = LitePal.where("adress = ?", deviceBean.getMacAddress()).find(BlueTooch.class);
                    if (blueToochList != null && blueToochList.size() > 0) {
                        LitePal.delete(BlueTooch.class, blueToochList.get(0).getId());
                    }
                    myPrinterAdapter.remove(position);
                    //只剩一个item关闭蓝牙连接
                    if (myPrinterAdapter.getData().size() == 1) {
                        //清除连接信息
                        closeBluetoothConnection();
                    }
                    myPrinterAdapter.notifyDataSetChanged();
                } else {
                    // Wi-Fi devices are keyed by IP address. The saved IP decides whether the live
                    // link is closed, and WifiPrinterDbManager deletes by that same IP.
                    if (SharePreUtil.getIpAddress().equals(deviceBean.getIpAddress())) {
                        //清除连接信息
                        closeWifiConnection();
                    }
                    WifiPrinterDbManager.deleteDevicesByIpAddress(deviceBean.getIpAddress());
                    myPrinterAdapter.remove(position);
                    //只剩一个item关闭wifi连接
                    if (myPrinterAdapter.getData().size() == 1) {
                        //清除连接信息
                        closeWifiConnection();
                    }
                    myPrinterAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Connects the device at position in the current mode. If that device is already the live
     * connection, the screen simply finishes. Bluetooth needs every requested permission and an
     * enabled adapter. If the adapter is off, the system enable request is started and the
     * selected device is not connected here; onActivityResult then reconnects the saved device
     * instead. Wi-Fi only checks that Wi-Fi is enabled, and shows a toast otherwise.
     */
    private void connectSelectedPrintDevice(int position) {
        if (connectMode == ConnectionMode.BLUETOOTH) {
            PermissionUtils.requestBluetoothPermission(getActivity(), new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    // When only some permissions are granted, this callback does nothing, so no
                    // connection is attempted.
                    if (all) {
                        if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                            //连接
                            DeviceBean deviceBean = myPrinterAdapter.getData().get(position);
                            String bluetoothAddress = SharePreUtil.getBluetoothAdress();
                            BluetoothUtil bluetoothUtil = BluetoothUtil.getInstance();
                            // The SDK is in Bluetooth mode, connected, and the saved address
                            // equals this device's MAC: leave instead of reconnecting.
                            if (bluetoothUtil.getConnectionMode() == ConnectionMode.BLUETOOTH && bluetoothUtil.isBluetoothConnected()
                                    && bluetoothAddress.equals(deviceBean.getMacAddress())) {
                                FinishActivityManager.getManager().finishActivity(MyPrinterActivity.this);
                            } else {
                                // The dialog stays up until a connected or disconnected callback
                                // reports the saved address, or until the user dismisses it.
                                connectingDialog.show();
                                // Clears the user-disconnect flag before connecting, then resets
                                // BasePrinter's current printer once the new connection has been
                                // requested.
                                AppUtil.setDisconnectFromUser(false);
                                AppUtil.connectBluetooth(deviceBean.getDeviceName(), deviceBean.getMacAddress());
                                BasePrinter.resetCurrentPrinter();
                            }
                        } else {
                            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                            startActivityForResult(intent, StaticVariable.REQUEST_BLUETOOTH_OPEN__CODE);
                        }
                    }
                }
            });
        } else {
            // 判断wifi是否开启
            WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
            if (wifiManager.isWifiEnabled()) {
                DeviceBean deviceBean = myPrinterAdapter.getData().get(position);
                String ipAddress = SharePreUtil.getIpAddress();
                BluetoothUtil bluetoothUtil = BluetoothUtil.getInstance();
                // Same already-connected check as Bluetooth, comparing the saved IP address with
                // this device's IP.
                if (bluetoothUtil.getConnectionMode() == ConnectionMode.WIFI && bluetoothUtil.isWifiConnected()
                        && ipAddress.equals(deviceBean.getIpAddress())) {
                    FinishActivityManager.getManager().finishActivity(MyPrinterActivity.this);
                } else {
                    connectingDialog.show();
                    AppUtil.setDisconnectFromUser(false);
                    AppUtil.connectWifi(deviceBean.getDeviceName(), deviceBean.getIpAddress());
                    BasePrinter.resetCurrentPrinter();
                }
            } else {
                TubeToast.show("请手动打开 Wi-Fi");
            }
        }
    }

    /**
     * Clears the saved Bluetooth name and address first, so the address checks in the callbacks
     * below no longer match the closed device. It then flags the disconnect as user-initiated and
     * closes the link.
     */
    private void closeBluetoothConnection() {
        LogUtils.i("clear bluetooth connect device");
        SharePreUtil.setBluetoothName("");
        SharePreUtil.setBluetoothAdress("");
        AppUtil.setDisconnectFromUser(true);
        AppUtil.closeBluetoothConnect();
    }

    /**
     * Same sequence for Wi-Fi: it clears the saved name through the Bluetooth name setter and
     * clears the saved IP address.
     */
    private void closeWifiConnection() {
        LogUtils.i("clear wifi connect device");
        SharePreUtil.setBluetoothName("");
        SharePreUtil.setIpAddress("");
        AppUtil.setDisconnectFromUser(true);
        AppUtil.closeWifiConnect();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the foreground, so changes made on other screens, such as in
        // PrinterConnectionActivity, appear here.
        initPrintDeviceList();
    }

    /**
     * 初始化已保存的打印机列表
     */
    private void initPrintDeviceList() {
        // The query and conversion run on the io scheduler, and the adapter is updated on the main
        // thread. Each branch prepends one entry built from literal values and the current
        // language code, then adds the rows filtered by the saved series id and that language.
        // Example: two matching saved printers give three rows, with the printers at positions 1
        // and 2.
        if (connectMode == ConnectionMode.BLUETOOTH) {
            Observable.just("")
                    .map(new Func1<String, List<DeviceBean>>() {
                        @Override
                        public List<DeviceBean> call(String s) {
                            List<BlueTooch> beans = new ArrayList<>();
                            String targetLanguageCode = HttpUtil.getLanguage();
                            beans.add(new BlueTooch("xx", "xx", "", 0, 0, 0, targetLanguageCode));
                            beans.addAll(BlueTooch.getBlueToochListBySeriesIdAndLanguage(SharePreUtil.getSeriesId(), targetLanguageCode));
                            return DeviceBean.convertToDeviceBeanListByBlueTooth(beans);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new Action1<List<DeviceBean>>() {
                                @Override
                                public void call(List<DeviceBean> bluetoothDevices) {
                                    // Clears and refills the adapter's own data list in place,
                                    // then redraws every row.
                                    myPrinterAdapter.getData().clear();
                                    myPrinterAdapter.getData().addAll(bluetoothDevices);
                                    myPrinterAdapter.notifyDataSetChanged();
                                }
                            }
                    );
        } else {
            Observable.just("")
                    .map(new Func1<String, List<DeviceBean>>() {
                        @Override
                        public List<DeviceBean> call(String s) {
                            List<WifiPrinter> beans = new ArrayList<>();
                            String targetLanguageCode = HttpUtil.getLanguage();
                            beans.add(new WifiPrinter("xx", "xx", "", 0, 0, targetLanguageCode));
                            beans.addAll(WifiPrinterDbManager.queryAllWifiPrinterBySeriesIdAndLanguage(SharePreUtil.getSeriesId(), targetLanguageCode));
                            return DeviceBean.convertToDeviceBeanListByWifi(beans);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new Action1<List<DeviceBean>>() {
                                @Override
                                public void call(List<DeviceBean> bluetoothDevices) {
                                    myPrinterAdapter.getData().clear();
                                    myPrinterAdapter.getData().addAll(bluetoothDevices);
                                    myPrinterAdapter.notifyDataSetChanged();
                                }
                            }
                    );
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetResult(EventMessage eventMessage) {
        // Any EventMessage, whatever its content, reloads the list and syncs btnFeed's enabled
        // state with the connection.
        initPrintDeviceList();
        btnFeed.setEnabled(BluetoothUtil.getInstance().isConnected());
    }

    @Override
    protected void doRecycle() {
        super.doRecycle();
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_back, R.id.btn_feed})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(this);
                break;
        }
    }

    /**
     * Runs once from initView, whatever the current mode. With all permissions granted, it
     * reconnects the saved device when the adapter is on. When the adapter is off, it asks the
     * system to enable Bluetooth and leaves the reconnect to onActivityResult.
     */
    private void initBluetooth() {
        PermissionUtils.requestBluetoothPermission(getActivity(), new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (all) {
                    if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                        // 蓝牙已打开
                        AppUtil.connectDeviceFromSharedPreferences();
                    } else {
                        // 蓝牙未打开，弹出对话框
                        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(intent, StaticVariable.REQUEST_BLUETOOTH_OPEN__CODE);
                    }
                }
            }
        });
    }

    //连接成功
    @Override
    public void sppConnected(String connectedAddress) {
        // Reacts only while the SDK is in Bluetooth mode. The dialog is closed only when the
        // connected address equals the saved one, but the grid is redrawn for any address.
        if (BluetoothUtil.getInstance().getConnectionMode() == ConnectionMode.BLUETOOTH) {
            if (SharePreUtil.getBluetoothAdress().equals(connectedAddress)) {
                connectingDialog.dismiss();
            }
            myPrinterAdapter.notifyDataSetChanged();
        }
    }


    //连接成功
    @Override
    public void wifiConnected(String connectedAddress) {
        // Same pattern for Wi-Fi, comparing against the saved IP address.
        if (BluetoothUtil.getInstance().getConnectionMode() == ConnectionMode.WIFI) {
            if (SharePreUtil.getIpAddress().equals(connectedAddress)) {
                connectingDialog.dismiss();
            }
            myPrinterAdapter.notifyDataSetChanged();
        }
    }

    //断开连接
    @Override
    public void sppDisconnected(String disconnectedAddress) {
        if (BluetoothUtil.getInstance().getConnectionMode() == ConnectionMode.BLUETOOTH) {
            // TextUtils.equals also accepts a null address. If the dialog was showing, dismissing
            // it runs its dismiss listener, which closes the connection when nothing is connected.
            if (TextUtils.equals(disconnectedAddress, SharePreUtil.getBluetoothAdress())) {
                connectingDialog.dismiss();
            }
            myPrinterAdapter.notifyDataSetChanged();
        }
    }

    //断开连接
    @Override
    public void wifiDisconnected(String disconnectedAddress) {
        if (BluetoothUtil.getInstance().getConnectionMode() == ConnectionMode.WIFI) {
            if (SharePreUtil.getIpAddress().equals(disconnectedAddress)) {
                connectingDialog.dismiss();
            }
            myPrinterAdapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the enable request acts here: it reconnects the saved
        // device if the Bluetooth permission is already granted. A cancelled request does nothing.
        if (requestCode == StaticVariable.REQUEST_BLUETOOTH_OPEN__CODE && resultCode == RESULT_OK) {
            // 判断权限是否已授予
            if (XXPermissions.isGranted(this, PermissionUtils.BLUETOOTH_PERMISSION)) {
                AppUtil.connectDeviceFromSharedPreferences();
            }
        } else if (requestCode == StaticVariable.REQUEST_BLUETOOTH_OPEN_AND_TO_SCAN_CODE && resultCode == RESULT_OK) {
            Intent intent = new Intent(MyPrinterActivity.this, PrinterConnectionActivity.class);
            intent.putExtra("ConnectMode", connectMode);
            startActivity(intent);
        }
    }

}

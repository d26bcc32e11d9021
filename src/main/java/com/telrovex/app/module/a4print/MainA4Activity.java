/*
 * Hosts the A4 printing main screen: three pages (home, templates, my) in a ViewPager2 that
 * changes page only through the bottom navigation. initView wires everything in order. It
 * registers a receiver for Bluetooth adapter state, builds the pages and sets the printer factory.
 * It then tries to reconnect the saved device and asks the server whether a newer app version
 * exists. The receiver, the CHANGE_SERIES event and the spp callbacks keep the printer connection
 * in step with the adapter and show toasts, and doRecycle unregisters the receiver that initView
 * registered.
 */
package com.telrovex.app.module.a4print;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.activity.VBBaseActivity;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.databinding.ActivityMainA4Binding;
import com.telrovex.app.dialog.UpdateDialog;
import com.telrovex.app.module.a4print.fragment.HomeA4Fragment;
import com.telrovex.app.module.a4print.fragment.TemplateA4Fragment;
import com.telrovex.app.module.home.bean.AppVersion;
import com.telrovex.app.module.my.fragment.MyFragment;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.permission.PermissionUtils;
import com.telrovex.app.printer.PutyPrinterFactory;
import com.telrovex.app.uitls.ApkDownloader;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.EventMessage;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.StatusBarUtils;
import com.telrovex.printer.BasePrinter;
import com.telrovex.sdk.BluetoothUtil;
import com.telrovex.sdk.PrinterInstance;
import com.telrovex.sdk.constant.ConnectionMode;
import com.telrovex.sdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import qiu.niorgai.StatusBarCompat;

public class MainA4Activity extends VBBaseActivity<ActivityMainA4Binding> {
    private final String TAG = "mainA4";
    /**
     * Pages in tab order; indexes 0, 1 and 2 are the positions initListener passes to
     * setCurrentItem.
     */
    private List<Fragment> fragments;
    /**
     * onNewIntent updates this, but HomeA4Fragment receives the value read in initView when it is
     * created.
     */
    private boolean isRefreshNetworkMachineData;
    /**
     * Time of the last Bluetooth-mode disconnect callback, used to hold back repeated disconnect
     * toasts.
     */
    private long lastDisconnectTime = 0;
    /**
     * Time of the last back press that showed the exit toast; starting at zero makes the first
     * press always show the toast.
     */
    private long exitTime = 0;

    @Override
    protected ActivityMainA4Binding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityMainA4Binding.inflate(layoutInflater);
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        isRefreshNetworkMachineData = intent.getBooleanExtra("isRefreshNetworkMachineData", false);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        bluetoothReciever = new BluetoothReciever();
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);

        registerReceiver(bluetoothReciever, filter);
        // Read before the fragments are built because HomeA4Fragment.newInstance takes it.
        isRefreshNetworkMachineData = getIntent().getBooleanExtra("isRefreshNetworkMachineData", false);

        fragments = new ArrayList<>();
        fragments.add(HomeA4Fragment.newInstance(isRefreshNetworkMachineData));
        fragments.add(TemplateA4Fragment.newInstance());
        fragments.add(MyFragment.newInstance());

        // The adapter hands out the prebuilt fragment instances in list order rather than creating
        // new ones, so its item count is three.
        binding.viewPager2.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });
        // With three pages, a limit of 2 keeps every page alive from any position.
        binding.viewPager2.setOffscreenPageLimit(2);
        // Swiping is off, so page changes come only from the bottom navigation listener.
        binding.viewPager2.setUserInputEnabled(false);

        // The factory is set first, then getCurrentPrinter is called and its result discarded.
        BasePrinter.setPrinterFactory(new PutyPrinterFactory());
        BasePrinter.getCurrentPrinter();

        initBluetooth();
        checkApkVersion();
    }


    /**
     * Posts method app.v with version code 266. On a successful response with data, needUpdate
     * decides whether to prompt. A prompt first asks for notification permission, and only
     * onGranted shows the update dialog. A failed request does nothing.
     */
    private void checkApkVersion() {
        HashMap<String, String> map = new HashMap<>();
        map.put("method", "app.v");
        map.put("versionCode", String.valueOf(266));
        HttpUtil.post(getActivity(), map, new HttpCallBack<AppVersion>() {

            @Override
            public void callBackWhenSuccess(SimpleResponse<AppVersion> response) {
                AppVersion appVersion = response.getData();
                boolean needUpdate = false;
                if (response.isSuccess() && appVersion != null) {
                    needUpdate = needUpdate(appVersion);
                }

                if (needUpdate) {
                    PermissionUtils.requestNotificationPermission(getActivity(), new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean granted) {
                            // While ApkDownloader.isUpdating is set, no new dialog is shown over
                            // the running download.
                            if (ApkDownloader.isUpdating) return;
                            UpdateDialog updateDialog = new UpdateDialog(getActivity(), appVersion);
                            // Neither an outside touch nor the back key closes the dialog, so the
                            // user has to answer inside UpdateDialog.
                            BasePopupView popupView = new XPopup.Builder(getActivity())
                                    .dismissOnTouchOutside(false)
                                    .dismissOnBackPressed(false)
                                    .asCustom(updateDialog);
                            popupView.show();
                        }
                    });
                }
            }

            @Override
            public void callBackWhenFail(String error) {
            }
        });
    }

    /**
     * Only a server version number above 266 can prompt, and isDisable 1 always prompts.
     * Otherwise, a name matching the stored refused name never prompts, and no stored cancel
     * record prompts at once. A stored record is read as "name,millis".
     */
    private boolean needUpdate(AppVersion appVersion) {
        if (appVersion == null)
            return false;

        boolean needUpdate = false;

        // tag-版本判断
        if (appVersion.getVersionNo() > 266) { // 版本大于当前版本
            if (appVersion.getIsDisable() == 1) {// 1强制更新  其他非强制更新
                needUpdate = true;
            } else {
                if (TextUtils.equals(appVersion.getVersionName(), SharePreUtil.getRefuseVersionName())) {
                    // 当期已经拒绝过这个版本
                    return false;
                }

                // 判断用户是取消更新，还是直接关闭了弹窗
                String cancelVersion = SharePreUtil.getCancelVersion();
                if (TextUtils.isEmpty(cancelVersion)) {// 用户从未取消任何版本更新，即没有点击取消，直接关闭了弹窗
                    return true;
                }

                // Splitting at the last comma keeps any commas inside the name: "A,5000" gives
                // name "A" and time 5000. For version A, prompting needs delayTime above
                // 86,400,000, so now must exceed 86,405,000. A non-numeric time makes parseLong
                // throw NumberFormatException.
                int lastIndexOf = cancelVersion.lastIndexOf(",");
                if (lastIndexOf > -1) {
                    String cancelVersionName = cancelVersion.substring(0, lastIndexOf);// 当前存储的用户取消更新的版本
                    String cancelVersionTime = cancelVersion.substring(lastIndexOf + 1);// 当前存储的用户取消更新的版本的时间
                    long cancelTime = Long.parseLong(cancelVersionTime);// 当前存储的用户取消更新的版本的时间戳
                    long currentTime = System.currentTimeMillis();// 当前时间
                    long delayTime = currentTime - cancelTime;

                    // 1000*60*60*24 = 86,400,000 ms, one day. For this same version the prompt
                    // returns only when it was cancelled over a day ago; a record for another
                    // version prompts at once. A record without a comma gives no prompt.
                    if (!TextUtils.equals(cancelVersionName, appVersion.getVersionName())
                            || delayTime > 1000 * 60 * 60 * 24) {
                        // 大于24h
                        needUpdate = true;
                    }
                }

            }
        }
        return needUpdate;
    }

    @Override
    protected void initListener() {
        // Each item switches page without animation (false) and sets the status bar: white for
        // home and templates, translucent for the my page. Returning true marks the item as
        // selected, even for an ID no case matches.
        binding.bottomNavigation.setOnItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    binding.viewPager2.setCurrentItem(0, false);
                    StatusBarUtils.setStatusBar(getActivity(), R.color.white);
                    break;
                case R.id.navigation_template:
                    binding.viewPager2.setCurrentItem(1, false);
                    StatusBarUtils.setStatusBar(getActivity(), R.color.white);
                    break;
                case R.id.navigation_my:
                    binding.viewPager2.setCurrentItem(2, false);
                    StatusBarCompat.translucentStatusBar(getActivity(), true);
                    break;
            }
            return true;
        });
    }

    /**
     * Runs on the main thread. CHANGE_SERIES reconnects the saved device and then resets the
     * current printer; other event types fall through unhandled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetResult(EventMessage eventMessage) {
        switch (eventMessage.type) {
            case "CHANGE_SERIES":
                connectBluetooth();
                BasePrinter.resetCurrentPrinter();
                break;
        }
    }

    private void initBluetooth() {
        // Reconnects at start-up only when the Bluetooth permission is granted and the adapter is
        // enabled. Otherwise the receiver's STATE_ON case handles it later.
        if (XXPermissions.isGranted(this, PermissionUtils.BLUETOOTH_PERMISSION) && BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            connectBluetooth();
        }
    }

    public void connectBluetooth() {
        AppUtil.connectDeviceFromSharedPreferences();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // A first press, or any press more than 1500 ms after the last toast, shows the toast
            // and restarts the window. A second press within it releases the printer and exits.
            // For example, a toast at t=0 exits on a press at t=1000 but shows the toast again at
            // t=2000.
            if ((System.currentTimeMillis() - exitTime) > 1500) {
                TubeToast.show(R.string.tuichu);
                exitTime = System.currentTimeMillis();
            } else {
                PrinterInstance.getInstance().release();
                FinishActivityManager.getManager().exitApp();
            }
            // Consuming the back key stops the default handling from finishing the activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    private class BluetoothReciever extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // STATE_ON reconnects and STATE_OFF closes the connection. The turning-on and
            // turning-off states, and the ERROR default, do nothing.
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                LogUtils.i(TAG, "bluetooth state:" + blueState);
                switch (blueState) {
                    case BluetoothAdapter.STATE_ON:
                        connectBluetooth();
                        break;
                    case BluetoothAdapter.STATE_OFF:
                        AppUtil.closeBluetoothConnect();
                        break;
                }
            }
        }
    }

    /**
     * Created and registered in initView, unregistered in doRecycle.
     */
    private BluetoothReciever bluetoothReciever;

    @Override
    protected void doRecycle() {
        super.doRecycle();
        unregisterReceiver(bluetoothReciever);
    }

    @Override
    public void sppConnected(final String macAddress) {
        // In Bluetooth mode, the success toast appears only for the device whose MAC matches the
        // saved address.
        if (BluetoothUtil.getInstance().getConnectionMode() == ConnectionMode.BLUETOOTH) {

            String savedBluetoothAdress = SharePreUtil.getBluetoothAdress();
            LogUtils.i("saved address:" + savedBluetoothAdress + ",current address:" + macAddress);
            if (savedBluetoothAdress.equals(macAddress)) {
                TubeToast.show(getString(R.string.bluetooth_connection_successful));
            }
        }
    }

    @Override
    public void sppDisconnected(final String macAddress) {
        if (BluetoothUtil.getInstance().getConnectionMode() == ConnectionMode.BLUETOOTH) {
            String savedBluetoothAdress = SharePreUtil.getBluetoothAdress();
            LogUtils.i("saved address:" + savedBluetoothAdress + ",current address:" + macAddress);
            long now = System.currentTimeMillis();
            // A toast appears for the saved device, or when no address is saved, only if more than
            // 3000 ms passed since the previous disconnect callback. Because lastDisconnectTime
            // moves on every callback, callbacks at 0, 2000, 4000 and 8000 toast only at 0 and
            // 8000.
            if (savedBluetoothAdress.equals(macAddress) || TextUtils.isEmpty(savedBluetoothAdress)) {
                if ((now - lastDisconnectTime) > 3000)
                    TubeToast.show(getString(R.string.bluetooth_connection_break));
            }
            lastDisconnectTime = now;

        }
    }
}

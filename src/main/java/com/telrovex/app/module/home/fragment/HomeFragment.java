/*
 * Shows a two-tab home page, loads poster data, and tracks the Bluetooth printer connection for
 * the app. Connect and disconnect callbacks registered with PrinterInstance update the shared
 * StaticVariable flags and the device icon, and post a status EventBus message. When the saved
 * printer disconnects while isReconnect is set, automaticReconnection connects at once and then
 * re-runs runnable on handler every 10 seconds until isConnected is true. onDestroy stops that
 * loop, closes the connection, clears the callbacks and flags, and cancels HTTP requests tagged
 * with this class name.
 */
package com.telrovex.app.module.home.fragment;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.telrovex.app.R;
import com.telrovex.app.api.CacheKey;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.BaseFragment;
import com.telrovex.app.base.StaticVariable;
import com.telrovex.app.module.home.activity.SearchLabelActivity;
import com.telrovex.app.module.home.adapter.HomeFragmentAdapter;
import com.telrovex.app.module.home.bean.PosterGet;
import com.telrovex.app.module.my.activity.MyPrinterActivity;
import com.telrovex.app.uitls.EventMessage;
import com.telrovex.app.uitls.LogUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.ToastUtils;
import com.telrovex.app.view.NoScrollViewPager;
import com.telrovex.sdk.PrinterInstance;
import com.telrovex.sdk.callback.PutySppCallbacksImp;
import com.youth.banner.Banner;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.iv_device_list)
    ImageView ivDeviceList;
    @BindView(R.id.b_banner)
    Banner bBanner;

    /**
     * Each successful poster response appends to this list and does not replace it.
     */
    ArrayList<PosterGet.DataBean> bannerImagList = new ArrayList<>();
    @BindView(R.id.vp_view_pager)
    NoScrollViewPager vpViewPager;
    @BindView(R.id.iv_home_search)
    ImageView ivHomeSearch;
    @BindView(R.id.st_tab_layout)
    SlidingTabLayout stTabLayout;

    /**
     * Tab title string IDs, in the same order as the fragments built in initTabLayout: index 0 is
     * the "my" tab and index 1 is "recommend".
     */
    int[] titles = new int[]{R.string.my, R.string.recommend};
    Handler handler_progressbar;

    /**
     * Retry loop for the saved printer. Each run either stops, if already connected, or calls
     * connectBluetooth with the saved address and schedules itself again after 10 000 ms.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Not reposting here ends the loop, and removeCallbacks also drops any copy still
            // queued.
            if (StaticVariable.isConnected) {
                //如果已经连接上打印机则取消循环
                handler.removeCallbacks(this);
            } else {
                //每十秒去尝试连接一次上次打印机
                connectBluetooth(SharePreUtil.getBluetoothAdress());
                if (handler != null) {
                    handler.postDelayed(this, 10 * 1000);
                }
            }
        }
    };


    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initViews() {
        initTabLayout();

    }

    private void initTabLayout() {
        Fragment homeInFragment = new HomeMyFragment();
        Fragment homeRecommendInFragment = new HomeRecommendFragment();
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(homeInFragment);
        fragments.add(homeRecommendInFragment);
        HomeFragmentAdapter homeFragmentAdapter = new HomeFragmentAdapter(getActivity(),getChildFragmentManager(), fragments, titles);

        vpViewPager.setAdapter(homeFragmentAdapter);
        stTabLayout.setViewPager(vpViewPager);

        // Only tab 0 shows the search icon, and every other tab hides it.
        stTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    ivHomeSearch.setVisibility(View.VISIBLE);
                } else {
                    ivHomeSearch.setVisibility(View.GONE);

                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // The listener only fires on tab selection, so the search icon starts visible as set in
        // the layout rather than by this call.
        vpViewPager.setCurrentItem(0);
    }

    @Override
    protected void initData() {
        LogUtils.i("test", "HomeFragment");
        getBannerData();
        setCallBacks();

    }

    /**
     * The printer SDK holds one callback object, and onDestroy sets it back to null.
     */
    private void setCallBacks() {
        /**
         * 设置打印机连接或断开连接的监听
         */
        PrinterInstance.getInstance().setPutySppCallbacksImp(new PutySppCallbacksImp() {
            @Override
            public void sppConnected(BluetoothDevice bluetoothDevice) {
                LogUtils.i("连接成功", "11111111111");
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A successful connection cancels any pending retry from
                        // automaticReconnection.
                        if (handler != null
                                && runnable != null) {
                            handler.removeCallbacks(runnable);
                        }
                        StaticVariable.isConnected = true;
                        // isReconnect being true arms automatic reconnection for a later
                        // disconnect of the saved printer.
                        StaticVariable.isReconnect = true;
                        String adress = SharePreUtil.getBluetoothAdress();
                        // The flags are set for any connecting device, but the icon and toast
                        // change only when the device's address equals the saved address.
                        if (!TextUtils.isEmpty(adress)) {

                            if (adress.equals(bluetoothDevice.getAddress())) {
                                StaticVariable.isConnected = true;
                                ivDeviceList.setImageResource(R.mipmap.ic_connect_devices_true);
                                ToastUtils.show(getActivity(), getString(R.string.bluetooth_connection_successful));
                            }

                        }
                    }
                });
                // The status event is posted from the callback's own thread right after the UI
                // update is queued.
                EventBus.getDefault()
                        .post(new EventMessage(EventMessage.SUCCESS_CODE, EventMessage.BLUETOOTH_STATUS_CHANGE, "", ""));
            }

            @Override
            public void sppDisconnected(BluetoothDevice bluetoothDevice) {

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //当前连接的打印机的地址
                        String adress = SharePreUtil.getBluetoothAdress();
                        // Only a disconnect of the saved printer changes state. Reconnection
                        // starts only while isReconnect is true, which sppConnected sets and
                        // connectBluetooth and onDestroy clear.
                        if (!TextUtils.isEmpty(adress)) {
                            if (adress.equals(bluetoothDevice.getAddress())) {
                                StaticVariable.isConnected = false;
                                ivDeviceList.setImageResource(R.mipmap.ic_connect_devices_false);
                                if (StaticVariable.isReconnect) {
                                    //连接失败时开启自动重连
                                     automaticReconnection(adress);
                                }
                            }
                        }
                    }
                });
                EventBus.getDefault()
                        .post(new EventMessage(EventMessage.SUCCESS_CODE, EventMessage.BLUETOOTH_STATUS_CHANGE, "", ""));
            }
        });
    }

    /**
     * The request is tagged with the class name so onDestroy can cancel it. Failures are ignored.
     */
    void getBannerData() {
        HashMap<String, String> headParam = new HashMap<>();
        headParam.put("method", "poster.get");
        HttpUtil.post(getActivity(), HomeFragment.class.getName(), true, false, CacheKey.POSTER_GET, headParam, "", new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(String responseString) {
                if (!TextUtils.isEmpty(responseString)) {

                    PosterGet posterGet = gson.fromJson(responseString, PosterGet.class);
                    // The response counts only if it parses, its code is the string "0", and its
                    // data list is non-empty.
                    if (posterGet != null && "0".equals(posterGet.getCode())) {
                        if (posterGet.getData() != null && posterGet.getData().size() > 0) {
                            bannerImagList.addAll(posterGet.getData());
                            initBanner();
                        }
                    }

                }
            }

            @Override
            public void callBackWhenFail(String exception) {

            }
        });
    }

    void initBanner() {

    }


    /**
     * Both views share this handler. The device icon opens the printer list with request code 222,
     * whose result onActivityResult reads. The search icon opens label search with type 0 and
     * expects no result.
     */
    @OnClick({R.id.iv_device_list, R.id.iv_home_search})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.iv_device_list:
                intent = new Intent(getActivity(), MyPrinterActivity.class);
                intent.putExtra("requestType", 1);
                startActivityForResult(intent, 222);
                break;
            case R.id.iv_home_search:
                intent = new Intent(getActivity(), SearchLabelActivity.class);
                intent.putExtra("search_label_type", 0);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for request 222 with result code 333 and a non-empty "adress" extra starts
        // a connect plus the retry loop.
        if (requestCode == 222 && resultCode == 333) {
            String adress = data.getStringExtra("adress");
            if (!TextUtils.isEmpty(adress)) {
                automaticReconnection(adress);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The icon is redrawn from the shared flag on every resume, because the flag can change
        // while the fragment is not in the foreground.
        if(StaticVariable.isConnected){
            ivDeviceList.setImageResource(R.mipmap.ic_connect_devices_true);
        }else{
            ivDeviceList.setImageResource(R.mipmap.ic_connect_devices_false);

        }
    }

    /**
     * A connect goes ahead only for a non-empty address that is either different from the saved
     * one, or the same one while disconnected. For example, with saved address A and a live
     * connection, connectBluetooth("A") does nothing, while connectBluetooth("B") closes the link
     * and connects to B. The saved address itself is never updated here.
     */
    public void connectBluetooth(String adress) {
        if (!TextUtils.isEmpty(adress)
                && (!adress.equals(SharePreUtil.getBluetoothAdress())
                || (adress.equals(SharePreUtil.getBluetoothAdress()) && !StaticVariable.isConnected))) {
            PrinterInstance.getInstance().closeConnection();
            StaticVariable.isConnected = false;
            // Clearing isReconnect keeps a disconnect during this switch from starting automatic
            // reconnection until the next sppConnected.
            StaticVariable.isReconnect = false;
            if (null != ivDeviceList) {
                ivDeviceList.setImageResource(R.mipmap.ic_connect_devices_false);
            }

            //关闭旧连接后延迟300毫秒再连接
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The new connection is opened 300 ms after closeConnection, on the looper of
                    // the thread that called connectBluetooth.
                    PrinterInstance.getInstance().connect(adress);
                }
            }, 300);
        }
    }



    /**
     * The first attempt happens immediately, and runnable's first retry follows 10 seconds later.
     * From then on, runnable keeps rescheduling itself until isConnected becomes true.
     */
    public void automaticReconnection(String adress) {
        ivDeviceList.setImageResource(R.mipmap.ic_connect_devices_false);
        /**
         * handler.postDelayed(runnable, delay)
         * 重复执行runnable 的 run 方法
         */
        connectBluetooth(adress);
        handler.postDelayed(runnable, 10 * 1000);

    }

    /**
     * 创建一个handler的子类，并重写方法来处理消息
     *
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only messages with what equal to 1 are handled, by logging arg1. All others are
            // dropped.
            if (msg.what == 1) {
                LogUtils.e("myp", "蓝牙返回数据:" + msg.arg1);
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The pending retry is removed first so it cannot call connectBluetooth after teardown.
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);

        }
        if (PrinterInstance.getInstance() != null) {
            PrinterInstance.getInstance().closeConnection();
            // Clearing the SDK callback stops later connection events from reaching this destroyed
            // fragment's views.
            PrinterInstance.getInstance().setPutySppCallbacksImp(null);
            StaticVariable.isConnected = false;
            StaticVariable.isReconnect = false;
        }
        OkHttpUtils.getInstance().cancelTag(HomeFragment.class.getName());

    }
}

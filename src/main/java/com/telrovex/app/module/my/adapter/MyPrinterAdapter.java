/*
 * Shows the saved printers in a list whose first row is always an add-printer entry, followed by
 * device cards. Each card shows the device name and MAC parsed from the device name, a cached
 * picture, and a connection state. The state comes from comparing the device with the saved
 * Bluetooth address or IP address. Connected cards also show the current printer's battery through
 * showBatteryLevel. The add, delete, settings, disconnect and connect buttons go to the host as
 * child clicks.
 */
package com.telrovex.app.module.my.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.bean.DeviceBean;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.GlideUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.view.BatteryView;
import com.telrovex.printer.BasePrinter;
import com.telrovex.sdk.constant.ConnectionMode;

import java.util.List;

public class MyPrinterAdapter extends BaseQuickAdapter<DeviceBean, BaseViewHolder> {

    public MyPrinterAdapter(List<DeviceBean> mDataList) {
        super(R.layout.listview_item_my_printer, mDataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceBean item) {
        // All five buttons are registered on every row; which ones are visible decides which ones
        // can be tapped.
        helper.addOnClickListener(R.id.ll_add_printer,R.id.iv_delete_device,R.id.btn_setting, R.id.btn_break,R.id.btn_connect);
        int adapterPosition = helper.getAdapterPosition();
        // Position 0 always shows the add-printer entry, so the data of the item at that position
        // is never displayed.
        if (adapterPosition==0){
            //列表第一项数据 添加打印机
            helper.setGone(R.id.ll_add_printer,true);
            helper.setGone(R.id.ll_device,false);
        }else {
            //正常显示设备数据
            String tvDeviceName = item.getDeviceName();
            String tvDeviceMac ="";
            // Spaces are removed before splitting at the first underscore. For example, "Printer
            // X_AB12" becomes name "PrinterX" and MAC "AB12". A name with no underscore gets an
            // empty MAC.
            tvDeviceName = tvDeviceName.replace(" ","");//去除空格
            int underIndex = tvDeviceName.indexOf('_');//截取前后，拆分名称和mac地址
            if (underIndex >= 0) {
                tvDeviceMac = tvDeviceName.substring(underIndex + 1);
                tvDeviceName = tvDeviceName.substring(0, underIndex);
            }
            helper.setText(R.id.tv_device_name,tvDeviceName);
            helper.setText(R.id.tv_device_mac,tvDeviceMac);
            helper.setGone(R.id.ll_add_printer,false);
            helper.setGone(R.id.ll_device,true);

            // With no image path, the empty URL is passed to GlideUtils.showCache. Otherwise the
            // path is appended to the photo base URL.
            String url = "";
            if (!TextUtils.isEmpty(item.getImgUrl())){
                url = HttpUtil.httpsUrlPhoto+item.getImgUrl();
            }
            GlideUtils.showCache(mContext,url,helper.getView(R.id.iv_device_img));
            // A Bluetooth device counts as connected only when Bluetooth is connected and its MAC
            // equals the saved Bluetooth address. Connected cards show the battery, full opacity,
            // and the settings and disconnect buttons. Other cards are dimmed to 0.8, hide the
            // battery and show only the connect button.
            if (item.getDeviceType() == ConnectionMode.BLUETOOTH) {
                if (AppUtil.isBluetoothConnected()
                        && item.getMacAddress().equals(SharePreUtil.getBluetoothAdress()) ){
                    //已连接
                    helper.setText(R.id.tv_connection_status, R.string.connected);
                    helper.setTextColor(R.id.tv_connection_status, mContext.getResources().getColor(R.color.green));

                    ImageView tvShowBattery = helper.getView(R.id.tv_show_battery);
                    BatteryView batteryView = helper.getView(R.id.batteryView);
                    showBatteryLevel(tvShowBattery,batteryView);

                    helper.setTextColor(R.id.tv_device_name, 0xff333333);
                    helper.getView(R.id.ll_device).setAlpha(1f);
                    helper.setGone(R.id.btn_connect,false);
                    helper.setGone(R.id.btn_setting,true);
                    helper.setGone(R.id.btn_break,true);
                }else {
                    //未连接
                    helper.setText(R.id.tv_connection_status, R.string.not_connected);
                    helper.setTextColor(R.id.tv_connection_status, 0xff999999);

                    helper.getView(R.id.ll_device).setAlpha(0.8f);
                    helper.setTextColor(R.id.tv_device_name, 0xff777777);
                    helper.setGone(R.id.tv_show_battery,false);
                    helper.setGone(R.id.batteryView,false);

                    helper.setGone(R.id.btn_connect,true);
                    helper.setGone(R.id.btn_setting,false);
                    helper.setGone(R.id.btn_break,false);
                }
            }else {
                //wifi连接
                if (AppUtil.isWifiConnected()
                        && item.getIpAddress().equals(SharePreUtil.getIpAddress()) ){
                    //已连接
                    helper.setText(R.id.tv_connection_status, R.string.connected);
                    helper.setTextColor(R.id.tv_connection_status, mContext.getResources().getColor(R.color.green));

                    ImageView tvShowBattery = helper.getView(R.id.tv_show_battery);
                    BatteryView batteryView = helper.getView(R.id.batteryView);
                    showBatteryLevel(tvShowBattery,batteryView);

                    helper.setTextColor(R.id.tv_device_name, 0xff333333);
                    helper.getView(R.id.ll_device).setAlpha(1f);

                    helper.setGone(R.id.btn_connect,false);
                    helper.setGone(R.id.btn_setting,true);
                    helper.setGone(R.id.btn_break,true);
                }else {
                    //未连接
                    helper.setText(R.id.tv_connection_status, R.string.not_connected);
                    helper.setTextColor(R.id.tv_connection_status, 0xff999999);

                    helper.getView(R.id.ll_device).setAlpha(0.8f);
                    helper.setTextColor(R.id.tv_device_name, 0xff777777);
                    helper.setGone(R.id.tv_show_battery,false);
                    helper.setGone(R.id.batteryView,false);

                    helper.setGone(R.id.btn_connect,true);
                    helper.setGone(R.id.btn_setting,false);
                    helper.setGone(R.id.btn_break,false);
                }
            }
        }

    }

    /**
     * The battery comes from BasePrinter.getCurrentPrinter, not from the bound item. Info type -1
     * gives a percentage shown as an icon. Type 0 gives a maximum and a current level, drawn by
     * BatteryView. Any other type hides both views. Each of the first two branches changes only
     * the view it uses.
     */
    private void showBatteryLevel(ImageView textView ,BatteryView batteryView) {
        BasePrinter printer = BasePrinter.getCurrentPrinter();
        if(printer.getBatteryInfoType() == -1){
            int batteryLevel = (int) BasePrinter.getCurrentPrinter().getBatteryLevel();
            int resId = 0;
            if (batteryLevel == -1) {
                textView.setVisibility(View.GONE);
            } else {
                int battery=batteryLevel;
                // Maps the percentage to five icons: 81–100 full, 61–80, 41–60, 21–40, and the
                // lowest for anything else, including 0–20 and values above 100. For example, 55
                // selects battery_60.
                resId =battery >= 81 && battery <= 100 ? R.mipmap.battery_100
                        : battery >= 61 && battery <= 80 ? R.mipmap.battery_80
                        : battery >= 41 && battery <= 60 ? R.mipmap.battery_60
                        : battery >= 21 && battery <= 40 ? R.mipmap.battery_40
                        : R.mipmap.battery_20;
                textView.setVisibility(View.VISIBLE);
            }
            textView.setImageResource(resId);

        }else if(printer.getBatteryInfoType() == 0){
            // A maximum level of 0 gives no range to draw against, so the view is hidden.
            if (printer.getBatteryPowerMaxLevel() == 0) {
                batteryView.setVisibility(View.GONE);
            } else {
                batteryView.setBatteryLevel(printer.getBatteryPowerMaxLevel(), printer.getBatteryPowerCurrentLevel());
                batteryView.setVisibility(View.VISIBLE);
            }
        }else {
            //不支持电池显示功能
            batteryView.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
        }
    }
}

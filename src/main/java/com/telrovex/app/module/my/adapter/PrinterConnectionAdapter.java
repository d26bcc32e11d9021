/*
 * Lists printers found by scanning. Each row shows the name, the Bluetooth signal strength or the
 * Wi-Fi IP, and a picture loaded with Glide. resetSort orders the scan results by signal and
 * replaces the adapter's data.
 */
package com.telrovex.app.module.my.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.bean.DeviceBean;
import com.telrovex.sdk.constant.ConnectionMode;
import com.telrovex.sdk.utils.LogUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PrinterConnectionAdapter extends BaseQuickAdapter<DeviceBean, BaseViewHolder> {

    public PrinterConnectionAdapter() {
        super(R.layout.listview_item_printer_connection);
    }
    /**
     * Sorts the given list in place, strongest RSSI first, then makes it the adapter's data. For
     * example, -70, -40, -55 becomes -40, -55, -70. Integer.compare avoids the overflow that
     * subtracting the values could cause.
     */
    public  void resetSort(List<DeviceBean> blueTooches) {
        // 按信号强度排序
        Collections.sort(blueTooches, new Comparator<DeviceBean>() {
            @Override
            public int compare(DeviceBean o1, DeviceBean o2) {
                return Integer.compare(o2.getBluetoothRssi(), o1.getBluetoothRssi()); // 降序排列
            }
        });

        for (DeviceBean device : blueTooches) {
            LogUtils.d("DeviceBean", "Name: " + device.getDeviceName() + " RSSI: " + device.getBluetoothRssi()+","+device);
        }
        replaceData(blueTooches);
    }
    @Override
    protected void convert(BaseViewHolder helper, DeviceBean item) {
        helper.setText(R.id.blueName,item.getDeviceName());
        // For any other connection mode, tv_rssi keeps whatever text the row had before.
        if (item.getDeviceType() == ConnectionMode.BLUETOOTH){
            helper.setText(R.id.tv_rssi,String.valueOf(item.getBluetoothRssi()));
        }else if (item.getDeviceType() == ConnectionMode.WIFI) {
            helper.setText(R.id.tv_rssi,String.valueOf(item.getIpAddress()));
        }
        ImageView ivPrinterImg = helper.getView(R.id.iv_machine);
        String url = "";
        // With an empty image path, an empty URL is passed to Glide. Otherwise the path is
        // appended to HttpUtil.fileUrl.
        if (!TextUtils.isEmpty(item.getImgUrl())){
            url = HttpUtil.fileUrl+item.getImgUrl();
        }
        Glide.with(mContext).load(url).into(ivPrinterImg);
    }
}

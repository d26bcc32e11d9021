/*
 * Stores discovered Wi-Fi printers in ObjectBox and reads them back per printer series. Listing
 * returns newest updateTime first and also filters by language, but only for CConst.a4_serial_id
 * and CConst.tattoo_serial_id; any other series returns rows of every language. Saving builds a
 * fresh WifiPrinter from a DeviceBean and tags it with the language from HttpUtil.getLanguage(),
 * and deletion removes every row whose IP address matches.
 */
package com.telrovex.app.module.tubeprinter.database.manager;

import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.CConst;
import com.telrovex.app.bean.DeviceBean;
import com.telrovex.app.module.tubeprinter.database.bean.WifiPrinter;
import com.telrovex.app.module.tubeprinter.database.bean.WifiPrinter_;

import io.objectbox.Box;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

import java.util.List;

public class WifiPrinterDbManager {


    public static List<WifiPrinter> queryAllWifiPrinterBySeriesIdAndLanguage(int seriesId, String language) {
        Box<WifiPrinter> wifiPrinterBox = ObjectBox.get().boxFor(WifiPrinter.class);
        Query<WifiPrinter> query;
        // Only these two series are kept apart per language; both conditions are joined with and()
        // into a single query condition.
        if (seriesId == CConst.a4_serial_id || seriesId == CConst.tattoo_serial_id) {
            query = wifiPrinterBox.query(WifiPrinter_.seriesId.equal(seriesId)
                            .and(WifiPrinter_.language.equal(language)))
                    .orderDesc(WifiPrinter_.updateTime)
                    .build();
        } else {
            query = wifiPrinterBox.query(WifiPrinter_.seriesId.equal(seriesId))
                    .orderDesc(WifiPrinter_.updateTime)
                    .build();
        }
        List<WifiPrinter> list = query.find();
        query.close();
        return list;
    }

    public static void deleteDevicesByIpAddress(String ipAddress) {
        Box<WifiPrinter> deviceBeanBox = ObjectBox.get().boxFor(WifiPrinter.class);
        Query<WifiPrinter> query = deviceBeanBox
                .query()
                .equal(WifiPrinter_.ipAddress, ipAddress, QueryBuilder.StringOrder.CASE_SENSITIVE)
                .build();
        List<WifiPrinter> devices = query.find();
        query.close();
        deviceBeanBox.remove(devices);
    }

    public static void saveWifiPrinter(DeviceBean deviceBean) {
        // The language is read at save time, and it is this stored value that the
        // language-filtered listing later matches.
        WifiPrinter printer = new WifiPrinter(deviceBean.getDeviceName(), deviceBean.getIpAddress(),
                deviceBean.getImgUrl(), deviceBean.getMachineId(), deviceBean.getSeriesId(), HttpUtil.getLanguage());
        ObjectBox.get().boxFor(WifiPrinter.class).put(printer);
    }


}

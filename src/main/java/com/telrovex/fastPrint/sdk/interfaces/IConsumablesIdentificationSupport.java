/*
 * Default methods that query the connected PrinterInstance for consumable data. queryLableInfo
 * decodes the reply into an id string, passes it to setConsumablesId, then calls
 * BaseApplication.getConsumablesTemplate. queryConsumablesLength decodes the reply into a flag and
 * a remaining length. Neither does anything unless PrinterInstance.getInstance() is non-null and
 * connected.
 */
package com.telrovex.fastPrint.sdk.interfaces;

import com.telrovex.base.BaseApplication;
import com.telrovex.sdk.PrinterInstance;
import com.telrovex.sdk.utils.BytesUtils;
import com.telrovex.sdk.utils.LogUtils;

/**
 * <b>项目名：</b>fastPrint<br>
 * <b>类名：</b>IConsumablesIdentificationSupport<br>
 * <b>描述：</b>非fast协议的部分打印机有获取耗材信息功能<br>
 * <br>
 */

public interface IConsumablesIdentificationSupport {
    /**
     * Interface fields are implicitly public static final, so every implementer shares this one
     * array. queryConsumablesLength returns this same array, and later queries overwrite it in
     * place.
     */
    int[] consumablesLengthInfo = {-1,-1};
    default void queryLableInfo(){
        PrinterInstance printerInstance = PrinterInstance.getInstance();
        if(printerInstance != null && printerInstance.isConnected()){
            byte[] data = printerInstance.sendBytesData(new byte[]{},2000L);
            if(data != null){
                String l = null;
                    if(data.length == 3){
                        // Three-byte reply: byte 0 is ignored and bytes 1 and 2 form a
                        // little-endian number, e.g. {x, 0x10, 0x02} gives 2*256+16 = "528".
                        l = (data[2] & 0xFF) * 256 + (data[1] & 0xFF)+"";
                    }else if(data.length == 8){
                        l = BytesUtils.byHexString(data);
                        if("0000000000000000".equals(l)){
                            l = null;
                        }
                    }else{
                        LogUtils.e("PrintStatus",""+BytesUtils.bytes2HexString(data));
                    }
                // Any other reply length, or an eight-byte reply that is all zeros, reaches
                // setConsumablesId as null.
                setConsumablesId(l);
                BaseApplication.getConsumablesTemplate();
            }
        }

    }

    /**
     * 耗材剩余长度
     * @return
     */
    default int[] queryConsumablesLength(){
        PrinterInstance printerInstance = PrinterInstance.getInstance();
        if(printerInstance != null && printerInstance.isConnected()){
            byte[] data = printerInstance.sendBytesData(new byte[]{},2000L);
            if(data != null){
                if(data.length == 3){
                    // Bit 7 of byte 2 becomes the flag in slot 0. Slot 1 is a 20-bit little-endian
                    // length built from the low nibble of byte 2, then bytes 1 and 0, e.g. {0x10,
                    // 0x27, 0x80} gives flag 1 and length 0x2710 = 10000.
                    consumablesLengthInfo[0] = ((data[2] & 0x80) == 0x80) ? 1:0;
                    consumablesLengthInfo[1] = ((data[2] & 0x0F) << 16)+((data[1] & 0xFF) << 8)+(data[0] & 0xFF);
                }else{
                    consumablesLengthInfo[0] = -1;
                    consumablesLengthInfo[1] = -1;
                    LogUtils.e("PrintStatus","耗材剩余长度查询返回值长度异常:"+BytesUtils.bytes2HexString(data));
                }
            }else{
                consumablesLengthInfo[0] = -1;
                consumablesLengthInfo[1] = -1;
                LogUtils.e("PrintStatus","");
            }
        }
        // When the printer is not connected, the array comes back unchanged: it holds whatever the
        // previous query left, or the initial -1 pair.
        return consumablesLengthInfo;
    }
    /**
     * 配置标签uid
     * @param id
     */
    void setConsumablesId(String id);

    /**
     * 是否能够获取标签 的id
     * @return
     */
    String getConsumablesId();

    /**
     * 耗材信息更新 显示
     */
    void notificationUiUpdate();
}

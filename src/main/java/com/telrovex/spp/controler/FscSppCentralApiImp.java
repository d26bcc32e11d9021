/*
 * Passes the context to the SPP central SDK and returns the instance that its own getInstance
 * supplies.
 */
package com.telrovex.spp.controler;

import android.content.Context;

import com.feasycom.spp.controler.FscSppCentralApi;

/**
 * 获取 SPP 主机 SDK 实例
 */
public class FscSppCentralApiImp {

    public static FscSppCentralApi getInstance(Context context) {
        return FscSppCentralApi.getInstance(context);
    }
}

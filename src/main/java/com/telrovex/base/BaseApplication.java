/*
 * Asks for the current printer's consumables template and, once the request ends either way, tells
 * that printer to refresh its consumables display.
 */
package com.telrovex.base;

import com.telrovex.app.bean.ConsumablesTemplate;
import com.telrovex.app.module.home.bean.TemplateGet;
import com.telrovex.fastPrint.sdk.interfaces.IConsumablesIdentificationSupport;
import com.telrovex.printer.BasePrinter;

/**
 * SDK 与应用之间的耗材模板入口
 */
public class BaseApplication {

    /**
     * 按打印机上报的耗材id查询耗材模板，查询结束（成功或失败）后通知界面刷新耗材信息。
     * Does nothing when the current printer has no consumables identification.
     */
    public static void getConsumablesTemplate() {
        BasePrinter printer = BasePrinter.getCurrentPrinter();
        if (!(printer instanceof IConsumablesIdentificationSupport)) {
            return;
        }
        final IConsumablesIdentificationSupport support = (IConsumablesIdentificationSupport) printer;
        // Both callbacks only trigger the refresh; the returned template data and the failure
        // message are not read here.
        ConsumablesTemplate.queryTemplateByConsumablesId(new ConsumablesTemplate.TemplateRequestCallback() {
            @Override
            public void onSuccess(TemplateGet.DataBean templateGetBean) {
                support.notificationUiUpdate();
            }

            @Override
            public void onFail(String message) {
                support.notificationUiUpdate();
            }
        });
    }
}

/*
 * Caches app-wide, in static fields, the consumable id read from the connected printer, the
 * template the server returned for that id, and a flag saying whether the current label uses that
 * template. queryTemplateByConsumablesId fills the cache: it checks the connection and printer
 * support, reads the id, reuses the cached template when the ids match, and otherwise posts a
 * templateTube.get request, keeping the first result and prefetching its background image.
 * checkAndUseConsumableTemplate depends on that cache. It compares a label's consumable id with
 * the cached one and, on a mismatch, shows a dialog whose buttons set the flag and report the
 * choice. clearDateBean resets all three fields.
 */
package com.telrovex.app.bean;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.telrovex.app.R;
import com.telrovex.app.api.CacheKey;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.PrintApplication;
import com.telrovex.app.dialog.ConsumablesUsrDialog;
import com.telrovex.app.module.home.bean.TemplateGet;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.ListUtil;
import com.telrovex.app.view.stv.core.Label;
import com.telrovex.fastPrint.sdk.interfaces.IConsumablesIdentificationSupport;
import com.telrovex.printer.BasePrinter;

import java.util.HashMap;
import java.util.List;

/**
 * @decription 耗材模板
 */

public class ConsumablesTemplate {
    /**
     * Template matched to consumablesId. It is set to null before each new request, so it is
     * non-null only after a successful query.
     */
    public static TemplateGet.DataBean consumableTemplateBean;
    /**
     * 耗材识别码
     */
    public static String consumablesId;

    /**
     * 是否使用耗材模板
     */
    public static boolean isUseConsumableTemplate;

    /**
     * 判断耗材模板set模板是否加载成功
     *
     * @return 加载成功返回true,否则返回false
     */
    public static boolean isLoadSuccess() {
        // Both fields must be set, because a read id with a failed or pending request leaves the
        // template null.
        return consumablesId != null && consumableTemplateBean != null;
    }

    /**
     * 判断当前是否支持耗材识别
     */
    public static boolean isSupportConsumableIdentification() {
        return AppUtil.isConnected() && BasePrinter.getCurrentPrinter() instanceof IConsumablesIdentificationSupport;
    }

    /**
     * 判断当前界面模板属性是否锁定对应属性
     *
     * @param currentTemplateConsumableId
     */
    public static boolean currentTemplateIsLockAttribute(String currentTemplateConsumableId) {

        // Differs from isSupportConsumableIdentification only in also requiring a non-empty id on
        // the current template.
        return !TextUtils.isEmpty(currentTemplateConsumableId)
                && AppUtil.isConnected()
                && BasePrinter.getCurrentPrinter() instanceof IConsumablesIdentificationSupport;
    }

    public static void clearDateBean() {
        consumableTemplateBean = null;
        consumablesId = null;
        isUseConsumableTemplate = false;
    }

    /**
     * 通过耗材id查询模板
     */
    public static void queryTemplateByConsumablesId(TemplateRequestCallback callback) {
        //判断蓝牙是否连接
        if (!AppUtil.isConnected()) {
            // Each failure path reports through callback.onFail and leaves the cached template
            // untouched. A null callback is allowed and simply gets nothing.
            if (callback != null) {
                callback.onFail("未连接蓝牙打印设备");
            }
            return;
        }
        //判断当前设备是否支持耗材识别
        BasePrinter currentPrinter = BasePrinter.getCurrentPrinter();
        if (currentPrinter instanceof IConsumablesIdentificationSupport) {
            //读取耗材id
            consumablesId = ((IConsumablesIdentificationSupport) currentPrinter).getConsumablesId();
        } else {
            if (callback != null) {
                callback.onFail("当前连接机型不支持耗材识别");
            }
            return;
        }
        if (consumablesId == null) {
            if (callback != null) {
                callback.onFail("未识别到耗材id");
            }
            return;
        }
        //判断是否查询过，如果查询过就不再查询了
        if (consumableTemplateBean != null && consumablesId.equals(consumableTemplateBean.getConsumableIdentification())) {
            if (callback != null) {
                callback.onSuccess(consumableTemplateBean);
            }
            return;
        }
        //耗材id变化，清空后重新查询
        consumableTemplateBean = null;
        HashMap<String, String> params = new HashMap<>();
        params.put("method", "templateTube.get");
        params.put("is_public", "1");
        params.put("consumableIdentification", consumablesId);
        LogUtils.i("request template:" + consumablesId);
        // The cache key appends the consumable id, so each consumable gets its own cached
        // response.
        String cacheUrl = CacheKey.TEMPLATE_GET_BY_CONSUMABLE_ID + consumablesId;
        HttpUtil.post(PrintApplication.getInstance(), cacheUrl, true, false, cacheUrl, params, "",
                new HttpCallBack<List<TemplateGet.DataBean>>() {
                    @Override
                    public void callBackWhenSuccess(SimpleResponse<List<TemplateGet.DataBean>> response) {
                        if (response.isSuccess()) {
                            if (ListUtil.isNotEmpty(response.getData())) {
                                // Only the first entry of the returned list is used.
                                TemplateGet.DataBean templateGetBean = response.getData().get(0);
                                consumableTemplateBean = templateGetBean;
                                if (consumableTemplateBean != null) {
                                    //下载背景图
                                    downloadBackground(consumableTemplateBean.getBackground_image());
                                }
                                //如果查询到模板时
                                if (callback != null) {
                                    callback.onSuccess(templateGetBean);
                                }
                            } else {
                                if (callback != null) {
                                    callback.onFail(StringUtils.getString(R.string.no_query_consumables_template));
                                }
                            }
                        } else {
                            if (callback != null) {
                                callback.onFail(StringUtils.getString(R.string.no_query_consumables_template));
                            }
                        }
                    }

                    @Override
                    public void callBackWhenFail(String msg) {
                        if (callback != null) {
                            callback.onFail(msg);
                        }
                    }
                });
    }

    /**
     * 下载模板背景图
     *
     * @param backgrounImageUrl
     */
    private static void downloadBackground(String backgrounImageUrl) {
        // Only non-empty .png or .jpg paths, in any letter case, are prefetched; other values are
        // ignored.
        if (TextUtils.isEmpty(backgrounImageUrl)) {
            return;
        }
        if (backgrounImageUrl.toLowerCase().endsWith(".png") || backgrounImageUrl.toLowerCase().endsWith(".jpg")) {
            String url = backgrounImageUrl;
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                // Relative paths are resolved against HttpUtil.fileUrl. Absolute http or https
                // URLs are used as they are.
                url = HttpUtil.fileUrl + url;
            }
            // downloadOnly only puts the image into Glide's cache so that later loads of the same
            // URL are fast; nothing is displayed.
            Glide.with(PrintApplication.getInstance()).downloadOnly().load(url);
        }
    }

    /**
     * 判断是否开启耗材识别并设置对应的模板属性
     *
     * @param context
     * @param lb
     * @param callback 返回标签对应的模板
     */
    public static ConsumablesUsrDialog checkAndUseConsumableTemplate(Activity context, ConsumablesUsrDialog consumablesUsrDialog, Label lb, UseConsumableTemplateCallback callback) {

        //判断当前设备是否支持耗材识别
        if (!isSupportConsumableIdentification()) {
            isUseConsumableTemplate = false;
            return consumablesUsrDialog;
        }
        if (!activityIsLive(context)) {
            return consumablesUsrDialog;
        }
        //关闭正在显示的窗口
        if (consumablesUsrDialog != null && consumablesUsrDialog.isShow()) {
            consumablesUsrDialog.dismiss();
        }
        //如果没有查询到模板返回
        if (!isLoadSuccess() || lb == null) {
            isUseConsumableTemplate = false;
            return consumablesUsrDialog;
        }
        //当前标签的模板耗材id是否一致
        if (lb.consumableIdentification != null && lb.consumableIdentification.equals(consumableTemplateBean.getConsumableIdentification())) {
            isUseConsumableTemplate = true;
        } else {
            isUseConsumableTemplate = false;
            //弹窗提示
            consumablesUsrDialog = new ConsumablesUsrDialog(context, consumableTemplateBean.getTemplate_name(), consumableTemplateBean.getPreview_image(), false, context.getString(R.string.consumables_use), new ConsumablesUsrDialog.OnClickBtn() {
                @Override
                public void OnClickUsr() {
                    if (callback != null) {
                        callback.onUseConsumableTemplate(consumableTemplateBean);
                    }
                    isUseConsumableTemplate = true;
                }

                @Override
                public void OnClickCancel() {
                    //暂不使用耗材模版
                    if (callback != null) {
                        callback.onNoUseConsumableTemplate();
                    }
                    isUseConsumableTemplate = false;
                }
            });
            // Touch-outside and back dismissal are off, so the user must choose one button and the
            // flag is always resolved.
            new XPopup.Builder(context)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(consumablesUsrDialog)
                    .show();
        }
        // Callers should keep the returned dialog and pass it back next time, so the next call can
        // dismiss it.
        return consumablesUsrDialog;
    }

    /**
     * activity是否存活判断
     *
     * @param activity
     * @return true：存活不过在 false：已被关闭或者正在关闭过程中
     */
    private static boolean activityIsLive(Activity activity) {
        // True only for a non-null activity that is neither finishing nor destroyed; a dialog
        // shown on a dead activity would fail.
        return activity != null && !activity.isFinishing() && !(activity.isDestroyed());
    }

    public interface UseConsumableTemplateCallback {
        void onUseConsumableTemplate(TemplateGet.DataBean templateGetBean);

        void onNoUseConsumableTemplate();
    }

    public interface TemplateRequestCallback {
        void onSuccess(TemplateGet.DataBean templateGetBean);

        void onFail(String message);
    }

}

/*
 * Restarts the app when Android recreates an activity from saved state and that activity is the
 * first entry in ActivityUtils' activity list. watch takes an activity and the Bundle it was
 * created with, and skips fresh creations, the launcher activity and any class on the optional
 * white list. A restart starts the launcher activity in a new, cleared task, finishes the current
 * activity, then kills the process.
 */
package com.telrovex.app.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.telrovex.sdk.utils.LogUtils;

import java.util.List;

/**
 *
 * 重启监听类
 *
 */
public class RestartWatcher {

    private static final String TAG = "RestartWatcher";


    /**
     * 白名单
     */
    private static List<String> whiteList;

    /**
     * 程序启动界面类名
     */
    private static String launchPageClassName;

    /**
     * 设置白名单
     * @param whiteList 白名单页面类名
     */
    public static void setWhiteList(List<String> whiteList) {
        // Keeps the caller's list object itself, so later edits to it change which classes are
        // skipped; null means no white list.
        RestartWatcher.whiteList = whiteList;
    }


    /**
     *
     * 检测被系统回收后恢复的页面是否位于栈底，是则重启应用
     *
     * @param currentActivity 当前页面
     * @param savedInstanceState 储存值
     */
    public static void watch(Activity currentActivity, Bundle savedInstanceState) {

        LogUtils.d(TAG, "savedInstanceState="+savedInstanceState);

        try {

            // The launcher class name is looked up once and cached; only a null result is looked
            // up again on the next call.
            if (launchPageClassName == null) {
                launchPageClassName = ActivityUtils.getLauncherActivity();
                LogUtils.d(TAG, "launchPageClassName="+launchPageClassName);
            }

            // A null Bundle means the activity is created fresh rather than restored, so nothing
            // is checked.
            if (TextUtils.isEmpty(launchPageClassName) ||
                    savedInstanceState == null) {
                return;
            }

            String currentActivityClassName = currentActivity.getComponentName().getClassName();
            LogUtils.d(TAG, "currentActivity="+currentActivityClassName);

            if (TextUtils.isEmpty(currentActivityClassName)) {
                return;
            }

            // 判断是否是启动页
            if (currentActivityClassName.equals(launchPageClassName)) {
                return;
            }

            // 白名单页面不做处理
            if (whiteList != null && whiteList.contains(currentActivityClassName)) {
                return;
            }

            List<Activity> activities = ActivityUtils.getActivityList();
            if (activities == null || activities.size() == 0) {
                return;
            }
            // Only the first entry of ActivityUtils' list is compared with the current class; a
            // match triggers the restart.
            Activity firstActivity = activities.get(0);
            LogUtils.d(TAG, "firstActivity="+firstActivity.getComponentName().getClassName());

            if (currentActivityClassName.equals(firstActivity.getComponentName().getClassName())){
                LogUtils.d(TAG, "重启App");
                restartApplication(currentActivity);
            }

        } catch (Exception e) {
            // Exceptions are logged and not rethrown to the caller.
            LogUtils.e(e);
        }
    }


    /**
     * 重启应用程序
     * @param currentActivity 当前页面
     */
    private static void restartApplication(Activity currentActivity) {

        String component = launchPageClassName;

        Intent intent = new Intent();
        intent.setClassName(currentActivity, component);
        // 启动启动页并清空原任务栈
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        if (intent.getComponent() != null) {
            // 获取启动类的action
            intent.setAction(Intent.ACTION_MAIN);
            // 获取启动类的category
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
        }

        currentActivity.startActivity(intent);
        // 覆盖重启动画
        currentActivity.overridePendingTransition(0, 0);
        currentActivity.finish();
        // The process is killed after the new task is requested, so the relaunch runs without the
        // old process's in-memory state.
        killCurrentProcess();
    }


    /**
     * 杀死当前进程
     */
    private static void killCurrentProcess() {
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(10);
    }
}

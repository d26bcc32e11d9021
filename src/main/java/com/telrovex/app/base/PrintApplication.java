/*
 * Process-wide application object. onCreate stores itself in a static field, tracks the foreground
 * activity through lifecycle callbacks and initializes the local components in a fixed order. If
 * the stored agreement flag is 1, it also builds the network client at once. initAfterUserAgree is
 * guarded by a flag, so the client is installed into OkHttpUtils only once per process, whether
 * the call comes from onCreate or later.
 */
package com.telrovex.app.base;

import android.app.Activity;
import android.app.Application;

import com.telrovex.app.uitls.FontUtil;
import com.telrovex.sdk.BluetoothUtil;
import com.telrovex.sdk.PrinterInstance;
import android.content.Context;
import android.os.Bundle;

import com.telrovex.app.global.SqliteHelper;
import com.telrovex.app.intercepter.PutyLoggerInterceptor;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.languagelib.MultiLanguageUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Application named in the manifest. Local storage and the saved language are set up at once;
 * the network client only after the user has accepted the privacy agreement, either on an earlier
 * launch (here) or through SplashActivity calling initAfterUserAgree.
 */
public class PrintApplication extends Application {

    /**
     * Null until onCreate runs; getInstance and getContext both return this same object.
     */
    private static PrintApplication instance;

    /**
     * The activity most recently created or resumed; cleared when that activity is destroyed.
     */
    private Activity currentActivity;
    private boolean initializedAfterAgree;

    public static PrintApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first: SharePreUtil and NetworkCache read getInstance() when their classes load.
        instance = this;
        registerActivityLifecycleCallbacks(MultiLanguageUtils.callbacks);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Both creation and resume set the current activity, so returning to an older
                // activity makes it current again.
                currentActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Only the current activity clears the field. For example, if A opens B, B is
                // current, and destroying A later leaves B in place.
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }
        });
        MultiLanguageUtils.updateAppContextLocal(this);
        SqliteHelper.init(this);
        com.telrovex.sdk.utils.LogUtils.init(this, com.telrovex.app.BuildConfig.DEBUG);
        BluetoothUtil.init(this);
        // Reads the stored connection mode only after BluetoothUtil.init has run.
        BluetoothUtil.getInstance().setConnectionMode(SharePreUtil.getConnectionMode());
        PrinterInstance.init(this);
        FontUtil.init(this);
        // 1 means the agreement was accepted on an earlier launch, so the splash will not ask again.
        if (SharePreUtil.getUserAgree() == 1) {
            initAfterUserAgree();
        }
    }

    /**
     * Runs once per process; a second call does nothing.
     */
    public void initAfterUserAgree() {
        if (initializedAfterAgree) {
            return;
        }
        initializedAfterAgree = true;
        // A connect attempt fails after 15 s, and reads and writes after 30 s each. The logging
        // interceptor sees every call made through this client.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new PutyLoggerInterceptor(PutyLoggerInterceptor.TAG))
                .build();
        // From here on, OkHttpUtils requests go through this client.
        OkHttpUtils.initClient(client);
    }

    /**
     * Null before the first activity is created or after the current one is destroyed.
     */
    public Activity getCurrentActivity() {
        return currentActivity;
    }
}

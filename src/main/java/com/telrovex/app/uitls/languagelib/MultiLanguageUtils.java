/*
 * Sets the app's display locale and keeps it across activities. changeLanguage or
 * changeAppLanguage writes a locale into a context's resource Configuration and, when asked,
 * stores its language and country under the SP_LANGUAGE and SP_COUNTRY keys. The callbacks object
 * and updateAppContextLocal read those keys back. They reapply the locale only when
 * localLanguageIsNeedChange finds that the context's current locale differs, and an empty stored
 * pair stands for the system's first locale. setLanguage covers the API-level differences in how a
 * Configuration holds its locale, and the is* helpers combine the live configuration with the
 * stored values.
 */
package com.telrovex.app.uitls.languagelib;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;

import com.telrovex.app.uitls.SharePreUtil;

import java.util.Locale;

public class MultiLanguageUtils {
public static void changeLanguage(Context applicationContext, String language, String country) {
    // When both parts are empty, the stored choice is cleared and the current configuration is
    // left as is; the system locale is applied only later, when the callbacks or
    // updateAppContextLocal find the empty values.
    if(TextUtils.isEmpty(language) && TextUtils.isEmpty(country)) {
        SharePreUtil.setString("SP_LANGUAGE", "");
        SharePreUtil.setString("SP_COUNTRY", "");
    } else {
        MultiLanguageUtils.changeAppLanguage(applicationContext, new Locale(language, country), true);
    }

}

    /**
     * 改变app语言
     */
    @SuppressWarnings("deprecation")
    public static void changeAppLanguage(Context applicationContext, Locale locale, boolean needPersistence) {
        // A Locale with neither language nor country means follow the system, so the first system
        // locale is substituted; when needPersistence is true, that concrete locale, not the empty
        // pair, is what gets saved.
        if (TextUtils.isEmpty(locale.getLanguage()) && TextUtils.isEmpty(locale.getCountry())) {
            locale = MultiLanguageUtils.getSystemLanguage().get(0);
        }
        Resources resources = applicationContext.getResources();
        Configuration configuration = resources.getConfiguration();
        MultiLanguageUtils.setLanguage(configuration, locale);

        DisplayMetrics dm = resources.getDisplayMetrics();
        // Applies the changed configuration to this context's Resources, so strings loaded
        // afterwards come from the new locale.
        resources.updateConfiguration(configuration, dm);
        if (needPersistence) {
            saveLanguageSetting(applicationContext, locale);
        }
    }
    /**
     * Has an effect only once registered on the Application. It reapplies the stored locale to
     * each newly created activity without saving it again, and the other lifecycle hooks do
     * nothing.
     */
    public static Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            String mLanguage = SharePreUtil.getString("SP_LANGUAGE", "");
            String mCountry = SharePreUtil.getString("SP_COUNTRY", "");
            boolean isNeedChange = MultiLanguageUtils.localLanguageIsNeedChange(activity, mLanguage, mCountry);
            if (isNeedChange) {
                // Persistence is off because the values just came from storage; if both are empty,
                // changeAppLanguage swaps in the system locale.
                MultiLanguageUtils.changeAppLanguage(activity, new Locale(mLanguage, mCountry), false);
            }
        }
        @Override
        public void onActivityStarted(Activity activity) {

        }
        @Override
        public void onActivityResumed(Activity activity) {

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

        }
    };
    /**
     * 在N以前Locale是在Configuration对象中，而在N之后将其返回为LocaleList。
     * setLanguage方法就是为了兼容Api7.0和之前的版本区别设置语言的
     */
    @SuppressWarnings("deprecation")
    private static void setLanguage(Configuration configuration, Locale locale) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocale(locale);
            // The single-entry LocaleList makes the chosen locale the first entry, which is the
            // one getAppLocale reads back.
            configuration.setLocales(new LocaleList(locale));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(locale);
        } else {
            configuration.locale = locale;
        }
    }

    public static void updateAppContextLocal(Context context) {
        // Reads the same two keys directly from the defaultprinterinfo preferences file of the
        // passed context rather than through SharePreUtil.
        SharedPreferences sp = context.getSharedPreferences("defaultprinterinfo", Context.MODE_PRIVATE);
        String mLanguage = sp.getString("SP_LANGUAGE", "");
        String mCountry = sp.getString("SP_COUNTRY", "");
        boolean isNeedChange = MultiLanguageUtils.localLanguageIsNeedChange(context, mLanguage, mCountry);
        if (isNeedChange) {
            MultiLanguageUtils.changeAppLanguage(context, new Locale(mLanguage, mCountry), false);
        }
    }


    //是否需要改变本地
    public static boolean localLanguageIsNeedChange(Context context, String langeage, String country) {
        boolean isNeededChange;
        Locale systemLocal;
        // Empty stored values are resolved to the system locale before comparing; for example,
        // stored empty, system en-US and app en-US gives false.
        if (TextUtils.isEmpty(langeage) && TextUtils.isEmpty(country)) {
            systemLocal = MultiLanguageUtils.getSystemLanguage().get(0);
            langeage = systemLocal.getLanguage();
            country = systemLocal.getCountry();
        }
        Locale appLocal = MultiLanguageUtils.getAppLocale(context);
        // Language and country must both match; for example, app zh-CN against stored zh-TW
        // returns true because the countries differ.
        if (!appLocal.getLanguage().equals(langeage) || !appLocal.getCountry().equals(country)) {
            isNeededChange = true;
        } else {
            isNeededChange = false;
        }
        return isNeededChange;
    }

    /**
     * 是否是RTL(right to left)语言
     */

    public static boolean isRTL(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return false;
        } else {
            String language = SharePreUtil.getString("SP_LANGUAGE", "");
            String country = SharePreUtil.getString("SP_COUNTRY", "");
            // RTL is reported when the manifest enables RTL support and the default locale lays
            // out right to left, or whenever the stored choice is exactly ar with SA.
            boolean isAppRTL = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_SUPPORTS_RTL)
                    == ApplicationInfo.FLAG_SUPPORTS_RTL;
            int TextLayout = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault());
            boolean isLocalRTL = TextLayout == View.LAYOUT_DIRECTION_RTL;
            return (isAppRTL && isLocalRTL) || ("ar".equals(language) && "SA".equals(country));
        }
    }

    /**
     * 是否是中文
     */

    @SuppressWarnings("deprecation")
    public static boolean isChinese(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return false;
        } else {
            String language = SharePreUtil.getString("SP_LANGUAGE", "");
            String country = SharePreUtil.getString("SP_COUNTRY", "");
            Locale locale = context.getResources().getConfiguration().locale;

            // Because the stored language is also checked, a stored zh returns true even before
            // the configuration has been updated.
            return locale.getLanguage().toLowerCase().endsWith("zh") || locale.getLanguage()
                    .toLowerCase().endsWith("cn") || "zh".equals(language);
        }
    }

    /**
     * 是否是英文
     */

    @SuppressWarnings("deprecation")
    public static boolean isEnglish(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return false;
        } else {
            String language = SharePreUtil.getString("SP_LANGUAGE", "");
            String country = SharePreUtil.getString("SP_COUNTRY", "");
            Locale locale = context.getResources().getConfiguration().locale;
            return locale.getLanguage().toLowerCase().contains("en") || "en".equals(language);
        }
    }

    /**
     * 是否是中国台湾地区
     */

    @SuppressWarnings("deprecation")
    public static boolean isTaiwan(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return false;
        } else {
            String language = SharePreUtil.getString("SP_LANGUAGE", "");
            String country = SharePreUtil.getString("SP_COUNTRY", "");
            Locale locale = context.getResources().getConfiguration().locale;
            // The country is compared case-insensitively on both sides, so a stored TW or tw both
            // match.
            return locale.getCountry().toLowerCase().endsWith("tw") || "tw".equalsIgnoreCase(country);
        }
    }

    //判断当前语言是否一致
    public static boolean isSameLocal(Locale appLocale, String sp_language, String sp_country) {
        String language = appLocale.getLanguage();
        String country = appLocale.getCountry();

        // Case-sensitive match of both parts; an empty stored pair matches only a locale with
        // empty language and country, not the system locale.
        return language.equals(sp_language) && country.equals(sp_country);
    }

    /**
     * 保存设置的语言
     */
    public static void saveLanguageSetting(Context context, Locale locale) {

        // The two parts are stored separately and read back as a pair by the callbacks and
        // updateAppContextLocal.
        SharePreUtil.setString("SP_LANGUAGE", locale.getLanguage());

        SharePreUtil.setString("SP_COUNTRY", locale.getCountry());

    }

    /**
     * 获取当前App使用的语言
     */

    @SuppressWarnings("deprecation")
    public static Locale getAppLocale(Context context) {
        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From N, the first entry of the configuration's LocaleList is the active locale;
            // earlier releases use the single locale field.
            locale = context.getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = context.getResources().getConfiguration().locale;
        }
        return locale;
    }


    /**
     * 获取系统的locale
     *
     * @return Locale
     */

    public static LocaleListCompat getSystemLanguage() {
        // Resources.getSystem() reflects the device settings rather than the app's changed
        // configuration, so empty stored values resolve to the device locale.
        return ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration());
    }
}

/*
 * Tests the language screen: choosing the second row, Simplified Chinese, restarts the app at
 * SplashActivity and saves the choice in preferences. Screens built afterwards then show Chinese
 * text. The after-method switches the app back to US English, because the change also reaches
 * screens built later in the same process.
 */
package com.telrovex.app.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrovex.app.R;
import com.telrovex.app.home.SplashActivity;
import com.telrovex.app.module.login.activity.LoginActivity;
import com.telrovex.app.module.my.activity.LanguageManagementActivity;
import com.telrovex.app.module.my.activity.LogsActivity;
import com.telrovex.app.testing.AppState;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.languagelib.MultiLanguageUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Locale;

/** Switching the language restarts the app, and the screens then show in that language. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    @Before
    public void fresh() {
        AppState.reset();
    }

    @After
    public void backToEnglish() {
        MultiLanguageUtils.changeAppLanguage(RuntimeEnvironment.getApplication(), Locale.US, false);
    }

    @Test
    public void choosingChineseRestartsAtSplashAndShowsChinese() {
        LanguageManagementActivity languages = Robolectric.buildActivity(LanguageManagementActivity.class).setup().get();
        RecyclerView list = languages.findViewById(R.id.rv_recycler_view);
        MyTab.layout(list);
        assertEquals("简体中文", ((TextView) list.getChildAt(1).findViewById(R.id.tv_language)).getText().toString());
        list.getChildAt(1).performClick();
        // Advances the main looper by 600 ms so the delayed restart has run before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        assertEquals(SplashActivity.class.getName(), shadowOf(languages).getNextStartedActivity().getComponent().getClassName());
        // The choice is saved as the language code "zh" and as SP_MultiLanguage, expected to be 1
        // here.
        assertEquals("zh", SharePreUtil.getString("SP_LANGUAGE", ""));
        assertEquals(1, SharePreUtil.getInt("SP_MultiLanguage", 0));

        // These screens are built after the switch and must take their text from the Chinese
        // resources.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("登录", ((Button) login.findViewById(R.id.btn_login)).getText().toString());
        LogsActivity logs = Robolectric.buildActivity(LogsActivity.class).setup().get();
        assertEquals("日志", ((TextView) logs.findViewById(R.id.tv_break_title)).getText().toString());
    }
}

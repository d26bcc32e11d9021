/*
 * Shared helpers for the My-tab tests, all driving Robolectric activities and the main looper.
 * open goes from SplashActivity through series selection to MainActivity's third tab, and follow
 * builds the activity the previous one started. layout and click give views a size and run queued
 * main-thread work. call sends one router request through HttpUtil and waits for its callback.
 * account and logIn build on call to register a number with its SMS code and log in through the
 * login screen. forgetSeries resets SharePreUtil's static series state so open always starts at
 * series selection.
 */
package com.telrovex.app.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrovex.app.R;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.home.SplashActivity;
import com.telrovex.app.module.MainActivity;
import com.telrovex.app.module.home.activity.SelectMachineSeriesActivity;
import com.telrovex.app.testing.Backend;
import com.telrovex.app.uitls.SharePreUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.StubServer;

/** The way to the My tab from the app's start, and following the screens it opens. */
final class MyTab {
    private MyTab() {
    }

    /** Splash (consent given) → series selection (the named series) → MainActivity, on the My tab. */
    static MainActivity open(String seriesName) {
        // Clears the remembered series so the splash leads to series selection.
        forgetSeries();
        SharePreUtil.setUserAgree(1);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper by 1100 ms so the splash's delayed start of the next screen
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Activity series = follow(splash, SelectMachineSeriesActivity.class);
        RecyclerView list = series.findViewById(R.id.rvMachineSeriesData);
        // Waits until the adapter holds more than one series before searching.
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        View item = null;
        // Scrolls to one position at a time and lays out again so the holder for i exists; the
        // loop stops only at the first visible row whose name equals seriesName.
        for (int i = 0; item == null; i++) {
            list.scrollToPosition(i);
            layout(list);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            TextView name = holder == null ? null : holder.itemView.findViewById(R.id.tvSerialName);
            if (name != null && name.isShown() && seriesName.contentEquals(name.getText())) {
                item = holder.itemView.findViewById(R.id.layoutSerialMachine);
            }
        }
        item.performClick();
        MainActivity main = follow(series, MainActivity.class);
        // The tab layout's first child holds the tab views, and index 2 is the My tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tl_tab_layout)).getChildAt(0);
        tabs.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * SharePreUtil keeps the chosen series, theme and machine in static fields that outlive a test's
     * preferences (AppState.reset doesn't clear them), so a later test would skip series selection.
     */
    static void forgetSeries() {
        try {
            for (String name : new String[]{"series", "theme"}) {
                java.lang.reflect.Field f = SharePreUtil.class.getDeclaredField(name);
                f.setAccessible(true);
                // Int fields are set to 0 and string fields to the empty string; a name that
                // SharePreUtil lacks makes getDeclaredField throw, which ends as an
                // AssertionError.
                f.setInt(null, 0);
            }
            for (String name : new String[]{"machineName", "machineId", "NetBTName"}) {
                java.lang.reflect.Field f = SharePreUtil.class.getDeclaredField(name);
                f.setAccessible(true);
                f.set(null, "");
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen from.startActivity opened, created and resumed; fails if it is another one. */
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Compares class names, so a screen that was never started fails as null against the
        // expected name.
        assertEquals(expected.getName(), next == null ? null : next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    static void layout(View view) {
        // Measures at exactly 720x1280 pixels and lays out at that size, so a RecyclerView creates
        // its rows even when nothing else has laid it out.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs whatever the click posted to the main thread before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the app's latest toast (TubeToast shows its own view), or null. */
    static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t == null) return null;
        // Reads android.R.id.message from the toast's own view, so the toast must carry a view
        // with that id.
        android.widget.TextView message = t.getView().findViewById(android.R.id.message);
        return message.getText().toString();
    }

    /** Sends one router call with the app's own client and returns the answer. */
    static SimpleResponse<Object> call(String... keyValues) {
        HashMap<String, String> params = new HashMap<>();
        // keyValues alternate keys and values; an odd count throws ArrayIndexOutOfBoundsException
        // at the last key.
        for (int i = 0; i < keyValues.length; i += 2) params.put(keyValues[i], keyValues[i + 1]);
        // Success stores the response and failure the error string; the wait ends on either, and
        // the type check below turns a failure into an AssertionError carrying the error text.
        AtomicReference<Object> result = new AtomicReference<>();
        HttpUtil.post(RuntimeEnvironment.getApplication(), params, new HttpCallBack<Object>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<Object> response) {
                result.set(response);
            }

            @Override
            public void callBackWhenFail(String error) {
                result.set(error);
            }
        });
        Backend.await(() -> result.get() != null);
        if (!(result.get() instanceof SimpleResponse)) throw new AssertionError(result.get());
        @SuppressWarnings("unchecked")
        SimpleResponse<Object> response = (SimpleResponse<Object>) result.get();
        return response;
    }

    /** Registers the account and logs in with it on the login screen. */
    static void logIn(String mobile, String password) {
        account(mobile, password);
        com.telrovex.app.module.login.activity.LoginActivity login =
                Robolectric.buildActivity(com.telrovex.app.module.login.activity.LoginActivity.class).setup().get();
        ((android.widget.EditText) login.findViewById(R.id.et_phone_number)).setText(mobile);
        ((android.widget.EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.cb_is_protocol).performClick();
        click(login, R.id.btn_login);
        // A non-empty session id marks the login as done; the screens login started are then taken
        // off its queue.
        Backend.await(() -> !SharePreUtil.getSessionId().isEmpty());
        shadowOf(login).getNextStartedActivity();
        shadowOf(login).getNextStartedActivityForResult();
    }

    /** An account that exists on the server: registered with its SMS code, as the register screen does. */
    static void account(String mobile, String password) {
        // Asks for a code first so lastSmsCode has one for the registration; registration must
        // answer "0", and its description is shown otherwise.
        call("method", "code.send", "mobile", mobile, "type", "2", "regions", "+86");
        SimpleResponse<Object> r = call("method", "user.register", "mobile", mobile, "password", password,
                "verification_code", StubServer.lastSmsCode(mobile), "regions", "+86");
        assertEquals(r.getDesc(), "0", r.getCode());
    }
}

/*
 * Shared helpers for the A4 tests, which drive the app as a user would and talk to the server and
 * printer through Backend, StubServer and StandInPrinter. fresh() must run before each test, and
 * leave() after it, because SharePreUtil keeps series and theme in static fields that outlive a
 * test. startWithSeries walks from the splash through the served series list to a set-up
 * MainActivity. The other helpers then open fragments, answer the album and crop screens, log in,
 * send requests, skip tests where ObjectBox cannot load, connect the printer, and read toasts or
 * popup views.
 */
package com.telrovex.app.module.a4print;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrovex.app.R;
import com.telrovex.app.bean.SeriesMachineAdapterDataBean;
import com.telrovex.app.home.SplashActivity;
import com.telrovex.app.module.MainActivity;
import com.telrovex.app.module.home.activity.SelectMachineSeriesActivity;
import com.telrovex.app.testing.AppState;
import com.telrovex.app.testing.Backend;
import com.telrovex.app.uitls.SharePreUtil;

import com.telrovex.app.module.tubeprinter.database.bean.LabelA4Db;
import com.telrovex.app.module.tubeprinter.database.manager.ObjectBox;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.sdk.BluetoothUtil;
import com.telrovex.sdk.PrinterInstance;

import android.app.Activity;

import com.yalantis.ucrop.UCropActivity;
import com.zhongjh.albumcamerarecorder.AlbumPickActivity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.module.login.bean.UsernameLogin;

import org.junit.Assume;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import org.robolectric.shadows.ShadowToast;

import printerstandin.StandInPrinter;
import stubserver.StubServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.List;

/** Starts the app as a user does: splash, the served series list, a tap on an A4 series, the main screen. */
final class A4Start {
    /**
     * Series ids as they appear in the served list; startWithSeries matches them against seriesId.
     */
    static final String A4_SERIES = "38";
    static final String TATTOO_SERIES = "39";

    private A4Start() {
    }

    /**
     * A new app: empty preferences (and the preference class's cached series and theme), an empty
     * backend, and the printer singletons bound to this test's Application (a real process creates
     * them once; Robolectric makes a new Application per test).
     */
    static void fresh() {
        // Preferences are cleared first, then the cached series and theme are reset, and the
        // backend is emptied last.
        AppState.reset();
        leave();
        Backend.fresh();
    }

    /** Clears the series and theme that the preference class caches in static fields, for the next test. */
    static void leave() {
        SharePreUtil.setSeries(0);
        SharePreUtil.setTheme(R.style.AppTheme);
    }

    /** Splash (consent given) → series selection → tap on the series → MainActivity, set up. */
    static MainActivity startWithSeries(String seriesId) {
        // Stored consent keeps the splash from showing its dialog, so it routes straight to series
        // selection.
        SharePreUtil.setUserAgree(1);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper so the splash's delayed start of the next screen runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Intent toSeries = shadowOf(splash).getNextStartedActivity();
        assertEquals(SelectMachineSeriesActivity.class.getName(), toSeries.getComponent().getClassName());

        SelectMachineSeriesActivity series = Robolectric.buildActivity(SelectMachineSeriesActivity.class, toSeries).setup().get();
        RecyclerView list = series.findViewById(R.id.rvMachineSeriesData);
        // The && checks the adapter before position() casts it, since the list is filled only
        // after the served series arrive; waiting until the id is present covers an adapter that
        // exists but is still empty.
        Backend.await(() -> list.getAdapter() != null && position(list, seriesId) >= 0);
        int position = position(list, seriesId);
        // A RecyclerView has view holders only for rows it has laid out, so the row is scrolled to
        // first and then awaited before its view is clicked.
        list.scrollToPosition(position);
        Backend.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.layoutSerialMachine).performClick();

        Intent toMain = shadowOf(series).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        // The MainActivity is built from the intent the series screen started, so it gets whatever
        // extras the tap put there.
        return Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static int position(RecyclerView list, String seriesId) {
        // Linear search of the adapter's data, returning the first row whose seriesId equals the
        // id, or -1; the cast expects a BaseQuickAdapter.
        List<SeriesMachineAdapterDataBean> data = ((BaseQuickAdapter<SeriesMachineAdapterDataBean, ?>) list.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (seriesId.equals(data.get(i).seriesId)) return i;
        }
        return -1;
    }

    /** Skips the calling test where ObjectBox's native library (objectbox-linux, served for x86_64 only) can't load. */
    static void assumeObjectBox() {
        try {
            // The first ObjectBox access loads its native library, and removeAll also empties the
            // LabelA4Db box for the test.
            ObjectBox.get().boxFor(LabelA4Db.class).removeAll();
        } catch (LinkageError e) {
            // LinkageError covers a native library that fails to load; assumeNoException marks the
            // test as skipped instead of failed.
            Assume.assumeNoException("the objectbox-linux native library can't load on this machine", e);
        }
    }

    /** Connects the app to the printer stand-in over Bluetooth, as picking it in the printer list does. */
    static void connectPrinter() {
        // The printer is reset before connecting, so its record starts empty for each test.
        StandInPrinter.reset();
        AppUtil.connectBluetooth(StandInPrinter.name(), StandInPrinter.address());
        // Waits until both the Bluetooth link and PrinterInstance report a connection, as printing
        // needs both.
        Backend.await(() -> BluetoothUtil.getInstance().isBluetoothConnected() && PrinterInstance.getInstance().isConnected());
    }

    /** The first fragment of the given class that the activity holds. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(MainActivity main, Class<T> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return (T) f;
        }
        // Fails the test rather than returning null, so callers can use the result directly.
        throw new AssertionError("no " + cls.getSimpleName() + " in MainActivity");
    }

    /**
     * Answers the album the activity opened with the picture at path, then runs the crop screen it
     * opens next and hands its result back; returns the activity started after the crop.
     */
    static Intent pickAndCrop(Activity activity, String path) {
        ShadowActivity.IntentForResult album = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AlbumPickActivity.class.getName(), album.intent.getComponent().getClassName());
        // The album answer carries parallel lists of paths and MIME types, one entry each, with
        // the picture typed as PNG.
        ArrayList<String> paths = new ArrayList<>(List.of(path));
        ArrayList<String> types = new ArrayList<>(List.of("image/png"));
        shadowOf(activity).receiveResult(album.intent, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(AlbumPickActivity.EXTRA_RESULT_PATHS, paths)
                .putStringArrayListExtra(AlbumPickActivity.EXTRA_RESULT_MIME_TYPES, types));
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        // The crop screen is only created, and its result code and intent are read back from its
        // shadow as it set them.
        ActivityController<UCropActivity> cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).create();
        shadowOf(activity).receiveResult(crop.intent, shadowOf(cropper.get()).getResultCode(), shadowOf(cropper.get()).getResultIntent());
        // Returns what the activity started after receiving the crop result, or null when it
        // started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Registers the number on the server with its SMS code, then logs in and keeps the session as the login screen does. */
    static void logIn(String mobile) {
        // Type "2" and region "+86" are the values the registration step here is paired with;
        // register reads the code StubServer kept for this number.
        call(params("method", "code.send", "mobile", mobile, "regions", "+86", "type", "2"));
        call(params("method", "user.register", "mobile", mobile, "password", "secret1",
                "verification_code", StubServer.lastSmsCode(mobile), "regions", "+86"));
        AtomicReference<SimpleResponse<UsernameLogin>> login = new AtomicReference<>();
        HttpUtil.post(RuntimeEnvironment.getApplication(), params("method", "username.login", "mobile", mobile,
                "password", "secret1", "regions", "+86", "client_type", "1"), new HttpCallBack<UsernameLogin>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<UsernameLogin> response) {
                login.set(response);
            }

            @Override
            public void callBackWhenFail(String error) {
                // Any failed login throws, so a broken login surfaces as an assertion error.
                throw new AssertionError(error);
            }
        });
        Backend.await(() -> login.get() != null);
        // The session and user id are stored after the login succeeds, so the requests that follow
        // run as that user.
        SharePreUtil.setSessionId(login.get().getData().getSession());
        SharePreUtil.setUserId(login.get().getData().getUser_id());
    }

    /**
     * Sends a request with post, waits for its answer, and requires code "0", using the server's
     * desc as the failure message; a failed request throws AssertionError.
     */
    static void call(HashMap<String, String> params) {
        AtomicReference<SimpleResponse<Object>> answer = new AtomicReference<>();
        HttpUtil.post(RuntimeEnvironment.getApplication(), params, new HttpCallBack<Object>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<Object> response) {
                answer.set(response);
            }

            @Override
            public void callBackWhenFail(String error) {
                throw new AssertionError(error);
            }
        });
        Backend.await(() -> answer.get() != null);
        assertEquals(answer.get().getDesc(), "0", answer.get().getCode());
    }

    static HashMap<String, String> params(String... pairs) {
        HashMap<String, String> map = new HashMap<>();
        // Alternating key and value as in HttpUtilTest; a repeated key keeps its last value.
        for (int i = 0; i < pairs.length; i += 2) map.put(pairs[i], pairs[i + 1]);
        return map;
    }

    /** The text of the app's last toast (TubeToast shows its own view). */
    static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        // Reads the text from android.R.id.message inside the toast's view, returning null when no
        // toast was shown.
        return toast == null ? null : String.valueOf(((TextView) toast.getView().findViewById(android.R.id.message)).getText());
    }

    /** The first view of the class in the activity's window, e.g. a popup shown over it; null when none. */
    static <T extends View> T find(Activity activity, Class<T> cls) {
        // Searches from the window's decor view, so views added over the activity's content are
        // found too.
        return find(activity.getWindow().getDecorView(), cls);
    }

    /**
     * Depth-first and in child order, with the root itself checked first; the first match ends the
     * search.
     */
    private static <T extends View> T find(View v, Class<T> cls) {
        if (cls.isInstance(v)) return cls.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), cls);
                if (found != null) return found;
            }
        }
        return null;
    }
}

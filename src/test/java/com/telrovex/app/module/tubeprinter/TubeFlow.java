/*
 * Shared driver for the tube tests, built on Robolectric and the local StubServer. pickSeries goes
 * from the splash through the series list and returns MainActivity's intent. mainStarted stands in
 * for MainActivity's own start, and freshStore drops the ObjectBox store an earlier test left
 * open. Both must run before an editor opens. tap, row and last are the UI helpers every test
 * uses. signIn goes through call, which posts form-encoded requests to the stub's /router. It puts
 * the session into SharePreUtil, where later saves and print screens read it.
 */
package com.telrovex.app.module.tubeprinter;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrovex.app.R;
import com.telrovex.app.bean.SeriesMachineAdapterDataBean;
import com.telrovex.app.home.SplashActivity;
import com.telrovex.app.module.home.activity.SelectMachineSeriesActivity;
import com.telrovex.app.module.tubeprinter.database.manager.ObjectBox;
import com.telrovex.app.printer.PutyPrinterFactory;
import com.telrovex.app.testing.Backend;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.printer.BasePrinter;

import org.junit.Assume;
import org.robolectric.Robolectric;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import io.objectbox.BoxStore;
import io.objectbox.internal.NativeLibraryLoader;
import stubserver.StubServer;

/** Steps the tube and TF980S tests share: the start up to series selection, a signed-in user, a fresh local store. */
public final class TubeFlow {
    /**
     * Holds static helpers only and is never instantiated.
     */
    private TubeFlow() {
    }

    /** Splash (consent stored) → series selection → taps the series; returns the intent that opens MainActivity. */
    public static Intent pickSeries(String seriesId) {
        SharePreUtil.setUserAgree(1);
        SharePreUtil.setSeries(0); // AppState.reset() leaves SharePreUtil's cached series of an earlier test
        // setup() takes the splash through create, start and resume. The splash starts the series
        // screen later, so the next started activity is polled for rather than read at once.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Backend.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // The series screen is built from the very intent the splash started, so it gets whatever
        // extras the splash put on it.
        Activity series = Robolectric.buildActivity(SelectMachineSeriesActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        RecyclerView list = series.findViewById(R.id.rvMachineSeriesData);
        // Waits for at least two rows, not just a non-null adapter, so the search below runs on
        // the loaded list.
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Linear scan by seriesId. The first matching row is clicked through its
        // layoutSerialMachine view. If nothing matches, the method ends in the AssertionError that
        // names the id.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (seriesId.equals(((SeriesMachineAdapterDataBean) adapter.getData().get(i)).seriesId)) {
                row(list, i).findViewById(R.id.layoutSerialMachine).performClick();
                // getNextStartedActivity removes the intent from the shadow's queue, so a later
                // call in the same test sees only activities started after this one.
                Intent main = shadowOf(series).getNextStartedActivity();
                assertNotNull(main);
                return main;
            }
        }
        throw new AssertionError("series " + seriesId + " not listed");
    }

    /** What MainActivity does first for every screen after it: install the printer factory. */
    public static void mainStarted() {
        // The factory is installed first and the current printer cleared after it, so a printer
        // held from an earlier test is not kept alongside the new factory.
        BasePrinter.setPrinterFactory(new PutyPrinterFactory());
        BasePrinter.resetCurrentPrinter();
    }

    /** A tap as the user makes it: ButterKnife's listeners take one click per looper turn. */
    public static void tap(View view) {
        view.performClick();
        // Running the main looper's queued tasks after each click lets the next tap in the same
        // test be accepted. It also means any work the click posted has run before the caller
        // asserts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The row view of a list position, laid out as on a 360 dp screen. */
    public static View row(RecyclerView list, int position) {
        // The position is scrolled to before measuring, so it is bound during layout. Measure must
        // precede layout. At 720 × 1280 px the list is laid out as the 360 dp screen named above.
        // A position that still has no holder fails the assert with "row N".
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** The last view with this id in the activity's window (popups are added on top). */
    public static <T extends View> T last(Activity activity, int id) {
        // The one-slot array is the out-parameter the recursive search writes into.
        View[] found = new View[1];
        find(activity.getWindow().getDecorView(), id, found);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), found[0]);
        @SuppressWarnings("unchecked") T t = (T) found[0];
        return t;
    }

    /**
     * Depth-first, parent before children. A match never stops the walk, so each later match
     * overwrites found[0] and the last view in traversal order wins. No match leaves it null, and
     * last() then fails naming the id's resource entry.
     */
    private static void find(View view, int id, View[] found) {
        if (view.getId() == id) found[0] = view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) find(group.getChildAt(i), id, found);
        }
    }

    /** Opens a fresh local store for this test; skips where ObjectBox's native library cannot load. */
    public static void freshStore() {
        try {
            // A native library that cannot load shows up as a LinkageError. Assume turns it into a
            // skipped test rather than a failure, and the message names the library file built
            // from os.arch.
            NativeLibraryLoader.ensureLoaded();
        } catch (LinkageError e) {
            Assume.assumeNoException("ObjectBox native library libobjectbox-jni-linux-" + System.getProperty("os.arch")
                    + ".so cannot load here (objectbox-linux serves x86_64 only)", e);
        }
        try {
            // Reaches ObjectBox's private static boxStore field. Any store there is closed and the
            // field set to null. A missing field or refused access fails the test as an
            // AssertionError.
            Field field = ObjectBox.class.getDeclaredField("boxStore");
            field.setAccessible(true);
            BoxStore store = (BoxStore) field.get(null);
            if (store != null) store.close();
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Registers a user on the backend and stores its session, as a signed-in app has it. */
    public static String signIn(String mobile) {
        // code.send comes first so the stub holds an SMS code for this mobile, which lastSmsCode
        // reads for user.register. From the reply's data, session and user_id go into
        // SharePreUtil. The session is also returned for later router calls such as
        // templateTube.get.
        call(Map.of("method", "code.send", "mobile", mobile, "type", "2"));
        JSONObject user = call(Map.of("method", "user.register", "mobile", mobile, "password", "secret1",
                "verification_code", StubServer.lastSmsCode(mobile))).getJSONObject("data");
        SharePreUtil.setSessionId(user.getString("session"));
        SharePreUtil.setUserId(user.getString("user_id"));
        return user.getString("session");
    }

    /** One call to the backend's router, as the app makes it. */
    public static JSONObject call(Map<String, String> params) {
        try {
            // Builds key=value pairs joined by '&'. Only the values are URL-encoded as UTF-8, keys
            // go in as written. For example {"method": "code.send"} becomes method=code.send.
            // Map.of gives no fixed order, which a form body does not need.
            StringBuilder form = new StringBuilder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (form.length() > 0) form.append('&');
                form.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + StubServer.port() + "/router").openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            // getInputStream throws on an HTTP error status, so such replies end as an
            // AssertionError. The whole body is read and parsed as one UTF-8 JSON object.
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                in.transferTo(body);
                return JSON.parseObject(body.toString(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}

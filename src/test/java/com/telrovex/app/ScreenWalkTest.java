/*
 * Walks a fresh install through its first screens with Robolectric, tapping as a finger would and
 * asking Screen.faults about each screen along the way. The walk moves on only when the app itself
 * starts the next activity: follow takes the intent the previous activity fired and builds that
 * activity from it. The main looper is idled, or moved forward in time, after each step so posted
 * and delayed work runs before the next check. AppState and Backend are reset before each test so
 * every walk starts from the same state.
 */
package com.telrovex.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrovex.app.home.SplashActivity;
import com.telrovex.app.module.MainActivity;
import com.telrovex.app.module.home.activity.SelectMachineSeriesActivity;
import com.telrovex.app.module.login.activity.LoginActivity;
import com.telrovex.app.testing.AppState;
import com.telrovex.app.testing.Backend;
import com.telrovex.app.testing.Screen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.Collections;

/**
 * A phone of 360 x 740 dp, followed by touch from the start: the privacy dialog, series selection,
 * the home screen and its first-run guide, the Template and My tabs, and sign-in. Each screen's
 * controls and texts are to have a size, lie on the window, uncovered, and show something.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ScreenWalkTest {

    @Before
    public void fresh() {
        AppState.reset();
        Backend.fresh();
    }

    @Test
    public void everyScreenFromTheStartIsUsableByTouch() throws IOException {
        // setup() takes the splash through create, start and resume, and the privacy dialog is
        // then read as the latest dialog shown.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View privacy = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        usable(privacy, "walk_privacy");
        Screen.tap(privacy.findViewById(R.id.btn_confirm));
        // Moves the looper clock on by 1.1 s, so work the confirm tap posts with a delay of up to
        // that long has run before follow reads the next started activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));

        Activity series = follow(splash, SelectMachineSeriesActivity.class);
        RecyclerView list = series.findViewById(R.id.rvMachineSeriesData);
        // Waits until the adapter holds more than one series and more than one row is laid out, so
        // there are real rows to check and tap.
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1 && list.getChildCount() > 1);
        usable(list, "walk_series");
        Screen.tap(seriesRow(list, "PT-50 series"));

        MainActivity main = follow(series, MainActivity.class);
        View window = main.getWindow().getDecorView();
        // Each pass checks and taps the guide's current page; a guide still present when a sixth
        // tap is made fails the test, even if that tap closes it.
        for (int page = 0; window.findViewById(R.id.tv_know) != null; page++) {
            View guide = window.findViewById(R.id.tv_know);
            while (guide.getParent() != window) guide = (View) guide.getParent();
            usable(guide, "walk_guide" + page);
            Screen.tap(window.findViewById(R.id.tv_know));
            if (page > 4) throw new AssertionError("the guide doesn't go away");
        }
        usable(window, "walk_home");
        // The tab layout's first child holds one view per tab, so children 1 and 2 are the second
        // and third tabs.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tl_tab_layout)).getChildAt(0);
        Screen.tap(tabs.getChildAt(1));
        usable(window, "walk_template");
        Screen.tap(tabs.getChildAt(2));
        usable(window, "walk_my");
        Screen.tap(main.findViewById(R.id.ll_my_user));
        Activity login = follow(main, LoginActivity.class);
        usable(login.getWindow().getDecorView(), "walk_login");
    }

    /** view (a window, or a layer of one) has no control or text that is 0 px, off the window, covered or blank. */
    private static void usable(View view, String name) throws IOException {
        // The check name is the assertion message, so a failure shows which screen failed and its
        // full list of faults.
        assertEquals(name, Collections.emptyList(), Screen.faults(view, name));
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each started activity is followed
     * once; the activity is built from that same intent, so its extras reach it, and a missing
     * intent fails as a comparison with null.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next == null ? null : next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Scrolls to each position and idles so its row gets bound and laid out; rows that are not
     * laid out have no view holder here. The tap target is the row's container, not its title.
     */
    private static View seriesRow(RecyclerView list, String name) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            TextView title = holder == null ? null : holder.itemView.findViewById(R.id.tvSerialName);
            if (title != null && name.contentEquals(title.getText())) return holder.itemView.findViewById(R.id.layoutSerialMachine);
        }
        throw new AssertionError("no series " + name);
    }
}

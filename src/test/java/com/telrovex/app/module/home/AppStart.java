package com.telrovex.app.module.home;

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
import com.telrovex.app.home.SplashActivity;
import com.telrovex.app.module.MainActivity;
import com.telrovex.app.module.home.activity.SelectMachineSeriesActivity;
import com.telrovex.app.testing.Backend;
import com.telrovex.app.uitls.SharePreUtil;

import org.robolectric.Robolectric;

import java.time.Duration;

/** The start as a user takes it: Splash (consent given) → series selection → the series tapped → MainActivity. */
final class AppStart {
    private AppStart() {
    }

    /** Opens the screen the intent names and returns it, set up and visible. */
    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static Intent next(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** Runs the start and taps the series whose name is seriesName; returns the SelectMachineSeriesActivity left behind. */
    static SelectMachineSeriesActivity pickSeries(String seriesName) {
        SharePreUtil.setUserAgree(1);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        SelectMachineSeriesActivity series = open(SelectMachineSeriesActivity.class, next(splash));
        RecyclerView list = series.findViewById(R.id.rvMachineSeriesData);
        Backend.await(() -> list.getAdapter().getItemCount() > 1 && list.getChildCount() > 1);
        tapSeries(list, seriesName);
        return series;
    }

    static void tapSeries(RecyclerView list, String seriesName) {
        for (int i = 0; i < list.getAdapter().getItemCount() - 1; i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            TextView name = holder.itemView.findViewById(R.id.tvSerialName);
            if (seriesName.contentEquals(name.getText())) {
                View row = holder.itemView.findViewById(R.id.layoutSerialMachine);
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no series named " + seriesName);
    }

    /** The shown popup of this class in the activity's window. */
    static <T extends View> T popup(Activity activity, Class<T> cls) {
        T found = find(activity.getWindow().getDecorView(), cls);
        if (found == null) throw new AssertionError("no " + cls.getSimpleName() + " shown");
        return found;
    }

    private static <T extends View> T find(View view, Class<T> cls) {
        if (cls.isInstance(view)) return cls.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), cls);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The row view of a list once it is laid out. */
    static View row(RecyclerView list, int position) {
        Backend.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The full start into MainActivity with the series seriesName chosen. */
    static MainActivity toMain(String seriesName) {
        MainActivity main = open(MainActivity.class, next(pickSeries(seriesName)));
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }
}

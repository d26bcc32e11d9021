/*
 * Opens the tutorials screen from the main screen and checks each of its three pages. The software
 * page's list must load one video whose click opens WebViewActivity with the file URL and title.
 * The hardware page's zoomable image must load, and the FAQ web view must have loaded the teaching
 * page with language, tenant and machine id in the query.
 */
package com.telrovex.app.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.module.home.activity.WebViewActivity;
import com.telrovex.app.module.my.activity.TeachActivity;
import com.telrovex.app.module.my.fragment.CommonProblemFragment;
import com.telrovex.app.module.my.fragment.HardwareInstructionsFragment;
import com.telrovex.app.module.my.fragment.SoftwareInstructionsFragment;
import com.telrovex.app.testing.AppState;
import com.telrovex.app.testing.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Tutorials — the software videos, the hardware manual and the FAQ page. */
@RunWith(RobolectricTestRunner.class)
public class TeachTest {

    @Before
    public void fresh() {
        AppState.reset();
        Backend.fresh();
    }

    @org.junit.After
    public void leaveNoSeries() {
        // MyTab.open is given a series name; forgetSeries runs after each test so the next test
        // does not inherit it.
        MyTab.forgetSeries();
    }

    /**
     * Finds the already added fragment of the given type in the activity's fragment manager, and
     * fails the test with its simple name when the page is absent.
     */
    private static <T extends Fragment> T page(TeachActivity teach, Class<T> type) {
        for (Fragment f : teach.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void opensAVideoShowsTheManualAndTheFaq() {
        com.telrovex.app.module.MainActivity main = MyTab.open("A4 series");
        main.findViewById(R.id.rl_my_teach).performClick();
        TeachActivity teach = MyTab.follow(main, TeachActivity.class);

        RecyclerView videos = page(teach, SoftwareInstructionsFragment.class).getView().findViewById(R.id.rv_recycler_view);
        // The list fills asynchronously; the test waits until its adapter reports exactly one
        // item.
        Backend.await(() -> videos.getAdapter() != null && videos.getAdapter().getItemCount() == 1);
        // Layout is needed before getChildAt(0) returns a row to click.
        MyTab.layout(videos);
        videos.getChildAt(0).performClick();
        Intent play = shadowOf(teach).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), play.getComponent().getClassName());
        // The URL is the seeded path appended to HttpUtil.fileUrl.
        assertEquals(HttpUtil.fileUrl + "/seed/videos/getting-started.mp4", play.getStringExtra("url"));
        assertEquals("Getting started", play.getStringExtra("title"));

        SubsamplingScaleImageView manual = page(teach, HardwareInstructionsFragment.class).getView().findViewById(R.id.iv_img);
        Backend.await(manual::hasImage);

        WebView faq = page(teach, CommonProblemFragment.class).getView().findViewById(R.id.wv_WebView);
        String url = shadowOf(faq).getLastLoadedUrl();
        // Only the prefix and the tenant and machine_id keys are checked; the language and machine
        // id values are left open. The URL doubles as the failure message.
        assertTrue(url, url.startsWith(HttpUtil.domainName + "teaching.html?language=") && url.contains("&tenant=puty&machine_id="));
    }
}

/*
 * Taps the second poster of the home banner under "PT-80 colour series" and opens WebViewActivity
 * with the poster's page and title. It then calls the page's "Android" bridge as the page script
 * would. The web screen must finish with RESULT_OK. Once MainActivity gets that result, it
 * switches to the Template tab with the public radio button checked.
 */
package com.telrovex.app.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telrovex.app.R;
import com.telrovex.app.module.MainActivity;
import com.telrovex.app.module.home.activity.WebViewActivity;
import com.telrovex.app.testing.AppState;
import com.telrovex.app.testing.Backend;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A poster of the home banner opens its page; the page's script closes it through the "Android" bridge. */
@RunWith(RobolectricTestRunner.class)
public class WebContentTest {

    @Before
    public void fresh() {
        AppState.reset();
        Backend.fresh();
    }

    @Test
    public void aPosterOpensItsPageWhoseScriptLeadsToTheTemplates() throws Exception {
        MainActivity main = AppStart.toMain("PT-80 colour series");
        Banner<?, ?> banner = main.findViewById(R.id.b_banner);
        Backend.await(() -> banner.getRealCount() == 2);
        // Position 2 is used both to show the poster and, on the next line, to tap its row in the
        // banner's pages.
        banner.setCurrentItem(2, false);
        // The first child of a ViewPager2 is its inner RecyclerView, so a poster can be clicked
        // like a list row.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        AppStart.row(pages, 2).performClick();

        Intent open = AppStart.next(main);
        WebViewActivity web = AppStart.open(WebViewActivity.class, open);
        WebView page = web.findViewById(R.id.wv_WebView);
        assertEquals("https://app.vendor.example:8088/statics/seed/pages/colour.html", shadowOf(page).getLastLoadedUrl());
        assertEquals("Colour labels", ((TextView) web.findViewById(R.id.tv_break_title)).getText().toString());

        // The bridge object registered as "Android" is invoked by reflection with "colour", the
        // same call the page's script makes.
        Object bridge = shadowOf(page).getJavascriptInterface("Android");
        bridge.getClass().getMethod("handleTemplateClick", String.class).invoke(bridge, "colour");
        assertTrue(web.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());

        // The result is delivered by hand. MainActivity must then show tab 1 and check rb_public,
        // which exists only once that tab's view is built, hence the wait.
        shadowOf(main).receiveResult(open, Activity.RESULT_OK, null);
        ViewPager tabs = main.findViewById(R.id.vp_view_pager);
        assertEquals(1, tabs.getCurrentItem());
        Backend.await(() -> main.findViewById(R.id.rb_public) != null);
        assertTrue(((RadioButton) main.findViewById(R.id.rb_public)).isChecked());
    }
}

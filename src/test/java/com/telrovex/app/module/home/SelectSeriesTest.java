/*
 * Checks that picking a printer series stores the series id, machine id, machine name and theme in
 * SharePreUtil and ends on MainActivity. The series can be picked from the current series list,
 * from the home screen's switch button, or from the older and line-number series screens. The
 * AppStart helpers do the driving: toMain picks a series and returns the built MainActivity, next
 * reads the intent an activity started, and tapSeries taps a list row by its visible name. Every
 * test starts from reset app and backend state, so the ids it reads come from its own choice.
 */
package com.telrovex.app.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.flyco.tablayout.CommonTabLayout;
import com.telrovex.app.R;
import com.telrovex.app.module.MainActivity;
import com.telrovex.app.module.home.activity.SelectMachineSeriesActivity;
import com.telrovex.app.module.home.activity.SelectSeriesActivity;
import com.telrovex.app.module.history.fragment.TemplateSelectFragment;
import com.telrovex.app.module.home.fragment.NewHomeFragment;
import com.telrovex.app.module.my.fragment.MyFragment;
import com.telrovex.app.testing.AppState;
import com.telrovex.app.testing.Backend;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.view.NoScrollViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Choosing the printer series stores series, machine and theme, and opens MainActivity with its tabs. */
@RunWith(RobolectricTestRunner.class)
public class SelectSeriesTest {

    /**
     * Runs before each test so that a series stored by an earlier test cannot satisfy or break the
     * stored-id assertions here.
     */
    @Before
    public void fresh() {
        AppState.reset();
        Backend.fresh();
    }

    /**
     * PT-50 series must store series 1, machine "1" named PT-50DC and AppTheme, and give
     * MainActivity exactly three pages and three tabs.
     */
    @Test
    public void choosingIndustrySeriesStoresItAndOpensTheThreeTabs() {
        MainActivity main = AppStart.toMain("PT-50 series");

        assertEquals(1, SharePreUtil.getSeriesId());
        assertEquals("1", SharePreUtil.getMachineId());
        assertEquals("PT-50DC", SharePreUtil.getMachineName());
        assertEquals(R.style.AppTheme, SharePreUtil.getTheme());
        NoScrollViewPager pager = main.findViewById(R.id.vp_view_pager);
        PagerAdapter adapter = pager.getAdapter();
        assertEquals(3, adapter.getCount());
        // instantiateItem by position fixes the page order: home at 0, templates at 1, the "my"
        // page at 2.
        assertTrue(adapter.instantiateItem(pager, 0) instanceof NewHomeFragment);
        assertTrue(adapter.instantiateItem(pager, 1) instanceof TemplateSelectFragment);
        assertTrue(adapter.instantiateItem(pager, 2) instanceof MyFragment);
        assertEquals(3, ((CommonTabLayout) main.findViewById(R.id.tl_tab_layout)).getTabCount());
    }

    /**
     * Keeps the adapter from before the switch, so the assertNotSame at the end proves
     * MainActivity built a new adapter for the new series rather than reusing the old one.
     */
    @Test
    public void switchingFromHomeStoresTheNewSeriesAndRebuildsTheTabs() {
        MainActivity main = AppStart.toMain("PT-50 series");
        NoScrollViewPager pager = main.findViewById(R.id.vp_view_pager);
        PagerAdapter before = pager.getAdapter();

        main.findViewById(R.id.ll_switch_models).performClick();
        Intent intent = AppStart.next(main);
        SelectMachineSeriesActivity series = AppStart.open(SelectMachineSeriesActivity.class, intent);
        RecyclerView list = series.findViewById(R.id.rvMachineSeriesData);
        // Runs the work posted to the main looper so the list has its rows before the back-button
        // check and tapSeries look at it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, series.findViewById(R.id.imgBack).getVisibility());
        AppStart.tapSeries(list, "Q1 series");

        assertEquals(7, SharePreUtil.getSeriesId());
        assertEquals("29", SharePreUtil.getMachineId());
        assertEquals(R.style.Q1Theme, SharePreUtil.getTheme());
        // Q1 series stores 7, "29" and Q1Theme, and the picker finishes itself and starts nothing.
        // The existing MainActivity is what the user returns to.
        assertTrue(series.isFinishing());
        assertNull(AppStart.next(series));
        assertNotSame(before, pager.getAdapter());
    }

    /**
     * pickSeries first stores a series, as a returning user has one. The two arrays are parallel,
     * so names[i] must keep its theme at themes[i]; for example, index 3 pairs "P900 series" with
     * WireMarkMachineTheme. The series name is the assertion message, so a failure shows which row
     * went wrong.
     */
    @Test
    public void eachProductLineGetsItsTheme() {
        AppStart.pickSeries("PT-50 series");
        String[] names = {"PT-80 colour series", "Q20 series", "Q1 series", "P900 series", "TF980S series", "A4 series", "Tattoo series"};
        int[] themes = {R.style.AppTheme, R.style.YYTheme, R.style.Q1Theme, R.style.WireMarkMachineTheme,
                R.style.TF980SMachineTheme, R.style.A4PrinterTheme, R.style.TattooMachineTheme};
        for (int i = 0; i < names.length; i++) {
            // A new picker is built on every pass because a tap finishes the picker, as the
            // switching test checks.
            SelectMachineSeriesActivity series = Robolectric.buildActivity(SelectMachineSeriesActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            AppStart.tapSeries(series.findViewById(R.id.rvMachineSeriesData), names[i]);
            assertEquals(names[i], themes[i], SharePreUtil.getTheme());
        }
    }

    /**
     * On the older screen, the row for the 210e series must store series 6 and YYTheme and start
     * MainActivity.
     */
    @Test
    public void olderSeriesScreenStoresTheTappedRowAndItsTheme() {
        SelectSeriesActivity older = Robolectric.buildActivity(SelectSeriesActivity.class).setup().get();
        older.findViewById(R.id.ll_210e_series).performClick();

        assertEquals(6, SharePreUtil.getSeriesId());
        assertEquals(R.style.YYTheme, SharePreUtil.getTheme());
        assertEquals(MainActivity.class.getName(), AppStart.next(older).getComponent().getClassName());
    }

    /**
     * The line-number package has its own SelectSeriesActivity with the same simple name, so the
     * full class name is needed. The test only checks that its layout inflates with the 50 series
     * row.
     */
    @Test
    public void lineNumberSeriesScreenShowsTheSeriesRows() {
        Activity screen = Robolectric.buildActivity(com.telrovex.app.linenumber.activity.SelectSeriesActivity.class).setup().get();
        assertNotNull(screen.findViewById(R.id.ll_50_series));
    }
}

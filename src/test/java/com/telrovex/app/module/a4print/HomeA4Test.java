/*
 * Drives the A4 home fragment inside MainActivity through A4Start. Each test sets preferences,
 * launches MainActivity with a series, checks the theme stored in SharePreUtil, then inspects the
 * fragment's views and taps them. SP_MultiLanguage and the series are written before each start so
 * that the newly built home reads them. Language 1 shows the study/work switch, and language 2
 * hides it.
 */
package com.telrovex.app.module.a4print;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.telrovex.app.R;
import com.telrovex.app.module.MainActivity;
import com.telrovex.app.module.a4print.fragment.HomeA4Fragment;
import com.telrovex.app.testing.Backend;
import com.telrovex.app.uitls.SharePreUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The A4 home, its study/work switch, and the tattoo home. */
@RunWith(RobolectricTestRunner.class)
public class HomeA4Test {

    @Before
    public void fresh() {
        A4Start.fresh();
    }

    @After
    public void leave() {
        A4Start.leave();
    }

    @Test
    public void a4SeriesOpensTheA4HomeAndTheSwitchStoresTheModule() {
        // Language 1 is written before the start. With it the switch row is present, so tapping
        // the work tile below has a visible effect.
        SharePreUtil.setInt("SP_MultiLanguage", 1);
        MainActivity main = A4Start.startWithSeries(A4Start.A4_SERIES);
        assertEquals(R.style.A4PrinterTheme, SharePreUtil.getTheme());
        View home = A4Start.fragment(main, HomeA4Fragment.class).requireView();
        // The series label is polled with Backend.await because its text is not guaranteed to be
        // set when the view first becomes available.
        Backend.await(() -> "A4 series".contentEquals(((android.widget.TextView) home.findViewById(R.id.tv_select_series)).getText()));

        // One tap on the work tile stores HomeA4Fragment.WORK under currentModuleType and swaps
        // the visible module block. The 0 passed to getInt is only the default for when nothing
        // was stored.
        home.findViewById(R.id.llWork).performClick();

        assertEquals(HomeA4Fragment.WORK, SharePreUtil.getInt("currentModuleType", 0));
        assertEquals(View.VISIBLE, home.findViewById(R.id.llWordModule).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.llStudyModule).getVisibility());
    }

    @Test
    public void tattooSeriesShowsOnlyTheTattooTilesAndOtherLanguagesHideTheSwitch() {
        // The tattoo series changes the theme to TattooMachineTheme and keeps only the tattoo
        // print-type row, with the A4 row and the switch gone.
        View tattoo = A4Start.fragment(A4Start.startWithSeries(A4Start.TATTOO_SERIES), HomeA4Fragment.class).requireView();
        assertEquals(R.style.TattooMachineTheme, SharePreUtil.getTheme());
        assertEquals(View.VISIBLE, tattoo.findViewById(R.id.llPrintTypeTattoo).getVisibility());
        assertEquals(View.GONE, tattoo.findViewById(R.id.llPrintTypeA4).getVisibility());
        assertEquals(View.GONE, tattoo.findViewById(R.id.llStudyOrWork).getVisibility());

        // Language 2 and series 0 are written before the second start so the freshly built A4 home
        // reads them. There the switch and the study block stay hidden while the A4 tiles show.
        SharePreUtil.setInt("SP_MultiLanguage", 2);
        SharePreUtil.setSeries(0);
        View english = A4Start.fragment(A4Start.startWithSeries(A4Start.A4_SERIES), HomeA4Fragment.class).requireView();
        assertEquals(View.GONE, english.findViewById(R.id.llStudyOrWork).getVisibility());
        assertEquals(View.VISIBLE, english.findViewById(R.id.llPrintTypeA4).getVisibility());
        assertEquals(View.GONE, english.findViewById(R.id.llStudyModule).getVisibility());
    }
}

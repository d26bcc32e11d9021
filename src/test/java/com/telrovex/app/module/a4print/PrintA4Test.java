/*
 * Prints the page served at /seed/a4/grid.png from PrintA4Activity after A4Start connects a
 * printer. It then checks both the bytes StandInPrinter.printed() collected and the history row
 * LabelA4DbManager stored for the study module. The activity is opened with itemPath and
 * module_type extras, as a caller would open it. The test waits for the page image before it
 * presses print.
 */
package com.telrovex.app.module.a4print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageView;

import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.module.MainActivity;
import com.telrovex.app.module.a4print.activity.PrintA4Activity;
import com.telrovex.app.module.a4print.fragment.HomeA4Fragment;
import com.telrovex.app.module.tubeprinter.database.bean.LabelA4Db;
import com.telrovex.app.module.tubeprinter.database.manager.LabelA4DbManager;
import com.telrovex.app.testing.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import printerstandin.StandInPrinter;

/** Printing a page on the A4 printer; the bytes reach the printer and the page goes to "recently printed". */
@RunWith(RobolectricTestRunner.class)
public class PrintA4Test {

    @Before
    public void fresh() {
        A4Start.fresh();
    }

    @After
    public void leave() {
        A4Start.leave();
    }

    @Test
    public void printsTheServedTemplateOnTheU6AndKeepsItInRecentlyPrinted() {
        A4Start.assumeObjectBox();
        MainActivity main = A4Start.startWithSeries(A4Start.A4_SERIES);
        // The printer is connected after MainActivity starts and before the print screen is built.
        A4Start.connectPrinter();
        Intent intent = new Intent(main, PrintA4Activity.class)
                .putExtra("itemPath", "/seed/a4/grid.png")
                .putExtra("module_type", HomeA4Fragment.STUDY);
        PrintA4Activity print = Robolectric.buildActivity(PrintA4Activity.class, intent).setup().get();
        ImageView page = print.findViewById(R.id.ivPrintImage);
        // Waiting for the drawable means the page has loaded before print is pressed.
        Backend.await(() -> page.getDrawable() != null);

        print.findViewById(R.id.printLabel).performClick();

        Backend.await(() -> !StandInPrinter.printed().isEmpty());
        // The printer receiving data and the history row being written are awaited separately; one
        // does not imply the other.
        Backend.await(() -> !LabelA4DbManager.queryAllPrintHistory(HomeA4Fragment.STUDY, HttpUtil.getLanguage()).isEmpty());
        List<LabelA4Db> history = LabelA4DbManager.queryAllPrintHistory(HomeA4Fragment.STUDY, HttpUtil.getLanguage());
        // The history stores the A4 size in millimetres as strings, 210 wide and 297 high, and the
        // first print job must exceed 1000 bytes.
        assertEquals("210", history.get(0).getWidth());
        assertEquals("297", history.get(0).getHeight());
        assertTrue(StandInPrinter.printed().get(0).length > 1000);
    }
}

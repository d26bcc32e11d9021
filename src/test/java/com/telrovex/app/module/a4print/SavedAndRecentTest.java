/*
 * Seeds one print-history row directly through LabelA4DbManager.savePrintImageToDatabase, then
 * opens the recently-printed tab on the A4 home. The row must be listed, must reopen in
 * PrintA4Activity with its size and module, and must disappear after deletion in management mode.
 * visibleList finds the list inside the home's ViewPager2. The same adapter is checked at the end,
 * so the deletion has to reach both the database and the visible list.
 */
package com.telrovex.app.module.a4print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.module.MainActivity;
import com.telrovex.app.module.a4print.activity.PrintA4Activity;
import com.telrovex.app.module.a4print.bean.PrintItem;
import com.telrovex.app.module.a4print.fragment.HomeA4Fragment;
import com.telrovex.app.module.tubeprinter.database.manager.LabelA4DbManager;
import com.telrovex.app.testing.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/** "Recently printed" on the A4 home lists the print history; an entry reopens for printing, and management deletes it. */
@RunWith(RobolectricTestRunner.class)
public class SavedAndRecentTest {

    @Before
    public void fresh() {
        A4Start.fresh();
    }

    @After
    public void leave() {
        A4Start.leave();
    }

    @Test
    public void recentlyPrintedReopensAPageAndManagementDeletesIt() {
        A4Start.assumeObjectBox();
        MainActivity main = A4Start.startWithSeries(A4Start.A4_SERIES);
        Bitmap page = Bitmap.createBitmap(210, 297, Bitmap.Config.ARGB_8888);
        page.eraseColor(Color.WHITE);
        // A 210 by 297 white bitmap is stored as 148 by 210 for the study module with one
        // PrintItem. The print screen later shows those numbers as 148x210mm, and true confirms
        // the save.
        assertTrue(LabelA4DbManager.savePrintImageToDatabase(page, 148, 210, HomeA4Fragment.STUDY,
                Collections.singletonList(new PrintItem(page, true))));
        View home = A4Start.fragment(main, HomeA4Fragment.class).requireView();

        home.findViewById(R.id.rbRecentlyPrinted).performClick();
        RecyclerView recent = visibleList(home);
        // The wait requires both one row of data and a bound view holder, because the tap needs a
        // laid-out row.
        Backend.await(() -> ((BaseQuickAdapter<?, ?>) recent.getAdapter()).getData().size() == 1 && recent.findViewHolderForAdapterPosition(0) != null);
        recent.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent reprint = shadowOf(main).getNextStartedActivity();
        assertEquals(PrintA4Activity.class.getName(), reprint.getComponent().getClassName());
        // The reprint intent must carry the study module; the 0 default would mean the extra was
        // absent.
        assertEquals(HomeA4Fragment.STUDY, reprint.getIntExtra("module_type", 0));
        PrintA4Activity print = Robolectric.buildActivity(PrintA4Activity.class, reprint).setup().get();
        assertTrue(((ImageView) print.findViewById(R.id.ivPrintImage)).getDrawable() != null);
        assertEquals("148x210mm", ((android.widget.TextView) print.findViewById(R.id.tvPageSize)).getText().toString());

        // Management mode selects the row, deletes it, confirms in the latest dialog and then
        // leaves with cancel. The order matters because delete acts on the selected rows.
        home.findViewById(R.id.tvManagement).performClick();
        RecyclerView managed = main.findViewById(R.id.rv_recycler_view);
        Backend.await(() -> managed.findViewHolderForAdapterPosition(0) != null);
        managed.findViewHolderForAdapterPosition(0).itemView.performClick();
        main.findViewById(R.id.btn_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        main.findViewById(R.id.tv_cancel).performClick();

        assertTrue(LabelA4DbManager.queryAllPrintHistory(HomeA4Fragment.STUDY, HttpUtil.getLanguage()).isEmpty());
        // The recent list's adapter is read again after the deletion and must be empty too, not
        // only the database.
        assertTrue(((BaseQuickAdapter<?, ?>) recent.getAdapter()).getData().isEmpty());
    }

    /**
     * The first child of the ViewPager2 is its internal RecyclerView. Its page at position 1 is
     * awaited until bound, and the recyclerView inside that page is returned.
     */
    private static RecyclerView visibleList(View home) {
        RecyclerView pager = (RecyclerView) ((androidx.viewpager2.widget.ViewPager2) home.findViewById(R.id.viewPagerTemplate)).getChildAt(0);
        Backend.await(() -> pager.findViewHolderForAdapterPosition(1) != null);
        return pager.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.recyclerView);
    }
}

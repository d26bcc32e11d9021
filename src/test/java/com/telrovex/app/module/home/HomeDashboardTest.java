/*
 * Checks the home tab of MainActivity: the poster banner and the recently printed list, which
 * reads the local history kept by TemplateCache. home picks a series, writes one history entry
 * with printedBefore, and only then opens MainActivity. It then waits for the banner to hold one
 * poster so the page has finished loading. The first test follows the reprint and detail taps
 * through the intents MainActivity starts. The second deletes the entry through ManagementDialog
 * and checks both the cache and the list.
 */
package com.telrovex.app.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.telrovex.app.R;
import com.telrovex.app.database.table.LabelTemplateModel;
import com.telrovex.app.module.MainActivity;
import com.telrovex.app.module.edit.activity.NewActivity;
import com.telrovex.app.module.home.activity.SelectMachineSeriesActivity;
import com.telrovex.app.module.home.activity.TemplateDetailsActivity;
import com.telrovex.app.module.home.dialog.ManagementDialog;
import com.telrovex.app.testing.AppState;
import com.telrovex.app.testing.Backend;
import com.telrovex.app.uitls.BitmapUtils;
import com.telrovex.app.uitls.TemplateCache;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The home tab shows the series' posters and the labels printed recently, to reprint, edit or delete. */
@RunWith(RobolectricTestRunner.class)
public class HomeDashboardTest {

    @Before
    public void fresh() {
        AppState.reset();
        Backend.fresh();
    }

    /** A label printed before, as the print screens keep it in the local history. */
    private static void printedBefore(String lid, String name) {
        // Mirrors a saved print: lid and name are what the tests look for, with size 40 × 30,
        // series "1", empty content and a blank bitmap of the same size as thumbnail.
        // saveTemplateHistory must report success.
        LabelTemplateModel model = new LabelTemplateModel();
        model.lid = lid;
        model.template_name = name;
        model.width = 40;
        model.height = 30;
        model.content = "[]";
        model.series = "1";
        model.updateTime = "2024-05-01 10:00:00";
        model.base64 = BitmapUtils.bitmapToBase64(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        assertTrue(TemplateCache.saveTemplateHistory(new Gson().toJson(model), lid));
    }

    private static MainActivity home() {
        SelectMachineSeriesActivity series = AppStart.pickSeries("PT-50 series");
        // Written after the series is picked but before MainActivity opens, so the recent list
        // finds the entry when the page first loads.
        printedBefore("new_puty1", "Shelf label");
        MainActivity main = AppStart.open(MainActivity.class, AppStart.next(series));
        Banner<?, ?> banner = main.findViewById(R.id.b_banner);
        // A banner holding one poster is the sign that the page's server data has arrived.
        Backend.await(() -> banner.getRealCount() == 1);
        return main;
    }

    @Test
    public void recentlyPrintedLabelOpensInTheEditorToReprint() {
        MainActivity main = home();
        RecyclerView recent = main.findViewById(R.id.rv_recently_printed);
        assertEquals(1, ((BaseQuickAdapter<?, ?>) recent.getAdapter()).getData().size());
        View row = AppStart.row(recent, 0);

        row.findViewById(R.id.btn_print).performClick();
        // The print button opens NewActivity straight on its print page. It passes the history
        // entry's name, its lid and width 40.
        Intent print = AppStart.next(main);
        assertEquals(NewActivity.class.getName(), print.getComponent().getClassName());
        assertEquals("Shelf label", print.getStringExtra("templateNameString"));
        assertEquals("new_puty1", print.getStringExtra("lid"));
        assertEquals(40f, print.getFloatExtra("templateWidthInt", 0), 0);
        assertTrue(print.getBooleanExtra("isShowPrintPage", false));

        // next() already took the print intent off the queue, so this call returns the details
        // intent. That intent carries actionType 2, and the static
        // TemplateDetailsActivity.templateData then contains the entry's lid.
        row.performClick();
        Intent details = AppStart.next(main);
        assertEquals(TemplateDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(2, details.getIntExtra("actionType", 0));
        assertTrue(TemplateDetailsActivity.templateData.contains("new_puty1"));
    }

    @Test
    public void managementDeletesTheChosenHistory() {
        MainActivity main = home();
        main.findViewById(R.id.tvManagement).performClick();
        // Idles so the dialog the tap opens is in the window before popup looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = AppStart.popup(main, ManagementDialog.class);
        AppStart.row(dialog.findViewById(R.id.rv_recycler_view), 0).performClick();
        dialog.findViewById(R.id.btn_delete).performClick();
        // The confirm dialog is the latest dialog shown. After confirming, the history in
        // TemplateCache is empty at once.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();

        assertTrue(TemplateCache.getHistoryTemplateDataList().isEmpty());
        dialog.findViewById(R.id.tv_cancel).performClick();
        // The recent list is checked after the management dialog closes and the looper idles, so
        // the emptied data has reached the page.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((BaseQuickAdapter<?, ?>) ((RecyclerView) main.findViewById(R.id.rv_recently_printed)).getAdapter()).getData().isEmpty());
    }
}

/*
 * Tests name search on SearchTemplateActivity, which is opened either from the Template tab's
 * search box or directly on its private tab. search types the query and fires the keyboard's
 * search action. Results are read through PublicTemplatesTest.names. When nobody is logged in, a
 * private search looks only at the local cache. A logged-in private search also pages through the
 * server's matches.
 */
package com.telrovex.app.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.telrovex.app.R;
import com.telrovex.app.database.table.LabelTemplateModel;
import com.telrovex.app.module.MainActivity;
import com.telrovex.app.module.home.activity.SearchTemplateActivity;
import com.telrovex.app.module.home.activity.TemplateDetailsActivity;
import com.telrovex.app.testing.AppState;
import com.telrovex.app.testing.Backend;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.TemplateCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Searching the public templates by name from the Template tab. */
@RunWith(RobolectricTestRunner.class)
public class SearchTemplateTest {

    @Before
    public void fresh() {
        AppState.reset();
        Backend.fresh();
    }

    /**
     * Fires IME_ACTION_SEARCH on the box, the same path the keyboard's search key takes, so the
     * screen's editor-action handling runs the query.
     */
    static void search(SearchTemplateActivity search, String text) {
        EditText box = search.findViewById(R.id.TemplateNameOrSize);
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchFindsTheTemplateByNameAndKeepsTheQuery() {
        MainActivity main = AppStart.toMain("PT-50 series");
        // Opens the Template tab first, so its search box exists and the public list has loaded.
        PublicTemplatesTest.templateTab(main);
        long now = SystemClock.uptimeMillis();
        // A lone ACTION_UP at (10, 10), with no ACTION_DOWN before it, is the touch that starts
        // the search screen.
        main.findViewById(R.id.editTextSelect).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        Intent intent = AppStart.next(main);
        // fragmentPosition 1 opens the public side of the search screen; the private tests below
        // pass 0.
        assertEquals(1, intent.getIntExtra("fragmentPosition", -1));
        SearchTemplateActivity search = AppStart.open(SearchTemplateActivity.class, intent);

        search(search, "shelf");
        RecyclerView results = search.findViewById(R.id.rvSearchResults);
        Backend.await(() -> PublicTemplatesTest.names(results).equals(List.of("Shelf label 50x30")));
        // The query is kept in the search history exactly as typed.
        assertTrue(SharePreUtil.getSearchHistory(search).contains("shelf"));

        AppStart.row(results, 0).performClick();
        Backend.await(() -> AppStart.peek(search) != null);
        assertEquals(TemplateDetailsActivity.class.getName(), AppStart.next(search).getComponent().getClassName());
        assertTrue(TemplateDetailsActivity.templateData.contains("9002"));
    }

    /**
     * Nobody is logged in here. "Shelf" finds only the local copy, and "Price" finds nothing even
     * though a public "Price tag" exists, so the no-results layout shows.
     */
    @Test
    public void privateSearchWithoutLoginLooksOnlyAtTheLocalTemplates() {
        AppStart.pickSeries("PT-50 series");
        SearchTemplateActivity search = privateSearchWithALocalShelfCopy();

        search(search, "Shelf");
        RecyclerView results = search.findViewById(R.id.rvSearchResults);
        assertEquals(List.of("Shelf label copy"), PublicTemplatesTest.names(results));

        search(search, "Price");
        assertTrue(PublicTemplatesTest.names(results).isEmpty());
        assertEquals(View.VISIBLE, search.findViewById(R.id.layoutNoResults).getVisibility());
    }

    @Test
    public void privateSearchWithLocalMatchesStillLoadsTheLastServerPage() {
        CloudUser user = CloudUser.register("13800000001").logIn();
        AppStart.pickSeries("PT-50 series");
        // Eleven cloud templates, "Shelf 1" to "Shelf 11", plus the local copy make 12 matches in
        // series 1.
        for (int i = 1; i <= 11; i++) {
            CloudUser.call(user.session, "templateTube.upload", "template_name", "Shelf " + i, "series", "1");
        }
        SearchTemplateActivity search = privateSearchWithALocalShelfCopy();

        search(search, "Shelf");
        RecyclerView results = search.findViewById(R.id.rvSearchResults);
        // The first wait accepts 11 names. The second scrolls to the last row on every poll until
        // the count reaches 12, which drives load-more to fetch the later page. Because names
        // drops repeats, a page delivered twice cannot inflate the count.
        Backend.await(() -> PublicTemplatesTest.names(results).size() >= 11);
        Backend.await(() -> {
            results.scrollToPosition(results.getAdapter().getItemCount() - 1);
            return PublicTemplatesTest.names(results).size() == 12;
        });
        // Checking "Shelf 1" by name confirms that server results sit beside the local copy.
        assertTrue(PublicTemplatesTest.names(results).contains("Shelf 1"));
    }

    /** A local template "Shelf label copy" of series 1, and the search screen on the private tab. */
    private static SearchTemplateActivity privateSearchWithALocalShelfCopy() {
        // Only lid, name and series are set. Series 1 is the id that "PT-50 series" stores, so a
        // private search under that series sees this template.
        LabelTemplateModel local = new LabelTemplateModel();
        local.lid = "new_puty7";
        local.template_name = "Shelf label copy";
        local.series = "1";
        TemplateCache.saveTemplate(new Gson().toJson(local), local.lid);
        // Opens the search screen directly on its private tab, fragmentPosition 0, without going
        // through MainActivity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchTemplateActivity.class).putExtra("fragmentPosition", 0);
        return AppStart.open(SearchTemplateActivity.class, intent);
    }
}

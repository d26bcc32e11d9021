/*
 * Drives the Template tab of MainActivity and the label-paper screen against the seeded backend.
 * templateTab opens the tab and waits for the first page. names reads the adapter's beans and
 * drops repeated names. The tests then narrow the list by category or by size and tap a row. A
 * tapped row must start TemplateDetailsActivity with actionType 1, and the template itself goes
 * through the static TemplateDetailsActivity.templateData, so that static is what the tests check.
 */
package com.telrovex.app.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.telrovex.app.R;
import com.telrovex.app.dialog.AllCategoriesDialog;
import com.telrovex.app.dialog.AllSizeDialog;
import com.telrovex.app.module.MainActivity;
import com.telrovex.app.module.home.activity.TagPaperActivity;
import com.telrovex.app.module.home.activity.TemplateDetailsActivity;
import com.telrovex.app.module.home.bean.TemplateGet;
import com.telrovex.app.testing.AppState;
import com.telrovex.app.testing.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The Template tab lists the public templates of the series, narrowed by category and by size. */
@RunWith(RobolectricTestRunner.class)
public class PublicTemplatesTest {

    @Before
    public void fresh() {
        AppState.reset();
        Backend.fresh();
    }

    /** The Template tab of MainActivity, its public list loaded. */
    static RecyclerView templateTab(MainActivity main) {
        // Index 1 is the Template tab. The click goes to the parent of its title view, the whole
        // tab, rather than to the text.
        CommonTabLayout tabs = main.findViewById(R.id.tl_tab_layout);
        ((View) tabs.getTitleView(1).getParent()).performClick();
        // The list view exists only after the tab's fragment is created, so the code waits before
        // it looks the view up.
        Backend.await(() -> main.findViewById(R.id.rvTemplate) != null);
        RecyclerView list = main.findViewById(R.id.rvTemplate);
        // Returns only after the first page is in, so callers can assert on names at once.
        Backend.await(() -> !names(list).isEmpty());
        return list;
    }

    /**
     * Reads from the adapter's data rather than from bound rows, so items scrolled out of view
     * still count. The LinkedHashSet keeps first-seen order while dropping repeats: [A, B, A, C]
     * gives [A, B, C].
     */
    static List<String> names(RecyclerView list) {
        // distinct: on a slow machine a refresh and a load-more may both deliver the first page
        java.util.Set<String> names = new java.util.LinkedHashSet<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            // Every item is cast to TemplateGet.DataBean, so an adapter holding any other type
            // would throw ClassCastException here.
            names.add(((TemplateGet.DataBean) o).getTemplate_name());
        }
        return new ArrayList<>(names);
    }

    @Test
    public void categoryNarrowsTheListAndATemplateOpensItsDetails() {
        MainActivity main = AppStart.toMain("PT-50 series");
        RecyclerView list = templateTab(main);
        // Both the names and their order come from the backend's public templates for this series.
        assertEquals(List.of("Price tag 40x30", "Shelf label 50x30", "Cable flag"), names(list));

        main.findViewById(R.id.allCategories).performClick();
        AllCategoriesDialog categories = AppStart.popup(main, AllCategoriesDialog.class);
        RecyclerView first = categories.findViewById(R.id.rvTemplateOneClass);
        // The three first-level categories must arrive before row 1 can be tapped; a tap made
        // earlier would hit an empty list.
        Backend.await(() -> first.getAdapter().getItemCount() == 3);
        // Row 1 of the first level and then row 1 of the second level pick the "Price tags"
        // subcategory. That name becomes the label of the categories button, and the list shrinks
        // to one template.
        AppStart.row(first, 1).performClick();
        AppStart.row(categories.findViewById(R.id.rvTemplateTwoClass), 1).performClick();
        // The filtered list reloads asynchronously, so the code waits for the new names instead of
        // checking once.
        Backend.await(() -> names(list).equals(List.of("Price tag 40x30")));
        assertEquals("Price tags", ((android.widget.TextView) main.findViewById(R.id.tvAllCategories)).getText().toString());

        AppStart.row(list, 0).performClick();
        // The code waits until the tap has started an activity. The details intent carries only
        // actionType; the template travels through the static templateData.
        Backend.await(() -> AppStart.peek(main) != null);
        Intent details = AppStart.next(main);
        assertEquals(TemplateDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(1, details.getIntExtra("actionType", 0));
        assertTrue(TemplateDetailsActivity.templateData.contains("\"template_id\":\"9001\""));
    }

    @Test
    public void sizeNarrowsTheList() {
        MainActivity main = AppStart.toMain("PT-50 series");
        RecyclerView list = templateTab(main);

        main.findViewById(R.id.allSizes).performClick();
        AllSizeDialog sizes = AppStart.popup(main, AllSizeDialog.class);
        RecyclerView presets = sizes.findViewById(R.id.rvSizeAttribute);
        // Row 2 is the third size preset. Its button selects it, and btnOk applies it, which
        // leaves only the 50x30 template.
        AppStart.row(presets, 2).findViewById(R.id.btnSizeAttribute).performClick();
        sizes.findViewById(R.id.btnOk).performClick();

        Backend.await(() -> names(list).equals(List.of("Shelf label 50x30")));
    }

    @Test
    public void labelPaperListsTheFirstPaperSizeAndOpensItsTemplate() {
        MainActivity main = AppStart.toMain("PT-50 series");
        // The industry-templates entry on the home tab opens TagPaperActivity. Its list holds only
        // the template of the first paper size, "Plain 40x30".
        main.findViewById(R.id.linearLayout_industry_templates).performClick();
        TagPaperActivity paper = AppStart.open(TagPaperActivity.class, AppStart.next(main));
        RecyclerView list = paper.findViewById(R.id.rvTemplate);
        Backend.await(() -> names(list).equals(List.of("Plain 40x30")));

        AppStart.row(list, 0).performClick();
        Backend.await(() -> AppStart.peek(paper) != null);
        Intent details = AppStart.next(paper);
        assertEquals(TemplateDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(1, details.getIntExtra("actionType", 0));
        assertTrue(TemplateDetailsActivity.templateData.contains("\"template_id\":\"9003\""));
    }
}

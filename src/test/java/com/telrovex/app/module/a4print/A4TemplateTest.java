/*
 * Opens MainActivity on the A4 series, switches to the second tab and waits until the
 * A4TemplateTypeFragment's grid holds the served templates. It then taps the only template and
 * follows the intents through A4TemplatePreviewActivity to PrintA4Activity, checking that the
 * template's path is carried at each step. fresh() and leave() reset the shared app state around
 * the test.
 */
package com.telrovex.app.module.a4print;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrovex.app.R;
import com.telrovex.app.module.MainActivity;
import com.telrovex.app.module.a4print.activity.A4TemplatePreviewActivity;
import com.telrovex.app.module.a4print.activity.PrintA4Activity;
import com.telrovex.app.module.a4print.bean.A4TemplateBean;
import com.telrovex.app.module.a4print.fragment.A4TemplateTypeFragment;
import com.telrovex.app.testing.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The template tab lists the served A4 templates of a category; one opens in the preview and goes to printing. */
@RunWith(RobolectricTestRunner.class)
public class A4TemplateTest {

    @Before
    public void fresh() {
        A4Start.fresh();
    }

    @After
    public void leave() {
        A4Start.leave();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void templateTabListsTheServedTemplatesAndPrintsThePickedOne() {
        MainActivity main = A4Start.startWithSeries(A4Start.A4_SERIES);
        ((com.flyco.tablayout.CommonTabLayout) main.findViewById(R.id.tl_tab_layout)).setCurrentTab(1);
        // the adapter counts its empty view as an item until the served list arrives
        Backend.await(() -> typeFragment(main) != null
                && !((BaseQuickAdapter<A4TemplateBean, ?>) list(typeFragment(main)).getAdapter()).getData().isEmpty());
        // The fragment is looked up again after the wait, because only then does it have a view
        // and a filled adapter.
        RecyclerView grid = list(typeFragment(main));
        BaseQuickAdapter<A4TemplateBean, ?> adapter = (BaseQuickAdapter<A4TemplateBean, ?>) grid.getAdapter();
        // The backend serves exactly one template for this category, so the grid must show one.
        assertEquals(1, adapter.getData().size());
        // Waits until row 0 has been laid out before reading its name and clicking it.
        Backend.await(() -> grid.findViewHolderForAdapterPosition(0) != null);
        String name = ((TextView) grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvTemplateName)).getText().toString();
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent toPreview = shadowOf(main).getNextStartedActivity();
        assertEquals(A4TemplatePreviewActivity.class.getName(), toPreview.getComponent().getClassName());
        // The preview receives a list holding only the tapped template's path.
        assertEquals(Arrays.asList(adapter.getData().get(0).getPath()), toPreview.getStringArrayListExtra("images_path"));
        A4TemplatePreviewActivity preview = Robolectric.buildActivity(A4TemplatePreviewActivity.class, toPreview).setup().get();
        // A counter of "1/1" shows the preview holds one picture and is on the first.
        assertEquals("1/1", ((TextView) preview.findViewById(R.id.tvTemplateNum)).getText().toString());
        preview.findViewById(R.id.btnPrint).performClick();

        Intent toPrint = shadowOf(preview).getNextStartedActivity();
        assertEquals(PrintA4Activity.class.getName(), toPrint.getComponent().getClassName());
        // The print screen gets the same path as a single string extra, "itemPath".
        assertEquals(adapter.getData().get(0).getPath(), toPrint.getStringExtra("itemPath"));
        // The name shown in the row must match the template's gettName.
        assertEquals(name, adapter.getData().get(0).gettName());
    }

    /**
     * Only a fragment that already has a view is returned, so list() can call requireView; before
     * then the result is null and the await keeps polling.
     */
    private static A4TemplateTypeFragment typeFragment(MainActivity main) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof A4TemplateTypeFragment && f.getView() != null) return (A4TemplateTypeFragment) f;
        }
        return null;
    }

    private static RecyclerView list(A4TemplateTypeFragment fragment) {
        return fragment.requireView().findViewById(R.id.recyclerView);
    }
}

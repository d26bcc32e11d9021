/*
 * The tube attribute screen: its default machine, consumable and spec, and how its choices travel
 * to the editor. open() is the shared entry used by TubeLabelEditTest. The length and blank
 * steppers are checked against their limits.
 */
package com.telrovex.app.module.tubeprinter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrovex.app.R;
import com.telrovex.app.module.tubeprinter.activity.TubePrinterLabelEditActivity;
import com.telrovex.app.module.tubeprinter.activity.TubePrinterTemplateAttributeActivity;
import com.telrovex.app.module.tubeprinter.bean.LabelTemplateInfoBean;
import com.telrovex.app.testing.AppState;
import com.telrovex.app.testing.Backend;
import com.telrovex.app.uitls.SharePreUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A new tube label's machine, consumable spec, paragraph length and blank area. */
@RunWith(RobolectricTestRunner.class)
public class TubeTemplateAttributeTest {

    @Before
    public void fresh() {
        AppState.reset();
        Backend.fresh();
    }

    /** The screen as NewHomeFragment's "New label" opens it for the wire-mark theme, once the specs have loaded. */
    static TubePrinterTemplateAttributeActivity open() {
        // Only the selection pickSeries makes is needed. Its MainActivity intent is dropped, and
        // mainStarted does what that activity would do first.
        TubeFlow.pickSeries("15");
        TubeFlow.mainStarted();
        TubePrinterTemplateAttributeActivity.setLableTempalteBean(null); // a fresh process; an earlier test's screen was never destroyed
        // The extras TemplateAttributeStatus 0 and Action 1 are the ones the home screen's New
        // label passes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TubePrinterTemplateAttributeActivity.class);
        intent.putExtra("TemplateAttributeStatus", 0);
        intent.putExtra("Action", 1);
        TubePrinterTemplateAttributeActivity screen = Robolectric.buildActivity(TubePrinterTemplateAttributeActivity.class, intent).setup().get();
        TextView spec = screen.findViewById(R.id.tvChooseConsumablesSpec);
        // Returns only after the spec text has loaded, so callers can tap New at once.
        Backend.await(() -> spec.getText().length() > 0);
        return screen;
    }

    private static String text(TubePrinterTemplateAttributeActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void newLabelTakesTheChosenSpecLengthAndBlankIntoTheEditor() {
        TubePrinterTemplateAttributeActivity screen = open();
        assertEquals("P900", text(screen, R.id.tv_machine_type));
        assertEquals("PVC sleeve", text(screen, R.id.tvConsumableType));
        assertEquals("3.0 mm", text(screen, R.id.tvChooseConsumablesSpec));

        // Picks the second spec row and switches to fixed length. Two + taps take the length from
        // 30 to 32, and one blank + takes 2 to 3. The editor intent must carry these values, with
        // machine 51 and height 7.0. The machine id must also be stored in SharePreUtil.
        TubeFlow.tap(screen.findViewById(R.id.tvChooseConsumablesSpec));
        RecyclerView specs = TubeFlow.last(screen, R.id.recyclerView);
        TubeFlow.row(specs, 1).performClick();
        TubeFlow.tap(screen.findViewById(R.id.rdb_fixed));
        TubeFlow.tap(screen.findViewById(R.id.imgParagraphLengthAdd));
        TubeFlow.tap(screen.findViewById(R.id.imgParagraphLengthAdd));
        TubeFlow.tap(screen.findViewById(R.id.imgBlankAdd));
        ((EditText) screen.findViewById(R.id.et_template_name)).setText("Cable W1");
        TubeFlow.tap(screen.findViewById(R.id.btnNewBuilt));

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(TubePrinterLabelEditActivity.class.getName(), next.getComponent().getClassName());
        // Only create() is run, enough to read the bean the editor took from the intent.
        LabelTemplateInfoBean bean = Robolectric.buildActivity(TubePrinterLabelEditActivity.class, next).create().get().getLabelTemplateInfoBean();
        assertEquals("Cable W1", bean.getTemplateName());
        assertEquals(51, bean.getMachineId());
        assertEquals("12", bean.getConsumablesSpecId());
        assertEquals("5.0 mm", bean.getConsumablesSpec());
        assertEquals(1, bean.getParagraphWay());
        assertEquals(32, bean.getTemplateWidth());
        assertEquals(3, bean.getBlankArea());
        assertEquals(7.0f, bean.getTemplateHeight(), 0.001f);
        assertEquals("51", SharePreUtil.getMachineId());
    }

    @Test
    public void lengthStaysWithinTheSpecRangeAndAboveTwiceTheBlank() {
        TubePrinterTemplateAttributeActivity screen = open();
        // Thirty − taps from 30 would pass zero, but the length stops at 8. Blank then rises from
        // 2 to 3 only, since 4 would give 2 × 4 = 8, not below the length. Five − taps stop the
        // blank at 0.
        TubeFlow.tap(screen.findViewById(R.id.rdb_fixed));
        for (int i = 0; i < 30; i++) {
            TubeFlow.tap(screen.findViewById(R.id.imgParagraphLengthSub));
        }
        assertEquals("8", text(screen, R.id.tvParagraphLength));
        TubeFlow.tap(screen.findViewById(R.id.imgBlankAdd));
        TubeFlow.tap(screen.findViewById(R.id.imgBlankAdd));
        assertEquals("3", text(screen, R.id.tvBlank));
        for (int i = 0; i < 5; i++) {
            TubeFlow.tap(screen.findViewById(R.id.imgBlankSub));
        }
        assertEquals("0", text(screen, R.id.tvBlank));
    }
}

/*
 * Checks the attribute screen that sizes a TF980S label. For a new label, it must pass the editor
 * a template with name, machine id, consumable spec, height, width and blank area. When opened on
 * an existing template, it must change that template's spec in place and report the change in its
 * result intent. The first test repeats openEditor's steps but stops at the started intent, so the
 * bean can be read before any editing.
 */
package com.telrovex.app.module.tf980s;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.telrovex.app.R;
import com.telrovex.app.module.tf980s.activity.TFPrinterLabelEditActivity;
import com.telrovex.app.module.tf980s.activity.TFPrinterTemplateAttributeActivity;
import com.telrovex.app.module.tubeprinter.TubeFlow;
import com.telrovex.app.module.tubeprinter.bean.LabelTemplateInfoBean;
import com.telrovex.app.testing.AppState;
import com.telrovex.app.testing.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A new TF980S label's size, blank area and specification. */
@RunWith(RobolectricTestRunner.class)
public class TFTemplateAttributeTest {

    @Before
    public void fresh() {
        AppState.reset();
        Backend.fresh();
    }

    @Test
    public void newLabelOpensTheEditorWithTheChosenSize() {
        TubeFlow.pickSeries("16");
        TubeFlow.mainStarted();
        // Clears any bean another test left on the static field, so this screen builds a new
        // label.
        TFPrinterTemplateAttributeActivity.setLableTempalteBean(null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TFPrinterTemplateAttributeActivity.class);
        intent.putExtra("TemplateAttributeStatus", 0);
        intent.putExtra("Action", 1);
        TFPrinterTemplateAttributeActivity screen = Robolectric.buildActivity(TFPrinterTemplateAttributeActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.et_template_name)).setText("TF one");
        TubeFlow.tap(screen.findViewById(R.id.btnNewBuilt));

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(TFPrinterLabelEditActivity.class.getName(), next.getComponent().getClassName());
        // Only onCreate is needed: the editor's bean is read straight after create().
        LabelTemplateInfoBean bean = Robolectric.buildActivity(TFPrinterLabelEditActivity.class, next).create().get().getLabelTemplateInfoBean();
        assertEquals("TF one", bean.getTemplateName());
        assertEquals(52, bean.getMachineId());
        // The spec string and the height give the same 30 mm, and width 40 and blank area 2 are
        // the values the saved template carries in TFLabelEditTest.
        assertEquals("30mm", bean.getConsumablesSpec());
        assertEquals(30f, bean.getTemplateHeight(), 0.001f);
        assertEquals(40, bean.getTemplateWidth());
        assertEquals(2, bean.getBlankArea());
    }

    @Test
    public void choosingAnotherSpecForATemplateTellsTheEditorItChanged() {
        LabelTemplateInfoBean bean = TFLabelEditTest.openEditor().getLabelTemplateInfoBean();

        // The editor reopens the screen for its template as onViewClicked does, with the bean set first.
        TFPrinterTemplateAttributeActivity.setLableTempalteBean(bean);
        TFPrinterTemplateAttributeActivity screen = Robolectric.buildActivity(TFPrinterTemplateAttributeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TFPrinterTemplateAttributeActivity.class)).setup().get();
        TubeFlow.tap(screen.findViewById(R.id.tvChooseConsumablesSpec));
        // Row 0 of the spec list is the 6 mm choice.
        TubeFlow.row(TubeFlow.last(screen, R.id.recyclerView), 0).performClick();
        TubeFlow.tap(screen.findViewById(R.id.btnNewBuilt));

        // The assertion is on the bean obtained before the screen opened, so the screen must
        // change that same object rather than a copy.
        assertEquals("6mm", bean.getConsumablesSpec());
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra("isChangedConsumablesSpec", false));
    }
}

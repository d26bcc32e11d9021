/*
 * The wire-mark entry point from app start. pickSeries("15") yields MainActivity's intent, and New
 * label on the home screen starts the tube attribute screen. That screen shows the "3.0 mm" spec
 * once its specs have loaded.
 */
package com.telrovex.app.module.tubeprinter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.module.MainActivity;
import com.telrovex.app.module.tubeprinter.activity.TubePrinterTemplateAttributeActivity;
import com.telrovex.app.testing.AppState;
import com.telrovex.app.testing.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The wire-mark line from the app's start: series P900 → home → "New label" → the tube attribute screen. */
@RunWith(RobolectricTestRunner.class)
public class TubeStartTest {

    @Before
    public void fresh() {
        AppState.reset();
        Backend.fresh();
    }

    @Test
    public void newLabelOnTheWireMarkHomeOpensTheTubeAttributeScreen() {
        // Waits until the home screen's New label view exists before tapping it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, TubeFlow.pickSeries("15")).setup().get();
        Backend.await(() -> main.findViewById(R.id.linearLayout_new_label) != null);
        TubeFlow.tap(main.findViewById(R.id.linearLayout_new_label));

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(TubePrinterTemplateAttributeActivity.class.getName(), next.getComponent().getClassName());
        // The static template bean is cleared before the screen is built, so a bean set in an
        // earlier test does not reach it.
        TubePrinterTemplateAttributeActivity.setLableTempalteBean(null);
        TubePrinterTemplateAttributeActivity screen = Robolectric.buildActivity(TubePrinterTemplateAttributeActivity.class, next).setup().get();
        TextView spec = screen.findViewById(R.id.tvChooseConsumablesSpec);
        Backend.await(() -> spec.getText().length() > 0);
        assertEquals("3.0 mm", spec.getText().toString());
    }
}

package com.telrovex.app.module.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.module.edit.activity.NewActivity;
import com.telrovex.app.module.edit.activity.PrintActivity;
import com.telrovex.app.module.edit.activity.TemplateAttributeActivity;
import com.telrovex.app.testing.AppState;
import com.telrovex.app.testing.Backend;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.TemplateCache;
import com.telrovex.sdk.BluetoothUtil;
import com.telrovex.sdk.PrinterInstance;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import printerstandin.StandInPrinter;
import stubserver.StubServer;

/** Printing an industry label (job 18) on the printer stand-in, with print statistics sent to the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IndustryPrintTest {
    private String standInName;

    @Before
    public void fresh() {
        AppState.reset();
        Backend.fresh();
        standInName = StandInPrinter.name();
    }

    @After
    public void leave() {
        StandInPrinter.setName(standInName);
    }

    /** Connects the app to the stand-in, advertised as a PT-50DC, as picking it in the printer list does. */
    static void connectPt50() {
        StandInPrinter.reset();
        StandInPrinter.setName("PT-50DC");
        AppUtil.connectBluetooth(StandInPrinter.name(), StandInPrinter.address());
        Backend.await(() -> BluetoothUtil.getInstance().isBluetoothConnected() && PrinterInstance.getInstance().isConnected());
    }

    @Test
    public void job18_printSendsTheLabelToThePrinterAndRecordsStatistics() {
        IndustrySaveTest.logIn("13800000018");
        TemplateAttributeActivity attr = Robolectric.buildActivity(TemplateAttributeActivity.class, IndustryEditorTest.newLabelIntent()).setup().get();
        connectPt50();
        NewActivity editor = IndustryEditorTest.openEditor(attr);
        editor.findViewById(R.id.btnText).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        editor.findViewById(R.id.topiv_print).performClick();
        Intent toPrint = IndustryEditorTest.next(editor);
        assertEquals(PrintActivity.class.getName(), toPrint.getComponent().getClassName());
        int historyBefore = TemplateCache.getHistoryTemplateDataList().size();

        PrintActivity print = Robolectric.buildActivity(PrintActivity.class, toPrint).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        print.findViewById(R.id.printLabel).performClick();

        Backend.await(() -> !StandInPrinter.printed().isEmpty() && !StubServer.userActions().isEmpty());
        assertTrue(StandInPrinter.printed().get(0).length > 100);
        Map<String, Object> action = StubServer.userActions().get(0);
        assertEquals("PT-50DC", action.get("model"));
        assertEquals("1", action.get("printingNumber"));
        Backend.await(() -> TemplateCache.getHistoryTemplateDataList().size() == historyBefore + 1);
    }

    @Test
    public void printingWithNoPrinterConnectedAsksForOneAndSendsNothing() {
        StandInPrinter.reset();
        TemplateAttributeActivity attr = Robolectric.buildActivity(TemplateAttributeActivity.class, IndustryEditorTest.newLabelIntent()).setup().get();
        NewActivity editor = IndustryEditorTest.openEditor(attr);
        editor.findViewById(R.id.btnText).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        editor.findViewById(R.id.topiv_print).performClick();
        PrintActivity print = Robolectric.buildActivity(PrintActivity.class, IndustryEditorTest.next(editor)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        print.findViewById(R.id.printLabel).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        TextView tip = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals(print.getString(R.string.main_printer), tip.getText().toString());
        assertTrue(StandInPrinter.received().isEmpty());
        assertTrue(StubServer.userActions().isEmpty());
    }
}

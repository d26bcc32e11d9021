package com.telrovex.app.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.StaticVariable;
import com.telrovex.app.bean.DeviceBean;
import com.telrovex.app.module.MainActivity;
import com.telrovex.app.module.my.activity.PrinterConnectionActivity;
import com.telrovex.app.module.tubeprinter.database.manager.WifiPrinterDbManager;
import com.telrovex.app.testing.AppState;
import com.telrovex.app.testing.Backend;
import com.telrovex.app.testing.PrinterLink;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.view.stv.core.Label;
import com.telrovex.app.view.stv.core.RectIndustryElement;
import com.telrovex.printer.BasePrinter;
import com.telrovex.sdk.BluetoothUtil;
import com.telrovex.sdk.constant.ConnectionMode;
import com.telrovex.sdk.wifi.WifiPrintUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.List;

import printerstandin.StandInPrinter;

/** Printers over Wi-Fi: a saved Wi-Fi printer reconnects at start and prints; a wrong address reports the failure. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WifiPrinterTest {

    static {
        // The app's Wi-Fi port is fixed, so test JVMs running side by side would all answer on 127.0.0.1:
        // this JVM's printer listens on a loopback address of its own.
        long pid = ProcessHandle.current().pid();
        // For example, pid 70000 (0x11170) gives 127.42.17.113. The last octet stays within 1 to
        // 250, so the .253 and .254 addresses used below never hit this JVM's printer.
        System.setProperty("printerstandin.host", "127.42." + ((pid >> 8) & 0xFF) + "." + (1 + (pid & 0xFF) % 250));
    }

    @After
    public void forgetSeries() {
        PrinterLink.forgetCachedSeries();
    }

    @Before
    public void fresh() {
        AppState.reset();
        Backend.fresh();
        PrinterLink.fresh("PT-50DC");
    }


    /**
     * What an earlier session's Wi-Fi connect left behind (PrinterConnectionActivity and AppUtil.connectWifi) for the
     * printer at ip, then the next start of the app.
     */
    private static void startWithSavedWifiPrinter(String ip) {
        // The series is picked first so that getSeriesId below reads it, and the returned Intent
        // later launches MainActivity.
        Intent main = PrinterLink.pickSeries("PT-50 series");
        WifiPrinterDbManager.saveWifiPrinter(new DeviceBean(ConnectionMode.WIFI, "PT-50DC", ip, "",
                StaticVariable.getDeviceIndex("PT-50DC"), SharePreUtil.getSeriesId()));
        SharePreUtil.setBluetoothName("PT-50DC");
        SharePreUtil.setIpAddress(ip);
        SharePreUtil.setConnectionMode(ConnectionMode.WIFI);
        // Rerunning Application.onCreate after the preferences are written makes the start read
        // the saved Wi-Fi printer.
        RuntimeEnvironment.getApplication().onCreate();
        PrinterLink.fresh("PT-50DC");
        Robolectric.buildActivity(MainActivity.class, main).create();
    }

    @Test
    public void savedWifiPrinterReconnectsAtStartAndPrints() {
        startWithSavedWifiPrinter(StandInPrinter.host());
        // The reconnect runs in the background, so the test polls until connected and then checks
        // that the link is Wi-Fi.
        Backend.await(() -> BluetoothUtil.getInstance().isConnected());
        assertTrue(BluetoothUtil.getInstance().isWifiConnected());

        BasePrinter.setPrinterFactory(new PutyPrinterFactory());
        // The current printer is reset after the factory is set, so getCurrentPrinter builds a new
        // one from this factory.
        BasePrinter.resetCurrentPrinter();
        BasePrinter printer = BasePrinter.getCurrentPrinter();
        Label label = new Label("wifi", 40, 30);
        RectIndustryElement rect = new RectIndustryElement(RuntimeEnvironment.getApplication(), 120, 80, label);
        // A filled rectangle gives the label content to send.
        rect.fillRect = 1;
        label.elements.add(rect);
        List<Boolean> done = IndustryPrintPathTest.print(printer, label, 1);
        // Printing completes asynchronously, and an entry is added to done when it finishes.
        PrinterLink.await(() -> !done.isEmpty(), 45);

        assertEquals(1, StandInPrinter.printed().size());
        byte[] job = StandInPrinter.printed().get(0);
        assertEquals(0x1A, job[0]);
        assertEquals(0x5B, job[1]);
    }

    @Test
    public void savedWifiPrinterSwitchedOnAfterTheStartIsReconnected() throws Exception {
        // A saved Wi-Fi printer that is still off when the app starts: its address refuses at once.
        String host = StandInPrinter.host();
        String ip = host.substring(0, host.lastIndexOf('.') + 1) + "253";
        startWithSavedWifiPrinter(ip);
        // the connect at start and the first retry are refused
        Thread.sleep(1000);
        // the printer is switched on
        try (ServerSocket printer = new ServerSocket()) {
            // Binding the app's Wi-Fi port on that address lets the retry succeed. The socket
            // stays open until the wait ends and is then closed by try-with-resources.
            printer.bind(new InetSocketAddress(ip, BluetoothUtil.PORT));
            PrinterLink.await(() -> BluetoothUtil.getInstance().isWifiConnected(), 20);
        }
    }

    @Test
    public void typedAddressWithNoPrinterReportsTheFailureAndSavesNothing() {
        PrinterLink.pickSeries("PT-50 series");
        PrinterConnectionActivity screen = Robolectric.buildActivity(PrinterConnectionActivity.class,
                new Intent().putExtra("ConnectMode", ConnectionMode.WIFI)).setup().get();
        String host = StandInPrinter.host();
        // The .254 address differs from both the printer's address and the .253 one.
        String nobody = host.substring(0, host.lastIndexOf('.') + 1) + "254";
        ((EditText) screen.findViewById(R.id.ipAddress)).setText(nobody);

        screen.findViewById(R.id.wifiConnect).performClick();
        // The expected text comes from the same parser the app uses for a refused connect, so no
        // message is hardcoded.
        String refused = WifiPrintUtil.parseWifiErrorMsg(new ConnectException());
        Backend.await(() -> ShadowToast.getLatestToast() != null && refused.contentEquals(
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText()));

        assertFalse(BluetoothUtil.getInstance().isConnected());
        // A failed connect leaves the saved IP empty and adds no printer for this series and
        // language.
        assertEquals("", SharePreUtil.getIpAddress());
        assertTrue(WifiPrinterDbManager.queryAllWifiPrinterBySeriesIdAndLanguage(SharePreUtil.getSeriesId(), HttpUtil.getLanguage()).isEmpty());
    }
}

// Stand-in for the Feasycom SPP SDK (proprietary, not served): the Bluetooth link to the printer
// stand-in. Connects, sends, answers and their callbacks run in order on one link thread. While a
// scan runs the printer advertises: it is reported on the main thread at once and then every
// second, until stopScan.
package com.feasycom.spp.controler;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.feasycom.common.bean.ConnectType;
import com.feasycom.common.bean.FscDevice;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

import printerstandin.StandInPrinter;

final class SppCentralStandIn implements FscSppCentralApi {

    static final SppCentralStandIn INSTANCE = new SppCentralStandIn();

    private static final String TAG = "FscSppStandIn";
    private static final int RSSI = -50;
    private static final long ADVERTISING_INTERVAL_MS = 1000;

    private final ScheduledExecutorService link = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "spp-standin-link");
        t.setDaemon(true);
        return t;
    });
    private final AtomicInteger sendGeneration = new AtomicInteger();
    private volatile FscSppCentralCallbacksImp callbacks = new FscSppCentralCallbacksImp();
    private volatile StandInPrinter.Link session;
    private volatile boolean scanning;
    private volatile Handler scanHandler;
    private final Runnable advertise = this::advertise;
    private volatile boolean showLog;

    private SppCentralStandIn() {
    }

    @Override
    public void initialize() {
        // The stand-in radio needs no set-up.
    }

    @Override
    public void isShowLog(boolean show) {
        showLog = show;
    }

    @Override
    public void setCallbacks(FscSppCentralCallbacksImp newCallbacks) {
        callbacks = newCallbacks != null ? newCallbacks : new FscSppCentralCallbacksImp();
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void startScan() {
        stopScan();
        scanning = true;
        scanHandler = new Handler(Looper.getMainLooper());
        scanHandler.post(advertise);
    }

    @Override
    public void stopScan() {
        scanning = false;
        Handler h = scanHandler;
        if (h != null) {
            h.removeCallbacks(advertise);
        }
    }

    private void advertise() {
        Handler h = scanHandler;
        if (!scanning || h == null) {
            return;
        }
        run(() -> {
            BluetoothDevice device = printerDevice();
            if (device != null) {
                callbacks.sppPeripheralFound(new FscDevice(device), RSSI);
            }
        });
        h.postDelayed(advertise, ADVERTISING_INTERVAL_MS);
    }

    @Override
    public void connect(String address) {
        link.execute(() -> run(() -> {
            if (session != null) {
                return;
            }
            BluetoothDevice device = isPrinter(address) ? printerDevice() : null;
            if (device == null) {
                log("no device at " + address);
                callbacks.sppPeripheralDisconnected(address);
                return;
            }
            String a = device.getAddress();
            session = StandInPrinter.open(reply -> link.execute(() -> run(() ->
                    callbacks.packetReceived(a, new String(reply, StandardCharsets.ISO_8859_1), hex(reply), reply))));
            callbacks.sppPeripheralConnected(device, ConnectType.SPP);
        }));
    }

    @Override
    public void disconnect() {
        link.execute(() -> run(() -> {
            StandInPrinter.Link s = session;
            if (s == null) {
                return;
            }
            session = null;
            s.close();
            callbacks.sppPeripheralDisconnected(StandInPrinter.address());
        }));
    }

    @Override
    public void disconnect(String address) {
        if (isPrinter(address)) {
            disconnect();
        }
    }

    @Override
    public boolean isConnected(String address) {
        return session != null && isPrinter(address);
    }

    @Override
    public void send(byte[] data) {
        StandInPrinter.Link s = session;
        if (s == null || data == null || data.length == 0) {
            return;
        }
        byte[] copy = data.clone();
        int generation = sendGeneration.get();
        link.execute(() -> run(() -> {
            if (generation != sendGeneration.get() || session != s) {
                return;
            }
            s.write(copy);
            callbacks.sendPacketProgress(StandInPrinter.address(), 100, copy);
        }));
    }

    @Override
    public void stopSend(String address) {
        if (isConnected(address)) {
            sendGeneration.incrementAndGet();
        }
    }

    private static boolean isPrinter(String address) {
        return StandInPrinter.address().equalsIgnoreCase(address);
    }

    private static BluetoothDevice printerDevice() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return null;
        }
        BluetoothDevice device = adapter.getRemoteDevice(StandInPrinter.address());
        try {
            // Under Robolectric the device name lives in its shadow.
            Object shadow = Class.forName("org.robolectric.shadow.api.Shadow")
                    .getMethod("extract", Object.class).invoke(null, device);
            shadow.getClass().getMethod("setName", String.class).invoke(shadow, StandInPrinter.name());
        } catch (ReflectiveOperationException | LinkageError e) {
            // outside Robolectric the platform supplies the name
        }
        return device;
    }

    private static String hex(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }

    private void run(Runnable r) {
        try {
            r.run();
        } catch (RuntimeException | Error e) {
            // The link thread's executor would swallow it silently.
            Log.e(TAG, "link callback failed", e);
        }
    }

    private void log(String msg) {
        if (showLog) {
            Log.d(TAG, msg);
        }
    }
}

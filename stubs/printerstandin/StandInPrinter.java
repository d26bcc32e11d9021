// Stand-in for the label printer hardware (no vendor code): one idle, ready printer with a full battery,
// loaded paper and a firmware version. The Bluetooth stand-in (com.feasycom.spp.controler) and a TCP
// listener on the loopback address talk to it; it keeps every write and every printed job for tests.
//
// Settings (system properties, read when the class loads):
//   printerstandin.name        advertised name            (default STANDIN-LP01)
//   printerstandin.address     Bluetooth address          (default 02:00:00:00:00:01)
//   printerstandin.host        loopback address to listen (default 127.0.0.1; test JVMs running side by side
//                              each need their own 127.x.y.z, as the app's Wi-Fi port is fixed)
//   printerstandin.port        TCP port on that address   (default 9020, the app's Wi-Fi port; 0 = any, -1 = off)
//   printerstandin.firmware    firmware version string    (default V1.0.0)
//   printerstandin.statusReply raw | packet               (default raw; see "10 06 n" below; the app's
//                              TF980S and 300-dpi 66DC printer classes read the packet layout)
//
// A query is recognised when a write is, or ends with, one of the forms below; the bytes before it
// and every other write are print data. Print data is one job until a query arrives, a U6 bitmap end
// frame arrives, the link closes, or 500 ms pass without data.
//
//   query (app -> printer)                  answer (printer -> app)
//   10 06 01  status                        raw: 09 (bit0 always set, bit3 last job done)
//                                           packet: 10 06 03 01 30 09
//   10 06 02  error status                  raw: 01 00 (no error bits); packet: 10 06 04 02 30 01 00
//   (packet only) after an idle-closed job  push 10 06 05 05 30 pl ph st for st = 02, 03, 04
//                                           (page pl/ph done, next page may follow, all done)
//   "&ER&"                                  0D 05 63 01 00 76 (status 0 = ready)
//   "READSTA \r\n"                          "READSTA LIBCLOSE PAPER IDLE 0 0 0\r\n"
//   1D 28 4C pL pH fn m ...                 1D 28 4C 03 00 fn m 00 (command accepted)
//   U6 frame 02 cmd lenH lenL data c c 03   U6 frame with checksum bytes 00 00:
//     03 version                              04 firmware (ASCII)
//     11 printer status / 51 print enable     12 00 / 52 00
//     13 battery                              14 64 (100 %)
//     16 / 15 get / set auto power-off        17 hi lo / 15 00
//     1A, 23, 26, 2B, 2C, 2D settings, OTA    same cmd, 00
//     2E free buffer                          2F 04 00 7F FF (1024-byte packets, 32767 of them)
//     2A bitmap end (closes the job)          2A 00
//   YK frame 1F 70 cmd len(u32 LE) payload  (layout of com.yk.common.YkDataPacket)
//     01 version / 02 get / 03 set power-off  81 ASCII / 82 u16 LE seconds / 83 00, each + status 85
//     10 print (payload is the job)           90 (done) + status 85
//     status 85 payload: flags (bit0 cover open, bit1 low battery, bit2 overheat, bit3 paper out) = 00,
//     battery = 64
package printerstandin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

public final class StandInPrinter {

    private static final byte[] READSTA = "READSTA \r\n".getBytes(StandardCharsets.US_ASCII);
    private static final byte[] ER = "&ER&".getBytes(StandardCharsets.US_ASCII);
    private static final int IDLE_MS = 500;
    private static final int BATTERY = 100;

    private static volatile String name = System.getProperty("printerstandin.name", "STANDIN-LP01");
    private static final String ADDRESS = System.getProperty("printerstandin.address", "02:00:00:00:00:01");
    private static final String FIRMWARE = System.getProperty("printerstandin.firmware", "V1.0.0");
    private static volatile boolean statusPackets = "packet".equals(System.getProperty("printerstandin.statusReply"));

    private static final List<byte[]> RECEIVED = new ArrayList<>();
    private static final List<byte[]> PRINTED = new ArrayList<>();
    private static volatile int u6AutoOff = 30;
    private static volatile int ykAutoOffSeconds = 1800;
    private static final String HOST = System.getProperty("printerstandin.host", "127.0.0.1");
    private static volatile int wifiPort = -1;

    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "printer-standin-timer");
        t.setDaemon(true);
        return t;
    });

    static {
        startWifi(Integer.getInteger("printerstandin.port", 9020));
    }

    private StandInPrinter() {
    }

    public static String name() {
        return name;
    }

    public static void setName(String newName) {
        name = newName;
    }

    public static String address() {
        return ADDRESS;
    }

    /** The address the Wi-Fi listener is on. */
    public static String host() {
        return HOST;
    }

    /** Bound TCP port, or -1 when the listener is off or could not bind. */
    public static int wifiPort() {
        return wifiPort;
    }

    /** true: answer 10 06 n in the packet layout; false: raw bytes. */
    public static void setStatusPackets(boolean packets) {
        statusPackets = packets;
    }

    /** Every write the printer received, oldest first. */
    public static List<byte[]> received() {
        synchronized (RECEIVED) {
            return new ArrayList<>(RECEIVED);
        }
    }

    /** Every printed job (raw print data; for a YK job the print payload), oldest first. */
    public static List<byte[]> printed() {
        synchronized (PRINTED) {
            return new ArrayList<>(PRINTED);
        }
    }

    public static void reset() {
        synchronized (RECEIVED) {
            RECEIVED.clear();
        }
        synchronized (PRINTED) {
            PRINTED.clear();
        }
    }

    /** Opens a link; the printer's answers go to {@code replies}. */
    public static Link open(Consumer<byte[]> replies) {
        return new Link(replies);
    }

    public static final class Link {
        private final Consumer<byte[]> out;
        private final ByteArrayOutputStream job = new ByteArrayOutputStream();
        private byte[] yk = new byte[0];
        private int pagesSinceQuery;
        private ScheduledFuture<?> idle;

        private Link(Consumer<byte[]> out) {
            this.out = out;
        }

        public synchronized void write(byte[] data) {
            if (data == null || data.length == 0) {
                return;
            }
            synchronized (RECEIVED) {
                RECEIVED.add(data.clone());
            }
            if (yk.length > 0 || (data.length >= 2 && data[0] == 0x1F && data[1] == 0x70)) {
                yk = concat(yk, data);
                readYk();
                return;
            }
            int q = queryStart(data);
            if (q < 0) {
                addToJob(data, 0, data.length);
                return;
            }
            addToJob(data, 0, q);
            closeJob(false);
            answer(Arrays.copyOfRange(data, q, data.length));
        }

        public synchronized void close() {
            closeJob(false);
            yk = new byte[0];
        }

        private void addToJob(byte[] data, int from, int to) {
            if (to <= from) {
                return;
            }
            job.write(data, from, to - from);
            if (idle != null) {
                idle.cancel(false);
            }
            idle = TIMER.schedule(() -> {
                synchronized (Link.this) {
                    closeJob(true);
                }
            }, IDLE_MS, TimeUnit.MILLISECONDS);
        }

        private void closeJob(boolean byIdle) {
            if (idle != null) {
                idle.cancel(false);
                idle = null;
            }
            if (job.size() == 0) {
                return;
            }
            synchronized (PRINTED) {
                PRINTED.add(job.toByteArray());
            }
            job.reset();
            pagesSinceQuery++;
            if (byIdle && statusPackets) {
                int p = pagesSinceQuery;
                out.accept(concat(concat(pagePush(p, 0x02), pagePush(p, 0x03)), pagePush(p, 0x04)));
            }
        }

        private void answer(byte[] q) {
            if (q[0] == 0x10) {
                if (q[2] == 0x01) {
                    pagesSinceQuery = 0;
                }
                byte[] data = q[2] == 0x01 ? new byte[]{0x09} : new byte[]{0x01, 0x00};
                out.accept(statusPackets ? statusPacket(q[2], data) : data);
            } else if (q[0] == '&') {
                out.accept(new byte[]{0x0D, 0x05, 0x63, 0x01, 0x00, 0x76});
            } else if (q[0] == 'R') {
                out.accept("READSTA LIBCLOSE PAPER IDLE 0 0 0\r\n".getBytes(StandardCharsets.US_ASCII));
            } else if (q[0] == 0x1D) {
                out.accept(new byte[]{0x1D, 0x28, 0x4C, 0x03, 0x00, q[5], q[6], 0x00});
            } else {
                answerU6(q[1], Arrays.copyOfRange(q, 4, q.length - 3));
            }
        }

        private void answerU6(byte cmd, byte[] data) {
            switch (cmd) {
                case 0x03:
                    out.accept(u6(0x04, FIRMWARE.getBytes(StandardCharsets.US_ASCII)));
                    break;
                case 0x11:
                    out.accept(u6(0x12, new byte[]{0x00}));
                    break;
                case 0x51:
                    out.accept(u6(0x52, new byte[]{0x00}));
                    break;
                case 0x13:
                    out.accept(u6(0x14, new byte[]{(byte) BATTERY}));
                    break;
                case 0x16:
                    out.accept(u6(0x17, new byte[]{(byte) (u6AutoOff >> 8), (byte) u6AutoOff}));
                    break;
                case 0x15:
                    u6AutoOff = ((data[0] & 0xFF) << 8) | (data[1] & 0xFF);
                    out.accept(u6(0x15, new byte[]{0x00}));
                    break;
                case 0x2E:
                    out.accept(u6(0x2F, new byte[]{0x04, 0x00, 0x7F, (byte) 0xFF}));
                    break;
                // The data of these commands is dropped; only 0x15 stores a value, so other
                // settings the app sends are not kept.
                default:
                    out.accept(u6(cmd, new byte[]{0x00}));
            }
        }

        private void readYk() {
            while (yk.length >= 2 && (yk[0] != 0x1F || yk[1] != 0x70)) {
                yk = Arrays.copyOfRange(yk, 1, yk.length);
            }
            while (yk.length >= 7) {
                long len = (yk[3] & 0xFFL) | (yk[4] & 0xFFL) << 8 | (yk[5] & 0xFFL) << 16 | (yk[6] & 0xFFL) << 24;
                if (yk.length - 7 < len) {
                    return;
                }
                byte cmd = yk[2];
                byte[] payload = Arrays.copyOfRange(yk, 7, 7 + (int) len);
                yk = Arrays.copyOfRange(yk, 7 + (int) len, yk.length);
                byte[] reply;
                if (cmd == 0x01) {
                    reply = ykFrame(0x81, FIRMWARE.getBytes(StandardCharsets.US_ASCII));
                } else if (cmd == 0x02) {
                    reply = ykFrame(0x82, new byte[]{(byte) ykAutoOffSeconds, (byte) (ykAutoOffSeconds >> 8)});
                } else if (cmd == 0x03) {
                    ykAutoOffSeconds = (payload[0] & 0xFF) | (payload[1] & 0xFF) << 8;
                    reply = ykFrame(0x83, new byte[]{0x00});
                } else if (cmd == 0x10) {
                    synchronized (PRINTED) {
                        PRINTED.add(payload);
                    }
                    reply = ykFrame(0x90, new byte[0]);
                } else {
                    continue;
                }
                out.accept(concat(reply, ykFrame(0x85, new byte[]{0x00, (byte) BATTERY})));
            }
        }
    }

    /** Start of a query that ends {@code data}, or -1. */
    private static int queryStart(byte[] d) {
        int n = d.length;
        if (n >= 3 && d[n - 3] == 0x10 && d[n - 2] == 0x06 && (d[n - 1] == 0x01 || d[n - 1] == 0x02)) {
            return n - 3;
        }
        if (endsWith(d, ER)) {
            return n - ER.length;
        }
        if (endsWith(d, READSTA)) {
            return n - READSTA.length;
        }
        for (int s = Math.max(0, n - 300); s <= n - 8; s++) {
            if (d[s] == 0x1D && d[s + 1] == 0x28 && d[s + 2] == 0x4C
                    && s + 5 + (d[s + 3] & 0xFF) + ((d[s + 4] & 0xFF) << 8) == n) {
                return s;
            }
            if (d[s] == 0x02 && d[n - 1] == 0x03 && isU6Command(d[s + 1])
                    && s + 7 + ((d[s + 2] & 0xFF) << 8) + (d[s + 3] & 0xFF) == n) {
                return s;
            }
        }
        return -1;
    }

    private static boolean isU6Command(byte cmd) {
        switch (cmd) {
            case 0x03: case 0x11: case 0x13: case 0x15: case 0x16: case 0x1A: case 0x23: case 0x26:
            case 0x2A: case 0x2B: case 0x2C: case 0x2D: case 0x2E: case 0x51:
                return true;
            default:
                return false;
        }
    }

    private static byte[] statusPacket(int fn, byte[] data) {
        byte[] p = new byte[5 + data.length];
        p[0] = 0x10;
        p[1] = 0x06;
        p[2] = (byte) (2 + data.length);
        p[3] = (byte) fn;
        p[4] = 0x30;
        System.arraycopy(data, 0, p, 5, data.length);
        return p;
    }

    private static byte[] pagePush(int page, int state) {
        return statusPacket(0x05, new byte[]{(byte) page, (byte) (page >> 8), (byte) state});
    }

    private static byte[] u6(int cmd, byte[] data) {
        byte[] f = new byte[7 + data.length];
        f[0] = 0x02;
        f[1] = (byte) cmd;
        f[2] = (byte) (data.length >> 8);
        f[3] = (byte) data.length;
        System.arraycopy(data, 0, f, 4, data.length);
        f[f.length - 1] = 0x03;
        return f;
    }

    private static byte[] ykFrame(int cmd, byte[] payload) {
        byte[] f = new byte[7 + payload.length];
        f[0] = 0x1F;
        f[1] = 0x70;
        f[2] = (byte) cmd;
        f[3] = (byte) payload.length;
        f[4] = (byte) (payload.length >> 8);
        f[5] = (byte) (payload.length >> 16);
        f[6] = (byte) (payload.length >> 24);
        System.arraycopy(payload, 0, f, 7, payload.length);
        return f;
    }

    private static boolean endsWith(byte[] d, byte[] tail) {
        if (d.length < tail.length) {
            return false;
        }
        for (int i = 0; i < tail.length; i++) {
            if (d[d.length - tail.length + i] != tail[i]) {
                return false;
            }
        }
        return true;
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] c = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }

    private static void startWifi(int port) {
        if (port < 0) {
            return;
        }
        ServerSocket server;
        try {
            server = new ServerSocket();
            server.setReuseAddress(true);
            server.bind(new InetSocketAddress(InetAddress.getByName(HOST), port), 4);
        } catch (IOException e) {
            System.err.println("printer stand-in: no Wi-Fi listener on port " + port + ": " + e);
            return;
        }
        wifiPort = server.getLocalPort();
        daemon("printer-standin-wifi", () -> {
            while (true) {
                try {
                    Socket socket = server.accept();
                    daemon("printer-standin-wifi-link", () -> serve(socket));
                } catch (IOException e) {
                    return;
                }
            }
        });
    }

    private static void serve(Socket socket) {
        try (Socket s = socket; InputStream in = s.getInputStream(); OutputStream os = s.getOutputStream()) {
            Link link = open(reply -> {
                synchronized (os) {
                    try {
                        os.write(reply);
                        os.flush();
                    } catch (IOException ignored) {
                        // the app closed the socket
                    }
                }
            });
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                link.write(Arrays.copyOf(buf, n));
            }
            link.close();
        } catch (IOException ignored) {
            // connection dropped
        }
    }

    private static void daemon(String threadName, Runnable r) {
        Thread t = new Thread(r, threadName);
        t.setDaemon(true);
        t.start();
    }
}

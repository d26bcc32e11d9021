/*
 * Manages the single TCP link to a WIFI printer and listens for UDP broadcasts that announce
 * printers on the local network. connect, sendData and closeConnection each queue a task on one
 * link thread, so they run in the order they were called. current is the live connection, and an
 * ended flag on it makes teardown run at most once. Callback fields are read again at each use, so
 * a listener may be replaced at any time. Discovery runs on its own thread, separate from the TCP
 * link.
 */
package com.telrovex.sdk.wifi;

import com.telrovex.sdk.BluetoothUtil;
import com.telrovex.sdk.utils.LogUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.NoRouteToHostException;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * WIFI 打印：与打印机的 TCP 连接，以及局域网打印机搜索（UDP）。
 * Connect, send and close run in order on one link thread; each connection has its own reader
 * thread. A connection ends once: by close, by a new connect, by the peer, or by a read or write
 * error, and only then is onDisconnected called.
 */
public class WifiPrintUtil {

    private static final String TAG = "WifiPrintUtil";
    /**
     * Limit in milliseconds for establishing the TCP connection; a failure is reported through
     * onError and onDisconnected.
     */
    private static final int CONNECT_TIMEOUT = 5000;
    /**
     * Chunk size for both writes and reads. Progress is reported after each chunk: 2500 bytes go
     * out as 1024, 1024 and 452, reporting 40, 81 and 100 percent.
     */
    private static final int PACKET_SIZE = 1024;

    /**
     * Volatile so that the double-checked creation in getInstance never hands out a partly built
     * object.
     */
    private static volatile WifiPrintUtil instance;

    /**
     * A single daemon thread: tasks never overlap, so a connect that blocks for up to the timeout
     * delays every send or close queued after it. As a daemon it does not keep the process alive.
     */
    private final ExecutorService link = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "wifi-print-link");
        t.setDaemon(true);
        return t;
    });

    /**
     * Written only on the link thread (set after a successful connect) and cleared by end. Other
     * threads read it without locks, so each method copies it to a local first.
     */
    private volatile Connection current;
    /**
     * Read into a local before each check and call, so a concurrent set to null between the check
     * and the call cannot throw.
     */
    private volatile WifiCentralCallbacks centralCallbacks;
    private volatile WifiSearchServiceCallbacks searchCallbacks;
    /**
     * Non-null from a successful bind until stopWifiSearchService or the end of the search thread.
     */
    private volatile DatagramSocket searchSocket;
    /**
     * 心跳：用 TCP keep-alive 探测连接，不向打印机发送数据
     */
    private volatile boolean canSendHeartbeatData = true;

    private WifiPrintUtil() {
    }

    /**
     * Double-checked locking: the lock is taken only while the instance is still null.
     */
    public static WifiPrintUtil getInstance() {
        if (instance == null) {
            synchronized (WifiPrintUtil.class) {
                if (instance == null) {
                    instance = new WifiPrintUtil();
                }
            }
        }
        return instance;
    }

    public void setWifiCentralCallbacks(WifiCentralCallbacks callbacks) {
        centralCallbacks = callbacks;
    }

    public void setWifiSearchServiceCallbacks(WifiSearchServiceCallbacks callbacks) {
        searchCallbacks = callbacks;
    }

    /**
     * 打印或升级时关闭心跳，结束后再打开
     */
    public void setCanSendHeartbeatData(boolean canSendHeartbeatData) {
        this.canSendHeartbeatData = canSendHeartbeatData;
        // Changes the live socket at once; a later connect reads the flag when it sets up its own
        // socket.
        Connection c = current;
        if (c != null) {
            try {
                c.socket.setKeepAlive(canSendHeartbeatData);
            } catch (SocketException e) {
                LogUtils.e(e);
            }
        }
    }

    public void connect(final String ip, final int port) {
        link.execute(() -> {
            // Ending the old connection first fires onDisconnected for it before the new attempt
            // reports anything.
            Connection old = current;
            if (old != null) {
                end(old);
            }
            Socket socket = new Socket();
            try {
                socket.connect(new InetSocketAddress(ip, port), CONNECT_TIMEOUT);
                socket.setTcpNoDelay(true);
                socket.setKeepAlive(canSendHeartbeatData);
            } catch (IOException | IllegalArgumentException e) {
                LogUtils.d(TAG, "connect " + ip + ":" + port + " failed: " + e);
                closeQuietly(socket);
                WifiCentralCallbacks callbacks = centralCallbacks;
                if (callbacks != null) {
                    callbacks.onError(e);
                    // On failure no Connection exists, so end never runs for it; onDisconnected is
                    // sent here directly, and current stays null.
                    callbacks.onDisconnected(ip, port);
                }
                return;
            }
            Connection c = new Connection(socket, ip, port);
            // Set before onConnected, so isConnected(ip) is already true inside that callback.
            current = c;
            WifiCentralCallbacks callbacks = centralCallbacks;
            if (callbacks != null) {
                callbacks.onConnected(ip, port);
            }
            // Started only after onConnected, so onDataReceived can never come before onConnected
            // for this connection. The reader gets its own Connection, so a later connect cannot
            // make it read the wrong socket.
            Thread reader = new Thread(() -> read(c), "wifi-print-reader");
            reader.setDaemon(true);
            reader.start();
        });
    }

    public boolean isConnected(String ip) {
        Connection c = current;
        // True only for the connection to this exact ip that has not been ended and whose socket
        // is still open.
        return c != null && c.ip.equals(ip) && !c.ended.get() && c.socket.isConnected() && !c.socket.isClosed();
    }

    public void sendData(byte[] data) {
        // The target is fixed when sendData is called. With no connection yet, or with null or
        // empty data, nothing is queued and nothing is reported.
        final Connection c = current;
        if (c == null || data == null || data.length == 0) {
            return;
        }
        // Copied so the caller can reuse its array at once; the progress callback gets this copy,
        // not the caller's array.
        final byte[] copy = data.clone();
        link.execute(() -> {
            // Drops the data if, by the time the task runs, a newer connect has replaced this
            // connection or the connection has ended.
            if (c != current || c.ended.get()) {
                return;
            }
            try {
                OutputStream out = c.socket.getOutputStream();
                int sent = 0;
                while (sent < copy.length) {
                    int n = Math.min(PACKET_SIZE, copy.length - sent);
                    out.write(copy, sent, n);
                    out.flush();
                    sent += n;
                    WifiCentralCallbacks callbacks = centralCallbacks;
                    if (callbacks != null) {
                        // Done in long so that sent * 100 cannot overflow for large jobs; the
                        // integer division rounds down, so 100 is reported only on the last chunk.
                        callbacks.onSendPacketProgress(c.ip, (int) (sent * 100L / copy.length), copy);
                    }
                }
            } catch (IOException e) {
                WifiCentralCallbacks callbacks = centralCallbacks;
                if (callbacks != null) {
                    callbacks.onError(e);
                }
                // A write error ends the connection. The reader thread then fails on its closed
                // socket, and its own end call does nothing.
                end(c);
            }
        });
    }

    public void closeConnection() {
        // Queued behind any pending sends, so data handed to sendData earlier is written before
        // the socket closes.
        link.execute(() -> {
            Connection c = current;
            if (c != null) {
                end(c);
            }
        });
    }

    /**
     * 开始监听局域网打印机的 UDP 广播（端口 BluetoothUtil.PORT），每个报文交给 onMessageReceived
     */
    public void startWifiSearchService() {
        // Returns at once when a listener is already running; the search callbacks are not called
        // again.
        if (searchSocket != null) {
            return;
        }
        final DatagramSocket ds;
        try {
            // Created unbound so that address reuse can be set first, because it must be set
            // before bind to take effect.
            ds = new DatagramSocket(null);
            ds.setReuseAddress(true);
            ds.setBroadcast(true);
            ds.bind(new InetSocketAddress(BluetoothUtil.PORT));
        } catch (IOException e) {
            WifiSearchServiceCallbacks callbacks = searchCallbacks;
            if (callbacks != null) {
                callbacks.onException(e.toString());
            }
            return;
        }
        // Stored only after a successful bind, so a failed start leaves the service stopped and
        // allows a retry.
        searchSocket = ds;
        Thread thread = new Thread(() -> search(ds), "wifi-print-search");
        thread.setDaemon(true);
        thread.start();
    }

    public void stopWifiSearchService() {
        DatagramSocket ds = searchSocket;
        // Cleared before closing. Closing makes the blocked receive in search throw; because the
        // socket is then closed, search reports no exception, only onClosed.
        searchSocket = null;
        if (ds != null) {
            ds.close();
        }
    }

    /**
     * WIFI 连接错误的提示文字
     */
    public static String parseWifiErrorMsg(Exception e) {
        // The order matters: NoRouteToHostException and ConnectException are subclasses of
        // SocketException, so they must be tested before it. A null e matches no branch and gets
        // the generic failure text.
        if (e instanceof SocketTimeoutException) {
            return "连接超时";
        } else if (e instanceof UnknownHostException || e instanceof IllegalArgumentException) {
            return "IP地址无效";
        } else if (e instanceof NoRouteToHostException) {
            return "无法访问该IP地址";
        } else if (e instanceof ConnectException) {
            return "连接失败，请确认打印机已开启并在同一网络";
        } else if (e instanceof SocketException) {
            return "连接已断开";
        }
        return e == null || e.getMessage() == null ? "连接失败" : e.getMessage();
    }

    private void search(DatagramSocket ds) {
        WifiSearchServiceCallbacks callbacks = searchCallbacks;
        if (callbacks != null) {
            callbacks.onStarted();
        }
        // One buffer is reused for every datagram, which is why each message is copied out before
        // the next receive. Datagrams longer than 1024 bytes are cut to 1024.
        byte[] buffer = new byte[1024];
        try {
            while (!ds.isClosed()) {
                // A new packet each time resets its length to the full buffer; receive shrinks a
                // reused packet's length to the last datagram's size.
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                ds.receive(packet);
                callbacks = searchCallbacks;
                if (callbacks != null) {
                    callbacks.onMessageReceived(Arrays.copyOfRange(packet.getData(), packet.getOffset(), packet.getOffset() + packet.getLength()));
                }
            }
        } catch (IOException e) {
            callbacks = searchCallbacks;
            // Exceptions are reported only while the socket is still open, so a normal stop is not
            // shown as an error.
            if (!ds.isClosed() && callbacks != null) {
                callbacks.onException(e.toString());
            }
        } finally {
            ds.close();
            // Cleared only if it still refers to this socket, so this thread cannot erase a
            // listener started after it was stopped.
            if (searchSocket == ds) {
                searchSocket = null;
            }
            callbacks = searchCallbacks;
            if (callbacks != null) {
                callbacks.onClosed();
            }
        }
    }

    /**
     * Runs on the connection's own reader thread until the stream ends or fails, then always ends
     * the connection.
     */
    private void read(Connection c) {
        byte[] buffer = new byte[PACKET_SIZE];
        try {
            InputStream in = c.socket.getInputStream();
            int n;
            // read returns -1 when the printer closes the stream; with a non-empty buffer it never
            // returns 0, so the loop ends only at end of stream or on an exception.
            while ((n = in.read(buffer)) > 0) {
                WifiCentralCallbacks callbacks = centralCallbacks;
                if (callbacks != null) {
                    // Copied to the exact count read, because the buffer is overwritten on the
                    // next read.
                    callbacks.onDataReceived(c.ip, Arrays.copyOf(buffer, n));
                }
            }
        } catch (IOException e) {
            // Logged only when the connection was not ended on purpose; closing our own socket
            // also makes read throw.
            if (!c.ended.get()) {
                LogUtils.d(TAG, "read " + c.ip + " ended: " + e);
            }
        }
        end(c);
    }

    private void end(Connection c) {
        // The compare-and-set lets only the first of close, a new connect, a write error or the
        // reader run the teardown, so onDisconnected fires once per connection.
        if (!c.ended.compareAndSet(false, true)) {
            return;
        }
        closeQuietly(c.socket);
        // Cleared only if this connection is still current, so ending an older connection late
        // never drops a newer one.
        if (current == c) {
            current = null;
        }
        WifiCentralCallbacks callbacks = centralCallbacks;
        if (callbacks != null) {
            callbacks.onDisconnected(c.ip, c.port);
        }
    }

    private static void closeQuietly(Socket socket) {
        try {
            socket.close();
        } catch (IOException ignored) {
            // closing anyway
        }
    }

    /**
     * One TCP session. The ended flag is owned by end, and the ip and port are kept so that the
     * callbacks can name the session after its socket is closed.
     */
    private static final class Connection {
        final Socket socket;
        final String ip;
        final int port;
        final AtomicBoolean ended = new AtomicBoolean();

        Connection(Socket socket, String ip, int port) {
            this.socket = socket;
            this.ip = ip;
            this.port = port;
        }
    }
}

// Stand-in network path for the backend replacement server (no outside service is reached): a local
// forward proxy that sends every request of this JVM for the host names the app names to StubServer,
// and a self-signed certificate for those names, generated with the JDK's keytool under target/.
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Prepares TLS and request routing for a local server. keyStore() builds the key and trust stores
 * once by running keytool, and serverContext() loads that key store for the serving side. route()
 * needs trust.p12 in the same stubserver.dir; it then sets the proxy and trust-store system
 * properties and the default SSLContext. Proxy reads each client's request head byte by byte up to
 * the blank line, giving up past 64 KiB. A CONNECT gets a 200 reply and its bytes are tunnelled to
 * the HTTPS port, while any other request has its head replayed to the HTTP port. Two pipe threads
 * then copy each direction, half-closing the far socket at end of stream.
 */
final class StubNet {
    /** The host names the app's code calls; the certificate covers them all. */
    static final String[] HOSTS = {"app.vendor.example", "app.labelmaker.example", "api.weixin.qq.com",
            "api.textin.com", "jisutxmcx.market.alicloudapi.com", "localhost"};
    static final String PASSWORD = "stubserver";

    private StubNet() {
    }

    static File dir() {
        File d = new File(System.getProperty("stubserver.dir", "target/stubserver"));
        d.mkdirs();
        return d;
    }

    /** Writes target/stubserver/server.p12 (key + certificate) and trust.p12 (certificate only) once. */
    static synchronized File keyStore() throws IOException, InterruptedException {
        File ks = new File(dir(), "server.p12");
        File ts = new File(dir(), "trust.p12");
        if (ks.isFile() && ts.isFile()) return ks;
        ks.delete();
        ts.delete();
        File cer = new File(dir(), "server.cer");
        StringBuilder san = new StringBuilder("SAN=");
        for (String h : HOSTS) san.append(san.length() > 4 ? "," : "").append("dns:").append(h);
        keytool("-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=stubserver", "-ext", san.toString(), "-storetype", "PKCS12",
                "-keystore", ks.getPath(), "-storepass", PASSWORD, "-keypass", PASSWORD);
        keytool("-exportcert", "-alias", "stub", "-keystore", ks.getPath(), "-storepass", PASSWORD, "-file", cer.getPath());
        keytool("-importcert", "-noprompt", "-alias", "stub", "-file", cer.getPath(), "-storetype", "PKCS12",
                "-keystore", ts.getPath(), "-storepass", PASSWORD);
        return ks;
    }

    private static void keytool(String... args) throws IOException, InterruptedException {
        String[] cmd = new String[args.length + 1];
        cmd[0] = new File(System.getProperty("java.home"), "bin/keytool").getPath();
        System.arraycopy(args, 0, cmd, 1, args.length);
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IOException("keytool failed: " + out);
    }

    static SSLContext serverContext(File ks) throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new java.io.FileInputStream(ks)) {
            store.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(store, PASSWORD.toCharArray());
        SSLContext ctx = tlsContext();
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    /**
     * Conscrypt when it is on the class path (Robolectric puts it first among the providers, and
     * the JDK's own TLS then fails to start: its EC group table cannot initialise), else the JDK's.
     */
    static SSLContext tlsContext() throws Exception {
        try {
            Provider conscrypt = (Provider) Class.forName("org.conscrypt.OpenSSLProvider").getConstructor().newInstance();
            return SSLContext.getInstance("TLS", conscrypt);
        } catch (ClassNotFoundException | LinkageError e) {
            return SSLContext.getInstance("TLS", "SunJSSE");
        }
    }

    /**
     * Points this JVM at the proxy: http(s).proxyHost/Port, and the trust store holding the stub
     * certificate (javax.net.ssl.trustStore, also installed as the default SSLContext).
     * Connections to localhost bypass the proxy (the JDK's default http.nonProxyHosts).
     */
    static void route(int proxyPort) throws Exception {
        File ts = new File(dir(), "trust.p12");
        if (!ts.isFile()) throw new IllegalStateException("no " + ts + ": start the server first, with the same stubserver.dir");
        for (String scheme : new String[]{"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "localhost");
            System.setProperty(scheme + ".proxyPort", String.valueOf(proxyPort));
        }
        System.setProperty("javax.net.ssl.trustStore", ts.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init((KeyStore) null);
        boolean conscrypt = Security.getProvider("Conscrypt") != null;
        SSLContext ctx = conscrypt ? tlsContext() : SSLContext.getInstance("TLS", "SunJSSE");
        ctx.init(null, tmf.getTrustManagers(), null);
        if (!conscrypt) ctx.createSSLEngine(); // sets up the JDK's TLS tables before any provider change
        SSLContext.setDefault(ctx);
        HttpsURLConnection.setDefaultSSLSocketFactory(ctx.getSocketFactory());
    }

    /** Forward proxy: CONNECT tunnels go to the HTTPS port, plain proxy requests to the HTTP port. */
    static final class Proxy extends Thread {
        final ServerSocket socket;
        private final int httpPort;
        private final int httpsPort;

        Proxy(int port, int httpPort, int httpsPort) throws IOException {
            super("stubserver-proxy");
            setDaemon(true);
            this.httpPort = httpPort;
            this.httpsPort = httpsPort;
            socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        }

        @Override
        public void run() {
            while (!socket.isClosed()) {
                try {
                    Socket client = socket.accept();
                    Thread t = new Thread(() -> serve(client), "stubserver-proxy-conn");
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    return;
                }
            }
        }

        private void serve(Socket client) {
            try (Socket c = client) {
                InputStream in = c.getInputStream();
                ByteArrayOutputStream head = new ByteArrayOutputStream();
                int b;
                while ((b = in.read()) != -1) {
                    head.write(b);
                    byte[] h = head.toByteArray();
                    int n = h.length;
                    if (n >= 4 && h[n - 4] == '\r' && h[n - 3] == '\n' && h[n - 2] == '\r' && h[n - 1] == '\n') break;
                    if (n > 65536) return;
                }
                String first = head.toString(StandardCharsets.ISO_8859_1);
                boolean connect = first.regionMatches(true, 0, "CONNECT ", 0, 8);
                try (Socket up = new Socket(InetAddress.getLoopbackAddress(), connect ? httpsPort : httpPort)) {
                    if (connect) {
                        c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                    } else {
                        up.getOutputStream().write(head.toByteArray());
                    }
                    Thread back = new Thread(() -> pipe(up, c), "stubserver-proxy-back");
                    back.setDaemon(true);
                    back.start();
                    pipe(c, up);
                    back.join();
                }
            } catch (IOException | InterruptedException ignored) {
            }
        }

        private static void pipe(Socket from, Socket to) {
            try {
                InputStream in = from.getInputStream();
                OutputStream out = to.getOutputStream();
                byte[] buf = new byte[16384];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    out.flush();
                }
                to.shutdownOutput();
            } catch (IOException ignored) {
            }
        }
    }
}

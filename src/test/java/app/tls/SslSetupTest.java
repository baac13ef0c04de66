package app.tls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.Socket;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSocket;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SslSetupTest {
    @Rule public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void socketFactoryTrustsTheGivenCertificateOnly() throws Exception {
        // a self-signed server certificate, made with the JDK's keytool
        File store = new File(dir.getRoot(), "server.p12"), pem = new File(dir.getRoot(), "server.pem");
        keytool("-genkeypair", "-alias", "server", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2",
                "-dname", "CN=localhost", "-ext", "SAN=ip:127.0.0.1", "-storetype", "PKCS12", "-keystore", store.getPath());
        keytool("-exportcert", "-rfc", "-alias", "server", "-keystore", store.getPath(), "-file", pem.getPath());
        KeyStore serverKeys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) { serverKeys.load(in, "secret".toCharArray()); }

        SslSetup trusting = setupFrom(Collections.singletonMap("site", (InputStream) new FileInputStream(pem)));
        assertTrue(trusting.isInitialized());
        assertEquals(42, handshake(serverKeys, trusting));

        SslSetup plain = setupFrom(Collections.<String, InputStream>emptyMap());
        assertTrue(plain.isInitialized());
        try {
            handshake(serverKeys, plain);
            fail("a certificate in no key store was trusted");
        } catch (Exception expected) {
            assertTrue(FirebaseCrashlytics.reports.get(FirebaseCrashlytics.reports.size() - 1).getMessage().startsWith("Certificate not found"));
        }
    }

    private static SslSetup setupFrom(Map<String, InputStream> certificates) {
        return SslSetupFactory.newInstance(KeyStoreBuilderFactory.newInstance(() -> certificates));
    }

    // one TLS connection to a loopback server holding the key; returns the byte the server sends
    private static int handshake(KeyStore serverKeys, SslSetup client) throws Exception {
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(serverKeys, "secret".toCharArray());
        SSLContext server = SSLContext.getInstance("TLS");
        server.init(kmf.getKeyManagers(), null, null);
        try (SSLServerSocket listen = (SSLServerSocket) server.getServerSocketFactory().createServerSocket(0)) {
            Thread t = new Thread(() -> {
                try (Socket s = listen.accept()) { s.getOutputStream().write(42); s.getOutputStream().flush(); } catch (Exception ignored) { }
            });
            t.start();
            try (SSLSocket s = (SSLSocket) client.getSocketFactory().createSocket("127.0.0.1", listen.getLocalPort())) {
                s.startHandshake();
                return s.getInputStream().read();
            } finally {
                t.join(5000);
            }
        }
    }

    private static void keytool(String... args) throws Exception {
        List<String> cmd = new ArrayList<>(Arrays.asList(new File(System.getProperty("java.home"), "bin/keytool").getPath()));
        cmd.addAll(Arrays.asList(args));
        cmd.addAll(Arrays.asList("-storepass", "secret", "-noprompt"));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        p.getInputStream().readAllBytes();
        assertEquals(0, p.waitFor());
    }
}

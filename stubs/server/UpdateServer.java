/*
 * Stand-in for the app's update server (api.toolbox.example), which can't be reached here. It
 * serves the newest release, read from a file on each request, as the JSON object
 * {version_code, version_name, update_log}. The app's URL stays as it is: the server is reached as
 * the JVM's HTTPS proxy (https.proxyHost / https.proxyPort), answers the CONNECT, and then speaks
 * TLS with a certificate for api.toolbox.example that the JVM trusts through javax.net.ssl.trustStore.
 */
package server;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

public final class UpdateServer implements Closeable {
    private static final String HOST = "api.toolbox.example";
    private final MockWebServer server = new MockWebServer();

    public UpdateServer(final Path releaseFile) throws IOException, GeneralSecurityException {
        HeldCertificate certificate = new HeldCertificate.Builder().addSubjectAlternativeName(HOST).build();
        server.useHttps(new HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), true);
        server.setDispatcher(new Dispatcher() {
            /** Each connection opens with a CONNECT, after which TLS starts. */
            @Override
            public MockResponse peek() {
                return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
            }

            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getMethod().equals("CONNECT")) {
                    return peek();
                }
                if (!request.getPath().equals("/applications/sinetoolbox/last_version")) {
                    return new MockResponse().setResponseCode(404);
                }
                try {
                    return new MockResponse().setBody(Files.readString(releaseFile));
                } catch (IOException e) {
                    return new MockResponse().setResponseCode(500);
                }
            }
        });
        server.start();

        KeyStore trustStore = KeyStore.getInstance("PKCS12");
        trustStore.load(null, null);
        trustStore.setCertificateEntry(HOST, certificate.certificate());
        File trustFile = File.createTempFile("update-server", ".p12");
        trustFile.deleteOnExit();
        try (OutputStream out = new FileOutputStream(trustFile)) {
            trustStore.store(out, "changeit".toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", trustFile.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        System.setProperty("https.proxyHost", server.getHostName());
        System.setProperty("https.proxyPort", String.valueOf(server.getPort()));
    }

    @Override
    public void close() throws IOException {
        server.shutdown();
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
    }
}

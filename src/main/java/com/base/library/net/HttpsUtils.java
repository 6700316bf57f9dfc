/*
 * Builds the socket factory and trust manager for HTTPS from optional certificate streams and an
 * optional BKS client key store. getSslSocketFactory puts the certificates into an in-memory key
 * store and makes a trust manager for it and one for the platform store.
 * PlatformOrGivenTrustManager joins the two: it tries the platform first and the given
 * certificates only after a rejection. The socket factory and that same trust manager are returned
 * together, so the caller can hand both to the client.
 */
package com.base.library.net;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Builds the TLS settings of the HTTP client: server certificates are accepted when the platform's
 * trust store accepts them or when they chain to one of the given certificates; a BKS key store, if
 * given, supplies the client certificate.
 */
public class HttpsUtils {

    /**
     * Both fields are set together or not at all, since they are assigned only after every step
     * has succeeded.
     */
    public static class SSLParams {
        public SSLSocketFactory sslSocketFactory;
        public X509TrustManager trustManager;
    }

    private HttpsUtils() {
    }

    /**
     * On any failure the returned fields stay null, and the caller keeps the client's default TLS.
     */
    public static SSLParams getSslSocketFactory(InputStream[] certificates, InputStream bksFile, String password) {
        SSLParams params = new SSLParams();
        try {
            // Passing null to the factory makes it use the platform's default trust store.
            X509TrustManager platform = trustManagerOf(null);
            // With no certificates, given stays null and only the platform decides.
            X509TrustManager given = certificates == null || certificates.length == 0
                    ? null : trustManagerOf(keyStoreOf(certificates));
            X509TrustManager trustManager = new PlatformOrGivenTrustManager(platform, given);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // With no BKS file or no password the key managers are null and the context falls back
            // to its defaults; the null last argument picks the default random source.
            sslContext.init(keyManagersOf(bksFile, password), new TrustManager[]{trustManager}, null);
            params.sslSocketFactory = sslContext.getSocketFactory();
            params.trustManager = trustManager;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    private static KeyStore keyStoreOf(InputStream[] certificates) throws Exception {
        CertificateFactory factory = CertificateFactory.getInstance("X.509");
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        // Loading with null creates an empty store; a key store takes no entries before it has
        // been loaded.
        keyStore.load(null);
        int index = 0;
        for (InputStream certificate : certificates) {
            // Aliases are the running index, "0", "1" and so on, so each certificate gets its own
            // entry.
            keyStore.setCertificateEntry(Integer.toString(index++), factory.generateCertificate(certificate));
            // Each stream is closed as soon as it has been read, so callers must not reuse the
            // streams.
            certificate.close();
        }
        return keyStore;
    }

    /** The trust manager of the key store; of the platform's trust store for null. */
    private static X509TrustManager trustManagerOf(KeyStore keyStore) throws Exception {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init(keyStore);
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                return (X509TrustManager) manager;
            }
        }
        // getSslSocketFactory catches this, so the returned fields stay null.
        throw new IllegalStateException("no X509TrustManager");
    }

    private static KeyManager[] keyManagersOf(InputStream bksFile, String password) throws Exception {
        if (bksFile == null || password == null) {
            return null;
        }
        KeyStore clientKeyStore = KeyStore.getInstance("BKS");
        clientKeyStore.load(bksFile, password.toCharArray());
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        // The same password unlocks both the store and the key entries in it.
        factory.init(clientKeyStore, password.toCharArray());
        return factory.getKeyManagers();
    }

    private static class PlatformOrGivenTrustManager implements X509TrustManager {
        private final X509TrustManager platform;
        private final X509TrustManager given;

        PlatformOrGivenTrustManager(X509TrustManager platform, X509TrustManager given) {
            this.platform = platform;
            this.given = given;
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            platform.checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            try {
                // Example: a server with a self-signed certificate fails here, then passes below
                // if that certificate, or one it chains to, was among the given streams.
                platform.checkServerTrusted(chain, authType);
            } catch (CertificateException e) {
                if (given == null) {
                    throw e;
                }
                given.checkServerTrusted(chain, authType);
            }
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return platform.getAcceptedIssuers();
        }
    }
}

/*
 * Builds TLS pieces from the JDK's defaults: trustManager finds the default X509 trust manager,
 * which callers then pass to sslSocketFactory and certificateChainCleaner. Each
 * GeneralSecurityException is rethrown as an IllegalStateException that carries it as its cause.
 */
package app.coroutine;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * TLS pieces of the running JDK: its default trust manager and an SSL context that trusts it.
 */
public final class Platform {
    public static final Platform INSTANCE = new Platform();

    public X509TrustManager trustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trust store.
            factory.init((KeyStore) null);
            // Returns the first X509 trust manager in the factory's order; managers of other kinds
            // are skipped.
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
            throw new IllegalStateException("No default X509 trust manager");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("No default trust manager", e);
        }
    }

    public SSLSocketFactory sslSocketFactory(X509TrustManager trustManager) {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            // Null key managers send no client certificate; a null random source lets the provider
            // pick its default.
            context.init(null, new TrustManager[]{trustManager}, null);
            return context.getSocketFactory();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("No TLS context", e);
        }
    }

    public CertificateChainCleaner certificateChainCleaner(X509TrustManager trustManager) {
        return new CertificateChainCleaner(trustManager);
    }
}

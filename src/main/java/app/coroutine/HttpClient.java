/*
 * Holds an immutable HTTP client configuration built from a Builder. The constructor copies the
 * builder's settings, then checks whether any connection spec uses TLS: if so, it takes the trust
 * manager, SSL socket factory and certificate chain cleaner from Platform, and otherwise leaves
 * all three null and uses the default certificate pinner. It then rejects null interceptors and
 * verifies that the TLS fields agree with the connection specs, throwing IllegalStateException on
 * any mismatch.
 */
package app.coroutine;

import java.net.ProxySelector;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.net.SocketFactory;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public final class HttpClient implements Cloneable, CallFactory {
    /**
     * HTTP_2 comes before HTTP_1_1, so the list states the preferred protocol first.
     */
    public static final List defaultProtocols = ImmutableLists.immutableList(new Protocol[]{Protocol.HTTP_2, Protocol.HTTP_1_1});
    public static final List defaultConnectionSpecs = ImmutableLists.immutableList(new ConnectionSpec[]{ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT});
    public final Dispatcher dispatcher;
    public final ConnectionPool connectionPool;
    public final List interceptors;
    public final List networkInterceptors;
    public final EventListenerFactory eventListener;
    public final boolean retryOnConnectionFailure;
    public final Authenticator authenticator;
    public final boolean followSslRedirects;
    public final boolean followRedirects;
    public final CookieJar cookieJar;
    public final Cache cache;
    public final CookieJar dns;
    public final ProxySelector proxySelector;
    public final Authenticator proxyAuthenticator;
    public final SocketFactory socketFactory;
    public final List connectionSpecs;
    public final List protocols;
    public final RouteDatabase routeDatabase;
    public final int connectTimeout;
    public final int readTimeout;
    public final int writeTimeout;
    public final StateHolder state;
    public final CertificatePinner certificatePinner;
    public final SSLSocketFactory sslSocketFactory;
    public final CertificateChainCleaner certificateChainCleaner;
    public final X509TrustManager trustManager;

    /**
     * Builds and validates in one pass; a builder with inconsistent settings throws before a
     * client exists.
     */
    public HttpClient(Builder builder) {
        this.dispatcher = builder.dispatcher;
        this.connectionPool = builder.connectionPool;
        // The interceptor lists are copied into immutable lists, so later changes to the builder
        // do not reach this client.
        this.interceptors = ImmutableLists.copyOf(builder.interceptors);
        this.networkInterceptors = ImmutableLists.copyOf(builder.networkInterceptors);
        this.eventListener = builder.eventListener;
        this.retryOnConnectionFailure = builder.retryOnConnectionFailure;
        this.authenticator = builder.authenticator;
        this.followSslRedirects = builder.followSslRedirects;
        this.followRedirects = builder.followRedirects;
        this.cookieJar = builder.cookieJar;
        this.cache = builder.cache;
        this.dns = builder.dns;
        // The proxy selector comes from the JVM default, not from the builder; NullProxySelector
        // stands in when no default is installed.
        ProxySelector defaultProxySelector = ProxySelector.getDefault();
        this.proxySelector = defaultProxySelector == null ? NullProxySelector.INSTANCE : defaultProxySelector;
        this.proxyAuthenticator = builder.proxyAuthenticator;
        this.socketFactory = builder.socketFactory;
        this.connectionSpecs = builder.connectionSpecs;
        this.protocols = builder.protocols;
        this.routeDatabase = builder.routeDatabase;
        this.connectTimeout = builder.connectTimeout;
        this.readTimeout = builder.readTimeout;
        this.writeTimeout = builder.writeTimeout;
        this.state = new StateHolder(29);
        Iterable<ConnectionSpec> specs = this.connectionSpecs;
        boolean hasTls = false;
        // An empty collection is known to hold no TLS spec without iterating; any other iterable
        // is scanned until the first TLS spec.
        if (specs instanceof Collection && ((Collection) specs).isEmpty()) {
            hasTls = false;
        } else {
            for (ConnectionSpec connectionSpec : specs) {
                if (connectionSpec.isTls) {
                    hasTls = true;
                    break;
                }
            }
        }
        if (hasTls) {
            X509TrustManager trustManager = Platform.INSTANCE.trustManager();
            this.trustManager = trustManager;
            this.sslSocketFactory = Platform.INSTANCE.sslSocketFactory(trustManager);
            CertificateChainCleaner certificateChainCleaner = Platform.INSTANCE.certificateChainCleaner(trustManager);
            this.certificateChainCleaner = certificateChainCleaner;
            CertificatePinner builderCertificatePinner = builder.certificatePinner;
            // The builder's pinner is reused only when its chain cleaner equals the platform one;
            // otherwise a new pinner keeps the same hashes but uses the platform cleaner, so pins
            // are checked against chains cleaned by this client's trust manager.
            this.certificatePinner = Equality.areEqual(builderCertificatePinner.certificateChainCleaner, certificateChainCleaner) ? builderCertificatePinner : new CertificatePinner(builderCertificatePinner.hashes, certificateChainCleaner);
        } else {
            this.sslSocketFactory = null;
            this.certificateChainCleaner = null;
            this.trustManager = null;
            this.certificatePinner = CertificatePinner.DEFAULT;
        }
        List interceptors = this.interceptors;
        // contains(null) detects any null entry; the message prints the whole list so the position
        // can be found.
        if (interceptors.contains(null)) {
            throw new IllegalStateException("Null interceptor: " + interceptors);
        }
        List networkInterceptors = this.networkInterceptors;
        if (networkInterceptors.contains(null)) {
            throw new IllegalStateException("Null network interceptor: " + networkInterceptors);
        }
        Iterable<ConnectionSpec> specsToVerify = this.connectionSpecs;
        boolean isCollection = specsToVerify instanceof Collection;
        SSLSocketFactory sslSocketFactory = this.sslSocketFactory;
        CertificateChainCleaner chainCleaner = this.certificateChainCleaner;
        X509TrustManager x509TrustManager = this.trustManager;
        // Verification walks the specs again and stops at the first TLS spec, which needs all
        // three TLS components to be non-null.
        if (!isCollection || !((Collection) specsToVerify).isEmpty()) {
            Iterator<ConnectionSpec> specIterator = specsToVerify.iterator();
            while (true) {
                if (!specIterator.hasNext()) {
                    break;
                } else if (specIterator.next().isTls) {
                    if (sslSocketFactory == null) {
                        throw new IllegalStateException("sslSocketFactory == null");
                    } else if (chainCleaner == null) {
                        throw new IllegalStateException("certificateChainCleaner == null");
                    } else if (x509TrustManager == null) {
                        throw new IllegalStateException("x509TrustManager == null");
                    } else {
                        // Returning here skips the non-TLS checks below, which would otherwise
                        // fail on the non-null TLS fields.
                        return;
                    }
                }
            }
        }
        // Reached only when no spec uses TLS; then every TLS component must be null and the pinner
        // must equal DEFAULT.
        if (sslSocketFactory != null) {
            throw new IllegalStateException("Check failed.".toString());
        } else if (chainCleaner != null) {
            throw new IllegalStateException("Check failed.".toString());
        } else if (x509TrustManager != null) {
            throw new IllegalStateException("Check failed.".toString());
        } else if (!Equality.areEqual(this.certificatePinner, CertificatePinner.DEFAULT)) {
            throw new IllegalStateException("Check failed.".toString());
        }
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the dispatcher, pool, lists and other
     * objects with this client.
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}

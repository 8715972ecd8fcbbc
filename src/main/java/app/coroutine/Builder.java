package app.coroutine;

import java.util.ArrayList;
import java.util.List;

import javax.net.SocketFactory;

/**
 * HttpClient's settings, copied by {@code new HttpClient(builder)}. The lists and the pinner start
 * with the client's defaults; every other setting starts unset.
 */
public final class Builder {
    public Dispatcher dispatcher;
    public ConnectionPool connectionPool;
    /**
     * Made empty for each builder and final, so entries are added rather than the list replaced.
     */
    public final List interceptors = new ArrayList();
    public final List networkInterceptors = new ArrayList();
    public EventListenerFactory eventListener;
    public boolean retryOnConnectionFailure;
    public Authenticator authenticator;
    public boolean followSslRedirects;
    public boolean followRedirects;
    public CookieJar cookieJar;
    public Cache cache;
    public CookieJar dns;
    public Authenticator proxyAuthenticator;
    public SocketFactory socketFactory;
    /**
     * Holds HttpClient's default lists themselves, not copies, until a new list is assigned.
     */
    public List connectionSpecs = HttpClient.defaultConnectionSpecs;
    public List protocols = HttpClient.defaultProtocols;
    public RouteDatabase routeDatabase;
    /**
     * The timeouts start at 0, like every other unset number.
     */
    public int connectTimeout;
    public int readTimeout;
    public int writeTimeout;
    public CertificatePinner certificatePinner = CertificatePinner.DEFAULT;
}

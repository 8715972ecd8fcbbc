package app.coroutine;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

/**
 * Stands in for a missing system proxy selector: every address is reached directly.
 */
public final class NullProxySelector extends ProxySelector {
    public static final NullProxySelector INSTANCE = new NullProxySelector();

    @Override
    public List<Proxy> select(URI uri) {
        // NO_PROXY means a direct connection for every URI.
        return Collections.singletonList(Proxy.NO_PROXY);
    }

    /**
     * Nothing to mark as failed, since no proxy is ever chosen.
     */
    @Override
    public void connectFailed(URI uri, SocketAddress address, IOException failure) {
    }
}

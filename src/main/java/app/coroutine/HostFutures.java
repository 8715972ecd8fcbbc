package app.coroutine;

/**
 * The main-thread side of each ServiceHost.
 */
public final class HostFutures {
    public static HandlerFuture forHost(ServiceHost host) {
        // The host's own instance, so every caller shares one.
        return host.futures;
    }
}

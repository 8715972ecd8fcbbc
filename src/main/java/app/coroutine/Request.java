package app.coroutine;

/**
 * A request for the value stored under key (no key: the source's own value), turned into the
 * caller's result by resolver.
 */
public class Request {
    /**
     * Null asks for the source's own value rather than a stored one.
     */
    public final String key;
    public final Resolver resolver;

    public Request(String key, Resolver resolver) {
        this.key = key;
        this.resolver = resolver;
    }
}

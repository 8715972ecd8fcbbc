package app.coroutine;

/**
 * A connection spec either uses TLS or sends cleartext.
 */
public final class ConnectionSpec {
    public static final ConnectionSpec MODERN_TLS = new ConnectionSpec(true);
    public static final ConnectionSpec CLEARTEXT = new ConnectionSpec(false);
    /**
     * A spec holds only this flag; MODERN_TLS and CLEARTEXT are shared instances.
     */
    public final boolean isTls;

    public ConnectionSpec(boolean isTls) {
        this.isTls = isTls;
    }
}

package app.coroutine;

/**
 * A cached token: its value, when it was issued and how long it lasts, in seconds.
 */
public final class TokenInfo {
    public final String value;
    public final long issuedAtSeconds;
    /**
     * Expiry is issuedAtSeconds plus lifetimeSeconds: 1000 plus 3600 gives 4600.
     */
    public final long lifetimeSeconds;

    public TokenInfo(String value, long issuedAtSeconds, long lifetimeSeconds) {
        this.value = value;
        this.issuedAtSeconds = issuedAtSeconds;
        this.lifetimeSeconds = lifetimeSeconds;
    }
}

package app.coroutine;

/**
 * The smallest size that a parser works with.
 */
public final class Limits {
    /**
     * A compile-time constant, inlined where used, so changing it needs its users recompiled.
     */
    public static final int minSize = 0;
}

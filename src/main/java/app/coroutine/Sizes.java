package app.coroutine;

/**
 * The number of bytes that a parser reads at a time.
 */
public final class Sizes {
    /**
     * 4096 bytes, that is 4 KiB, per read.
     */
    public static final int batchSize = 4096;
}

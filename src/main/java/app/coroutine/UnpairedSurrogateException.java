/*
 * IllegalArgumentException whose message, from Messages.format, reports an unpaired surrogate's
 * index and a length.
 */
package app.coroutine;

public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(final int index, final int length) {
        super(Messages.format(index, length, "Unpaired surrogate at index ", " of "));
    }
}

/*
 * Wraps one int code point so that equal values compare and hash alike, using the int itself as
 * the hash.
 */
package app.coroutine;

/**
 * One Unicode code point of a string.
 */
public final class CodePoint {
    public final int value;

    public CodePoint(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CodePoint && ((CodePoint) other).value == this.value;
    }

    @Override
    public int hashCode() {
        return this.value;
    }
}

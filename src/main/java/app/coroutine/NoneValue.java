/*
 * Marker value whose instances all compare equal and share one hash code.
 */
package app.coroutine;

public final class NoneValue extends BaseValue {
    public static final NoneValue INSTANCE = new NoneValue();

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof NoneValue);
    }

    @Override
    public final int hashCode() {
        // Uses the class's hash so that any two NoneValue objects agree, as equals requires.
        return NoneValue.class.hashCode();
    }
}

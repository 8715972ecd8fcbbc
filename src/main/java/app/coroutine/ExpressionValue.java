package app.coroutine;

/**
 * A value of the expression language: a string or a number.
 */
public final class ExpressionValue {
    public final Object value;

    public ExpressionValue(Object value) {
        this.value = value;
    }

    public String asString() {
        return String.valueOf(this.value);
    }

    public Number toNumber() {
        // Anything else is parsed as a double; non-numeric text, or null as "null", throws
        // NumberFormatException.
        return this.value instanceof Number ? (Number) this.value : Double.valueOf(asString());
    }
}

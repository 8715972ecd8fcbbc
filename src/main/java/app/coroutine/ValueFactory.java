package app.coroutine;

/**
 * Makes the values that expression functions return.
 */
public class ValueFactory implements SharedValue {
    /**
     * Both kinds of value come out as one type, ExpressionValue.
     */
    public ExpressionValue stringValue(String value) {
        return new ExpressionValue(value);
    }

    public ExpressionValue numberValue(double value) {
        return new ExpressionValue(value);
    }
}

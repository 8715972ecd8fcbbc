package app.coroutine;

public abstract class StringUtil {
    /**
     * Appends the value and the closing text, and returns the whole string.
     */
    public static String appendEnd(StringBuilder builder, int value, String end) {
        // Builder "n=", value 3 and end ";" give "n=3;".
        return builder.append(value).append(end).toString();
    }
}

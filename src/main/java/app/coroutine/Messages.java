package app.coroutine;

public abstract class Messages {
    /**
     * The prefix, the first number, the separator and the second number, for example
     * "Unpaired surrogate at index 3 of 10".
     */
    public static String format(int first, int second, String prefix, String separator) {
        // No spaces are added; prefix and separator carry their own.
        return prefix + first + separator + second;
    }
}

/*
 * Joins any number of strings end to end, with no separator.
 */
package app.coroutine;

public abstract class TextUtil {
    public static String concat(String... parts) {
        return String.join("", parts);
    }
}

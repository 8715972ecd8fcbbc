/*
 * Immutable holder pairing a name string with a value string.
 */
package app.coroutine;

public final class NameValuePair {
    public final String name;
    public final String value;

    public NameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }
}

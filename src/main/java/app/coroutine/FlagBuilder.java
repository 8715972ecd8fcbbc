package app.coroutine;

import android.net.Uri;

/**
 * Makes flags that are read from one content URI, each under the key prefix and its name. The
 * second prefix and the two switches are taken as given; the flags here don't use them.
 */
public final class FlagBuilder {
    public final Uri uri;
    public final String prefix;

    public FlagBuilder(Uri uri, String prefix, String secondPrefix, boolean firstSwitch, boolean secondSwitch) {
        this.uri = uri;
        this.prefix = prefix;
    }

    public FlagValue createFlag(String name, boolean defaultValue) {
        // No separator is added: prefix "a_" and name "b" give the key "a_b".
        return new FlagValue(uri, prefix + name, defaultValue);
    }
}

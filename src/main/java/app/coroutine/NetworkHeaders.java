/*
 * Maps header names to lists of values; lookup, equality and hashing all go through that one map.
 */
package app.coroutine;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class NetworkHeaders {

    public static final NetworkHeaders EMPTY = new NetworkHeaders(MapWrappers.wrap(new LinkedHashMap()));
    public final Map data;

    public NetworkHeaders(Map data) {
        this.data = data;
    }

    public final String getHeader(String name) {
        // Lowercases with Locale.ROOT, so "Content-Type" looks up "content-type"; keys stored in
        // any other case are never found.
        List values = (List) this.data.get(name.toLowerCase(Locale.ROOT));
        // Returns null when the name has no entry.
        return values != null ? (String) ListLookup.elementOrNull(values) : null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkHeaders)) {
            return false;
        }
        return Equality.areEqual(this.data, ((NetworkHeaders) obj).data);
    }

    @Override
    public final int hashCode() {
        return this.data.hashCode();
    }

    @Override
    public final String toString() {
        return "NetworkHeaders(data=" + this.data + ')';
    }
}

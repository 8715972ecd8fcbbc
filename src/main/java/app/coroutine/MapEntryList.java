package app.coroutine;

import java.util.AbstractMap;
import java.util.Objects;

public final class MapEntryList extends ImmutableListBase {
    public final ArrayImmutableMap source;

    @Override
    public final boolean isRandomAccess() {
        return true;
    }

    @Override
    public final Object get(int i) {
        ArrayImmutableMap source = this.source;
        Checks.checkElementIndex(i, source.size);
        // Keys and values are interleaved, so entry i reads key 2i and value 2i+1. For example,
        // i=3 reads slots 6 and 7.
        int i2 = i + i;
        Object obj = source.keysAndValues[i2];
        // A null slot throws instead of producing an entry with a null key or value.
        Objects.requireNonNull(obj);
        Object obj2 = source.keysAndValues[i2 + 1];
        Objects.requireNonNull(obj2);
        return new AbstractMap.SimpleImmutableEntry(obj, obj2);
    }

    @Override
    public final int size() {
        return this.source.size;
    }

    public MapEntryList(ArrayImmutableMap immutableMap) {
        super();
        this.source = immutableMap;
    }
}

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
    public final Object get(int index) {
        ArrayImmutableMap source = this.source;
        Checks.checkElementIndex(index, source.size);
        // Keys and values are interleaved, so entry index reads key 2*index and value 2*index+1.
        // For example, index=3 reads slots 6 and 7.
        int keySlot = index + index;
        Object key = source.keysAndValues[keySlot];
        // A null slot throws instead of producing an entry with a null key or value.
        Objects.requireNonNull(key);
        Object value = source.keysAndValues[keySlot + 1];
        Objects.requireNonNull(value);
        return new AbstractMap.SimpleImmutableEntry(key, value);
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

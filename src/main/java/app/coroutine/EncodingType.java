package app.coroutine;

/**
 * An encoding, named as in "proto" or "json"; two types with the same name are equal.
 */
public final class EncodingType {
    public final String name;

    public EncodingType(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        // Only the name counts; a null name throws here and in hashCode.
        return other instanceof EncodingType && this.name.equals(((EncodingType) other).name);
    }

    @Override
    public int hashCode() {
        // Equal names give equal hashes, so types work as map keys.
        return this.name.hashCode();
    }

    @Override
    public String toString() {
        return this.name;
    }
}

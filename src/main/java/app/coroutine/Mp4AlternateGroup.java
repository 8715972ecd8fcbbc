/*
 * Metadata entry carrying a single int group, with no DRM init data or default key id (both null).
 * It adds nothing to a MetadataBuilder.
 */
package app.coroutine;

public final class Mp4AlternateGroup implements MetadataEntry {
    public final int group;

    @Override
    public final TrackFormat getDrmInitData() {
        return null;
    }

    @Override
    public final byte[] getDefaultKeyId() {
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Mp4AlternateGroup)) {
            return false;
        }
        Mp4AlternateGroup that = (Mp4AlternateGroup) obj;
        // Equality depends only on group, so two instances with the same value are interchangeable
        // as map keys.
        return this.group == that.group;
    }

    @Override
    public final void addMetadata(MetadataBuilder builder) {
    }

    @Override
    public final int hashCode() {
        // The hash is the group value itself, which stays consistent with equals.
        return this.group;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Mp4AlternateGroup: ");
        sb.append(this.group);
        return sb.toString();
    }

    public Mp4AlternateGroup(int group) {
        this.group = group;
    }
}

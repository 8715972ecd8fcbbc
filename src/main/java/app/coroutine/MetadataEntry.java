package app.coroutine;

/**
 * One entry of a media item's metadata.
 */
public interface MetadataEntry {
    TrackFormat getDrmInitData();

    byte[] getDefaultKeyId();

    /**
     * The builder is passed in and nothing is returned.
     */
    void addMetadata(MetadataBuilder builder);
}

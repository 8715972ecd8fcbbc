package app.coroutine;

/**
 * Read view of a download task record.
 */
public interface DownloadTask {
    int authInfo();

    String checksum();

    int etag();

    int getId();

    String getPackageName();

    Long getPayloadBytes();

    int retryCount();

    String source();

    AuthInfo getAuthInfo();

    String getTitle();

    String getDisplayName();

    String sourceId();

    long title();
}

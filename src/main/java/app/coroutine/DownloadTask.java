/*
 * Declares only getters and no setters, so callers read a task's id, progress, state, byte total
 * and other fields but cannot change them through it.
 */
package app.coroutine;

/**
 * Read view of a download task record.
 */
public interface DownloadTask {
    int progress();

    String position();

    int category();

    int getId();

    String getPackageName();

    Long getExpiresAt();

    int state();

    String etag();

    AuthInfo getAuthInfo();

    String getTitle();

    String getDisplayName();

    String sourceId();

    long totalBytes();
}

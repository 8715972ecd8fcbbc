package app.coroutine;

/**
 * One stored app entry: an activity of a user, its flags and when it was last written.
 */
public final class AppEntry {
    public final String packageName;
    public final String className;
    /**
     * A user's key as a number, the same kind that AppCache.userKey returns.
     */
    public final long user;
    public final int flags;
    /**
     * needsUpdate compares this with the package's lastUpdateTime.
     */
    public final long lastUpdated;

    public AppEntry(String packageName, String className, long user, int flags, long lastUpdated) {
        this.packageName = packageName;
        this.className = className;
        this.user = user;
        this.flags = flags;
        this.lastUpdated = lastUpdated;
    }
}

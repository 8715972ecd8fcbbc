package app.coroutine;

/**
 * The installed version of a package.
 */
public final class VersionInfo {
    public final String versionName;

    public VersionInfo(String versionName) {
        this.versionName = versionName;
    }

    /**
     * Same string as the versionName field.
     */
    public String getVersionName() {
        return versionName;
    }
}

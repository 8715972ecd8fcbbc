package app.coroutine;

/**
 * Holds the launcher API that an icon is looked up through.
 */
public final class ProviderHolder {
    public final LauncherApi launcher;

    /**
     * The field is final, so the holder always refers to the same launcher API.
     */
    public ProviderHolder(LauncherApi launcher) {
        this.launcher = launcher;
    }
}

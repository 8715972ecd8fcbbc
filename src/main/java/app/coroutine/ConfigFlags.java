package app.coroutine;

/**
 * Switches of the app's config: when enabled is set, a usage-access request also needs its config
 * check to pass.
 */
public abstract class ConfigFlags {
    /**
     * Process-wide and false until set, so the extra config check starts off.
     */
    public static boolean enabled;
}

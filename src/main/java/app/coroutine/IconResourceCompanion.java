package app.coroutine;

/**
 * The companion of IconResource; it holds no state.
 */
public final class IconResourceCompanion {
}

package app.coroutine;

/**
 * The companion of HomeActivity; it holds no state.
 */
public final class HomeActivityCompanion {
}

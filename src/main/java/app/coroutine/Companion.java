package app.coroutine;

/**
 * The companion of a class that has one; it holds no state.
 */
public class Companion {
}

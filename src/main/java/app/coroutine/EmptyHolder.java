package app.coroutine;

/**
 * Has no members and is never instantiated here.
 */
public final class EmptyHolder {
}

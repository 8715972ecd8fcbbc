package app.coroutine;

/**
 * Has no members and is never instantiated here.
 * Has no members and no behaviour.
 */
public final class EmptyHolder {
}

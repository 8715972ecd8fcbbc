package app.coroutine;

/**
 * Has no members and no behaviour.
 */
public final class EmptyHolder {
}

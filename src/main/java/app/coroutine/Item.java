package app.coroutine;

/**
 * One item of a call's task, which a response is built from.
 */
public final class Item {
}

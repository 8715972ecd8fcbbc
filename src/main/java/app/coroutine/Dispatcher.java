/*
 * A final class with no members; it has no state or behaviour.
 */
package app.coroutine;

public final class Dispatcher {
}

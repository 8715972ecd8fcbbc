/*
 * A final class with no fields or methods; it holds nothing.
 */
package app.coroutine;

public final class ConnectionPool {
}

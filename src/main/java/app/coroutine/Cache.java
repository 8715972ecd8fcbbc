/*
 * A final class with no members; Builder keeps one in its cache field.
 */
package app.coroutine;

public final class Cache {
}

/*
 * Declares a type with no fields, methods or state.
 */
package app.coroutine;

public final class RouteDatabase {
}

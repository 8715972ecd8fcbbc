/*
 * Declares an empty final class with no fields or methods.
 */
package app.coroutine;

public final class Placeholder {
}

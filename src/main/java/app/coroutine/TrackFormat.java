/*
 * A final class with no fields or methods, so instances hold nothing.
 */
package app.coroutine;

public final class TrackFormat {
}

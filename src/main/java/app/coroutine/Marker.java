/*
 * Declares an empty interface with no methods.
 */
package app.coroutine;

public interface Marker {
}

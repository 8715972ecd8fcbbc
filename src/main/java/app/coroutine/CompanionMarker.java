/*
 * An interface with no members, so it declares nothing to implement.
 */
package app.coroutine;

public interface CompanionMarker {
}

/*
 * Declares no members, so implementing it requires no methods.
 */
package app.coroutine;

public interface GraphRoot {
}

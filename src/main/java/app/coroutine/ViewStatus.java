/*
 * Has no methods, so implementing it adds a type and nothing else.
 */
package app.coroutine;

public interface ViewStatus {
}

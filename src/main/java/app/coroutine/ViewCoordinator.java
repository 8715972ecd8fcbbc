/*
 * Declares no methods; implementing it marks a type without adding behaviour.
 */
package app.coroutine;

public interface ViewCoordinator {
}

/*
 * Declares no methods; implementing it adds a type but no behaviour.
 */
package app.coroutine;

public interface TargetRef {
}

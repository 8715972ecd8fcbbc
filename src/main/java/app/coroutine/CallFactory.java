/*
 * An interface that declares no methods.
 */
package app.coroutine;

public interface CallFactory {
}

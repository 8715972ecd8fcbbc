/*
 * Single-method interface that supplies one untyped value on request.
 */
package app.coroutine;

public interface ValueProvider {
    Object getValue();
}

/*
 * Declares no methods, so implementing it adds only a type.
 */
package app.coroutine;

public interface SubgraphBuilder {
}

/*
 * An interface with no methods, so implementing it requires nothing.
 */
package app.coroutine;

public interface DecoderFactory {
}

/*
 * An interface with no methods; it adds no contract of its own.
 */
package app.coroutine;

public interface ConverterFactory {
}

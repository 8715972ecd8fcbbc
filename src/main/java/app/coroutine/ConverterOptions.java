/*
 * A final class with no members; it carries no options or state.
 */
package app.coroutine;

public final class ConverterOptions {
}

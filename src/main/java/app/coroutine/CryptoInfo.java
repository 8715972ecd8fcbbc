/*
 * A final class with no fields or methods; it stores nothing.
 */
package app.coroutine;

public final class CryptoInfo {
}

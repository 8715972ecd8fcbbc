/*
 * An interface with no methods; Builder holds two such fields.
 */
package app.coroutine;

public interface Authenticator {
}

/*
 * An interface that declares no methods for implementers to supply.
 */
package app.coroutine;

public interface CookieJar {
}

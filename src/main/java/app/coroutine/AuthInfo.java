/*
 * An empty class that declares no fields or methods.
 */
package app.coroutine;

public class AuthInfo {
}

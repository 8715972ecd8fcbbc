/*
 * An abstract class that declares no fields or methods.
 */
package app.coroutine;

public abstract class BaseValue {
}

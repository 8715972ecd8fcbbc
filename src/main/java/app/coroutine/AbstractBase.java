/*
 * Declares an empty abstract class with no fields or methods.
 */
package app.coroutine;

public abstract class AbstractBase {}

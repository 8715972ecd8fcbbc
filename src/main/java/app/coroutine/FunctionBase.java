package app.coroutine;

/**
 * Marks a function object.
 */
public interface FunctionBase {
}

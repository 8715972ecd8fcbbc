/*
 * Declares one function that maps an Object input to an Object result.
 */
package app.coroutine;

public interface Mapper extends FunctionBase {
    Object apply(Object input);
}

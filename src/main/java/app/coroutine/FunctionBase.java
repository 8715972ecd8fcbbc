package app.coroutine;

/**
 * The common type of the project's function objects, such as Mapper.
 */
public interface FunctionBase {
}

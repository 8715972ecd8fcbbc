package app.coroutine;

/**
 * The scope an expression is evaluated in.
 */
public class EvaluationScope {
}

package app.coroutine;

/**
 * A function of the expression language; its argument is declared with ArgumentSpec.
 */
public abstract class ExpressionFunction {
    /**
     * How many args a function accepts is up to that function.
     */
    public abstract ExpressionValue evaluate(ValueFactory context, EvaluationScope scope, ExpressionValue... args);
}

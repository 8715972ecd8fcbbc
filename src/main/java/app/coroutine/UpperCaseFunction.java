/*
 * Returns the single argument's string form upper-cased in the default locale.
 */
package app.coroutine;

@ArgumentSpec(name = "value")
public class UpperCaseFunction extends ExpressionFunction {

    @Override
    public ExpressionValue evaluate(ValueFactory context, EvaluationScope scope, ExpressionValue... args) {
        return context.stringValue(args[0].asString().toUpperCase());
    }
}

package app.coroutine;

@ArgumentSpec(
        name = "value",
        nonZero = true
)
public class ArcTangentDegreesFunction extends ExpressionFunction {

    /**
     * Adds nothing to the existing arc cotangent note beyond the result being in degrees, ranging
     * over (0, 180) for finite input.
     */
    @Override
    public ExpressionValue evaluate(ValueFactory context, EvaluationScope scope, ExpressionValue... args) {
        // 90 degrees minus the arc tangent, i.e. the arc cotangent of the argument
        double radians = Math.PI / 2 - Math.atan(args[0].toNumber().doubleValue());
        return context.numberValue(Math.toDegrees(radians));
    }
}

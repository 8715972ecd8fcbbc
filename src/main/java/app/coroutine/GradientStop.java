package app.coroutine;

/**
 * One stop of a radial gradient: the fraction of the way out, and the radii it reaches there.
 */
public final class GradientStop {
    public final float fraction;
    public final float radiusX;
    public final float radiusY;

    /**
     * Kept as given; fraction and radii are not range-checked.
     */
    public GradientStop(float fraction, float radiusX, float radiusY) {
        this.fraction = fraction;
        this.radiusX = radiusX;
        this.radiusY = radiusY;
    }
}

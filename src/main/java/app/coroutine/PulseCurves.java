package app.coroutine;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

/**
 * The curve of the card's radial pulse: a quick burst that slows down as it spreads.
 */
public final class PulseCurves {
    /**
     * A steep rise from control point (0.05, 0.7), then a long flat tail.
     */
    public static final Interpolator interpolator = new PathInterpolator(0.05f, 0.7f, 0.1f, 1f);

    private PulseCurves() {
    }
}

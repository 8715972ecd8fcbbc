package app.coroutine;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

/**
 * The easing curves of the screens' motion.
 */
public final class MotionCurves {
    /** Eases in and out: for moves between two places on the screen. */
    public static final Interpolator standard = new PathInterpolator(0.4f, 0f, 0.2f, 1f);
    /** Starts fast and slows to a stop: for what leaves or settles. */
    public static final Interpolator decelerate = new PathInterpolator(0f, 0f, 0.2f, 1f);

    /**
     * Private, so the holder of shared curves can't be made from outside.
     */
    private MotionCurves() {
    }
}

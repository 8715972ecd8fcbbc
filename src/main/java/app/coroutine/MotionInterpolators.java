package app.coroutine;

import android.animation.TimeInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/**
 * The interpolators that captions fall back to when the theme gives none.
 */
public abstract class MotionInterpolators {
    /**
     * Both interpolators keep no per-animation state, so one shared instance serves every
     * animation.
     */
    public static final TimeInterpolator fastOutSlowInInterpolator = new FastOutSlowInInterpolator();
    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
}

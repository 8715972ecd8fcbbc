/*
 * Adds no methods to the platform's duration-scale change listener.
 */
package app.coroutine;

import android.animation.ValueAnimator;

public interface AnimatorDurationListener extends ValueAnimator.DurationScaleChangeListener {
}

/*
 * The platform's animator duration-scale change callback under an app name, adding nothing.
 */
package app.coroutine;

import android.animation.ValueAnimator;

public interface DurationScaleListener extends ValueAnimator.DurationScaleChangeListener {
}

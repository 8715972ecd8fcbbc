package app.coroutine

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewPropertyAnimator
import kotlinx.coroutines.delay

/**
 * View fades and the pauses between the steps of a screen's animation.
 */
object ViewAnimations {
    /** Fades the view out, or shows it and fades it in. */
    fun fade(view: View, out: Boolean): ViewPropertyAnimator {
        // Shown first, since a hidden view would fade in unseen.
        if (!out) view.visibility = View.VISIBLE
        // Fading out leaves visibility as is; the view stays laid out at alpha 0.
        return view.animate().alpha(if (out) 0f else 1f).setDuration(300L).setInterpolator(MotionCurves.standard)
    }

    /** True when the system has animations turned off (an animator duration scale of 0). */
    fun isAnimatorsDisabled(): Boolean = !ValueAnimator.areAnimatorsEnabled()

    /** Waits the given time, unless animations are off. */
    suspend fun pauseIfAnimatorsEnabled(millis: Long) {
        // With animations off the pause is skipped too, as the steps it spaces take no time.
        if (!isAnimatorsDisabled()) delay(millis)
    }
}

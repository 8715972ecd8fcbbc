package app.coroutine

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TimeInterpolator
import android.content.Context
import android.util.TypedValue
import android.view.ViewPropertyAnimator
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Animation helpers shared by the screens: the theme's motion values, spring settings, and
 * waiting for an animation's end.
 */
object AnimationUtils {
    /** The duration in ms that the theme gives the attribute, or defaultDuration when it gives none. */
    @JvmStatic
    fun loadDuration(context: Context, attr: Int, defaultDuration: Int): Int {
        val value = TypedValue()
        // Only a plain decimal integer counts. A value of any other type falls back to the
        // default.
        if (context.theme.resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_INT_DEC) {
            return value.data
        }
        return defaultDuration
    }

    /**
     * The interpolator resource that the theme gives the attribute, or defaultInterpolator when it
     * gives none.
     */
    @JvmStatic
    fun loadInterpolator(context: Context, attr: Int, defaultInterpolator: TimeInterpolator): TimeInterpolator {
        val value = TypedValue()
        // A resource id of 0 means the theme gave no resource.
        if (context.theme.resolveAttribute(attr, value, true) && value.resourceId != 0) {
            return android.view.animation.AnimationUtils.loadInterpolator(context, value.resourceId)
        }
        return defaultInterpolator
    }

    /** Sets a spring's stiffness, damping ratio and the least change in pixels that it still shows. */
    fun configureSpring(spring: ValueSpringAnimator, stiffness: Float, dampingRatio: Float, minimumVisibleChange: Int) {
        spring.stiffness = stiffness
        spring.dampingRatio = dampingRatio
        // The spring takes a float threshold, so for example 1 px becomes 1.0f.
        spring.minimumVisibleChange = minimumVisibleChange.toFloat()
    }

    /** Returns once the view's animation has ended or been cancelled. */
    suspend fun awaitAnimator(animator: ViewPropertyAnimator) = suspendCancellableCoroutine { continuation ->
        animator.setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Cleared because a view's ViewPropertyAnimator is reused; otherwise its next
                // animation would call back into this finished wait.
                animator.setListener(null)
                // onAnimationEnd also follows a cancel. The isActive check skips a coroutine that
                // is already cancelled or resumed.
                if (continuation.isActive) continuation.resume(Unit)
            }
        })
    }

    /** Returns once the animator has ended or been cancelled; at once when it isn't started. */
    suspend fun awaitAnimator(animator: Animator) {
        // An animator that isn't started may never end, and a listener on it might never be
        // called, so return at once.
        if (!animator.isStarted) return
        suspendCancellableCoroutine { continuation ->
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Removes only this listener and leaves any others on the animator.
                    animation.removeListener(this)
                    if (continuation.isActive) continuation.resume(Unit)
                }
            })
        }
    }

    /** Returns once the spring has settled or been cancelled. */
    suspend fun awaitSpring(spring: ValueSpringAnimator) = awaitAnimator(spring.ticker)
}

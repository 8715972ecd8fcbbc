package app.coroutine

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewPropertyAnimator
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Animation helpers shared by the screens: spring settings, and waiting for an animation's end.
 */
object AnimationUtils {
    /** Sets a spring's stiffness, damping ratio and the least change in pixels that it still shows. */
    fun configureSpring(spring: ValueSpringAnimator, stiffness: Float, dampingRatio: Float, minimumVisibleChange: Int) {
        spring.stiffness = stiffness
        spring.dampingRatio = dampingRatio
        spring.minimumVisibleChange = minimumVisibleChange.toFloat()
    }

    /** Returns once the view's animation has ended or been cancelled. */
    suspend fun awaitAnimator(animator: ViewPropertyAnimator) = suspendCancellableCoroutine { continuation ->
        animator.setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                animator.setListener(null)
                if (continuation.isActive) continuation.resume(Unit)
            }
        })
    }

    /** Returns once the animator has ended or been cancelled; at once when it isn't started. */
    suspend fun awaitAnimator(animator: Animator) {
        if (!animator.isStarted) return
        suspendCancellableCoroutine { continuation ->
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    animation.removeListener(this)
                    if (continuation.isActive) continuation.resume(Unit)
                }
            })
        }
    }

    /** Returns once the spring has settled or been cancelled. */
    suspend fun awaitSpring(spring: ValueSpringAnimator) = awaitAnimator(spring.ticker)
}

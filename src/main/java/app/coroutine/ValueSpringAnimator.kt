package app.coroutine

import android.animation.TimeAnimator
import android.util.Property
import android.view.View
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.exp
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * A spring on one float property of a view. animateTo lets the value swing from where it is to the
 * final value as a unit mass on a spring of [stiffness] with [dampingRatio] would, and ends once the
 * swing can no longer move it by [minimumVisibleChange]. An undamped spring swings until cancelled.
 */
class ValueSpringAnimator(private val view: View, private val property: Property<View, Float>) {
    var stiffness = 1500f
    var dampingRatio = 0.5f
    var minimumVisibleChange = 1f

    /** The property's value on the view. */
    var target: Float
        get() = property.get(view)
        set(value) = property.set(view, value)

    /** Drives the spring frame by frame; it ends when the spring settles or is cancelled. */
    val ticker = TimeAnimator()

    val isRunning: Boolean
        get() = ticker.isStarted

    fun animateTo(finalValue: Float) {
        // Cancelling first freezes the value where it is, so the new swing starts from there.
        ticker.cancel()
        val startOffset = target - finalValue
        // Natural frequency of a unit mass: sqrt(1500) ≈ 38.7 rad/s.
        val omega = sqrt(stiffness)
        // Decay rate: 0.5 × 38.7 ≈ 19.4 per second.
        val decay = dampingRatio * omega
        // totalTime comes in milliseconds; the formulas below use seconds.
        ticker.setTimeListener { _, totalTime, _ ->
            val t = totalTime / 1000f
            val offset: Float
            val reach: Float
            if (dampingRatio < 1f) {
                // Damped frequency: 38.7 × sqrt(1 − 0.25) ≈ 33.5 rad/s.
                val dampedOmega = omega * sqrt(1f - dampingRatio * dampingRatio)
                val fade = exp(-decay * t)
                // At t = 0 this gives startOffset with zero velocity.
                offset = fade * (startOffset * cos(dampedOmega * t) + decay * startOffset / dampedOmega * sin(dampedOmega * t))
                // The envelope, not the offset, so the end test doesn't trip when the swing
                // crosses zero.
                reach = abs(startOffset) * fade * sqrt(1f + (decay / dampedOmega) * (decay / dampedOmega))
            } else {
                // Damping ratios of 1 and above take this form.
                offset = startOffset * (1f + omega * t) * exp(-omega * t)
                reach = abs(offset)
            }
            // The last frame lands exactly on finalValue, so no remainder stays.
            if (reach < minimumVisibleChange) {
                target = finalValue
                ticker.end()
            } else {
                target = finalValue + offset
            }
        }
        ticker.start()
    }

    fun cancel() = ticker.cancel()

    companion object {
        val TRANSLATION_Y: Property<View, Float> = View.TRANSLATION_Y
    }
}

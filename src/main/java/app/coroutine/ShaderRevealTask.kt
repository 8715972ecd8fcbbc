/*
 * Plays a radial reveal over a view by adding a full-size RevealView to the view's parent, centred
 * on the view. The gradient takes the theme's primary color at half alpha, starts fully
 * transparent and runs from the centre out to radius. The call suspends until the animator ends
 * and then removes the overlay.
 */
package app.coroutine

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import bitpit.launcher.R

class ShaderRevealTask(val targetView: View, val radius: Float, val duration: Long, val colorValue: Int) {
    suspend operator fun invoke() {
        // The target must be attached to a ViewGroup, or this cast throws.
        val parent = targetView.parent as ViewGroup
        val layoutParams = AnchoredLayoutParams(0, 0).apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
            startAnchor = 0
            topAnchor = 0
            endAnchor = 0
            bottomAnchor = 0
        }
        val revealView = RevealView(targetView.context)
        // The centre is in the parent's coordinates; x = 100 and width = 50 give 125.
        val centerViewX = targetView.x + (targetView.width / 2.0f)
        val centerViewY = targetView.y + (targetView.height / 2.0f)
        val gradient = RevealGradient(this.colorValue)
        val context: Context = revealView.context
        val color = ThemeColors.resolveColor(
            context = context,
            attribute = R.attr.primaryColorAgainstWhite
        )
        // 255 × 0.5 = 127.5, which truncates to an alpha of 127.
        gradient.color = ColorUtils.setAlphaComponent(color, (255 * 0.5f).toInt().coerceIn(0, 255))
        gradient.alpha = 0.0f
        gradient.attach()
        gradient.stops.setStops(
            GradientStop(0.0f, 0.0f, 0.0f),
            GradientStop(1.0f, radius, radius)
        )
        ShaderPositioner.position(
            shader = gradient,
            viewX = centerViewX,
            viewY = centerViewY
        )
        revealView.centerX = centerViewX
        revealView.centerY = centerViewY
        revealView.shader = gradient
        val animator = revealView.animator
        animator.duration = duration
        revealView.paint.shader = gradient
        parent.addView(revealView, layoutParams)
        // If the animator is already running, no listener is added and the call simply waits for
        // that run to end.
        if (!animator.isRunning) {
            val revealColor = RevealColors.current.colorOf()
            animator.addUpdateListener(RevealUpdater(revealView, revealColor))
            animator.start()
        }
        // The overlay stays attached until the animator finishes, or the caller is cancelled.
        try {
            AnimationUtils.awaitAnimator(animator)
        } finally {
            parent.removeView(revealView)
        }
    }
}

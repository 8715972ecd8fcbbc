package app.coroutine;

import android.animation.ValueAnimator;

import androidx.core.graphics.ColorUtils;

/**
 * Moves a reveal on with its animator: the gradient fades in and turns from the colour it had to
 * the given one, and the view redraws.
 */
public final class RevealUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final RevealView view;
    public final int color;
    public final int startColor;

    public RevealUpdater(RevealView view, int color) {
        this.view = view;
        this.color = color;
        // Read once: every frame blends from this colour, not from the colour the previous frame
        // set, so the blend does not compound.
        this.startColor = view.shader.color;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = animation.getAnimatedFraction();
        this.view.shader.color = ColorUtils.blendARGB(this.startColor, this.color, fraction);
        // Fades in from clear at fraction 0 to full at 1.
        this.view.shader.alpha = fraction;
        this.view.invalidate();
    }
}

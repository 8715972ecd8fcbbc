/*
 * Paints one oval from a RevealGradient, scaled about the centre by the animator's fraction.
 */
package app.coroutine;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * Draws a reveal: its gradient's disc around the centre, grown to the outer stop's radii by the
 * animator's progress.
 */
public class RevealView extends View {
    public float centerX;
    public float centerY;
    public RevealGradient shader;
    public final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RevealView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RevealGradient gradient = this.shader;
        // Nothing is drawn until the gradient is attached and has at least one stop, so indexing
        // the last stop cannot fail.
        if (gradient == null || !gradient.attached || gradient.stops.stops.length == 0) {
            return;
        }
        // Stops are innermost first, so the last one sets the full size.
        GradientStop outer = gradient.stops.stops[gradient.stops.stops.length - 1];
        float progress = this.animator.getAnimatedFraction();
        this.paint.setColor(gradient.color);
        // Scales the colour's own alpha by the fade. For example, alpha 255 and fade 0.5 give 127,
        // because the cast drops the .5.
        this.paint.setAlpha((int) (Color.alpha(gradient.color) * gradient.alpha));
        // Each half-axis is the outer radius times the progress. With radiusX 100 at progress 0.5,
        // the oval spans centerX minus 50 to centerX plus 50.
        canvas.drawOval(this.centerX - outer.radiusX * progress, this.centerY - outer.radiusY * progress,
                this.centerX + outer.radiusX * progress, this.centerY + outer.radiusY * progress, this.paint);
    }
}

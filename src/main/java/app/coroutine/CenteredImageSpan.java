package app.coroutine;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An image in a line of text, sized to the text: scale times the font's height, square. It stands
 * centred on the line's text, or on the baseline when not centred.
 */
public final class CenteredImageSpan extends ImageSpan {
    public final float scale;
    public final boolean centered;

    public CenteredImageSpan(Drawable drawable, float scale, boolean centered) {
        super(drawable);
        this.scale = scale;
        this.centered = centered;
    }

    private int sizeFor(Paint paint) {
        // Example: 14px text at scale 1.5 gives a 21px square.
        return Math.round(paint.getTextSize() * this.scale);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // fm is left as it is, so the line's height comes from the text alone.
        return sizeFor(paint);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int size = sizeFor(paint);
        Drawable drawable = getDrawable();
        drawable.setBounds(0, 0, size, size);
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        // Ascent is negative, so (ascent + descent) / 2 is the text's middle against baseline y.
        // Example: ascent -16, descent 4, size 20 gives a top of y - 16.
        float imageTop = this.centered ? y + (metrics.ascent + metrics.descent - size) / 2f : y - size;
        // Save and restore keep the translation from reaching later drawing on this canvas.
        canvas.save();
        canvas.translate(x, imageTop);
        drawable.draw(canvas);
        canvas.restore();
    }
}

package app.coroutine;

import android.graphics.Shader;

/**
 * The paint shader of a reveal: a disc of its colour, faded by alpha, that grows out to its outer
 * stop. RevealView draws it once it is attached.
 */
public class RevealGradient extends Shader {
    public int color;
    /**
     * Fade from 0 to 1; RevealView multiplies the colour's own alpha by it.
     */
    public float alpha = 1f;
    public boolean attached;
    public final Stops stops = new Stops();

    public RevealGradient(int color) {
        this.color = color;
    }

    public void attach() {
        this.attached = true;
    }

    /** The gradient's stops, innermost first. */
    public static final class Stops {
        /**
         * Empty until setStops; RevealView draws nothing while it is empty.
         */
        public GradientStop[] stops = new GradientStop[0];

        public void setStops(GradientStop... stops) {
            this.stops = stops;
        }
    }
}

package app.coroutine;

import android.graphics.Color;

/**
 * The colour that reveals turn to; current is the one in use.
 */
public final class RevealColors {
    /**
     * Final, so reveals always turn to white through current.
     */
    public static final RevealColors current = new RevealColors(Color.WHITE);

    public final int color;

    public RevealColors(int color) {
        this.color = color;
    }

    public int colorOf() {
        return this.color;
    }
}

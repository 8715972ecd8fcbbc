package app.coroutine;

import android.view.View;

public abstract class ViewLayoutHelper {

    /**
     * Coordinates pass through unchanged, in the given order.
     */
    public static void setViewBounds(View view, int i, int i2, int i3, int i4) {
        ViewBoundsCompat.setBounds(view, i, i2, i3, i4);
    }
}

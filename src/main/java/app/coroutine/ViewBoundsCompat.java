/*
 * Sets all four edges of a view in one call to setLeftTopRightBottom.
 */
package app.coroutine;

import android.view.View;

public abstract class ViewBoundsCompat {
    public static void setBounds(View view, int left, int top, int right, int bottom) {
        view.setLeftTopRightBottom(left, top, right, bottom);
    }
}

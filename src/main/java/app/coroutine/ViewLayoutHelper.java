/*
 * Forwards a view's four edge coordinates unchanged to ViewBoundsCompat.setBounds.
 */
package app.coroutine;

import android.view.View;

public abstract class ViewLayoutHelper {

    public static void setViewBounds(View view, int left, int top, int right, int bottom) {
        ViewBoundsCompat.setBounds(view, left, top, right, bottom);
    }
}

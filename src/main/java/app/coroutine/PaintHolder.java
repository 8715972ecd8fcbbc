/*
 * One shared Paint; flags 3 combine anti-aliasing and bitmap filtering.
 */
package app.coroutine;

import android.graphics.Paint;

public abstract class PaintHolder {
    public static final Paint antiAliasFilterPaint;

    static {
        antiAliasFilterPaint = new Paint(3);
    }
}

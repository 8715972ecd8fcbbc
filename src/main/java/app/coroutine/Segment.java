package app.coroutine;

import android.graphics.PointF;

/**
 * A cubic curve from the previous point to end, through two control points.
 */
public class Segment {
    public final PointF control1;
    public final PointF control2;
    /**
     * This end is where the next segment starts; the first segment starts at the shape's start.
     */
    public final PointF end;

    public Segment(PointF control1, PointF control2, PointF end) {
        this.control1 = control1;
        this.control2 = control2;
        this.end = end;
    }
}

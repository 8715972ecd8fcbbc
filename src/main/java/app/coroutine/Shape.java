package app.coroutine;

import android.graphics.PointF;

import java.util.List;

/**
 * An outline: a start point and the segments that follow it, closed or open.
 */
public class Shape {
    public final PointF start;
    public final List<Segment> points;
    public final boolean closed;

    public Shape(PointF start, List<Segment> points, boolean closed) {
        this.start = start;
        this.points = points;
        this.closed = closed;
    }
}

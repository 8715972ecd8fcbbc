package app.coroutine;

import android.graphics.PointF;

import java.util.List;

/**
 * An outline: a start point and the segments that follow it, closed or open.
 */
public class Shape {
    public final PointF start;
    public final List<Segment> segments;
    /**
     * When closed, the outline returns from the last segment's end to start.
     */
    public final boolean closed;

    public Shape(PointF start, List<Segment> segments, boolean closed) {
        this.start = start;
        this.segments = segments;
        this.closed = closed;
    }
}

/*
 * Static helpers for animation and path drawing: integer floor modulo and clamping, linear
 * interpolation, collecting matching path nodes, point addition, and turning a Shape made of a
 * start point plus segments into an android Path.
 */
package app.coroutine;

import android.graphics.Path;
import android.graphics.PointF;

import com.google.android.material.math.MathUtils;

import java.util.ArrayList;

public abstract class PathUtils {
    public static final PointF tmpPoint = new PointF();

    /**
     * Both arguments are truncated to int, and the quotient is rounded toward negative infinity,
     * so the result takes the divisor's sign. For example, value -7 and frameCount 3 give quotient
     * -2, lowered to -3, and a result of 2. A frameCount below 1 truncates to 0 and throws
     * ArithmeticException.
     */
    public static int floorMod(float value, float frameCount) {
        int dividend = (int) value;
        int divisor = (int) frameCount;
        int quotient = dividend / divisor;
        boolean sameSign = (dividend ^ divisor) >= 0;
        int remainder = dividend % divisor;
        if (!sameSign && remainder != 0) {
            quotient--;
        }
        return dividend - (divisor * quotient);
    }

    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * The argument order is swapped before the call, so fraction 0 yields start; lerp(10, 0, 0.25)
     * gives 2.5.
     */
    public static float lerp(float end, float start, float fraction) {
        return MathUtils.lerp(start, end, fraction);
    }

    /**
     * Adds a match only when pattern accepts the visitor's key at this depth. The match is built
     * from base with the key appended to its path and carries the visitor.
     */
    public static void collectMatches(PathNode pattern, int depth, ArrayList matches, PathNode base, PathVisitor visitor) {
        if (pattern.matches(visitor.key(), depth)) {
            String key = visitor.key();
            PathNode extended = new PathNode(base);
            extended.path.add(key);
            PathNode match = new PathNode(extended);
            match.visitor = visitor;
            matches.add(match);
        }
    }

    /**
     * Clamps a value to the 0..255 byte range, so 300 becomes 255 and -5 becomes 0.
     */
    public static int clampByte(int value) {
        return Math.max(0, Math.min(255, value));
    }

    public static PointF add(PointF p1, PointF p2) {
        return new PointF(p1.x + p2.x, p1.y + p2.y);
    }

    public static void buildPath(Shape shape, Path target) {
        // Reset discards anything already in target, so the result holds only this shape.
        target.reset();
        PointF start = shape.start;
        target.moveTo(start.x, start.y);
        tmpPoint.set(start.x, start.y);
        for (int i = 0; i < shape.segments.size(); i++) {
            Segment segment = shape.segments.get(i);
            PointF control1 = segment.control1;
            PointF control2 = segment.control2;
            PointF endPoint = segment.end;
            // A cubic whose first control equals the previous end point and whose second control
            // equals its own end point is drawn as a straight lineTo.
            if (control1.equals(tmpPoint) && control2.equals(endPoint)) {
                target.lineTo(endPoint.x, endPoint.y);
            } else {
                target.cubicTo(control1.x, control1.y, control2.x, control2.y, endPoint.x, endPoint.y);
            }
            tmpPoint.set(endPoint.x, endPoint.y);
        }
        if (shape.closed) {
            target.close();
        }
    }
}

/*
 * Robolectric tests for layout and drawing helpers: a snap helper that centres a child on the
 * nearest of three columns, the path building, number math and path pattern matching in PathUtils,
 * and a filter over display feature rectangles. snapOffset lays out a 900 px wide host and one 100
 * px child and returns the first component of the snap distance. RecordingPath overrides the
 * drawing calls to record them as text, so the exact sequence that buildPath produces can be
 * compared.
 */
package app.coroutine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import androidx.window.sidecar.SidecarDisplayFeature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LayoutHelpersTest {
    /** A 900 px host with 3 columns and a 100 px child starting at left. */
    private static int snapOffset(int orientation, int left) {
        FrameLayout host = new FrameLayout(RuntimeEnvironment.getApplication());
        host.layout(0, 0, 900, 100);
        View child = new View(RuntimeEnvironment.getApplication());
        child.layout(left, 0, left + 100, 100);
        // The third LayoutManager argument is the column count; over 900 px the test expects
        // column centres such as 150 and 450.
        return new CenterSnapHelper().calculateDistanceToFinalSnap(new LayoutManager(host, orientation, 3), child)[0];
    }

    @Test
    public void snapGoesToTheNearestColumnCentre() {
        // A child at 450 has its centre at 500, 50 px from the column centre at 450; with
        // orientation 1 the first component is 0.
        assertEquals(50, snapOffset(0, 450));
        assertEquals(0, snapOffset(1, 450));
    }

    @Test
    public void snapTieKeepsTheLeftmostColumn() {
        // centred at 300, halfway between the centres at 150 and 450
        assertEquals(150, snapOffset(0, 250));
    }

    /** Records the drawing calls made on it. */
    private static class RecordingPath extends Path {
        final List<String> calls = new ArrayList<>();

        @Override
        public void moveTo(float x, float y) {
            calls.add("moveTo " + x + " " + y);
        }

        @Override
        public void lineTo(float x, float y) {
            calls.add("lineTo " + x + " " + y);
        }

        @Override
        public void cubicTo(float x1, float y1, float x2, float y2, float x3, float y3) {
            calls.add("cubicTo " + x1 + " " + y1 + " " + x2 + " " + y2 + " " + x3 + " " + y3);
        }

        @Override
        public void close() {
            calls.add("close");
        }
    }

    @Test
    public void buildPathDrawsStraightSegmentsAsLinesAndClosesWhenAsked() {
        // Both control points of the first segment equal its end point, so it is drawn as a line,
        // while the second segment is drawn as a cubic curve.
        List<Segment> segments = Arrays.asList(
                new Segment(new PointF(0, 0), new PointF(10, 0), new PointF(10, 0)),
                new Segment(new PointF(10, 5), new PointF(5, 10), new PointF(0, 10)));
        RecordingPath path = new RecordingPath();
        PathUtils.buildPath(new Shape(new PointF(0, 0), segments, true), path);
        assertEquals(Arrays.asList("moveTo 0.0 0.0", "lineTo 10.0 0.0", "cubicTo 10.0 5.0 5.0 10.0 0.0 10.0", "close"), path.calls);

        path = new RecordingPath();
        // With closing off and a single segment, the path ends without a close call.
        PathUtils.buildPath(new Shape(new PointF(0, 0), segments.subList(0, 1), false), path);
        assertEquals(Arrays.asList("moveTo 0.0 0.0", "lineTo 10.0 0.0"), path.calls);
    }

    @Test
    public void pathMathAndMatches() {
        // floorMod keeps the result within 0 to 3 for a divisor of 4, even for negative input: -1
        // gives 3.
        assertEquals(3, PathUtils.floorMod(-1, 4));
        assertEquals(1, PathUtils.floorMod(5, 4));
        assertEquals(2, PathUtils.clamp(5, 0, 2), 0);
        // clampByte limits values to 0 to 255.
        assertEquals(255, PathUtils.clampByte(300));
        assertEquals(0, PathUtils.clampByte(-5));
        assertEquals(2.5F, PathUtils.lerp(10, 0, 0.25F), 0);
        PointF sum = PathUtils.add(new PointF(1, 2), new PointF(3, 4));
        assertEquals(new PointF(4, 6), sum);

        PathNode pattern = new PathNode(null);
        pattern.path.add("layer");
        PathNode region = new PathNode(null);
        region.path.add("root");
        PathVisitor layer = new PathVisitor("layer");
        ArrayList<PathNode> matches = new ArrayList<>();
        // Only the visitor whose name matches the pattern's step is collected: the match gets the
        // region's path extended with layer and records that visitor, while the other name adds
        // nothing.
        PathUtils.collectMatches(pattern, 0, matches, region, layer);
        PathUtils.collectMatches(pattern, 0, matches, region, new PathVisitor("other"));
        assertEquals(1, matches.size());
        assertEquals(Arrays.asList("root", "layer"), matches.get(0).path);
        assertSame(layer, matches.get(0).visitor);
    }

    @Test
    public void displayFeaturesWithANonZeroSideAreKept() {
        // A rect with one nonzero side, here zero width and a height of 800, passes the filter; a
        // rect with zero width and zero height is dropped.
        assertEquals(true, FeatureRectFilter.instance.apply(new SidecarDisplayFeature(new Rect(10, 0, 10, 800))));
        assertEquals(false, FeatureRectFilter.instance.apply(new SidecarDisplayFeature(new Rect(10, 20, 10, 20))));
    }
}

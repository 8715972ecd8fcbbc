/*
 * Robolectric tests for touch handling that drags or swipes a child of a FrameLayout. setUp lays
 * out a 100 by 300 host with a 100 by 100 child at the top and allows all four directions. event
 * builds each MotionEvent 10 ms after the previous one, so the velocity samples are spaced in
 * time. TouchHandler receives the intercept and touch events, and the tests read the selection,
 * pointer id, offsets, velocity tracker and recovery animations from the shared TouchState.
 */
package app.coroutine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ItemTouchTest {
    private FrameLayout host;
    private View child;
    private TouchState state;
    private TouchHandler handler;

    @Before
    public void setUp() {
        host = new FrameLayout(RuntimeEnvironment.getApplication());
        child = new View(RuntimeEnvironment.getApplication());
        host.addView(child);
        host.layout(0, 0, 100, 300);
        child.layout(0, 0, 100, 100);
        state = new TouchState(host, TouchState.UP | TouchState.DOWN | TouchState.LEFT | TouchState.RIGHT);
        handler = new TouchHandler(state);
    }

    /**
     * Grows with every event built; it starts at 0 because each test gets a fresh instance.
     */
    private long eventTime;

    private MotionEvent event(int action, float x, float y) {
        eventTime += 10;
        return MotionEvent.obtain(0, eventTime, action, x, y, 0);
    }

    /** A down on the child, then a move past the touch slop, which swipes the child. */
    private void startSwipe() {
        assertFalse(handler.onInterceptTouchEvent(event(MotionEvent.ACTION_DOWN, 50, 50)));
        // The 30 px move passes the touch slop, so the handler intercepts the gesture and selects
        // the child.
        assertTrue(handler.onInterceptTouchEvent(event(MotionEvent.ACTION_MOVE, 50, 80)));
    }

    @Test
    public void draggedItemFollowsThePointerScrollsTheHostAndIsReleasedOnUp() {
        assertFalse(handler.onInterceptTouchEvent(event(MotionEvent.ACTION_DOWN, 50, 50)));
        // The down records pointer id 0 and the touch position but selects nothing yet.
        assertEquals(0, state.activePointerId);
        assertEquals(50, state.initialTouchY, 0);
        assertNotNull(state.velocityTracker);
        assertNull(state.selected);

        assertTrue(handler.onInterceptTouchEvent(event(MotionEvent.ACTION_MOVE, 50, 80)));
        assertSame(child, state.selected.itemView);

        handler.onTouchEvent(event(MotionEvent.ACTION_MOVE, 50, 300));
        // dY is measured from the initial touch, 300 - 50 = 250, and the child is translated by
        // the same amount.
        assertEquals(250, state.dY, 0);
        assertEquals(250, child.getTranslationY(), 0);
        // the child's bottom is drawn at 350 in a 300 px host
        assertEquals(50, host.getScrollY());

        // Up releases the selection and the pointer and leaves one animation to bring the child
        // back.
        handler.onTouchEvent(event(MotionEvent.ACTION_UP, 50, 300));
        assertNull(state.selected);
        assertEquals(-1, state.activePointerId);
        assertEquals(1, state.recoverAnimations.size());
    }

    @Test
    public void pointerUpOfTheActivePointerSwitchesToTheOther() {
        startSwipe();
        MotionEvent.PointerProperties[] properties = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        properties[0].id = 0;
        properties[1].id = 1;
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        coords[0].x = 50;
        coords[0].y = 90;
        coords[1].x = 20;
        coords[1].y = 20;
        // Pointer 0 lifts, so pointer 1 becomes the active pointer.
        handler.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_POINTER_UP, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        // The offset 90 - 50 = 40 from the lifted pointer is kept, so the item does not jump when
        // pointer 1 takes over.
        assertEquals(1, state.activePointerId);
        assertEquals(40, state.dY, 0);
    }

    @Test
    public void cancelClearsTheSelectionAndTheVelocitySamples() {
        startSwipe();
        handler.onTouchEvent(event(MotionEvent.ACTION_MOVE, 50, 120));
        // Confirms that the move left a nonzero vertical velocity before the cancel.
        state.velocityTracker.computeCurrentVelocity(1000);
        assertNotEquals(0, state.velocityTracker.getYVelocity(), 0);

        handler.onTouchEvent(event(MotionEvent.ACTION_CANCEL, 50, 120));
        assertNull(state.selected);
        assertEquals(-1, state.activePointerId);
        state.velocityTracker.computeCurrentVelocity(1000);
        // After the cancel the tracker holds no samples, so the computed velocity is 0.
        assertEquals(0, state.velocityTracker.getYVelocity(), 0);
    }

    @Test
    public void downOnARecoveringItemContinuesFromItsOffset() {
        startSwipe();
        handler.onTouchEvent(event(MotionEvent.ACTION_MOVE, 50, 90));
        handler.onTouchEvent(event(MotionEvent.ACTION_UP, 50, 90));
        // The recovery animation starts from the released offset, 90 - 50 = 40.
        assertEquals(40, state.recoverAnimations.get(0).y, 0);

        // A down on the recovering child takes it over at once: the initial touch becomes 60 - 40
        // = 20 so that dY stays 40, and the animation and cleanup lists are emptied.
        assertTrue(handler.onInterceptTouchEvent(event(MotionEvent.ACTION_DOWN, 50, 60)));
        assertSame(child, state.selected.itemView);
        assertEquals(20, state.initialTouchY, 0);
        assertEquals(40, state.dY, 0);
        assertTrue(state.recoverAnimations.isEmpty());
        assertTrue(state.pendingCleanup.isEmpty());
    }

    @Test
    public void disallowInterceptDropsTheSelection() {
        startSwipe();
        // Only a request that disallows interception drops the selected item; false leaves it
        // selected.
        handler.onRequestDisallowInterceptTouchEvent(false);
        assertNotNull(state.selected);
        handler.onRequestDisallowInterceptTouchEvent(true);
        assertNull(state.selected);
    }
}

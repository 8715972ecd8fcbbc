/*
 * Drives drag and swipe of list items by feeding each touch event into a shared TouchState.
 * Interception records the first touch, can pick up an item that is still animating back, and
 * checks for a swipe. The touch callback handles moves and pointer changes once an item is
 * selected. Both paths feed the gesture detector and velocity tracker, treat an activePointerId of
 * -1 as no pointer, and end the selection on lift or cancel.
 */
package app.coroutine;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import java.util.ArrayList;

public final class TouchHandler implements ItemTouchListener {
    public final TouchState owner;

    public TouchHandler(TouchState touchState) {
        this.owner = touchState;
    }

    @Override
    public final void onTouchEvent(MotionEvent motionEvent) {
        TouchState touchState = this.owner;
        touchState.gestureDetector.onTouchEvent(motionEvent);
        VelocityTracker velocityTracker = touchState.velocityTracker;
        if (velocityTracker != null) {
            velocityTracker.addMovement(motionEvent);
        }
        // Without an active pointer, the event only reaches the detector and the tracker.
        if (touchState.activePointerId == -1) {
            return;
        }
        int actionMasked = motionEvent.getActionMasked();
        int pointerIndex = motionEvent.findPointerIndex(touchState.activePointerId);
        if (pointerIndex >= 0) {
            touchState.checkSelectForSwipe(actionMasked, pointerIndex, motionEvent);
        }
        ScrollItem scrollItem = touchState.selected;
        if (scrollItem != null) {
            // Action codes follow MotionEvent: 1 is up, 2 is move, 3 is cancel and 6 is a
            // secondary pointer going up. Up and cancel fall through to the deselect below.
            if (actionMasked != 1) {
                if (actionMasked == 2) {
                    if (pointerIndex >= 0) {
                        touchState.updateDxDy(touchState.selectedFlags, pointerIndex, motionEvent);
                        touchState.moveIfNecessary(scrollItem);
                        View view = touchState.hostView;
                        FlingRunnable flingRunnable = touchState.scrollRunnable;
                        // Drops any posted run of the scroll runnable and runs it now, so
                        // auto-scroll follows this move at once.
                        view.removeCallbacks(flingRunnable);
                        flingRunnable.run();
                        touchState.hostView.invalidate();
                    }
                    return;
                }
                if (actionMasked != 3) {
                    if (actionMasked == 6) {
                        // the active pointer went up: continue tracking with the other one
                        int actionIndex = motionEvent.getActionIndex();
                        if (motionEvent.getPointerId(actionIndex) == touchState.activePointerId) {
                            // Assumes two pointers: lifting index 0 hands tracking to index 1, and
                            // any other index hands it to index 0.
                            touchState.activePointerId = motionEvent.getPointerId(actionIndex == 0 ? 1 : 0);
                            touchState.updateDxDy(touchState.selectedFlags, actionIndex, motionEvent);
                            return;
                        }
                        return;
                    }
                    return;
                }
                VelocityTracker tracker = touchState.velocityTracker;
                if (tracker != null) {
                    tracker.clear();
                }
            }
            touchState.select(null, 0);
            touchState.activePointerId = -1;
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        TouchState touchState = this.owner;
        touchState.gestureDetector.onTouchEvent(motionEvent);
        int actionMasked = motionEvent.getActionMasked();
        RecoverAnimation recoverAnimation = null;
        // 0 is ACTION_DOWN, the start of a new gesture.
        if (actionMasked == 0) {
            touchState.activePointerId = motionEvent.getPointerId(0);
            touchState.initialTouchX = motionEvent.getX();
            touchState.initialTouchY = motionEvent.getY();
            // Returns the old tracker to its pool before taking a new one, so the velocity
            // reflects only this gesture.
            VelocityTracker previousTracker = touchState.velocityTracker;
            if (previousTracker != null) {
                previousTracker.recycle();
            }
            touchState.velocityTracker = VelocityTracker.obtain();
            if (touchState.selected == null) {
                ArrayList recoverAnimations = touchState.recoverAnimations;
                if (!recoverAnimations.isEmpty()) {
                    View childView = touchState.findChildView(motionEvent);
                    // Searches from the newest animation backward, so the last one added for this
                    // view wins.
                    for (int i = recoverAnimations.size() - 1; i >= 0; i--) {
                        RecoverAnimation candidate = (RecoverAnimation) recoverAnimations.get(i);
                        if (candidate.viewHolder.itemView == childView) {
                            recoverAnimation = candidate;
                            break;
                        }
                    }
                }
                if (recoverAnimation != null) {
                    // Moves the start point back by the animation's offset. Touching at x=300
                    // while the animation sits at x=40 gives an initialTouchX of 260.
                    touchState.initialTouchX -= recoverAnimation.x;
                    touchState.initialTouchY -= recoverAnimation.y;
                    ScrollItem scrollItem = recoverAnimation.viewHolder;
                    touchState.endRecoverAnimation(scrollItem, true);
                    // remove returns true only when the view was pending, so clearView runs at
                    // most once for it.
                    if (touchState.pendingCleanup.remove(scrollItem.itemView)) {
                        touchState.callback.clearView(scrollItem);
                    }
                    touchState.select(scrollItem, recoverAnimation.actionState);
                    touchState.updateDxDy(touchState.selectedFlags, 0, motionEvent);
                }
            }
        } else if (actionMasked != 3 && actionMasked != 1) {
            int activePointerId = touchState.activePointerId;
            if (activePointerId != -1) {
                int pointerIndex = motionEvent.findPointerIndex(activePointerId);
                if (pointerIndex >= 0) {
                    touchState.checkSelectForSwipe(actionMasked, pointerIndex, motionEvent);
                }
            }
        } else {
            // Up or cancel ends tracking: the pointer is dropped and any selection is cleared.
            touchState.activePointerId = -1;
            touchState.select(null, 0);
        }
        VelocityTracker velocityTracker = touchState.velocityTracker;
        if (velocityTracker != null) {
            velocityTracker.addMovement(motionEvent);
        }
        // The gesture is claimed only while an item is selected.
        return touchState.selected != null;
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallow) {
        // Only clears the selection; activePointerId stays as it is.
        if (disallow) {
            this.owner.select(null, 0);
        }
    }
}

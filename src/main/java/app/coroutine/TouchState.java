package app.coroutine;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Drag and swipe state of a host view's items: the selected item, the tracked pointer with its
 * velocity, and the item's offset from where the gesture began. A long press drags the item under
 * the finger, a move past the touch slop swipes it; a released item animates back to its place.
 */
public class TouchState extends GestureDetector.SimpleOnGestureListener {
    /**
     * actionState 0 means no gesture; these are the two others.
     */
    public static final int ACTION_STATE_SWIPE = 1;
    public static final int ACTION_STATE_DRAG = 2;
    /** Direction bits of movementFlags: the ways the items may move. */
    public static final int UP = 1;
    public static final int DOWN = 2;
    public static final int LEFT = 4;
    public static final int RIGHT = 8;

    public final ViewGroup hostView;
    /**
     * Directions allowed for every item; copied into selectedFlags on each selection.
     */
    public final int movementFlags;
    /**
     * Pixels a pointer must move before the move counts as a swipe.
     */
    public final int touchSlop;
    public final GestureDetector gestureDetector;
    public final FlingRunnable scrollRunnable = new FlingRunnable(this);
    public final ItemTouchCallback callback = new ItemTouchCallback();
    public final ArrayList<RecoverAnimation> recoverAnimations = new ArrayList<>();
    /** Views of released items whose clearView is still due. */
    public final ArrayList<View> pendingCleanup = new ArrayList<>();
    public VelocityTracker velocityTracker;
    /**
     * -1 while no pointer is tracked.
     */
    public int activePointerId = -1;
    public float initialTouchX;
    public float initialTouchY;
    public float dX;
    public float dY;
    public ScrollItem selected;
    public int actionState;
    /**
     * 0 while nothing is selected, so no direction is allowed.
     */
    public int selectedFlags;

    public TouchState(ViewGroup hostView, int movementFlags) {
        this.hostView = hostView;
        this.movementFlags = movementFlags;
        this.touchSlop = ViewConfiguration.get(hostView.getContext()).getScaledTouchSlop();
        this.gestureDetector = new GestureDetector(hostView.getContext(), this);
    }

    /**
     * Selects item (null releases the selection). A released item animates back from its offset
     * and is cleaned up at the end.
     */
    public void select(ScrollItem item, int actionState) {
        // Selecting the same item in the same state again does nothing, so its offset is kept.
        if (item == this.selected && actionState == this.actionState) {
            return;
        }
        ScrollItem previous = this.selected;
        if (previous != null) {
            // Built from the old offset, so it must come before dX and dY are reset.
            RecoverAnimation animation = new RecoverAnimation(previous, this.actionState, this.dX, this.dY);
            animation.animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    // An overridden animation leaves the view to the gesture that took it over.
                    if (!animation.overridden) {
                        recoverAnimations.remove(animation);
                        // Only a view still pending gets clearView, so it runs at most once per
                        // release.
                        if (pendingCleanup.remove(previous.itemView)) {
                            callback.clearView(previous);
                        }
                    }
                }
            });
            this.recoverAnimations.add(animation);
            // Both lists are filled before start; the end listener relies on finding them.
            this.pendingCleanup.add(previous.itemView);
            animation.animator.start();
        }
        this.selected = item;
        this.actionState = actionState;
        // A null item clears the flags, so no direction is allowed.
        this.selectedFlags = item != null ? this.movementFlags : 0;
        this.dX = 0.0F;
        this.dY = 0.0F;
        this.hostView.invalidate();
    }

    /**
     * Ends the item's recover animation. With override a new gesture takes the item over, and its
     * cleanup is left to the caller.
     */
    public void endRecoverAnimation(ScrollItem item, boolean override) {
        // Newest first, so the latest animation of item is the one ended.
        for (int i = this.recoverAnimations.size() - 1; i >= 0; i--) {
            RecoverAnimation animation = this.recoverAnimations.get(i);
            if (animation.viewHolder == item) {
                // |= keeps an earlier override; a later call without it can't undo it.
                animation.overridden |= override;
                this.recoverAnimations.remove(i);
                // Cancelling still calls the end listener, which does the cleanup unless
                // overridden.
                animation.animator.cancel();
                return;
            }
        }
    }

    /**
     * Offset of the pointer from where the gesture began, held to the directions that flags allow.
     */
    public void updateDxDy(int flags, int pointerIndex, MotionEvent motionEvent) {
        // initialTouchX 100 and the pointer at 70 give dX -30; without LEFT it is held at 0.
        this.dX = motionEvent.getX(pointerIndex) - this.initialTouchX;
        this.dY = motionEvent.getY(pointerIndex) - this.initialTouchY;
        // Each missing direction bit clamps its side to zero, so the item can't move that way.
        if ((flags & LEFT) == 0) {
            this.dX = Math.max(0.0F, this.dX);
        }
        if ((flags & RIGHT) == 0) {
            this.dX = Math.min(0.0F, this.dX);
        }
        if ((flags & UP) == 0) {
            this.dY = Math.max(0.0F, this.dY);
        }
        if ((flags & DOWN) == 0) {
            this.dY = Math.min(0.0F, this.dY);
        }
    }

    /**
     * Draws the item at the current offset.
     */
    public void moveIfNecessary(ScrollItem item) {
        // Translation moves only the drawing; the layout position doesn't change.
        item.itemView.setTranslationX(this.dX);
        item.itemView.setTranslationY(this.dY);
    }

    /**
     * With nothing selected, a move past the touch slop swipes the item under the pointer.
     */
    public void checkSelectForSwipe(int action, int pointerIndex, MotionEvent motionEvent) {
        // An existing selection or any action but a move never starts a swipe.
        if (this.selected != null || action != MotionEvent.ACTION_MOVE) {
            return;
        }
        float dx = motionEvent.getX(pointerIndex) - this.initialTouchX;
        float dy = motionEvent.getY(pointerIndex) - this.initialTouchY;
        // With a slop of 8, dx 10 and dy 2 swipe; passing it on either axis is enough.
        if (Math.abs(dx) < this.touchSlop && Math.abs(dy) < this.touchSlop) {
            return;
        }
        View child = findChildView(motionEvent);
        if (child != null) {
            select(new ScrollItem(child), ACTION_STATE_SWIPE);
            // The offset is applied after select, which has just reset it to zero.
            updateDxDy(this.selectedFlags, pointerIndex, motionEvent);
        }
    }

    /**
     * The topmost child of the host under the event, as it is drawn.
     */
    public View findChildView(MotionEvent motionEvent) {
        // Adding the scroll puts the event into the coordinates that child bounds use.
        float x = motionEvent.getX() + this.hostView.getScrollX();
        float y = motionEvent.getY() + this.hostView.getScrollY();
        // Last child first, since later children are drawn on top.
        for (int i = this.hostView.getChildCount() - 1; i >= 0; i--) {
            View child = this.hostView.getChildAt(i);
            // Translation is counted so that a moved item is hit where it is drawn.
            float left = child.getLeft() + child.getTranslationX();
            float top = child.getTop() + child.getTranslationY();
            // Right and bottom edges are exclusive, so adjoining children never both match.
            if (x >= left && x < left + child.getWidth() && y >= top && y < top + child.getHeight()) {
                return child;
            }
        }
        return null;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {
        View child = findChildView(motionEvent);
        // Only the tracked pointer, and only with nothing selected, starts a drag.
        if (this.selected == null && child != null && motionEvent.getPointerId(0) == this.activePointerId) {
            // The drag's offsets are measured from where the long press fired.
            this.initialTouchX = motionEvent.getX();
            this.initialTouchY = motionEvent.getY();
            select(new ScrollItem(child), ACTION_STATE_DRAG);
        }
    }
}

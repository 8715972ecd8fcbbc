package app.coroutine;

import android.view.MotionEvent;

/**
 * Sees a list's touch events before its items do, and may claim the gesture.
 */
public interface ItemTouchListener {
    /**
     * Returning true claims the gesture for this listener.
     */
    boolean onInterceptTouchEvent(MotionEvent motionEvent);

    void onTouchEvent(MotionEvent motionEvent);

    void onRequestDisallowInterceptTouchEvent(boolean disallow);
}

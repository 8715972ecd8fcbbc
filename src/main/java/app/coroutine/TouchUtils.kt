package app.coroutine

import android.view.MotionEvent
import android.view.View

/**
 * Touch wiring for views.
 */
object TouchUtils {
    /** Hands each touch on the view to the handler, which says whether it used it. */
    fun attachTouchHandler(view: View, handler: (MotionEvent) -> Boolean) {
        // The handler's answer becomes the listener's; true consumes the touch.
        view.setOnTouchListener { _, event -> handler(event) }
    }
}

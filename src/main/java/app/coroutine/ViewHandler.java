package app.coroutine;

import android.view.View;

/**
 * Handles a click on a view.
 */
public interface ViewHandler {
    /**
     * Gets the clicked view, so one handler can serve several views.
     */
    void onClick(View view);
}

package app.coroutine;

/**
 * Receives the events of a dialog's clicks.
 */
public interface ClickHandler {
    /**
     * Takes each click event that the dialog passes on.
     */
    void onEvent(Event event);
}

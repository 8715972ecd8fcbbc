package bitpit.launcher.widget;

/**
 * A widget could not be created for a request.
 */
public class WidgetCreationException extends RuntimeException {
    /**
     * Unchecked, so it can leave a resumed continuation without a throws clause.
     */
    public WidgetCreationException(String message) {
        super(message);
    }
}

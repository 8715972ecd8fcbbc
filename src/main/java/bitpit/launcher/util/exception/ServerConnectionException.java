package bitpit.launcher.util.exception;

/**
 * The app's server could not be reached.
 */
public class ServerConnectionException extends Exception {
    /**
     * Checked: callers must catch or declare it.
     */
    public ServerConnectionException(String message) {
        super(message);
    }
}

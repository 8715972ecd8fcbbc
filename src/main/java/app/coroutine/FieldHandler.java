package app.coroutine;

/**
 * Handles the fields of a message that its parser does not know.
 */
public final class FieldHandler {
}

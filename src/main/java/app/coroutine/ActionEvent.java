package app.coroutine;

/**
 * The event of a dialog's action button.
 */
public class ActionEvent extends Event {
}

package app.coroutine;

/**
 * An event that asks a node to update.
 */
public class UpdateEvent {
}

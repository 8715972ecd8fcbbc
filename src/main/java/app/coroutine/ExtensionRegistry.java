package app.coroutine;

/**
 * The extensions that a reader may meet in a message.
 */
public interface ExtensionRegistry {
}

package app.coroutine;

/**
 * Holds the extensions of the message that a group is read into.
 */
public interface ExtensionRegistryHolder {
}

package app.coroutine;

/**
 * A message being built as a reader reads a group into it.
 */
public interface MessageBuilder {
}

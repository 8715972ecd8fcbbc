package app.coroutine;

/**
 * A message whose default instance tells a reader its type.
 */
public interface ProtoMessage {
}

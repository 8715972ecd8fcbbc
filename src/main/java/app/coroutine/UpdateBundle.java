package app.coroutine;

/**
 * The batch of changes that an update of a node comes with.
 */
public class UpdateBundle {
}

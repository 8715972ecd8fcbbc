package app.coroutine;

/**
 * Where a sheet item's content comes from.
 */
public interface ItemSource {
}

package app.coroutine;

/**
 * What a sheet belongs to.
 */
public interface SheetOwner {
}

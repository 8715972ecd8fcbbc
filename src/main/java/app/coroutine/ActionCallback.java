package app.coroutine;

/**
 * What a sheet's button does when it is chosen.
 */
public interface ActionCallback {
}

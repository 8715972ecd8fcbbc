package app.coroutine;

/**
 * How a sheet looks.
 */
public interface SheetStyle {
}

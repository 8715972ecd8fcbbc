package app.coroutine;

/**
 * A layout whose children snap to the centres of its columns.
 */
public interface SnapCapable {
    /**
     * How many columns there are; each has one centre to snap to.
     */
    int getColumnCount();
}

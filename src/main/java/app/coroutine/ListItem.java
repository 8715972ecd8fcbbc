package app.coroutine;

/**
 * An entry of a list, held by an ItemHolder.
 */
public interface ListItem {
}

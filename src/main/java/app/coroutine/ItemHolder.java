/*
 * Immutable holder that keeps one ListItem reference fixed after construction.
 */
package app.coroutine;

public final class ItemHolder {
    public final ListItem item;

    public ItemHolder(ListItem listItem) {
        this.item = listItem;
    }
}

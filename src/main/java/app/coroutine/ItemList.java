package app.coroutine;

import java.util.ArrayList;

/**
 * The items of a call's task, in the order they were added.
 */
public final class ItemList extends ArrayList<Item> {
}

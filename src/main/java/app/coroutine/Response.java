package app.coroutine;

/**
 * A call's response, built from the task's first item (null when the task had none).
 */
public final class Response {
    /**
     * Null when the task yielded no items, so readers must check.
     */
    public final Item item;

    public Response(Item item) {
        this.item = item;
    }
}

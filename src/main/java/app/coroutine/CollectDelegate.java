package app.coroutine;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the values that a CollectOperation collects, in order.
 */
public class CollectDelegate {
    /**
     * Kept in arrival order; nothing here ever removes a value.
     */
    public final List<Object> values = new ArrayList<>();

    public void accept(Object value) {
        values.add(value);
    }
}

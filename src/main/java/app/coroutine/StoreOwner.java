package app.coroutine;

import java.util.Map;

/**
 * Owns a key-value store; the store may be swapped, so users read it when they run.
 */
public class StoreOwner {
    /**
     * Not final so the store can be replaced; read it on each use.
     */
    public Map<String, Object> store;

    public StoreOwner(Map<String, Object> store) {
        this.store = store;
    }
}

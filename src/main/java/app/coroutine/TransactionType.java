package app.coroutine;

/**
 * How a transaction begins: DEFERRED takes no lock until a statement needs one, IMMEDIATE takes
 * the write lock at once.
 */
public enum TransactionType {
    DEFERRED,
    /**
     * Locking up front avoids failing later when another writer holds the lock.
     */
    IMMEDIATE
}

package app.coroutine;

/**
 * The writes and compare-and-sets of an AbstractFuture's fields go through this helper.
 */
public abstract class AtomicHelper {
    /**
     * Plain writes to a waiter's fields, with no compare.
     */
    public abstract void putNext(Waiter waiter, Waiter next);

    public abstract void putThread(Waiter waiter, Thread newValue);

    public abstract boolean casListeners(AbstractFuture future, Listener expect, Listener update);

    /**
     * Each cas returns true only when the field held expect, and it then holds update.
     */
    public abstract boolean casValue(AbstractFuture future, Object expect, Object update);

    public abstract boolean casWaiters(AbstractFuture future, Waiter expect, Waiter update);
}

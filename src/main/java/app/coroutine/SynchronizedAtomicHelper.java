/*
 * Implements AtomicHelper's updates to waiters, listeners and a future's value by holding the
 * future's monitor, so each compare-and-set on listeners, value or waiters happens as one step for
 * threads that lock the same future. Next and thread links of a Waiter are set with plain writes
 * and no lock.
 */
package app.coroutine;

public final class SynchronizedAtomicHelper extends AtomicHelper {
    @Override
    public final void putNext(final Waiter waiter, final Waiter next) {
        waiter.next = next;
    }

    @Override
    public final void putThread(final Waiter waiter, final Thread newValue) {
        waiter.thread = newValue;
    }

    @Override
    public final boolean casListeners(final AbstractFuture future, final Listener expect, final Listener update) {
        synchronized (future) {
            // The comparison uses == for reference identity rather than equals.
            if (future.listeners == expect) {
                future.listeners = update;
            } else {
                return false;
            }
        }

        return true;
    }

    @Override
    public final boolean casValue(final AbstractFuture future, final Object expect, final Object update) {
        synchronized (future) {
            // On a mismatch the field is left untouched and false is returned, so the caller can
            // reread and retry.
            if (future.value == expect) {
                future.value = update;
            } else {
                return false;
            }
        }

        return true;
    }

    @Override
    public final boolean casWaiters(final AbstractFuture future, final Waiter expect, final Waiter update) {
        synchronized (future) {
            if (future.waiters == expect) {
                future.waiters = update;
            } else {
                return false;
            }
        }

        return true;
    }
}

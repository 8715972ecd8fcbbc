/*
 * Unchecked Android runtime exception that carries only a caller-supplied message.
 */
package app.coroutine;

import android.util.AndroidRuntimeException;

public final class AtomicRuntimeException extends AndroidRuntimeException {
    public AtomicRuntimeException(final String description) {
        super(description);
    }
}

/*
 * Lets a holder cancel work by passing in a cancellation cause.
 */
package app.coroutine;

import java.util.concurrent.CancellationException;

public interface JobHandle {
    void cancel(CancellationException cause);
}

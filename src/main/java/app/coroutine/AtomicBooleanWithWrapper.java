package app.coroutine;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Carries a flag that a step sets once its owner's work is done.
 */
public class AtomicBooleanWithWrapper {
    /**
     * Starts false and is set once the work is done.
     */
    public final AtomicBoolean value = new AtomicBoolean();
}

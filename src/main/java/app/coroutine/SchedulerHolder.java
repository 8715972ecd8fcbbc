package app.coroutine;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The shared scheduler: its dispatcher runs store work off the calling thread.
 */
public final class SchedulerHolder {
    public static final SchedulerHolder instance = new SchedulerHolder();

    /**
     * IO dispatcher: blocking store work runs on its shared pool, off the caller.
     */
    public final CoroutineDispatcher dispatcher = Dispatchers.getIO();
}

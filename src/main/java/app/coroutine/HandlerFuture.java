package app.coroutine;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks on the main thread and keeps what they hand on there: the current screen.
 */
public final class HandlerFuture {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public volatile ScreenInfo currentScreen;

    public void submit(Runnable task) {
        // Always posted, so a task runs later even when submitted on the main thread.
        handler.post(task);
    }
}

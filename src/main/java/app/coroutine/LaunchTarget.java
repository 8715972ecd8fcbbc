package app.coroutine;

import android.os.Handler;
import android.os.Looper;

/**
 * The config provider that runs scheduled blocks later on the main thread.
 */
public class LaunchTarget extends ConfigProvider {
    public final Handler handler = new Handler(Looper.getMainLooper());

    public void schedule(Runnable block) {
        this.handler.post(block);
    }
}

package app.coroutine;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

/**
 * Where the home screen launches to: the destination that is open and the launch in progress.
 * Blocks scheduled on it run later on the main thread.
 */
public class LaunchTarget extends ConfigProvider {
    /**
     * Starts with no value, so observers hear nothing until one is set.
     */
    public final MutableLiveData<LaunchState> launchState = new MutableLiveData<>();
    public Destination destination = Destination.HOME;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public void schedule(Runnable block) {
        // Always posted, even from the main thread, so the block runs after the current work.
        this.handler.post(block);
    }
}

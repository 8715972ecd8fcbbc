package app.coroutine;

import androidx.lifecycle.MutableLiveData;

/**
 * Where the home screen launches to: the destination that is open and the launch in progress.
 */
public class LaunchTarget extends ConfigProvider {
    public final MutableLiveData<LaunchState> launchState = new MutableLiveData<>();
    public Destination destination = Destination.HOME;
}

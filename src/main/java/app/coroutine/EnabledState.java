package app.coroutine;

import androidx.lifecycle.MutableLiveData;

/**
 * Whether a flow over the home screen is active; while it is, recents presses are left to it.
 */
public final class EnabledState {
    public final MutableLiveData<Boolean> activeState = new MutableLiveData<>();

    public EnabledState() {
        // Starts false, so recents presses aren't left to a flow until one is active.
        this.activeState.setValue(false);
    }

    /**
     * Sends the current state to the observers again.
     */
    public void refresh() {
        // setValue notifies active observers even when the value is unchanged.
        this.activeState.setValue(this.activeState.getValue());
    }
}

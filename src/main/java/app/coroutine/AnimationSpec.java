package app.coroutine;

/**
 * A haptic tick: how many milliseconds it lasts.
 */
public final class AnimationSpec {
    public final int durationMillis;

    public AnimationSpec(int durationMillis) {
        // Stored as given. No range is checked here.
        this.durationMillis = durationMillis;
    }
}

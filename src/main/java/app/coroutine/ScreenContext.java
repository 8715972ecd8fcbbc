package app.coroutine;

import android.content.Context;
import android.hardware.SensorManager;
import android.os.Vibrator;

/**
 * The device services that a screen uses: the vibrator (null without one) and the sensors.
 */
public class ScreenContext {
    public final Vibrator vibrator;
    public final SensorManager sensorManager;

    public ScreenContext(Context context) {
        Vibrator deviceVibrator = context.getSystemService(Vibrator.class);
        // A vibrator service without hardware counts as none, so callers need only a null check.
        this.vibrator = deviceVibrator != null && deviceVibrator.hasVibrator() ? deviceVibrator : null;
        this.sensorManager = context.getSystemService(SensorManager.class);
    }

    /** The haptic effect of the given strength, 1 to 3, that plays the spec on a view. */
    public HapticAnimation animationFor(int strength, AnimationSpec spec) {
        // The 1 to 3 range is not checked here; strength is passed on as given.
        return new HapticAnimation(this.vibrator, strength, spec);
    }
}

package app.coroutine;

import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;

/**
 * A haptic tick that goes with a view's animation: a one-shot vibration of the spec's length at
 * the strength's share of the full amplitude. It plays only where the view allows haptic feedback
 * and the device has a vibrator.
 */
public final class HapticAnimation {
    public final Vibrator vibrator;
    public final VibrationEffect effect;

    public HapticAnimation(Vibrator vibrator, int strength, AnimationSpec spec) {
        this.vibrator = vibrator;
        // Amplitude must be 1 to 255: strengths 1, 2, 3 give 85, 170, 255, higher is capped, and 0
        // or below throws.
        this.effect = VibrationEffect.createOneShot(spec.durationMillis, Math.min(255, 85 * strength));
    }

    public void play(View view) {
        // A null vibrator plays nothing; the view's haptic setting is read on each play.
        if (this.vibrator != null && view.isHapticFeedbackEnabled()) {
            this.vibrator.vibrate(this.effect);
        }
    }
}

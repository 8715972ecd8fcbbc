package app.coroutine;

import android.animation.Animator;
import android.animation.AnimatorSet;

import java.util.List;

public abstract class AnimatorUtils {
    /**
     * Makes the set play all the animators together.
     */
    public static void playTogether(AnimatorSet animatorSet, List<Animator> animators) {
        // All the animators start together once the set is started.
        animatorSet.playTogether(animators);
    }
}

package app.coroutine;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.TypedValue;

public abstract class AnimationUtils {
    /**
     * The duration in ms that the theme gives the attribute, or defaultDuration when it gives none.
     */
    public static int loadDuration(Context context, int attr, int defaultDuration) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_INT_DEC) {
            return value.data;
        }
        return defaultDuration;
    }

    /**
     * The interpolator resource that the theme gives the attribute, or defaultInterpolator when it
     * gives none.
     */
    public static TimeInterpolator loadInterpolator(Context context, int attr, TimeInterpolator defaultInterpolator) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true) && value.resourceId != 0) {
            return android.view.animation.AnimationUtils.loadInterpolator(context, value.resourceId);
        }
        return defaultInterpolator;
    }
}

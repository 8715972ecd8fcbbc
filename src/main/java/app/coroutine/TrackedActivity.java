package app.coroutine;

import android.app.Activity;

/**
 * An activity as the screen tracker sees it: an id that stays the same for the activity object,
 * and its class name.
 */
public final class TrackedActivity {
    public final Integer id;
    public final String className;

    public TrackedActivity(Activity activity) {
        // Depends only on the object, not on equals; distinct activities may still share a value.
        this.id = System.identityHashCode(activity);
        this.className = activity.getClass().getName();
    }
}

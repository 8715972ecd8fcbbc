package app.coroutine;

import android.content.Context;

/**
 * A suspend step that works with a Context: returns its value, or COROUTINE_SUSPENDED and resumes
 * continuation later.
 */
public interface ContextHandler {
    /**
     * A return other than COROUTINE_SUSPENDED is the result, and no resume follows.
     */
    Object handle(Context context, Object continuation);
}

package app.coroutine;

import android.content.Context;

/**
 * Gives the app's context.
 */
public interface ContextProvider {
    Context getContext();
}

/*
 * Callback interface that derives an int value from an Android Context.
 */
package app.coroutine;

import android.content.Context;

public interface ContextIntProvider {
   int provide(Context context);
}

/*
 * Adds no members, so a lambda for the scroll callback fits it.
 */
package app.coroutine;

import android.view.View;

public interface ScrollListener extends View.OnScrollChangeListener {
}

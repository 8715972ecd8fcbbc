/*
 * Extends OnBackInvokedCallback without declaring any method of its own.
 */
package app.coroutine;

import android.window.OnBackInvokedCallback;

public interface BackCallback extends OnBackInvokedCallback {
}

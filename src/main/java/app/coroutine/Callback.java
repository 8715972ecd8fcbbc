/*
 * Receives an outcome wrapped in a Kotlin Result through a single onResult call.
 */
package app.coroutine;

import kotlin.Result;

public interface Callback {
    void onResult(Result result);
}

package app.coroutine;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Callers compare the marker by identity with ==, so it must stay Kotlin's own object.
 */
public abstract class CoroutineIntrinsics {
    /** The marker that a suspend step returns when it suspends; the same object as Kotlin's. */
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
}

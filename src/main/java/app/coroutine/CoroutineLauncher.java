package app.coroutine;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

/**
 * Launches a suspend block in a scope. The block starts at once on the calling thread and runs
 * until it returns or first suspends; its Job is resumed with the block's value when it ends.
 * Mask bits 1 and 2 say that the context and the start mode were left at their defaults; this
 * launcher has no dispatcher, so it runs the block the same way either way.
 */
public abstract class CoroutineLauncher {
    public static Job launch(LaunchScope scope, Object context, SuspendLambda block, int mask) {
        Job job = new Job();
        // Added to the scope before the block runs, so it is tracked even when the block suspends.
        scope.jobs.add(job);
        Object result = block.create(job, scope).invokeSuspend(UnitValue.INSTANCE);
        // On suspension the job is returned still open; it gets the block's value only when the
        // block ends.
        if (result != CoroutineIntrinsics.COROUTINE_SUSPENDED) {
            job.invokeSuspend(result);
        }
        return job;
    }

    /**
     * Runs a Kotlin suspend block in context (on its dispatcher) and resumes completion with the
     * block's value; returns COROUTINE_SUSPENDED while the block runs elsewhere.
     */
    public static Object launchSuspend(CoroutineContext context, Function2 block, kotlin.coroutines.Continuation completion) {
        // Returns COROUTINE_SUSPENDED when the block does not finish at once; completion then gets
        // the value.
        return BuildersKt.withContext(context, block, completion);
    }
}

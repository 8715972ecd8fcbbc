/*
 * Tracks two end states for a job. Completion is set when invokeSuspend runs. Cancellation records
 * a cause, or a default one when none is given, but only if the job has not completed.
 */
package app.coroutine;

import java.util.concurrent.CancellationException;

/**
 * A launched block: the completion it resumes when done, and the handle that cancels it.
 */
public class Job extends Continuation implements JobHandle {
    public boolean completed;
    public CancellationException cancellation;

    public Job() {
        super(null);
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.completed = true;
        return super.invokeSuspend(result);
    }

    @Override
    public void cancel(CancellationException cause) {
        // Later cancels, and cancels after completion, are ignored, so the first cause stays.
        if (!this.completed && this.cancellation == null) {
            this.cancellation = cause != null ? cause : new CancellationException("Job was cancelled");
        }
    }

    public boolean isCancelled() {
        return this.cancellation != null;
    }

    public boolean isActive() {
        return !this.completed && this.cancellation == null;
    }
}

package app.coroutine;

import java.util.ArrayList;
import java.util.List;

/**
 * The scope that blocks are launched in; cancelling it cancels every job launched in it.
 */
public class LaunchScope {
    public final List<Job> jobs = new ArrayList<>();

    public void cancel() {
        for (Job job : this.jobs) {
            job.cancel(null);
        }
    }
}

package app.coroutine;

import java.util.ArrayList;
import java.util.List;

/**
 * The scope that blocks are launched in; it keeps the jobs launched in it.
 */
public class LaunchScope {
    /**
     * An ArrayList, not synchronized: add and read jobs from one thread.
     */
    public final List<Job> jobs = new ArrayList<>();
}

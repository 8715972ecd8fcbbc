package app.coroutine;

/**
 * Names a kind of job; SchedulerConfig keeps one JobPolicy per key.
 */
public final class JobKey {
}

/*
 * Runs a check through the repository in one of three ways: when disabled, the resolver is applied
 * to the repository's detail; when deferred, a deferred run happens with no readiness work;
 * otherwise an immediate run is bracketed by readiness checks on the tracker.
 */
package app.coroutine

class PermissionCheck(
    private val resolver: Resolver,
    private val options: Options,
    private val permissionRepository: Any,
    private val enabled: Boolean,
    private val deferred: Boolean
) {

    suspend operator fun invoke(): Any? {
        val repository = permissionRepository as Repository

        if (!enabled) {
            return resolver.apply((repository as DetailProvider).detail())
        }

        val launchMode = if (deferred) LaunchMode.DEFERRED else LaunchMode.IMMEDIATE

        // Deferred runs skip the work before and after the run
        if (deferred) {
            return repository.run(launchMode, Request(null, resolver))
        }

        // If the repository is not ready before the run, the tracker is cancelled first.
        if (!repository.awaitReady()) {
            options.tracker.cancel()
        }

        val result = repository.run(launchMode, Request(null, resolver))
        // Readiness is checked again after the run; if still not ready, the tracker's delegate
        // refreshes with its source and callback.
        if (!repository.awaitReady()) {
            val job = options.tracker
            job.delegate.refreshAsync(job.source, job.callback)
        }
        return result
    }
}

package app.coroutine

class PermissionCheck(
    private val resolver: Resolver,
    private val options: Options,
    private val savedState: Any,
    private val enabled: Boolean,
    private val deferred: Boolean
) {

    suspend operator fun invoke(): Any? {
        val repository = savedState as Repository

        // When disabled, nothing runs and the resolver applies the provider's detail.
        if (!enabled) {
            val resolved = (repository as DetailProvider).detail()
            return resolver.apply(resolved)
        }

        val launchMode = if (deferred) LaunchMode.DEFERRED else LaunchMode.IMMEDIATE

        // Deferred runs skip the work before and after the run
        if (deferred) {
            return repository.run(launchMode, Request(null, resolver))
        }

        // Not being ready cancels the tracker, but the run below still goes ahead.
        val isReady = repository.awaitReady()
        if (!isReady) {
            val job = options.tracker
            job.cancel()
        }

        val result = repository.run(launchMode, Request(null, resolver))
        // A second readiness check after the run refreshes through the delegate rather than
        // cancelling.
        val readyAfterReady = repository.awaitReady()
        if (!readyAfterReady) {
            val job = options.tracker
            job.delegate.refreshAsync(job.source, job.callback)
        }
        return result
    }
}

package app.coroutine

/**
 * Where a permission's state lives: whether it is ready, and the run of a request against it.
 */
interface Repository {
    suspend fun awaitReady(): Boolean

    /**
     * The result may be null.
     */
    suspend fun run(mode: LaunchMode, request: Request): Any?
}

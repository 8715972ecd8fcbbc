package app.coroutine;

/**
 * The outcome that a request's config resolves to; only POSITIVE lets the request go on.
 */
public enum Status {
    POSITIVE,
    /**
     * Any outcome other than POSITIVE stops the request.
     */
    NEGATIVE
}

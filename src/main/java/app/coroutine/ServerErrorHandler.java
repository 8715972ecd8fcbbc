/*
 * A two-parameter suspend block that rethrows a failed resume and otherwise reports one stored
 * exception, returning Unit.
 */
package app.coroutine;

import bitpit.launcher.util.exception.ServerConnectionException;

/**
 * The launched block that hands a server error to the reporter.
 */
public final class ServerErrorHandler extends SuspendLambda {
    public final ErrorReporter reporter;
    public final ServerConnectionException exception;

    public ServerErrorHandler(ErrorReporter reporter, ServerConnectionException exception, Continuation completion) {
        super(2, completion);
        this.reporter = reporter;
        this.exception = exception;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        // Each launch gets a new instance bound to its completion, with the same reporter and
        // exception. The value argument is not used.
        return new ServerErrorHandler(this.reporter, this.exception, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failure here skips the report.
        NullChecks.throwOnFailure(result);
        this.reporter.report(this.exception);
        return UnitValue.INSTANCE;
    }
}

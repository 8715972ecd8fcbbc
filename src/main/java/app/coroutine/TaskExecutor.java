/*
 * An Executor that adds no methods of its own beyond execute.
 */
package app.coroutine;

import java.util.concurrent.Executor;

public interface TaskExecutor extends Executor {
}

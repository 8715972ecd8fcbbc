package app.coroutine;

/**
 * A suspend operation run with two indexes, a callback and a target: returns its value, or
 * COROUTINE_SUSPENDED and resumes continuation later.
 */
public interface Operation {
    /**
     * Callers must check for COROUTINE_SUSPENDED before using the return value.
     */
    Object execute(int first, ResultCallback callback, int second, Object target, Object continuation);
}

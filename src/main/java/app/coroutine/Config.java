package app.coroutine;

/**
 * A choice of three operations: with its condition, checkFlag picks flagSetOperation (set) or
 * flagUnsetOperation (unset); without it, fallbackOperation runs.
 */
public class Config {
    /**
     * Boxed Boolean, so it may be null, and unboxing a null one throws NullPointerException.
     */
    public final Boolean checkFlag;
    public final Operation flagSetOperation;
    public final Operation flagUnsetOperation;
    public final Operation fallbackOperation;

    public Config(Boolean checkFlag, Operation flagSetOperation, Operation flagUnsetOperation, Operation fallbackOperation) {
        this.checkFlag = checkFlag;
        this.flagSetOperation = flagSetOperation;
        this.flagUnsetOperation = flagUnsetOperation;
        this.fallbackOperation = fallbackOperation;
    }
}

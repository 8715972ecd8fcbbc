package app.coroutine;

/**
 * A choice of three operations: with its condition, checkFlag picks value (set) or trueIndex
 * (unset); without it, fallbackIndex runs.
 */
public class Config {
    public final Boolean checkFlag;
    public final Operation value;
    public final Operation trueIndex;
    public final Operation fallbackIndex;

    public Config(Boolean checkFlag, Operation value, Operation trueIndex, Operation fallbackIndex) {
        this.checkFlag = checkFlag;
        this.value = value;
        this.trueIndex = trueIndex;
        this.fallbackIndex = fallbackIndex;
    }
}

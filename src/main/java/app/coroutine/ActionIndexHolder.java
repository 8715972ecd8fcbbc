package app.coroutine;

/**
 * The actions that ActionSwitchMap maps to its case numbers, by ordinal.
 */
public enum ActionIndexHolder {
    FIRST, SECOND, THIRD, FOURTH, FIFTH, SIXTH, SEVENTH;

    /**
     * Kept once, since values() builds a new array on every call.
     */
    public static final ActionIndexHolder[] values = values();
}

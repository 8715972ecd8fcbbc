package app.coroutine;

public abstract class FlagChecks {
    /** Whether flag is set; an unknown (null) flag is not. */
    public static boolean isEnabled(Boolean flag) {
        // Uses equals, so any Boolean holding true counts; null and false don't.
        return Equality.areEqual(flag, Boolean.TRUE);
    }
}

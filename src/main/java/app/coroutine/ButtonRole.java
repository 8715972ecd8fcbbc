package app.coroutine;

/**
 * The part that a sheet's button plays.
 */
public enum ButtonRole {
    /**
     * The declared order fixes the ordinals: NEGATIVE is 0 and POSITIVE is 1.
     */
    NEGATIVE,
    POSITIVE
}

package app.coroutine;

/**
 * The "no value" result of a step that returns nothing.
 */
public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    /**
     * Private so INSTANCE stays the only one; it can be compared with ==.
     */
    private UnitValue() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}

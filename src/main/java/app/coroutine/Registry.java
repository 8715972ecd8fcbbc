package app.coroutine;

/**
 * The field handler that the parsers share.
 */
public final class Registry {
    /**
     * One instance for the process, made when Registry is first loaded.
     */
    public static final FieldHandler fieldHandler = new FieldHandler();
}

package app.coroutine;

/**
 * Hosts the card loader: the holder of its card, and the load states that its steps switch on.
 */
public class LoaderHost {
    /**
     * values() returns a new array on each call, so the array is kept once here.
     */
    public static final LoaderState[] states = LoaderState.values();

    public Object cardHolder;
}

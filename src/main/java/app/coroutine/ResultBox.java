package app.coroutine;

/**
 * A completed result, as a resumed Repository.load hands it back.
 */
public final class ResultBox {
    /**
     * The completed value, kept as the resumed call handed it back.
     */
    public final Object value;

    public ResultBox(Object value) {
        this.value = value;
    }
}

package app.coroutine;

/**
 * The parser of a message that the lite flag of its MessageInfo marks.
 */
public final class LiteParser implements MessageParser {
    public final FieldHandler unknownFields;
    public final Object defaultInstance;

    /**
     * Holds both as given; neither is checked for null here.
     */
    public LiteParser(FieldHandler unknownFields, Object defaultInstance) {
        this.unknownFields = unknownFields;
        this.defaultInstance = defaultInstance;
    }
}

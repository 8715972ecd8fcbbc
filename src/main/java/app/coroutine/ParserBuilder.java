package app.coroutine;

/**
 * The full parser of a message, built from its MessageInfo; proto3 messages get no builder.
 */
public final class ParserBuilder implements MessageParser {
    public final MessageInfo info;
    public final FieldHandler extensions;
    public final Builder builder;

    /**
     * Private: instances come only from create.
     */
    private ParserBuilder(MessageInfo info, FieldHandler extensions, Builder builder) {
        this.info = info;
        this.extensions = extensions;
        this.builder = builder;
    }

    /**
     * Returns the interface type, so callers don't depend on this class.
     */
    public static MessageParser create(MessageInfo info, FieldHandler extensions, Builder builder) {
        return new ParserBuilder(info, extensions, builder);
    }
}

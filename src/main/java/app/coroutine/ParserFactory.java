package app.coroutine;

/**
 * Describes a message class for ParserRegistry.
 */
public interface ParserFactory {
    /**
     * ParserLoader's version throws IllegalArgumentException for a class without
     * getDefaultInstance.
     */
    MessageInfo describe(Class messageType);
}

package app.coroutine;

/**
 * Holds the factory that describes message classes. kind names that factory's source; the one
 * source here, 2, asks the message class's default instance.
 */
public final class ParserLoader {
    public final ParserFactory factory;

    public ParserLoader(int kind) {
        this.factory = messageType -> {
            try {
                // The method is static, hence invoke(null); the result must be a LiteMessage.
                return ((LiteMessage) messageType.getMethod("getDefaultInstance").invoke(null)).messageInfo();
            } catch (ReflectiveOperationException e) {
                // A missing or failing method surfaces as IllegalArgumentException, with the cause
                // kept.
                throw new IllegalArgumentException("No default instance for " + messageType.getName(), e);
            }
        };
    }
}

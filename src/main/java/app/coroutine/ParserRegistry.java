/*
 * Lazily builds and caches one MessageParser per message class in a shared singleton. getParser
 * looks the class up in a ConcurrentHashMap. On a miss it asks the loader's factory for the
 * class's MessageInfo and builds either a LiteParser from its schema or a parser from
 * ParserBuilder.create. It then publishes the new parser with putIfAbsent.
 */
package app.coroutine;

import java.nio.charset.Charset;
import java.util.concurrent.ConcurrentHashMap;

public final class ParserRegistry {
    public static final ParserRegistry INSTANCE = new ParserRegistry();
    public final ConcurrentHashMap cache = new ConcurrentHashMap();
    public final ParserLoader loader = new ParserLoader(2);

    public final MessageParser getParser(Class messageType) {
        Charset charset = Encodings.charset;
        // A null class fails at once with a NullPointerException naming messageType.
        if (messageType == null) {
            throw new NullPointerException("messageType");
        }
        ConcurrentHashMap cache = this.cache;
        MessageParser parser = (MessageParser) cache.get(messageType);
        if (parser == null) {
            ParserLoader parserLoader = this.loader;
            parserLoader.getClass();
            FieldHandler fieldHandler = Registry.fieldHandler;
            LiteMessage.class.isAssignableFrom(messageType);
            MessageInfo info = ((ParserFactory) parserLoader.factory).describe(messageType);
            MessageParser newParser;
            // Flag bit 2 selects the lite path: flags 3 gives 3 & 2 = 2, so a LiteParser is built,
            // while flags 1 gives 0 and falls through to ParserBuilder.
            if ((info.flags & 2) == 2) {
                FieldHandler liteFields = Registry.fieldHandler;
                Builder liteBuilder = Builders.proto2Builder;
                newParser = new LiteParser(liteFields, info.schema);
            } else {
                int min = Limits.minSize;
                int batchSize = Sizes.batchSize;
                boolean isProto2 = true;
                FieldHandler extensions = Registry.fieldHandler;
                // A syntax() of 2 clears isProto2, so ParserBuilder then gets a null builder.
                if (info.syntax() - 1 == 1) {
                    isProto2 = false;
                }
                Builder builder = isProto2 ? Builders.proto2Builder : null;
                int recursionLimit = Tags.recursionLimit;
                newParser = ParserBuilder.create(info, extensions, builder);
            }
            // Two threads can both miss and each build a parser. putIfAbsent keeps whichever was
            // stored first, and the losing caller returns that stored parser and drops its own.
            // Every caller therefore gets the same instance per class.
            MessageParser existing = (MessageParser) cache.putIfAbsent(messageType, newParser);
            if (existing == null) {
                return newParser;
            }
            return existing;
        }
        return parser;
    }
}

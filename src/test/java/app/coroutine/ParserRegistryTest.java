/*
 * Checks that a registry hands out one parser per message class and picks the parser's kind from
 * the first number in the message's MessageInfo. The three nested classes differ only in that
 * number (3, 1, 0), so each lookup exercises one branch. A 3 gives a LiteParser holding an
 * instance of the class, a 1 gives a ParserBuilder with a builder, and a 0 gives a ParserBuilder
 * without one. The registry is a static singleton, so the parsers it caches outlive a single test.
 */
package app.coroutine;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ParserRegistryTest {
    public static final class LiteSetMessage implements LiteMessage {
        public static LiteSetMessage getDefaultInstance() {
            return new LiteSetMessage();
        }

        @Override
        public MessageInfo messageInfo() {
            return new MessageInfo(3, this);
        }
    }

    public static final class Proto2Message implements LiteMessage {
        public static Proto2Message getDefaultInstance() {
            return new Proto2Message();
        }

        @Override
        public MessageInfo messageInfo() {
            return new MessageInfo(1, this);
        }
    }

    public static final class Proto3Message implements LiteMessage {
        public static Proto3Message getDefaultInstance() {
            return new Proto3Message();
        }

        @Override
        public MessageInfo messageInfo() {
            return new MessageInfo(0, this);
        }
    }

    @Test
    public void oneParserPerClassPickedByTheFlags() {
        MessageParser lite = ParserRegistry.INSTANCE.getParser(LiteSetMessage.class);
        assertTrue(lite instanceof LiteParser);
        assertTrue(((LiteParser) lite).defaultInstance instanceof LiteSetMessage);
        // A second lookup must return the very same object, so parsers are cached per class.
        assertSame(lite, ParserRegistry.INSTANCE.getParser(LiteSetMessage.class));

        MessageParser proto2 = ParserRegistry.INSTANCE.getParser(Proto2Message.class);
        assertNotNull(((ParserBuilder) proto2).builder);
        assertNull(((ParserBuilder) ParserRegistry.INSTANCE.getParser(Proto3Message.class)).builder);
    }

    @Test
    public void nullMessageTypeThrows() {
        // A null class is rejected with NullPointerException.
        assertThrows(NullPointerException.class, () -> ParserRegistry.INSTANCE.getParser(null));
    }
}

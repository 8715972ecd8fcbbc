/*
 * Round-trips LocalTimeSerializer through minimal kotlinx.serialization encoder and decoder stubs
 * that carry a single string. The serializer writes the time as ISO text, reads it back and
 * describes itself as a string primitive. A malformed time lets the java.time parser's exception
 * pass through unchanged.
 */
package app.coroutine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.time.LocalTime;
import java.time.format.DateTimeParseException;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.AbstractDecoder;
import kotlinx.serialization.encoding.AbstractEncoder;
import kotlinx.serialization.modules.SerializersModule;
import kotlinx.serialization.modules.SerializersModuleKt;

import org.junit.Test;

public class LocalTimeSerializerTest {
    /**
     * Keeps the last string written; any other encode calls fall back to AbstractEncoder's
     * defaults.
     */
    private static final class TextEncoder extends AbstractEncoder {
        String text;

        @Override
        public SerializersModule getSerializersModule() {
            return SerializersModuleKt.getEmptySerializersModule();
        }

        @Override
        public void encodeString(String value) {
            text = value;
        }
    }

    /**
     * Returns its fixed text for each string read, and decodeElementIndex reports index 0 on every
     * call.
     */
    private static final class TextDecoder extends AbstractDecoder {
        private final String text;

        TextDecoder(String text) {
            this.text = text;
        }

        @Override
        public SerializersModule getSerializersModule() {
            return SerializersModuleKt.getEmptySerializersModule();
        }

        @Override
        public int decodeElementIndex(SerialDescriptor descriptor) {
            return 0;
        }

        @Override
        public String decodeString() {
            return text;
        }
    }

    @Test
    public void encodesIsoTextAndDecodesItBack() {
        TextEncoder encoder = new TextEncoder();
        LocalTimeSerializer.instance.serialize(encoder, new LocalTimeValue(LocalTime.of(8, 5, 30)));
        // Seconds are kept, and each field is zero-padded to two digits.
        assertEquals("08:05:30", encoder.text);

        LocalTimeValue decoded = (LocalTimeValue) LocalTimeSerializer.instance.deserialize(new TextDecoder(encoder.text));
        assertEquals(LocalTime.of(8, 5, 30), decoded.value);
        SerialDescriptor descriptor = LocalTimeSerializer.instance.getDescriptor();
        // The serial name is kotlinx.datetime.LocalTime, not the name of the value class.
        assertEquals("kotlinx.datetime.LocalTime", descriptor.getSerialName());
        assertSame(PrimitiveKind.STRING.INSTANCE, descriptor.getKind());
    }

    @Test
    public void malformedTimeFailsAsTheParserFails() {
        // In 25:61 both the hour and the minute are out of range, so parsing fails with
        // DateTimeParseException itself and not a serialization exception.
        assertThrows(DateTimeParseException.class,
                () -> LocalTimeSerializer.instance.deserialize(new TextDecoder("25:61")));
    }
}

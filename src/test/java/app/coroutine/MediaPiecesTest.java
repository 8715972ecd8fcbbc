/*
 * Covers two small value types: an alternate-group metadata entry, and a factory that builds
 * encoders only for the encoding types it was given. The entry reports no DRM data and no key id.
 * It is equal, with an equal hash code, only to entries with the same group number. The factory
 * test checks that each encoder carries the exact name, type, options and both factories passed
 * in. It also checks that an unsupported type fails with a message listing the supported set.
 */
package app.coroutine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.Collections;
import java.util.Set;

import org.junit.Test;

public class MediaPiecesTest {
    @Test
    public void alternateGroupIsAnEntryWithoutDrmEqualByGroup() {
        MetadataEntry entry = new Mp4AlternateGroup(2);
        assertNull(entry.getDrmInitData());
        assertNull(entry.getDefaultKeyId());
        // addMetadata is called only to show that the entry stays equal to a fresh one with the
        // same group afterwards.
        entry.addMetadata(new MetadataBuilder());
        assertEquals(new Mp4AlternateGroup(2), entry);
        assertEquals(new Mp4AlternateGroup(2).hashCode(), entry.hashCode());
        assertNotEquals(new Mp4AlternateGroup(3), entry);
    }

    @Test
    public void factoryCreatesEncodersForSupportedTypesOnly() {
        // Empty anonymous factories act as identity markers for the assertSame checks below.
        EncoderFactory encoders = new EncoderFactory() { };
        DecoderFactory decoders = new DecoderFactory() { };
        Set supported = Collections.singleton(new EncodingType("proto"));
        EncoderFactoryImpl factory = new EncoderFactoryImpl(supported, encoders, decoders);

        ConverterOptions options = new ConverterOptions();
        Encoder encoder = factory.createEncoder("events", new EncodingType("proto"), options);
        assertEquals("events", encoder.name);
        assertEquals(new EncodingType("proto"), encoder.encodingType);
        assertSame(options, encoder.options);
        assertSame(encoders, encoder.encoderFactory);
        assertSame(decoders, encoder.decoderFactory);

        IllegalArgumentException error = assertThrows(IllegalArgumentException.class,
                () -> factory.createEncoder("events", new EncodingType("json"), options));
        // The message is compared character for character, so any change to its wording or to how
        // the set prints breaks this test.
        assertEquals("json is not supported byt this factory. Supported encodings are: [proto].", error.getMessage());
    }
}

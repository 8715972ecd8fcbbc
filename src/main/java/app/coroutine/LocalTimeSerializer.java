/*
 * Converts LocalTimeValue objects to and from a single string for kotlinx.serialization. Serialize
 * formats the wrapped value through PlatformCompat.timeToString, and deserialize parses the
 * decoded string with Dates.of. Both directions share one static descriptor named for
 * kotlinx.datetime.LocalTime, and instance is the shared serializer object.
 */
package app.coroutine;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class LocalTimeSerializer implements KSerializer {
    public static final LocalTimeSerializer instance = new LocalTimeSerializer();
    public static final SimpleDescriptor descriptor = DescriptorFactory.createDescriptor("kotlinx.datetime.LocalTime");

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        return Dates.of(LocalTimeValue.Companion, decoder.decodeString());
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object value) {
        // The cast throws ClassCastException when the value is not a LocalTimeValue.
        encoder.encodeString(PlatformCompat.timeToString(((LocalTimeValue) value).value));
    }
}

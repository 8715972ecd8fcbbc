/*
 * Creates Encoder instances for a fixed set of encoding types, giving each new Encoder the shared
 * encoder and decoder factories together with its name, type and options.
 */
package app.coroutine;

import java.util.Set;

public final class EncoderFactoryImpl implements ConverterFactory {
    public final Set supportedEncodings;
    public final EncoderFactory encoderFactory;
    public final DecoderFactory decoderFactory;

    public EncoderFactoryImpl(Set supportedEncodings, EncoderFactory encoderFactory, DecoderFactory decoderFactory) {
        this.supportedEncodings = supportedEncodings;
        this.encoderFactory = encoderFactory;
        this.decoderFactory = decoderFactory;
    }

    public final Encoder createEncoder(String name, EncodingType encodingType, ConverterOptions converterOptions) {
        Set supported = this.supportedEncodings;
        // Membership uses the set's own equality; an unsupported type fails fast with an
        // IllegalArgumentException that lists the whole supported set.
        if (supported.contains(encodingType)) {
            return new Encoder(this.encoderFactory, name, encodingType, converterOptions, this.decoderFactory);
        }
        throw new IllegalArgumentException(String.format("%s is not supported byt this factory. Supported encodings are: %s.", encodingType, supported));
    }
}

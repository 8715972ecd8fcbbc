package app.coroutine;

import java.util.Set;

public final class EncoderFactoryImpl implements ConverterFactory {
    public final Set supportedEncodings;
    public final EncoderFactory encoderFactory;
    public final DecoderFactory decoderFactory;

    public EncoderFactoryImpl(Set set, EncoderFactory encoderFactory, DecoderFactory decoderFactory) {
        this.supportedEncodings = set;
        this.encoderFactory = encoderFactory;
        this.decoderFactory = decoderFactory;
    }

    public final Encoder createEncoder(String str, EncodingType encodingType, ConverterOptions converterOptions) {
        Set set = this.supportedEncodings;
        // Only encoding types in the set given at construction are accepted. Any other type throws
        // IllegalArgumentException listing the supported set.
        if (set.contains(encodingType)) {
            return new Encoder(this.encoderFactory, str, encodingType, converterOptions, this.decoderFactory);
        }
        throw new IllegalArgumentException(String.format("%s is not supported byt this factory. Supported encodings are: %s.", encodingType, set));
    }
}

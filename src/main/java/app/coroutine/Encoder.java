package app.coroutine;

/**
 * Encodes values of one name in one encoding type, with the factories that make its encoders and
 * decoders.
 */
public final class Encoder {
    public final EncoderFactory encoderFactory;
    public final String name;
    public final EncodingType encodingType;
    public final ConverterOptions options;
    public final DecoderFactory decoderFactory;

    /**
     * The parts are kept as given, with no null checks, and there is no equals, so encoders
     * compare by identity.
     */
    public Encoder(EncoderFactory encoderFactory, String name, EncodingType encodingType, ConverterOptions options, DecoderFactory decoderFactory) {
        this.encoderFactory = encoderFactory;
        this.name = name;
        this.encodingType = encodingType;
        this.options = options;
        this.decoderFactory = decoderFactory;
    }
}

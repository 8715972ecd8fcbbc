package app.coroutine;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The charset of protobuf strings.
 */
public final class Encodings {
    /**
     * Protobuf strings are UTF-8; encode and decode them with this.
     */
    public static final Charset charset = StandardCharsets.UTF_8;
}

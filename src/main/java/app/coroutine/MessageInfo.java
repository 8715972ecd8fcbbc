package app.coroutine;

/**
 * Describes a message class: flags bit 1 marks proto2 syntax and bit 2 the lite parser; schema is
 * the message's default instance.
 */
public final class MessageInfo {
    public final int flags;
    public final Object schema;

    public MessageInfo(int flags, Object schema) {
        this.flags = flags;
        this.schema = schema;
    }

    /** The syntax: 1 for proto2, 2 for proto3. */
    public int syntax() {
        // Any flags value with bit 1 clear, such as 0 or 2, reads as proto3.
        return (flags & 1) == 1 ? 1 : 2;
    }
}

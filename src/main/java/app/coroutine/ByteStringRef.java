package app.coroutine;

/**
 * The bytes of a bytes field, as ProtoReader reads them.
 */
public interface ByteStringRef {
}

package app.coroutine;

/**
 * A destination for written bytes; ChunkWriter takes them in slices.
 */
public interface DataSink {
}

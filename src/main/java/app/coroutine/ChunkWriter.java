/*
 * Declares a data sink that writes byte ranges and can be flushed.
 */
package app.coroutine;

import java.io.IOException;

public interface ChunkWriter extends DataSink {

    void write(byte[] buffer, int offset, int length) throws IOException;

    void flush();
}

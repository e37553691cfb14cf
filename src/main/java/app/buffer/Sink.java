/*
 * Destination for bytes taken from a Buffer, which can also be flushed and closed.
 */
package app.buffer;

import java.io.Closeable;
import java.io.Flushable;

public interface Sink extends Closeable, Flushable {
    void write(Buffer source, long byteCount);

    void flush();

    void close();
}

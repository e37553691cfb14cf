/*
 * Supplier that reads up to byteCount bytes into a Buffer, returning a long count, and can be
 * closed.
 */
package app.buffer;

import java.io.Closeable;

public interface Source extends Closeable {
    long read(Buffer sink, long byteCount);

    void close();
}

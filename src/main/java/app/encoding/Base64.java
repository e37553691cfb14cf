package app.encoding;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * Standard base64 (RFC 4648, with padding).
 */
public final class Base64 {
    public static final Encoder encoder = new Encoder();

    public static final class Encoder {
        /**
         * Writes the base64 form of data[off..off+length) to out and returns how many bytes it wrote.
         */
        public int encode(byte[] data, int off, int length, OutputStream out) throws IOException {
            byte[] encoded = java.util.Base64.getEncoder().encode(Arrays.copyOfRange(data, off, off + length));
            out.write(encoded);
            return encoded.length;
        }
    }
}

package app.pem;

import java.util.List;

/**
 * A PEM block: its headers and the raw bytes that are written base64-encoded.
 */
public class PemObject implements PemObjectGenerator {
    public final List<PemHeader> headers;
    public final byte[] content;

    public PemObject(List<PemHeader> headers, byte[] content) {
        this.headers = headers;
        this.content = content;
    }
}

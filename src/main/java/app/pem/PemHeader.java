package app.pem;

/**
 * A PEM header line, written as "name: value" before the encoded content.
 */
public class PemHeader {
    public final String name;
    public final String value;

    public PemHeader(String name, String value) {
        this.name = name;
        this.value = value;
    }
}

package app.pem;

/**
 * Something that PemWriter can write as a PEM block.
 */
public interface PemObjectGenerator {
}

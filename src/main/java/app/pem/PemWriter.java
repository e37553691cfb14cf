/*
 * Writes a PEM block to the wrapped writer: a begin line, then any "name: value" headers followed
 * by a blank line, then the base64 of the content in lines of at most 64 characters, then an end
 * line. The begin and end labels are fixed to CERTIFICATE whatever object is passed.
 */
package app.pem;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Writer;
import java.util.Iterator;
import java.util.List;

import app.encoding.Base64;

public class PemWriter extends BufferedWriter {
    /**
     * Scratch line buffer whose length, 64, sets the width of each base64 line.
     */
    public char[] buffer;

    public PemWriter(Writer writer) {
        super(writer);
        this.buffer = new char[64];
    }


    public void writePemObject(PemObjectGenerator objGen) throws IOException {
        // Throws ClassCastException if the generator is not a PemObject.
        PemObject obj = (PemObject) objGen;

        List<PemHeader> hdrs = obj.headers;
        this.write("-----BEGIN CERTIFICATE-----");
        this.newLine();
        Iterator<PemHeader> headerIterator;
        if (!hdrs.isEmpty()) {
            for (headerIterator = hdrs.iterator(); headerIterator.hasNext(); this.newLine()) {
                PemHeader header = headerIterator.next();
                this.write(header.name);
                this.write(": ");
                this.write(header.value);
            }

            this.newLine();
        }

        byte[] raw = obj.content;
        // Padded base64 uses 4 characters for every 3 bytes, rounded up, so 10 bytes give 16
        // characters.
        int encodedLength = (raw.length + 2) / 3 * 4;
        ByteArrayOutputStream stream = new ByteArrayOutputStream(encodedLength);
        try {
            Base64.encoder.encode(raw, 0, raw.length, stream);
        } catch (IOException e) {
            // The checked IOException is rethrown as an unchecked exception with its text.
            throw new RuntimeException("exception encoding base64 string: " + e);
        }
        byte[] bytes = stream.toByteArray();


        int i;
        for (i = 0; i < bytes.length; i += this.buffer.length) {
            int index;
            // Fills at most 64 characters per line, so a 100-character body is written as 64 and
            // then 36. Each byte is cast directly to char because base64 output is ASCII.
            for (index = 0; index != this.buffer.length && i + index < bytes.length; ++index) {
                this.buffer[index] = (char) bytes[i + index];
            }

            this.write(this.buffer, 0, index);
            this.newLine();
        }

        this.write("-----END CERTIFICATE-----");
        this.newLine();
    }
}

/*
 * Wraps a byte array as a value with UTF-8, base64 and lowercase hex forms, range comparison,
 * slicing, and appending to a Buffer as one segment. The constructor keeps the given array without
 * copying it. substring, toAsciiLowercase and toByteArray work on copies. Equality and the cached
 * hash depend only on the bytes.
 */
package app.buffer;

import java.util.Arrays;
import java.util.Base64;

/**
 * An immutable string of bytes.
 */
public class ByteString {
    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    public final byte[] data;
    /**
     * Cached hashCode; 0 until computed.
     */
    public transient int hash;

    public ByteString(byte[] data) {
        this.data = data;
    }

    public String utf8() {
        return new String(data, Util.UTF_8);
    }

    public String base64() {
        return Base64.getEncoder().encodeToString(data);
    }

    public String hex() {
        char[] result = new char[data.length * 2];
        int c = 0;
        for (byte b : data) {
            // Masking with 0xf removes sign extension: byte -1 gives (b >> 4) & 0xf = 15 and b &
            // 0xf = 15, so "ff".
            result[c++] = HEX_DIGITS[(b >> 4) & 0xf];
            result[c++] = HEX_DIGITS[b & 0xf];
        }
        return new String(result);
    }

    public ByteString toAsciiLowercase() {
        byte[] lowercase = data.clone();
        for (int i = 0; i < lowercase.length; i++) {
            if (lowercase[i] >= 'A' && lowercase[i] <= 'Z') {
                // 'A' - 'a' is -32, so subtracting it adds 32 and 'Q' (81) becomes 'q' (113).
                // Bytes outside A-Z, including non-ASCII ones, stay as they are.
                lowercase[i] = (byte) (lowercase[i] - ('A' - 'a'));
            }
        }
        return new ByteString(lowercase);
    }

    public ByteString substring(int beginIndex, int endIndex) {
        // Equal indexes are allowed and yield an empty string.
        if (beginIndex < 0 || endIndex > data.length || endIndex < beginIndex) {
            throw new IllegalArgumentException("beginIndex=" + beginIndex + " endIndex=" + endIndex + " size=" + data.length);
        }
        return new ByteString(Arrays.copyOfRange(data, beginIndex, endIndex));
    }

    public byte getByte(int pos) {
        return data[pos];
    }

    public int size() {
        return data.length;
    }

    public byte[] toByteArray() {
        return data.clone();
    }

    public void write(Buffer buffer) {
        // The segment points at this string's own array and is marked shared but not owner, so
        // buffer code must not write into it.
        Segment segment = new Segment(data, 0, data.length, true, false);
        if (buffer.head == null) {
            segment.prev = segment.next = segment;
            buffer.head = segment;
        } else {
            // head.prev is the tail, so pushing after it appends at the end of the ring.
            buffer.head.prev.push(segment);
        }
        buffer.size += data.length;
    }

    public boolean rangeEquals(int offset, ByteString other, int otherOffset, int byteCount) {
        return other.rangeEquals(otherOffset, data, offset, byteCount);
    }

    public boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
        // Writing the bound as offset <= length - byteCount avoids the int overflow that offset +
        // byteCount could cause. Out-of-range requests return false instead of throwing.
        return offset >= 0 && offset <= data.length - byteCount
                && otherOffset >= 0 && otherOffset <= other.length - byteCount
                && Util.arrayRangeEquals(data, offset, other, otherOffset, byteCount);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Content is checked through the other object's rangeEquals, so a subclass compares using
        // its own storage.
        return o instanceof ByteString && ((ByteString) o).size() == data.length
                && ((ByteString) o).rangeEquals(0, data, 0, data.length);
    }

    @Override
    public int hashCode() {
        int result = hash;
        // A hash that is itself 0 looks uncomputed, so it is recomputed on every call.
        return result != 0 ? result : (hash = Arrays.hashCode(data));
    }

    @Override
    public String toString() {
        return data.length == 0 ? "[size=0]" : "[hex=" + hex() + "]";
    }
}

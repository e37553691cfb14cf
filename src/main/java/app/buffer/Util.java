/*
 * Static helpers for bounds checks and byte-range comparison, plus a shared UTF-8 charset.
 */
package app.buffer;

import java.nio.charset.Charset;

public final class Util {

    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public static void checkOffsetAndCount(long size, long offset, long byteCount) {
        // The OR of offset and byteCount is negative if either one is. Testing size - offset <
        // byteCount avoids the overflow that offset + byteCount could cause.
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException(String.format("size=%s offset=%s byteCount=%s", size, offset, byteCount));
        }
    }

    public static boolean arrayRangeEquals(byte[] a, int aOffset, byte[] b, int bOffset, int byteCount) {
        // Does no bounds checking, so callers must validate both ranges first.
        for (int i = 0; i < byteCount; i++) {
            if (a[i + aOffset] != b[i + bOffset]) {
                return false;
            }
        }
        return true;
    }
}

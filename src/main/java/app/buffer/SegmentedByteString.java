/*
 * Presents bytes held across a buffer's chain of segment arrays as one immutable byte string,
 * without copying them. The constructor walks the buffer's segment list twice: first to count the
 * segments that cover byteCount bytes, then to record each segment's array, its cumulative end
 * offset and its start position, marking each segment shared. Byte lookups and range comparisons
 * binary-search the cumulative offsets to map a logical position to a segment and an index inside
 * its array. Text conversions, substring and lowercasing build a flat ByteString through
 * toByteArray and hand the work to it.
 */
package app.buffer;

import java.util.Arrays;

public final class SegmentedByteString extends ByteString {
    /**
     * Segment arrays in logical order, referenced rather than copied; only the slice described by
     * directory belongs to this string.
     */
    public final transient byte[][] segments;
    /**
     * Two halves of length segments.length: the first holds strictly increasing cumulative end
     * offsets, with the last equal to size, and the second holds each slice's start index in its
     * array. For example, slices of 3 and 5 bytes starting at indexes 2 and 0 give {3, 8, 2, 0}.
     */
    public final transient int[] directory;

    public SegmentedByteString(Buffer buffer, int byteCount) {
        // The base class gets null instead of a byte array; bytes are served from segments
        // instead.
        super(null);
        // Throws ArrayIndexOutOfBoundsException if byteCount is negative or larger than the
        // buffer's size.
        Util.checkOffsetAndCount(buffer.size, 0, byteCount);
        int offset = 0;
        int segmentCount = 0;

        // The first pass only counts segments. An empty segment would repeat a cumulative offset
        // and break the binary search in segment(), so it is rejected.
        for(Segment s = buffer.head; offset < byteCount; ++segmentCount) {
            if (s.limit == s.pos) {
                throw new AssertionError("s.limit == s.pos");
            }

            offset += s.limit - s.pos;
            s = s.next;
        }

        this.segments = new byte[segmentCount][];
        this.directory = new int[segmentCount * 2];
        offset = 0;
        int segmentIndex = 0;
        Segment s = buffer.head;

        while(offset < byteCount) {
            this.segments[segmentIndex] = s.data;
            offset += s.limit - s.pos;
            // The last segment may hold more bytes than requested, so its end is clamped. With
            // byteCount 6 and segments of 4 and 5 bytes, the ends are 4 and 6.
            if (offset > byteCount) {
                offset = byteCount;
            }

            this.directory[segmentIndex] = offset;
            this.directory[this.segments.length + segmentIndex] = s.pos;
            // Each referenced segment is flagged shared, since this string now points into its
            // array.
            s.shared = true;
            ++segmentIndex;
            s = s.next;
        }
    }

    public String utf8() {
        return this.asByteString().utf8();
    }

    public byte getByte(int pos) {
        Util.checkOffsetAndCount((long)this.directory[this.segments.length - 1], (long)pos, 1L);
        int segment = this.segment(pos);
        // A segment's logical start is the previous segment's cumulative end. With directory {3,
        // 8, 2, 0}, pos 5 falls in segment 1, which starts at 3 and has array index 0, so the byte
        // read is element 2 of that array.
        int segmentOffset = segment == 0 ? 0 : this.directory[segment - 1];
        int segmentPos = this.directory[this.segments.length + segment];
        return this.segments[segment][pos - segmentOffset + segmentPos];
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            return o instanceof ByteString && ((ByteString)o).size() == this.size() && this.rangeEquals(0, (ByteString)o, 0, this.size());
        }
    }

    public String base64() {
        return this.asByteString().base64();
    }

    public int hashCode() {
        // A cached 0 means "not yet computed", so a string whose real hash is 0 is recomputed on
        // every call.
        int result = this.hash;
        if (result != 0) {
            return result;
        } else {
            result = 1;
            int s = 0;
            int segmentOffset = 0;

            while(s < this.segments.length) {
                byte[] segment = this.segments[s];
                int segmentPos = this.directory[this.segments.length + s];
                int end = this.directory[s];

                // Starts at 1 and applies result * 31 + byte over the bytes in order, so the
                // result equals Arrays.hashCode of toByteArray().
                for(int limit = segmentPos + end - segmentOffset; segmentPos < limit; ++segmentPos) {
                    result = result * 31 + segment[segmentPos];
                }

                segmentOffset = end;
                ++s;
            }

            this.hash = result;
            return result;
        }
    }

    public boolean rangeEquals(int offset, ByteString other, int otherOffset, int byteCount) {
        // Only this string's range is checked here; the other string's bounds are left to its own
        // rangeEquals.
        if (offset >= 0 && offset <= this.size() - byteCount) {
            for(int s = this.segment(offset); byteCount > 0; ++s) {
                int segmentOffset = s == 0 ? 0 : this.directory[s - 1];
                int segmentSize = this.directory[s] - segmentOffset;
                // Reads no further than the current segment's end. At offset 2 in a first segment
                // of 3 bytes, 1 byte is compared and the loop continues at the next segment's
                // start.
                int segmentReadBytes = Math.min(byteCount, segmentOffset + segmentSize - offset);
                int segmentPos = offset - segmentOffset + this.directory[this.segments.length + s];
                if (!other.rangeEquals(otherOffset, this.segments[s], segmentPos, segmentReadBytes)) {
                    return false;
                }

                offset += segmentReadBytes;
                otherOffset += segmentReadBytes;
                byteCount -= segmentReadBytes;
            }

            return true;
        } else {
            return false;
        }
    }

    public boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
        // Both ranges are checked up front, so arrayRangeEquals, which has no checks of its own,
        // stays in bounds.
        if (offset >= 0 && offset <= this.size() - byteCount && otherOffset >= 0 && otherOffset <= other.length - byteCount) {
            for(int s = this.segment(offset); byteCount > 0; ++s) {
                int segmentOffset = s == 0 ? 0 : this.directory[s - 1];
                int segmentSize = this.directory[s] - segmentOffset;
                int segmentReadBytes = Math.min(byteCount, segmentOffset + segmentSize - offset);
                int segmentPos = offset - segmentOffset + this.directory[this.segments.length + s];
                if (!Util.arrayRangeEquals(this.segments[s], segmentPos, other, otherOffset, segmentReadBytes)) {
                    return false;
                }

                offset += segmentReadBytes;
                otherOffset += segmentReadBytes;
                byteCount -= segmentReadBytes;
            }

            return true;
        } else {
            return false;
        }
    }

    public int size() {
        return this.directory[this.segments.length - 1];
    }

    public ByteString substring(int beginIndex, int endIndex) {
        return this.asByteString().substring(beginIndex, endIndex);
    }

    public ByteString toAsciiLowercase() {
        return this.asByteString().toAsciiLowercase();
    }

    public byte[] toByteArray() {
        byte[] result = new byte[this.directory[this.segments.length - 1]];
        int s = 0;

        for(int offset = 0; s < this.segments.length; ++s) {
            int pos = this.directory[this.segments.length + s];
            int limit = this.directory[s];
            // limit - offset is this segment's byte count, taken from consecutive cumulative ends.
            System.arraycopy(this.segments[s], pos, result, offset, limit - offset);
            offset = limit;
        }

        return result;
    }

    public String hex() {
        return this.asByteString().hex();
    }

    public void write(Buffer buffer) {
        int s = 0;
        int offset = 0;

        for(; s < this.segments.length; ++s) {
            int pos = this.directory[this.segments.length + s];
            int limit = this.directory[s];
            // The new segment wraps this string's array for the same slice, without copying it.
            Segment segment = new Segment(this.segments[s], pos, pos + limit - offset, true, false);
            // An empty buffer becomes a circular list of one segment; otherwise each segment is
            // pushed before head, which appends it at the tail.
            if (buffer.head == null) {
                segment.prev = segment.next = segment;
                buffer.head = segment;
            } else {
                buffer.head.prev.push(segment);
            }

            offset = limit;
        }

        // After the loop, offset equals the total size written.
        buffer.size += (long)offset;
    }

    public final int segment(int pos) {
        // Searches for pos + 1 among the cumulative ends, giving the first segment whose end
        // exceeds pos. With ends {3, 8}, pos 2 finds 3 at index 0, while pos 3 misses 4 and its
        // insertion point 1 comes back through ~i.
        int i = Arrays.binarySearch(this.directory, 0, this.segments.length, pos + 1);
        return i >= 0 ? i : ~i;
    }

    public String toString() {
        return this.asByteString().toString();
    }

    public final ByteString asByteString() {
        // Copies every byte on each call.
        return new ByteString(this.toByteArray());
    }
}

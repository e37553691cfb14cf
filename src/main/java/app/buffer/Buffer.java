package app.buffer;

/**
 * Bytes held in a circular list of segments, starting at head; size is their total count.
 */
public final class Buffer {
    public Segment head;
    public long size;
}

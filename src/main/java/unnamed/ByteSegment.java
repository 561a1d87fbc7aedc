/*
 * A fixed 8192-byte block, where SegmentBuffer keeps 0 <= pos <= limit <= 8192, so limit minus pos
 * bytes remain unread.
 */
package unnamed;

/**
 * One link of a SegmentBuffer's queue: the bytes from pos up to limit are still unread.
 */
public final class ByteSegment {
    public final byte[] data = new byte[8192];
    public int pos;
    public int limit;
    public ByteSegment next;

    /**
     * Unlinks this segment and returns its successor, null for the last one.
     */
    public ByteSegment pop() {
        // Clearing next stops a pooled segment from holding on to the chain.
        ByteSegment result = next;
        next = null;
        return result;
    }
}

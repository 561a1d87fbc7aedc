/*
 * Reads from upstream only when its own buffer is empty, asking for 8192 bytes each time
 * regardless of byteCount, then serves the caller from that buffer. Once closed, every read throws
 * IllegalStateException before upstream is touched.
 */
package unnamed;

/**
 * Buffers an upstream ByteSource, refilling its buffer 8192 bytes at a time, only when empty.
 */
public final class SourceReader implements ByteSource {
    public final SegmentBuffer buffer = new SegmentBuffer();
    public final ByteSource upstream;
    public boolean closed;

    public SourceReader(ByteSource upstream) {
        this.upstream = upstream;
    }

    @Override
    public long read(SegmentBuffer sink, long byteCount) {
        if (closed) {
            StateChecks.fail("closed");
        }
        // Returns -1 only when the buffer is empty and upstream is also exhausted; a short refill
        // is still served.
        if (buffer.size == 0L && upstream.read(buffer, 8192L) == -1L) {
            return -1L;
        }
        return buffer.read(sink, byteCount);
    }

    /**
     * Only sets the flag: the buffer keeps its bytes and upstream is not closed.
     */
    public void close() {
        closed = true;
    }
}

/*
 * Stores bytes in a singly linked chain of pooled 8192-byte segments and tracks the unread total
 * in size. Writes fill the tail segment and take a fresh one from ByteSegmentPool once it is full.
 * Every read takes bytes from head and goes through consume, which advances pos, lowers size and
 * recycles a segment once it is fully read. size always equals the sum of limit minus pos over the
 * chain.
 */
package unnamed;

/**
 * A queue of ByteSegments: writes append at the tail, reads consume from head.
 */
public final class SegmentBuffer implements ByteSource {
    public ByteSegment head;
    public long size;
    // Only meaningful while head is not null.
    private ByteSegment tail;

    public byte readByte() {
        if (size == 0L) {
            // fail throws, so an empty buffer never reaches the head access below, where head
            // would be null.
            StateChecks.fail("exhausted");
        }
        ByteSegment segment = head;
        byte b = segment.data[segment.pos];
        consume(segment, 1);
        return b;
    }

    /**
     * Copies from the head segment only, so it can return fewer bytes than byteCount while more
     * are still buffered. For example, with 10000 bytes held in segments of 8192 and 1808, asking
     * for 10000 returns 8192. It returns -1 only when size is 0.
     */
    public int read(byte[] sink, int offset, int byteCount) {
        RangeChecks.checkOffsetAndCount(sink.length, offset, byteCount);
        if (size == 0L) {
            return -1;
        }
        ByteSegment segment = head;
        int count = Math.min(byteCount, segment.limit - segment.pos);
        System.arraycopy(segment.data, segment.pos, sink, offset, count);
        consume(segment, count);
        return count;
    }

    @Override
    public long read(SegmentBuffer sink, long byteCount) {
        if (size == 0L) {
            return -1L;
        }
        // Caps the transfer at what is buffered: asking for 8192 bytes when 3 are buffered moves
        // and returns 3.
        long total = Math.min(byteCount, size);
        for (long remaining = total; remaining > 0L; ) {
            ByteSegment segment = head;
            // Each pass moves at most one segment's unread run, which is never over 8192, so the
            // cast to int loses nothing.
            int count = (int) Math.min(remaining, segment.limit - segment.pos);
            // The bytes are copied into the sink's own segments, so this buffer's segments are
            // recycled rather than handed over to the sink.
            sink.write(segment.data, segment.pos, count);
            consume(segment, count);
            remaining -= count;
        }
        return total;
    }

    public void write(byte[] source, int offset, int byteCount) {
        RangeChecks.checkOffsetAndCount(source.length, offset, byteCount);
        // An empty buffer starts a new chain, and a full tail gets a fresh segment linked after
        // it. Writing 20000 bytes into an empty buffer therefore fills 8192, then 8192, then 3616
        // across three segments.
        while (byteCount > 0) {
            if (head == null) {
                head = tail = ByteSegmentPool.take();
            } else if (tail.limit == tail.data.length) {
                tail = tail.next = ByteSegmentPool.take();
            }
            int count = Math.min(byteCount, tail.data.length - tail.limit);
            System.arraycopy(source, offset, tail.data, tail.limit, count);
            tail.limit += count;
            size += count;
            offset += count;
            byteCount -= count;
        }
    }

    // A used-up segment is unlinked and returned to the pool.
    private void consume(ByteSegment segment, int count) {
        segment.pos += count;
        size -= count;
        // Once pos reaches limit, the head is unlinked and pooled. head becomes null after the
        // last segment, and tail then goes stale until write resets it.
        if (segment.pos == segment.limit) {
            head = segment.pop();
            ByteSegmentPool.recycle(segment);
        }
    }
}

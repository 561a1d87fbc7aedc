/*
 * A shared, synchronized stack of spare segments. recycle keeps at most MAX_SEGMENTS and drops any
 * beyond that, and take reuses the most recently recycled one or allocates a new one.
 */
package unnamed;

import java.util.ArrayDeque;

/**
 * A small bounded pool of used segments that SegmentBuffer writes take again.
 */
public final class ByteSegmentPool {
    static final int MAX_SEGMENTS = 8;
    private static final ArrayDeque<ByteSegment> segments = new ArrayDeque<>();

    public static synchronized void recycle(ByteSegment segment) {
        if (segments.size() < MAX_SEGMENTS) {
            // The cursors and the link are reset but data is not cleared, which is harmless
            // because writes overwrite bytes before limit moves past them.
            segment.pos = 0;
            segment.limit = 0;
            segment.next = null;
            segments.push(segment);
        }
    }

    static synchronized ByteSegment take() {
        ByteSegment segment = segments.poll();
        return segment != null ? segment : new ByteSegment();
    }
}

/*
 * Adapts a byte source to java.io.InputStream and picks its behaviour from mode. Mode 0 reads only
 * what an in-memory segmented buffer already holds. Other modes read through a reader that refills
 * its buffer from an upstream source in 8192-byte requests when the buffer is empty. In reader
 * mode each operation first checks the closed flag and otherwise goes to StateChecks.fail. In mode
 * 1, transferTo writes segment arrays straight to the output, then pops and recycles each segment
 * it empties.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class BufferSourceStream extends InputStream {
    
    // 0 reads straight from a SegmentBuffer, any other value from a SourceReader
    public final int mode;
    /**
     * Cast to SegmentBuffer or SourceReader according to mode, so a source of the other kind fails
     * with ClassCastException on first use.
     */
    public final ByteSource source;

    public BufferSourceStream(ByteSource source, int mode) {
        this.mode = mode;
        this.source = source;
    }
    
    private void discard() {
    }

    @Override
    public final int available() {
        switch (mode) {
            case 0:
                // Reports only bytes already buffered, capped at int range: a 3,000,000,000-byte
                // buffer reports 2147483647.
                return (int) Math.min(((SegmentBuffer) source).size, Integer.MAX_VALUE);
            default: {
                SourceReader reader = (SourceReader) source;
                int available;
                if (!reader.closed) {
                    available = (int) Math.min(reader.buffer.size, Integer.MAX_VALUE);
                } else {
                    // A closed reader goes to StateChecks.fail, and 0 is returned if that call
                    // comes back.
                    StateChecks.fail("closed");
                    available = 0;
                }
                return available;
            }
        }
    }

    @Override
    public final void close() throws IOException {
        switch (mode) {
            case 0:
                // A plain buffer has nothing to release, so closing leaves it readable.
                break;
            default:
                ((SourceReader) source).close();
                break;
        }
    }

    @Override
    public final int read() {
        int result = -1;
        switch (mode) {
            case 0: {
                SegmentBuffer buffer = (SegmentBuffer) source;
                // Masking with 0xff maps bytes to 0..255 so -1 is left for end of stream, for
                // example byte -1 becomes 255.
                return buffer.size > 0L ? buffer.readByte() & 0xff : result;
            }
            default: {
                SourceReader reader = (SourceReader) source;
                SegmentBuffer buffer = reader.buffer;
                if (!reader.closed) {
                    // The upstream is asked only when the buffer is empty, and a -1 from it leaves
                    // result at -1 to signal end of stream.
                    if (buffer.size != 0L || reader.upstream.read(buffer, 8192L) != -1L) {
                        result = buffer.readByte() & 0xff;
                    }
                } else {
                    StateChecks.fail("closed");
                    result = 0;
                }
                return result;
            }
        }
    }

    @Override
    public String toString() {
        return source + ".inputStream()";
    }

    @Override
    public long transferTo(OutputStream stream) throws IOException {
        switch (mode) {
            // Only mode 1 takes this fast path, while mode 0 and any other value use the
            // superclass loop over read(byte[], int, int).
            case 1: {
                SourceReader reader = (SourceReader) source;
                SegmentBuffer buffer = reader.buffer;
                long total = 0L;
                if (!reader.closed) {
                    while (buffer.size != 0L || reader.upstream.read(buffer, 8192L) != -1L) {
                        long remaining = buffer.size;
                        total += remaining;
                        RangeChecks.checkOffsetAndCount(remaining, 0L, remaining);
                        ByteSegment head = buffer.head;
                        while (remaining > 0L) {
                            // Each write is capped by what the head segment holds: with 10000
                            // bytes left and 8192 in the head, 8192 are written and the next
                            // segment supplies the rest.
                            int count = (int) Math.min(remaining, head.limit - head.pos);
                            stream.write(head.data, head.pos, count);
                            head.pos += count;
                            // Size is reduced chunk by chunk, so the buffer's count stays in step
                            // with the segments already written.
                            buffer.size -= count;
                            remaining -= count;
                            if (head.pos == head.limit) {
                                // The head advances before the old segment returns to the pool, so
                                // the buffer never points at a pooled segment.
                                ByteSegment next = buffer.head = head.pop();
                                ByteSegmentPool.recycle(head);
                                head = next;
                            }
                        }
                    }
                    return total;
                }
                StateChecks.fail("closed");
                return total;
            }
            default:
                return super.transferTo(stream);
        }
    }

    @Override
    public final int read(byte[] bytes, int offset, int length) {
        switch (mode) {
            case 0:
                return ((SegmentBuffer) source).read(bytes, offset, length);
            default: {
                SourceReader reader = (SourceReader) source;
                SegmentBuffer buffer = reader.buffer;
                int count;
                if (!reader.closed) {
                    RangeChecks.checkOffsetAndCount(bytes.length, offset, length);
                    // Gives -1 only when the buffer is empty and upstream is exhausted, and
                    // otherwise returns a possibly short read of whatever the buffer now holds.
                    count = buffer.size == 0L && reader.upstream.read(buffer, 8192L) == -1L ? -1 : buffer.read(bytes, offset, length);
                } else {
                    StateChecks.fail("closed");
                    count = 0;
                }
                return count;
            }
        }
    }
}

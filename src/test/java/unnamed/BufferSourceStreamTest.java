/*
 * Tests BufferSourceStream over a bare SegmentBuffer and over a SourceReader. The tests check that
 * bytes read back unsigned, that a reader refills only when its buffer is empty, that transferTo
 * drains every segment, that a closed reader fails every read and that bad ranges fail early.
 * upstreamReads records each byteCount the reader requests, so tests can count refills and check
 * their sizes.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class BufferSourceStreamTest {
    private final List<Long> upstreamReads = new ArrayList<>();

    private static byte[] bytes(int count) {
        byte[] data = new byte[count];
        for (int i = 0; i < count; i++) {
            // Multiplying i by 7 gives a varied pattern, so a misplaced byte shows up in the array
            // comparisons.
            data[i] = (byte) (i * 7);
        }
        return data;
    }

    private static SegmentBuffer bufferOf(byte[] data) {
        SegmentBuffer buffer = new SegmentBuffer();
        buffer.write(data, 0, data.length);
        return buffer;
    }

    // A SourceReader over an upstream that records how much each refill asks for.
    private SourceReader readerOf(byte[] data) {
        SegmentBuffer source = bufferOf(data);
        // Logs byteCount, then reads from the prepared buffer, which returns -1 once it is
        // drained.
        return new SourceReader((sink, byteCount) -> {
            upstreamReads.add(byteCount);
            return source.read(sink, byteCount);
        });
    }

    @Test
    public void readsASegmentBufferAndLeavesItReadableAfterClose() throws Exception {
        SegmentBuffer buffer = bufferOf(new byte[] {(byte) 0xff, 2, 3, 4});
        BufferSourceStream stream = new BufferSourceStream(buffer, 0);
        assertEquals(4, stream.available());
        // 0xff reads back as 255 rather than -1, so a data byte is never mistaken for end of
        // stream.
        assertEquals(255, stream.read());
        byte[] into = new byte[2];
        assertEquals(2, stream.read(into, 0, 2));
        assertArrayEquals(new byte[] {2, 3}, into);
        stream.close();
        // After close, the SegmentBuffer-backed stream still reads the last byte, 4, and then
        // returns -1 for both forms of read.
        assertEquals(4, stream.read());
        assertEquals(-1, stream.read());
        assertEquals(-1, stream.read(into, 0, 2));
    }

    @Test
    public void readsAReaderRefillingOnlyWhenEmptyAtMost8192BytesARead() {
        byte[] data = bytes(10000);
        BufferSourceStream stream = new BufferSourceStream(readerOf(data), 1);
        // Nothing is buffered yet, so available reports 0 without triggering a refill.
        assertEquals(0, stream.available());
        assertEquals(data[0] & 0xff, stream.read());
        // The first read caused one refill of 8192, leaving 8192 - 1 = 8191 bytes buffered.
        assertEquals(Arrays.asList(8192L), upstreamReads);
        assertEquals(8191, stream.available());
        byte[] into = new byte[10000];
        into[0] = data[0];
        int total = 1;
        // Loops until -1, because each read may return fewer bytes than asked.
        for (int count; (count = stream.read(into, total, into.length - total)) != -1; ) {
            total += count;
        }
        assertEquals(10000, total);
        assertArrayEquals(data, into);
        // Trace: 8192 bytes arrive, then 10000 - 8192 = 1808, and the third refill gets -1, which
        // ends the stream. Each refill asks for 8192, never just the remainder.
        assertEquals(Arrays.asList(8192L, 8192L, 8192L), upstreamReads);
        assertEquals(-1, stream.read());
    }

    @Test
    public void transferToDrainsEverySegmentAndTheBufferTakesWritesAfter() throws Exception {
        byte[] data = bytes(20000);
        SourceReader reader = readerOf(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The 20000 bytes arrive through refills of 8192, 8192 and 3616.
        assertEquals(20000L, new BufferSourceStream(reader, 1).transferTo(out));
        assertArrayEquals(data, out.toByteArray());
        // Every segment was consumed and unlinked, leaving head null and size 0.
        assertNull(reader.buffer.head);
        assertEquals(0L, reader.buffer.size);

        // The drained buffer starts a new chain on write, and the next read is served from that
        // chain without a refill, which leaves one byte.
        reader.buffer.write(new byte[] {9, 8}, 0, 2);
        assertEquals(9, new BufferSourceStream(reader, 1).read());
        assertEquals(1, reader.buffer.size);
    }

    @Test
    public void everyReadOfAClosedReaderFails() throws Exception {
        BufferSourceStream stream = new BufferSourceStream(readerOf(bytes(3)), 1);
        stream.close();
        // read, ranged read, available and transferTo must each throw IllegalStateException with
        // the message "closed".
        List<Runnable> reads = Arrays.asList(stream::read, () -> stream.read(new byte[1], 0, 1),
                stream::available, () -> {
                    try {
                        stream.transferTo(new ByteArrayOutputStream());
                    } catch (java.io.IOException e) {
                        // A Runnable cannot throw the checked IOException, so an unexpected one
                        // fails the test.
                        throw new AssertionError(e);
                    }
                });
        for (Runnable read : reads) {
            try {
                read.run();
                fail();
            } catch (IllegalStateException expected) {
                assertEquals("closed", expected.getMessage());
            }
        }
        // None of the closed reads reached upstream.
        assertTrue(upstreamReads.isEmpty());
    }

    @Test
    public void badOffsetOrCountThrowsBeforeAnyUpstreamRead() {
        BufferSourceStream stream = new BufferSourceStream(readerOf(bytes(3)), 1);
        // Each case fails against a 4-byte array: offset -1, count -1, offset 3 with count 2
        // running past the end, and offset 5 beyond the size.
        int[][] bad = {{-1, 1}, {0, -1}, {3, 2}, {5, 0}};
        for (int[] offsetAndCount : bad) {
            try {
                stream.read(new byte[4], offsetAndCount[0], offsetAndCount[1]);
                fail();
            } catch (ArrayIndexOutOfBoundsException expected) {
            }
        }
        // The range errors come before any refill.
        assertTrue(upstreamReads.isEmpty());
    }
}

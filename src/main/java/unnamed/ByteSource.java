package unnamed;

/**
 * Something bytes can be read from: a SegmentBuffer, or a SourceReader over another ByteSource.
 */
public interface ByteSource {
    /**
     * Moves up to byteCount bytes into sink and returns how many, or -1 when exhausted.
     */
    long read(SegmentBuffer sink, long byteCount);
}

/*
 * Rejects ranges that fall outside [0, size]. The check size - offset < count avoids overflow in
 * offset + count; for example, size 4, offset 3 and count 2 throws.
 */
package unnamed;

public final class RangeChecks {
    public static void checkOffsetAndCount(long size, long offset, long count) {
        if (offset < 0L || count < 0L || offset > size || size - offset < count) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " count=" + count);
        }
    }
}

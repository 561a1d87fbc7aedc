/*
 * sameValue compares references, while areEqual uses Objects.equals, so two nulls count as equal.
 */
package unnamed;

import java.util.Objects;

public final class Checks {
    public static boolean sameValue(Object a, Object b) {
        return a == b;
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}

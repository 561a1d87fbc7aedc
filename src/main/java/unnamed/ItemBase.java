/*
 * Requires one member, getVisibility, whose result is an untyped Object.
 */
package unnamed;

public interface ItemBase {
    Object getVisibility();
}

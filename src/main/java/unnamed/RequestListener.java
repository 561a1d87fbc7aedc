/*
 * An interface without members of any kind.
 */
package unnamed;

public interface RequestListener {
}

/*
 * An empty interface with no constants and no methods to implement.
 */
package unnamed;

public interface RequestOptions {
}

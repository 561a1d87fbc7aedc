/*
 * An empty interface, so implementing classes need to provide no methods.
 */
package unnamed;

public interface ViewStyle {
}

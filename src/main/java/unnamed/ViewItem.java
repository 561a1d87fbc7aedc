/*
 * Adds external, focusable and interactive flags, style and visibility to items.
 */
package unnamed;

public interface ViewItem extends ItemBase, ItemTraits {
  boolean isExternal();

  boolean isFocusable();

  boolean isInteractive();

  ViewStyle getStyle();

  @Override
  VisibilityState getVisibility();
}

package unnamed;

/**
 * What a TabSelectionOwner's hostRef holds: the view that hosts its tab.
 */
public interface TabViewRef {
}

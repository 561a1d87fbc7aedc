/*
 * Holds one tab's title, state, badge and icon name, each in its own TabChangeConsumer, and each
 * setter passes the new value with its ObservedProperty key to that consumer's setValue.
 * TabHostView.addTab sets hostRef, and TabHostView.performFullUpdate clears sceneChanged and
 * needsFullUpdate. applyStringChange is the path for string values.
 */
package unnamed;

import java.lang.ref.WeakReference;

/**
 * One tab: its state and strings, each held by a TabChangeConsumer that tells the host of changes.
 */
public final class TabSelectionOwner {
    public static final ObservedProperty TITLE = new ObservedProperty("title");
    public static final ObservedProperty TAB_STATE = new ObservedProperty("tabState");
    public static final ObservedProperty BADGE_VALUE = new ObservedProperty("badgeValue");
    public static final ObservedProperty ICON_NAME = new ObservedProperty("iconName");

    public WeakReference<TabViewRef> hostRef = new WeakReference<>(null);
    public boolean sceneChanged;
    public boolean needsFullUpdate;

    public final TabChangeConsumer title = new TabChangeConsumer(this, 0);
    public final TabChangeConsumer tabState = new TabChangeConsumer(this, 1);
    public final TabChangeConsumer badgeValue = new TabChangeConsumer(this, 2);
    public final TabChangeConsumer iconName = new TabChangeConsumer(this, 3);

    public void setTitle(String value) {
        title.setValue(TITLE, value);
    }

    public void setTabState(TabState value) {
        tabState.setValue(TAB_STATE, value);
    }

    public void setBadgeValue(String value) {
        badgeValue.setValue(BADGE_VALUE, value);
    }

    public void setIconName(String value) {
        iconName.setValue(ICON_NAME, value);
    }

    public static void applyStringChange(TabSelectionOwner owner, String old, String nu) {
        // Equal strings, including null followed by null, post nothing.
        if (Checks.areEqual(old, nu)) {
            return;
        }
        // The cast assumes the host is a TabHostView. An owner that has not yet been added gets
        // null from the initial empty reference.
        TabHostView hostView = (TabHostView) owner.hostRef.get();
        // A detached host gets no task and its pending flag stays false. While the host is
        // attached, each unequal change posts its own task, even when one is already pending.
        if (hostView != null && hostView.isAttachedToWindow()) {
            hostView.updateState.pending = true;
            hostView.post(new TabUpdateTask(hostView, 1));
        }
    }
}

/*
 * Forwards observed property changes to a TabSelectionOwner according to kind. Kind 1 compares old
 * and new TabState values, and every other kind hands the old and new strings to
 * TabSelectionOwner.applyStringChange. For tab state, a new scene marks the owner as changed. Then
 * either a light update task (1) or a full update task (0) is posted to the host view that the
 * owner's hostRef still holds.
 */
package unnamed;

public final class TabChangeConsumer extends ListenerBase {

    public final TabSelectionOwner owner;
    /**
     * Fixed at construction and picks the branch taken on every change.
     */
    public final int kind;

    public TabChangeConsumer(TabSelectionOwner owner, int kind) {
        super(null);
        this.kind = kind;
        this.owner = owner;
    }

    // kind 1 observes the tab state, every other kind a string property of the owner
    @Override
    public final void accept(ObservedProperty property, Object old, Object nu) {
        switch (kind) {
            case 0: {
                TabSelectionOwner.applyStringChange(owner, (String) old, (String) nu);
                break;
            }
            case 1: {
                TabState newTab = (TabState) nu;
                TabState oldTab = (TabState) old;
                // An unchanged state triggers no flags and no posted task.
                if (Checks.sameValue(oldTab, newTab)) {
                    break;
                }
                // A null tab counts as a null scene, so switching from null to a tab whose scene
                // is null still counts as the same scene.
                boolean sameScene = Checks.areEqual(oldTab != null ? oldTab.scene : null, newTab != null ? newTab.scene : null);
                boolean sameAnimations = Checks.areEqual(oldTab != null ? oldTab.enterAnimation : null, newTab != null ? newTab.enterAnimation : null) && Checks.areEqual(oldTab != null ? oldTab.exitAnimation : null, newTab != null ? newTab.exitAnimation : null);

                if (!sameScene) {
                    owner.sceneChanged = true;
                }

                // When scene and animations match, the light task is posted only if the host is
                // attached and its selected tab belongs to this owner.
                if (sameScene && sameAnimations) {
                    TabViewRef ref = owner.hostRef.get();
                    if (ref != null) {
                        TabHostView hostView = (TabHostView) ref;
                        if (hostView.isAttachedToWindow() && hostView.getSelectedTab().tabOwner == owner) {
                            hostView.updateState.pending = true;
                            hostView.post(new TabUpdateTask(hostView, 1));
                        }
                    }
                } else {
                    owner.needsFullUpdate = true;
                    TabViewRef ref = owner.hostRef.get();
                    if (ref != null) {
                        TabHostView hostView = (TabHostView) ref;
                        if (hostView.isAttachedToWindow()) {
                            hostView.updateState.pending = true;
                            hostView.post(new TabUpdateTask(hostView, 0));
                        }
                    }
                }
                break;
            }
            case 2: {
                TabSelectionOwner.applyStringChange(owner, (String) old, (String) nu);
                break;
            }
            case 3: {
                TabSelectionOwner.applyStringChange(owner, (String) old, (String) nu);
                break;
            }
            default: {
                TabSelectionOwner.applyStringChange(owner, (String) old, (String) nu);
            }
        }
    }
}

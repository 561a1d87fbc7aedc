/*
 * Runs on the host's thread after being posted. Any kind other than 0 gives the light update.
 */
package unnamed;

/**
 * A posted update of a TabHostView: kind 0 the full update, kind 1 the light one.
 */
public final class TabUpdateTask implements Runnable {
    public final TabHostView hostView;
    public final int kind;

    public TabUpdateTask(TabHostView hostView, int kind) {
        this.hostView = hostView;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Cleared before the update runs, so a change posted during the update leaves pending set.
        hostView.updateState.pending = false;
        if (kind == 0) {
            hostView.performFullUpdate();
        } else {
            hostView.performLightUpdate();
        }
    }
}

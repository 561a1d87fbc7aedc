/*
 * A FrameLayout that keeps its tabs in insertion order and shows the selected tab's TabState scene
 * as its only child. addTab links each owner back to this view through a weak reference, which is
 * how owner changes reach the host and post TabUpdateTasks to it. A full update swaps the child
 * and plays the animations of the incoming state, while a light update only requests relayout and
 * redraw.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the tabs and shows the selected tab's scene; the first tab added is selected until another is.
 */
public class TabHostView extends FrameLayout implements TabViewRef {
    public static final class Tab {
        public final TabSelectionOwner tabOwner;

        Tab(TabSelectionOwner tabOwner) {
            this.tabOwner = tabOwner;
        }
    }

    public static final class UpdateState {
        /**
         * Set when an update task is posted and cleared when that task runs.
         */
        public boolean pending;
    }

    public final UpdateState updateState = new UpdateState();
    public final List<Tab> tabs = new ArrayList<>();
    private Tab selectedTab;

    public TabHostView(Context context) {
        super(context);
    }

    public void addTab(TabSelectionOwner owner) {
        // Held weakly, so an owner does not keep the host alive. Until this runs, the owner's
        // hostRef yields null.
        owner.hostRef = new WeakReference<>(this);
        Tab tab = new Tab(owner);
        tabs.add(tab);
        if (selectedTab == null) {
            selectedTab = tab;
        }
    }

    /**
     * Matches owners by identity and updates at once rather than posting a task. An owner that was
     * never added leaves the selection unchanged.
     */
    public void selectTab(TabSelectionOwner owner) {
        for (Tab tab : tabs) {
            if (tab.tabOwner == owner) {
                selectedTab = tab;
                performFullUpdate();
            }
        }
    }

    public Tab getSelectedTab() {
        return selectedTab;
    }

    public void performFullUpdate() {
        // Clears both flags on every tab, not only on the selected one.
        for (Tab tab : tabs) {
            tab.tabOwner.needsFullUpdate = false;
            tab.tabOwner.sceneChanged = false;
        }
        TabState state = selectedTab != null ? (TabState) selectedTab.tabOwner.tabState.getValue() : null;
        View scene = state != null ? state.scene : null;
        View shown = getChildCount() > 0 ? getChildAt(0) : null;
        // Compares by identity: a new TabState with the same scene returns here, so nothing is
        // removed, re-added or animated again.
        if (shown == scene) {
            return;
        }
        if (shown != null) {
            // A view removed while it animates is drawn until its animation ends.
            if (state != null && state.exitAnimation != null) {
                // The exit animation comes from the incoming state, not from the state that put
                // this view on screen.
                shown.startAnimation(state.exitAnimation);
            }
            removeView(shown);
        }
        if (scene != null) {
            // addView throws IllegalStateException if the scene already has another parent.
            addView(scene);
            if (state.enterAnimation != null) {
                scene.startAnimation(state.enterAnimation);
            }
        }
    }

    public void performLightUpdate() {
        // Keeps the current child and only requests relayout and redraw.
        requestLayout();
        invalidate();
    }
}

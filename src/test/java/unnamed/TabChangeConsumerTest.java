/*
 * Tests the path from TabSelectionOwner setters through the TabChangeConsumers to TabUpdateTasks
 * posted on a TabHostView attached as an activity's content. A new scene marks the owner and posts
 * a full update. An unchanged scene of the selected tab, or a changed string, posts a light
 * update. Unselected tabs and detached hosts get nothing posted.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TabChangeConsumerTest {
    private Activity activity;
    private TabHostView host;
    private final TabSelectionOwner first = new TabSelectionOwner();
    private final TabSelectionOwner second = new TabSelectionOwner();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        host = new TabHostView(activity);
        host.addTab(first);
        host.addTab(second);
        // Attaching the host makes isAttachedToWindow true, which is required before any task can
        // be posted.
        activity.setContentView(host);
    }

    private static Animation fade() {
        Animation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(60000);
        return animation;
    }

    private void runPosted() {
        // Runs the tasks queued on the main looper, so posted updates finish before the checks
        // that follow.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aNewSceneIsShownByAFullUpdateWithItsAnimations() {
        View scene = new View(activity);
        Animation enter = fade();
        first.setTabState(new TabState(scene, enter, null));
        // Before anything has run, the new scene has set both owner flags and the host's pending
        // flag.
        assertTrue(first.sceneChanged);
        assertTrue(first.needsFullUpdate);
        assertTrue(host.updateState.pending);
        runPosted();
        assertFalse(host.updateState.pending);
        assertFalse(first.needsFullUpdate);
        assertFalse(first.sceneChanged);
        // The full update cleared all three flags and made the scene the only child.
        assertEquals(1, host.getChildCount());
        assertSame(scene, host.getChildAt(0));
        assertEquals(List.of(enter), shadowOf(scene).getAnimations());

        View next = new View(activity);
        Animation exit = fade();
        first.setTabState(new TabState(next, null, exit));
        runPosted();
        assertSame(next, host.getChildAt(0));
        assertEquals(1, host.getChildCount());
        // The exit animation belongs to the incoming state but plays on the outgoing view, and the
        // new view gets none because its enter animation is null.
        assertEquals(List.of(enter, exit), shadowOf(scene).getAnimations());
        assertTrue(shadowOf(next).getAnimations().isEmpty());
    }

    @Test
    public void anUnchangedSceneOfTheSelectedTabGetsOnlyTheLightUpdate() {
        View scene = new View(activity);
        first.setTabState(new TabState(scene, null, null));
        runPosted();
        // Same scene and no animations: no flags are set, but pending shows that a light update
        // was posted for the selected tab.
        first.setTabState(new TabState(scene, null, null));
        assertFalse(first.needsFullUpdate);
        assertFalse(first.sceneChanged);
        assertTrue(host.updateState.pending);
        runPosted();
        assertFalse(host.updateState.pending);
        assertSame(scene, host.getChildAt(0));

        // The same scene with a new enter animation sets needsFullUpdate but not sceneChanged.
        first.setTabState(new TabState(scene, new AlphaAnimation(0f, 1f), null));
        assertTrue(first.needsFullUpdate);
        assertFalse(first.sceneChanged);
    }

    @Test
    public void anUnselectedTabPostsNoLightUpdateUntilSelected() {
        View scene = new View(activity);
        // second is not selected, so running the posted update leaves the host empty.
        second.setTabState(new TabState(scene, null, null));
        runPosted();
        assertEquals(0, host.getChildCount());
        second.setTabState(new TabState(scene, null, null));
        // Repeating the same scene for an unselected tab posts nothing.
        assertFalse(host.updateState.pending);

        // selectTab shows the scene immediately, without running the looper.
        host.selectTab(second);
        assertSame(scene, host.getChildAt(0));
        second.setTabState(new TabState(scene, null, null));
        // Once the tab is selected, the same repeat posts a light update.
        assertTrue(host.updateState.pending);
    }

    @Test
    public void stringChangesAskForTheLightUpdate() {
        first.setTitle("Home");
        assertTrue(host.updateState.pending);
        runPosted();
        // Setting the same title again and setting the badge to null post nothing, while a new
        // icon name does post.
        first.setTitle("Home");
        second.setBadgeValue(null);
        assertFalse(host.updateState.pending);
        second.setIconName("star");
        assertTrue(host.updateState.pending);
    }

    @Test
    public void aDetachedHostGetsNothingPosted() {
        TabHostView detached = new TabHostView(activity);
        TabSelectionOwner owner = new TabSelectionOwner();
        detached.addTab(owner);
        owner.setTabState(new TabState(new View(activity), null, null));
        owner.setTitle("Away");
        // The owner's flags still change on a detached host; only the posting is skipped.
        assertTrue(owner.needsFullUpdate);
        assertFalse(detached.updateState.pending);
    }
}

/*
 * Tests that WindowBoundsProvider.DEFAULT reports the whole window of a Robolectric activity.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Rect;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class WindowBoundsProviderTest {
    @Test
    @Config(qualifiers = "w400dp-h600dp-mdpi")
    public void defaultGivesTheActivityWindowBounds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals(new Rect(0, 0, 400, 600), WindowBoundsProvider.DEFAULT.calculateBounds(activity));
    }
}

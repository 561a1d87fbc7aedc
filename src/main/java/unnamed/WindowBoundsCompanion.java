/*
 * A stateless shared instance whose calculateBounds reads getCurrentWindowMetrics, which Android
 * added in API level 30, so it needs that level or later.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;

/**
 * The default WindowBoundsProvider: an activity's current window bounds.
 */
public final class WindowBoundsCompanion implements WindowBoundsProvider {
    public static final WindowBoundsCompanion INSTANCE = new WindowBoundsCompanion();

    @Override
    public Rect calculateBounds(Activity activity) {
        return activity.getWindowManager().getCurrentWindowMetrics().getBounds();
    }
}

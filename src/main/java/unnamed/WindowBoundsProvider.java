/*
 * Computes an activity's window bounds, and DEFAULT exposes the shared WindowBoundsCompanion
 * instance.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;

public interface WindowBoundsProvider {
    public static WindowBoundsCompanion DEFAULT = WindowBoundsCompanion.INSTANCE;

    Rect calculateBounds(Activity activity);
}

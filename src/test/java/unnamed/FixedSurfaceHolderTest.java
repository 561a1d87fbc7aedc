/*
 * Tests that FixedSurfaceHolder.setFixedSize sets the surface frame before telling the callback,
 * that the holder tells only its latest callback, and that lockCanvas is unsupported.
 */
package unnamed;

import static org.junit.Assert.*;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FixedSurfaceHolderTest {
    private final List<String> calls = new ArrayList<>();

    private SurfaceHolder.Callback recorder() {
        return new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                // Logs the format, the size and the frame width that the holder reports at call
                // time, so a frame updated only after the callback would show the old width.
                calls.add(format + " " + width + "x" + height + " " + holder.getSurfaceFrame().width());
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        };
    }

    @Test
    public void setFixedSizeUpdatesTheFrameThenTellsTheCurrentCallback() {
        Surface surface = new Surface(new SurfaceTexture(0));
        FixedSurfaceHolder holder = new FixedSurfaceHolder(surface);
        holder.addCallback(recorder());
        SurfaceHolder.Callback current = recorder();
        holder.addCallback(current);
        // Removing a fresh recorder that was never added must not disturb the current one.
        holder.removeCallback(recorder());
        holder.setFixedSize(640, 480);
        assertEquals(new Rect(0, 0, 640, 480), holder.getSurfaceFrame());
        // Only one entry appears although two callbacks were added, so only the latest callback
        // was told, and it already saw a frame 640 wide.
        assertEquals(List.of("1 640x480 640"), calls);

        holder.removeCallback(current);
        holder.setFixedSize(10, 10);
        // With the current callback removed, nobody is told, so the earlier callback does not come
        // back.
        assertEquals(1, calls.size());
        assertThrows(UnsupportedOperationException.class, holder::lockCanvas);
    }
}

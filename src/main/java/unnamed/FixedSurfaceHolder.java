/*
 * Wraps a given Surface in the SurfaceHolder interface with a frame rectangle and a single
 * callback slot. Canvas locking is unsupported and most setters do nothing. setFixedSize resets
 * the frame and reports the new size to the registered callback as an RGBA_8888 surfaceChanged.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;

public final class FixedSurfaceHolder implements SurfaceHolder {
    public final Rect surfaceFrame = new Rect();
    public final Surface surface;
    /**
     * Holds at most one callback, so adding a second replaces the first.
     */
    public Callback callback;

    public FixedSurfaceHolder(Surface surface, int width, int height) {
        this.surface = surface;
        surfaceFrame.set(0, 0, width, height);
    }

    /**
     * With this constructor the frame stays the empty rectangle until setFixedSize is called.
     */
    public FixedSurfaceHolder(Surface surface) {
        this.surface = surface;
    }

    @Override
    public void addCallback(Callback callback) {
        this.callback = callback;
    }
    @Override
    public boolean isCreating() {
        return false;
    }
    @Override
    public void removeCallback(Callback callback) {
        if (this.callback == callback) {
            this.callback = null;
        }
    }
    @Override
    public Surface getSurface() {
        return surface;
    }
    @Override
    public Rect getSurfaceFrame() {
        // Returns the holder's own Rect, so changes made by a caller alter the frame.
        return surfaceFrame;
    }

    @Override
    public void setSizeFromLayout() {
    }
    @Override
    public void setFormat(int format) {
    }
    @Override
    public void setType(int type) {
    }
    @Override
    public void unlockCanvasAndPost(Canvas canvas) {
    }
    @Override
    public Canvas lockCanvas() {
        // No canvas drawing is offered, and both lock variants throw.
        throw new UnsupportedOperationException();
    }
    @Override
    public Canvas lockCanvas(Rect dirty) {
        throw new UnsupportedOperationException();
    }
    @Override
    public void setFixedSize(int width, int height) {
        surfaceFrame.set(0, 0, width, height);
        // The callback is read once, so the null check and the call see the same object.
        Callback callback = this.callback;
        if (callback != null) {
            callback.surfaceChanged(this, PixelFormat.RGBA_8888, width, height);
        }
    }
    @Override
    public void setKeepScreenOn(boolean screenOn) {
    }
}

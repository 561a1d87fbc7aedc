/*
 * Exposes a scroll event throttle and a settable last dispatch time.
 */
package unnamed;

public interface ScrollEventTracker {
    int getScrollEventThrottle();
    long getLastScrollDispatchTime();

    void setLastScrollDispatchTime(long time);
}

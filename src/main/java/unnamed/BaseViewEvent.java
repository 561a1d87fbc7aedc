/*
 * Base for events sent from a view: surfaceId and viewTag are fixed at construction, and
 * subclasses supply the event name and build its payload.
 */
package unnamed;

import com.facebook.react.bridge.WritableMap;

/**
 * An event a view sends to the JavaScript side: its name, its payload and how it coalesces.
 */
public abstract class BaseViewEvent {
    public final int surfaceId;
    private final int viewTag;

    protected BaseViewEvent(int surfaceId, int viewTag) {
        this.surfaceId = surfaceId;
        this.viewTag = viewTag;
    }

    public int getViewTag() {
        return viewTag;
    }

    /**
     * By default every event may coalesce, and all events share coalescing key 0 unless a subclass
     * overrides getCoalescingKey.
     */
    public boolean canCoalesce() {
        return true;
    }

    public short getCoalescingKey() {
        return 0;
    }

    public abstract String getEventName();

    public abstract WritableMap getEventData();
}

/*
 * Carries a text or key value for one of six text input event kinds. The kind decides the event
 * name, the payload map and whether the event may coalesce. The type constants run from 0 to 5,
 * and values outside them fall to the default branches, which treat them like a toolbar menu item
 * press.
 */
package unnamed;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

public final class TextInputEvent extends BaseViewEvent {
    static final int TYPE_CHANGE = 3;
    static final int TYPE_END = 0;
    static final int TYPE_KEY_PRESS = 1;
    static final int TYPE_MENU_ITEM_PRESS = 5;
    static final int TYPE_SEARCH_PRESS = 4;
    static final int TYPE_SUBMIT = 2;

    public final String text;

    public final int eventType;

    public TextInputEvent(int surfaceId, int reactTag, int eventType, String text) {
        super(surfaceId, reactTag);
        this.eventType = eventType;
        this.text = text;
    }

    /**
     * Takes text before the event type, the reverse order of the other constructor.
     */
    public TextInputEvent(int surfaceId, int reactTag, String text, int eventType, boolean experimentalAndroidChangeEventIntervalMsEnabled) {
        super(surfaceId, reactTag);
        this.eventType = eventType;
        this.text = text;
    }

    @Override
    public boolean canCoalesce() {
        // End, key press, submit and menu item events never coalesce, so each one is delivered.
        // Change and search press events defer to the base class.
        switch (eventType) {
            case TYPE_END:
                return false;
            case TYPE_KEY_PRESS:
                return false;
            case TYPE_SUBMIT:
                return false;
            case TYPE_MENU_ITEM_PRESS:
                return false;
            default:
                return super.canCoalesce();
        }
    }

    @Override
    public short getCoalescingKey() {
        switch (eventType) {
            // Change and search press events use coalescing key 0 instead of the base key.
            case TYPE_CHANGE:
                return 0;
            case TYPE_SEARCH_PRESS:
                return 0;
            default:
                return super.getCoalescingKey();
        }
    }

    @Override
    public final WritableMap getEventData() {
        switch (eventType) {
            case TYPE_END: {
                WritableMap map = Arguments.createMap();
                // Target carries the view tag so the receiver knows which input ended editing.
                map.putInt("target", getViewTag());
                map.putString("text", text);
                return map;
            }
            case TYPE_KEY_PRESS: {
                WritableMap map = Arguments.createMap();
                // For key presses the stored text is the key, sent under "key".
                map.putString("key", text);
                return map;
            }
            case TYPE_SUBMIT: {
                WritableMap map = Arguments.createMap();
                map.putInt("target", getViewTag());
                map.putString("text", text);
                return map;
            }
            case TYPE_CHANGE: {
                WritableMap map = Arguments.createMap();
                map.putString("text", text);
                return map;
            }
            case TYPE_SEARCH_PRESS: {
                WritableMap map = Arguments.createMap();
                map.putString("text", text);
                return map;
            }
            // Covers TYPE_MENU_ITEM_PRESS and any unlisted value, sending the text as the item
            // "id".
            default: {
                WritableMap map = Arguments.createMap();
                map.putString("id", text);
                return map;
            }
        }
    }

    @Override
    public final String getEventName() {
        switch (eventType) {
            case TYPE_END:
                return "topEndEditing";
            case TYPE_KEY_PRESS:
                return "topKeyPress";
            case TYPE_SUBMIT:
                return "topSubmitEditing";
            case TYPE_CHANGE:
                return "topChangeText";
            case TYPE_SEARCH_PRESS:
                return "topSearchButtonPress";
            // Also returned for any eventType outside the listed constants.
            default:
                return "topToolbarMenuItemPress";
        }
    }
}

/*
 * Tests the event name and payload TextInputEvent gives for each type, and which types may
 * coalesce.
 */
package unnamed;

import static org.junit.Assert.*;

import com.facebook.react.bridge.WritableMap;
import org.junit.Test;

public class TextInputEventTest {
    @Test
    public void eachTypeGivesItsNameAndPayload() {
        // The submit payload carries target and text, while the key-press payload carries only
        // key.
        WritableMap submit = new TextInputEvent(1, 42, TextInputEvent.TYPE_SUBMIT, "hi").getEventData();
        assertEquals(42, submit.getInt("target"));
        assertEquals("hi", submit.getString("text"));
        assertEquals("topSubmitEditing", new TextInputEvent(1, 42, TextInputEvent.TYPE_SUBMIT, "hi").getEventName());

        TextInputEvent keyPress = new TextInputEvent(1, 42, "a", TextInputEvent.TYPE_KEY_PRESS, false);
        assertEquals("topKeyPress", keyPress.getEventName());
        assertEquals("a", keyPress.getEventData().getString("key"));
        assertFalse(keyPress.getEventData().hasKey("target"));

        TextInputEvent change = new TextInputEvent(1, 42, TextInputEvent.TYPE_CHANGE, "abc");
        assertEquals("topChangeText", change.getEventName());
        assertFalse(change.getEventData().hasKey("target"));

        // Type 99 matches no named type and falls to the toolbar menu item event, with the text
        // carried as id.
        TextInputEvent unknown = new TextInputEvent(1, 42, 99, "copy");
        assertEquals("topToolbarMenuItemPress", unknown.getEventName());
        assertEquals("copy", unknown.getEventData().getString("id"));
    }

    @Test
    public void onlyChangeAndSearchPressCoalesce() {
        int[] types = {0, 1, 2, 3, 4, 5};
        // Only types 3 and 4 may coalesce, and every type keeps coalescing key 0.
        boolean[] coalesces = {false, false, false, true, true, false};
        for (int i = 0; i < types.length; i++) {
            TextInputEvent event = new TextInputEvent(1, 42, types[i], "x");
            assertEquals("type " + types[i], coalesces[i], event.canCoalesce());
            assertEquals(0, event.getCoalescingKey());
        }
    }
}

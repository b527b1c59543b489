/*
 * Base for tracked events that carry a set of ids, a JSON payload and a timestamp in addition to
 * the event kind.
 */
package unnamed;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class JsonEventBase extends TrackedEvent {
    public final HashSet ids;
    public final JSONObject json;
    public final long timestamp;

    public JsonEventBase(TrackedEvent.Kind kind, HashSet hashSet, JSONObject jSONObject, long j) {
        super(kind);
        // Copies the ids, so later changes to the caller's set do not alter the event.
        this.ids = new HashSet(hashSet);
        this.json = jSONObject;
        this.timestamp = j;
    }
}

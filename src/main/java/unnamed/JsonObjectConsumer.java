/*
 * Accepts a value, casts it to JSONObject, and does nothing else.
 */
package unnamed;

import org.json.JSONObject;

public final class JsonObjectConsumer implements ValueConsumer {
    @Override
    public final void accept(Object obj) {
        JSONObject json = (JSONObject) obj;
    }
}

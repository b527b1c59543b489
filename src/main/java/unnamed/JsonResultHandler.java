/*
 * Casts each applied value to a JSONObject, hands it to the wrapped listener's onResult, and
 * returns null.
 */
package unnamed;

import org.json.JSONObject;

public final class JsonResultHandler implements FunctionMapper {
    public final JsonResultListener handler;

    public JsonResultHandler(JsonResultListener listener) {
        this.handler = listener;
    }

    @Override
    public final Object apply(Object obj) {
        this.handler.onResult((JSONObject) obj);
        return null;
    }
}

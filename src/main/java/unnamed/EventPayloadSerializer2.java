package unnamed;

import java.lang.reflect.Type;
import java.util.List;

public final class EventPayloadSerializer2
implements ObjectSerializer {
    /**
     * A null request gives an empty object. Each key is added only when its source value is
     * non-null.
     */
    public JsonNode buildPayload(RequestBodyV2 request, Type type, SerializationContext context) {
        JsonMap jsonObject = new JsonMap();
        if (request != null) {
            JsonMap globalProperties = request.getGlobalProperties();
            if (globalProperties != null) {
                jsonObject.put(AppGlobals.INSTANCE.getConfig().getPropertiesKey(), globalProperties);
            }
        }
        if (request != null) {
            List events = request.getEventProperties();
            if (events != null) {
                // Without a context, "events" is still added, with a null value.
                jsonObject.put("events", context != null ? context.serialize(events) : null);
            }
        }
        return jsonObject;
    }

    @Override
    public JsonNode serialize(Object object, Type type, SerializationContext serializationContext) {
        return this.buildPayload((RequestBodyV2)object, type, serializationContext);
    }
}

/*
 * Gson serializer that turns a RequestBodyV2 into a JSON object with up to two members. Global
 * properties go under a key read from AppGlobals' config, and the serialized event list goes under
 * "events". A member is left out when its source is null, and a null request gives an empty
 * object.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import java.lang.reflect.Type;
import java.util.List;

public final class EventPayloadSerializer2
implements JsonSerializer<Object> {
    public JsonElement buildPayload(RequestBodyV2 request, Type type, JsonSerializationContext context) {
        JsonObject jsonObject = new JsonObject();
        if (request != null) {
            JsonObject globalProperties = request.getGlobalProperties();
            if (globalProperties != null) {
                jsonObject.add(AppGlobals.INSTANCE.getConfig().getPropertiesKey(), globalProperties);
            }
        }
        if (request != null) {
            List events = request.getEventProperties();
            if (events != null) {
                // With no context, "events" is still added, but as null, which JsonObject stores
                // as JSON null.
                jsonObject.add("events", context != null ? context.serialize(events) : null);
            }
        }
        return jsonObject;
    }

    @Override
    public JsonElement serialize(Object object, Type type, JsonSerializationContext serializationContext) {
        // A non-null object that is not a RequestBodyV2 throws ClassCastException, while null
        // yields an empty object.
        return this.buildPayload((RequestBodyV2)object, type, serializationContext);
    }
}

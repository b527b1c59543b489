/*
 * Holds one lazily created Json format, derived from the default configuration with unknown keys
 * ignored and explicit nulls turned off. The format is built on the first getValue call and reused
 * after that. decodeFromString parses text into a JsonObject and encodeToString writes a Message,
 * both through that shared instance.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonKt;
import kotlinx.serialization.json.JsonObject;

public abstract class JsonProvider {
	public static final Lazy json;
	static {
		json = LazyKt.lazy(JsonProvider::createJson);
	}

	public static Json createJson() {
		return JsonKt.Json(Json.Default, JsonProvider::configureBuilder);
	}

	public static final Unit configureBuilder(JsonBuilder builder) {
		builder.getClass();
		// Input may carry fields that the target serializer does not declare, and they are skipped
		// instead of causing a failure.
		builder.setIgnoreUnknownKeys(true);
		builder.setExplicitNulls(false);
		return Unit.INSTANCE;
	}

	public static final Json getJsonInstance() {
		return (Json) json.getValue();
	}

	public static final Json getJson() {
		return getJsonInstance();
	}

	public static final JsonObject decodeFromString(String json) {
		// Calling getClass throws NullPointerException at once when json is null.
		json.getClass();
		Json serializationFormat = getJsonInstance();
		serializationFormat.getSerializersModule();
		return serializationFormat.decodeFromString(JsonObject.Companion.serializer(), json);
	}

	public static final String encodeToString(Message message) {
		message.getClass();
		Json serializationFormat = getJsonInstance();
		serializationFormat.getSerializersModule();
		return serializationFormat.encodeToString(Message.Companion.serializer(), message);
	}
}

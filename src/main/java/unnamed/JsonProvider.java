package unnamed;

import kotlin.Lazy;
import kotlin.Unit;

/**
 * Holds one shared serializer with the same settings for all callers.
 */
public abstract class JsonProvider {
	public static final Lazy json;
	static {
		// The format is built on the first getValue and reused after that.
		json = LazyFactory.create(JsonProvider::createJson);
	}

	public static SerializationFormat createJson() {
		return JsonFormatFactory.createDefault(null, builder -> configureBuilder((JsonConfigBuilder) builder), 1, null);
	}

	public static final Unit configureBuilder(JsonConfigBuilder builder) {
		// Throws for a null builder.
		builder.getClass();
		// Keys in the input that the target type doesn't declare are skipped instead of failing
		// the decode.
		builder.setIgnoreUnknownKeys(true);
		// Null properties are left out of the encoded text instead of written as null.
		builder.setExplicitNulls(false);
		return Unit.INSTANCE;
	}

	public static final SerializationFormat getJsonInstance() {
		return (SerializationFormat) json.getValue();
	}

	public static final SerializationFormat getJson() {
		return getJsonInstance();
	}

	public static final ParsedMessage decodeFromString(String json) {
		// A null input throws here, before any decoding.
		json.getClass();
		SerializationFormat serializationFormat = getJsonInstance();
		serializationFormat.getSerializersModule();
		return (ParsedMessage) serializationFormat.decodeValue((DecodingStrategy) ParsedMessage.Companion.serializer(), json);
	}

	public static final String encodeToString(SimIdMessage message) {
		message.getClass();
		SerializationFormat serializationFormat = getJsonInstance();
		serializationFormat.getSerializersModule();
		return serializationFormat.encodeToString((EncodingStrategy) SimIdMessage.Companion.serializer(), message);
	}
}

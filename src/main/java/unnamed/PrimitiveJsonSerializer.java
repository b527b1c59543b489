/*
 * Serializer for JSON primitives, represented here as TextOption. Decoding reads a whole JSON
 * element and accepts it only if it is a TextOption, otherwise throwing an error that names the
 * element's class. Encoding sends JsonNullValue to the null serializer and everything else to the
 * literal serializer.
 */
package unnamed;

public final class PrimitiveJsonSerializer implements ValueSerializer {
    public static final PrimitiveJsonSerializer INSTANCE = new PrimitiveJsonSerializer();
    public static final TypeDescriptor descriptor = Descriptors.build$default("kotlinx.serialization.json.JsonPrimitive", ValueKind.Primitive.INSTANCE, new TypeDescriptor[0], null, 8, null);

    @Override
    public TextOption deserialize(ValueDecoder decoder) {
        decoder.getClass();
        JsonValue element = JsonCodecs.asJsonDecoder(decoder).decodeJsonValue();
        if (element instanceof TextOption) {
            return (TextOption) element;
        }
        // The error message names the Kotlin class of the element actually found, such as an
        // object or an array.
        throw JsonErrors.decodingException(-1, "Unexpected JSON element, expected JsonPrimitive, had " + ClassRefs.kotlinClass(element.getClass()), element.toString());
    }

    @Override
    public void serialize(ValueEncoder encoder, Object value) {
        encodeJson(encoder, (TextOption) value);
    }

    public void encodeJson(ValueEncoder encoder, TextOption textOption) {
        encoder.getClass();
        textOption.getClass();
        JsonCodecs.asJsonEncoder(encoder);
        if (textOption instanceof JsonNullValue) {
            encoder.encodeSerializableValue(JsonNullValueSerializer.INSTANCE, JsonNullValue.INSTANCE);
        } else {
            // Any TextOption that is not a JsonNullValue must be a JsonLiteralValue, or this cast
            // throws ClassCastException.
            encoder.encodeSerializableValue(JsonLiteralValueSerializer.INSTANCE, (JsonLiteralValue) textOption);
        }
    }

    @Override
    public TypeDescriptor getDescriptor() {
        return descriptor;
    }
}

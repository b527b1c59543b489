package unnamed

/**
 * Turns a property value into its JSON form: JSON values stay as they are, strings, numbers and
 * booleans become primitives, maps (their String keys only) objects, lists arrays, null JSON null;
 * anything else is written as its string form.
 */
object JsonValueConverter {
    @JvmStatic
    fun toJsonElement(value: Any?): JsonElement = when (value) {
        null -> JsonNull.INSTANCE
        is JsonElement -> value
        is String -> JsonPrimitive(value)
        is Number -> JsonPrimitive(value)
        is Boolean -> JsonPrimitive(value)
        is Map<*, *> -> JsonObject().also { obj ->
            value.forEach { (key, item) -> if (key is String) obj.add(key, toJsonElement(item)) }
        }
        is List<*> -> JsonArray().also { array -> value.forEach { array.add(toJsonElement(it)) } }
        else -> JsonPrimitive(value.toString())
    }
}

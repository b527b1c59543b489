/*
 * Builds one configured JSON converter and uses it to turn JSON object text into nested HashMaps,
 * Lists and native scalars, and to turn such values back into JSON. The init block registers
 * MapDeserializer and MapSerializer for HashMap<String, Any?>. fromJsonMap therefore goes through
 * MapDeserializer, which recurses with toNativeValue and primitiveToValue. MapSerializer recurses
 * with toJsonElement and hands any value type it does not handle to the default serializer. Null
 * values are written out, HTML escaping is off, and pretty printing depends on
 * AppGlobals.isEnabled().
 */
package com.evtetec.data.analytics.util

import java.lang.reflect.Type
import unnamed.AppGlobals
import unnamed.Gson
import unnamed.GsonBuilder
import unnamed.JsonArray
import unnamed.JsonDeserializationContext
import unnamed.JsonDeserializer
import unnamed.JsonElement
import unnamed.JsonNull
import unnamed.JsonObject
import unnamed.JsonPrimitive
import unnamed.JsonSerializationContext
import unnamed.JsonSerializer
import unnamed.TypeToken

/**
 * Helper class to allow all our Gson usage to be centralized.
 *
 * It sets up the Gson instance once, and then makes it available to the places it's needed.
 */
class GsonHelper {
    /**
     * Created once in init and shared by fromJsonMap and toJson, so the builder settings apply to
     * every call on this instance.
     */
    val gson: Gson

    init {
        val gsonBuilder = GsonBuilder()
            .registerTypeAdapter(object : TypeToken<HashMap<String, Any?>>() {}.type, MapDeserializer())
            .registerTypeAdapter(object : TypeToken<HashMap<String, Any?>>() {}.type, MapSerializer())

        // Output is indented only when AppGlobals.isEnabled() returns true; otherwise it is
        // compact.
        if (AppGlobals.isEnabled()) {
            gsonBuilder.setPrettyPrinting()
        }

        // Keeps properties whose value is null in the output instead of omitting them, so the
        // JsonNull that toJsonElement produces is actually written.
        gsonBuilder.serializeNulls()
        // Characters such as < > & = and ' are written literally instead of as unicode escapes.
        gsonBuilder.disableHtmlEscaping()
        gson = gsonBuilder.create()
    }

    /**
     * Parses a JSON object string into a [HashMap] of native values.
     */
    fun fromJsonMap(thingToParse: String): HashMap<String, Any?> =
        gson.fromJson(thingToParse, object : TypeToken<HashMap<String, Any?>>() {}.type)

    fun toJson(collectionToParse: Any?): String =
        gson.toJson(collectionToParse)

    /**
     * Deserializes a JSON object into a [HashMap] whose values are native maps, lists, numbers,
     * strings and booleans.
     */
    class MapDeserializer : JsonDeserializer<HashMap<String, Any?>> {

        override fun deserialize(
            json: JsonElement,
            type: Type,
            context: JsonDeserializationContext
        ): HashMap<String, Any?> {
            val outputHashMap = HashMap<String, Any?>()
            // Any input that is not a JSON object, such as an array or a bare primitive, yields an
            // empty map instead of an error.
            val isHasMap = json.isJsonObject()
            if (isHasMap) {
                val jsonObjectEntrySet = json.getAsJsonObject().entrySet()
                jsonObjectEntrySet.forEach { (key, value) ->
                    outputHashMap[key as String] = toNativeValue(value as JsonElement)
                }
            }
            return outputHashMap
        }

        // Objects become HashMap and arrays become List, each converted recursively, so the
        // nesting depth follows the input; JSON null gives null.
        fun toNativeValue(jsonElem: JsonElement): Any? = when {
            jsonElem.isJsonPrimitive() -> primitiveToValue(jsonElem.getAsJsonPrimitive())
            jsonElem.isJsonObject() -> {
                val map = HashMap<String, Any?>()
                jsonElem.getAsJsonObject().entrySet().forEach { (key, value) ->
                    map[key] = toNativeValue(value)
                }
                map
            }
            jsonElem.isJsonArray() -> jsonElem.getAsJsonArray().map { value ->
                toNativeValue(value)
            }
            jsonElem.isJsonNull() -> null
            else -> null
        }

        // Numbers become the narrowest of Int, Long or Double that matches the original text.
        fun primitiveToValue(v: JsonPrimitive): Any? {
            if (v.isBoolean()) return v.getAsBoolean()
            if (v.isNumber()) {
                val n = v.getAsNumber()
                try {
                    // For the text 42 the Int round-trips and is returned; for 3000000000 toInt
                    // wraps to a different number, so the text check fails and Long is tried; for
                    // 1.5 or 1.0 neither string matches, so a Double is returned.
                    val asInt = n.toInt().takeIf { it.toString() == v.getAsString() }
                    if (asInt == null) {
                        val asLong = n.toLong().takeIf { it.toString() == v.getAsString() }
                        if (asLong == null) {
                            return n.toDouble()
                        }
                        return asLong
                    }
                    return asInt
                } catch (e: NumberFormatException) {
                    // If converting the number throws NumberFormatException, the value falls back
                    // to Double.
                    return n.toDouble()
                }
            }
            if (v.isString()) return v.getAsString()
            return null
        }
    }

    /**
     * When converting objects to JSON, do some custom treatment of specific objects, then hand the
     * rest off to the default serializer.
     */
    class MapSerializer : JsonSerializer<HashMap<String, Any?>> {
        override fun serialize(
            data: HashMap<String, Any?>,
            type: Type,
            context: JsonSerializationContext
        ): JsonElement {
            val json = JsonObject()
            data.entries.forEach {
                json.add(it.key, toJsonElement(it.value, context))
            }
            return json
        }

        /**
         * Strings, numbers and booleans become primitives, and maps and lists are rebuilt
         * recursively; any other type goes to context.serialize for default handling.
         */
        fun toJsonElement(
            value: Any?,
            context: JsonSerializationContext
        ): JsonElement = when (value) {
            null -> JsonNull.INSTANCE
            is String -> JsonPrimitive(value)
            is Number -> JsonPrimitive(value)
            is Boolean -> JsonPrimitive(value)
            is Map<*, *> -> {
                // Only entries with String keys are kept
                val cObject = JsonObject()
                value.entries.forEach {
                    val mapKey = it.key
                    val mapValue = it.value
                    if (mapKey is String) {
                        cObject.add(mapKey, toJsonElement(mapValue, context))
                    }
                }
                cObject
            }

            is List<*> -> {
                val cArray = JsonArray()
                // Element order is kept, and null elements become JsonNull entries rather than
                // being skipped.
                value.forEach {
                    cArray.add(toJsonElement(it, context))
                }
                cArray
            }
            else -> context.serialize(value)
        }
    }
}

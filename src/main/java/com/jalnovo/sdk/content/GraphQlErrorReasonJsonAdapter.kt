/*
 * Converts GraphQlErrorReason objects to and from JSON objects with six named properties. Each
 * value goes through a child adapter that Moshi supplies when this adapter is built. fromJson
 * gathers values into locals and uses a bit mask to record which defaultable properties appeared.
 * It then calls either the primary constructor or a cached reflective constructor that receives
 * the mask. toJson writes the same six names in a fixed order.
 */
package com.jalnovo.sdk.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

class GraphQlErrorReasonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GraphQlErrorReason>() {
    /**
     * The indexes 0 to 5 that selectName returns follow this order, so reordering these names
     * would send values to the wrong branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "code",
        "description",
        "errorLocations",
        "path",
        "data",
        "operationName"
    )

    /**
     * This adapter serves only code, which must be non-null: an explicit null or an absent value
     * fails in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    /**
     * Shared by description and operationName, since both are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "description")

    /**
     * Requests List<GraphQlErrorLocation> as a parameterized type, so each element is decoded as a
     * GraphQlErrorLocation.
     */
    private val nullableListOfGraphQlErrorLocationAdapter:
      JsonAdapter<List<GraphQlErrorLocation>?> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, GraphQlErrorLocation::class.java),
          emptySet(), "errorLocations")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, String::class.java), emptySet(), "path")

    /**
     * Values are requested as Any, so nested JSON arrives as untyped maps, lists, strings,
     * numbers, booleans or null.
     */
    private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>?> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
          emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<GraphQlErrorReason>? = null

    override fun fromJson(reader: JsonReader): GraphQlErrorReason {
        var code: String? = null
        var description: String? = null
        var errorLocations: List<GraphQlErrorLocation>? = null
        var path: List<String>? = null
        var data: Map<String, Any?>? = null
        var operationName: String? = null
        // Starts with all 32 bits set; clearing a bit records that the matching constructor
        // parameter appeared in the JSON.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for code fails here with unexpectedNull, while an
                    // absent code fails later with missingProperty.
                    code = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("code",
                        "code", reader)

                }
                1 -> {
                    // An absent or null description stays null. Unlike data and operationName,
                    // description, errorLocations and path keep no mask bit.
                    description = nullableStringAdapter.fromJson(reader)
                    
                }
                2 -> {
                    errorLocations = nullableListOfGraphQlErrorLocationAdapter.fromJson(reader)
                    
                }
                3 -> {
                    path = nullableListOfStringAdapter.fromJson(reader)
                    
                }
                4 -> {
                    data = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
                    // Clears bit 4 (0x10) to mark that data was present, even when its JSON value
                    // was null.
                    mask = mask and 0x00000010.inv()
                }
                5 -> {
                    operationName = nullableStringAdapter.fromJson(reader)
                    // Clears bit 5 (0x20) for operationName.
                    mask = mask and 0x00000020.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader on the next property.
                    // A repeated known name simply overwrites the earlier value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffcf is -1 with bits 4 and 5 cleared, so the direct call runs only when both data
        // and operationName appeared. Example: JSON without operationName leaves the mask at
        // 0xffffffef, which fails this check and takes the reflective branch.
        return if (mask == 0xffffffcf.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            GraphQlErrorReason(
                code = code ?: throw JsonExceptions.missingProperty("code", "code", reader),
                description = description,
                errorLocations = errorLocations,
                path = path,
                data = data,
                operationName = operationName
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructorRef = this.constructorRef ?:
                GraphQlErrorReason::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java,
                    List::class.java, List::class.java, Map::class.java, String::class.java,
                    Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
            // The mask tells the constructor which parameters take their defaults, and the
            // trailing null fills the marker parameter.
            localConstructorRef.newInstance(
                code ?: throw JsonExceptions.missingProperty("code", "code", reader),
                description,
                errorLocations,
                path,
                data,
                operationName,
                mask,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Always writes all six names in the order of options. Null values are passed to the writer,
     * which may drop them depending on its serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: GraphQlErrorReason?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)

        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)

        writer.name("errorLocations")
        nullableListOfGraphQlErrorLocationAdapter.toJson(writer, value_.errorLocations)

        writer.name("path")
        nullableListOfStringAdapter.toJson(writer, value_.path)

        writer.name("data")
        nullableMapOfStringNullableAnyAdapter.toJson(writer, value_.data)

        writer.name("operationName")
        nullableStringAdapter.toJson(writer, value_.operationName)

        writer.endObject()
    }

    /**
     * A capacity of 40 is the exact result length: 21 characters of prefix, 18 for
     * GraphQlErrorReason and the closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("GraphQlErrorReason").append(')')
    }
}

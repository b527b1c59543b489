/*
 * Converts GraphQlResponse<T> to and from JSON. It builds the data adapter from the single
 * concrete type supplied for T. fromJson reads data, errors and extensions into locals and clears
 * one mask bit for each property it sees. If all three appear, it calls the constructor directly.
 * Otherwise it reflectively calls the defaults constructor with the mask, so missing properties
 * take their declared defaults. toJson writes the three properties in a fixed order.
 */
package com.jalnovo.sdk.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.lang.reflect.Type
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

class GraphQlResponseJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<GraphQlResponse<T>>() {
    /**
     * With zero or several entries in types the adapter cannot resolve T, so construction fails
     * here with IllegalArgumentException.
     */
    init {
        // Exactly one type argument is expected for T
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("data", "errors", "extensions")

    /**
     * The adapter for types[0] decodes data, and it accepts a null value.
     */
    private val nullableTNullableAnyAdapter: JsonAdapter<T?> =
      moshi.adapter(types[0], emptySet(), "data")

    /**
     * A non-null list adapter: a JSON null for errors is rejected in fromJson rather than becoming
     * the empty default.
     */
    private val listOfGraphQlErrorAdapter: JsonAdapter<List<GraphQlError>> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, GraphQlError::class.java), emptySet(),
          "errors")

    private val graphQlExtensionsAdapter: JsonAdapter<GraphQlExtensions> =
      moshi.adapter(GraphQlExtensions::class.java, emptySet(), "extensions")

    /**
     * Uses a star projection because the erased class has one constructor shared by every T. The
     * cache belongs to this adapter instance.
     */
    @Volatile
    private var constructorRef: Constructor<GraphQlResponse<*>>? = null

    override fun fromJson(reader: JsonReader): GraphQlResponse<T> {
        var data: T? = null
        var errors: List<GraphQlError>? = null
        var extensions: GraphQlExtensions? = null
        // Bits 0, 1 and 2 stand for data, errors and extensions, and all start set.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {

            when (reader.selectName(options)) {
                0 -> {
                    data = nullableTNullableAnyAdapter.fromJson(reader)
                    // An explicit null data still clears bit 0. The result is null either way,
                    // because the declared default is also null.
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    // An explicit null fails with unexpectedNull, while an absent errors falls
                    // back to the empty list.
                    errors = listOfGraphQlErrorAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("errors",
                        "errors", reader)

                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    extensions = graphQlExtensionsAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
                        "extensions", "extensions", reader)

                    mask = mask and 0x00000004.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with bits 0 to 2 cleared, so this branch needs all three properties.
        // Example: {"data":{}} leaves the mask at 0xfffffffe. The reflective branch then fills
        // errors with an empty list and extensions with GraphQlExtensions(null).
        return if (mask == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            GraphQlResponse<T>(
                data = data as T,
                errors = errors as List<GraphQlError>,
                extensions = extensions as GraphQlExtensions
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructorRef = this.constructorRef ?:
                GraphQlResponse::class.java.getDeclaredConstructor(Any::class.java,
                    List::class.java, GraphQlExtensions::class.java, Int::class.javaPrimitiveType,
                    JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // T is erased at runtime, so the lookup above takes Any for data, and the final cast
            // to GraphQlResponse<T> is unchecked.
            localConstructorRef.newInstance(
                data,
                errors,
                extensions,
                mask,
                /* DefaultConstructorMarker */ null
            )
        } as GraphQlResponse<T>
    }

    /**
     * All three names are always written, and a null data is passed to the writer.
     */
    override fun toJson(writer: JsonWriter, value_: GraphQlResponse<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableTNullableAnyAdapter.toJson(writer, value_.data)

        writer.name("errors")
        listOfGraphQlErrorAdapter.toJson(writer, value_.errors)

        writer.name("extensions")
        graphQlExtensionsAdapter.toJson(writer, value_.extensions)

        writer.endObject()
    }

    /**
     * 37 is the exact length of the resulting text.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("GraphQlResponse").append(')')
    }
}

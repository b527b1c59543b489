/*
 * Maps RequestTypeContainer to a JSON object whose only recognised key, "type", holds the wrapped
 * RequestType, and back again. The value itself is read and written by the RequestType adapter
 * obtained from Moshi, so this class adds only the surrounding object and the key name.
 */
package com.evtetec.dtci.cuento.configuration.endpoint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions.missingProperty
import unnamed.JsonExceptions.unexpectedNull
import unnamed.RequestType

/**
 * @suppress
 */
internal class RequestTypeContainerJsonAdapter(moshi: Moshi) : JsonAdapter<RequestTypeContainer>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type")
    private val actualAdapter: JsonAdapter<RequestType> = moshi.adapter(RequestType::class.java,
        emptySet(), "actual")

    override fun fromJson(reader: JsonReader): RequestTypeContainer {
        var type_: RequestType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for "type" and -1 for any other key; a repeated "type" overwrites
            // the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                 type_ = actualAdapter.fromJson(reader) ?: throw unexpectedNull("actual_", "type",
              reader)
              }
                -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
              }
            }
        }
        reader.endObject()
        // A missing "type" is detected only here, after the whole object has been consumed.
        return RequestTypeContainer(
            actual = type_ ?: throw missingProperty("actual_", "type", reader)
      )
    }

    override fun toJson(writer: JsonWriter, value: RequestTypeContainer?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        actualAdapter.toJson(writer, value.actual)
        writer.endObject()
    }

    /**
     * The capacity 42 matches the result length: 21 characters of prefix, 20 of the type name and
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("RequestTypeContainer").append(')') }
}

/*
 * Converts UpdateDeviceOperatingSystemMutationRequest to and from a JSON object with the keys
 * query, variables and operationName. fromJson reads the keys in any order into local nullable
 * slots and skips unknown keys. After the object closes, it builds the request and requires both
 * query and variables. toJson writes all three keys in a fixed order. Both string fields share one
 * string adapter, and the variables object is handed to the adapter Moshi supplies for
 * UpdateDeviceOperatingSystemMutationRequestVariables.
 */
package com.jalnovo.sdk.internal.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

class UpdateDeviceOperatingSystemMutationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateDeviceOperatingSystemMutationRequest>() {

    /**
     * The order of these names matters: selectName returns 0 for query, 1 for variables and 2 for
     * operationName, and fromJson branches on those numbers, so reordering the names would swap
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("query", "variables", "operationName")

    /**
     * Serves both query and operationName; fromJson turns a JSON null from it into an
     * unexpectedNull error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "query")
    private val updateDeviceOperatingSystemMutationRequestVariablesAdapter: JsonAdapter<UpdateDeviceOperatingSystemMutationRequestVariables> = moshi.adapter(UpdateDeviceOperatingSystemMutationRequestVariables::class.java, emptySet(), "variables")

    override fun fromJson(reader: JsonReader): UpdateDeviceOperatingSystemMutationRequest? {
        // Null here means the key has not been seen yet; if a key repeats, the later value
        // overwrites the earlier one.
        var variables: UpdateDeviceOperatingSystemMutationRequestVariables? = null
        var operationName: String? = null
        var query: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                // A key that is present with a JSON null throws unexpectedNull here, which is
                // reported differently from a key that never appears (missingProperty after the
                // loop).
                0 -> query = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("query", "query", reader)
                1 -> variables = updateDeviceOperatingSystemMutationRequestVariablesAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("variables", "variables", reader)
                2 -> operationName = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("operationName", "operationName", reader)
                -1 -> {
                    // A -1 from selectName means the name matched none of the three options, so
                    // the name and its whole value are discarded; an extra pair such as
                    // "extensions":{...} is ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // After the object closes, query is checked before variables, so {"query":"q"} alone
        // throws missingProperty for variables.
        reader.endObject()
        // Without operationName in the JSON, the constructor's default value is used
        return if(operationName != null) UpdateDeviceOperatingSystemMutationRequest(query ?: throw JsonExceptions.missingProperty("query", "query", reader), variables ?: throw JsonExceptions.missingProperty("variables", "variables", reader), operationName) else UpdateDeviceOperatingSystemMutationRequest(query ?: throw JsonExceptions.missingProperty("query", "query", reader), variables ?: throw JsonExceptions.missingProperty("variables", "variables", reader))
    }

    /**
     * Writes operationName even when it holds the constructor default, so the output always has
     * exactly three keys.
     */
    override fun toJson(writer: JsonWriter, value_: UpdateDeviceOperatingSystemMutationRequest?) {
        // A null value is rejected rather than written as JSON null.
        if(value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("query")
        stringAdapter.toJson(writer, value_.query)
        writer.name("variables")
        updateDeviceOperatingSystemMutationRequestVariablesAdapter.toJson(writer, value_.variables)
        writer.name("operationName")
        stringAdapter.toJson(writer, value_.operationName)
        writer.endObject()
    }

    /**
     * Produces "GeneratedJsonAdapter(UpdateDeviceOperatingSystemMutationRequest)", which is 21 +
     * 42 + 1 = 64 characters, matching the builder's initial capacity.
     */
    override fun toString(): String {
        return java.lang.StringBuilder(64).apply {
            append("GeneratedJsonAdapter(")
            append("UpdateDeviceOperatingSystemMutationRequest")
            append(')')
        }.toString()
    }

}

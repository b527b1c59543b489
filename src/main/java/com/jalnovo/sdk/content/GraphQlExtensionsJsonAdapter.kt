/*
 * Reads and writes GraphQlExtensions as a JSON object whose only recognised property is sdk. That
 * value is passed to a GraphQlSDKExtension adapter that Moshi supplies.
 */
package com.jalnovo.sdk.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GraphQlExtensionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GraphQlExtensions>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sdk")

    private val nullableGraphQlSDKExtensionAdapter: JsonAdapter<GraphQlSDKExtension?> =
      moshi.adapter(GraphQlSDKExtension::class.java, emptySet(), "sdk")

    override fun fromJson(reader: JsonReader): GraphQlExtensions {
        // Stays null when sdk is absent or null. The class declares no defaults, so no mask or
        // reflective constructor is needed.
        var sdk: GraphQlSDKExtension? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    sdk = nullableGraphQlSDKExtensionAdapter.fromJson(reader)
                    
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Any property other than sdk is skipped, name and value together.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GraphQlExtensions(
              sdk = sdk
          )
    }

    override fun toJson(writer: JsonWriter, value_: GraphQlExtensions?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sdk")
        // sdk is always named, even when null, and the writer's null handling decides whether it
        // appears.
        nullableGraphQlSDKExtensionAdapter.toJson(writer, value_.sdk)

        writer.endObject()
    }

    /**
     * 39 is the exact length of the resulting text.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("GraphQlExtensions").append(')')
    }
}

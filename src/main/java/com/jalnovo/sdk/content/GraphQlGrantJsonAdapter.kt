/*
 * Reads and writes GraphQlGrant as a JSON object whose only recognised property is device. That
 * value is passed to a DeviceGrant adapter that Moshi supplies.
 */
package com.jalnovo.sdk.content

import com.jalnovo.sdk.internal.device.DeviceGrant
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GraphQlGrantJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GraphQlGrant>() {
    private val options: JsonReader.Options = JsonReader.Options.of("device")

    private val nullableDeviceGrantAdapter: JsonAdapter<DeviceGrant?> =
      moshi.adapter(DeviceGrant::class.java, emptySet(), "device")

    override fun fromJson(reader: JsonReader): GraphQlGrant {
        // Stays null when device is absent or null. With no defaults declared, the constructor is
        // called directly.
        var device: DeviceGrant? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    device = nullableDeviceGrantAdapter.fromJson(reader)
                    
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Any property other than device is skipped, name and value together.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GraphQlGrant(
              device = device
          )
    }

    override fun toJson(writer: JsonWriter, value_: GraphQlGrant?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("device")
        // device is always named, even when null, and the writer's null handling decides whether
        // it appears.
        nullableDeviceGrantAdapter.toJson(writer, value_.device)

        writer.endObject()
    }

    /**
     * 34 is the exact length of the resulting text.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("GraphQlGrant").append(')')
    }
}

/*
 * Reads and writes ConnectionConfiguration as a JSON object with the single key
 * connectionManagerExtras, whose value goes through the ConnectionConfigurationExtras adapter
 * obtained from Moshi. Reading tracks that key with bit 0 of a mask. It uses the plain constructor
 * when the key is present, and a cached defaults constructor found by reflection when it is
 * missing.
 */
package com.jalnovo.sdk.internal.eventedge.eventedge.connection

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import unnamed.JsonExceptions

class ConnectionConfigurationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConnectionConfiguration>() {
    /**
     * selectName returns index 0 for this single key and -1 for any other name.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("connectionManagerExtras")

    private val connectionConfigurationExtrasAdapter: JsonAdapter<ConnectionConfigurationExtras> =
        moshi.adapter(
            ConnectionConfigurationExtras::class.java,
            emptySet(),
            "connectionManagerExtras",
        )

    @Volatile
    private var constructorRef: Constructor<ConnectionConfiguration>? = null

    override fun fromJson(reader: JsonReader): ConnectionConfiguration {
        var connectionManagerExtras: ConnectionConfigurationExtras? = null
        // All bits are set at the start; clearing bit 0 records that connectionManagerExtras was
        // read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    connectionManagerExtras = connectionConfigurationExtrasAdapter.fromJson(reader)
                    // A null value in the JSON throws instead of falling back to the default
                    // extras.
                    if (connectionManagerExtras == null) {
                        throw JsonExceptions.unexpectedNull(
                            "connectionManagerExtras", "connectionManagerExtras", reader
                        )
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // A still-set bit in mask0 means the property was missing from the JSON and takes its default.
        if (mask0 == 0xfffffffe.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return ConnectionConfiguration(connectionManagerExtras!!)
        }
        // Example: an empty object {} leaves mask0 at -1, so the defaults constructor receives
        // null with bit 0 set and builds ConnectionConfigurationExtras() with its own defaults.
        var ctor = constructorRef
        if (ctor == null) {
            ctor = ConnectionConfiguration::class.java.getDeclaredConstructor(
                ConnectionConfigurationExtras::class.java,
                Int::class.javaPrimitiveType,
                JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
        }
        return ctor.newInstance(connectionManagerExtras, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: ConnectionConfiguration?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // The extras key is always written, even when its value equals the default.
        writer.beginObject()
        writer.name("connectionManagerExtras")
        connectionConfigurationExtrasAdapter.toJson(writer, value.connectionManagerExtras)
        writer.endObject()
    }

    /**
     * Names the adapter and its target type for debug output.
     */
    override fun toString(): String {
        return buildString(45) {
            append("GeneratedJsonAdapter(").append("ConnectionConfiguration").append(')')
        }
    }
}

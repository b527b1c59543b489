/*
 * Converts DrmClientConfiguration to and from a JSON object with the keys baseUrl, endpoints and
 * extras, each handled by a delegate Moshi adapter. fromJson tracks the keys it has seen in a
 * bitmask. It uses the primary constructor when all three keys appear and the default-argument
 * constructor otherwise. The transient headers property is never read or written, so after parsing
 * it always holds its default.
 */
package com.jalnovo.sdk.internal.configuration

import com.jalnovo.sdk.edge.request.data.ConfigurationEndpoint
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class DrmClientConfigurationJsonAdapter(moshi: Moshi) :
        JsonAdapter<DrmClientConfiguration>() {
    private val options: JsonReader.Options = JsonReader.Options.of("baseUrl", "endpoints", "extras")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet<Annotation>(), "baseUrl")

    /**
     * The map type is built as a parameterized Map<String, ConfigurationEndpoint>, so Moshi
     * resolves the endpoint adapter for the map values.
     */
    private val mapOfStringConfigurationEndpointAdapter: JsonAdapter<Map<String,
            ConfigurationEndpoint>> =
            moshi.adapter<Map<String, ConfigurationEndpoint>>(Types.newParameterizedType(MutableMap::class.java,
            String::class.java, ConfigurationEndpoint::class.java), emptySet<Annotation>(),
            "endpoints")

    private val drmClientExtrasAdapter: JsonAdapter<DrmClientExtras> =
            moshi.adapter<DrmClientExtras>(DrmClientExtras::class.java, emptySet<Annotation>(),
            "extras")

    @Volatile
    private var constructorRef: Constructor<DrmClientConfiguration>? = null

    override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("DrmClientConfiguration").append(')')
}


    override fun fromJson(reader: JsonReader): DrmClientConfiguration? {
        var baseUrl: String? = null
        var endpoints: Map<String, ConfigurationEndpoint>? = null
        var extras: DrmClientExtras? = null
        // Bits 0 to 2 track baseUrl, endpoints and extras; bit 3 belongs to headers and stays set
        // because no key clears it.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any of the three keys throws instead of falling back to the
                    // default.
                    baseUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("baseUrl", "baseUrl",
                            reader)

                    mask0 = mask0 and 0x00000001.inv()

                }
                1 -> {
                    endpoints = mapOfStringConfigurationEndpointAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("endpoints", "endpoints", reader)

                    mask0 = mask0 and 0x00000002.inv()

                }
                2 -> {
                    extras = drmClientExtrasAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extras",
                            "extras", reader)

                    mask0 = mask0 and 0x00000004.inv()

                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All three bits cleared gives 0xfffffff8; headers is left out of this call, so the
        // primary constructor supplies its empty default.
        if (mask0 == 0xfffffff8.toInt()) {

            return DrmClientConfiguration(
                    baseUrl = baseUrl!!,
                    endpoints = endpoints!!,
                    extras = extras!!
            )
        }

        // The parameter types must match the synthetic constructor exactly: the four properties in
        // declaration order, then the int mask and the marker type.
        val localConstructor: Constructor<DrmClientConfiguration> = this.constructorRef ?:
                DrmClientConfiguration::class.java.getDeclaredConstructor(String::class.java,
                Map::class.java, DrmClientExtras::class.java, Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // If, for example, only baseUrl is present, the mask is 0xfffffffe, so endpoints, extras
        // and headers get their defaults and the nulls passed for them are ignored.
        return localConstructor.newInstance(
                /* baseUrl = */ baseUrl,
                /* endpoints = */ endpoints,
                /* extras = */ extras,
                /* headers = */ null,
                /* mask0 = */ mask0,
                /* constructorMarker = */ null
        )
    }

    /**
     * headers is not written, so a configuration sent through this adapter and read back loses any
     * headers that were set on it.
     */
    override fun toJson(writer: JsonWriter, value_: DrmClientConfiguration?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("baseUrl")
        stringAdapter.toJson(writer, value_.baseUrl)
        writer.name("endpoints")
        mapOfStringConfigurationEndpointAdapter.toJson(writer, value_.endpoints)
        writer.name("extras")
        drmClientExtrasAdapter.toJson(writer, value_.extras)
        writer.endObject()
    }
}

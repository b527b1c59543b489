/*
 * Converts DefaultServiceClientDefinition to and from JSON with Moshi. fromJson reads baseUrl,
 * endpoints and extras through one delegate adapter per field and records in a bit mask which of
 * them appeared. It then either calls the constructor directly or, when a field is absent, uses a
 * cached reflective constructor that fills Kotlin defaults. toJson writes the same three fields
 * and never touches headers.
 */
package com.jalnovo.sdk.internal.configuration

import com.jalnovo.sdk.edge.request.data.ConfigurationEndpoint
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes
import java.lang.reflect.Constructor

class DefaultServiceClientDefinitionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DefaultServiceClientDefinition>() {

    /**
     * The order here fixes the indices selectName returns: 0 is baseUrl, 1 is endpoints, 2 is
     * extras, and -1 is any other name.
     */
    private val options = JsonReader.Options.of(
        "baseUrl",
        "endpoints",
        "extras"
    )

    private val stringAdapter = moshi.adapter<String?>(
        String::class.java,
        kotlin.collections.emptySet(),
        "baseUrl"
    )

    private val mapOfStringConfigurationEndpointAdapter = moshi.adapter<Map<String, ConfigurationEndpoint>?>(
        ParameterizedTypes.newParameterizedType(
            Map::class.java,
            String::class.java,
            ConfigurationEndpoint::class.java
        ),
        kotlin.collections.emptySet(),
        "endpoints"
    )

    private val nullClientExtrasAdapter = moshi.adapter<NullClientExtras?>(
        NullClientExtras::class.java,
        kotlin.collections.emptySet(),
        "extras"
    )

    @Volatile
    private var constructorRef: Constructor<DefaultServiceClientDefinition>? = null

    override fun fromJson(reader: JsonReader): DefaultServiceClientDefinition {
        // The mask starts with every bit set; each field that is read clears its bit, and a set
        // bit tells the defaults constructor to use that parameter's default.
        var _mask = -1
        var _arg_baseUrl: String? = null
        var _arg_endpoints: Map<String, ConfigurationEndpoint>? = null
        var _arg_extras: NullClientExtras? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values rather than treated as
                    // an error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws here; only a missing key falls back to the
                    // default.
                    _arg_baseUrl = this.stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
                        "baseUrl",
                        "baseUrl",
                        reader
                    )
                    // Clears bit 0, so -1 becomes 0xfffffffe.
                    _mask = _mask and 0x01u.inv().toInt()
                }
                1 -> {
                    _arg_endpoints = this.mapOfStringConfigurationEndpointAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
                        "endpoints",
                        "endpoints",
                        reader
                    )
                    _mask = _mask and 0x02u.inv().toInt()
                }
                2 -> {
                    _arg_extras = this.nullClientExtrasAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
                        "extras",
                        "extras",
                        reader
                    )
                    _mask = _mask and 0x04u.inv().toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means the low three bits are all cleared, so every field was read. With only
        // baseUrl and extras present the mask is 0xfffffffd and then 0xfffffff9, bit 1 stays set,
        // and endpoints gets emptyMap. Bit 3 is never cleared, so headers, passed as null, always
        // gets its default.
        if (_mask == 0xfffffff8.toInt()) {
            // Happy path: we have a constructor for exactly the supported parameters,
            // so we can directly call it
            @Suppress("UNCHECKED_CAST")
            return DefaultServiceClientDefinition(
                baseUrl = _arg_baseUrl as String,
                endpoints = _arg_endpoints as Map<String, ConfigurationEndpoint>,
                extras = _arg_extras as NullClientExtras
            )
        } else {
            // Slow path, one or more arguments are absent, let's see if we have a constructor we can
            // delegate to
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<DefaultServiceClientDefinition> =
                this.constructorRef ?:
                    DefaultServiceClientDefinition::class.java.getDeclaredConstructor(
                        String::class.java,
                        Map::class.java,
                        NullClientExtras::class.java,
                        Map::class.java,
                        Int::class.javaPrimitiveType,
                        JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER
                    )
                        .also { this.constructorRef = it }
            // Note: declared constructor type and invocation ...Instance.newInstance()
            // types must exactly match
            return localConstructor.newInstance(
                _arg_baseUrl,
                _arg_endpoints,
                _arg_extras,
                null,
                _mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DefaultServiceClientDefinition?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Fields are written in a fixed order, and headers is omitted, so a definition read back
        // from this output has empty headers.
        writer.beginObject()
        writer.name("baseUrl")
        this.stringAdapter.toJson(writer, value_.baseUrl)
        writer.name("endpoints")
        this.mapOfStringConfigurationEndpointAdapter.toJson(writer, value_.endpoints)
        writer.name("extras")
        this.nullClientExtrasAdapter.toJson(writer, value_.extras)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(DefaultServiceClientDefinition)"
}

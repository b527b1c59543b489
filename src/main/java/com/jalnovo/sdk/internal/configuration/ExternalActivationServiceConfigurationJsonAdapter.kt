/*
 * Converts ExternalActivationServiceConfiguration to and from a JSON object with the keys "client"
 * and "extras". Each value is handled by an adapter obtained from the Moshi instance: the client
 * as a DefaultServiceClientDefinition, the extras as NullServiceExtras. fromJson reads the keys in
 * any order and skips unknown names. It rejects an explicit null, and after the object ends it
 * substitutes a new default for any key that never appeared. toJson writes both keys every time,
 * in the order client then extras.
 */
package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

class ExternalActivationServiceConfigurationJsonAdapter(
    moshi: Moshi,
) :
    JsonAdapter<ExternalActivationServiceConfiguration>() {
    /**
     * The order here sets selectName's results, 0 for "client" and 1 for "extras", which
     * fromJson's branches depend on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("client", "extras")

    private val defaultServiceClientDefinitionAdapter:
            JsonAdapter<@JvmSuppressWildcards DefaultServiceClientDefinition> =
        moshi.adapter(
            DefaultServiceClientDefinition::class.java,
            emptySet(),
            "client",
        )

    private val nullServiceExtrasAdapter: JsonAdapter<@JvmSuppressWildcards NullServiceExtras> =
        moshi.adapter(NullServiceExtras::class.java, emptySet(), "extras")

    override fun fromJson(reader: JsonReader): ExternalActivationServiceConfiguration {
        var client: DefaultServiceClientDefinition? = null
        var extras: NullServiceExtras? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with a null value throws; the default is used only when the key is
                // missing altogether.
                0 -> client = defaultServiceClientDefinitionAdapter.fromJson(reader)
                    ?: throw JsonExceptions.unexpectedNull("client", "client", reader)
                1 -> extras = nullServiceExtrasAdapter.fromJson(reader)
                    ?: throw JsonExceptions.unexpectedNull("extras", "extras", reader)
                -1 -> {
                    // Unrecognised names (selectName gives -1) are skipped with their values, so
                    // added server fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Any key left unread falls back here to a newly constructed default, so "{}" yields a
        // configuration made entirely of defaults.
        return ExternalActivationServiceConfiguration(
            client = client ?: DefaultServiceClientDefinition(),
            extras = extras ?: NullServiceExtras(),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ExternalActivationServiceConfiguration?) {
        // A null value is refused here; nullable values must be written through nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("client")
        defaultServiceClientDefinitionAdapter.toJson(writer, value_.client)
        writer.name("extras")
        nullServiceExtrasAdapter.toJson(writer, value_.extras)
        writer.endObject()
    }

    override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter(").append("ExternalActivationServiceConfiguration")
            .append(')')
    }
}

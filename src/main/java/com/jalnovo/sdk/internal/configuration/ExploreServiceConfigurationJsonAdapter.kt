/*
 * Converts ExploreServiceConfiguration to and from a JSON object with the keys "client" and
 * "extras", handing each value to an adapter taken from the Moshi instance. Unlike the client
 * definition adapter it needs no bitmask or reflection: after reading, a missing key is replaced
 * by a newly constructed default, so "{}" gives a configuration made entirely of defaults. Unknown
 * keys are skipped, explicit nulls throw, and toJson always writes both keys in the same order.
 */
package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

class ExploreServiceConfigurationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ExploreServiceConfiguration>() {
    /**
     * selectName returns 0 for "client" and 1 for "extras"; the when branches in fromJson rely on
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("client", "extras")

    private val exploreServiceClientDefinitionAdapter:
            JsonAdapter<@JvmSuppressWildcards ExploreServiceClientDefinition> =
        moshi.adapter(
            ExploreServiceClientDefinition::class.java,
            emptySet(),
            "client",
        )

    private val nullServiceExtrasAdapter:
            JsonAdapter<@JvmSuppressWildcards NullServiceExtras> =
        moshi.adapter(
            NullServiceExtras::class.java,
            emptySet(),
            "extras",
        )

    override fun fromJson(reader: JsonReader): ExploreServiceConfiguration {
        var client: ExploreServiceClientDefinition? = null
        var extras: NullServiceExtras? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for either key throws rather than falling back to the default;
                // only an absent key gets the default.
                0 -> client = exploreServiceClientDefinitionAdapter.fromJson(reader)
                    ?: throw JsonExceptions.unexpectedNull("client", "client", reader)
                1 -> extras = nullServiceExtrasAdapter.fromJson(reader)
                    ?: throw JsonExceptions.unexpectedNull("extras", "extras", reader)
                -1 -> {
                    // A name outside options (selectName gives -1) is discarded together with its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // These fallbacks repeat the data class's own defaults, so an omitted key and a
        // constructor call without that argument give the same result.
        return ExploreServiceConfiguration(
            client = client ?: ExploreServiceClientDefinition(),
            extras = extras ?: NullServiceExtras(),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ExploreServiceConfiguration?) {
        // A null value is refused here; nullable values must be written through nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("client")
        exploreServiceClientDefinitionAdapter.toJson(writer, value_.client)
        writer.name("extras")
        nullServiceExtrasAdapter.toJson(writer, value_.extras)
        writer.endObject()
    }

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("ExploreServiceConfiguration").append(')')
    }
}

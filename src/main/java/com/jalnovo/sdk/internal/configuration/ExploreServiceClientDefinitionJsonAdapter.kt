/*
 * Converts ExploreServiceClientDefinition to and from a JSON object with the keys "baseUrl",
 * "endpoints" and "extras", handing each value to an adapter taken from the Moshi instance at
 * construction. fromJson accepts the keys in any order, skips unknown ones, rejects explicit nulls
 * and records in a bitmask which of the three it read. When all three were read it calls the
 * constructor directly. Otherwise it finds the Kotlin defaults constructor by reflection, caches
 * it in a volatile field and passes the mask so unread properties take their defaults. toJson
 * writes all three keys in a fixed order.
 */
package com.jalnovo.sdk.internal.configuration

import com.jalnovo.sdk.edge.request.data.ConfigurationEndpoint
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

class ExploreServiceClientDefinitionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ExploreServiceClientDefinition>() {
    /**
     * Caches the reflective constructor lookup between calls; volatile so a constructor stored by
     * one thread is seen by others, and a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ExploreServiceClientDefinition>? = null

    /**
     * The order of these names sets the indices selectName returns (baseUrl 0, endpoints 1, extras
     * 2), which the branches in fromJson depend on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("baseUrl", "endpoints", "extras")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "baseUrl")

    private val mapOfStringConfigurationEndpointAdapter:
            JsonAdapter<@JvmSuppressWildcards Map<String, ConfigurationEndpoint>> =
        moshi.adapter(
            ParameterizedTypes.newParameterizedType(
                kotlin.collections.Map::class.java,
                String::class.java,
                ConfigurationEndpoint::class.java,
            ),
            emptySet(),
            "endpoints",
        )

    private val exploreServiceClientExtrasAdapter:
            JsonAdapter<@JvmSuppressWildcards ExploreServiceClientExtras> =
        moshi.adapter(ExploreServiceClientExtras::class.java, emptySet(), "extras")

    override fun fromJson(reader: JsonReader): ExploreServiceClientDefinition {
        var baseUrl: String? = null
        var endpoints: Map<String, ConfigurationEndpoint>? = null
        var extras: ExploreServiceClientExtras? = null
        // A cleared bit marks a property that was read; set bits fall back to the constructor defaults.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each branch throws on an explicit JSON null instead of storing it, so only
                // absent keys fall back to defaults.
                0 -> {
                    baseUrl = stringAdapter.fromJson(reader)
                        ?: throw JsonExceptions.unexpectedNull("baseUrl", "baseUrl", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    endpoints = mapOfStringConfigurationEndpointAdapter.fromJson(reader)
                        ?: throw JsonExceptions.unexpectedNull("endpoints", "endpoints", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    extras = exploreServiceClientExtrasAdapter.fromJson(reader)
                        ?: throw JsonExceptions.unexpectedNull("extras", "extras", reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // selectName returns -1 for a name not in options; skipping both the name and
                    // its value keeps the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -8 is -1 with its three low bits cleared, so every key was read. For example, reading
        // only baseUrl and extras gives -1 and ~1 and ~4 = -6, which takes the reflective path
        // with bit 1 still set, so endpoints gets its default.
        if (mask0 == -8) {
            return ExploreServiceClientDefinition(
                baseUrl = requireNotNull(baseUrl),
                endpoints = requireNotNull(endpoints),
                extras = requireNotNull(extras),
            )
        }
        // The parameter list must match the defaults constructor exactly (three properties, a
        // further Map, the int mask, the marker), or getDeclaredConstructor throws
        // NoSuchMethodException.
        val localConstructor = constructorRef
            ?: ExploreServiceClientDefinition::class.java.getDeclaredConstructor(
                String::class.java,
                kotlin.collections.Map::class.java,
                ExploreServiceClientExtras::class.java,
                kotlin.collections.Map::class.java,
                Int::class.javaPrimitiveType,
                JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
        // The fourth argument is null and every mask bit above the low three is still set, so that
        // parameter also takes its default.
        return localConstructor.newInstance(baseUrl, endpoints, extras, null, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: ExploreServiceClientDefinition?) {
        // A null value is refused here; callers that may pass null must use this adapter through
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("baseUrl")
        stringAdapter.toJson(writer, value_.baseUrl)
        writer.name("endpoints")
        mapOfStringConfigurationEndpointAdapter.toJson(writer, value_.endpoints)
        writer.name("extras")
        exploreServiceClientExtrasAdapter.toJson(writer, value_.extras)
        writer.endObject()
    }

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("ExploreServiceClientDefinition").append(')')
    }
}

/*
 * Reads and writes ConnectionConfigurationExtras as a JSON object with three keys, handing each
 * value to an adapter taken from Moshi at construction. While reading, fromJson clears one mask
 * bit for each key it finds. When all three keys appear, it uses the plain constructor. Otherwise
 * it uses a defaults constructor, found by reflection and cached, which fills in the missing
 * properties. Writing always emits all three keys.
 */
package com.jalnovo.sdk.internal.eventedge.eventedge.connection

import com.jalnovo.sdk.internal.eventedge.configuration.eventedge.UpgradeRetryPolicies
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

class ConnectionConfigurationExtrasJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConnectionConfigurationExtras>() {
    /**
     * Key order fixes the indexes that selectName returns: 0, 1 and 2 match the when branches in
     * fromJson, so reordering one means reordering the other.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("httpFallbackEnabled", "regionPrefix", "upgradeRetryPolicies")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        Boolean::class.java, emptySet(), "httpFallbackEnabled"
    )

    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> = moshi.adapter<Map<String, String>>(
        ParameterizedTypes.newParameterizedType(
            Map::class.java, String::class.java, String::class.java
        ),
        emptySet(),
        "regionPrefix",
    )

    private val upgradeRetryPoliciesAdapter: JsonAdapter<UpgradeRetryPolicies> =
        moshi.adapter(UpgradeRetryPolicies::class.java, emptySet(), "upgradeRetryPolicies")

    /**
     * Filled on the first read that has a missing key. Concurrent first reads may each look it up,
     * and either result is stored.
     */
    @Volatile
    private var constructorRef: Constructor<ConnectionConfigurationExtras>? = null

    override fun fromJson(reader: JsonReader): ConnectionConfigurationExtras {
        // Starts as false rather than null because the defaults constructor takes a primitive
        // boolean, and a null argument there would fail. When the key is absent, the set mask bit
        // makes the class default apply instead.
        var httpFallbackEnabled: Boolean? = false
        var regionPrefix: Map<String, String>? = null
        var upgradeRetryPolicies: UpgradeRetryPolicies? = null
        // -1 sets every bit. Bits 0, 1 and 2 stand for the three properties in declaration order.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside the options are skipped along with their values, so extra JSON
                    // fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    httpFallbackEnabled = booleanAdapter.fromJson(reader)
                    // An explicit JSON null is rejected rather than defaulted; only a missing key
                    // takes the default.
                    if (httpFallbackEnabled == null) {
                        throw JsonExceptions.unexpectedNull(
                            "httpFallbackEnabled", "httpFallbackEnabled", reader
                        )
                    }
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    regionPrefix = mapOfStringStringAdapter.fromJson(reader)
                    if (regionPrefix == null) {
                        throw JsonExceptions.unexpectedNull("regionPrefix", "regionPrefix", reader)
                    }
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    upgradeRetryPolicies = upgradeRetryPoliciesAdapter.fromJson(reader)
                    if (upgradeRetryPolicies == null) {
                        throw JsonExceptions.unexpectedNull(
                            "upgradeRetryPolicies", "upgradeRetryPolicies", reader
                        )
                    }
                    mask0 = mask0 and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // Bits still set in mask0 mark properties missing from the JSON; those fall back to the defaults.
        if (mask0 == 0xfffffff8.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return ConnectionConfigurationExtras(
                httpFallbackEnabled!!,
                regionPrefix!!,
                upgradeRetryPolicies!!,
            )
        }
        // Example: {"httpFallbackEnabled": false} leaves mask0 at 0xfffffffe. This path then
        // passes regionPrefix and upgradeRetryPolicies as null with bits 1 and 2 set, which gives
        // an empty map and UpgradeRetryPolicies().
        var ctor = constructorRef
        if (ctor == null) {
            ctor = ConnectionConfigurationExtras::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                Map::class.java,
                UpgradeRetryPolicies::class.java,
                Int::class.javaPrimitiveType,
                JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
        }
        return ctor.newInstance(
            httpFallbackEnabled, regionPrefix, upgradeRetryPolicies, mask0, null
        )
    }

    override fun toJson(writer: JsonWriter, value: ConnectionConfigurationExtras?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Every property is written, defaults included, so reading this output back takes the
        // plain constructor path.
        writer.beginObject()
        writer.name("httpFallbackEnabled")
        booleanAdapter.toJson(writer, value.httpFallbackEnabled)
        writer.name("regionPrefix")
        mapOfStringStringAdapter.toJson(writer, value.regionPrefix)
        writer.name("upgradeRetryPolicies")
        upgradeRetryPoliciesAdapter.toJson(writer, value.upgradeRetryPolicies)
        writer.endObject()
    }

    /**
     * Names the adapter and its target type for debug output.
     */
    override fun toString(): String {
        return buildString(51) {
            append("GeneratedJsonAdapter(").append("ConnectionConfigurationExtras").append(')')
        }
    }
}

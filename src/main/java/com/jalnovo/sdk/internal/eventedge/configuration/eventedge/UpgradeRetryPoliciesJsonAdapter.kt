/*
 * Reads and writes UpgradeRetryPolicies and lets the JSON omit any of its three levels. fromJson
 * collects the levels it finds and records each one in a bit mask. When all three are present it
 * calls the plain constructor. Otherwise it calls the Kotlin default-arguments constructor, found
 * once by reflection and then cached, so the data class's default policies fill the gaps. Each
 * present level is decoded by the RetryPolicy adapter obtained from Moshi.
 */
package com.jalnovo.sdk.internal.eventedge.configuration.eventedge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions

class UpgradeRetryPoliciesJsonAdapter(moshi: Moshi) : JsonAdapter<UpgradeRetryPolicies>() {
    private val options = JsonReader.Options.of("high", "medium", "low")

    /**
     * One adapter decodes all three levels, since they share the RetryPolicy type.
     */
    private val retryPolicyAdapter: JsonAdapter<RetryPolicy> = moshi.adapter(RetryPolicy::class.java, emptySet(), "high")

    /**
     * This is filled on the first read that lacks a level. Two threads racing on that first read
     * may each do the lookup, and either result is kept.
     */
    @Volatile private var constructorRef: Constructor<UpgradeRetryPolicies>? = null

    override fun fromJson(reader: JsonReader): UpgradeRetryPolicies {
        reader.beginObject()
        var high: RetryPolicy? = null
        var medium: RetryPolicy? = null
        var low: RetryPolicy? = null
        // Bits still set mark properties absent from the JSON, filled in by the defaults constructor
        var constructorMask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    high = retryPolicyAdapter.fromJson(reader)
                    if (high == null) {
                        throw JsonExceptions.unexpectedNull("high", "high", reader)
                    }
                    // Clearing bit 0 records that high was read. medium and low use bits 1 and 2,
                    // matching their parameter positions in the constructor.
                    constructorMask = constructorMask and 1.inv()
                }

                1 -> {
                    medium = retryPolicyAdapter.fromJson(reader)
                    if (medium == null) {
                        throw JsonExceptions.unexpectedNull("medium", "medium", reader)
                    }
                    constructorMask = constructorMask and 2.inv()
                }

                2 -> {
                    low = retryPolicyAdapter.fromJson(reader)
                    if (low == null) {
                        throw JsonExceptions.unexpectedNull("low", "low", reader)
                    }
                    constructorMask = constructorMask and 4.inv()
                }
            }
        }
        reader.endObject()
        // With all three levels read, -1 with bits 0 to 2 cleared equals 0xFFFFFFF8. On this
        // branch every local was assigned a non-null value.
        if (constructorMask == 0xFFFFFFF8.toInt()) {
            return UpgradeRetryPolicies(
                high!!,
                medium!!,
                low!!
            )
        } else {
            // Example: JSON with only medium leaves the mask at 0xFFFFFFFD. Bits 0 and 2 are still
            // set, so the defaults constructor substitutes the default high and low policies for
            // the nulls passed below.
            val localConstructor = constructorRef ?: run {
                // The parameter list mirrors the synthetic constructor Kotlin emits for default
                // arguments: the three properties, then the int mask, then a marker type. Changing
                // the data class's properties requires changing this list and the mask values.
                val constructor = UpgradeRetryPolicies::class.java.getDeclaredConstructor(
                    RetryPolicy::class.java,
                    RetryPolicy::class.java,
                    RetryPolicy::class.java,
                    Int::class.javaPrimitiveType,
                    JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER,
                )
                constructorRef = constructor
                constructor
            }
            // The trailing null fills the marker slot. An exception thrown inside the constructor
            // reaches the caller wrapped by reflection in an InvocationTargetException.
            return localConstructor.newInstance(
                high,
                medium,
                low,
                constructorMask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: UpgradeRetryPolicies?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("high")
        retryPolicyAdapter.toJson(writer, value.high)
        writer.name("medium")
        retryPolicyAdapter.toJson(writer, value.medium)
        writer.name("low")
        retryPolicyAdapter.toJson(writer, value.low)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UpgradeRetryPolicies)".let { "GeneratedJsonAdapter(UpgradeRetryPolicies)" }
    }
}

/*
 * Converts AssetInsertionStrategies to and from a JSON object with the keys "point" and "range",
 * passing each value to Moshi's adapter for AssetInsertionStrategy. fromJson records which keys it
 * saw in a bitmask. When both keys were present it builds the object directly; when either was
 * absent it goes through the data class's defaults constructor, found by reflection and cached.
 * toJson always writes both keys.
 */
package com.jalnovo.sdk.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class AssetInsertionStrategiesJsonAdapter(moshi: Moshi) :
    JsonAdapter<AssetInsertionStrategies>() {

    private val options: JsonReader.Options = JsonReader.Options.of("point", "range")
    private val assetInsertionStrategyAdapter: JsonAdapter<AssetInsertionStrategy> =
        moshi.adapter(AssetInsertionStrategy::class.java, emptySet(), "point")

    @Volatile
    private var constructorRef: Constructor<AssetInsertionStrategies>? = null

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("AssetInsertionStrategies").append(')')
    }

    override fun fromJson(reader: JsonReader): AssetInsertionStrategies {
        var point: AssetInsertionStrategy? = null
        var range: AssetInsertionStrategy? = null
        // Every bit starts set, meaning use the default, and each key read clears its own bit: bit
        // 0 for point and bit 1 for range.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, and a repeated key
                    // overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    point = assetInsertionStrategyAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here, so only an absent key falls back to
                    // NONE.
                    if (point == null) {
                        throw Util.unexpectedNull("point", "point", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    range = assetInsertionStrategyAdapter.fromJson(reader)
                    if (range == null) {
                        throw Util.unexpectedNull("range", "range", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Reading both keys leaves 0xfffffffc. For example, if only point is present the mask is
        // 0xfffffffe, so bit 1 stays set and the constructor fills range with NONE.
        return if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            AssetInsertionStrategies(
                point!!,
                range!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<AssetInsertionStrategies> = this.constructorRef ?:
                 AssetInsertionStrategies::class.java.getDeclaredConstructor(com.jalnovo.sdk.media.AssetInsertionStrategy::class.java,
                                                                com.jalnovo.sdk.media.AssetInsertionStrategy::class.java,
                                                                Int::class.javaPrimitiveType,
                                                                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // The constructor is cached so later calls skip the reflective lookup, and the
                    // field is volatile so other threads see the stored value.
                    this.constructorRef = it
                }
            localConstructor.newInstance(
                point,
                range,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AssetInsertionStrategies?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("point")
        assetInsertionStrategyAdapter.toJson(writer, value_.point)
        writer.name("range")
        assetInsertionStrategyAdapter.toJson(writer, value_.range)
        writer.endObject()
    }
}

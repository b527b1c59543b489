/*
 * Reads and writes AdsQos as a JSON object with four keys, handing each value to a Moshi adapter
 * for its field type. fromJson stores each value in a local and clears one bit of mask0 per key
 * seen. After the object closes, the mask picks either the plain constructor or a reflectively
 * found Kotlin defaults constructor. toJson writes the same four keys in a fixed order, and the
 * cached constructor is the only state kept between calls.
 */
package com.jalnovo.sdk.internal.media

import com.jalnovo.sdk.media.AssetInsertionStrategy
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import java.lang.reflect.Constructor

class AdsQosJsonAdapter(moshi: Moshi) : JsonAdapter<AdsQos>() {
    /**
     * Key order here fixes the indexes 0 to 3 that selectName returns and the when in fromJson
     * switches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("subscriptionType", "assetInsertionStrategy",
            "adSession", "getPods")

    private val adsSubscriptionTypeAdapter: JsonAdapter<AdsSubscriptionType> =
            moshi.adapter(AdsSubscriptionType::class.java, emptySet(), "subscriptionType")

    private val assetInsertionStrategyAdapter: JsonAdapter<AssetInsertionStrategy> =
            moshi.adapter(AssetInsertionStrategy::class.java, emptySet(), "assetInsertionStrategy")

    private val nullableAdSessionQosAdapter: JsonAdapter<AdSessionQos?> =
            moshi.adapter(AdSessionQos::class.java, emptySet(), "adSession")

    private val nullableGetPodsQosAdapter: JsonAdapter<GetPodsQos?> =
            moshi.adapter(GetPodsQos::class.java, emptySet(), "getPods")

    /**
     * Looked up on the first call that needs defaults and then reused; volatile makes the stored
     * reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<AdsQos>? = null

    override fun fromJson(reader: JsonReader): AdsQos {
        var subscriptionType: AdsSubscriptionType? = null
        var assetInsertionStrategy: AssetInsertionStrategy? = null
        var adSession: AdSessionQos? = null
        var getPods: GetPodsQos? = null
        // Starts with all bits set; bits 0 to 3 are cleared when subscriptionType,
        // assetInsertionStrategy, adSession and getPods are read, so a bit still set marks an
        // absent key.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for this non-null field throws instead of falling back
                    // to a default.
                    subscriptionType = adsSubscriptionTypeAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("subscriptionType", "subscriptionType", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    assetInsertionStrategy = assetInsertionStrategyAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("assetInsertionStrategy", "assetInsertionStrategy", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    // An explicit null is accepted and still clears the bit, so it overrides any
                    // default.
                    adSession = nullableAdSessionQosAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    getPods = nullableGetPodsQosAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
            }
        }
        reader.endObject()
        // Equal only when all four low bits are cleared. Example: with only subscriptionType and
        // adSession present the mask is 0xFFFFFFFA, so the defaults path runs.
        return if (mask0 == 0xFFFFFFF0.toInt()) {
            AdsQos(
                subscriptionType = subscriptionType!!,
                assetInsertionStrategy = assetInsertionStrategy!!,
                adSession = adSession,
                getPods = getPods
            )
        } else {
            val localConstructor: Constructor<AdsQos> = this.constructorRef ?:
            AdsQos::class.java.getDeclaredConstructor(AdsSubscriptionType::class.java, AssetInsertionStrategy::class.java, AdSessionQos::class.java, GetPodsQos::class.java, Integer.TYPE, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Absent fields are passed as null, and mask0 tells the defaults constructor which
            // parameters to replace with their defaults; the trailing null fills the marker
            // parameter.
            localConstructor.newInstance(subscriptionType, assetInsertionStrategy, adSession, getPods, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: AdsQos?) {
        if (value == null) {
            // A null top-level value is refused; nullable use needs the nullSafe wrapper named in
            // the message.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
            writer.beginObject()
            writer.name("subscriptionType")
            adsSubscriptionTypeAdapter.toJson(writer, value.subscriptionType)
            writer.name("assetInsertionStrategy")
            assetInsertionStrategyAdapter.toJson(writer, value.assetInsertionStrategy)
            writer.name("adSession")
            nullableAdSessionQosAdapter.toJson(writer, value.adSession)
            writer.name("getPods")
            nullableGetPodsQosAdapter.toJson(writer, value.getPods)
            writer.endObject()
        }

        /**
         * Capacity 28 is the exact length of GeneratedJsonAdapter(AdsQos).
         */
        override fun toString(): String = buildString(28) {
            append("GeneratedJsonAdapter(").append("AdsQos").append(')')
        }
    }

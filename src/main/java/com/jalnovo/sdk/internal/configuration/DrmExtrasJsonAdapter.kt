/*
 * Turns a JSON object into DrmExtras and back with Moshi. fromJson matches each key against a
 * fixed name list, reads the value with the adapter for its type and clears that field's bit in a
 * mask; unknown keys are skipped. If every field was present it calls the constructor directly.
 * Otherwise it passes the mask to Kotlin's default-argument constructor, which is found by
 * reflection once and cached, so absent fields get the defaults declared in DrmExtras. toJson
 * writes all nine fields in the same order.
 */
package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import unnamed.JsonUtils
import unnamed.NullErrors

internal class DrmExtrasJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DrmExtras>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches below
     * must keep the same numbering.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("renewalTaskIntervalSeconds",
            "offlineLicenseCheckIntervalSeconds", "minimumRenewalFrequency", "playReadyPreferred",
            "widevineCapabilityDrmData", "playReadyCapabilityDrmData", "offlineLicenseAutoRenewalEnabled",
            "offlinePlaybackLicenseCheckEnabled", "offlineLicenseUnifiedRenewEnabled")

    /**
     * Uses the boxed Long type so a JSON null is accepted; this one adapter serves all three Long
     * fields.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
            "renewalTaskIntervalSeconds")

    /**
     * Primitive Boolean adapter, shared by the two non-null Boolean fields.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
            "playReadyPreferred")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "widevineCapabilityDrmData")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "offlineLicenseAutoRenewalEnabled")

    /**
     * Caches the reflected default-argument constructor; concurrent first calls may each look it
     * up, and the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<DrmExtras>? = null

    override fun fromJson(reader: JsonReader): DrmExtras? {
        reader.beginObject()
        var renewalTaskIntervalSeconds: Long? = null
        var offlineLicenseCheckIntervalSeconds: Long? = null
        var minimumRenewalFrequency: Long? = null
        // Starts at false rather than null because an absent value still reaches a primitive
        // boolean constructor parameter, and reflection cannot unbox null into it.
        var playReadyPreferred: Boolean? = false
        var widevineCapabilityDrmData: String? = null
        var playReadyCapabilityDrmData: String? = null
        var offlineLicenseAutoRenewalEnabled: Boolean? = null
        var offlinePlaybackLicenseCheckEnabled: Boolean? = null
        var offlineLicenseUnifiedRenewEnabled: Boolean? = false
        // All 32 bits set; each field read clears its bit, so a bit still set later means use the
        // default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed with their whole value so the loop resumes at the
                    // next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    renewalTaskIntervalSeconds = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    offlineLicenseCheckIntervalSeconds = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    minimumRenewalFrequency = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    // A JSON null here throws the exception built by JsonUtils.unexpectedNull
                    // instead of storing null in a non-null property.
                    playReadyPreferred = booleanAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                            "playReadyPreferred", "playReadyPreferred", reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    widevineCapabilityDrmData = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    playReadyCapabilityDrmData = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    offlineLicenseAutoRenewalEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    offlinePlaybackLicenseCheckEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    offlineLicenseUnifiedRenewEnabled = booleanAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                            "offlineLicenseUnifiedRenewEnabled", "offlineLicenseUnifiedRenewEnabled", reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                else -> {}
            }
        }
        reader.endObject()
        // Nine fields clear bits 0 through 8, leaving 0xfffffe00 only when every key appeared; the
        // !! below hold because both Boolean branches reject null.
        if (mask0 == 0xfffffe00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return@fromJson DrmExtras(
                    renewalTaskIntervalSeconds,
                    offlineLicenseCheckIntervalSeconds,
                    minimumRenewalFrequency,
                    playReadyPreferred!!,
                    widevineCapabilityDrmData,
                    playReadyCapabilityDrmData,
                    offlineLicenseAutoRenewalEnabled,
                    offlinePlaybackLicenseCheckEnabled,
                    offlineLicenseUnifiedRenewEnabled!!
            )
        } else {
            // The synthetic constructor takes the nine values, then the mask, then the marker
            // passed as null; for example, if only playReadyPreferred is present the mask is
            // 0xfffffff7, so the other eight fields come from their defaults.
            val localConstructor = constructorRef ?: DrmExtras::class.java.getDeclaredConstructor(
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    JsonUtils.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // Fields that were never read still hold their initial values here, and the
            // constructor replaces them because their mask bits remain set.
            return localConstructor.newInstance(
                    renewalTaskIntervalSeconds,
                    offlineLicenseCheckIntervalSeconds,
                    minimumRenewalFrequency,
                    playReadyPreferred,
                    widevineCapabilityDrmData,
                    playReadyCapabilityDrmData,
                    offlineLicenseAutoRenewalEnabled,
                    offlinePlaybackLicenseCheckEnabled,
                    offlineLicenseUnifiedRenewEnabled,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DrmExtras?) {
        if (value_ == null) {
            // If NullErrors.fail returns, the following return stops before anything is written.
            NullErrors.fail("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        // Writes all nine fields in the options order, passing null values to their adapters
        // unchanged.
        writer.name("renewalTaskIntervalSeconds")
        nullableLongAdapter.toJson(writer, value_.renewalTaskIntervalSeconds)
        writer.name("offlineLicenseCheckIntervalSeconds")
        nullableLongAdapter.toJson(writer, value_.offlineLicenseCheckIntervalSeconds)
        writer.name("minimumRenewalFrequency")
        nullableLongAdapter.toJson(writer, value_.minimumRenewalFrequency)
        writer.name("playReadyPreferred")
        booleanAdapter.toJson(writer, value_.playReadyPreferred)
        writer.name("widevineCapabilityDrmData")
        nullableStringAdapter.toJson(writer, value_.widevineCapabilityDrmData)
        writer.name("playReadyCapabilityDrmData")
        nullableStringAdapter.toJson(writer, value_.playReadyCapabilityDrmData)
        writer.name("offlineLicenseAutoRenewalEnabled")
        nullableBooleanAdapter.toJson(writer, value_.offlineLicenseAutoRenewalEnabled)
        writer.name("offlinePlaybackLicenseCheckEnabled")
        nullableBooleanAdapter.toJson(writer, value_.offlinePlaybackLicenseCheckEnabled)
        writer.name("offlineLicenseUnifiedRenewEnabled")
        booleanAdapter.toJson(writer, value_.offlineLicenseUnifiedRenewEnabled)
        writer.endObject()
    }

    /**
     * Capacity 31 is the exact length: 21 for "GeneratedJsonAdapter(", 9 for the class name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("DrmExtras").append(')')
    }
}

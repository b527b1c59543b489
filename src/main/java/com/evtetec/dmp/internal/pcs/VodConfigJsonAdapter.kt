/*
 * Converts VodConfig to and from JSON with Moshi as one flat object whose keys match the property
 * names. Decoding walks the object once, matches each key against a fixed option table, and hands
 * the value to one of four child adapters built at construction. Every property stays null when
 * its key is absent, except slugDuration, which must be present and non-null or decoding throws.
 * Encoding writes the same fifteen keys in the same order as the option table.
 */
package com.evtetec.dmp.internal.pcs

import com.jalnovo.sdk.media.SlugDuration
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * The Moshi instance is used only to look up the child adapters once, when the adapter is
 * constructed.
 */
class VodConfigJsonAdapter(moshi: Moshi) : JsonAdapter<VodConfig>() {

    /**
     * The order of these names fixes the indices that selectName returns and that the when
     * branches in fromJson rely on. Reordering or inserting a name without renumbering those
     * branches would send values into the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("beaconConnectionTimeoutMs",
            "beaconResponseTimeoutMs", "enabled", "gracePeriodMs", "gracePeriodDecisionLeadTimeMs",
            "podResolveConnectionTimeoutMs", "podResolveLeadTimeMs", "podResolveResponseTimeoutMs",
            "filterOutShortAssetForEAC3", "shortAssetDurationThreshold", "slugDuration",
            "excessiveAdBufferingTimeoutMs", "pauseGracePeriodMs", "pauseRequestLeadTimeMs",
            "allowedCreativeTypes")

    /**
     * All eleven Long properties share this adapter. It is built for the boxed type, so a JSON
     * null decodes to null instead of failing.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "beaconConnectionTimeoutMs")

    /**
     * Shared by enabled and filterOutShortAssetForEAC3.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "enabled")

    /**
     * This adapter's result can be null, so fromJson checks it, because slugDuration is
     * non-nullable in VodConfig.
     */
    private val slugDurationAdapter: JsonAdapter<SlugDuration> =
            moshi.adapter(SlugDuration::class.java, emptySet(), "slugDuration")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "allowedCreativeTypes")

    /**
     * Example: {"enabled":true,"slugDuration":{...},"x":1} gives index 2 for enabled and 10 for
     * slugDuration. It gives -1 for x, which is skipped. The other thirteen properties stay null.
     * If a key is repeated, its later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): VodConfig {
        var beaconConnectionTimeoutMs: Long? = null
        var beaconResponseTimeoutMs: Long? = null
        var enabled: Boolean? = null
        var gracePeriodMs: Long? = null
        var gracePeriodDecisionLeadTimeMs: Long? = null
        var podResolveConnectionTimeoutMs: Long? = null
        var podResolveLeadTimeMs: Long? = null
        var podResolveResponseTimeoutMs: Long? = null
        var filterOutShortAssetForEAC3: Boolean? = null
        var shortAssetDurationThreshold: Long? = null
        var slugDuration: SlugDuration? = null
        var excessiveAdBufferingTimeoutMs: Long? = null
        var pauseGracePeriodMs: Long? = null
        var pauseRequestLeadTimeMs: Long? = null
        var allowedCreativeTypes: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> beaconConnectionTimeoutMs = nullableLongAdapter.fromJson(reader)
                1 -> beaconResponseTimeoutMs = nullableLongAdapter.fromJson(reader)
                2 -> enabled = nullableBooleanAdapter.fromJson(reader)
                3 -> gracePeriodMs = nullableLongAdapter.fromJson(reader)
                4 -> gracePeriodDecisionLeadTimeMs = nullableLongAdapter.fromJson(reader)
                5 -> podResolveConnectionTimeoutMs = nullableLongAdapter.fromJson(reader)
                6 -> podResolveLeadTimeMs = nullableLongAdapter.fromJson(reader)
                7 -> podResolveResponseTimeoutMs = nullableLongAdapter.fromJson(reader)
                8 -> filterOutShortAssetForEAC3 = nullableBooleanAdapter.fromJson(reader)
                9 -> shortAssetDurationThreshold = nullableLongAdapter.fromJson(reader)
                10 -> {
                    // An explicit JSON null throws here at once through unexpectedNull. An absent
                    // key is caught later, after the loop, by missingProperty.
                    slugDuration = slugDurationAdapter.fromJson(reader) ?: throw
                            unexpectedNull("slugDuration", "slugDuration", reader)
                }
                11 -> excessiveAdBufferingTimeoutMs = nullableLongAdapter.fromJson(reader)
                12 -> pauseGracePeriodMs = nullableLongAdapter.fromJson(reader)
                13 -> pauseRequestLeadTimeMs = nullableLongAdapter.fromJson(reader)
                14 -> allowedCreativeTypes = nullableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both skips are needed, because skipping only the name would leave its value
                    // as the next token and throw the loop out of step.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so the reader is left just past this object for any
        // enclosing adapter.
        reader.endObject()
        // Nullable properties pass through unchanged. Only slugDuration is checked, and it throws
        // if no slugDuration key was read.
        return VodConfig(
                beaconConnectionTimeoutMs = beaconConnectionTimeoutMs,
                beaconResponseTimeoutMs = beaconResponseTimeoutMs,
                enabled = enabled,
                gracePeriodMs = gracePeriodMs,
                gracePeriodDecisionLeadTimeMs = gracePeriodDecisionLeadTimeMs,
                podResolveConnectionTimeoutMs = podResolveConnectionTimeoutMs,
                podResolveLeadTimeMs = podResolveLeadTimeMs,
                podResolveResponseTimeoutMs = podResolveResponseTimeoutMs,
                filterOutShortAssetForEAC3 = filterOutShortAssetForEAC3,
                shortAssetDurationThreshold = shortAssetDurationThreshold,
                slugDuration = slugDuration ?: throw missingProperty("slugDuration", "slugDuration",
                        reader),
                excessiveAdBufferingTimeoutMs = excessiveAdBufferingTimeoutMs,
                pauseGracePeriodMs = pauseGracePeriodMs,
                pauseRequestLeadTimeMs = pauseRequestLeadTimeMs,
                allowedCreativeTypes = allowedCreativeTypes
        )
    }

    /**
     * Every key is written, even when its value is null. Whether a null entry shows up in the
     * output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: VodConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("beaconConnectionTimeoutMs")
        nullableLongAdapter.toJson(writer, value_.beaconConnectionTimeoutMs)
        writer.name("beaconResponseTimeoutMs")
        nullableLongAdapter.toJson(writer, value_.beaconResponseTimeoutMs)
        writer.name("enabled")
        nullableBooleanAdapter.toJson(writer, value_.enabled)
        writer.name("gracePeriodMs")
        nullableLongAdapter.toJson(writer, value_.gracePeriodMs)
        writer.name("gracePeriodDecisionLeadTimeMs")
        nullableLongAdapter.toJson(writer, value_.gracePeriodDecisionLeadTimeMs)
        writer.name("podResolveConnectionTimeoutMs")
        nullableLongAdapter.toJson(writer, value_.podResolveConnectionTimeoutMs)
        writer.name("podResolveLeadTimeMs")
        nullableLongAdapter.toJson(writer, value_.podResolveLeadTimeMs)
        writer.name("podResolveResponseTimeoutMs")
        nullableLongAdapter.toJson(writer, value_.podResolveResponseTimeoutMs)
        writer.name("filterOutShortAssetForEAC3")
        nullableBooleanAdapter.toJson(writer, value_.filterOutShortAssetForEAC3)
        writer.name("shortAssetDurationThreshold")
        nullableLongAdapter.toJson(writer, value_.shortAssetDurationThreshold)
        writer.name("slugDuration")
        // slugDuration is non-null in VodConfig, so this always hands the child adapter a value.
        slugDurationAdapter.toJson(writer, value_.slugDuration)
        writer.name("excessiveAdBufferingTimeoutMs")
        nullableLongAdapter.toJson(writer, value_.excessiveAdBufferingTimeoutMs)
        writer.name("pauseGracePeriodMs")
        nullableLongAdapter.toJson(writer, value_.pauseGracePeriodMs)
        writer.name("pauseRequestLeadTimeMs")
        nullableLongAdapter.toJson(writer, value_.pauseRequestLeadTimeMs)
        writer.name("allowedCreativeTypes")
        nullableListOfStringAdapter.toJson(writer, value_.allowedCreativeTypes)
        writer.endObject()
    }

    /**
     * The capacity of 31 is exactly the label's length: 20 characters for GeneratedJsonAdapter
     * plus 11 for (VodConfig).
     */
    override fun toString(): String {
        return StringBuilder(31).append("GeneratedJsonAdapter(VodConfig)").toString()
    }
}

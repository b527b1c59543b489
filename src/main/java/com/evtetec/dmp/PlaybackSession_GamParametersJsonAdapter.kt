/*
 * Converts PlaybackSession.GamParameters to and from a JSON object with Moshi. Reading walks the
 * object's members once and matches each name against options by index. It keeps each value in a
 * local nullable variable and builds the object only after endObject. It throws when any of the
 * four required members is absent or explicitly null. Writing emits the members in a fixed order,
 * and both directions share the three delegate adapters, which are resolved once at construction.
 */
package com.evtetec.dmp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.Util

/**
 * The adapter Moshi looks up for [PlaybackSession.GamParameters] (in the form of Moshi codegen's):
 * the affiliate station code is optional, the rest required.
 */
class PlaybackSession_GamParametersJsonAdapter(moshi: Moshi) : JsonAdapter<PlaybackSession.GamParameters>() {
    /**
     * selectName returns the matched name's position, so the indices 0 to 4 in fromJson must
     * follow this order, and reordering the list remaps every field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "isPlayerAutoplay", "isPlayerMuted", "adUnitCode", "contextUrl", "affiliateStationCode")

    /**
     * Serves both boolean flags.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isPlayerAutoplay")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "adUnitCode")

    /**
     * Typed nullable, so a JSON null is kept as null rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "affiliateStationCode")

    override fun fromJson(reader: JsonReader): PlaybackSession.GamParameters {
        // A null that remains after the loop means the member never appeared.
        var isPlayerAutoplay: Boolean? = null
        var isPlayerMuted: Boolean? = null
        var adUnitCode: String? = null
        var contextUrl: String? = null
        var affiliateStationCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a name repeats, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown members are skipped along with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required member fails here, while reading, rather
                // than later as a missing property.
                0 -> isPlayerAutoplay = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isPlayerAutoplay", "isPlayerAutoplay", reader)
                1 -> isPlayerMuted = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isPlayerMuted", "isPlayerMuted", reader)
                2 -> adUnitCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adUnitCode", "adUnitCode", reader)
                3 -> contextUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contextUrl", "contextUrl", reader)
                4 -> affiliateStationCode = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // For example, {"isPlayerAutoplay":true,"adUnitCode":"a","contextUrl":"b"} throws here
        // because isPlayerMuted is missing.
        return PlaybackSession.GamParameters(
            isPlayerAutoplay = isPlayerAutoplay ?: throw Util.missingProperty("isPlayerAutoplay", "isPlayerAutoplay", reader),
            isPlayerMuted = isPlayerMuted ?: throw Util.missingProperty("isPlayerMuted", "isPlayerMuted", reader),
            adUnitCode = adUnitCode ?: throw Util.missingProperty("adUnitCode", "adUnitCode", reader),
            contextUrl = contextUrl ?: throw Util.missingProperty("contextUrl", "contextUrl", reader),
            affiliateStationCode = affiliateStationCode,
        )
    }

    override fun toJson(writer: JsonWriter, value: PlaybackSession.GamParameters?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isPlayerAutoplay")
        booleanAdapter.toJson(writer, value.isPlayerAutoplay)
        writer.name("isPlayerMuted")
        booleanAdapter.toJson(writer, value.isPlayerMuted)
        writer.name("adUnitCode")
        stringAdapter.toJson(writer, value.adUnitCode)
        writer.name("contextUrl")
        stringAdapter.toJson(writer, value.contextUrl)
        writer.name("affiliateStationCode")
        // When the value is null, the writer's serializeNulls setting decides whether this name
        // appears in the output.
        nullableStringAdapter.toJson(writer, value.affiliateStationCode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PlaybackSession.GamParameters)"
}

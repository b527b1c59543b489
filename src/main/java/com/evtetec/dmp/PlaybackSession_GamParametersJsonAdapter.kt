package com.evtetec.dmp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.MoshiUtil

/**
 * Reads and writes GamParameters. All fields are required except affiliateStationCode, which may
 * be absent or null.
 */
class PlaybackSession_GamParametersJsonAdapter(moshi: Moshi) : JsonAdapter<PlaybackSession.GamParameters>() {
    /**
     * selectName returns indexes into this list, and the when branches in fromJson depend on that
     * order. Change both together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isPlayerAutoplay", "isPlayerMuted",
    "adUnitCode", "contextUrl", "affiliateStationCode")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
    emptySet(), "isPlayerAutoplay")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
    "adUnitCode")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
    emptySet(), "affiliateStationCode")

    public override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("PlaybackSession.GamParameters").append(')')
    }

    public override fun fromJson(reader: JsonReader): PlaybackSession.GamParameters {
        var isPlayerAutoplay: Boolean? = null
        var isPlayerMuted: Boolean? = null
        var adUnitCode: String? = null
        var contextUrl: String? = null
        var affiliateStationCode: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped with their values, so extra fields in the payload
                    // never cause a failure.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required field throws here, before the later
                // missing-field check is reached.
                0 -> isPlayerAutoplay = this.booleanAdapter.fromJson(reader) ?:
                throw MoshiUtil.unexpectedNull("isPlayerAutoplay", "isPlayerAutoplay", reader)
                1 -> isPlayerMuted = this.booleanAdapter.fromJson(reader) ?:
                throw MoshiUtil.unexpectedNull("isPlayerMuted", "isPlayerMuted", reader)
                2 -> adUnitCode = this.stringAdapter.fromJson(reader) ?:
                throw MoshiUtil.unexpectedNull("adUnitCode", "adUnitCode", reader)
                3 -> contextUrl = this.stringAdapter.fromJson(reader) ?:
                throw MoshiUtil.unexpectedNull("contextUrl", "contextUrl", reader)
                // Null is accepted, and an absent key also leaves this null without any error.
                4 -> affiliateStationCode = this.nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Required fields never seen in the object throw missingProperty, which is a separate
        // error from the unexpectedNull thrown for a present null.
        return PlaybackSession.GamParameters(
            isPlayerAutoplay = isPlayerAutoplay ?: throw MoshiUtil.missingProperty("isPlayerAutoplay", "isPlayerAutoplay",
            reader),
            isPlayerMuted = isPlayerMuted ?: throw MoshiUtil.missingProperty("isPlayerMuted", "isPlayerMuted", reader),
            adUnitCode = adUnitCode ?: throw MoshiUtil.missingProperty("adUnitCode", "adUnitCode", reader),
            contextUrl = contextUrl ?: throw MoshiUtil.missingProperty("contextUrl", "contextUrl", reader),
            affiliateStationCode = affiliateStationCode
        )
    }

    public override fun toJson(writer: JsonWriter, value_: PlaybackSession.GamParameters?) {
        // A null value is rejected. Callers must wrap the adapter with nullSafe to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isPlayerAutoplay")
        this.booleanAdapter.toJson(writer, value_.isPlayerAutoplay)
        writer.name("isPlayerMuted")
        this.booleanAdapter.toJson(writer, value_.isPlayerMuted)
        writer.name("adUnitCode")
        this.stringAdapter.toJson(writer, value_.adUnitCode)
        writer.name("contextUrl")
        this.stringAdapter.toJson(writer, value_.contextUrl)
        writer.name("affiliateStationCode")
        this.nullableStringAdapter.toJson(writer, value_.affiliateStationCode)
        writer.endObject()
    }
}

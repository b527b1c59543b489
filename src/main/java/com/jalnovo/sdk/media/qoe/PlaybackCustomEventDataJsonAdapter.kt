/*
 * Converts PlaybackCustomEventData to and from a JSON object with five keys, using one Moshi
 * adapter per field type, each built once in the constructor. fromJson collects each recognised
 * key into a local variable, then builds the object, failing when a required field is null or
 * absent. toJson writes the same five keys in a fixed order. The map fields data, qos and qoe are
 * neither read nor written, so decoded objects carry their constructor defaults.
 */
package com.jalnovo.sdk.media.qoe

import com.jalnovo.sdk.media.PlaybackIntent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import unnamed.NullChecks
import unnamed.JsonExceptions

class PlaybackCustomEventDataJsonAdapter(moshi: Moshi) : JsonAdapter<PlaybackCustomEventData>() {
    /**
     * The positions here are the indices selectName returns, so this order must match the branches
     * in fromJson: for example, index 4 is playbackIntent.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("playbackSessionId",
            "playbackDiagnostics", "interactionId", "programBoundaryInfoBlock", "playbackIntent")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "playbackSessionId")

    /**
     * Its results are stored without a null check, so an explicit JSON null leaves the optional
     * field null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
            "interactionId")

    private val playbackIntentAdapter: JsonAdapter<PlaybackIntent> = moshi.adapter<PlaybackIntent>(
            PlaybackIntent::class.java, emptySet(), "playbackIntent")

    override fun fromJson(reader: JsonReader): PlaybackCustomEventData {
        // All locals start null, so after the loop a null means the key never appeared or, for
        // optional fields only, was JSON null.
        var playbackSessionId: String? = null
        var playbackDiagnostics: String? = null
        var interactionId: String? = null
        var programBoundaryInfoBlock: String? = null
        var playbackIntent: PlaybackIntent? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their values. A repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    playbackSessionId = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
                            "playbackSessionId", "playbackSessionId", reader)
                }
                1 -> {
                    playbackDiagnostics = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
                            "playbackDiagnostics", "playbackDiagnostics", reader)
                }
                2 -> {
                    interactionId = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    programBoundaryInfoBlock = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    playbackIntent = playbackIntentAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
                            "playbackIntent", "playbackIntent", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields still null here were absent, so missingProperty is thrown. A value that
        // was present but null already failed above with unexpectedNull.
        return PlaybackCustomEventData(
                playbackSessionId = playbackSessionId ?: throw JsonExceptions.missingProperty("playbackSessionId",
                        "playbackSessionId", reader),
                playbackDiagnostics = playbackDiagnostics ?: throw JsonExceptions.missingProperty(
                        "playbackDiagnostics", "playbackDiagnostics", reader),
                interactionId = interactionId,
                programBoundaryInfoBlock = programBoundaryInfoBlock,
                playbackIntent = playbackIntent ?: throw JsonExceptions.missingProperty("playbackIntent",
                        "playbackIntent", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlaybackCustomEventData?) {
        if (value_ == null) {
            NullChecks.fail("value_ was null! Wrap in .nullSafe() to write nullable values.")
            // The return stops writing, so no partial object is started for a null value.
            return
        }
        // Keys are written in the same order as options, and the transient map fields are left
        // out.
        writer.beginObject()
        writer.name("playbackSessionId")
        stringAdapter.toJson(writer, value_.playbackSessionId)
        writer.name("playbackDiagnostics")
        stringAdapter.toJson(writer, value_.playbackDiagnostics)
        writer.name("interactionId")
        nullableStringAdapter.toJson(writer, value_.interactionId)
        writer.name("programBoundaryInfoBlock")
        nullableStringAdapter.toJson(writer, value_.programBoundaryInfoBlock)
        writer.name("playbackIntent")
        playbackIntentAdapter.toJson(writer, value_.playbackIntent)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PlaybackCustomEventData)"
}

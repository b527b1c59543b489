/*
 * Converts WaitingSnapshotEvent to and from a JSON object with Moshi. The constructor builds a key
 * table and four delegate adapters once. fromJson matches each key against the table, decodes its
 * value with the adapter for that field's type into a local, and builds the event only after the
 * object closes. toJson writes the six keys back in table order. Five fields are required and
 * non-null, and only pqmDecisionData may be null or absent.
 */
package com.jalnovo.sdk.media.qoe

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonErrors

class WaitingSnapshotEventJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WaitingSnapshotEvent>() {
    /**
     * Positions in this list are the indices that selectName returns, so branches 0 to 5 in
     * fromJson must keep this order; any other key yields -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "bufferType",
            "millisecondTimestamp",
            "videoBufferLength",
            "audioBufferLength",
            "playheadPosition",
            "pqmDecisionData",
        )

    private val bufferTypeAdapter: JsonAdapter<BufferType> =
        moshi.adapter(BufferType::class.java, emptySet(), "bufferType")

    /**
     * millisecondTimestamp and playheadPosition share this adapter; the last argument only labels
     * the field in Moshi's error text.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "millisecondTimestamp")

    /**
     * audioBufferLength uses this adapter too, so both buffer lengths are read and written as
     * primitive ints.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "videoBufferLength")

    private val nullablePqmDecisionDataAdapter: JsonAdapter<PqmDecisionData?> =
        moshi.adapter(PqmDecisionData::class.java, emptySet(), "pqmDecisionData")

    override fun fromJson(reader: JsonReader): WaitingSnapshotEvent {
        // Each local stays null until its key is seen, which lets the constructor call below tell
        // a missing key from a present one.
        var bufferType: BufferType? = null
        var millisecondTimestamp: Long? = null
        var videoBufferLength: Int? = null
        var audioBufferLength: Int? = null
        var playheadPosition: Long? = null
        var pqmDecisionData: PqmDecisionData? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice in the input, it is decoded again and the later value
            // replaces the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    bufferType = bufferTypeAdapter.fromJson(reader)
                    // A key that is present with a null value fails here, at the reader's current
                    // path, before the rest of the object is read.
                    if (bufferType == null) {
                        throw JsonErrors.unexpectedNull("bufferType", "bufferType", reader)
                    }
                }
                1 -> {
                    millisecondTimestamp = longAdapter.fromJson(reader)
                    if (millisecondTimestamp == null) {
                        throw JsonErrors.unexpectedNull("millisecondTimestamp", "millisecondTimestamp", reader)
                    }
                }
                2 -> {
                    videoBufferLength = intAdapter.fromJson(reader)
                    if (videoBufferLength == null) {
                        throw JsonErrors.unexpectedNull("videoBufferLength", "videoBufferLength", reader)
                    }
                }
                3 -> {
                    audioBufferLength = intAdapter.fromJson(reader)
                    if (audioBufferLength == null) {
                        throw JsonErrors.unexpectedNull("audioBufferLength", "audioBufferLength", reader)
                    }
                }
                4 -> {
                    playheadPosition = longAdapter.fromJson(reader)
                    if (playheadPosition == null) {
                        throw JsonErrors.unexpectedNull("playheadPosition", "playheadPosition", reader)
                    }
                }
                // There is no null check here, so a JSON null and an absent key both leave
                // pqmDecisionData null.
                5 -> pqmDecisionData = nullablePqmDecisionDataAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is consumed together with its whole value, nested objects
                    // included, so extra fields don't cause a failure.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A required field still null at this point never appeared in the object; the first one
        // checked, in this order, is the one reported as missing.
        return WaitingSnapshotEvent(
            bufferType = bufferType ?: throw JsonErrors.missingProperty("bufferType", "bufferType", reader),
            millisecondTimestamp = millisecondTimestamp ?: throw JsonErrors.missingProperty("millisecondTimestamp", "millisecondTimestamp", reader),
            videoBufferLength = videoBufferLength ?: throw JsonErrors.missingProperty("videoBufferLength", "videoBufferLength", reader),
            audioBufferLength = audioBufferLength ?: throw JsonErrors.missingProperty("audioBufferLength", "audioBufferLength", reader),
            playheadPosition = playheadPosition ?: throw JsonErrors.missingProperty("playheadPosition", "playheadPosition", reader),
            pqmDecisionData = pqmDecisionData,
        )
    }

    override fun toJson(writer: JsonWriter, value_: WaitingSnapshotEvent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bufferType")
        bufferTypeAdapter.toJson(writer, value_.bufferType)
        writer.name("millisecondTimestamp")
        longAdapter.toJson(writer, value_.millisecondTimestamp)
        writer.name("videoBufferLength")
        intAdapter.toJson(writer, value_.videoBufferLength)
        writer.name("audioBufferLength")
        intAdapter.toJson(writer, value_.audioBufferLength)
        writer.name("playheadPosition")
        longAdapter.toJson(writer, value_.playheadPosition)
        writer.name("pqmDecisionData")
        nullablePqmDecisionDataAdapter.toJson(writer, value_.pqmDecisionData)
        writer.endObject()
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("WaitingSnapshotEvent").append(')')
    }
}

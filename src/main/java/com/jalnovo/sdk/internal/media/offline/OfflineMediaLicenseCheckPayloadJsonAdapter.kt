/*
 * Converts OfflineMediaLicenseCheckPayload to and from a JSON object with a string playbackId and
 * a nested playbackRights object. The nested object goes to the adapter Moshi returns for
 * OfflinePlaybackRights. fromJson stores each recognized value in a local as it walks the object
 * and builds the payload after endObject only if both were seen. toJson writes the two keys in a
 * fixed order.
 */
package com.jalnovo.sdk.internal.media.offline

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import unnamed.JsonExceptions

class OfflineMediaLicenseCheckPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<OfflineMediaLicenseCheckPayload>() {

    /**
     * The index of each name is what selectName returns: 0 for playbackId and 1 for
     * playbackRights. Reordering these names means reordering the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("playbackId", "playbackRights")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "playbackId")

    private val offlinePlaybackRightsAdapter: JsonAdapter<OfflinePlaybackRights> =
        moshi.adapter(OfflinePlaybackRights::class.java, emptySet(), "playbackRights")

    override fun toString(): String =
        buildString(53) {
            append("GeneratedJsonAdapter(").append("OfflineMediaLicenseCheckPayload").append(')')
        }

    override fun fromJson(reader: JsonReader): OfflineMediaLicenseCheckPayload {
        var playbackId: String? = null
        var playbackRights: OfflinePlaybackRights? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key not in options gives -1, so its name and whole value are skipped rather than
            // failing the read.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws unexpectedNull here at once, while an absent key
                // fails later as missingProperty. A repeated key keeps its last value.
                0 -> playbackId = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
                    "playbackId",
                    "playbackId",
                    reader
                )
                1 -> playbackRights = offlinePlaybackRightsAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
                    "playbackRights",
                    "playbackRights",
                    reader
                )
            }
        }
        reader.endObject()
        return OfflineMediaLicenseCheckPayload(
            playbackId = playbackId ?: throw JsonExceptions.missingProperty("playbackId", "playbackId", reader),
            playbackRights = playbackRights ?: throw JsonExceptions.missingProperty("playbackRights", "playbackRights", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OfflineMediaLicenseCheckPayload?) {
        // Null payloads are rejected, so callers that need nulls must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("playbackId")
        stringAdapter.toJson(writer, value_.playbackId)
        writer.name("playbackRights")
        offlinePlaybackRightsAdapter.toJson(writer, value_.playbackRights)
        writer.endObject()
    }
}

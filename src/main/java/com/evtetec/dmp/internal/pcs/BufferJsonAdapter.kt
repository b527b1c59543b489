/*
 * Reads and writes Buffer as a JSON object with a single required minAudioPurgeOffsetMsec key,
 * using the adapter Moshi supplies for the primitive long type. Unknown keys are skipped, and
 * reading fails if the key is missing.
 */
package com.evtetec.dmp.internal.pcs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.NullChecks

class BufferJsonAdapter(moshi: Moshi) : JsonAdapter<Buffer>() {
    private val options: JsonReader.Options = JsonReader.Options.of("minAudioPurgeOffsetMsec")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "minAudioPurgeOffsetMsec")

    override fun fromJson(reader: JsonReader): Buffer {
        reader.beginObject()
        var minAudioPurgeOffsetMsec: Long? = null
        // If the key repeats, each later value overwrites the earlier one.
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            if (index == -1) {
                reader.skipName()
                reader.skipValue()
                continue
            }
            when (index) {
                0 -> {
                    minAudioPurgeOffsetMsec = longAdapter.fromJson(reader)
                    if (minAudioPurgeOffsetMsec == null) throw unnamed.JsonExceptions.unexpectedNull("minAudioPurgeOffsetMsec", "minAudioPurgeOffsetMsec", reader)
                }
            }
        }
        reader.endObject()
        // Reached when the key never appeared, e.g. for an empty object {}.
        if (minAudioPurgeOffsetMsec == null) throw unnamed.JsonExceptions.missingProperty("minAudioPurgeOffsetMsec", "minAudioPurgeOffsetMsec", reader)
        return Buffer(
            minAudioPurgeOffsetMsec,
        )
    }

    override fun toJson(writer: JsonWriter, value: Buffer?) {
        // Only a non-null Buffer produces output; a null one goes to NullChecks.reportNull and
        // nothing is written.
        if (value != null) {
            writer.beginObject()
            writer.name("minAudioPurgeOffsetMsec")
            longAdapter.toJson(writer, value.minAudioPurgeOffsetMsec)
            writer.endObject()
            return
        }
        NullChecks.reportNull("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    override fun toString() = "GeneratedJsonAdapter(Buffer)"
}

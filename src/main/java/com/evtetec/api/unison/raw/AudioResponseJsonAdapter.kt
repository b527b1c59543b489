/*
 * Converts AudioResponse to and from JSON by handing the audio and associated values to their own
 * adapters from the shared Moshi instance. On read, both keys must be present and non-null. On
 * write, both are always emitted, audio first.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AudioResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AudioResponse>() {
    private val options = JsonReader.Options.of("audio", "associated")
    private val audioAdapter = moshi.adapter<Audio>(Audio::class.java, setOf(), "audio")
    private val associatedAdapter = moshi.adapter<Associated>(Associated::class.java, setOf(), "associated")

    override fun fromJson(`$reader`: JsonReader): AudioResponse {
        var audio = null as Audio?
        var associated = null as Associated?
        `$reader`.beginObject()
        while (`$reader`.hasNext()) {
            when (`$reader`.selectName(options)) {
                // An explicit null under either key throws at once. If a key repeats, the last
                // value read is kept.
                0 -> audio = audioAdapter.fromJson(`$reader`) ?: throw Util.unexpectedNull("audio", "audio", `$reader`)
                1 -> associated = associatedAdapter.fromJson(`$reader`) ?: throw Util.unexpectedNull(
                    "associated",
                    "associated", `$reader`
                )
                -1 -> {
                    // Unknown name, skip it.
                    `$reader`.skipName()
                    // Unrecognized keys are skipped along with their whole value, so extra fields
                    // in a response do not cause a failure.
                    `$reader`.skipValue()
                }
            }
        }
        `$reader`.endObject()
        // A missing audio or associated key is reported by missingProperty after the object
        // closes, with audio checked first.
        return AudioResponse(
            audio = audio ?: throw Util.missingProperty("audio", "audio", `$reader`),
            associated = associated ?: throw Util.missingProperty("associated", "associated", `$reader`)
        )
    }

    override fun toJson(`$writer`: JsonWriter, value_: AudioResponse?) {
        // A null response cannot be written unless this adapter is wrapped in nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        `$writer`.beginObject()
        `$writer`.name("audio")
        audioAdapter.toJson(`$writer`, value_.audio)
        `$writer`.name("associated")
        associatedAdapter.toJson(`$writer`, value_.associated)
        `$writer`.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AudioResponse)"
}

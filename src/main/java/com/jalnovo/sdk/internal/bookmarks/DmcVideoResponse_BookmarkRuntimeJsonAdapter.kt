/*
 * Converts a bookmark runtime record between JSON and DmcVideoResponse.BookmarkRuntime with Moshi.
 * fromJson reads the two keys into locals and builds the object only after the whole JSON object
 * has been read; toJson writes the same two keys back in a fixed order.
 */
package com.jalnovo.sdk.internal.bookmarks

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.Failures
import unnamed.JsonExceptions

internal class DmcVideoResponse_BookmarkRuntimeJsonAdapter(moshi: Moshi) :
    JsonAdapter<DmcVideoResponse.BookmarkRuntime>() {
    /**
     * selectName returns the index of the matched key in this list, so index 0 must stay contentId
     * and index 1 must stay runtimeMillis to match the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contentId", "runtimeMillis")
    private val stringAdapter = moshi.adapter<String>(
        String::class.java, emptySet(),
        "contentId"
    )

    private val longAdapter = moshi.adapter<Long>(
        Long::class.javaPrimitiveType!!,
        emptySet(), "runtime"
    )
    override fun toString() =
        StringBuilder(54).append("GeneratedJsonAdapter(DmcVideoResponse.BookmarkRuntime)").toString()
    override fun fromJson(reader: JsonReader): DmcVideoResponse.BookmarkRuntime {
        var contentId: String? = null
        var runtime: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // payload do not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> contentId = stringAdapter.fromJson(reader)
                    ?: throw JsonExceptions.unexpectedNull("contentId", "contentId", reader)
                // The JSON key runtimeMillis fills the runtime property. An explicit null fails
                // here, while a missing key fails only after the loop.
                1 -> runtime = longAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
                    "runtime",
                    "runtimeMillis", reader
                )
            }
        }
        reader.endObject()
        return DmcVideoResponse.BookmarkRuntime(
            contentId
                ?: throw JsonExceptions.missingProperty("contentId", "contentId", reader),
            runtime
                ?: throw JsonExceptions.missingProperty(
                    "runtime", "runtimeMillis",
                    reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, value: DmcVideoResponse.BookmarkRuntime?) {
        if (value == null) {
            // A null value cannot be written directly, so nothing is emitted for it.
            Failures.fail(
                "value_ was null! Wrap" +
                    " in .nullSafe() to write nullable values."
            )
            return
        }
        writer.beginObject()
        writer.name("contentId")
        stringAdapter.toJson(writer, value.contentId)
        writer.name("runtimeMillis")
        longAdapter.toJson(writer, value.runtime)
        writer.endObject()
    }
}

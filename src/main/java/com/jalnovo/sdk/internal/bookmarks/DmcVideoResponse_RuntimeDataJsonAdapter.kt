/*
 * Converts DmcVideoResponse.RuntimeData to and from a JSON object whose single key, videos, holds
 * a list. Each list element is handled by the Moshi adapter registered for BookmarkRuntime.
 */
package com.jalnovo.sdk.internal.bookmarks

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.Failures
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

internal class DmcVideoResponse_RuntimeDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<DmcVideoResponse.RuntimeData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("videos")
    /**
     * This is requested as a parameterized List<BookmarkRuntime> type, so Moshi supplies a list
     * adapter that delegates each element to the BookmarkRuntime adapter.
     */
    private val listOfBookmarkRuntimeAdapter = moshi.adapter<List<DmcVideoResponse.BookmarkRuntime>>(
        ParameterizedTypes.newParameterizedType(
            List::class.java,
            DmcVideoResponse.BookmarkRuntime::class.java
        ),
        emptySet(), "videos"
    )

    override fun toString() =
        StringBuilder(50).append("GeneratedJsonAdapter(DmcVideoResponse.RuntimeData)").toString()
    override fun fromJson(reader: JsonReader): DmcVideoResponse.RuntimeData {
        var videos: List<DmcVideoResponse.BookmarkRuntime>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for videos throws at once, but an empty array is accepted and
                // gives an empty list.
                0 -> videos = listOfBookmarkRuntimeAdapter.fromJson(reader)
                    ?: throw JsonExceptions.unexpectedNull("videos", "videos", reader)
            }
        }
        reader.endObject()
        // A missing videos key throws missingProperty, because this adapter supplies no fallback
        // value for it.
        return DmcVideoResponse.RuntimeData(
            videos
                ?: throw JsonExceptions.missingProperty("videos", "videos", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DmcVideoResponse.RuntimeData?) {
        if (value == null) {
            Failures.fail(
                "value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values."
            )
            return
        }
        writer.beginObject()
        // The output always has the videos key, even when the list is empty.
        writer.name("videos")
        listOfBookmarkRuntimeAdapter.toJson(writer, value.videos)
        writer.endObject()
    }
}

/*
 * Converts RecentProjections to and from JSON with Moshi, handling only its two top-level keys and
 * delegating their contents. The projection list goes to a list adapter, and the other section
 * goes to the adapter Moshi resolves for NotYetProjected.
 */
package com.evtetec.api.unison.raw.elections

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class RecentProjectionsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RecentProjections>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "recentProjections",
        "notYetProjected",
    )

    /**
     * Each element of the list goes through the adapter Moshi resolves for Projection, so element
     * parsing rules live there, not here.
     */
    private val projectionListAdapter: JsonAdapter<List<Projection>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Projection::class.java),
        emptySet(),
        "recentProjections",
    )

    private val notYetProjectedAdapter: JsonAdapter<NotYetProjected?> = moshi.adapter(
        NotYetProjected::class.java,
        emptySet(),
        "notYetProjected",
    )

    /**
     * An empty object yields a RecentProjections with both fields null; unknown keys are skipped,
     * and a repeated key keeps its last value.
     */
    public override fun fromJson(reader: JsonReader): RecentProjections {
        var recentProjections: List<Projection>? = null
        var notYetProjected: NotYetProjected? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> recentProjections = projectionListAdapter.fromJson(reader)
                1 -> notYetProjected = notYetProjectedAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RecentProjections(
            recentProjections = recentProjections,
            notYetProjected = notYetProjected,
        )
    }

    /**
     * Writes both names in a fixed order even when their values are null; a null RecentProjections
     * throws.
     */
    public override fun toJson(writer: JsonWriter, value_: RecentProjections?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("recentProjections")
        projectionListAdapter.toJson(writer, value_.recentProjections)
        writer.name("notYetProjected")
        notYetProjectedAdapter.toJson(writer, value_.notYetProjected)
        writer.endObject()
    }

    /**
     * Label returned when this adapter is printed.
     */
    public override fun toString(): String = "GeneratedJsonAdapter(RecentProjections)"
}

/*
 * Converts a BIF thumbnail set between JSON and [BifThumbnailSet]. fromJson starts from a default
 * instance and, for each known key, replaces one field through copy, using one value adapter per
 * field type obtained from the given Moshi. toJson always writes all four keys in a fixed order,
 * whatever their values.
 */
package com.jalnovo.sdk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

/** Reads and writes [BifThumbnailSet]; absent keys keep the class's defaults. */
class BifThumbnailSetJsonAdapter(moshi: Moshi) : JsonAdapter<BifThumbnailSet>() {
    /**
     * The position of each name is the index selectName returns, so the numbered branches in
     * fromJson depend on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("resolution", "thumbnailWidth", "thumbnailHeight", "presentations")
    private val resolutionAdapter: JsonAdapter<ThumbnailResolution> = moshi.adapter(ThumbnailResolution::class.java, emptySet(), "resolution")
    /**
     * One adapter serves both thumbnailWidth and thumbnailHeight.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "thumbnailWidth")
    private val presentationsAdapter: JsonAdapter<List<Presentation>> = moshi.adapter(
        ParameterizedTypes.newParameterizedType(List::class.java, Presentation::class.java), emptySet(), "presentations")

    /**
     * Unknown keys are skipped with their values, so extra fields in the document don't fail the
     * read.
     */
    override fun fromJson(reader: JsonReader): BifThumbnailSet {
        var set = BifThumbnailSet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any known key throws instead of keeping the default. A key seen
                // twice keeps its last value, so a width of 160 followed by 320 gives 320.
                0 -> set = set.copy(resolution = resolutionAdapter.fromJson(reader)
                    ?: throw JsonExceptions.unexpectedNull("resolution", "resolution", reader))
                1 -> set = set.copy(thumbnailWidth = longAdapter.fromJson(reader)
                    ?: throw JsonExceptions.unexpectedNull("thumbnailWidth", "thumbnailWidth", reader))
                2 -> set = set.copy(thumbnailHeight = longAdapter.fromJson(reader)
                    ?: throw JsonExceptions.unexpectedNull("thumbnailHeight", "thumbnailHeight", reader))
                3 -> set = set.copy(presentations = presentationsAdapter.fromJson(reader)
                    ?: throw JsonExceptions.unexpectedNull("presentations", "presentations", reader))
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return set
    }

    /**
     * A null value throws at once, before anything is written.
     */
    override fun toJson(writer: JsonWriter, value: BifThumbnailSet?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("resolution")
        resolutionAdapter.toJson(writer, value.resolution)
        writer.name("thumbnailWidth")
        longAdapter.toJson(writer, value.thumbnailWidth)
        writer.name("thumbnailHeight")
        longAdapter.toJson(writer, value.thumbnailHeight)
        writer.name("presentations")
        presentationsAdapter.toJson(writer, value.presentations)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BifThumbnailSet)"
}

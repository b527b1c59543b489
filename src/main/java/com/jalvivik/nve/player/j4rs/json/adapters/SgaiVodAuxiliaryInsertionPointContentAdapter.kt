/*
 * Writes SgaiVodAuxiliaryInsertionPointContent as a JSON object whose single SgaiVodAuxiliary key
 * wraps the fields, passing each visual element to the InsertionPointVisualElement adapter taken
 * from Moshi; reading is not implemented.
 */
package com.jalvivik.nve.player.j4rs.json.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import unnamed.InsertionPointVisualElement
import unnamed.SgaiVodAuxiliaryInsertionPointContent

internal class SgaiVodAuxiliaryInsertionPointContentAdapter(
    moshi:Moshi,
    private val visualElementAdapter: JsonAdapter<InsertionPointVisualElement> =
        moshi.adapter(InsertionPointVisualElement::class.java)
): JsonAdapter<SgaiVodAuxiliaryInsertionPointContent>() {

    override fun fromJson(reader: JsonReader): SgaiVodAuxiliaryInsertionPointContent {
        TODO("Not yet implemented")
    }

    /**
     * A null content writes nothing, and a null sub type is omitted rather than written as null.
     */
    override fun toJson(writer: JsonWriter, content: SgaiVodAuxiliaryInsertionPointContent?) {
        if (content == null) return
        writer.beginObject()
        writer.name("SgaiVodAuxiliary")
        writer.beginObject()
        writer.name("content_type")
            .value(content.type.toStringSchemaAdaptedValue())
        content.subType?.let {
            writer.name("sub_type")
                .value(it.toStringSchemaAdaptedValue())
        }
        writer.name("playout_required").value(content.playoutRequired)
        writer.name("path").value(content.path)
        // duration goes out as an object of whole seconds plus nanoseconds, not as a single
        // number.
        writer.name("duration").beginObject()
        // Dividing by 1000 treats duration as milliseconds. The part below a second is carried
        // in nanos.
        writer.name("secs").value(content.duration / 1000)
        // For example, a duration of 2500 gives secs 2 and nanos 500 * 1_000_000 = 500_000_000.
        writer.name("nanos").value((content.duration % 1000) * 1_000_000)
        writer.endObject()
        writer.name("visuals").beginArray()
        // A null visuals list still yields an empty visuals array.
        content.visuals?.forEach { visualElementAdapter.toJson(writer, it) }
        writer.endArray()
        writer.endObject()
        writer.endObject()
    }

}

/*
 * Writes SgaiVodAdServiceInsertionPointContent as a JSON object whose single SgaiVodAdService key
 * wraps the fields; reading is not implemented. Only content type, optional sub type, playout flag
 * and midroll index are taken from the content.
 */
package com.jalvivik.nve.player.j4rs.json.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import unnamed.SgaiVodAdServiceInsertionPointContent

internal class SgaiVodAdServiceInsertionPointContentAdapter(): JsonAdapter<SgaiVodAdServiceInsertionPointContent>() {

    override fun fromJson(reader: JsonReader): SgaiVodAdServiceInsertionPointContent {
        TODO("Not yet implemented")
    }

    /**
     * A null content writes nothing. sub_type is left out entirely when the content has none,
     * rather than written as null.
     */
    override fun toJson(writer: JsonWriter, content: SgaiVodAdServiceInsertionPointContent?) {
        if (content == null) return
        writer.beginObject()
        writer.name("SgaiVodAdService")
        writer.beginObject()
        writer.name("content_type")
            .value(content.type.toStringSchemaAdaptedValue())
        content.subType?.let {
            writer.name("sub_type")
                .value(it.toStringSchemaAdaptedValue())
        }
        writer.name("playout_required").value(content.playoutRequired)
        writer.name("midroll_index").value(content.midrollIndex)
        // path, duration and aux_id are written as fixed placeholder values
        writer.name("path").value("")
        // duration is an object of whole seconds plus nanoseconds rather than a single number.
        writer.name("duration").beginObject()
        writer.name("secs").value(0L)
        writer.name("nanos").value(0L)
        writer.endObject()
        writer.name("aux_id").value("")
        writer.endObject()
        writer.endObject()
    }

}

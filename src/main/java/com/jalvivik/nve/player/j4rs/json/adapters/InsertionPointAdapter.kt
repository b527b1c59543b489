/*
 * Writes a DmpInsertionPoint as an object wrapped under a single "Sgai" key. The placement and
 * each content item go to injected adapters, which default to the ones the given Moshi supplies.
 * Every point gets an id, an offset and a placement; only an SgaiInsertionPoint also gets a
 * "content" array. Reading is rejected outright.
 */
package com.jalvivik.nve.player.j4rs.json.adapters

import com.jalvivik.androidmediaplugin.playio.InsertionPointPlacement
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.DmpInsertionPoint
import unnamed.SgaiAdServiceContent
import unnamed.SgaiAuxiliaryContent
import unnamed.SgaiInsertionPoint

class InsertionPointAdapter(
    moshi: Moshi,
    private val placementAdapter: JsonAdapter<InsertionPointPlacement> = moshi.adapter(InsertionPointPlacement::class.java),
    private val sgaiAuxiliaryContentAdapter: JsonAdapter<SgaiAuxiliaryContent> = moshi.adapter(SgaiAuxiliaryContent::class.java),
    private val sgaiAdServiceContentAdapter: JsonAdapter<SgaiAdServiceContent> = moshi.adapter(SgaiAdServiceContent::class.java)
) : JsonAdapter<DmpInsertionPoint>() {
    override fun fromJson(reader: JsonReader): DmpInsertionPoint {
        throw UnsupportedOperationException("fromJson not supported for InsertionPoint")
    }

    override fun toJson(writer: JsonWriter, value: DmpInsertionPoint?) {
        if (value == null) return

        // The output shape is
        // {"Sgai":{"id":…,"offset":{"secs":…,"nanos":0},"placement":…,"content":[…]}}, and the two
        // endObject calls at the end close the inner object and then the outer one.
        with(writer) {
            beginObject() // outer object
            name("Sgai") // start the SGAI property
            beginObject() // inner object
            name("id").value(value.id)
            name("offset").beginObject()
            name("secs").value(value.offset)
            name("nanos").value(0) // nanos is always written as 0
            endObject()
            name("placement")
            placementAdapter.toJson(this, value.placement)

            if (value is SgaiInsertionPoint) {
                name("content")
                beginArray()
                value.content.forEach {
                    // Items of the two content types are written by their own adapters; an item of
                    // any other type is passed over and adds nothing to the array.
                    when(it){
                        is SgaiAuxiliaryContent -> sgaiAuxiliaryContentAdapter.toJson(this, it)
                        is SgaiAdServiceContent -> sgaiAdServiceContentAdapter.toJson(this, it)
                    }
                }
                endArray()
            }

            endObject() // inner object
            endObject() // outer object
        }
    }
}

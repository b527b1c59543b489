/*
 * Decodes a polymorphic InsertionPoint. It scans the object's top-level keys through a peek
 * reader, then hands the whole object to the adapter for the matching concrete class. Encoding
 * emits nothing.
 */
package com.jalnovo.sdk.internal.media.adapters

import com.jalnovo.sdk.internal.media.InsertionPoint
import com.jalnovo.sdk.internal.media.SgaiVodInsertionPoint
import com.jalnovo.sdk.internal.media.SsaiVodInsertionPoint
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class InsertionPointAdapter(private val moshi: Moshi, private val factory: JsonAdapter.Factory, private val annotations: Set<Annotation>) : JsonAdapter<InsertionPoint>() {
    override fun toJson(writer: JsonWriter, value: InsertionPoint?) {
        // Nothing is written
    }

    /**
     * Because the scan uses the peek copy, the original reader still sits at the opening brace
     * when the chosen adapter reads it.
     */
    override fun fromJson(reader: JsonReader): InsertionPoint? {
        // Allow us to read from the top of the document without consuming
        val peekReader = reader.peekJson()
        peekReader.beginObject()
        var adapter: JsonAdapter<*>? = null
        while (peekReader.hasNext()) {
            // A "duration" key anywhere at the top level picks SsaiVodInsertionPoint, as in
            // {"offset":5,"duration":30}. Without one, as in {"offset":5}, SgaiVodInsertionPoint
            // is used.
            if (peekReader.nextName() == "duration") {
                adapter = moshi.nextAdapter<SsaiVodInsertionPoint>(factory, SsaiVodInsertionPoint::class.java, annotations)
                break
            }
            peekReader.skipValue()
        }
        if (adapter == null) {
            adapter = moshi.nextAdapter<SgaiVodInsertionPoint>(factory, SgaiVodInsertionPoint::class.java, annotations)
        }
        peekReader.close()
        return adapter?.fromJson(reader) as? InsertionPoint
    }
}

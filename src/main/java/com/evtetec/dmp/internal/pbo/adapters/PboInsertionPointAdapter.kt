/*
 * Decodes a JSON object into one of two InsertionPoint subtypes by scanning its keys on a peeked
 * copy of the reader. It then hands the untouched original reader to the chosen subtype's adapter:
 * an object with a "duration" key becomes SsaiVodInsertionPoint, and any other object becomes
 * SgaiVodInsertionPoint.
 */
package com.evtetec.dmp.internal.pbo.adapters

import com.evtetec.dmp.internal.pbo.InsertionPoint
import com.evtetec.dmp.internal.pbo.SgaiVodInsertionPoint
import com.evtetec.dmp.internal.pbo.SsaiVodInsertionPoint
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi adapter for [InsertionPoint], which can represent various insertion points within PBO documents
 */
internal class PboInsertionPointAdapter(private val moshi: Moshi, private val factory: JsonAdapter.Factory, private val annotations: Set<Annotation>) : JsonAdapter<InsertionPoint>() {
    override fun fromJson(reader: JsonReader): InsertionPoint? {
        // The peeked reader advances on its own, so the key scan below leaves reader still
        // positioned at the start of the object.
        val peek = reader.peekJson()

        // SSAI insertion points are recognised by their "duration" field
        peek.beginObject()
        var found: JsonAdapter<*>? = null
        while (peek.hasNext()) {
            if (peek.nextName() == "duration") {
                // nextAdapter skips past the given factory, so this lookup cannot hand back this
                // adapter.
                found = moshi.nextAdapter<SsaiVodInsertionPoint>(
                    factory,
                    SsaiVodInsertionPoint::class.java,
                    annotations
                )
                break
            }
            peek.skipValue()
        }

        val adapter = found ?: moshi.nextAdapter<SgaiVodInsertionPoint>(
            factory,
            SgaiVodInsertionPoint::class.java,
            annotations
        )
        peek.close()

        // For example, {"duration": 30} decodes as SsaiVodInsertionPoint, while {} decodes as
        // SgaiVodInsertionPoint.
        return adapter?.fromJson(reader) as? InsertionPoint
    }

    override fun toJson(writer: JsonWriter, value: InsertionPoint?) { }
}

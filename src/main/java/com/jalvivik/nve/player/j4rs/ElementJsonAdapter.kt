/*
 * Converts Element to and from JSON with Moshi, passing the nested Rust value to an adapter taken
 * from the Moshi instance. Reading walks the object's keys, keeps only Rust and skips all others.
 * Writing emits the Rust key even when its value is null.
 */
package com.jalvivik.nve.player.j4rs

import unnamed.NullChecks
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ElementJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Element>() {

    /**
     * selectName returns 0 for the key Rust and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Rust")

    private val nullableRustAdapter: JsonAdapter<Rust?> =
        moshi.adapter(Rust::class.java, emptySet(), "rust")

    override fun fromJson(reader: JsonReader): Element {
        reader.beginObject()

        var rust: Rust? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If Rust appears more than once, each later value overwrites the earlier one, so
                // the last one wins.
                0 -> rust = nullableRustAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return Element(rust = rust)
    }

    override fun toJson(writer: JsonWriter, value_: Element?) {
        if (value_ == null) {
            NullChecks.fail("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }

        writer.beginObject()
        writer.name("Rust")
        nullableRustAdapter.toJson(writer, value_.rust)

        writer.endObject()

    }

    override fun toString(): String = "GeneratedJsonAdapter(Element)"

}

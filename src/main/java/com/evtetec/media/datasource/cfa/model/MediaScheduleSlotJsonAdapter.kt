/*
 * Converts MediaScheduleSlot to and from JSON objects using Moshi's streaming reader and writer.
 * fromJson matches each key against a fixed name table and reads its value with one shared string
 * adapter. It clears a bit in a mask for each property seen. The mask then decides between the
 * plain constructor and a cached reflective call to Kotlin's defaults constructor. toJson writes
 * the properties back in table order.
 */
package com.evtetec.media.datasource.cfa.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MediaScheduleSlotJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MediaScheduleSlot>() {
    /**
     * selectName returns an index that follows this order, so the when branches 0 to 3 depend on
     * it. Reordering the names here without also reordering the branches would put values into the
     * wrong properties.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "start", "end", "title")
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * The constructor is looked up on the first read that lacks a property and reused after that.
     * Two racing threads may both look it up, and the later write just replaces the earlier one.
     */
    @Volatile
    private var constructorRef: Constructor<MediaScheduleSlot>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MediaScheduleSlot)"

    override fun fromJson(reader: JsonReader): MediaScheduleSlot {
        var id: String? = null
        var start: String? = null
        var end: String? = null
        var title: String? = null
        var mask0 = -1 // A cleared bit marks a property that was read.

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value and clears the same bit again. Keys not
            // in the table return -1 and are skipped together with their values.
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    start = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    end = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    title = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // Only the low four bits are ever cleared, so this value means every key appeared.
        // Example: if only id and title are read, mask0 is 0xfffffff6. The bits for start and end
        // stay set, and the defaults constructor gives those two their default of null.
        return if (mask0 == 0xfffffff0.toInt()) {
            // All properties were present, so no call to the defaults constructor is needed
            MediaScheduleSlot(id, start, end, title)
        } else {
            // Reflectively invoke the synthetic defaults constructor. We pass a bitmask of the fields
            // that had values, and it fills in the rest with Kotlin defaults.
            val localConstructor = constructorRef ?:
                 MediaScheduleSlot::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also{
                    constructorRef = it
                }

            localConstructor.newInstance(id, start, end, title, mask0, null)
        }
    }

    /**
     * A null value throws instead of being written as JSON null. Otherwise every property name is
     * written, in the same order as the read table.
     */
    override fun toJson(writer: JsonWriter, `value`: MediaScheduleSlot?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, `value`.id)
        writer.name("start")
        stringAdapter.toJson(writer, `value`.start)
        writer.name("end")
        stringAdapter.toJson(writer, `value`.end)
        writer.name("title")
        stringAdapter.toJson(writer, `value`.title)
        writer.endObject()
    }
}

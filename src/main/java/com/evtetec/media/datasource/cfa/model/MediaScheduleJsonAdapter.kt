/*
 * Converts MediaSchedule to and from a JSON object with keys current and next, decoding both
 * through one MediaScheduleSlot adapter. fromJson marks each seen key in a bit mask and skips
 * unknown keys. It uses the plain constructor when both keys were present, or else a cached
 * default-argument constructor.
 */
package com.evtetec.media.datasource.cfa.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class MediaScheduleJsonAdapter(moshi: Moshi) : JsonAdapter<MediaSchedule>() {

    private val options: JsonReader.Options = JsonReader.Options.of("current", "next")

    private val slotAdapter: JsonAdapter<MediaScheduleSlot> =
        moshi.adapter(MediaScheduleSlot::class.java, emptySet(), "current")

    @Volatile
    private var constructorRef: Constructor<MediaSchedule>? = null

    override fun fromJson(reader: JsonReader): MediaSchedule {
        var current: MediaScheduleSlot? = null
        var next: MediaScheduleSlot? = null
        // Bit 0 is current and bit 1 is next. Reading only next leaves the mask at -3, so current
        // takes its null default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    current = slotAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    next = slotAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -4 means both bits were cleared. A repeated key overwrites the earlier value and clears
        // the same bit again, so it still counts as present.
        return if (mask == -4) {
            MediaSchedule(current, next)
        } else {
            // Some fields were absent: use the synthetic constructor that applies the defaults
            val ctor = constructorRef ?: MediaSchedule::class.java
                .getDeclaredConstructor(MediaScheduleSlot::class.java, MediaScheduleSlot::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
                .also { constructorRef = it }
            // The mask travels with the values so that the constructor applies defaults for
            // exactly the bits still set.
            ctor.newInstance(current, next, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: MediaSchedule?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Both keys are written on every call, and a null slot is handed to slotAdapter as null.
        writer.beginObject()
        writer.name("current")
        slotAdapter.toJson(writer, value_.current)
        writer.name("next")
        slotAdapter.toJson(writer, value_.next)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MediaSchedule)"
}

/*
 * Reads and writes AdBreakData as JSON by hand. fromJson matches each key against a fixed option
 * list, decodes its value with one of three shared property adapters and clears that key's bit in
 * a mask. When every key was seen it calls the primary constructor; otherwise it calls a
 * constructor found by reflection, which fills in defaults for the bits still set. That
 * constructor is looked up once and then cached, and toJson writes all twelve keys in a fixed
 * order.
 */
package com.evtetec.media.walkman.exoplayer.metadata.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import unnamed.JsonExceptions
import unnamed.NullChecks

class AdBreakDataJsonAdapter(moshi: Moshi) : JsonAdapter<AdBreakData>() {
    /**
     * A key's position in this list is the number selectName returns, so the branches in fromJson
     * and the mask bits depend on this exact order.
     */
    val options = JsonReader.Options.of(
        "ad_dur",
        "ad_index",
        "ad_offset",
        "ad_slate",
        "break_dur_act",
        "break_dur_req",
        "break_index",
        "dmm_data_not_ready",
        "num_ads",
        "id",
        "class",
        "startDate"
    )

    /**
     * One Double adapter serves all four double properties; the last argument is a property name
     * Moshi can use in its messages.
     */
    val durationAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "duration")
    val indexAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "index")
    val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Volatile so that a constructor cached by one thread is seen by the others; until it is set,
     * each caller may do its own lookup.
     */
    @Volatile
    var cachedConstructor: Constructor<AdBreakData>? = null

    override fun fromJson(reader: JsonReader): AdBreakData? {
        reader.beginObject()

        // each bit set in the mask marks a field that was absent and takes its default
        var mask = -1
        var duration: Double? = null
        var index: Int? = null
        var offset: Double? = null
        var slate: Int? = null
        var breakDuration: Double? = null
        var breakDurationReq: Double? = null
        var breakIndex: Int? = null
        var dataNotReady: Int? = null
        var count: Int? = null
        var id: String? = null
        var type: String? = null
        var startDate: String? = null

        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and its bit is already clear.
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // are skipped to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    duration = durationAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    index = indexAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    // offset shares the Double adapter, and slate below shares the Int adapter,
                    // with the other properties of the same type.
                    offset = durationAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    slate = indexAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    breakDuration = durationAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    breakDurationReq = durationAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    breakIndex = indexAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    dataNotReady = indexAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    count = indexAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    id = stringAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }
                10 -> {
                    type = stringAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }
                11 -> {
                    startDate = stringAdapter.fromJson(reader)
                    mask = mask and 2048.inv()
                }
            }
        }
        reader.endObject()
        // -4096 is -1 with its low twelve bits cleared, so this holds only when all twelve keys
        // appeared and no default is needed.
        if (mask == -4096) {
            return AdBreakData(
                duration,
                index,
                offset,
                slate,
                breakDuration,
                breakDurationReq,
                breakIndex,
                dataNotReady,
                count,
                id,
                type,
                startDate
            )
        }
        val constructor: Constructor<AdBreakData>? = this.cachedConstructor
        val localConstructor: Constructor<AdBreakData>
        if (constructor != null) {
            localConstructor = constructor
        } else {
            // The lookup names the twelve property types, then an Int bitmask and the marker
            // class, matching the default-argument constructor that takes a bitmask.
            localConstructor =
                AdBreakData::class.java.getDeclaredConstructor(
                    Double::class.javaObjectType,
                    Int::class.javaObjectType,
                    Double::class.javaObjectType,
                    Int::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.java,
                    JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER
                );
            this.cachedConstructor = localConstructor
        }
        // Set bits in mask tell that constructor which arguments to replace with their defaults.
        // For input holding only ad_dur, mask is -1 and not 1, which is -2, so duration keeps the
        // value read, count becomes 1 and breakDurationReq becomes -1.0.
        return localConstructor.newInstance(
            duration,
            index,
            offset,
            slate,
            breakDuration,
            breakDurationReq,
            breakIndex,
            dataNotReady,
            count,
            id,
            type,
            startDate,
            mask,
            null
        );
    }

    /**
     * Every key is written, in the same order as options, and a null property is handed to its
     * adapter unchanged.
     */
    fun writeAdBreakData(writer: JsonWriter, value_: AdBreakData?) {
        if (value_ != null) {
            writer.beginObject()
            writer.name("ad_dur")
            durationAdapter.toJson(writer, value_.duration)
            writer.name("ad_index")
            indexAdapter.toJson(writer, value_.index)
            writer.name("ad_offset")
            durationAdapter.toJson(writer, value_.offset)
            writer.name("ad_slate")
            indexAdapter.toJson(writer, value_.slate)
            writer.name("break_dur_act")
            durationAdapter.toJson(writer, value_.breakDuration)
            writer.name("break_dur_req")
            durationAdapter.toJson(writer, value_.breakDurationReq)
            writer.name("break_index")
            indexAdapter.toJson(writer, value_.breakIndex)
            writer.name("dmm_data_not_ready")
            indexAdapter.toJson(writer, value_.dataNotReady)
            writer.name("num_ads")
            indexAdapter.toJson(writer, value_.count)
            writer.name("id")
            stringAdapter.toJson(writer, value_.id)
            writer.name("class")
            stringAdapter.toJson(writer, value_.type)
            writer.name("startDate")
            stringAdapter.toJson(writer, value_.startDate)
            writer.endObject()
            return
        } else {
            // A null value writes nothing to the writer and only reaches this call.
            NullChecks.fail("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
    }

    override fun toJson(writer: JsonWriter, o: AdBreakData?) {
        writeAdBreakData(writer, o)
    }

    /**
     * Capacity 33 is the exact length of GeneratedJsonAdapter(AdBreakData): 21 + 11 + 1
     * characters.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("AdBreakData").append(')')
    }
}

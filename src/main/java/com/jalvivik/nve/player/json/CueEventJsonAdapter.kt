/*
 * Converts CueEvent to and from a JSON object whose keys are snake_case names, such as
 * vertical_position for line. fromJson looks up each key's index in options and decodes its value
 * through one of four shared primitive adapters. It then clears that property's bit in a mask, and
 * it skips unknown keys. When all ten keys arrive it calls the plain constructor; otherwise it
 * calls the reflective defaults constructor, cached in constructorRef, so CueEvent fills in the
 * absent values. toJson writes all ten keys every time.
 */
package com.jalvivik.nve.player.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.MoshiUtil

class CueEventJsonAdapter(moshi: Moshi) : JsonAdapter<CueEvent>() {
    /**
     * The when branches in fromJson depend on this index order, and index i clears bit 1 shl i, so
     * inserting or reordering a name shifts both the branch and the bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cue", "vertical_text_cue", "vertical_position", "is_vertical_percentage", "alignment", "size", "is_webvtt", "new_cue", "text_position", "line_align")

    /**
     * Each adapter serves every property of its type, so intAdapter decodes vertical_text_cue,
     * alignment and line_align; the name passed here belongs only to the first of them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "cue")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "verticalType")
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType!!, emptySet(), "line")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isVerticalPercentage")

    /**
     * The constructor is looked up on first need; if two threads race, each looks it up and stores
     * an equivalent constructor, which does no harm.
     */
    @Volatile
    private var constructorRef: Constructor<CueEvent>? = null

    override fun fromJson(reader: JsonReader): CueEvent {
        // These zero starting values reach CueEvent only on the fast path, where every one of them
        // has already been overwritten.
        var position = 0F
        var verticalType = 0
        var line = 0F
        var isVerticalPercentage = false
        var size = 0F
        var lineAlign = 0

        reader.beginObject()

        // Each bit cleared here marks a property that was present in the JSON
        var mask0 = -1
        var cue: String? = null
        var alignment = 0
        var isWebvtt = false
        var newCue = false

        // A key that appears twice keeps its last value and just clears its bit again. A JSON null
        // for any known key throws, naming both the Kotlin property and the JSON key.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    cue = stringAdapter.fromJson(reader) ?: throw MoshiUtil.unexpectedNull("cue", "cue", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    verticalType = intAdapter.fromJson(reader) ?: throw MoshiUtil.unexpectedNull("verticalType", "vertical_text_cue", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    line = floatAdapter.fromJson(reader) ?: throw MoshiUtil.unexpectedNull("line", "vertical_position", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    isVerticalPercentage = booleanAdapter.fromJson(reader) ?: throw MoshiUtil.unexpectedNull("isVerticalPercentage", "is_vertical_percentage", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    alignment = intAdapter.fromJson(reader) ?: throw MoshiUtil.unexpectedNull("alignment", "alignment", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    size = floatAdapter.fromJson(reader) ?: throw MoshiUtil.unexpectedNull("size", "size", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    isWebvtt = booleanAdapter.fromJson(reader) ?: throw MoshiUtil.unexpectedNull("isWebvtt", "is_webvtt", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    newCue = booleanAdapter.fromJson(reader) ?: throw MoshiUtil.unexpectedNull("newCue", "new_cue", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    position = floatAdapter.fromJson(reader) ?: throw MoshiUtil.unexpectedNull("position", "text_position", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    lineAlign = intAdapter.fromJson(reader) ?: throw MoshiUtil.unexpectedNull("lineAlign", "line_align", reader)
                    mask0 = mask0 and 0x200.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Clearing the ten low bits of -1 leaves -1024 (0xFFFFFC00), which happens only when every
        // key was read. In that case cue is non-null, because its bit is cleared only after a
        // non-null read.
        if (mask0 == -1024) {
            return CueEvent(
                cue!!, verticalType, line, isVerticalPercentage, alignment, size, isWebvtt, newCue, position, lineAlign)
        }

        // Some properties were absent: use the defaults constructor so CueEvent applies its own default values
        val localConstructor: Constructor<CueEvent> = this.constructorRef
            ?: CueEvent::class.java.getDeclaredConstructor(
                String::class.java, Int::class.javaPrimitiveType, Float::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Float::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Float::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, MoshiUtil.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The bits still set tell the constructor which arguments to replace with defaults. For
        // example, if size and line_align are missing, mask0 = -1024 or 0x20 or 0x200 = -480, and
        // the zeros passed for those two are ignored. The trailing null fills the marker
        // parameter.
        return localConstructor.newInstance(
            cue, verticalType, line, isVerticalPercentage, alignment, size, isWebvtt, newCue, position, lineAlign, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: CueEvent?) {
        // Null is rejected rather than written, so callers who need JSON null must wrap this
        // adapter with nullSafe().
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // Every property is written, even one equal to CueEvent's default, in the same key order
        // as options.
        writer.beginObject()
        writer.name("cue")
        stringAdapter.toJson(writer, value.cue)
        writer.name("vertical_text_cue")
        intAdapter.toJson(writer, value.verticalType)
        writer.name("vertical_position")
        floatAdapter.toJson(writer, value.line)
        writer.name("is_vertical_percentage")
        booleanAdapter.toJson(writer, value.isVerticalPercentage)
        writer.name("alignment")
        intAdapter.toJson(writer, value.alignment)
        writer.name("size")
        floatAdapter.toJson(writer, value.size)
        writer.name("is_webvtt")
        booleanAdapter.toJson(writer, value.isWebvtt)
        writer.name("new_cue")
        booleanAdapter.toJson(writer, value.newCue)
        writer.name("text_position")
        floatAdapter.toJson(writer, value.position)
        writer.name("line_align")
        intAdapter.toJson(writer, value.lineAlign)
        writer.endObject()
    }

    /**
     * A capacity of 30 exactly fits the fixed text GeneratedJsonAdapter(CueEvent).
     */
    override fun toString(): String = StringBuilder(30).apply { append("GeneratedJsonAdapter(").append("CueEvent").append(')') }.toString()
}

/*
 * Converts MediaRange to and from JSON with Moshi, following the same pattern as the
 * MediaHdmiCapabilities adapter. Known keys are read through the options table, and keys that are
 * absent are tracked in a bit mask. Those missing fields are then filled in by the defaults
 * constructor.
 */
package com.jalvivik.nve.player.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.unexpectedNull

import java.lang.reflect.Constructor

class MediaRangeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MediaRange>() {
  private val options: JsonReader.Options = JsonReader.Options.of("begin", "end")

  /**
   * One Range adapter serves both begin and end because they share a type; "begin" is only the
   * field name passed to Moshi.
   */
  private val rangeAdapter: JsonAdapter<Range> = moshi.adapter(Range::class.java, emptySet(),
      "begin")

  @Volatile
  private var constructorRef: Constructor<MediaRange>? = null

  override fun fromJson(reader: JsonReader): MediaRange {
    var mask0 = -1
    var begin: Range? = null
    var end: Range? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          begin = rangeAdapter.fromJson(reader)
          if (begin
                  == null) {
            throw unexpectedNull("begin", "begin", reader)
          }
          // Clears bit 0 for begin; the end branch clears bit 1. An explicit null throws instead
          // of falling back to Range().
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          end = rangeAdapter.fromJson(reader)
          if (end
                  == null) {
            throw unexpectedNull("end", "end", reader)
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with bits 0 and 1 cleared, so both keys were read. If only begin was
    // present, mask0 is 0xfffffffe, bit 1 stays set and the defaults constructor builds end as
    // Range().
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return MediaRange(begin!!, end!!)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<MediaRange> =
          this.constructorRef ?: MediaRange::class.java.getDeclaredConstructor(Range::class.java,
              Range::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The missing Range arrives as null; its set bit in mask0 tells the constructor to use
      // Range() instead, and the final null fills the marker parameter.
      return localConstructor.newInstance(
        begin,
        end,
        mask0,
        null
      )
    }
  }

  /**
   * Throws on a null value instead of writing JSON null; both keys are always written, even when
   * they hold defaults.
   */
  override fun toJson(writer: JsonWriter, value: MediaRange?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("begin")
    rangeAdapter.toJson(writer, value.begin)
    writer.name("end")
    rangeAdapter.toJson(writer, value.end)
    writer.endObject()
  }

  override fun toString(): String = buildString {
    append("GeneratedJsonAdapter(").append("MediaRange").append(')') }
}

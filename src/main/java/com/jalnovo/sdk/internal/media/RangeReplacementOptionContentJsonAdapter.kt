/*
 * Parses and writes RangeReplacementOptionContent and tracks which fields the JSON supplied, so
 * absent ones get the data class defaults. Each field that is read clears one bit of an int mask.
 * When both bits are cleared, the normal constructor runs. Otherwise a synthetic defaults
 * constructor is looked up by reflection, cached and given the mask. Explicit JSON nulls throw
 * instead of defaulting.
 */
package com.jalnovo.sdk.internal.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions

class RangeReplacementOptionContentJsonAdapter(moshi: Moshi) :
    JsonAdapter<RangeReplacementOptionContent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("playoutRequired", "type")
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "playoutRequired")

  private val rangeReplacementContentTypeAdapter: JsonAdapter<RangeReplacementContentType> =
      moshi.adapter(RangeReplacementContentType::class.java, emptySet(), "type")

  @Volatile
  private var constructorRef: Constructor<RangeReplacementOptionContent>? = null

  override fun fromJson(reader: JsonReader): RangeReplacementOptionContent {
    // False is only a placeholder: if the key is missing, its mask bit stays set and the
    // constructor default of true is used instead.
    var playoutRequired = false
    var type: RangeReplacementContentType? = null

    reader.beginObject();
    // Starts with all bits set; a set bit 0 means playoutRequired is missing and a set bit 1 means
    // type is missing.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          playoutRequired = booleanAdapter.fromJson(reader)
              ?: throw JsonExceptions.unexpectedNull("playoutRequired", "playoutRequired", reader)
          mask = mask and 0b1.inv()
        }
        1 -> {
          type = rangeReplacementContentTypeAdapter.fromJson(reader)
              ?: throw JsonExceptions.unexpectedNull("type", "type", reader)
          mask = mask and 0b10.inv()
        }
      }
    }
    reader.endObject()
    // -4 is the mask with both low bits cleared, for example -1 and ~1 and ~2 gives -4, so both
    // fields were read.
    if (mask == -4) {
      // All parameters with reflection default values are present.
      return RangeReplacementOptionContent(
          playoutRequired = playoutRequired,
          type = type!!
      )
    }
    // The constructor lookup is stored in the volatile field, so later partial objects skip the
    // reflection.
    val constructorRef = this.constructorRef ?: RangeReplacementOptionContent::class.java.getDeclaredConstructor(
        Boolean::class.java,
        RangeReplacementContentType::class.java,
        Int::class.java,
        JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it
    }
    // The mask tells the constructor which defaults to apply; for example, with only type present
    // the mask is -3, so playoutRequired becomes true.
    return constructorRef.newInstance(playoutRequired, type, mask, null)
  }

  override fun toJson(writer: JsonWriter, value: RangeReplacementOptionContent?) {
      if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }

    writer.beginObject()
    writer.name("playoutRequired")
    booleanAdapter.toJson(writer, value.playoutRequired)
    writer.name("type")
    rangeReplacementContentTypeAdapter.toJson(writer, value.type)
    writer.endObject()
  }

  override fun toString(): String = StringBuilder(51)
      .append("GeneratedJsonAdapter(").append("RangeReplacementOptionContent")
      .append(')').toString()
}

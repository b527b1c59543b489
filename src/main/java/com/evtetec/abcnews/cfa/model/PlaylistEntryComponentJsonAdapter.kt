/*
 * Converts PlaylistEntryComponent to and from a JSON object with the keys type, data and refresh,
 * keeping the entry in a local named entry until the object closes. type and data are required and
 * throw when absent or null, while refresh is optional. The refresh bit in mask0 picks the path: a
 * present refresh calls the primary constructor, and an absent refresh goes through the cached
 * reflective default-argument constructor, which applies the declared default of null. Either way,
 * refresh ends up null when it is absent or null.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.component.Updates
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PlaylistEntryComponentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlaylistEntryComponent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "data", "refresh")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val entryAdapter: JsonAdapter<PlaylistEntry> =
      moshi.adapter(PlaylistEntry::class.java, emptySet(), "data")

  private val refreshAdapter: JsonAdapter<Updates?> = moshi.adapter(Updates::class.java, emptySet(),
      "refresh")

  @Volatile
  private var constructorRef: Constructor<PlaylistEntryComponent>? = null

  override fun fromJson(reader: JsonReader): PlaylistEntryComponent {
    var type: String? = null
    var entry: PlaylistEntry? = null
    var refresh: Updates? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
        }
        1 -> {
          entry = entryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
              reader)
        }
        2 -> {
          refresh = refreshAdapter.fromJson(reader)
          // Clearing bit 2 (value 4) turns -1 into -5, the value the check below tests for.
          mask0 = mask0 and -5
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (mask0 == -5) {
      PlaylistEntryComponent(
          type = type ?: throw Util.missingProperty("type", "type", reader),
          data = entry ?: throw Util.missingProperty("data_", "data", reader),
          refresh = refresh
      )
    } else {
      // The parameter types must match the constructor's parameters in order, followed by the Int
      // mask and the marker type, so any change to PlaylistEntryComponent's constructor must be
      // mirrored here.
      val localConstructor = this.constructorRef ?:
          PlaylistEntryComponent::class.java.getDeclaredConstructor(String::class.java,
          PlaylistEntry::class.java, Updates::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          type ?: throw Util.missingProperty("type", "type", reader),
          entry ?: throw Util.missingProperty("data_", "data", reader),
          refresh,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PlaylistEntryComponent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("data")
    entryAdapter.toJson(writer, value_.data)
    writer.name("refresh")
    refreshAdapter.toJson(writer, value_.refresh)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(")
      append("PlaylistEntryComponent")
      append(')')
  }
}

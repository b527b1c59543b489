/*
 * Reads and writes PlaylistEntryComponent JSON objects, passing the data value to the
 * PlaylistEntry adapter and refresh to the Updates adapter. fromJson walks the keys once. If
 * refresh was present, it builds the object with the normal constructor. If refresh was absent, it
 * uses Kotlin's defaults constructor, which is found once by reflection and kept in
 * constructorRef. toJson writes type, data and refresh in that order.
 */
package com.evtetec.abcnews.cfa.model.core

import com.evtetec.api.unison.component.Updates
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions

@Suppress("DEPRECATION")
class PlaylistEntryComponentJsonAdapter(moshi: Moshi) : JsonAdapter<PlaylistEntryComponent>() {

  /**
   * Key order fixes the indices selectName returns: type is 0, data is 1 and refresh is 2; any
   * unknown key gives -1.
   */
  private val options = JsonReader.Options.of("type", "data", "refresh")

  private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val dataAdapter: JsonAdapter<PlaylistEntry> = moshi.adapter(PlaylistEntry::class.java,
      emptySet(), "data")

  private val refreshAdapter: JsonAdapter<Updates> = moshi.adapter(Updates::class.java, emptySet(),
      "refresh")

  @Volatile
  private var constructorRef: Constructor<PlaylistEntryComponent>? = null

  override fun fromJson(reader: JsonReader): PlaylistEntryComponent {
    var type: String? = null
    var data_: PlaylistEntry? = null
    // Each set bit tells the defaults constructor to use that parameter's default; -1 starts with
    // every bit set, and refresh, parameter 2, owns bit 2 (0x4).
    var bitCache = -1
    var refresh: Updates? = null
    reader.beginObject()

    loop@ while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          type = typeAdapter.fromJson(reader)

          // A key present with a JSON null fails here with unexpectedNull, while a key that never
          // appears fails after the loop with missingProperty.
          if (type == null) {
            throw JsonExceptions.unexpectedNull("type", "type", reader)
          }

        }
        1 -> {
          data_ = dataAdapter.fromJson(reader)

          if (data_ == null) {
            throw JsonExceptions.unexpectedNull("data_", "data", reader)
          }

        }
        2 -> {
          // A JSON null is accepted and still clears the bit, so an explicit null and the default
          // both end up as null.
          refresh = refreshAdapter.fromJson(reader)
          // Clear the bit of the defaulted "refresh" parameter once it was read
          bitCache = bitCache and 0xfffffffb.toInt()
        }
      }
    }

    reader.endObject()

    // Only refresh has a default, so the mask is either -1 (refresh absent) or 0xfffffffb, which
    // is -1 with bit 2 cleared (refresh read); only the second takes this direct path.
    if (bitCache == 0xfffffffb.toInt()) {
      if (type == null) {
        throw JsonExceptions.missingProperty("type", "type", reader)
      }

      if (data_ == null) {
        throw JsonExceptions.missingProperty("data_", "data", reader)
      }

      return PlaylistEntryComponent(type, data_, refresh)
    }

    // A defaulted parameter is missing: go through the synthetic defaults constructor
    val localConstructor = this.constructorRef

    // The reflection lookup runs before the required-field checks, so it is cached even when the
    // parse then throws for a missing type or data.
    return if (localConstructor == null) {
      val constructor = PlaylistEntryComponent::class.java.getDeclaredConstructor(String::class.java,
          PlaylistEntry::class.java, Updates::class.java, Int::class.javaPrimitiveType,
          JsonExceptions.defaultConstructorMarker)
          .also {
            this.constructorRef = it
          }

      if (type == null) {
        throw JsonExceptions.missingProperty("type", "type", reader)
      }

      if (data_ == null) {
        throw JsonExceptions.missingProperty("data_", "data", reader)
      }

      // Example: {"type":"x","data":{}} leaves bitCache at -1, so bit 2 is set and refresh takes
      // its default of null; the trailing null fills the marker slot.
      constructor.newInstance(type, data_, refresh, bitCache, null)
    } else {
      if (type == null) {
        throw JsonExceptions.missingProperty("type", "type", reader)
      }

      if (data_ == null) {
        throw JsonExceptions.missingProperty("data_", "data", reader)
      }

      localConstructor.newInstance(type, data_, refresh, bitCache, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: PlaylistEntryComponent?) {
    // Only a non-null component can be written by this adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.name("refresh")
    refreshAdapter.toJson(writer, value_.refresh)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(" + "PlaylistEntryComponent" + ")"
  }
}

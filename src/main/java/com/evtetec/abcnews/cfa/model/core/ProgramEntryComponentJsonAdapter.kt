/*
 * Reads and writes ProgramEntryComponent JSON objects, passing data to the ProgramEntry adapter
 * and refresh to the Updates adapter. fromJson reads the keys in one pass and notes in bitCache
 * whether refresh appeared. It then builds the object either with the ordinary constructor or,
 * when refresh was absent, with Kotlin's defaults constructor, which is fetched once by reflection
 * and cached in constructorRef. toJson writes type, data and refresh in that fixed order.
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
class ProgramEntryComponentJsonAdapter(moshi: Moshi) : JsonAdapter<ProgramEntryComponent>() {

  /**
   * selectName maps type to 0, data to 1 and refresh to 2 by their position here, and any other
   * key to -1.
   */
  private val options = JsonReader.Options.of("type", "data", "refresh")

  private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val dataAdapter: JsonAdapter<ProgramEntry> = moshi.adapter(ProgramEntry::class.java,
      emptySet(), "data")

  private val refreshAdapter: JsonAdapter<Updates> = moshi.adapter(Updates::class.java, emptySet(),
      "refresh")

  @Volatile
  private var constructorRef: Constructor<ProgramEntryComponent>? = null

  override fun fromJson(reader: JsonReader): ProgramEntryComponent {
    var type: String? = null
    var data_: ProgramEntry? = null
    // Bit 2 (0x4) belongs to refresh, the third parameter; a set bit asks for the default, and -1
    // starts with all bits set.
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

          // An explicit JSON null for a required key is reported here as unexpectedNull; an absent
          // key is reported later as missingProperty.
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
          // A JSON null still counts as read and clears bit 2, which gives the same null value the
          // default would.
          refresh = refreshAdapter.fromJson(reader)
          // Clear the bit of the defaulted "refresh" parameter once it was read
          bitCache = bitCache and 0xfffffffb.toInt()
        }
      }
    }

    reader.endObject()

    // The mask can only be -1 or 0xfffffffb, because refresh alone has a default; 0xfffffffb means
    // refresh was read, so the plain constructor is enough.
    if (bitCache == 0xfffffffb.toInt()) {
      if (type == null) {
        throw JsonExceptions.missingProperty("type", "type", reader)
      }

      if (data_ == null) {
        throw JsonExceptions.missingProperty("data_", "data", reader)
      }

      return ProgramEntryComponent(type, data_, refresh)
    }

    // A defaulted parameter is missing: go through the synthetic defaults constructor
    val localConstructor = this.constructorRef

    // The constructor is fetched and cached before type and data are checked, so a later
    // missingProperty throw does not undo the caching.
    return if (localConstructor == null) {
      val constructor = ProgramEntryComponent::class.java.getDeclaredConstructor(String::class.java,
          ProgramEntry::class.java, Updates::class.java, Int::class.javaPrimitiveType,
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

      // Example: {"type":"x","data":{}} leaves bitCache at -1, so bit 2 stays set and refresh
      // becomes null; the final null argument fills the marker parameter.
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

  override fun toJson(writer: JsonWriter, value_: ProgramEntryComponent?) {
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
    return "GeneratedJsonAdapter(" + "ProgramEntryComponent" + ")"
  }
}

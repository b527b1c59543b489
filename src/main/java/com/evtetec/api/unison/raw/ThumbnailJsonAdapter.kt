/*
 * Converts Thumbnail to and from a JSON object with "credit", "placeholder", "ratio", "url" and
 * "crops". The strings share one String adapter, and "crops" uses a list adapter for Crop
 * elements. Only crops has a default, so fromJson tracks just that key in a bit mask. It then
 * chooses between the plain constructor and a cached, reflectively found one that applies the
 * default.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

class ThumbnailJsonAdapter(moshi: Moshi) : JsonAdapter<Thumbnail>() {
  private val options: JsonReader.Options = JsonReader.Options.of("credit", "placeholder", "ratio",
      "url", "crops")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "credit")

  private val listAdapter: JsonAdapter<List<Crop>?> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, Crop::class.java), emptySet(), "crops")

  /**
   * Volatile so a constructor stored by one thread is seen by others; it stays null until the
   * first fromJson that needs defaults.
   */
  @Volatile
  private var constructor: Constructor<Thumbnail>? = null

  override fun fromJson(reader: JsonReader): Thumbnail {
    var credit: String? = null
    var placeholder: String? = null
    var ratio: String? = null
    var url: String? = null
    var crops: List<Crop>? = null
    // Only bit 4 is ever cleared, when "crops" is read. The four string keys have no default, so a
    // missing one is simply passed as null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> credit = stringAdapter.fromJson(reader)
        1 -> placeholder = stringAdapter.fromJson(reader)
        2 -> ratio = stringAdapter.fromJson(reader)
        3 -> url = stringAdapter.fromJson(reader)
        4 -> {
          crops = listAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If "crops" was read the mask is 0xffffffef and the plain constructor runs; if it was absent
    // the mask stays -1 and the reflective path lets crops take its default.
    if (mask0 == 0xffffffef.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Thumbnail(
          credit = credit,
          placeholder = placeholder,
          ratio = ratio,
          url = url,
          crops = crops
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructor ?: Thumbnail::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          List::class.java,
          Int::class.java,
          JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER
      ).also { this.constructor = it }
      // Arguments must follow the parameter types given to getDeclaredConstructor: four strings,
      // the list, the mask, then null for the final marker parameter.
      return localConstructor.newInstance(
          credit,
          placeholder,
          ratio,
          url,
          crops,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Thumbnail?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("credit")
    stringAdapter.toJson(writer, value_.credit)
    writer.name("placeholder")
    stringAdapter.toJson(writer, value_.placeholder)
    writer.name("ratio")
    stringAdapter.toJson(writer, value_.ratio)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("crops")
    listAdapter.toJson(writer, value_.crops)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Thumbnail)"
}

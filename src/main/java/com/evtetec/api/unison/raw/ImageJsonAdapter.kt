/*
 * Converts Image to and from JSON, with all seven keys optional. fromJson reads each known key
 * into a local and clears that key's bit in a mask, whose bit positions match the constructor's
 * parameter order. If every bit is cleared it calls the constructor directly. Otherwise it passes
 * the mask to Kotlin's default-arguments constructor, found by reflection once and cached, so
 * absent keys take the defaults declared on Image. toJson writes every key in declaration order.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor
import java.util.Objects

import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

class ImageJsonAdapter(moshi: Moshi) : JsonAdapter<Image>() {
  /**
   * Positions here are the branch numbers below and equal the bit each branch clears, so
   * reordering the names breaks both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url", "imageTokenRequired",
      "placeholder", "credit", "ratio", "crops", "accessibilityCaption")

  /**
   * One String adapter serves url, placeholder, credit, ratio and accessibilityCaption.
   */
  private val urlAdapter: JsonAdapter<String>

  private val imageTokenRequiredAdapter: JsonAdapter<Boolean>

  private val cropsAdapter: JsonAdapter<List<Crop>>

  @Volatile
  private var constructor: Constructor<Image>? = null

  init {
    val emptySet: Set<Annotation> = emptySet()
    urlAdapter = moshi.adapter(String::class.java, emptySet, "url")
    imageTokenRequiredAdapter = moshi.adapter(Boolean::class.javaObjectType, emptySet,
        "imageTokenRequired")
    cropsAdapter = moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, Crop::class.java),
        emptySet, "crops")
  }

  override fun fromJson(reader: JsonReader): Image? {
    reader.beginObject()
    // Starts with all bits set, meaning every parameter would take its default.
    var mask = -1
    var url: String? = null
    var imageTokenRequired: Boolean? = null
    var placeholder: String? = null
    var credit: String? = null
    var ratio: String? = null
    var crops: List<Crop>? = null
    var accessibilityCaption: String? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          url = urlAdapter.fromJson(reader)
          // The bit is cleared even for JSON null, so url: null yields a null url rather than the
          // empty default.
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          imageTokenRequired = imageTokenRequiredAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          placeholder = urlAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          credit = urlAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          ratio = urlAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          crops = cropsAdapter.fromJson(reader)
          // crops alone rejects an explicit null, because its type is a non-null list.
          if (crops == null) {
            val exception = JsonExceptions.unexpectedNull("crops", "crops", reader)
            throw exception
          }
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          accessibilityCaption = urlAdapter.fromJson(reader)
          mask = mask and 0xffffffbf.toInt()
        }
      }
    }
    reader.endObject()

    // All seven bits cleared means every field was present
    if (mask == 0xffffff80.toInt()) {

      return Image(
          url,
          imageTokenRequired,
          placeholder,
          credit,
          ratio,
        Objects.requireNonNull<List<Crop>>(crops),
          accessibilityCaption)
    } else {
      // Example: only url and crops present gives mask 0xffffffde; bits 1 to 4 and 6 stay set, so
      // imageTokenRequired becomes true and the other three strings null.
      var localConstructor: Constructor<Image>?
      localConstructor = this.constructor
      if (localConstructor == null) {
        // The parameter types must match Image's declared types exactly, followed by Int for the
        // mask and the marker class last.
        val cs = arrayOf(String::class.java, Boolean::class.javaObjectType, String::class.java,
        String::class.java, String::class.java, List::class.java, String::class.java,
            Int::class.javaPrimitiveType,
            JsonExceptions.DefaultConstructorMarker2)
        localConstructor = Image::class.java.getDeclaredConstructor(*cs)
        this.constructor = localConstructor
      }

      // The trailing null fills the marker parameter.
      return localConstructor.newInstance(url, imageTokenRequired, placeholder, credit, ratio,
          crops, accessibilityCaption, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: Image?) {
    if(value_ != null) {
      writer.beginObject()
      writer.name("url")
      urlAdapter.toJson(writer, value_.url)
      writer.name("imageTokenRequired")
      imageTokenRequiredAdapter.toJson(writer, value_.imageTokenRequired)
      writer.name("placeholder")
      urlAdapter.toJson(writer, value_.placeholder)
      writer.name("credit")
      urlAdapter.toJson(writer, value_.credit)
      writer.name("ratio")
      urlAdapter.toJson(writer, value_.ratio)
      writer.name("crops")
      cropsAdapter.toJson(writer, value_.crops)
      writer.name("accessibilityCaption")
      urlAdapter.toJson(writer, value_.accessibilityCaption)
      writer.endObject()
    } else {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
  }

  override fun toString(): String {
    // The string is 27 characters long, so substring keeps all of it.
    return "GeneratedJsonAdapter(Image)".substring(0, 27)
  }
}

/*
 * Converts Badge to and from JSON objects with the keys "title" and "tags". Tags are read through
 * a List<String> adapter built with Types.newParameterizedType. A bit mask tracks whether tags
 * appeared, so an absent list falls back to the empty default through Kotlin's default-argument
 * constructor. An explicit null for either field throws.
 */
package com.evtetec.abcnews.cfa.model.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BadgeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Badge>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "tags")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "title")

  private val listAdapter: JsonAdapter<List<String>> =
      moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "tags")

  @Volatile
  private var constructor: Constructor<Badge>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Badge)"

  override fun fromJson(reader: JsonReader): Badge {
    var title0: String? = null
    var tags1: List<String>? = null
    // Bit 1 (value 2) belongs to tags, parameter index 1, the only parameter with a default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        1 -> {
          // tags
          tags1 = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags", "tags", reader)
          // -1 and -3 gives -3, and it is only reached after a non-null list has been read.
          mask0 = mask0 and -3
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A mask of -3 guarantees tags1 was set, so the !! below cannot fail.
    if (mask0 == -3) {
      return Badge(
          title = title0 ?: throw Util.missingProperty("title", "title", reader),
          tags = tags1!!)
    }
    // Reached when tags was absent. tags1 is then null, and the set bit 1 makes Kotlin substitute
    // emptyList.
    val localConstructor: Constructor<Badge> =
        this.constructor ?: Badge::class.java.getDeclaredConstructor(String::class.java,
            List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructor = it }
    return localConstructor.newInstance(
        title0 ?: throw Util.missingProperty("title", "title", reader),
        tags1,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: Badge?) {
    // Null input throws instead of producing JSON null, so callers must wrap the adapter to allow
    // it.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("tags")
    listAdapter.toJson(writer, value.tags)
    writer.endObject()
  }
}

/*
 * Converts VideoComponent to and from JSON objects with the keys type, data, refresh and tags,
 * passing each value to an adapter taken from Moshi. fromJson rejects a missing or null type or
 * data, and records in a bit mask which defaulted keys it saw. If both defaulted keys were seen,
 * it calls the primary constructor. Otherwise it calls the synthetic defaults constructor by
 * reflection and caches it in constructorRef.
 */
package com.evtetec.abcnews.cfa.model.core

import com.evtetec.api.unison.component.Updates
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import unnamed.NullChecks

internal class VideoComponentJsonAdapter(moshi: Moshi) : JsonAdapter<VideoComponent>() {
  /**
   * The name order sets the indices that selectName returns: type 0, data 1, refresh 2, tags 3.
   * The when branches depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "data", "refresh", "tags")
  private val stringAdapter =
      moshi.adapter<String>(String::class.java, emptySet(), "type")
  private val videoAdapter =
      moshi.adapter<Video>(Video::class.java, emptySet(), "data")
  private val updatesAdapter =
      moshi.adapter<Updates>(Updates::class.java, emptySet(), "refresh")
  private val listOfStringAdapter =
      moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "tags")

  /**
   * Looked up on the first fromJson call that needs defaults, then reused.
   */
  @Volatile
  private var constructorRef : Constructor<VideoComponent>? = null

  override fun fromJson(reader: JsonReader): VideoComponent {
    reader.beginObject()
    // Bit mask of constructor parameters still left at their defaults
    var i = -1
    var type: String? = null
    var data: Video? = null
    var refresh: Updates? = null
    var tags: List<String>? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // selectName gives -1 for keys not in options, so the name and its whole value are
          // skipped.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          type = stringAdapter.fromJson(reader)
          // An explicit JSON null throws unexpectedNull here, while an absent key is reported
          // after the loop as missingProperty.
          if (type == null) {
            throw Util.unexpectedNull("type", "type", reader)
          }
        }
        1 -> {
          data = videoAdapter.fromJson(reader)
          if (data == null) {
            throw Util.unexpectedNull("data_", "data", reader)
          }
        }
        2 -> {
          refresh = updatesAdapter.fromJson(reader)
          // Bit 2 matches the position of refresh and is cleared even when the value read is null,
          // so an explicit null is passed rather than defaulted.
          i = i and 4.inv()
        }
        3 -> {
          tags = listOfStringAdapter.fromJson(reader)
          i = i and 8.inv()
        }
      }
    }
    reader.endObject()
    // -1 with bits 4 and 8 cleared is -13, meaning both refresh and tags were present. If only
    // refresh is present, i is -5 and the reflective path runs.
    if (i == -13) {
      if (type == null) {
        throw Util.missingProperty("type", "type", reader)
      } else if (data == null) {
        throw Util.missingProperty("data_", "data", reader)
      } else {
        return VideoComponent(type, data, refresh, tags)
      }
    } else {
      // Each bit still set in i tells the defaults constructor to use that parameter's declared
      // default.
      @Suppress("UNCHECKED_CAST", "BlockingMethodInNonBlockingContext")
      val localConstructor = constructorRef ?: VideoComponent::class.java.getDeclaredConstructor(String::class.java, Video::class.java,
        Updates::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { constructorRef = it }
      if (type == null) {
        throw Util.missingProperty("type", "type", reader)
      } else if (data == null) {
        throw Util.missingProperty("data_", "data", reader)
      } else {
        @Suppress("UNCHECKED_CAST")
        return localConstructor.newInstance(type, data, refresh, tags, i, null)
      }
    }
  }

  /**
   * Writes all four keys in a fixed order, including a null refresh or tags. Whether those nulls
   * appear depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: VideoComponent?) {
    if (value_ == null) {
      NullChecks.fail("value_ was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("data")
    videoAdapter.toJson(writer, value_.data)
    writer.name("refresh")
    updatesAdapter.toJson(writer, value_.refresh)
    writer.name("tags")
    listOfStringAdapter.toJson(writer, value_.tags)
    writer.endObject()
  }

  /**
   * 36 is the exact length of GeneratedJsonAdapter(VideoComponent): 20 plus 16 characters.
   */
  override fun toString(): String = StringBuilder(36).apply {
    append("GeneratedJsonAdapter")
    append("(VideoComponent)")
  }.toString()
}

/*
 * Parses and writes RangeReplacementOption, reading content as a List of
 * RangeReplacementOptionContent through a parameterized-type adapter. fromJson records the fields
 * it reads in a bit mask. If both are present, it calls the constructor directly. Otherwise it
 * calls the cached synthetic constructor, so id and content take their declared defaults. Unknown
 * keys are skipped and explicit nulls throw.
 */
package com.jalnovo.sdk.internal.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

class RangeReplacementOptionJsonAdapter(moshi: Moshi) : JsonAdapter<RangeReplacementOption>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "content")
  private val liveInterstitialTypeAdapter: JsonAdapter<LiveInterstitialType> =
      moshi.adapter(LiveInterstitialType::class.java, emptySet(),
      "id")

  /**
   * Built from List with RangeReplacementOptionContent as the type argument, so each element goes
   * through the adapter Moshi resolves for that class.
   */
  private val listOfRangeReplacementOptionContentAdapter:
      JsonAdapter<List<RangeReplacementOptionContent>> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, RangeReplacementOptionContent::class.java),
      emptySet(), "content")

  @Volatile
  private var constructorRef: Constructor<RangeReplacementOption>? = null

  override fun fromJson(reader: JsonReader): RangeReplacementOption {
    // Null here means the key has not been seen yet; the mask, not these values, decides whether
    // defaults apply.
    var id: LiveInterstitialType? = null
    var content: List<RangeReplacementOptionContent>? = null

    reader.beginObject();
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = liveInterstitialTypeAdapter.fromJson(reader)
              ?: throw JsonExceptions.unexpectedNull("id", "id", reader)
          mask = mask and 0b1.inv()
        }
        1 -> {
          content = listOfRangeReplacementOptionContentAdapter.fromJson(reader)
              ?: throw JsonExceptions.unexpectedNull("content", "content", reader)
          mask = mask and 0b10.inv()
        }
      }
    }
    reader.endObject()
    // Clearing bit 0 (id) and bit 1 (content) leaves -4; an object with only id leaves -2 and
    // falls through to the reflective path.
    if (mask == -4) {
      // All parameters with reflection default values are present.
      return RangeReplacementOption(
          id = id!!,
          content = content!!
      )
    }
    val constructorRef = this.constructorRef ?: RangeReplacementOption::class.java.getDeclaredConstructor(
        LiveInterstitialType::class.java,
        List::class.java,
        Int::class.java,
        JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it
    }
    // The trailing null fills the marker parameter; when content is missing, the set bit 1 makes
    // it the empty-list default.
    return constructorRef.newInstance(id, content, mask, null)
  }

  override fun toJson(writer: JsonWriter, value: RangeReplacementOption?) {
      if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }

    writer.beginObject()
    writer.name("id")
    liveInterstitialTypeAdapter.toJson(writer, value.id)
    writer.name("content")
    listOfRangeReplacementOptionContentAdapter.toJson(writer, value.content)
    writer.endObject()
  }

  override fun toString(): String = StringBuilder(44)
      .append("GeneratedJsonAdapter(").append("RangeReplacementOption").append(')')
      .toString()
}

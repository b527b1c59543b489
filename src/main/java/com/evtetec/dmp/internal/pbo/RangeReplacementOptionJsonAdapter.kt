/*
 * Reads and writes RangeReplacementOption as a JSON object holding an "id" and a "content" list.
 * Reading tracks the keys it found in a bitmask, in the same way as the content adapter. With both
 * keys present it builds the object directly; otherwise it uses the reflective default-argument
 * constructor, cached in constructorRef. Writing emits "id" first and then "content".
 */
package com.evtetec.dmp.internal.pbo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

class RangeReplacementOptionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RangeReplacementOption>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "content")

  private val liveInterstitialTypeAdapter: JsonAdapter<LiveInterstitialType> =
      moshi.adapter(LiveInterstitialType::class.java, emptySet(), "id")

  /**
   * Builds a parameterized List type so that Moshi supplies a list adapter. That adapter reads
   * each element with whichever adapter Moshi resolves for RangeReplacementOptionContent.
   */
  private val listOfRangeReplacementOptionContentAdapter: JsonAdapter<List<RangeReplacementOptionContent>> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, RangeReplacementOptionContent::class.java),
          emptySet(), "content")

  @Volatile
  private var constructorRef: Constructor<RangeReplacementOption>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"RangeReplacementOption"})"

  override fun fromJson(reader: JsonReader): RangeReplacementOption {
    // Both fields are reference types, so leaving them null is harmless on the reflective path.
    // Their set mask bits stop the constructor from using them.
    var id: LiveInterstitialType? = null
    var content: List<RangeReplacementOptionContent>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = liveInterstitialTypeAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("id", "id", reader)
          mask0 = mask0.and(0xfffffffe.toInt())
        }
        1 -> {
          // A JSON null list throws. An empty array is accepted and clears bit 1 like any other
          // list.
          content = listOfRangeReplacementOptionContentAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("content", "content", reader)
          mask0 = mask0.and(0xfffffffd.toInt())
        }
      }
    }
    reader.endObject()
    // Missing "content" leaves the mask at 0xfffffffd, and missing "id" leaves it at 0xfffffffe.
    // Either case skips this branch.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RangeReplacementOption(
          id = id!!,
          content = content!!
      )
    }
    // Looked up once and stored in a volatile field. Concurrent first calls may each do the
    // lookup, which only stores an equivalent constructor again.
    val localConstructor: Constructor<RangeReplacementOption> =
        this.constructorRef ?:
            RangeReplacementOption::class.java.getDeclaredConstructor(LiveInterstitialType::class.java,
            List::class.java, Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).
            also { this.constructorRef = it }
    return localConstructor.newInstance(
        id,
        content,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: RangeReplacementOption?) {
    // Refuses null; callers that need a JSON null must wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    liveInterstitialTypeAdapter.toJson(writer, value_.id)
    writer.name("content")
    listOfRangeReplacementOptionContentAdapter.toJson(writer, value_.content)
    writer.endObject()
  }
}

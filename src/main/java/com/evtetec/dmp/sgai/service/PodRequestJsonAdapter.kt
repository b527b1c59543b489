/*
 * Reads and writes PodRequest as JSON, matching keys by index through a prebuilt options table and
 * passing each value to a type adapter obtained from Moshi. Reading fills local variables, rejects
 * an explicit null position, and records in a bit mask whether the defaulted duration key
 * appeared. That mask picks between the plain constructor and a reflective one that applies the
 * default. Writing always emits all three keys in a fixed order.
 */
package com.evtetec.dmp.sgai.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import unnamed.JsonExceptions

internal class PodRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PodRequest>() {
  /**
   * Key order sets the indexes selectName returns: 0 position, 1 mid-roll-index, 2 duration-ms.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("position", "mid-roll-index",
      "duration-ms")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "interstitialType")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "index")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "duration")

  /**
   * Reflective constructor found on first use and kept for later reads; Volatile makes the stored
   * reference visible across threads.
   */
  @Volatile
  private var constructorRef: Constructor<PodRequest>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("PodRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): PodRequest {
    var interstitialType1: String? = null
    var index1: Int? = null
    var duration1: Long? = null
    // All bits start set, meaning every defaulted parameter is missing; bit 2 (value 4) stands for
    // duration, the third parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          interstitialType1 = stringAdapter.fromJson(reader)
          if (interstitialType1 == null) {
              throw JsonExceptions.unexpectedNull("interstitialType", "position", reader)
          }
        }
        1 -> {
          index1 = nullableIntAdapter.fromJson(reader)
        }
        2 -> {
          duration1 = nullableLongAdapter.fromJson(reader)
          // Clears bit 2, turning -1 into -5 (0xfffffffb), even when the value read is null, so an
          // explicit null counts as supplied.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // Example: position "pre" with duration-ms 1500 leaves mask -5 and takes this branch; without
    // duration-ms the mask stays -1, and the reflective path passes -1 so the constructor
    // substitutes duration's default.
    if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with default values are seen, we can call the constructor directly.
      return PodRequest(
          interstitialType = interstitialType1 ?: throw JsonExceptions.missingProperty("interstitialType",
              "position", reader),
          index = index1,
          duration = duration1
      )
    }

    // Otherwise go through the synthetic constructor that fills in the missing defaults.
    @Suppress("UNCHECKED_CAST")
    return if(constructorRef == null) {
        PodRequest::class.java.getDeclaredConstructor(String::class.java, Int::class.javaObjectType,
            Long::class.javaObjectType, Int::class.java, JsonExceptions.defaultConstructorMarker).also {
            this.constructorRef = it
        }
    } else {
        constructorRef!!
    }.newInstance(
        interstitialType1 ?: throw JsonExceptions.missingProperty("interstitialType", "position", reader),
        index1,
        duration1,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: PodRequest?) {
    checkNotNull(value_) {
        "value_ was null! Wrap in .nullSafe() to write nullable values."
    }
    writer.beginObject()
    writer.name("position")
    stringAdapter.toJson(writer, value_.interstitialType)
    writer.name("mid-roll-index")
    nullableIntAdapter.toJson(writer, value_.index)
    writer.name("duration-ms")
    nullableLongAdapter.toJson(writer, value_.duration)
    writer.endObject()
  }
}

/*
 * Converts SgaiVodAdServiceInsertionPointContent to and from JSON using four keys, each mapped to
 * a constructor parameter that has a default. fromJson records which keys appeared in a bit mask.
 * When all four keys appear, it calls the constructor directly; otherwise it calls the Kotlin
 * synthetic defaults constructor by reflection, so absent keys take their declared defaults. The
 * reflected constructor is cached in constructorRef after its first use. toJson always writes all
 * four keys.
 */
package com.evtetec.dmp.internal.pbo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import unnamed.JsonExceptions

internal class SgaiVodAdServiceInsertionPointContentJsonAdapter(moshi: Moshi) :
    JsonAdapter<SgaiVodAdServiceInsertionPointContent>() {
  /**
   * Volatile, so a constructor looked up on one thread is visible to the others; a race between
   * threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<SgaiVodAdServiceInsertionPointContent>? = null

  private val options: JsonReader.Options = JsonReader.Options.of(
      "midrollIndex",
      "type",
      "subtype",
      "playoutRequired"
  )

  /**
   * The boxed Integer type lets this adapter carry a null midrollIndex.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "midrollIndex")

  private val insertionPointContentTypeAdapter: JsonAdapter<InsertionPointContentType> =
      moshi.adapter(InsertionPointContentType::class.java, emptySet(), "type")

  private val nullableInsertionPointContentSubtypeAdapter:
      JsonAdapter<InsertionPointContentSubtype?> =
      moshi.adapter(InsertionPointContentSubtype::class.java, emptySet(), "subtype")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "playoutRequired")

  override fun fromJson(reader: JsonReader): SgaiVodAdServiceInsertionPointContent {
    var midrollIndex: Int? = null
    var type: InsertionPointContentType? = null
    var subtype: InsertionPointContentSubtype? = null
    var playoutRequired: Boolean = false
    // Each cleared bit marks a defaulted parameter that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          midrollIndex = nullableIntAdapter.fromJson(reader)
          // Bits 1, 2, 4 and 8 belong to midrollIndex, type, subtype and playoutRequired, in that
          // order.
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          type = insertionPointContentTypeAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("type",
              "type", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          subtype = nullableInsertionPointContentSubtypeAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          playoutRequired = booleanAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
              "playoutRequired", "playoutRequired", reader)
          mask0 = mask0 and 8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing the four low bits of -1 gives -16. For example, if only type and playoutRequired
    // are present, the mask is -1 & ~2 & ~8 = -11, so the reflective path runs.
    if (mask0 == -16) {
      // All parameters with defaults are set, invoke the constructor directly
      return SgaiVodAdServiceInsertionPointContent(
          midrollIndex = midrollIndex,
          type = type!!,
          subtype = subtype,
          playoutRequired = playoutRequired
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    val localConstructor: Constructor<SgaiVodAdServiceInsertionPointContent> =
        this.constructorRef ?: SgaiVodAdServiceInsertionPointContent::class.java.getDeclaredConstructor(
            Int::class.javaObjectType,
            InsertionPointContentType::class.java,
            InsertionPointContentSubtype::class.java,
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
    // Bits still set in mask0 tell the synthetic constructor to replace those arguments, such as a
    // null type, with their defaults. The trailing null fills the marker parameter.
    return localConstructor.newInstance(midrollIndex, type, subtype, playoutRequired, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: SgaiVodAdServiceInsertionPointContent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All four names are written whatever their values; how nulls are written is left to the
    // adapters and the writer.
    writer.beginObject()
    writer.name("midrollIndex")
    nullableIntAdapter.toJson(writer, value_.midrollIndex)
    writer.name("type")
    insertionPointContentTypeAdapter.toJson(writer, value_.type)
    writer.name("subtype")
    nullableInsertionPointContentSubtypeAdapter.toJson(writer, value_.subtype)
    writer.name("playoutRequired")
    booleanAdapter.toJson(writer, value_.playoutRequired)
    writer.endObject()
  }

  override fun toString(): String =
      "GeneratedJsonAdapter(SgaiVodAdServiceInsertionPointContent)"
}

/*
 * Reads and writes InsertionPointVisualElement as a JSON object with the keys type, resourceKey,
 * dictionaryKey, text and imageId. The enum field goes through Moshi's adapter for
 * InsertionPointVisualElementType, and all four strings share one nullable String adapter.
 * fromJson tracks which keys are present in a bitmask. It calls the plain constructor when all
 * five keys appeared and otherwise uses the cached reflective constructor that applies defaults.
 * toJson writes all five keys in a fixed order.
 */
package com.evtetec.dmp.internal.pbo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions

internal class InsertionPointVisualElementJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InsertionPointVisualElement>() {
  /**
   * Each key's position in this list is the index selectName returns, and it must match the when
   * branches: 0 is type and 4 is imageId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "resourceKey",
      "dictionaryKey", "text", "imageId")

  private val insertionPointVisualElementTypeAdapter: JsonAdapter<InsertionPointVisualElementType> =
      moshi.adapter(InsertionPointVisualElementType::class.java, emptySet(), "type")

  /**
   * This one adapter serves all four string fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "resourceKey")

  @Volatile
  private var constructorRef: Constructor<InsertionPointVisualElement>? = null

  public override fun fromJson(reader: JsonReader): InsertionPointVisualElement {
    var localMaskResult: Int
    reader.beginObject()
    var type: InsertionPointVisualElementType? = null
    var resourceKey: String? = null
    var dictionaryKey: String? = null
    var text: String? = null
    var imageId: String? = null
    // Bits 0 to 4 stand for the five keys in options order, and each bit is cleared when its key
    // is read.
    localMaskResult = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // An unknown key is not consumed by selectName, so both its name and its value must be
          // skipped.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // type may be omitted, which gives PROMO_TEXT, but an explicit null is an error.
          type = insertionPointVisualElementTypeAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("type",
              "type", reader)
          localMaskResult = localMaskResult and 1.inv()
        }
        1 -> {
          // Unlike type, an explicit null is accepted here. It still clears the bit, so the field
          // is stored as null, the same as an omitted key.
          resourceKey = nullableStringAdapter.fromJson(reader)
          localMaskResult = localMaskResult and 2.inv()
        }
        2 -> {
          dictionaryKey = nullableStringAdapter.fromJson(reader)
          localMaskResult = localMaskResult and 4.inv()
        }
        3 -> {
          text = nullableStringAdapter.fromJson(reader)
          localMaskResult = localMaskResult and 8.inv()
        }
        4 -> {
          imageId = nullableStringAdapter.fromJson(reader)
          localMaskResult = localMaskResult and 16.inv()
        }
      }
    }
    reader.endObject()
    // -1 with the low five bits cleared (1+2+4+8+16 = 31) is -32, meaning every key was present.
    if (localMaskResult == -32) {
      return InsertionPointVisualElement(
          type = type!!,
          resourceKey = resourceKey,
          dictionaryKey = dictionaryKey,
          text = text,
          imageId = imageId
      )
    }
    val localConstructorResult: Constructor<InsertionPointVisualElement> =
        this.constructorRef ?: InsertionPointVisualElement::class.java.getDeclaredConstructor(InsertionPointVisualElementType::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
    // Set bits select defaults. For example, if only type and text are present, the mask is -1
    // with bits 0 and 3 cleared, which is -10, so resourceKey, dictionaryKey and imageId default
    // to null.
    return localConstructorResult.newInstance(
        type,
        resourceKey,
        dictionaryKey,
        text,
        imageId,
        localMaskResult,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, `value_`: InsertionPointVisualElement?): Unit {
    // A non-null value is required; wrap the adapter with nullSafe() to write nullable values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    insertionPointVisualElementTypeAdapter.toJson(writer, value_.type)
    writer.name("resourceKey")
    nullableStringAdapter.toJson(writer, value_.resourceKey)
    writer.name("dictionaryKey")
    nullableStringAdapter.toJson(writer, value_.dictionaryKey)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("imageId")
    nullableStringAdapter.toJson(writer, value_.imageId)
    writer.endObject()
  }

  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("InsertionPointVisualElement")
      append(')')
    }
}

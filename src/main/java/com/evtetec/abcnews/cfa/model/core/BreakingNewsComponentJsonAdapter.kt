/*
 * Converts BreakingNewsComponent to and from a JSON object keyed type, data, refresh and tags,
 * handing each value to a nested adapter taken from the Moshi instance. Reading fills one local
 * per key and records in a bit mask which defaultable parameters appeared. If all of them
 * appeared, the constructor is called directly. Otherwise a cached reflective constructor receives
 * the mask, so absent ones take their declared defaults.
 */
package com.evtetec.abcnews.cfa.model.core

import com.evtetec.api.unison.component.Updates
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.JsonExceptions.missingProperty
import unnamed.JsonExceptions.unexpectedNull
import unnamed.ParameterizedTypes
import java.lang.reflect.Constructor

class BreakingNewsComponentJsonAdapter(moshi: Moshi) : JsonAdapter<BreakingNewsComponent>() {
  /**
   * selectName returns the position in this list, and these positions equal the constructor
   * parameter indexes that the mask bits refer to.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "data", "refresh",
      "tags")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val breakingNewsAdapter: JsonAdapter<BreakingNews> =
      moshi.adapter(BreakingNews::class.java, emptySet(), "data")

  private val updatesAdapter: JsonAdapter<Updates?> = moshi.adapter(Updates::class.java, emptySet(),
      "refresh")

  private val listAdapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>(
      ParameterizedTypes.newParameterizedType(List::class.java, String::class.java), emptySet(), "tags")

  @Volatile
  private var constructor: Constructor<BreakingNewsComponent>? = null

  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("BreakingNewsComponent").append(')')
  }

  override fun fromJson(reader: JsonReader): BreakingNewsComponent {
    var type: String? = null
    var data_: BreakingNews? = null
    var refresh: Updates? = null
    var tags: List<String>? = null
    // All bits start set, meaning "use the default". Reading refresh clears bit 2 even when its
    // value is null, and reading tags clears bit 3.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
        1 -> data_ = breakingNewsAdapter.fromJson(reader) ?: throw unexpectedNull("data_", "data",
            reader)
        2 -> {
          refresh = updatesAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          tags = listAdapter.fromJson(reader) ?: throw unexpectedNull("tags", "tags", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff3 is -1 with bits 2 and 3 cleared, so the direct call needs both refresh and tags
    // present. tags is then non-null, since its bit clears only after a non-null value.
    if (mask0 == 0xfffffff3.toInt()) {
      // All parameters of the default constructor are satisfied, let's call it directly.
      @Suppress("UNCHECKED_CAST")
      return BreakingNewsComponent(
          type = type ?: throw missingProperty("type", "type", reader),
          data = data_ ?: throw missingProperty("data_", "data", reader),
          refresh = refresh,
          tags = tags as List<String>
      )
    }
    // Reflectively invoke the synthetic defaults constructor (includes Kotlin DefaultConstructorMarker)
    val localConstructor: Constructor<BreakingNewsComponent> = this.constructor ?:
        BreakingNewsComponent::class.java.getDeclaredConstructor(String::class.java, BreakingNews::class.java,
        Updates::class.java, List::class.java, Int::class.javaPrimitiveType,
        JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructor = it }
    // Example: JSON holding only type and data leaves the mask at -1, so refresh gets null and
    // tags an empty list. Absent type or data still throws missingProperty.
    return localConstructor.newInstance(
        type ?: throw missingProperty("type", "type", reader),
        data_ ?: throw missingProperty("data_", "data", reader),
        refresh,
        tags,
        mask0,
        /* DefaultConstructorMarker */ null
    )
  }

  /**
   * Rejects a null value rather than writing JSON null, and writes every key even when it holds
   * its default.
   */
  override fun toJson(writer: JsonWriter, value_: BreakingNewsComponent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("data")
    breakingNewsAdapter.toJson(writer, value_.data)
    writer.name("refresh")
    updatesAdapter.toJson(writer, value_.refresh)
    writer.name("tags")
    listAdapter.toJson(writer, value_.tags)
    writer.endObject()
  }
}

/*
 * Converts BreakingNews to and from JSON. Each key is read through a nested adapter, and id is
 * shared with primaryText through one string adapter. Explicit nulls in non-null fields throw
 * unexpectedNull, and a missing id throws missingProperty. A bit mask tracks which of primaryText,
 * attributes and detailTags appeared, and it decides between a direct constructor call and a
 * cached reflective one that fills in defaults.
 */
package com.evtetec.abcnews.cfa.model.core

import com.evtetec.api.unison.raw.Actions
import com.evtetec.api.unison.raw.componentfeed.DetailTag
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.JsonExceptions.missingProperty
import unnamed.JsonExceptions.unexpectedNull
import unnamed.ParameterizedTypes
import java.lang.reflect.Constructor

class BreakingNewsJsonAdapter(moshi: Moshi) : JsonAdapter<BreakingNews>() {
  /**
   * Positions here match constructor parameter indexes, which the mask bits in fromJson rely on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "primaryText", "attributes",
      "detailTags", "actions", "interestTag")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val attributesAdapter: JsonAdapter<BreakingNews.Attributes> =
      moshi.adapter(BreakingNews.Attributes::class.java, emptySet(), "attributes")

  private val detailTagsAdapter: JsonAdapter<List<DetailTag>> =
      moshi.adapter<List<DetailTag>>(ParameterizedTypes.newParameterizedType(List::class.java,
      DetailTag::class.java), emptySet(), "detailTags")

  private val actionsAdapter: JsonAdapter<Actions?> = moshi.adapter(Actions::class.java, emptySet(),
      "actions")

  private val interestTagAdapter: JsonAdapter<InterestTagComponentData?> =
      moshi.adapter(InterestTagComponentData::class.java, emptySet(), "interestTag")

  /**
   * Found on the first read that lacks a defaultable key, then reused. Because it is volatile, the
   * stored reference is seen by other threads.
   */
  @Volatile
  private var constructor: Constructor<BreakingNews>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("BreakingNews").append(')')
}

  override fun fromJson(reader: JsonReader): BreakingNews {
    var id: String? = null
    var primaryText: String? = null
    var attributes: BreakingNews.Attributes? = null
    var detailTags: List<DetailTag>? = null
    var actions: Actions? = null
    var interestTag: InterestTagComponentData? = null
    // Bit 1 stands for primaryText, bit 2 for attributes and bit 3 for detailTags. Each starts set
    // and is cleared only after a non-null value for that key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> {
          primaryText = stringAdapter.fromJson(reader) ?: throw unexpectedNull("primaryText",
              "primaryText", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          attributes = attributesAdapter.fromJson(reader) ?: throw unexpectedNull("attributes",
              "attributes", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          detailTags = detailTagsAdapter.fromJson(reader) ?: throw unexpectedNull("detailTags",
              "detailTags", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // actions and interestTag have no defaults and no mask bits. A JSON null or an absent
          // key leaves them null.
          actions = actionsAdapter.fromJson(reader)
        }
        5 -> {
          interestTag = interestTagAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff1 is -1 with bits 1, 2 and 3 cleared, meaning all three defaultable keys were read.
    // That makes the casts below non-null.
    if (mask0 == 0xfffffff1.toInt()) {
      // All parameters of the default constructor are satisfied, let's call it directly.
      @Suppress("UNCHECKED_CAST")
      return BreakingNews(
          id = id ?: throw missingProperty("id", "id", reader),
          primaryText = primaryText as String,
          attributes = attributes as BreakingNews.Attributes,
          detailTags = detailTags as List<DetailTag>,
          actions = actions,
          interestTag = interestTag
      )
    }
    // Reflectively invoke the synthetic defaults constructor (includes Kotlin DefaultConstructorMarker)
    val localConstructor: Constructor<BreakingNews> = this.constructor ?:
        BreakingNews::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        BreakingNews.Attributes::class.java, List::class.java, Actions::class.java,
        InterestTagComponentData::class.java, Int::class.javaPrimitiveType,
        JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructor = it }
    // Example: JSON with only id and primaryText gives mask 0xfffffffd, so attributes becomes
    // Attributes(null) and detailTags an empty list.
    return localConstructor.newInstance(
        id ?: throw missingProperty("id", "id", reader),
        primaryText,
        attributes,
        detailTags,
        actions,
        interestTag,
        mask0,
        /* DefaultConstructorMarker */ null
    )
  }

  /**
   * Writes all six keys in fixed order, nullable ones included, and refuses a null value.
   */
  override fun toJson(writer: JsonWriter, value_: BreakingNews?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("primaryText")
    stringAdapter.toJson(writer, value_.primaryText)
    writer.name("attributes")
    attributesAdapter.toJson(writer, value_.attributes)
    writer.name("detailTags")
    detailTagsAdapter.toJson(writer, value_.detailTags)
    writer.name("actions")
    actionsAdapter.toJson(writer, value_.actions)
    writer.name("interestTag")
    interestTagAdapter.toJson(writer, value_.interestTag)
    writer.endObject()
  }
}

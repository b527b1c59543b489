/*
 * Converts ArticleContent to and from JSON with Moshi. fromJson reads lead and components and
 * rejects an explicit null for components. Reading components clears bit 1 of a mask. With
 * components present it calls the constructor directly; without it, a default-argument constructor
 * found by reflection supplies the empty list.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArticleContentJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleContent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("lead", "components")

  private val leadAdapter: JsonAdapter<Lead?> = moshi.adapter(Lead::class.java, emptySet(), "lead")

  private val componentsAdapter: JsonAdapter<List<ArticleComponent>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ArticleComponent::class.java),
      emptySet(), "components")

  @Volatile
  private var constructor: Constructor<ArticleContent>? = null

  /**
   * A capacity of 36 covers the 21-character prefix, the 14-character class name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ArticleContent").append(')') }

  override fun fromJson(reader: JsonReader): ArticleContent {
    var lead: Lead? = null
    var components: List<ArticleComponent>? = null
    // Bit 1 stands for components; 0xfffffffd below is -1 with only that bit cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> lead = leadAdapter.fromJson(reader)
        1 -> {
          components = componentsAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("components", "components", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffd.toInt()) {
      // The cast holds because bit 1 is cleared only after a non-null components value is
      // assigned.
      @Suppress("UNCHECKED_CAST")
      return ArticleContent(lead, components as List<ArticleComponent>)
    } else {
      val localConstructor: Constructor<ArticleContent> = this.constructor ?:
          ArticleContent::class.java.getDeclaredConstructor(Lead::class.java, List::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructor = it }
      // With bit 1 still set, the constructor uses the emptyList() default; lead is passed as
      // read, or null if it was absent.
      return localConstructor.newInstance(lead, components, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: ArticleContent?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lead")
    leadAdapter.toJson(writer, value.lead)
    writer.name("components")
    componentsAdapter.toJson(writer, value.components)
    writer.endObject()
  }
}

/*
 * Converts EntityLayout to and from a JSON object with the keys type, id, reflection, header and
 * sections. Each value is handled by a child adapter that is taken once from the Moshi instance
 * when the adapter is built. Reading first gathers the fields into locals. It then chooses between
 * the ordinary constructor and a reflective one that lets the class default fill in a missing
 * "type". Writing emits all five keys in a fixed order, and the reflective constructor is looked
 * up once and then cached.
 */
package com.evtetec.api.unison.entity.layout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import unnamed.Component

class EntityLayoutJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EntityLayout>() {
  /**
   * The order of the keys fixes the indexes that selectName returns in fromJson: 0 is type, 1 is
   * id and so on up to 4 for sections.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "id", "reflection",
      "header", "sections")

  /**
   * This one String adapter is shared by type, id and reflection.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  /**
   * The header is read as a Component with any type argument and is the only field here that may
   * be null.
   */
  private val headerAdapter: JsonAdapter<Component<*>?> = moshi.adapter(Types.newParameterizedType(
      Component::class.java, Types.subtypeOf(Any::class.java)), emptySet(), "header")

  private val sectionsAdapter: JsonAdapter<List<EntityLayout.Section>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, EntityLayout.Section::class.java),
      emptySet(), "sections")

  @Volatile
  private var cachedConstructor: Constructor<EntityLayout>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("EntityLayout").append(')') }

  override fun fromJson(reader: JsonReader): EntityLayout {
    reader.beginObject()
    var type: String? = null
    var id: String? = null
    var reflection: String? = null
    var header: Component<*>? = null
    var sections: List<EntityLayout.Section>? = null
    // A set bit i means constructor parameter i was not seen, so the mask starts as all ones. Only
    // bit 0, for type, is ever cleared.
    var mask0: Int = -1
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails with unexpectedNull for type, id, reflection or sections.
          // Header accepts null.
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        2 -> reflection = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reflection",
            "reflection", reader)
        3 -> header = headerAdapter.fromJson(reader)
        4 -> sections = sectionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sections",
            "sections", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: a body with "type":"a" clears bit 0, so the mask is 0xfffffffe and the ordinary
    // constructor runs, where type!! cannot fail. Without "type" the mask stays -1 and the else
    // branch runs.
    if (mask0 == 0xfffffffe.toInt()) {
      // In either branch, an absent id, reflection or sections fails with missingProperty, while
      // an absent header is passed as null.
      return EntityLayout(
          type = type!!,
          id = id ?: throw Util.missingProperty("id", "id", reader),
          reflection = reflection ?: throw Util.missingProperty("reflection", "reflection", reader),
          header = header,
          sections = sections ?: throw Util.missingProperty("sections", "sections", reader)
      )
    } else {
      // This is the Kotlin defaults constructor: the five properties, then the Int mask and a
      // marker. Because bit 0 is still set, the null passed for type is replaced by EntityLayout's
      // default.
      val localConstructor: Constructor<EntityLayout> = this.cachedConstructor ?:
          EntityLayout::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Component::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
      return localConstructor.newInstance(
          type,
          id ?: throw Util.missingProperty("id", "id", reader),
          reflection ?: throw Util.missingProperty("reflection", "reflection", reader),
          header,
          sections ?: throw Util.missingProperty("sections", "sections", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: EntityLayout?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written under the same names used for reading, so the output can be read back by
    // fromJson.
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("reflection")
    stringAdapter.toJson(writer, value.reflection)
    writer.name("header")
    headerAdapter.toJson(writer, value.header)
    writer.name("sections")
    sectionsAdapter.toJson(writer, value.sections)
    writer.endObject()
  }
}

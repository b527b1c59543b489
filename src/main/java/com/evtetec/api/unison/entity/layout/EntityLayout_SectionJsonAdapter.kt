/*
 * Maps EntityLayout.Section to and from JSON. id, title and source are required, while refresh,
 * defaultAttributes, actionBar and tags may be absent and then take the class defaults. Each key
 * goes to its own child adapter, and the JSON key "refresh" is stored in the updates property in
 * both directions. After reading, a bit mask recording which optional keys appeared chooses the
 * constructor. The plain constructor is used only when all four optional keys were present;
 * otherwise a cached reflective defaults constructor is used.
 */
package com.evtetec.api.unison.entity.layout

import com.evtetec.api.unison.component.Updates
import com.evtetec.api.unison.raw.componentfeed.Attributes
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EntityLayout_SectionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EntityLayout.Section>() {
  /**
   * Indexes 3 to 6 (refresh, defaultAttributes, actionBar, tags) match the constructor positions
   * whose mask bits fromJson clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "source", "refresh",
      "defaultAttributes", "actionBar", "tags")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val sourceAdapter: JsonAdapter<EntityLayout.Section.DataSource> =
      moshi.adapter(EntityLayout.Section.DataSource::class.java, emptySet(), "source")

  /**
   * This adapter is registered under the property name "updates", although the JSON key is
   * "refresh".
   */
  private val updatesAdapter: JsonAdapter<List<Updates>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, Updates::class.java), emptySet(), "updates")

  private val attributesAdapter: JsonAdapter<Attributes> = moshi.adapter(Attributes::class.java,
      emptySet(), "defaultAttributes")

  private val actionBarAdapter: JsonAdapter<EntityLayout.Section.ActionBar> =
      moshi.adapter(EntityLayout.Section.ActionBar::class.java, emptySet(), "actionBar")

  private val tagsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, String::class.java), emptySet(), "tags")

  @Volatile
  private var cachedConstructor: Constructor<EntityLayout.Section>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("EntityLayout.Section").append(')') }

  override fun fromJson(reader: JsonReader): EntityLayout.Section {
    reader.beginObject()
    // Bits 3 to 6 stand for updates, defaultAttributes, actionBar and tags. A cleared bit means
    // the key was read, and id, title and source have no bit.
    var mask0: Int = -1
    var id: String? = null
    var title: String? = null
    var source: EntityLayout.Section.DataSource? = null
    var updates: List<Updates>? = null
    var attributes: Attributes? = null
    var actionBar: EntityLayout.Section.ActionBar? = null
    var tags: List<String>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        2 -> source = sourceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source", "source",
            reader)
        3 -> {
          // The JSON name "refresh" maps to the "updates" property.
          updates = updatesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updates",
              "refresh", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // defaultAttributes and actionBar accept JSON null and still clear their bit, so an
          // explicit null replaces the default with null.
          attributes = attributesAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          actionBar = actionBarAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          // tags rejects an explicit null but may be left out entirely.
          tags = tagsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags", "tags", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with all four optional keys present, -1 loses 0x8, 0x10, 0x20 and 0x40, giving
    // 0xffffff87, so updates!! and tags!! are safe. If only "tags" is missing, bit 6 stays set and
    // the else branch runs.
    if (mask0 == 0xffffff87.toInt()) {
      return EntityLayout.Section(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          title = title ?: throw Util.missingProperty("title", "title", reader),
          source = source ?: throw Util.missingProperty("source", "source", reader),
          updates = updates!!,
          defaultAttributes = attributes,
          actionBar = actionBar,
          tags = tags!!
      )
    } else {
      // The parameters are the seven properties, then the mask and a marker. For each bit still
      // set, the constructor ignores the null passed and applies that property's default. id,
      // title and source must still be present.
      val localConstructor: Constructor<EntityLayout.Section> = this.cachedConstructor ?:
          EntityLayout.Section::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, EntityLayout.Section.DataSource::class.java, List::class.java,
          Attributes::class.java, EntityLayout.Section.ActionBar::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.cachedConstructor = it }
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          title ?: throw Util.missingProperty("title", "title", reader),
          source ?: throw Util.missingProperty("source", "source", reader),
          updates,
          attributes,
          actionBar,
          tags,
          mask0,
          null
      )
    }
  }

  /**
   * Writes "refresh" for updates, mirroring fromJson. defaultAttributes and actionBar are written
   * even when null.
   */
  override fun toJson(writer: JsonWriter, value: EntityLayout.Section?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("source")
    sourceAdapter.toJson(writer, value.source)
    writer.name("refresh")
    updatesAdapter.toJson(writer, value.updates)
    writer.name("defaultAttributes")
    attributesAdapter.toJson(writer, value.defaultAttributes)
    writer.name("actionBar")
    actionBarAdapter.toJson(writer, value.actionBar)
    writer.name("tags")
    tagsAdapter.toJson(writer, value.tags)
    writer.endObject()
  }
}

/*
 * Reads and writes StackCard JSON objects with six nullable fields: four Component slots sharing
 * one adapter, an Actions object and a raw Content. fromJson collects values in locals and uses
 * mask0 to track whether actions, the only defaulted parameter, was seen. It then calls the
 * constructor directly, or, when actions was absent, a defaults-aware constructor that it looks up
 * by reflection and caches. toJson writes all six names in fixed order.
 */
package com.evtetec.api.unison.raw.practical

import com.evtetec.api.unison.raw.Actions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.Component
import unnamed.JsonExceptions
import unnamed.NullErrors
import unnamed.ParameterizedTypes
import unnamed.emptySet

public class StackCardJsonAdapter(moshi: Moshi) : JsonAdapter<StackCard>() {
  private val options: JsonReader.Options = JsonReader.Options.of("header", "body",
      "footer", "accessory", "actions", "content")

  /**
   * A single adapter for Component with any type argument serves header, body, footer and
   * accessory.
   */
  @Suppress("UNCHECKED_CAST")
  private val elementAdapter: JsonAdapter<Component<*>> = moshi.adapter(
      ParameterizedTypes.newParameterizedType(Component::class.java,
          ParameterizedTypes.subtypeOf(Any::class.java)), emptySet(), "header")

  private val actionsAdapter: JsonAdapter<Actions?> = moshi.adapter(Actions::class.java,
      emptySet(), "actions")

  private val contentAdapter: JsonAdapter<com.evtetec.api.unison.raw.Content?> = moshi.adapter(
      com.evtetec.api.unison.raw.Content::class.java, emptySet(), "content")

  /**
   * Filled lazily on the first fromJson call whose input lacks "actions". It is volatile so a
   * stored constructor is visible to other threads, and a race between threads only repeats the
   * same lookup.
   */
  @Volatile
  private var cachedConstructor: Constructor<StackCard>? = null

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): StackCard {
    var header: Component<*>? = null
    var body: Component<*>? = null
    var footer: Component<*>? = null
    var accessory: Component<*>? = null
    var actions: Actions? = null
    var content: com.evtetec.api.unison.raw.Content? = null
    // Starts with every bit set. Each bit still set tells the defaults constructor to use the
    // declared default for that parameter position.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Header, body, footer, accessory and content have no default, so an absent or null value
        // simply stays null and leaves mask0 untouched.
        0 -> header = elementAdapter.fromJson(reader)
        1 -> body = elementAdapter.fromJson(reader)
        2 -> footer = elementAdapter.fromJson(reader)
        3 -> accessory = elementAdapter.fromJson(reader)
        4 -> {
          actions = actionsAdapter.fromJson(reader)
          // Clears bit 4 (value 16), the position of actions, so -1 becomes 0xffffffef, which is
          // -17.
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> content = contentAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // mask0 equals 0xffffffef only when "actions" appeared in the input, even as an explicit null.
    if (mask0 == 0xffffffef.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return StackCard(header, body, footer, accessory, actions, content)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("DEPRECATION")
      var localConstructor: Constructor<StackCard>? = this.cachedConstructor
      if (localConstructor == null) {
        localConstructor = StackCard::class.java.getDeclaredConstructor(Component::class.java,
            Component::class.java, Component::class.java, Component::class.java, Actions::class.java,
            com.evtetec.api.unison.raw.Content::class.java, Int::class.javaPrimitiveType!!,
            JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER)
        this.cachedConstructor = localConstructor
      }
      // Here mask0 is still -1, so the constructor substitutes the declared default null for
      // actions. The trailing null fills the marker parameter.
      return localConstructor!!.newInstance(header, body, footer, accessory, actions, content,
          mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: StackCard?) {
    if (value == null) {
      NullErrors.raise("value_ was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("header")
    elementAdapter.toJson(writer, value.header)
    writer.name("body")
    elementAdapter.toJson(writer, value.body)
    writer.name("footer")
    elementAdapter.toJson(writer, value.footer)
    writer.name("accessory")
    elementAdapter.toJson(writer, value.accessory)
    writer.name("actions")
    actionsAdapter.toJson(writer, value.actions)
    writer.name("content")
    contentAdapter.toJson(writer, value.content)
    writer.endObject()
  }

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("StackCard").append(')')
    }
}

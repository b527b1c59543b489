/*
 * Converts ActionCardComponent to and from a JSON object with the keys type, data, refresh and
 * tags. fromJson accepts the keys in any order and hands each value to a per-type adapter, with
 * the ActionCard adapter handling data. It clears a bit in mask0 for each defaulted property it
 * finds. When both refresh and tags were present, the primary constructor is used; otherwise a
 * cached reflective constructor receives the mask and applies the missing defaults.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.component.Updates
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ActionCardComponentJsonAdapter(moshi: Moshi) : JsonAdapter<ActionCardComponent>() {
  /**
   * Positions in this list are the indices matched by the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "data", "refresh",
      "tags")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

  private val actionCardAdapter: JsonAdapter<ActionCard> = moshi.adapter(ActionCard::class.java,
      emptySet(), "data")

  /**
   * Nullable, so an explicit null refresh is accepted and stored as null.
   */
  private val nullableUpdatesAdapter: JsonAdapter<Updates?> = moshi.adapter(Updates::class.java, emptySet(),
      "refresh")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "tags")

  /**
   * Looked up once and then reused; volatile so the stored value is visible across threads.
   */
  @Volatile
  private var constructorRef: Constructor<ActionCardComponent>? = null

  override fun fromJson(reader: JsonReader): ActionCardComponent {
    var type: String? = null
    var data: ActionCard? = null
    var refresh: Updates? = null
    var tags: List<String>? = null
    // Each cleared bit marks a parameter with a default that was read from the JSON
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        // In the thrown error, "data_" is the reported property name and "data" is the JSON key.
        1 -> data = actionCardAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        2 -> {
          // There is no null check here, so refresh given as null still clears its bit; the result
          // equals the default of null anyway.
          refresh = nullableUpdatesAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          tags = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags", "tags", reader)
          mask0 = mask0 and 8.inv()
        }
      }
    }
    reader.endObject()
    // -13 has only bits 2 and 3 cleared (4 + 8 = 12), meaning refresh and tags both came from the
    // JSON; bits 0 and 1 stay set because type and data have no defaults.
    if (mask0 == -13) {
      return ActionCardComponent(
          type = type ?: throw Util.missingProperty("type", "type", reader),
          data = data ?: throw Util.missingProperty("data_", "data", reader),
          refresh = refresh,
          tags = tags as List<String>
        )
    }
    // Some defaults are needed, so use the synthetic constructor that applies them
    val localConstructor: Constructor<ActionCardComponent> = this.constructorRef
        ?: ActionCardComponent::class.java.getDeclaredConstructor(String::class.java,
            ActionCard::class.java, Updates::class.java, List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // If tags was absent, null is passed here, but its set bit makes the constructor use
    // emptyList(); type and data must be present, or missingProperty throws.
    return localConstructor.newInstance(
        type ?: throw Util.missingProperty("type", "type", reader),
        data ?: throw Util.missingProperty("data_", "data", reader),
        refresh,
        tags,
        mask0,
        null
      )
  }

  /**
   * A null value throws instead of writing JSON null; otherwise name is called for all four keys,
   * including refresh when it is null.
   */
  override fun toJson(writer: JsonWriter, value: ActionCardComponent?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("data")
    actionCardAdapter.toJson(writer, value.data)
    writer.name("refresh")
    nullableUpdatesAdapter.toJson(writer, value.refresh)
    writer.name("tags")
    listOfStringAdapter.toJson(writer, value.tags)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ActionCardComponent)"
}

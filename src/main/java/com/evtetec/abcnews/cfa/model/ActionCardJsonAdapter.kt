/*
 * Converts ActionCard to and from a JSON object with the keys primaryText, secondaryText and
 * actions, and ignores any other keys. Both texts share one String adapter. mask0 records which
 * texts the JSON supplied and so chooses between the primary constructor and a cached reflective
 * one that puts empty strings in place of missing texts.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.raw.Actions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class ActionCardJsonAdapter(moshi: Moshi) : JsonAdapter<ActionCard>() {
  private val options: JsonReader.Options = JsonReader.Options.of("primaryText", "secondaryText",
      "actions")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "primaryText")

  /**
   * Nullable and never checked as missing, so an absent actions key and a null one both give null.
   */
  private val nullableActionsAdapter: JsonAdapter<Actions?> = moshi.adapter(Actions::class.java,
      emptySet(), "actions")

  @Volatile
  private var constructorRef: Constructor<ActionCard>? = null

  override fun fromJson(reader: JsonReader): ActionCard {
    var primaryText: String? = null
    var secondaryText: String? = null
    var actions: Actions? = null
    // Each cleared bit marks a parameter with a default that was read from the JSON
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit null text throws; only an absent key falls back to the empty default.
          primaryText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("primaryText",
              "primaryText", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          secondaryText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("secondaryText",
              "secondaryText", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> actions = nullableActionsAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // -4 has bits 0 and 1 clear, so both texts were read; for example, JSON with only primaryText
    // gives mask0 -2 and goes to the reflective constructor.
    if (mask0 == -4) {
      return ActionCard(
          primaryText = primaryText as String,
          secondaryText = secondaryText as String,
          actions = actions
        )
    }
    // Some defaults are needed, so use the synthetic constructor that applies them
    val localConstructor: Constructor<ActionCard> = this.constructorRef
        ?: ActionCard::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            Actions::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // Bits still set in mask0 mark the texts that default to an empty string, and the constructor
    // replaces their null placeholders.
    return localConstructor.newInstance(
        primaryText,
        secondaryText,
        actions,
        mask0,
        null
      )
  }

  /**
   * A null value throws rather than being written as JSON null; both texts are written through the
   * same String adapter.
   */
  override fun toJson(writer: JsonWriter, value: ActionCard?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("primaryText")
    stringAdapter.toJson(writer, value.primaryText)
    writer.name("secondaryText")
    stringAdapter.toJson(writer, value.secondaryText)
    writer.name("actions")
    nullableActionsAdapter.toJson(writer, value.actions)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ActionCard)"
}

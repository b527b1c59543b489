/*
 * Reads and writes Actions as a JSON object with keys tap, inline and menu, passing each value to
 * an adapter obtained from Moshi. fromJson fills one local per key and records only whether menu
 * appeared. It then builds Actions either directly or through the constructor that applies
 * defaults. toJson writes all three keys in the same order every time.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

class ActionsJsonAdapter(moshi: Moshi) : JsonAdapter<com.evtetec.api.unison.raw.Actions>() {
  /**
   * selectName returns positions in this list, so the when branches in fromJson depend on this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("tap", "inline", "menu")

  private val tapAdapter: JsonAdapter<com.evtetec.api.unison.raw.Tap?> = moshi.adapter(Tap::class.java,
      emptySet(), "tap")

  private val inlineAdapter: JsonAdapter<List<com.evtetec.api.unison.raw.Inline>?> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java,
      com.evtetec.api.unison.raw.Inline::class.java), emptySet(), "inline")

  private val menuAdapter: JsonAdapter<List<com.evtetec.api.unison.raw.Menu>?> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java,
      com.evtetec.api.unison.raw.Menu::class.java), emptySet(), "menu")

  /**
   * Found once by reflection and then reused. Concurrent first calls may each look it up before
   * one write sticks.
   */
  @Volatile
  private var cachedConstructor: Constructor<com.evtetec.api.unison.raw.Actions>? = null

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Actions").append(')') }

  override fun fromJson(reader: JsonReader): com.evtetec.api.unison.raw.Actions {
    var tap: com.evtetec.api.unison.raw.Tap? = null
    var inline: List<com.evtetec.api.unison.raw.Inline>? = null
    var menu: List<com.evtetec.api.unison.raw.Menu>? = null
    // Starts with every bit set. Only bit 2, for menu, is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          tap = tapAdapter.fromJson(reader)
        }

        1 -> {
          inline = inlineAdapter.fromJson(reader)
        }

        2 -> {
          menu = menuAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }

        -1 -> {
          // Keys outside options are skipped along with their values, so extra fields do not fail
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A cleared bit marks a defaulted parameter whose value was present in the JSON.
    if (mask0 == 0xfffffffb.toInt()) {
      return com.evtetec.api.unison.raw.Actions(
        tap = tap,
        inline = inline,
        menu = menu
      )
    } else {
      // Reached only when menu was absent, which leaves the mask at -1. The set bit 2 makes the
      // defaults constructor use menu's default, null. tap and inline have no defaults, so they
      // take the values passed in.
      val localConstructor: Constructor<com.evtetec.api.unison.raw.Actions> = this.cachedConstructor
          ?: Actions::class.java.getDeclaredConstructor(Tap::class.java, List::class.java,
          List::class.java, Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.cachedConstructor = it
      }
      return localConstructor.newInstance(
        tap,
        inline,
        menu,
        mask0,
        null
      )
    }
  }

  /**
   * A null Actions throws instead of writing JSON null. tap, inline and menu are written even when
   * they are null, leaving that case to their adapters.
   */
  override fun toJson(writer: JsonWriter, value_: com.evtetec.api.unison.raw.Actions?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tap")
    tapAdapter.toJson(writer, value_.tap)
    writer.name("inline")
    inlineAdapter.toJson(writer, value_.inline)
    writer.name("menu")
    menuAdapter.toJson(writer, value_.menu)
    writer.endObject()
  }
}

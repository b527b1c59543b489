/*
 * Converts ButtonComponentModel to and from a JSON object whose seven keys match its properties.
 * Every String property shares one string adapter, and action uses an Action adapter. fromJson
 * clears one mask bit for each defaulted property it finds (id, action, aspectRatio). If all three
 * were present it calls the constructor directly. Otherwise it calls a reflectively found
 * constructor, cached in constructorCache, that takes the mask and applies defaults for bits still
 * set. toJson writes all seven keys in declaration order.
 */
package com.evtetec.api.unison.raw.practical

import com.evtetec.api.unison.raw.componentfeed.Action
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions

class ButtonComponentModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ButtonComponentModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "icon", "title", "action",
      "accessibilityTitle", "iconPlacement", "aspectRatio")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val actionAdapter: JsonAdapter<Action> = moshi.adapter(Action::class.java, emptySet(),
      "action")

  /**
   * Volatile so a constructor stored by one thread is seen by others; racing first calls may each
   * do the lookup.
   */
  @Volatile
  private var constructorCache: Constructor<ButtonComponentModel>? = null

  override fun fromJson(reader: JsonReader): ButtonComponentModel? {
    var id: String? = null
    var icon: String? = null
    var title: String? = null
    var action: Action? = null
    var accessibilityTitle: String? = null
    var iconPlacement: String? = null
    var aspectRatio: String? = null
    // Bits 0, 3 and 6 match the positions of id, action and aspectRatio in the constructor.
    // Example: {"id":"a","icon":"b"} leaves mask at 0xfffffffe with bits 3 and 6 still set, so
    // action and aspectRatio take their defaults.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          icon = stringAdapter.fromJson(reader)
        }
        2 -> {
          title = stringAdapter.fromJson(reader)
        }
        3 -> {
          action = actionAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          accessibilityTitle = stringAdapter.fromJson(reader)
        }
        5 -> {
          iconPlacement = stringAdapter.fromJson(reader)
        }
        6 -> {
          aspectRatio = stringAdapter.fromJson(reader)
          mask = mask and 0xffffffbf.toInt()
        }
      }
    }
    reader.endObject()
    // Holds only when bits 0, 3 and 6 are all cleared, meaning every defaulted key appeared,
    // possibly with a null value.
    if (mask == 0xffffffb6.toInt()) {
      return ButtonComponentModel(
          id = id,
          icon = icon,
          title = title,
          action = action,
          accessibilityTitle = accessibilityTitle,
          iconPlacement = iconPlacement,
          aspectRatio = aspectRatio
      )
    }
    val localConstructor: Constructor<ButtonComponentModel>? = this.constructorCache
    // The parameter list must mirror the seven properties in order, followed by the mask and the
    // marker, or getDeclaredConstructor throws.
    val constructorToUse: Constructor<ButtonComponentModel> =
        localConstructor ?: ButtonComponentModel::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, Action::class.java, String::class.java,
        String::class.java, String::class.java, Integer.TYPE, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorCache = it
    }
    // The trailing null fills the marker parameter.
    return constructorToUse.newInstance(
        id,
        icon,
        title,
        action,
        accessibilityTitle,
        iconPlacement,
        aspectRatio,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: ButtonComponentModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("icon")
    stringAdapter.toJson(writer, value_.icon)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("action")
    actionAdapter.toJson(writer, value_.action)
    writer.name("accessibilityTitle")
    stringAdapter.toJson(writer, value_.accessibilityTitle)
    writer.name("iconPlacement")
    stringAdapter.toJson(writer, value_.iconPlacement)
    writer.name("aspectRatio")
    stringAdapter.toJson(writer, value_.aspectRatio)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ButtonComponentModel").append(')')
  }
}

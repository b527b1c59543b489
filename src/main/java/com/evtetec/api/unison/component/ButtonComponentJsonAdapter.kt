/*
 * Reads and writes ButtonComponent as a JSON object with the keys type, data and refresh, using
 * adapters from the shared Moshi instance. Parsing rejects explicit nulls for type and data and
 * throws if either is missing. refresh is the single defaulted field, so the mask has one
 * meaningful bit. If refresh appeared, the plain constructor runs; otherwise a cached reflective
 * constructor receives the mask, so refresh takes its declared default.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.practical.ButtonComponentModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import unnamed.JsonExceptions
import unnamed.NullChecks

class ButtonComponentJsonAdapter(moshi: Moshi) : JsonAdapter<ButtonComponent>() {
  /**
   * selectName returns the position of the matched key in this list, and the when branches depend
   * on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "data", "refresh")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

  private val buttonComponentModelAdapter: JsonAdapter<ButtonComponentModel> =
      moshi.adapter(ButtonComponentModel::class.java, emptySet(), "data")

  private val nullableUpdatesAdapter: JsonAdapter<Updates?> = moshi.adapter(Updates::class.java,
      emptySet(), "refresh")

  @Volatile
  private var constructorCache: Constructor<ButtonComponent>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ButtonComponent)"

  override fun fromJson(reader: JsonReader): ButtonComponent? {
    var type: String? = null
    var data: ButtonComponentModel? = null
    var refresh: Updates? = null
    // Reading "refresh" clears the bit of its default value
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> type = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("type", "type", reader)
        1 -> data = buttonComponentModelAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("data_",
            "data", reader)
        2 -> {
          refresh = nullableUpdatesAdapter.fromJson(reader)
          // Assigning the constant gives the same result as clearing bit 2 from -1, since refresh
          // is the only bit this loop changes.
          mask0 = 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // Equality means refresh was present, even as null, so no default is needed.
    return if (mask0 == 0xfffffffb.toInt()) {
      ButtonComponent(
          type = type ?: throw JsonExceptions.missingProperty("type", "type", reader),
          data = data ?: throw JsonExceptions.missingProperty("data_", "data", reader),
          refresh = refresh
      )
    } else {
      // An absent refresh leaves the mask at -1, and the synthetic constructor then applies
      // refresh's default of null.
      val localConstructor: Constructor<ButtonComponent> = this.constructorCache ?:
          ButtonComponent::class.java.getDeclaredConstructor(
	      String::class.java, 
	      ButtonComponentModel::class.java, 
	      Updates::class.java,
          Int::class.javaPrimitiveType!!, 
	      JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorCache = it
      }
      localConstructor.newInstance(
          type ?: throw JsonExceptions.missingProperty("type", "type", reader),
          data ?: throw JsonExceptions.missingProperty("data_", "data", reader),
          refresh,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value: ButtonComponent?) {
    // Null values are refused via NullChecks instead of being written as JSON null.
    if (value == null) {
      NullChecks.failOnNull(
          "value_ was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("data")
    buttonComponentModelAdapter.toJson(writer, value.data)
    // refresh is written even when null; whether the null pair appears depends on the writer's
    // serializeNulls setting.
    writer.name("refresh")
    nullableUpdatesAdapter.toJson(writer, value.refresh)
    writer.endObject()
  }
}

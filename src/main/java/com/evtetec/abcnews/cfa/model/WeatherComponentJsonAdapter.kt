/*
 * Converts WeatherComponent to and from a JSON object with the keys "type", "data" and "refresh",
 * handing each value to an adapter that the Moshi instance supplies at construction. fromJson
 * reads the keys in any order into locals and skips unknown keys. It uses mask0 to record whether
 * "refresh" appeared, then builds the result in one of two ways. If "refresh" appeared, it calls
 * the constructor directly. If not, it calls the reflected defaults constructor, which is looked
 * up once and cached in a volatile field. toJson always writes all three keys in a fixed order.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.component.Updates
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import java.lang.reflect.Constructor

class WeatherComponentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WeatherComponent>() {
  /**
   * selectName returns the position of the matched key in this list, so indexes 0, 1 and 2 must
   * stay in step with the branches of the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "data", "refresh")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

  private val dataAdapter: JsonAdapter<WeatherData> = moshi.adapter(WeatherData::class.java,
      emptySet(), "data")

  private val refreshAdapter: JsonAdapter<Updates?> = moshi.adapter(Updates::class.java,
      emptySet(), "refresh")

  /**
   * Set on the first fromJson call that takes the reflective path. Volatile makes the stored
   * reference visible to other threads. Two racing threads at worst both perform the lookup.
   */
  @Volatile
  private var cachedConstructor: Constructor<WeatherComponent>? = null

  override fun fromJson(reader: JsonReader): WeatherComponent {
    reader.beginObject()
    var type: String? = null
    var data: WeatherData? = null
    var refresh: Updates? = null
    // Bit mask of parameters that still need their Kotlin default: it starts at -1 with every bit
    // set. Reading "refresh" clears bit 2, leaving 0xfffffffb.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for type or data throws at once, whereas refresh accepts null.
        0 -> type = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("type", "type",
            reader)
        1 -> data = dataAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("data_", "data",
            reader)
        2 -> {
          refresh = refreshAdapter.fromJson(reader)
          // An explicit "refresh": null still clears the bit, so null is passed on instead of the
          // parameter default.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue must follow skipName so that the reader stops at the next name or at the end
          // of the object.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"type":"t","data":{…},"refresh":null} leaves mask0 == 0xfffffffb and takes this
    // branch. Without "refresh", mask0 stays -1 and the else branch runs.
    if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return WeatherComponent(
          type = type ?: throw JsonExceptions.missingProperty("type", "type", reader),
          data = data ?: throw JsonExceptions.missingProperty("data_", "data", reader),
          refresh = refresh
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<WeatherComponent> =
          this.cachedConstructor ?: WeatherComponent::class.java.getDeclaredConstructor(String::class.java, WeatherData::class.java, Updates::class.java, Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
      // The arguments follow the parameter order, then the mask and a null marker. A set bit in
      // the mask makes that parameter take its default. A missing type or data still throws before
      // the call.
      return localConstructor.newInstance(
          type ?: throw JsonExceptions.missingProperty("type", "type", reader),
          data ?: throw JsonExceptions.missingProperty("data_", "data", reader),
          refresh,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: WeatherComponent?) {
    if (value == null) {
      // A null WeatherComponent throws here rather than being written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("data")
    dataAdapter.toJson(writer, value.data)
    writer.name("refresh")
    // The "refresh" key is written even when value.refresh is null; refreshAdapter decides what to
    // emit for it.
    refreshAdapter.toJson(writer, value.refresh)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("WeatherComponent").append(')')
    }
}

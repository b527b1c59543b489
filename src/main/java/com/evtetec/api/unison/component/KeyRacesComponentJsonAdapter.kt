/*
 * Converts KeyRacesComponent to and from a JSON object with the keys type, data, refresh and tags,
 * giving each value to a Moshi adapter built once in the constructor. fromJson reads keys in any
 * order and skips unknown ones. It records in a bitmask which defaulted parameters (refresh, tags)
 * appeared. If both appeared it calls the plain constructor; otherwise it calls the cached
 * default-argument constructor, passing the mask so the absent ones get their defaults. writeValue
 * emits all four keys of a non-null value in a fixed order.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.elections.KeyRaces
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.Errors
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

public class KeyRacesComponentJsonAdapter(moshi: Moshi) :
    JsonAdapter<KeyRacesComponent>() {
  /**
   * selectName returns a key's index in this list (type 0, data 1, refresh 2, tags 3) or -1, so
   * this order must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "data", "refresh",
      "tags")

  private val typeAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "type")

  private val dataAdapter: JsonAdapter<KeyRaces> = moshi.adapter<KeyRaces>(KeyRaces::class.java,
      emptySet(), "data")

  private val refreshAdapter: JsonAdapter<Updates?> = moshi.adapter<Updates?>(Updates::class.java,
      emptySet(), "refresh")

  private val tagsAdapter: JsonAdapter<List<String>> =
      moshi.adapter<List<String>>(ParameterizedTypes.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "tags")

  /**
   * The capacity 39 is the exact length of GeneratedJsonAdapter(KeyRacesComponent): 21 + 17 + 1
   * characters.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("KeyRacesComponent").append(')') }

  /**
   * Looked up on the first fromJson call that lacks a defaulted key, then reused; concurrent first
   * calls may each look it up and store it.
   */
  @Volatile
  private var cachedConstructor: Constructor<KeyRacesComponent>? = null

  public override fun fromJson(reader: JsonReader): KeyRacesComponent {
    var type: String? = null
    var data_: KeyRaces? = null
    var refresh: Updates? = null
    var tags: List<String>? = null
    // Every bit starts set, meaning "use the default". Bit 2 (refresh) and bit 3 (tags) are
    // cleared when their key is read. A duplicate key just overwrites the earlier value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          type = typeAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("type", "type", reader)
        }
        1 -> {
          data_ = dataAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("data_", "data", reader)
        }
        2 -> {
          refresh = refreshAdapter.fromJson(reader)
          // Mark the defaulted parameter as present
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          tags = tagsAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("tags", "tags", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff3 is -1 with bits 2 and 3 cleared. JSON with only type and data leaves mask0 at -1,
    // so the else branch defaults both. JSON with tags but no refresh leaves 0xfffffff7, so only
    // refresh is defaulted.
    if (mask0 == 0xfffffff3.toInt()) {
      // Every defaulted parameter was read, so call the constructor directly
      return KeyRacesComponent(
          type = type ?: throw JsonExceptions.missingProperty("type", "type", reader),
          data = data_ ?: throw JsonExceptions.missingProperty("data_", "data", reader),
          refresh = refresh,
          tags = tags!!
      )
    }
    else {
      val localConstructor = cachedConstructor ?:
          KeyRacesComponent::class.java.getDeclaredConstructor(String::class.java,
          KeyRaces::class.java, Updates::class.java, List::class.java, Integer.TYPE,
          JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also{ this.cachedConstructor = it }

      return localConstructor.newInstance(
          type ?: throw JsonExceptions.missingProperty("type", "type", reader),
          data_ ?: throw JsonExceptions.missingProperty("data_", "data", reader),
          refresh,
          tags,
          mask0,
          null
      )
    }
  }

  internal fun writeValue(writer: JsonWriter, value_: KeyRacesComponent?): Unit {
    if (value_ == null) {
      Errors.fail("value_ was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.name("refresh")
    refreshAdapter.toJson(writer, value_.refresh)
    writer.name("tags")
    tagsAdapter.toJson(writer, value_.tags)
    writer.endObject()
  }

  public override fun toJson(writer: JsonWriter, value_: KeyRacesComponent?): Unit {
    writeValue(writer, value_)
  }
}

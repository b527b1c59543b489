/*
 * Reads and writes FollowRaceComponent as JSON through Moshi, with one delegate adapter per
 * property type. fromJson reads keys in any order and skips unknown ones. type and data must be
 * present and non-null, refresh may be null, and tags may be absent but not null. mask0 records
 * which of refresh and tags arrived and chooses between the direct constructor and a reflective
 * call to the defaults constructor, whose reference is cached for later calls.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.elections.FollowRace
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER
import unnamed.JsonExceptions.missingProperty
import unnamed.JsonExceptions.unexpectedNull
import unnamed.ParameterizedTypes

class FollowRaceComponentJsonAdapter(moshi: Moshi) : JsonAdapter<FollowRaceComponent>() {
  /**
   * The branches 0 to 3 in fromJson follow this key order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "data", "refresh", "tags")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "type")

  private val followRaceAdapter: JsonAdapter<FollowRace> =
      moshi.adapter<FollowRace>(FollowRace::class.java, emptySet(), "data")

  private val updatesAdapter: JsonAdapter<Updates> = moshi.adapter<Updates>(Updates::class.java,
      emptySet(), "refresh")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter<List<String>>(ParameterizedTypes.newParameterizedType(List::class.java,
          String::class.java), emptySet(), "tags")

  @Volatile
  private var constructorRef: Constructor<FollowRaceComponent>? = null

  override fun fromJson(reader: JsonReader): FollowRaceComponent {
    var type: String? = null
    var data: FollowRace? = null
    var refresh: Updates? = null
    var tags: List<String?>? = null
    // With all bits set, every defaulted parameter starts as default; reading refresh clears bit 2
    // and reading tags clears bit 3.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
        1 -> data =
            followRaceAdapter.fromJson(reader) ?: throw unexpectedNull("data_", "data", reader)
        2 -> {
          refresh = updatesAdapter.fromJson(reader)
          // $mask = $mask and (0b1 shl 2).inv()
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // A JSON null for tags throws instead of falling back to the empty-list default.
          tags = listOfStringAdapter.fromJson(reader) ?: throw unexpectedNull("tags", "tags",
              reader)
          // $mask = $mask and (0b1 shl 3).inv()
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This equals 0xfffffff3 only when bits 2 and 3 were both cleared. If only tags was given, the
    // mask is 0xfffffff7: bit 2 stays set and refresh takes its null default through the
    // reflective path.
    if (mask0 == 0xfffffff3.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly

      return FollowRaceComponent(
          type = type ?: throw missingProperty("type", "type", reader),
          data = data ?: throw missingProperty("data_", "data", reader),
          refresh = refresh,
          tags = tags as List<String>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor

      val localConstructor: Constructor<FollowRaceComponent> = this.constructorRef
          ?: FollowRaceComponent::class.java.getDeclaredConstructor(String::class.java,
              FollowRace::class.java, Updates::class.java, List::class.java,
              Int::class.javaPrimitiveType, DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // The arguments follow the getDeclaredConstructor signature: four properties, the mask as an
      // int, then null for the marker.
      return localConstructor.newInstance(
          type ?: throw missingProperty("type", "type", reader),
          data ?: throw missingProperty("data_", "data", reader),
          refresh,
          tags,
          mask0,
          null
      )
    }
  }

  /**
   * Writes all four keys in a fixed order; to handle a null value, wrap the adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value: FollowRaceComponent?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("data")
    followRaceAdapter.toJson(writer, value.data)
    writer.name("refresh")
    updatesAdapter.toJson(writer, value.refresh)
    writer.name("tags")
    listOfStringAdapter.toJson(writer, value.tags)
    writer.endObject()
  }

  override fun toString(): String = StringBuilder(41)
      .append("GeneratedJsonAdapter(").append("FollowRaceComponent").append(')').toString()
}

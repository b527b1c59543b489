/*
 * Reads and writes WatchScheduleResponse as a JSON object with one "schedules" key, passing the
 * nested map of slot lists to an adapter obtained from Moshi. fromJson records in a bit mask
 * whether schedules was read. If it was, fromJson calls the constructor directly. If it was not,
 * it calls the synthetic defaults constructor by reflection, so the empty-map default applies, and
 * it caches that constructor after the first lookup.
 */
package com.evtetec.api.unison.watchschedule

import com.evtetec.media.datasource.cfa.model.MediaScheduleSlot
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

class WatchScheduleResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WatchScheduleResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("schedules")

  private val schedulesAdapter: JsonAdapter<Map<String, List<MediaScheduleSlot>>> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(Map::class.java, String::class.java,
      ParameterizedTypes.newParameterizedType(List::class.java, MediaScheduleSlot::class.java)),
      emptySet(), "schedules")

  /**
   * Volatile, so a constructor cached by one thread is visible to others; concurrent first calls
   * may each repeat the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<WatchScheduleResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(WatchScheduleResponse)"

  override fun fromJson(reader: JsonReader): WatchScheduleResponse {
    var schedules: Map<String, List<MediaScheduleSlot>>? = null
    // All bits are set at the start; bit 0 is cleared once schedules is read, and a set bit tells
    // the defaults constructor to use the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          schedules = schedulesAdapter.fromJson(reader) ?: throw
              JsonExceptions.unexpectedNull("schedules", "schedules", reader)
          // Clears bit 0, so -1 becomes 0xfffffffe.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals 0xfffffffe only when schedules was read, so the !! below cannot meet null.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      WatchScheduleResponse(
          schedules = schedules!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: WatchScheduleResponse::class.java.getDeclaredConstructor(
          Map::class.java, Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      // schedules is still null here, and the mask with bit 0 set makes the defaults constructor
      // substitute emptyMap(); the trailing null fills the marker parameter.
      localConstructor.newInstance(
          schedules,
          mask0,
          null
          )
    }
  }

  override fun toJson(writer: JsonWriter, value: WatchScheduleResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("schedules")
    schedulesAdapter.toJson(writer, value.schedules)
    writer.endObject()
  }
}

/*
 * Converts Insertion to and from JSON with one child adapter per property, including parameterized
 * adapters for the two lists. fromJson clears one mask bit for each key it sees and uses the
 * primary constructor only when all four keys appear. Otherwise the default-arguments constructor,
 * found by reflection and cached after first use, fills in the missing values. toJson writes every
 * key in declaration order.
 */
package com.jalnovo.sdk.internal.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import unnamed.JsonExceptions

internal class InsertionJsonAdapter(moshi: Moshi) : JsonAdapter<Insertion>() {
  @Volatile
  private var constructorRef: Constructor<Insertion>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("mode", "adSession", "points",
      "ranges")

  private val insertionModeAdapter: JsonAdapter<InsertionMode> =
      moshi.adapter(InsertionMode::class.java, emptySet(), "mode")

  private val nullableAdSessionAdapter: JsonAdapter<AdSession?> =
      moshi.adapter(AdSession::class.java, emptySet(), "adSession")

  private val nullableListOfInsertionPointAdapter: JsonAdapter<List<InsertionPoint>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, InsertionPoint::class.java),
          emptySet(), "points")

  private val nullableListOfRangeReplacementOptionAdapter:
      JsonAdapter<List<RangeReplacementOption>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
          RangeReplacementOption::class.java), emptySet(), "ranges")

  override fun fromJson(reader: JsonReader): Insertion {
    var mode: InsertionMode? = null
    var adSession: AdSession? = null
    var points: List<InsertionPoint>? = null
    var ranges: List<RangeReplacementOption>? = null
    // Each cleared bit marks a property that was present in the JSON.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // mode may be absent but not null: an explicit null throws, while a missing key later
          // falls back to SSAI.
          mode = insertionModeAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("mode",
              "mode", reader)
          mask = mask and 1.inv()
        }
        1 -> {
          adSession = nullableAdSessionAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          points = nullableListOfInsertionPointAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          ranges = nullableListOfRangeReplacementOptionAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -16 is -1 with bits 1, 2, 4 and 8 cleared, so all four keys were present; a body with only
    // mode and points gives -6 and takes the reflective path.
    if (mask == -16) {
      return Insertion(
          mode = mode as InsertionMode,
          adSession = adSession,
          points = points,
          ranges = ranges
      )
    }
    // Missing properties take their defaults through the synthetic default-arguments constructor.
    val localConstructor: Constructor<Insertion> = this.constructorRef
        ?: Insertion::class.java.getDeclaredConstructor(InsertionMode::class.java,
            AdSession::class.java, List::class.java, List::class.java,
            Int::class.javaPrimitiveType,
            JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // With mask -6, bits 2 and 8 are still set, so adSession and ranges take their null defaults
    // while mode and points keep the parsed values; the final null fills the marker parameter.
    return localConstructor.newInstance(mode, adSession, points, ranges, mask, null)
  }

  override fun toJson(writer: JsonWriter, value_: Insertion?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mode")
    insertionModeAdapter.toJson(writer, value_.mode)
    writer.name("adSession")
    nullableAdSessionAdapter.toJson(writer, value_.adSession)
    writer.name("points")
    nullableListOfInsertionPointAdapter.toJson(writer, value_.points)
    writer.name("ranges")
    nullableListOfRangeReplacementOptionAdapter.toJson(writer, value_.ranges)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Insertion)"
}

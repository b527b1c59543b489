/*
 * Converts SsaiVodInsertionPoint to and from JSON with Moshi, using per-type adapters fetched once
 * when this adapter is built. fromJson reads each known name into a local and records which names
 * appeared in a bitmask. If all seven appeared it calls the constructor directly; otherwise it
 * uses a cached reflective constructor that fills in defaults. toJson writes all seven names in
 * one fixed order.
 */
package com.jalnovo.sdk.internal.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class SsaiVodInsertionPointJsonAdapter(moshi: Moshi) : JsonAdapter<SsaiVodInsertionPoint>() {
  /**
   * The position of each name sets the index selectName returns, which the when cases and mask
   * bits in fromJson rely on, so reorder all three together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "offset",
      "placement",
      "content",
      "duration",
      "plannedSlotCount",
      "trackingEvents")

  /**
   * Declared nullable so a JSON null comes back as null and fromJson can turn it into an
   * unexpectedNull error naming the property.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "offset")

  private val insertionPointPlacementAdapter: JsonAdapter<InsertionPointPlacement> =
      moshi.adapter(InsertionPointPlacement::class.java, emptySet(), "placement")

  private val listOfSsaiVodInsertionPointContentAdapter:
      JsonAdapter<List<SsaiVodInsertionPointContent>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SsaiVodInsertionPointContent::class.java), emptySet(),
          "content")

  /**
   * The boxed Int type lets plannedSlotCount decode a JSON null as null instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "plannedSlotCount")

  private val nullableListOfInsertionPointContentTrackingEventAdapter:
      JsonAdapter<List<InsertionPointContentTrackingEvent>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, InsertionPointContentTrackingEvent::class.java),
      emptySet(), "trackingEvents")

  @Volatile
  private var constructorRef: Constructor<SsaiVodInsertionPoint>? = null

  /**
   * Capacity 43 is the output length: 21 for the prefix, 21 for the class name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("SsaiVodInsertionPoint").append(')') }

  override fun fromJson(reader: JsonReader): SsaiVodInsertionPoint {
    var id: String? = null
    // offset and duration start at 0 only to fill the local; if their keys are absent the bit
    // stays set and the constructor's default is used.
    var offset: Int? = 0
    var placement: InsertionPointPlacement? = null
    var content: List<SsaiVodInsertionPointContent>? = null
    var duration: Int? = 0
    var plannedSlotCount: Int? = null
    var trackingEvents: List<InsertionPointContentTrackingEvent>? = null
    // A cleared bit marks a property read from the JSON; set bits fall back to constructor defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null for a non-null property fails here instead of falling back to the
          // default.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          offset = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offset", "offset", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          placement = insertionPointPlacementAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("placement", "placement", reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          content = listOfSsaiVodInsertionPointContentAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("content", "content", reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          duration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration", "duration",
              reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          // A JSON null is accepted here and still clears the bit, so it counts as read.
          plannedSlotCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          trackingEvents =
              nullableListOfInsertionPointContentTrackingEventAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0x7f covers the seven property bits, so this holds only when every key was read; then each
    // non-null local is set and the !! checks cannot fail.
    if (mask0 == 0x7f.inv()) {
      return SsaiVodInsertionPoint(
          id = id!!,
          offset = offset!!,
          placement = placement!!,
          content = content!!,
          duration = duration!!,
          plannedSlotCount = plannedSlotCount,
          trackingEvents = trackingEvents
      )
    }
    // Otherwise the Kotlin synthetic constructor is used: the seven properties, then the int mask
    // and a marker, with defaults for each property whose bit is still set. Example: JSON with
    // only id and offset leaves mask0 as the inverse of 0x3, so the other five take defaults.
    val localConstructor: Constructor<SsaiVodInsertionPoint> = this.constructorRef
        ?: SsaiVodInsertionPoint::class.java.getDeclaredConstructor(String::class.java,
            Int::class.javaPrimitiveType, InsertionPointPlacement::class.java, List::class.java,
            Int::class.javaPrimitiveType, Int::class.javaObjectType, List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Locals for absent keys are passed as null or 0 and are ignored because their bits are set.
    return localConstructor.newInstance(
        id,
        offset,
        placement,
        content,
        duration,
        plannedSlotCount,
        trackingEvents,
        mask0,
        null
    )
  }

  /**
   * Names are written in options order; a null plannedSlotCount or trackingEvents is handed to its
   * adapter, and the writer's null setting decides whether it appears.
   */
  override fun toJson(writer: JsonWriter, value_: SsaiVodInsertionPoint?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("offset")
    intAdapter.toJson(writer, value_.offset)
    writer.name("placement")
    insertionPointPlacementAdapter.toJson(writer, value_.placement)
    writer.name("content")
    listOfSsaiVodInsertionPointContentAdapter.toJson(writer, value_.content)
    writer.name("duration")
    intAdapter.toJson(writer, value_.duration)
    writer.name("plannedSlotCount")
    nullableIntAdapter.toJson(writer, value_.plannedSlotCount)
    writer.name("trackingEvents")
    nullableListOfInsertionPointContentTrackingEventAdapter.toJson(writer, value_.trackingEvents)
    writer.endObject()
  }
}

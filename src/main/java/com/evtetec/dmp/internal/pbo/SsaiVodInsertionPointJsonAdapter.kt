/*
 * Reads and writes SsaiVodInsertionPoint as a JSON object with Moshi. fromJson matches each key
 * against options and decodes it with a per-type adapter built once in the constructor. It also
 * records in a bit mask which properties appeared. When all seven appear it calls the normal
 * constructor. Otherwise it reflectively calls Kotlin's synthetic default-arguments constructor,
 * so absent properties take the data class defaults.
 */
package com.evtetec.dmp.internal.pbo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

public class SsaiVodInsertionPointJsonAdapter(moshi: Moshi) :
    JsonAdapter<SsaiVodInsertionPoint>() {
  /**
   * Key order here fixes the indexes selectName returns, so the when branches and the mask bits
   * (bit n for index n) all depend on it and must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "offset", "placement",
      "content", "duration", "plannedSlotCount", "trackingEvents")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "offset")

  private val insertionPointPlacementAdapter: JsonAdapter<InsertionPointPlacement> =
      moshi.adapter(InsertionPointPlacement::class.java, emptySet(), "placement")

  private
      val listOfSsaiVodInsertionPointContentAdapter: JsonAdapter<List<SsaiVodInsertionPointContent>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
          SsaiVodInsertionPointContent::class.java), emptySet(), "content")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "plannedSlotCount")

  private val nullableListOfInsertionPointContentTrackingEventAdapter:
      JsonAdapter<List<InsertionPointContentTrackingEvent>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
          InsertionPointContentTrackingEvent::class.java), emptySet(), "trackingEvents")

  @Volatile
  private var constructorRef: Constructor<SsaiVodInsertionPoint>? = null

  override fun fromJson(reader: JsonReader): SsaiVodInsertionPoint {
    var id: String? = null
    // offset and duration start at 0, not null, because the reflective call passes them to
    // primitive int parameters even when absent. The constructor ignores them while their mask
    // bits stay set.
    var offset: Int? = 0
    var placement: InsertionPointPlacement? = null
    var content: List<SsaiVodInsertionPointContent>? = null
    var duration: Int? = 0
    var plannedSlotCount: Int? = null
    var trackingEvents: List<InsertionPointContentTrackingEvent>? = null
    // Each cleared bit marks a property read from JSON; the others fall back to constructor defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys give -1 and are skipped together with their values. A repeated known key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // Non-nullable properties reject an explicit JSON null instead of falling back to their
          // default.
          id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          offset = intAdapter.fromJson(reader) ?: throw unexpectedNull("offset", "offset", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          placement = insertionPointPlacementAdapter.fromJson(reader) ?: throw
              unexpectedNull("placement", "placement", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          content = listOfSsaiVodInsertionPointContentAdapter.fromJson(reader) ?: throw
              unexpectedNull("content", "content", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          duration = intAdapter.fromJson(reader) ?: throw unexpectedNull("duration", "duration",
              reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          // An explicit null is accepted here and still clears the bit, so it counts as supplied.
          plannedSlotCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          trackingEvents = nullableListOfInsertionPointContentTrackingEventAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
      }
    }
    reader.endObject()
    // Clearing bits 0 to 6 of -1 gives 0xffffff80. For example, JSON with only id and offset
    // leaves mask0 at 0xfffffffc. The else branch then runs, and the remaining five properties get
    // MIDROLL, an empty list, 0, null and null.
    return if (mask0 == 0xffffff80.toInt()) {
      SsaiVodInsertionPoint(
          id = id as String,
          offset = offset as Int,
          placement = placement as InsertionPointPlacement,
          content = content as List<SsaiVodInsertionPointContent>,
          duration = duration as Int,
          plannedSlotCount = plannedSlotCount,
          trackingEvents = trackingEvents
      )
    } else {
      // The parameter types mirror the synthetic constructor: the seven property types, then the
      // Int mask and the marker type.
      val localConstructor: Constructor<SsaiVodInsertionPoint> = this.constructorRef ?:
          SsaiVodInsertionPoint::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, InsertionPointPlacement::class.java,
          List::class.java, Int::class.javaPrimitiveType, Int::class.javaObjectType, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The final null fills the marker parameter.
      localConstructor.newInstance(id, offset, placement, content, duration, plannedSlotCount,
          trackingEvents, mask0, null)
    }
  }

  /**
   * Whether a null plannedSlotCount or trackingEvents is written or dropped depends on the
   * writer's serializeNulls setting.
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

  /**
   * Capacity 43 is the exact result length: 21 for the prefix, 21 for the type name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("SsaiVodInsertionPoint").append(')') }
}

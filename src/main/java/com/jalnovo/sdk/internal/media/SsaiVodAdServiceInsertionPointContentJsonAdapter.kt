/*
 * Converts SsaiVodAdServiceInsertionPointContent to and from JSON objects with Moshi. Each
 * property gets a delegate adapter, fetched once from the Moshi instance when the adapter is
 * built. fromJson reads keys in any order and records which ones were present in a bit mask. If
 * all eight keys appeared, it calls the primary constructor. Otherwise it calls the Kotlin
 * defaults constructor, found by reflection and cached, so missing keys take the data class
 * defaults. toJson writes every property under the same names.
 */
package com.jalnovo.sdk.internal.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

internal class SsaiVodAdServiceInsertionPointContentJsonAdapter(moshi: Moshi) : JsonAdapter<SsaiVodAdServiceInsertionPointContent>() {
  /**
   * selectName returns an index into this list, and the when branches in fromJson are numbered by
   * it, so reordering here means renumbering there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "adMediaId", "duration",
      "trackingEvents", "clickUrl", "type", "subtype", "playoutRequired")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "adMediaId")

  private val nullableListOfInsertionPointContentTrackingEventAdapter:
      JsonAdapter<List<InsertionPointContentTrackingEvent>?> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java,
      InsertionPointContentTrackingEvent::class.java), emptySet(), "trackingEvents")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "clickUrl")

  private val insertionPointContentTypeAdapter: JsonAdapter<InsertionPointContentType> =
      moshi.adapter(InsertionPointContentType::class.java, emptySet(), "type")

  private val nullableInsertionPointContentSubtypeAdapter:
      JsonAdapter<InsertionPointContentSubtype?> =
      moshi.adapter(InsertionPointContentSubtype::class.java, emptySet(), "subtype")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
      emptySet(), "playoutRequired")

  @Volatile
  private var constructorRef: Constructor<SsaiVodAdServiceInsertionPointContent>? = null

  override fun toString(): String = "GeneratedJsonAdapter("+"SsaiVodAdServiceInsertionPointContent"+")"

  override fun fromJson(reader: JsonReader): SsaiVodAdServiceInsertionPointContent {
    var id: Int = 0
    var adMediaId: String? = null
    var duration: Int = 0
    var trackingEvents: List<InsertionPointContentTrackingEvent>? = null
    var clickUrl: String? = null
    var type: InsertionPointContentType? = null
    var subtype: InsertionPointContentSubtype? = null
    var playoutRequired: Boolean = false
    // Bit i stays set until the key at options index i is read. All bits start set, so any key
    // never read counts as absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are dropped together with their whole value, nested or not, so extra
          // fields don't fail parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for a non-null property throws instead of falling back to the
          // default.
          id = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("id",
              "id", reader)
          // Clears bit 0. Each later branch clears the next bit, ending at bit 7 for
          // playoutRequired. A repeated key overwrites the earlier value.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          adMediaId = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("adMediaId",
              "adMediaId", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          duration = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("duration",
              "duration", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // A JSON null here still clears the bit, so the property becomes null rather than the
          // default empty list.
          trackingEvents = nullableListOfInsertionPointContentTrackingEventAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          clickUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          type = insertionPointContentTypeAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("type",
              "type", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          subtype = nullableInsertionPointContentSubtypeAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          playoutRequired = booleanAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("playoutRequired",
              "playoutRequired", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // Only when all eight keys were read are bits 0 to 7 all clear, which gives 0xFFFFFF00, or
    // -256 as an Int.
    if (mask0 in intArrayOf(-256))
    {
        // These casts cannot fail, because both values were set: reading null for either one
        // throws.
        return SsaiVodAdServiceInsertionPointContent(
            id = id,
            adMediaId = adMediaId as String,
            duration = duration,
            trackingEvents = trackingEvents,
            clickUrl = clickUrl,
            type = type as InsertionPointContentType,
            subtype = subtype,
            playoutRequired = playoutRequired
        )
    } else {
        // Some fields were absent: use the synthetic defaults constructor with the presence mask
        val localConstructor: Constructor<SsaiVodAdServiceInsertionPointContent> =
            this.constructorRef ?: SsaiVodAdServiceInsertionPointContent::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                List::class.java, String::class.java, InsertionPointContentType::class.java,
                InsertionPointContentSubtype::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
                it }
        // Set bits tell the defaults constructor which arguments to replace with defaults. For
        // example, with only id and adMediaId present, mask0 is -1 with bits 0 and 1 cleared,
        // which is -4. The remaining properties then take their defaults, and the zero and null
        // placeholders passed for them are ignored. The trailing null fills the marker parameter.
        return localConstructor.newInstance(
            id,
            adMediaId,
            duration,
            trackingEvents,
            clickUrl,
            type,
            subtype,
            playoutRequired,
            mask0,
            null
        )
    }
  }

  /**
   * Writes all eight names even when a value is null. Whether null entries appear in the output
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: SsaiVodAdServiceInsertionPointContent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("adMediaId")
    stringAdapter.toJson(writer, value_.adMediaId)
    writer.name("duration")
    intAdapter.toJson(writer, value_.duration)
    writer.name("trackingEvents")
    nullableListOfInsertionPointContentTrackingEventAdapter.toJson(writer, value_.trackingEvents)
    writer.name("clickUrl")
    nullableStringAdapter.toJson(writer, value_.clickUrl)
    writer.name("type")
    insertionPointContentTypeAdapter.toJson(writer, value_.type)
    writer.name("subtype")
    nullableInsertionPointContentSubtypeAdapter.toJson(writer, value_.subtype)
    writer.name("playoutRequired")
    booleanAdapter.toJson(writer, value_.playoutRequired)
    writer.endObject()
  }
}

/*
 * Reads and writes RawPod as a JSON object, using one adapter per field type, including
 * parameterized list adapters for Ad and Tracking. fromJson tracks the optional keys in a bit mask
 * and requires duration-ms, and toJson writes all four keys in a fixed order and rejects a null
 * pod.
 */
package com.evtetec.dmp.sgai.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.ParameterizedTypes

@OptIn(ExperimentalStdlibApi::class)
internal class RawPodJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RawPod>() {
  private val options: JsonReader.Options = JsonReader.Options.of("duration-ms", "ads",
      "tracking-events", "is-house-ads-only")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
      emptySet(), "durationMS")

  private val nullableListOfAdAdapter: JsonAdapter<List<Ad>?> =
      moshi.adapter<List<Ad>?>(ParameterizedTypes.newParameterizedType(List::class.java, Ad::class.java),
      emptySet(), "ads")

  private val nullableListOfTrackingAdapter: JsonAdapter<List<Tracking>?> =
      moshi.adapter<List<Tracking>?>(ParameterizedTypes.newParameterizedType(List::class.java,
      Tracking::class.java), emptySet(), "trackings")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isHouseAdsOnly")

  @Volatile
  private var constructorRef: Constructor<RawPod>? = null

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("RawPod").append(')') }

  override fun fromJson(reader: JsonReader): RawPod? {
    var durationMS: Long? = null
    var ads: List<Ad>? = null
    var trackings: List<Tracking>? = null
    var isHouseAdsOnly: Boolean? = null
    // Only the optional fields have bits: ads clears bit 1, tracking-events bit 2 and
    // is-house-ads-only bit 3, while duration-ms is tracked by durationMS staying null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for duration-ms fails here with unexpectedNull, while a missing
          // key is caught after the loop with missingProperty.
          durationMS = longAdapter.fromJson(reader) ?: throw unnamed.JsonExceptions.unexpectedNull(
              "durationMS", "duration-ms", reader)
        }
        1 -> {
          ads = nullableListOfAdAdapter.fromJson(reader)
          mask0 = mask0 and 0x0002.inv()
        }
        2 -> {
          trackings = nullableListOfTrackingAdapter.fromJson(reader)
          mask0 = mask0 and 0x0004.inv()
        }
        3 -> {
          isHouseAdsOnly = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x0008.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With all three optional keys present, -1 minus bits 1 to 3 is 0xfffffff1 and the primary
    // constructor is used. For example, leaving out is-house-ads-only keeps bit 3 set, which gives
    // 0xfffffff9 and takes the reflective path.
    if (mask0 == 0xfffffff1.toInt()) {
      return RawPod(
          durationMS = durationMS ?: throw unnamed.JsonExceptions.missingProperty("durationMS",
              "duration-ms", reader),
          ads = ads,
          trackings = trackings,
          isHouseAdsOnly = isHouseAdsOnly
      )
    }
    // The constructor that fills in defaults is found once by reflection and kept in
    // constructorRef, and the mask passed to it selects which of ads, trackings and isHouseAdsOnly
    // take their declared default of null.
    val localConstructor: Constructor<RawPod> = this.constructorRef ?:
        RawPod::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
        List::class.java, List::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
        unnamed.JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        durationMS ?: throw unnamed.JsonExceptions.missingProperty("durationMS", "duration-ms",
            reader),
        ads,
        trackings,
        isHouseAdsOnly,
        mask0,
        null
    )
  }

  /**
   * A null pod throws rather than being written as JSON null, so callers that need null output
   * must wrap the adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: RawPod?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("duration-ms")
    // durationMS is written as a plain number through the primitive Long adapter.
    longAdapter.toJson(writer, value_.durationMS)
    writer.name("ads")
    nullableListOfAdAdapter.toJson(writer, value_.ads)
    writer.name("tracking-events")
    nullableListOfTrackingAdapter.toJson(writer, value_.trackings)
    writer.name("is-house-ads-only")
    nullableBooleanAdapter.toJson(writer, value_.isHouseAdsOnly)
    writer.endObject()
  }
}

/*
 * Converts InsertionPointContentTrackingEvent to and from a JSON object with the keys eventType
 * and trackingUrls, using Moshi's String and List<String> adapters for the values. fromJson
 * records in a bitmask which keys appeared. When both appeared, it builds the event directly.
 * Otherwise it goes through the constructor that fills in defaults for the missing keys, which is
 * looked up reflectively once and cached in constructorRef. toJson always writes both keys in that
 * fixed order.
 */
package com.evtetec.dmp.internal.pbo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

internal class InsertionPointContentTrackingEventJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InsertionPointContentTrackingEvent>() {
  /**
   * The position of each key here is the index selectName returns: 0 for eventType and 1 for
   * trackingUrls. The when branches in fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("eventType", "trackingUrls")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "eventType")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "trackingUrls")

  @Volatile
  private var constructorRef: Constructor<InsertionPointContentTrackingEvent>? = null

  public override fun fromJson(reader: JsonReader): InsertionPointContentTrackingEvent {
    var localMaskResult: Int
    reader.beginObject()
    var eventType: String? = null
    var trackingUrls: List<String>? = null
    // Starts with all bits set. Bit 0 is cleared when eventType is read and bit 1 when
    // trackingUrls is read, so a bit still set marks a key that was absent.
    localMaskResult = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // selectName returns -1 for a key not in options without consuming it, so the name and
          // then its value are both skipped.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null is rejected here rather than treated as an absent key.
          eventType = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("eventType", "eventType",
              reader)
          localMaskResult = localMaskResult and 1.inv()
        }
        1 -> {
          trackingUrls = listOfStringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("trackingUrls",
              "trackingUrls", reader)
          localMaskResult = localMaskResult and 2.inv()
        }
      }
    }
    reader.endObject()
    // -1 with bits 0 and 1 cleared is -4, meaning both keys were present and non-null, so no
    // defaults are needed.
    if (localMaskResult == -4) {
      return InsertionPointContentTrackingEvent(
          eventType = eventType!!,
          trackingUrls = trackingUrls!!
      )
    }
    val localConstructorResult: Constructor<InsertionPointContentTrackingEvent> =
        this.constructorRef ?: InsertionPointContentTrackingEvent::class.java.getDeclaredConstructor(String::class.java,
        List::class.java, Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
    // The mask tells the constructor which parameters take their defaults. For example, if only
    // eventType is present the mask is -3, so trackingUrls becomes emptyList() and the null passed
    // for it is ignored.
    return localConstructorResult.newInstance(
        eventType,
        trackingUrls,
        localMaskResult,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, `value_`: InsertionPointContentTrackingEvent?):
      Unit {
    // Null is refused here; callers that need to write null must wrap the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("eventType")
    stringAdapter.toJson(writer, value_.eventType)
    writer.name("trackingUrls")
    listOfStringAdapter.toJson(writer, value_.trackingUrls)
    writer.endObject()
  }

  public override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("InsertionPointContentTrackingEvent")
      append(')')
    }
}

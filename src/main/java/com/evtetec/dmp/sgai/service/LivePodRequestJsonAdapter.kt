/*
 * Moshi adapter that maps LivePodRequest to and from a JSON object with hyphenated keys. fromJson
 * matches keys by index and records in a bit mask whether "duration-ms" was present. When it was,
 * the primary constructor is used; when it wasn't, a cached reflective constructor receives the
 * mask so the Kotlin default applies. toJson always writes all four keys in a fixed order.
 */
package com.evtetec.dmp.sgai.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import unnamed.JsonExceptions

/** @exclude */
@Suppress("DEPRECATION")
public class LivePodRequestJsonAdapter constructor(moshi: Moshi) :
    JsonAdapter<LivePodRequest>() {
  /**
   * The order of these names sets the indices 0 to 3 that selectName returns in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("avail-id", "mid-roll-index",
      "session-mid-roll-index", "duration-ms")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "availId")

  /**
   * The boxed type lets the delegate adapter read and write JSON null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "index")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "sessionIndex")

  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "duration")

  /**
   * The constructor is looked up once and cached. If two threads race, both find the same
   * constructor, so the lookup is only repeated.
   */
  @Volatile
  private var constructorRef: Constructor<LivePodRequest>? = null

  public override fun fromJson(reader: JsonReader): LivePodRequest {
    var availId: String? = null
    var index: Int? = null
    var sessionIndex: Int? = null
    var duration: Long? = null
    // Bit 3 is cleared once "duration-ms" has been read
    var mask = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null throws unexpectedNull here. A key that is absent is caught later as
          // missingProperty.
          availId = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("availId",
              "avail-id", reader)
        }
        1 -> {
          // A null value and an absent key both leave index null.
          index = nullableIntAdapter.fromJson(reader)
        }
        2 -> {
          sessionIndex = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("sessionIndex",
              "session-mid-roll-index", reader)
        }
        3 -> {
          duration = nullableLongAdapter.fromJson(reader)
          // Clearing bit 3 turns -1 into -9, which is what the check below compares against.
          mask = mask and (1 shl 3).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped, so extra fields in the input do not fail parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A mask of -9 means "duration-ms" was present, even as null, so every value is known.
    if (mask == -9) {
      return LivePodRequest(
          availId = availId ?: throw JsonExceptions.missingProperty("availId", "avail-id", reader),
          index = index,
          sessionIndex = sessionIndex ?: throw JsonExceptions.missingProperty("sessionIndex",
              "session-mid-roll-index", reader),
          duration = duration
      )
    }
    // A missing "duration-ms" goes through the synthetic constructor so its default applies
    val localConstructor: Constructor<LivePodRequest> = this.constructorRef
        ?: LivePodRequest::class.java.getDeclaredConstructor(String::class.java,
            Int::class.javaObjectType, Int::class.java, Long::class.javaObjectType, Int::class.java,
            JsonExceptions.defaultConstructorMarker).also { this.constructorRef = it }
    // Required fields are still checked before the reflective call. The mask -1 keeps bit 3 set so
    // duration takes its default, and the trailing null fills the marker parameter.
    return localConstructor.newInstance(
        availId ?: throw JsonExceptions.missingProperty("availId", "avail-id", reader),
        index,
        sessionIndex ?: throw JsonExceptions.missingProperty("sessionIndex", "session-mid-roll-index",
            reader),
        duration,
        mask,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LivePodRequest?) {
    if (value_ == null) {
      // Nullable values need the nullSafe wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("avail-id")
    stringAdapter.toJson(writer, value_.availId)
    writer.name("mid-roll-index")
    // A null index or duration is still handed to the writer, and the writer's serializeNulls
    // setting decides whether that key appears.
    nullableIntAdapter.toJson(writer, value_.index)
    writer.name("session-mid-roll-index")
    intAdapter.toJson(writer, value_.sessionIndex)
    writer.name("duration-ms")
    nullableLongAdapter.toJson(writer, value_.duration)
    writer.endObject()
  }

  /**
   * The string is fixed and names only the target type.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("LivePodRequest").append(')') }
}

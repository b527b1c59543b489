/*
 * Converts Airing to and from a JSON object with five keys, sharing one DateTime adapter between
 * both schedule fields. fromJson clears one mask bit for each present key that has a default.
 * allowStartover has no default, so its bit 2 is never cleared, and a missing or null
 * allowStartover throws. If all four defaulted keys appear, the constructor is called directly.
 * Otherwise a cached reflective defaults constructor receives the mask.
 */
package com.evtetec.dmp.internal.pbo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

import java.lang.reflect.Constructor

import org.joda.time.DateTime

internal class AiringJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Airing>() {
  /**
   * The branch numbers in fromJson follow this order, with allowStartover at index 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("scheduleStart", "scheduleEnd",
      "allowStartover", "isRecording", "recordingOffsetMillis")

  private val nullableDateTimeAdapter: JsonAdapter<DateTime?> = moshi.adapter(DateTime::class.java,
      emptySet(), "scheduleStart")

  /**
   * allowStartover is the only non-null field here, so this adapter's result is checked for null
   * in fromJson.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "allowStartover")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isRecording")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "recordingOffsetMillis")

  /**
   * This holds the defaults constructor once the first reflective fromJson call looks it up.
   */
  @Volatile
  private var constructorRef: Constructor<Airing>? = null

  override fun fromJson(reader: JsonReader): Airing {
    var scheduleStart: DateTime? = null
    var scheduleEnd: DateTime? = null
    var allowStartover: Boolean? = null
    var isRecording: Boolean? = null
    var recordingOffsetMillis: Long? = null
    // The bits are scheduleStart 0, scheduleEnd 1, isRecording 3 and recordingOffsetMillis 4. Bit
    // 2 stays set because allowStartover is tracked by its own null check rather than by the mask.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          scheduleStart = nullableDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          scheduleEnd = nullableDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // A JSON null here throws immediately, while an absent key is caught later by
          // missingProperty.
          allowStartover = booleanAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("allowStartover", "allowStartover", reader)
        }
        3 -> {
          isRecording = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          recordingOffsetMillis = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // This equals 0xffffffe4 only when bits 0, 1, 3 and 4 are cleared. For example, JSON with only
    // scheduleStart and allowStartover leaves 0xfffffffe, so it takes the reflective branch, and
    // the other nullable fields get their defaults.
    if (mask0 == 0xffffffe4.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Airing(
          scheduleStart = scheduleStart,
          scheduleEnd = scheduleEnd,
          allowStartover = allowStartover ?: throw JsonExceptions.missingProperty("allowStartover", "allowStartover", reader),
          isRecording = isRecording,
          recordingOffsetMillis = recordingOffsetMillis
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Airing> = this.constructorRef ?:
          Airing::class.java.getDeclaredConstructor(DateTime::class.java,
          DateTime::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType,
          Long::class.javaObjectType, Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Both branches throw the same missingProperty error when allowStartover never appeared, so
      // a missing required key fails the same way on either path.
      return localConstructor.newInstance(
          scheduleStart,
          scheduleEnd,
          allowStartover ?: throw JsonExceptions.missingProperty("allowStartover", "allowStartover", reader),
          isRecording,
          recordingOffsetMillis,
          mask0,
          null
      )
    }
  }

  /**
   * All five keys are written in declaration order, and nullable fields are handed to their
   * adapters even when null.
   */
  override fun toJson(writer: JsonWriter, value: Airing?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("scheduleStart")
    nullableDateTimeAdapter.toJson(writer, value.scheduleStart)
    writer.name("scheduleEnd")
    nullableDateTimeAdapter.toJson(writer, value.scheduleEnd)
    writer.name("allowStartover")
    booleanAdapter.toJson(writer, value.allowStartover)
    writer.name("isRecording")
    nullableBooleanAdapter.toJson(writer, value.isRecording)
    writer.name("recordingOffsetMillis")
    nullableLongAdapter.toJson(writer, value.recordingOffsetMillis)
    writer.endObject()
  }

  /**
   * "GeneratedJsonAdapter(Airing)" is 21 + 6 + 1 = 28 characters, which matches the capacity.
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Airing").append(')') }
}

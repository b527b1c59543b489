/*
 * Converts between JSON objects and ShieldResponse for Moshi. Reading walks the object once and
 * matches each key against a fixed name table. It hands each value to a shared string, stream-info
 * or boolean adapter and records in a bit mask which of the six fields appeared. If all six
 * appeared, the plain constructor is called; otherwise Kotlin's default-argument constructor is
 * looked up by reflection, cached, and given the mask. Writing emits all six names in a fixed
 * order.
 */
package com.evtetec.media.playbacksession.shield.service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * The Moshi adapter that knows how to parse [ShieldResponse] from Shield's response.
 */
internal class ShieldResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ShieldResponse>() {

  /**
   * The order of these names fixes the index that selectName returns, which the when branches in
   * parseResponse rely on, so reordering here means renumbering there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "stream", "streamInfo", "hasPassThroughAds", "hasEspnId3Heartbeats", "hasNielsenWatermarks",
      "commercialReplacement")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
      String::class.java, emptySet(), "stream")

  private val streamInfoAdapter: JsonAdapter<ShieldStreamInfo?> = moshi.adapter(
      ShieldStreamInfo::class.java, emptySet(), "streamInfo")

  /**
   * One boolean adapter serves all three flag fields, just as stringAdapter serves both stream and
   * commercialReplacement.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
      Boolean::class.javaObjectType, emptySet(), "hasPassThroughAds")

  /**
   * Filled by the first parse that lacks a field; concurrent parses may each look it up, and the
   * last write is kept.
   */
  @Volatile
  private var cachedConstructor: Constructor<ShieldResponse>? = null

  override fun fromJson(reader: JsonReader): ShieldResponse = parseResponse(reader)

  override fun toJson(writer: JsonWriter, value: ShieldResponse?): Unit = writeResponse(writer, value)

  /**
   * Capacity 36 is the exact output length: 21 for the prefix, 14 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("ShieldResponse").append(')')
  }

  private fun parseResponse(reader: JsonReader): ShieldResponse {
    reader.beginObject()
    // All bits start set, and each field read clears its own bit, even when its JSON value is
    // null.
    var mask = -1
    var stream: String? = null
    var streamInfo: ShieldStreamInfo? = null
    var hasPassThroughAds: Boolean? = null
    var hasEspnId3Heartbeats: Boolean? = null
    var hasNielsenWatermarks: Boolean? = null
    var commercialReplacement: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          stream = stringAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          streamInfo = streamInfoAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          hasPassThroughAds = booleanAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          hasEspnId3Heartbeats = booleanAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
        4 -> {
          hasNielsenWatermarks = booleanAdapter.fromJson(reader)
          mask = mask and 0x10.inv()
        }
        5 -> {
          commercialReplacement = stringAdapter.fromJson(reader)
          mask = mask and 0x20.inv()
        }
        -1 -> {
          // Unknown keys are discarded together with their values; a repeated known key overwrites
          // the earlier value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bits 0 through 5 cleared is -64, meaning all six keys appeared and the plain
    // constructor suffices.
    if (mask == -64) {
      return ShieldResponse(
          stream, streamInfo, hasPassThroughAds, hasEspnId3Heartbeats, hasNielsenWatermarks,
          commercialReplacement)
    }
    val localConstructor = cachedConstructor ?: ShieldResponse::class.java.getDeclaredConstructor(
        String::class.java, ShieldStreamInfo::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
        Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
        .also { cachedConstructor = it }
    // Set bits tell this constructor which parameters take their defaults; for example, JSON
    // holding only stream gives mask -2, so the other five fields become null.
    return localConstructor.newInstance(
        stream, streamInfo, hasPassThroughAds, hasEspnId3Heartbeats, hasNielsenWatermarks,
        commercialReplacement, mask, null)
  }

  private fun writeResponse(writer: JsonWriter, value: ShieldResponse?) {
    // A null value must be handled by wrapping this adapter with nullSafe() rather than here.
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("stream")
    stringAdapter.toJson(writer, value.stream)
    writer.name("streamInfo")
    streamInfoAdapter.toJson(writer, value.streamInfo)
    writer.name("hasPassThroughAds")
    booleanAdapter.toJson(writer, value.hasPassThroughAds)
    writer.name("hasEspnId3Heartbeats")
    booleanAdapter.toJson(writer, value.hasEspnId3Heartbeats)
    writer.name("hasNielsenWatermarks")
    booleanAdapter.toJson(writer, value.hasNielsenWatermarks)
    writer.name("commercialReplacement")
    stringAdapter.toJson(writer, value.commercialReplacement)
    writer.endObject()
  }
}

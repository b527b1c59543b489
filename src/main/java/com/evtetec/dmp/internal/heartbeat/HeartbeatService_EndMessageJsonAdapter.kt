/*
 * Reads and writes a HeartbeatService.EndMessage as a JSON object keyed by its property names.
 * fromJson requires four keys, and only localMedia may be left out. A JSON null for any key
 * throws. A missing required key throws only after the object ends. Only localMedia is tracked in
 * the mask, which chooses between the plain constructor and a cached reflective one that receives
 * the mask.
 */
package com.evtetec.dmp.internal.heartbeat

import com.evtetec.dmp.internal.heartbeat.HeartbeatService.EndMessage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class HeartbeatService_EndMessageJsonAdapter(moshi: Moshi) : JsonAdapter<HeartbeatService.EndMessage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("activitySessionId",
      "playbackSessionId", "playbackInfoBlock", "playheadPosition", "localMedia")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "activitySessionId")

  /**
   * Long::class.java and Boolean::class.java are the primitive Java types, which match the long
   * and boolean parameters used for the reflective lookup.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "playheadPosition")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "localMedia")

  /**
   * Filled by the first read that omits localMedia, and reused after that.
   */
  @Volatile
  private var constructorRef: Constructor<EndMessage>? = null

  override fun fromJson(reader: JsonReader): EndMessage {
    var activitySessionId: String? = null
    var playbackSessionId: String? = null
    var playbackInfoBlock: String? = null
    var playheadPosition: Long? = null
    // Starts as false so that a non-null value is on hand for the reflective call when the key is
    // absent. The mask passed with it marks that key as absent.
    var localMedia: Boolean? = false
    // Only bit 4, for localMedia, is ever cleared, so the mask ends as either -1 or 0xffffffef.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      -1 -> {
        reader.skipName()
        reader.skipValue()
      }
      0 -> {
        // Required keys clear no mask bit. Their absence is caught only after the whole object has
        // been read.
        activitySessionId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
            "activitySessionId", "activitySessionId", reader)
      }
      1 -> {
        playbackSessionId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
            "playbackSessionId", "playbackSessionId", reader)
      }
      2 -> {
        playbackInfoBlock = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
            "playbackInfoBlock", "playbackInfoBlock", reader)
      }
      3 -> {
        playheadPosition = longAdapter.fromJson(reader) ?: throw unexpectedNull("playheadPosition",
            "playheadPosition", reader)
      }
      4 -> {
        localMedia = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("localMedia",
            "localMedia", reader)
        mask0 = mask0 and 0xffffffef.toInt()
      }
      }
    }
    reader.endObject()
    // The mask equals 0xffffffef when localMedia was read, so the plain constructor gets all five
    // values. The missing-property checks run in both branches, so an object without
    // playbackSessionId fails in the same way whether or not localMedia was present.
    if (mask0 == 0xffffffef.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return EndMessage(
          activitySessionId = activitySessionId ?: throw missingProperty("activitySessionId",
              "activitySessionId", reader),
          playbackSessionId = playbackSessionId ?: throw missingProperty("playbackSessionId",
              "playbackSessionId", reader),
          playbackInfoBlock = playbackInfoBlock ?: throw missingProperty("playbackInfoBlock",
              "playbackInfoBlock", reader),
          playheadPosition = playheadPosition ?: throw missingProperty("playheadPosition",
              "playheadPosition", reader),
          localMedia = localMedia as Boolean
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<EndMessage> = this.constructorRef ?:
          EndMessage::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Long::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The arguments follow the looked-up parameter types: the five properties, then the mask,
      // then null for the marker parameter.
      return localConstructor.newInstance(
          activitySessionId ?: throw missingProperty("activitySessionId", "activitySessionId",
              reader),
          playbackSessionId ?: throw missingProperty("playbackSessionId", "playbackSessionId",
              reader),
          playbackInfoBlock ?: throw missingProperty("playbackInfoBlock", "playbackInfoBlock",
              reader),
          playheadPosition ?: throw missingProperty("playheadPosition", "playheadPosition", reader),
          localMedia,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: EndMessage?) {
    // A null value throws IllegalArgumentException with this message instead of writing a JSON
    // null.
    requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    writer.name("activitySessionId")
    stringAdapter.toJson(writer, value_.activitySessionId)
    writer.name("playbackSessionId")
    stringAdapter.toJson(writer, value_.playbackSessionId)
    writer.name("playbackInfoBlock")
    stringAdapter.toJson(writer, value_.playbackInfoBlock)
    writer.name("playheadPosition")
    longAdapter.toJson(writer, value_.playheadPosition)
    writer.name("localMedia")
    booleanAdapter.toJson(writer, value_.localMedia)
    writer.endObject()
  }

  /**
   * The capacity of 49 is the exact length: 21 for the prefix, 27 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("HeartbeatService.EndMessage").append(')') }
}

/*
 * Reads and writes a ChannelUpdate as a JSON object with snake_case keys, using Moshi adapters for
 * the string, DateTime and AiringState fields. fromJson records each key it sees in a bit mask. If
 * every key was seen, it uses the plain constructor. Otherwise it uses a constructor found by
 * reflection, which receives the mask and is cached in constructorRef.
 */
package com.evtetec.dmp.internal.eventedge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import org.joda.time.DateTime

import unnamed.JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER
import unnamed.JsonExceptions.unexpectedNull

class ChannelUpdateJsonAdapter(moshi: Moshi) : JsonAdapter<ChannelUpdate>() {
  /**
   * The order of these keys sets the indices that selectName returns: channel_id is 0 and upcoming
   * is 4. The when branches and the mask bits use the same numbering.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("channel_id",
      "generated_at", "ended", "live", "upcoming")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "channelId")

  private val dateTimeAdapter: JsonAdapter<DateTime> = moshi.adapter(DateTime::class.java,
      emptySet(), "generatedAt")

  private val nullableAiringStateAdapter: JsonAdapter<AiringState?> =
      moshi.adapter(AiringState::class.java, emptySet(), "ended")

  /**
   * Looked up on first need and then reused. Threads that race each find the same declared
   * constructor, so whichever value is stored serves.
   */
  @Volatile
  private var constructorRef: Constructor<ChannelUpdate>? = null

  override fun fromJson(reader: JsonReader): ChannelUpdate {
    var channelId: String? = null
    var generatedAt: DateTime? = null
    var ended: AiringState? = null
    var live: AiringState? = null
    var upcoming: AiringState? = null
    // Starts with all bits set. Each key that is read clears its own bit, from bit 0 for
    // channel_id to bit 4 for upcoming, so a bit that is still set marks an absent key.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A name not in options gives -1, and both the name and its value are skipped.
      when (reader.selectName(options)) {
      -1 -> {
        reader.skipName()
        reader.skipValue()
      }
      0 -> {
        channelId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("channelId",
            "channel_id", reader)
        mask0 = mask0 and 0xfffffffe.toInt()
      }
      1 -> {
        generatedAt = dateTimeAdapter.fromJson(reader) ?: throw unexpectedNull("generatedAt",
            "generated_at", reader)
        mask0 = mask0 and 0xfffffffd.toInt()
      }
      2 -> {
        // A JSON null here is kept as null but still clears bit 2. So an explicit null is told
        // apart from a missing key, which keeps its bit set in the mask.
        ended = nullableAiringStateAdapter.fromJson(reader)
        mask0 = mask0 and 0xfffffffb.toInt()
      }
      3 -> {
        live = nullableAiringStateAdapter.fromJson(reader)
        mask0 = mask0 and 0xfffffff7.toInt()
      }
      4 -> {
        upcoming = nullableAiringStateAdapter.fromJson(reader)
        mask0 = mask0 and 0xffffffef.toInt()
      }
      }
    }
    reader.endObject()
    // 0xffffffe0 means all five low bits are cleared, so every key was present. The two casts
    // cannot fail, because bits 0 and 1 clear only after a non-null value. If only live is absent,
    // the mask is 0xffffffe8 with bit 3 still set, and the reflective path runs.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ChannelUpdate(
          channelId = channelId as String,
          generatedAt = generatedAt as DateTime,
          ended = ended,
          live = live,
          upcoming = upcoming
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<ChannelUpdate> = this.constructorRef ?:
          ChannelUpdate::class.java.getDeclaredConstructor(String::class.java, DateTime::class.java,
          AiringState::class.java, AiringState::class.java, AiringState::class.java,
          Int::class.javaPrimitiveType, DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          channelId,
          generatedAt,
          ended,
          live,
          upcoming,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ChannelUpdate?) {
    requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    writer.name("channel_id")
    stringAdapter.toJson(writer, value_.channelId)
    writer.name("generated_at")
    dateTimeAdapter.toJson(writer, value_.generatedAt)
    writer.name("ended")
    nullableAiringStateAdapter.toJson(writer, value_.ended)
    writer.name("live")
    nullableAiringStateAdapter.toJson(writer, value_.live)
    writer.name("upcoming")
    nullableAiringStateAdapter.toJson(writer, value_.upcoming)
    writer.endObject()
  }

  /**
   * The capacity of 35 is the exact length: 21 for the prefix, 13 for ChannelUpdate and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ChannelUpdate").append(')') }
}

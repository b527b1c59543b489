/*
 * Reads and writes AiringState as a JSON object with eight fixed keys, handing each value to an
 * adapter taken from the supplied Moshi. fromJson matches names to the options table by index and
 * records each key it sees by clearing one bit in a mask. When all eight keys are present it uses
 * the plain constructor; otherwise it uses a defaults constructor found by reflection, which fills
 * in the missing properties. That constructor is cached in a volatile field shared by all calls,
 * and toJson writes every property in the same key order.
 */
package com.evtetec.dmp.internal.eventedge

import com.jalnovo.sdk.media.VersionedId
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import org.joda.time.DateTime
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

internal class AiringStateJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AiringState>() {
  /**
   * Index order here drives the when branches in fromJson and the bit each branch clears: index n
   * clears bit 1 shl n, so startover at index 7 clears 0x80.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("airing_id",
      "media_id", "alid", "schedule_start", "schedule_end", "avails", "pcc_airing_id",
      "startover")

  /**
   * Shared by airingId, mediaId and pccAiringId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "airingId")

  private val versionedIdAdapter: JsonAdapter<VersionedId> =
      moshi.adapter(VersionedId::class.java, emptySet(), "alid")

  private val dateTimeAdapter: JsonAdapter<DateTime> =
      moshi.adapter(DateTime::class.java, emptySet(), "scheduleStart")

  private val listOfAvailAdapter: JsonAdapter<List<Avail>> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, Avail::class.java),
      emptySet(), "avails")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "allowStartover")

  /**
   * Filled on the first partial object and reused afterwards; two threads racing here only repeat
   * the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<AiringState>? = null

  override fun fromJson(reader: JsonReader): AiringState {
    var airingId: String? = null
    var mediaId: String? = null
    var alid: VersionedId? = null
    var scheduleStart: DateTime? = null
    var scheduleEnd: DateTime? = null
    var avails: List<Avail>? = null
    var pccAiringId: String? = null
    // This false is passed on only when startover is absent, and then bit 0x80 is still set, so
    // the constructor uses the property's default instead.
    var allowStartover: Boolean? = false
    // All bits start set and each field read clears its own bit, so a bit that is still set means
    // that property is missing.
    var mask0 = -1
    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          airingId = stringAdapter.fromJson(reader) ?: throw JsonExceptions.
              unexpectedNull("airingId", "airing_id", reader)
          // An explicit JSON null throws rather than falling back to the default; a repeated key
          // just overwrites the earlier value.
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          mediaId = stringAdapter.fromJson(reader) ?: throw JsonExceptions.
              unexpectedNull("mediaId", "media_id", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          alid = versionedIdAdapter.fromJson(reader) ?: throw JsonExceptions.
              unexpectedNull("alid", "alid", reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          scheduleStart = dateTimeAdapter.fromJson(reader) ?: throw JsonExceptions.
              unexpectedNull("scheduleStart", "schedule_start", reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          scheduleEnd = dateTimeAdapter.fromJson(reader) ?: throw JsonExceptions.
              unexpectedNull("scheduleEnd", "schedule_end", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          avails = listOfAvailAdapter.fromJson(reader) ?: throw JsonExceptions.
              unexpectedNull("avails", "avails", reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          pccAiringId = stringAdapter.fromJson(reader) ?: throw JsonExceptions.
              unexpectedNull("pccAiringId", "pcc_airing_id", reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          allowStartover = booleanAdapter.fromJson(reader)
              ?: throw JsonExceptions.unexpectedNull("allowStartover", "startover", reader)
          mask0 = mask0 and 0x80.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every field was read: use the primary constructor; otherwise let the defaults constructor fill the gaps.
    if (mask0 == 0xffffff00.toInt()) {
      return AiringState(airingId!!, mediaId!!, alid!!, scheduleStart!!, scheduleEnd!!, avails!!,
          pccAiringId!!, allowStartover!!)
    } else {
      @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<AiringState> =
          this.constructorRef ?: AiringState::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, VersionedId::class.java, DateTime::class.java,
              DateTime::class.java, List::class.java, String::class.java, Boolean::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER2).also {
              this.constructorRef = it }
      // The final null fills the marker slot; nulls in unread slots are ignored because their set
      // mask bits select the defaults.
      return localConstructor.newInstance(airingId, mediaId, alid, scheduleStart, scheduleEnd, avails,
          pccAiringId, allowStartover, mask0, null)
    }
  }

  /**
   * Every property is written even when it equals its default, so the output always carries all
   * eight keys.
   */
  override fun toJson(writer: JsonWriter, value_: AiringState?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("airing_id")
    stringAdapter.toJson(writer, value_.airingId)
    writer.name("media_id")
    stringAdapter.toJson(writer, value_.mediaId)
    writer.name("alid")
    versionedIdAdapter.toJson(writer, value_.alid)
    writer.name("schedule_start")
    dateTimeAdapter.toJson(writer, value_.scheduleStart)
    writer.name("schedule_end")
    dateTimeAdapter.toJson(writer, value_.scheduleEnd)
    writer.name("avails")
    listOfAvailAdapter.toJson(writer, value_.avails)
    writer.name("pcc_airing_id")
    stringAdapter.toJson(writer, value_.pccAiringId)
    writer.name("startover")
    booleanAdapter.toJson(writer, value_.allowStartover)
    writer.endObject()
  }

  /**
   * Capacity 33 is the exact length of GeneratedJsonAdapter(AiringState): 21 + 11 + 1.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("AiringState").append(')') }
}

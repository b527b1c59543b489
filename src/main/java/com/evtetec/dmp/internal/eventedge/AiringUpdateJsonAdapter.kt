/*
 * Reads and writes AiringUpdate objects as JSON objects with nine snake_case keys, handing each
 * value to a Moshi adapter fetched once at construction. fromJson walks the object in a single
 * pass. It maps each key through an options table to a branch, rejects explicit nulls and records
 * in a bitmask which properties appeared. When every property appeared it calls the primary
 * constructor directly; otherwise it looks up, caches and invokes the default-argument constructor
 * by reflection, so missing keys take the class defaults. toJson always writes all nine keys in
 * one fixed order.
 */
package com.evtetec.dmp.internal.eventedge

import com.evtetec.dmp.ProgramPlayState
import com.jalnovo.sdk.media.VersionedId
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import org.joda.time.DateTime
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes
import java.lang.reflect.Constructor

class AiringUpdateJsonAdapter(moshi: Moshi) : JsonAdapter<AiringUpdate>() {
    /**
     * The position of each name in this list is the index that selectName returns, and the when
     * branches in fromJson depend on it, so reordering these names without reordering the branches
     * would store values in the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "airing_id",
        "media_id",
        "alid",
        "schedule_start",
        "schedule_end",
        "avails",
        "pcc_airing_id",
        "playstate",
        "startover"
    )

    /**
     * This one String adapter serves airing_id, media_id and pcc_airing_id, and the DateTime
     * adapter below serves both schedule keys, whatever field name is passed here.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "airingId")

    private val versionedIdAdapter: JsonAdapter<VersionedId> = moshi.adapter(VersionedId::class.java, emptySet(), "alid")

    private val dateTimeAdapter: JsonAdapter<DateTime> = moshi.adapter(DateTime::class.java, emptySet(), "scheduleStart")

    private val listOfAvailAdapter: JsonAdapter<List<Avail>> =
        moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, Avail::class.java), emptySet(), "avails")

    private val programPlayStateAdapter: JsonAdapter<ProgramPlayState> =
        moshi.adapter(ProgramPlayState::class.java, emptySet(), "playState")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "allowStartover")

    @Volatile
    private var constructorRef: Constructor<AiringUpdate>? = null

    override fun fromJson(reader: JsonReader): AiringUpdate {
        // Starts with all 32 bits set, and each property read clears its own bit, from airingId at
        // bit 0 to allowStartover at bit 8, so a low bit still set means that key never appeared.
        var mask0 = -1
        var airingId: String? = null
        var mediaId: String? = null
        var alid: VersionedId? = null
        var scheduleStart: DateTime? = null
        var scheduleEnd: DateTime? = null
        var avails: List<Avail>? = null
        var pccAiringId: String? = null
        var playState: ProgramPlayState? = null
        // Starts as false, not null, because it is passed to a primitive boolean parameter of the
        // reflective constructor, where a null argument would make newInstance fail; when the key
        // is absent the mask makes the constructor ignore this value.
        var allowStartover: Boolean? = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    airingId = stringAdapter.fromJson(reader)
                    if (airingId == null) {
                        // An explicit JSON null is rejected for every key, while an absent key
                        // falls back to the class default; a repeated key overwrites the earlier
                        // value and its bit simply stays cleared.
                        throw JsonExceptions.unexpectedNull("airingId", "airing_id", reader)
                    }
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    mediaId = stringAdapter.fromJson(reader)
                    if (mediaId == null) {
                        throw JsonExceptions.unexpectedNull("mediaId", "media_id", reader)
                    }
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    alid = versionedIdAdapter.fromJson(reader)
                    if (alid == null) {
                        throw JsonExceptions.unexpectedNull("alid", "alid", reader)
                    }
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    scheduleStart = dateTimeAdapter.fromJson(reader)
                    if (scheduleStart == null) {
                        throw JsonExceptions.unexpectedNull("scheduleStart", "schedule_start", reader)
                    }
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    scheduleEnd = dateTimeAdapter.fromJson(reader)
                    if (scheduleEnd == null) {
                        throw JsonExceptions.unexpectedNull("scheduleEnd", "schedule_end", reader)
                    }
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    avails = listOfAvailAdapter.fromJson(reader)
                    if (avails == null) {
                        throw JsonExceptions.unexpectedNull("avails", "avails", reader)
                    }
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    pccAiringId = stringAdapter.fromJson(reader)
                    if (pccAiringId == null) {
                        throw JsonExceptions.unexpectedNull("pccAiringId", "pcc_airing_id", reader)
                    }
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    playState = programPlayStateAdapter.fromJson(reader)
                    if (playState == null) {
                        throw JsonExceptions.unexpectedNull("playState", "playstate", reader)
                    }
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    allowStartover = booleanAdapter.fromJson(reader)
                    if (allowStartover == null) {
                        throw JsonExceptions.unexpectedNull("allowStartover", "startover", reader)
                    }
                    mask0 = mask0 and 0x100.inv()
                }
                -1 -> {
                    // Both the name and its value are consumed so that the next hasNext and
                    // selectName start at the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffe00 is the mask with exactly the nine low bits cleared, meaning every key was
        // read, so none of the !! below can fail.
        if (mask0 == 0xfffffe00.toInt()) {
            return AiringUpdate(
                airingId = airingId!!,
                mediaId = mediaId!!,
                alid = alid!!,
                scheduleStart = scheduleStart!!,
                scheduleEnd = scheduleEnd!!,
                avails = avails!!,
                pccAiringId = pccAiringId!!,
                playState = playState!!,
                allowStartover = allowStartover!!
            )
        } else {
            // Some properties were missing; the synthetic constructor fills in their defaults from the mask.
            val localConstructor: Constructor<AiringUpdate> = this.constructorRef ?:
                AiringUpdate::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    VersionedId::class.java,
                    DateTime::class.java,
                    DateTime::class.java,
                    List::class.java,
                    String::class.java,
                    ProgramPlayState::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Example: a body with only airing_id and media_id gives mask0 = -1 and not 0x1 and
            // not 0x2 = 0xfffffffc; bits 2 to 8 stay set, so alid through allowStartover take
            // their defaults and the null and false values passed for them are ignored. The
            // trailing null fills the marker parameter.
            return localConstructor.newInstance(
                airingId,
                mediaId,
                alid,
                scheduleStart,
                scheduleEnd,
                avails,
                pccAiringId,
                playState,
                allowStartover,
                mask0,
                null
            )
        }
    }

    /**
     * A null value throws. Every property is written, including ones still at their defaults, so
     * the output always holds all nine keys in this order.
     */
    override fun toJson(writer: JsonWriter, value_: AiringUpdate?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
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
            writer.name("playstate")
            programPlayStateAdapter.toJson(writer, value_.playState)
            writer.name("startover")
            booleanAdapter.toJson(writer, value_.allowStartover)
            writer.endObject()
        }
    }

    /**
     * The capacity of 34 matches the length of the fixed label.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(AiringUpdate)")
    }
}

/*
 * Converts HeartbeatService.HeartbeatMessage to and from a JSON object with ten fixed keys, using
 * Moshi's string, long and boolean adapters for the values. fromJson reads keys in any order into
 * local slots, rejects explicit JSON nulls, and fails if any of the nine non-boolean keys is
 * absent. A bit mask records whether localMedia was present; if it was, the constructor is called
 * directly, and if not, a reflectively found default-arguments constructor is called and cached.
 * toJson writes every property back in one fixed order.
 */
package com.evtetec.dmp.internal.heartbeat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util as JsonExceptions
import unnamed.NullChecks

// Moshi adapter for HeartbeatService.HeartbeatMessage
internal class HeartbeatService_HeartbeatMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HeartbeatService.HeartbeatMessage>() {
    /**
     * The index selectName returns is a key's position in this list, so the order here must match
     * the branch numbers in fromJson and the bit cleared for localMedia.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "activitySessionId", "playbackSessionId", "playbackInfoBlock",
        "currentlySelectedVariantPeakBitrate", "playheadPosition", "playbackState",
        "seekableRangeEndProgramDateTime", "segmentPosition", "liveLatencyAmount", "localMedia"
    )
    
    /**
     * These adapters are fetched once per adapter instance; the name argument is only the field
     * label Moshi uses in its messages, and each adapter serves every property of its type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "activitySessionId")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "currentlySelectedVariantPeakBitrate")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "localMedia")
    
    /**
     * Volatile so a constructor cached by one thread is seen by others; if two threads race, each
     * looks it up once and the last write wins.
     */
    @Volatile
    private var constructorRef: Constructor<HeartbeatService.HeartbeatMessage>? = null

    override fun fromJson(reader: JsonReader): HeartbeatService.HeartbeatMessage {
        val r = reader
        r.beginObject()

        // A null slot means the key has not been seen yet, which the final construction step turns
        // into a missing-property error.
        var activitySessionId: String? = null
        var playbackSessionId: String? = null
        var playbackInfoBlock: String? = null
        var currentlySelectedVariantPeakBitrate: Long? = null
        var playheadPosition: Long? = null
        var playbackState: String? = null
        var seekableRangeEndProgramDateTime: Long? = null
        var segmentPosition: Long? = null
        var liveLatencyAmount: Long? = null
        // localMedia has no null state, so its presence is tracked by mask1 instead; false here is
        // only a placeholder.
        var localMedia: Boolean = false
        // All bits set; each bit stands for one constructor parameter, and a set bit asks the
        // default-arguments constructor for that parameter's declared default.
        var mask1 = -1

        // A repeated key overwrites its earlier value, so the last occurrence wins.
        while (r.hasNext()) {
            when (r.selectName(this.options)) {
                -1 -> { r.skipName(); r.skipValue() }
                0 -> {
                    val value = this.stringAdapter.fromJson(r)
                    // The local may be null, but an explicit JSON null is rejected here rather
                    // than being treated as a missing key.
                    activitySessionId = value ?: throw JsonExceptions.unexpectedNull(
                        "activitySessionId", "activitySessionId", r
                    )
                }
                1 -> {
                    val value = this.stringAdapter.fromJson(r)
                    playbackSessionId = value ?: throw JsonExceptions.unexpectedNull(
                        "playbackSessionId", "playbackSessionId", r
                    )
                }
                2 -> {
                    val value = this.stringAdapter.fromJson(r)
                    playbackInfoBlock = value ?: throw JsonExceptions.unexpectedNull(
                        "playbackInfoBlock", "playbackInfoBlock", r
                    )
                }
                3 -> {
                    val value = this.longAdapter.fromJson(r)
                    currentlySelectedVariantPeakBitrate = value ?: throw JsonExceptions.unexpectedNull(
                        "currentlySelectedVariantPeakBitrate", "currentlySelectedVariantPeakBitrate", r
                    )
                }
                4 -> {
                    val value = this.longAdapter.fromJson(r)
                    playheadPosition = value ?: throw JsonExceptions.unexpectedNull(
                        "playheadPosition", "playheadPosition", r
                    )
                }
                5 -> {
                    val value = this.stringAdapter.fromJson(r)
                    playbackState = value ?: throw JsonExceptions.unexpectedNull(
                        "playbackState", "playbackState", r
                    )
                }
                6 -> {
                    val value = this.longAdapter.fromJson(r)
                    seekableRangeEndProgramDateTime = value ?: throw JsonExceptions.unexpectedNull(
                        "seekableRangeEndProgramDateTime", "seekableRangeEndProgramDateTime", r
                    )
                }
                7 -> {
                    val value = this.longAdapter.fromJson(r)
                    segmentPosition = value ?: throw JsonExceptions.unexpectedNull(
                        "segmentPosition", "segmentPosition", r
                    )
                }
                8 -> {
                    val value = this.longAdapter.fromJson(r)
                    liveLatencyAmount = value ?: throw JsonExceptions.unexpectedNull(
                        "liveLatencyAmount", "liveLatencyAmount", r
                    )
                }
                9 -> {
                    val value = this.booleanAdapter.fromJson(r)
                    localMedia = value ?: throw JsonExceptions.unexpectedNull(
                        "localMedia", "localMedia", r
                    )
                    // -513 is -1 with bit 9 (value 512) cleared, marking the tenth parameter,
                    // localMedia, as supplied.
                    mask1 = mask1 and -513
                }
            }
        }

        r.endObject()

        // Example: an object with all ten keys leaves mask1 at -513 and takes this direct path; an
        // object without localMedia leaves it at -1 and takes the reflective path below.
        if (mask1 == -513) {
            return HeartbeatService.HeartbeatMessage(
                activitySessionId ?: throw JsonExceptions.missingProperty("activitySessionId", "activitySessionId", r),
                playbackSessionId ?: throw JsonExceptions.missingProperty("playbackSessionId", "playbackSessionId", r),
                playbackInfoBlock ?: throw JsonExceptions.missingProperty("playbackInfoBlock", "playbackInfoBlock", r),
                currentlySelectedVariantPeakBitrate ?: throw JsonExceptions.missingProperty("currentlySelectedVariantPeakBitrate", "currentlySelectedVariantPeakBitrate", r),
                playheadPosition ?: throw JsonExceptions.missingProperty("playheadPosition", "playheadPosition", r),
                playbackState ?: throw JsonExceptions.missingProperty("playbackState", "playbackState", r),
                seekableRangeEndProgramDateTime ?: throw JsonExceptions.missingProperty("seekableRangeEndProgramDateTime", "seekableRangeEndProgramDateTime", r),
                segmentPosition ?: throw JsonExceptions.missingProperty("segmentPosition", "segmentPosition", r),
                liveLatencyAmount ?: throw JsonExceptions.missingProperty("liveLatencyAmount", "liveLatencyAmount", r),
                localMedia
            )
        } else {
            // The lookup costs reflection, so it runs at most once per adapter in the normal case
            // and its result is reused.
            var cons = this.constructorRef
            if (cons == null) {
                // The parameter list is the ten property types followed by the int mask and the
                // default-constructor marker type, which is the shape Kotlin gives a constructor
                // with default arguments.
                cons = HeartbeatService.HeartbeatMessage::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    Long::class.java, Long::class.java, String::class.java,
                    Long::class.java, Long::class.java, Long::class.java,
                    Boolean::class.java, Int::class.java, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            }

            // The missing-property checks still run on this path, so only localMedia may be
            // absent; the trailing null fills the marker parameter.
            return cons.newInstance(
                activitySessionId ?: throw JsonExceptions.missingProperty("activitySessionId", "activitySessionId", r),
                playbackSessionId ?: throw JsonExceptions.missingProperty("playbackSessionId", "playbackSessionId", r),
                playbackInfoBlock ?: throw JsonExceptions.missingProperty("playbackInfoBlock", "playbackInfoBlock", r),
                currentlySelectedVariantPeakBitrate ?: throw JsonExceptions.missingProperty("currentlySelectedVariantPeakBitrate", "currentlySelectedVariantPeakBitrate", r),
                playheadPosition ?: throw JsonExceptions.missingProperty("playheadPosition", "playheadPosition", r),
                playbackState ?: throw JsonExceptions.missingProperty("playbackState", "playbackState", r),
                seekableRangeEndProgramDateTime ?: throw JsonExceptions.missingProperty("seekableRangeEndProgramDateTime", "seekableRangeEndProgramDateTime", r),
                segmentPosition ?: throw JsonExceptions.missingProperty("segmentPosition", "segmentPosition", r),
                liveLatencyAmount ?: throw JsonExceptions.missingProperty("liveLatencyAmount", "liveLatencyAmount", r),
                localMedia, mask1, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: HeartbeatService.HeartbeatMessage?) {
        // A null message cannot be written as an object; the failure text points callers to
        // nullSafe(), and nothing is written.
        if (value_ == null) {
            NullChecks.fail("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }

        // Every key is written on every call, including localMedia when it holds its default, so a
        // round trip through fromJson always takes the direct constructor path.
        writer.beginObject()
        writer.name("activitySessionId")
        stringAdapter.toJson(writer, value_.activitySessionId)
        writer.name("playbackSessionId")
        stringAdapter.toJson(writer, value_.playbackSessionId)
        writer.name("playbackInfoBlock")
        stringAdapter.toJson(writer, value_.playbackInfoBlock)
        writer.name("currentlySelectedVariantPeakBitrate")
        longAdapter.toJson(writer, value_.currentlySelectedVariantPeakBitrate)
        writer.name("playheadPosition")
        longAdapter.toJson(writer, value_.playheadPosition)
        writer.name("playbackState")
        stringAdapter.toJson(writer, value_.playbackState)
        writer.name("seekableRangeEndProgramDateTime")
        longAdapter.toJson(writer, value_.seekableRangeEndProgramDateTime)
        writer.name("segmentPosition")
        longAdapter.toJson(writer, value_.segmentPosition)
        writer.name("liveLatencyAmount")
        longAdapter.toJson(writer, value_.liveLatencyAmount)
        writer.name("localMedia")
        booleanAdapter.toJson(writer, value_.localMedia)
        writer.endObject()
    }

    override fun toString(): String {
        // The length only sizes the builder; the result is always the same fixed label.
        return "GeneratedJsonAdapter(HeartbeatService.HeartbeatMessage)".length.let { len ->
            StringBuilder(len).append("GeneratedJsonAdapter(HeartbeatService.HeartbeatMessage)").toString()
        }
    }
}

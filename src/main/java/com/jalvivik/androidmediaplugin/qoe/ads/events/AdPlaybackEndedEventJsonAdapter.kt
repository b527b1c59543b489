/*
 * Converts AdPlaybackEndedEvent to and from a JSON object, handing each of the nine properties to
 * a value adapter fetched from the Moshi instance at construction. fromJson walks the object's
 * keys once, matches each by its index in the options table, stores values in nullable locals and
 * skips unknown keys. After the closing brace it requires the four non-null properties (placement,
 * pod data, slot data and cause) and leaves the five nullable ones as null when they are absent.
 * toJson writes all nine keys in declaration order, passes nullable values to their adapters
 * unchanged, and refuses a null event.
 */
package com.jalvivik.androidmediaplugin.qoe.ads.events

import com.jalvivik.androidmediaplugin.qoe.ads.data.AdAudioData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdErrorData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdPodData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdPodPlacement
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdSlotData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdSubtitleData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdVideoData
import com.jalvivik.androidmediaplugin.qoe.ads.data.PlaybackExitedCause
import com.jalnovo.sdk.media.qoe.AdInsertionType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

/**
 * JSON adapter for [AdPlaybackEndedEvent].
 */
public class AdPlaybackEndedEventJsonAdapter(moshi: Moshi) :
    JsonAdapter<AdPlaybackEndedEvent>() {
    /**
     * Index order must match the when branches in fromJson, from 0 for adPodPlacement to 8 for
     * adInsertionTypeOverride; inserting or moving a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "adPodPlacement",
            "adPodData",
            "adSlotData",
            "adVideoData",
            "adAudioData",
            "adSubtitleData",
            "cause",
            "adErrorData",
            "adInsertionTypeOverride"
    )
    /**
     * The adapters for required properties are typed non-null, and fromJson itself turns a null
     * result from them into an unexpected-null error.
     */
    private val adPodPlacementAdapter: JsonAdapter<AdPodPlacement> =
            moshi.adapter(
                    AdPodPlacement::class.java, emptySet(),
                    "adPodPlacement"
            )
    private val adPodDataAdapter: JsonAdapter<AdPodData> = moshi.adapter(
            AdPodData::class.java, emptySet(),
            "adPodData"
    )
    private val adSlotDataAdapter: JsonAdapter<AdSlotData> = moshi.adapter(
            AdSlotData::class.java, emptySet(),
            "adSlotData"
    )
    /**
     * Typed as nullable: fromJson stores whatever this adapter returns, so an explicit JSON null
     * just leaves adVideoData null.
     */
    private val adVideoDataAdapter: JsonAdapter<AdVideoData?> =
            moshi.adapter(
                    AdVideoData::class.java, emptySet(),
                    "adVideoData"
            )
    private val adAudioDataAdapter: JsonAdapter<AdAudioData?> =
            moshi.adapter(
                    AdAudioData::class.java, emptySet(),
                    "adAudioData"
            )
    private val adSubtitleDataAdapter: JsonAdapter<AdSubtitleData?> =
            moshi.adapter(
                    AdSubtitleData::class.java, emptySet(),
                    "adSubtitleData"
            )
    private val causeAdapter: JsonAdapter<PlaybackExitedCause> =
            moshi.adapter(
                    PlaybackExitedCause::class.java, emptySet(),
                    "cause"
            )
    private val adErrorDataAdapter: JsonAdapter<AdErrorData?> = moshi.adapter(
            AdErrorData::class.java, emptySet(),
            "adErrorData"
    )
    /**
     * Named after the AdInsertionType class, not the adInsertionTypeOverride key, which serves
     * only as the field name for the lookup.
     */
    private val adInsertionTypeAdapter: JsonAdapter<AdInsertionType?> =
            moshi.adapter(
                    AdInsertionType::class.java, emptySet(),
                    "adInsertionTypeOverride"
            )

    /**
     * Reads one JSON object and builds the event, failing only when a required property is null or
     * absent; optional properties may be missing or null.
     */
    override fun fromJson(reader: JsonReader): AdPlaybackEndedEvent {
        reader.beginObject()
        // All nine locals start as null; for the four required ones a null after the loop means
        // the key never appeared.
        var adPodPlacement: AdPodPlacement? = null
        var adPodData: AdPodData? = null
        var adSlotData: AdSlotData? = null
        var adVideoData: AdVideoData? = null
        var adAudioData: AdAudioData? = null
        var adSubtitleData: AdSubtitleData? = null
        var cause: PlaybackExitedCause? = null
        var adErrorData: AdErrorData? = null
        var adInsertionTypeOverride: AdInsertionType? = null
        while (reader.hasNext()) {
            // selectName returns -1 for keys not listed in options.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields in the
                    // input are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                    adPodPlacement = adPodPlacementAdapter.fromJson(reader)
                            ?: throw JsonExceptions.unexpectedNull(
                                "adPodPlacement",
                                "adPodPlacement", reader
                            )
                1 ->
                    adPodData = adPodDataAdapter.fromJson(reader)
                            ?: throw JsonExceptions.unexpectedNull(
                                "adPodData", "adPodData",
                                reader
                            )
                2 ->
                    adSlotData = adSlotDataAdapter.fromJson(reader)
                            ?: throw JsonExceptions.unexpectedNull(
                                "adSlotData", "adSlotData",
                                reader
                            )
                // Optional fields take the adapter's result as it is, null included, and are never
                // reported as missing; a repeated key overwrites the earlier value.
                3 -> adVideoData = adVideoDataAdapter.fromJson(reader)
                4 -> adAudioData = adAudioDataAdapter.fromJson(reader)
                5 -> adSubtitleData = adSubtitleDataAdapter.fromJson(reader)
                // cause is required, so an explicit null fails here at once, before the rest of
                // the object is read.
                6 ->
                    cause = causeAdapter.fromJson(reader)
                            ?: throw JsonExceptions.unexpectedNull("cause",
                                    "cause", reader)
                7 -> adErrorData = adErrorDataAdapter.fromJson(reader)
                8 -> adInsertionTypeOverride =
                        adInsertionTypeAdapter.fromJson(reader)
            }
        }
        // The object is fully consumed before validation, so the checks see every key that was
        // present.
        reader.endObject()
        // Only the four required properties are checked, in this order, and the first absent one
        // is reported: an object holding only adPodPlacement fails on adPodData.
        if (adPodPlacement == null) {
            throw JsonExceptions.missingProperty(
                "adPodPlacement", "adPodPlacement",
                reader
            )
        }
        if (adPodData == null) {
            throw JsonExceptions.missingProperty("adPodData", "adPodData", reader)
        }
        if (adSlotData == null) {
            throw JsonExceptions.missingProperty("adSlotData", "adSlotData", reader)
        }
        if (cause == null) {
            throw JsonExceptions.missingProperty("cause", "cause", reader)
        }
        // Required locals are smart-cast to non-null after the checks; adInsertionTypeOverride is
        // always passed explicitly, so the constructor default is not used here.
        return AdPlaybackEndedEvent(
                adPodPlacement = adPodPlacement, adPodData =
                adPodData, adSlotData = adSlotData, adVideoData = adVideoData,
                adAudioData = adAudioData, adSubtitleData = adSubtitleData,
                cause = cause, adErrorData = adErrorData,
                adInsertionTypeOverride = adInsertionTypeOverride
        )
    }

    /**
     * Writes a non-null event as one object with every key; a null event raises
     * NullPointerException, and the message points to nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: AdPlaybackEndedEvent?) {
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable " +
                            "values.")
        }
        writer.beginObject()
        writer.name("adPodPlacement")
        adPodPlacementAdapter.toJson(writer, value_.adPodPlacement)
        writer.name("adPodData")
        adPodDataAdapter.toJson(writer, value_.adPodData)
        writer.name("adSlotData")
        adSlotDataAdapter.toJson(writer, value_.adSlotData)
        // Nullable values go straight to their adapters, so how a null shows up in the output
        // depends on those adapters and the writer's settings.
        writer.name("adVideoData")
        adVideoDataAdapter.toJson(writer, value_.adVideoData)
        writer.name("adAudioData")
        adAudioDataAdapter.toJson(writer, value_.adAudioData)
        writer.name("adSubtitleData")
        adSubtitleDataAdapter.toJson(writer, value_.adSubtitleData)
        writer.name("cause")
        causeAdapter.toJson(writer, value_.cause)
        writer.name("adErrorData")
        adErrorDataAdapter.toJson(writer, value_.adErrorData)
        writer.name("adInsertionTypeOverride")
        adInsertionTypeAdapter.toJson(writer, value_.adInsertionTypeOverride)
        writer.endObject()
    }

    /**
     * Capacity 42 is exact: 21 characters for GeneratedJsonAdapter( plus 20 for
     * AdPlaybackEndedEvent plus the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("AdPlaybackEndedEvent")
        .append(')')
    }
}

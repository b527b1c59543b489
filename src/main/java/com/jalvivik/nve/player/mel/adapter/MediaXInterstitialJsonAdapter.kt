/*
 * Reads and writes MediaXInterstitial as a JSON object, using one Moshi sub-adapter per field
 * type, each looked up once in the constructor. fromJson matches each key against a fixed name
 * table and stores the decoded value in a local. Only after the object closes does it check that
 * the six required fields were seen, and then it builds the instance. toJson writes all twelve
 * keys in the table's order. The key table and the when branches in fromJson share positions, so
 * they must change together.
 */
package com.jalvivik.nve.player.mel.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.InsertionMethod
import unnamed.InterstitialType
import unnamed.JsonExceptions
import unnamed.SeekableState

/**
 * The Moshi instance is used only while constructing, to resolve the sub-adapters.
 */
internal class MediaXInterstitialJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MediaXInterstitial>() {
    /**
     * Each name's index is its branch number in fromJson's when. For example, "order" sits at
     * index 10, so inserting a name before it shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "interstitial_type", "insertion_method", "asset_list_uri", "start_position",
            "end_position", "resolve_position", "planned_duration", "midroll_index",
            "live_payload", "order", "seekable_state")

    /**
     * The trailing string is the field name given to Moshi for this lookup. The same String
     * adapter is also reused for asset_list_uri.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    private val interstitialTypeAdapter: JsonAdapter<InterstitialType> =
            moshi.adapter<InterstitialType>(InterstitialType::class.java, emptySet(), "type")

    private val insertionMethodAdapter: JsonAdapter<InsertionMethod> =
            moshi.adapter<InsertionMethod>(InsertionMethod::class.java, emptySet(),
            "insertionMethod")

    /**
     * Resolved from the primitive long class for the required start_position. The next adapter
     * uses the boxed class, so the three optional positions can decode a JSON null.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
            "startPositionMs")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
            emptySet(), "endPositionMs")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "midrollIndex")

    private val nullableMediaXInterstitialLivePayloadAdapter: JsonAdapter<MediaXInterstitialLivePayload?> =
            moshi.adapter<MediaXInterstitialLivePayload?>(MediaXInterstitialLivePayload::class.java,
            emptySet(), "livePayload")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "order")

    private val nullableSeekableStateAdapter: JsonAdapter<SeekableState?> =
            moshi.adapter<SeekableState?>(SeekableState::class.java, emptySet(), "seekableState")

    /**
     * 40 is only the initial buffer capacity.
     */
    public override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("MediaXInterstitial").append(')') }

    /**
     * Each local starts null, so a null after the loop means the key never appeared. If a key
     * repeats, the later value overwrites the earlier one.
     */
    public override fun fromJson(reader: JsonReader): MediaXInterstitial {
        var id: String? = null
        var type: InterstitialType? = null
        var insertionMethod: InsertionMethod? = null
        var assetList: String? = null
        var startPositionMs: Long? = null
        var endPositionMs: Long? = null
        var resolvePositionMs: Long? = null
        var plannedDurationMs: Long? = null
        var midrollIndex: Int? = null
        var livePayload: MediaXInterstitialLivePayload? = null
        var order: Int? = null
        var seekableState: SeekableState? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 when the key is not listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // key, so unlisted keys are tolerated instead of rejected.
                    reader.skipValue()
                }
                // An explicit null for a required field fails here with unexpectedNull, which
                // names both the Kotlin property and the JSON key.
                0 -> id = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("id",
                        "id", reader)
                1 -> type = interstitialTypeAdapter.fromJson(reader) ?:
                        throw JsonExceptions.unexpectedNull("type", "interstitial_type", reader)
                2 -> insertionMethod = insertionMethodAdapter.fromJson(reader) ?:
                        throw JsonExceptions.unexpectedNull("insertionMethod", "insertion_method", reader)
                3 -> assetList = stringAdapter.fromJson(reader) ?:
                        throw JsonExceptions.unexpectedNull("assetList", "asset_list_uri", reader)
                4 -> startPositionMs = longAdapter.fromJson(reader) ?:
                        throw JsonExceptions.unexpectedNull("startPositionMs", "start_position", reader)
                // Optional fields take null directly, so an explicit null and an absent key both
                // leave the field null.
                5 -> endPositionMs = nullableLongAdapter.fromJson(reader)
                6 -> resolvePositionMs = nullableLongAdapter.fromJson(reader)
                7 -> plannedDurationMs = nullableLongAdapter.fromJson(reader)
                8 -> midrollIndex = nullableIntAdapter.fromJson(reader)
                9 -> livePayload = nullableMediaXInterstitialLivePayloadAdapter.fromJson(reader)
                10 -> order = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("order",
                        "order", reader)
                11 -> seekableState = nullableSeekableStateAdapter.fromJson(reader)
            }
        }
        // Closing the object first means missing-field errors are raised only after the whole
        // object has been consumed.
        reader.endObject()
        // A required key that was never seen raises missingProperty. Arguments are checked in
        // order, so an object lacking only "order" passes the five earlier required checks and
        // fails at the order argument.
        return MediaXInterstitial(
                id = id ?: throw JsonExceptions.missingProperty("id", "id", reader),
                type = type ?: throw JsonExceptions.missingProperty("type", "interstitial_type", reader),
                insertionMethod = insertionMethod ?: throw
                JsonExceptions.missingProperty("insertionMethod", "insertion_method", reader),
                assetList = assetList ?: throw JsonExceptions.missingProperty("assetList",
                "asset_list_uri", reader),
                startPositionMs = startPositionMs ?: throw JsonExceptions.missingProperty("startPositionMs",
                "start_position", reader),
                endPositionMs = endPositionMs,
                resolvePositionMs = resolvePositionMs,
                plannedDurationMs = plannedDurationMs,
                midrollIndex = midrollIndex,
                livePayload = livePayload,
                order = order ?: throw JsonExceptions.missingProperty("order", "order", reader),
                seekableState = seekableState
        )
    }

    /**
     * Writes all twelve keys, including optional ones whose value is null. Whether those nulls
     * reach the output depends on the writer's serializeNulls setting.
     */
    public override fun toJson(writer: JsonWriter, value_: MediaXInterstitial?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("interstitial_type")
        interstitialTypeAdapter.toJson(writer, value_.type)
        writer.name("insertion_method")
        insertionMethodAdapter.toJson(writer, value_.insertionMethod)
        writer.name("asset_list_uri")
        stringAdapter.toJson(writer, value_.assetList)
        writer.name("start_position")
        longAdapter.toJson(writer, value_.startPositionMs)
        writer.name("end_position")
        nullableLongAdapter.toJson(writer, value_.endPositionMs)
        writer.name("resolve_position")
        nullableLongAdapter.toJson(writer, value_.resolvePositionMs)
        writer.name("planned_duration")
        nullableLongAdapter.toJson(writer, value_.plannedDurationMs)
        writer.name("midroll_index")
        nullableIntAdapter.toJson(writer, value_.midrollIndex)
        writer.name("live_payload")
        nullableMediaXInterstitialLivePayloadAdapter.toJson(writer, value_.livePayload)
        writer.name("order")
        intAdapter.toJson(writer, value_.order)
        writer.name("seekable_state")
        nullableSeekableStateAdapter.toJson(writer, value_.seekableState)
        writer.endObject()
    }
}

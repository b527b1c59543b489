/*
 * Converts PlaybackSnapshotEventData to and from a JSON object with eleven keys, one per
 * non-transient constructor property. The constructor builds one Moshi adapter per value type, and
 * fromJson and toJson share them. fromJson collects each key into a nullable local and checks for
 * missing required values only after the whole object has been read. toJson writes every key in
 * declaration order and rejects a null root value.
 */
package com.jalnovo.sdk.media.qoe

import com.jalnovo.sdk.media.NetworkType
import com.jalnovo.sdk.media.PlaybackIntent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

/**
 * Serialization for [PlaybackSnapshotEventData].
 */
class PlaybackSnapshotEventDataJsonAdapter(moshi: Moshi) : JsonAdapter<PlaybackSnapshotEventData>() {

    /**
     * selectName returns the position of a key in this list, so the order here must match the
     * numbered branches in fromJson: 0 is pqmVersion and 10 is playbackIntent.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "pqmVersion", "pqmGroupId", "snapshotEvents", "playbackSessionId",
        "productType", "networkType", "contentKeys", "monotonicTimestamp",
        "mediaFetchSucceeded", "programBoundaryInfoBlock", "playbackIntent"
    )

    /**
     * One String adapter is shared by pqmVersion, pqmGroupId and playbackSessionId, because all
     * three use the same type.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "pqmVersion")

    private val listOfSnapshotEventAdapter: JsonAdapter<List<SnapshotEvent>> =
        moshi.adapter(
            ParameterizedTypes.newParameterizedType(List::class.java, SnapshotEvent::class.java),
            emptySet(),
            "snapshotEvents"
        )

    private val productTypeAdapter: JsonAdapter<ProductType> =
        moshi.adapter(ProductType::class.java, emptySet(), "productType")

    private val networkTypeAdapter: JsonAdapter<NetworkType> =
        moshi.adapter(NetworkType::class.java, emptySet(), "networkType")

    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(
            ParameterizedTypes.newParameterizedType(Map::class.java, String::class.java, String::class.java),
            emptySet(),
            "contentKeys"
        )

    /**
     * Int::class.javaObjectType is the boxed Integer class, and Moshi's adapter for it accepts
     * JSON null, which monotonicTimestamp needs.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "monotonicTimestamp")

    /**
     * Boolean::class.java resolves to the primitive boolean class.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "mediaFetchSucceeded")

    /**
     * This uses the same String type as stringAdapter but is typed nullable, so
     * programBoundaryInfoBlock can hold a JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "programBoundaryInfoBlock")

    private val playbackIntentAdapter: JsonAdapter<PlaybackIntent> =
        moshi.adapter(PlaybackIntent::class.java, emptySet(), "playbackIntent")

    /**
     * Reads the object one key at a time. A present null and an absent key fail in different ways:
     * unexpectedNull is thrown while reading, and missingProperty is thrown when building the
     * result.
     */
    override fun fromJson(reader: JsonReader): PlaybackSnapshotEventData {

        // A null local means the key has not been seen yet. If a key repeats, the last value read
        // wins.
        var pqmVersion: String? = null
        var pqmGroupId: String? = null
        var snapshotEvents: List<SnapshotEvent>? = null
        var playbackSessionId: String? = null
        var productType: ProductType? = null
        var networkType: NetworkType? = null
        var contentKeys: Map<String, String>? = null
        var monotonicTimestamp: Int? = null
        var mediaFetchSucceeded: Boolean? = null
        var programBoundaryInfoBlock: String? = null
        var playbackIntent: PlaybackIntent? = null

        reader.beginObject()
        // Keys may arrive in any order, because each branch only fills its own local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails right away with the field name
                // and the reader's location.
                0 -> {
                    pqmVersion = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
                        "pqmVersion",
                        "pqmVersion",
                        reader
                    )
                }
                1 -> {
                    pqmGroupId = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
                        "pqmGroupId",
                        "pqmGroupId",
                        reader
                    )
                }
                2 -> {
                    snapshotEvents = listOfSnapshotEventAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
                        "snapshotEvents",
                        "snapshotEvents",
                        reader
                    )
                }
                3 -> {
                    playbackSessionId = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
                        "playbackSessionId",
                        "playbackSessionId",
                        reader
                    )
                }
                4 -> {
                    productType = productTypeAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
                        "productType",
                        "productType",
                        reader
                    )
                }
                5 -> {
                    networkType = networkTypeAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
                        "networkType",
                        "networkType",
                        reader
                    )
                }
                6 -> {
                    contentKeys = mapOfStringStringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
                        "contentKeys",
                        "contentKeys",
                        reader
                    )
                }
                // There is no null check here, so both an explicit null and a missing key leave
                // monotonicTimestamp as null.
                7 -> {
                    monotonicTimestamp = nullableIntAdapter.fromJson(reader)
                }
                8 -> {
                    mediaFetchSucceeded = booleanAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
                        "mediaFetchSucceeded",
                        "mediaFetchSucceeded",
                        reader
                    )
                }
                9 -> {
                    programBoundaryInfoBlock = nullableStringAdapter.fromJson(reader)
                }
                10 -> {
                    playbackIntent = playbackIntentAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
                        "playbackIntent",
                        "playbackIntent",
                        reader
                    )
                }
                -1 -> {
                    // An unknown key's name and its whole value are both skipped, keeping the
                    // reader aligned on the next key instead of failing on extra fields.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required values are checked in argument order, so {"pqmVersion":"1"} fails with
        // missingProperty for pqmGroupId, the first absent one. Only eleven positional arguments
        // are passed, so the transient properties keep their defaults.
        return PlaybackSnapshotEventData(
            pqmVersion ?: throw JsonExceptions.missingProperty(
                "pqmVersion",
                "pqmVersion",
                reader
            ),
            pqmGroupId ?: throw JsonExceptions.missingProperty(
                "pqmGroupId",
                "pqmGroupId",
                reader
            ),
            snapshotEvents ?: throw JsonExceptions.missingProperty(
                "snapshotEvents",
                "snapshotEvents",
                reader
            ),
            playbackSessionId ?: throw JsonExceptions.missingProperty(
                "playbackSessionId",
                "playbackSessionId",
                reader
            ),
            productType ?: throw JsonExceptions.missingProperty(
                "productType",
                "productType",
                reader
            ),
            networkType ?: throw JsonExceptions.missingProperty(
                "networkType",
                "networkType",
                reader
            ),
            contentKeys ?: throw JsonExceptions.missingProperty(
                "contentKeys",
                "contentKeys",
                reader
            ),
            monotonicTimestamp,
            mediaFetchSucceeded ?: throw JsonExceptions.missingProperty(
                "mediaFetchSucceeded",
                "mediaFetchSucceeded",
                reader
            ),
            programBoundaryInfoBlock,
            playbackIntent ?: throw JsonExceptions.missingProperty(
                "playbackIntent",
                "playbackIntent",
                reader
            )
        )
    }

    /**
     * A null root value throws instead of writing JSON null. Callers that need null support must
     * use the nullSafe() wrapper, as the message says.
     */
    override fun toJson(writer: JsonWriter, value_: PlaybackSnapshotEventData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // All eleven keys are written in the same order as options. For the nullable fields,
            // whether a null value still emits its key depends on the writer's serializeNulls
            // setting.
            writer.beginObject()
            writer.name("pqmVersion")
            stringAdapter.toJson(writer, value_.pqmVersion)
            writer.name("pqmGroupId")
            stringAdapter.toJson(writer, value_.pqmGroupId)
            writer.name("snapshotEvents")
            listOfSnapshotEventAdapter.toJson(writer, value_.snapshotEvents)
            writer.name("playbackSessionId")
            stringAdapter.toJson(writer, value_.playbackSessionId)
            writer.name("productType")
            productTypeAdapter.toJson(writer, value_.productType)
            writer.name("networkType")
            networkTypeAdapter.toJson(writer, value_.networkType)
            writer.name("contentKeys")
            mapOfStringStringAdapter.toJson(writer, value_.contentKeys)
            writer.name("monotonicTimestamp")
            nullableIntAdapter.toJson(writer, value_.monotonicTimestamp)
            writer.name("mediaFetchSucceeded")
            booleanAdapter.toJson(writer, value_.mediaFetchSucceeded)
            writer.name("programBoundaryInfoBlock")
            nullableStringAdapter.toJson(writer, value_.programBoundaryInfoBlock)
            writer.name("playbackIntent")
            playbackIntentAdapter.toJson(writer, value_.playbackIntent)
            writer.endObject()
        }
    }

    /**
     * The initial capacity 47 equals the result's length: 21 characters for
     * "GeneratedJsonAdapter(", 25 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String {
        return StringBuilder(47)
            .append("GeneratedJsonAdapter(")
            .append("PlaybackSnapshotEventData")
            .append(')')
            .toString()
    }
}

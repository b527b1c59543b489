/*
 * Converts between MediaXTrackSelectionParameters and a JSON object with twenty-five named fields,
 * reading through Moshi's JsonReader and writing through its JsonWriter. Four child adapters
 * handle every field value by type: Int, Boolean, list of String and list of Int. They are looked
 * up once from the Moshi instance when the adapter is constructed. fromJson matches each key
 * against a fixed options table and collects the values into nullable locals. Only after the whole
 * object is consumed does it check that each field arrived, and then it builds the result. toJson
 * writes all twenty-five keys in the same order as the table, so its output contains every key
 * fromJson demands.
 */
package com.jalvivik.nve.player.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes
import unnamed.emptySet

/**
 * The moshi instance is used only during construction to look up the four child adapters and is
 * not kept as a field, so each adapter instance holds the same child adapters for its whole
 * lifetime.
 */
class MediaXTrackSelectionParametersJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MediaXTrackSelectionParameters>() {
    /**
     * A name's position in this table is the index selectName returns, and the when branches in
     * fromJson are keyed by those numbers: index 0 is maxVideoWidth and index 24 is
     * disabledTrackTypes. Inserting, removing or reordering a name shifts every later index, so
     * the branches must be renumbered to match or values will land in the wrong local.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "maxVideoWidth", "maxVideoHeight", "maxVideoFrameRate",
        "maxVideoBitrate", "minVideoWidth", "minVideoHeight",
        "minVideoFrameRate", "minVideoBitrate", "viewportWidth",
        "viewportHeight", "viewportOrientationMayChange",
        "preferredVideoMimeTypes", "preferredVideoRoleFlags",
        "preferredAudioLanguages", "preferredAudioRoleFlags",
        "maxAudioChannelCount", "maxAudioBitrate",
        "preferredAudioMimeTypes", "preferredTextLanguages",
        "preferredTextRoleFlags", "ignoredTextSelectionFlags",
        "selectUndeterminedTextLanguage", "forceLowestBitrate",
        "forceHighestSupportedBitrate", "disabledTrackTypes"
    )
    /**
     * One Int adapter serves all sixteen Int fields, for both reading and writing. The
     * "maxVideoWidth" argument only labels this lookup and does not tie the adapter to that field.
     * Int::class.javaPrimitiveType is non-null for Int, so the !! cannot fail here.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.javaPrimitiveType!!,
        emptySet(), "maxVideoWidth"
    )
    /**
     * Shared by the four Boolean fields: viewportOrientationMayChange,
     * selectUndeterminedTextLanguage, forceLowestBitrate and forceHighestSupportedBitrate.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(
            Boolean::class.javaPrimitiveType!!,
            emptySet(), "viewportOrientationMayChange"
        )
    /**
     * Looked up for the type built from MutableList with String as its argument, and shared by the
     * four string-list fields: preferredVideoMimeTypes, preferredAudioLanguages,
     * preferredAudioMimeTypes and preferredTextLanguages.
     */
    private val listOfStringAdapter:
            JsonAdapter<List<String>> = moshi.adapter(
        ParameterizedTypes.newParameterizedType(
            MutableList::class.java,
            String::class.java
        ),
        emptySet(),
        "preferredVideoMimeTypes"
    )
    /**
     * The element type is the boxed Integer (javaObjectType) because a generic type argument
     * cannot be a primitive; only disabledTrackTypes uses this adapter.
     */
    private val listOfIntAdapter: JsonAdapter<List<Int>> =
        moshi.adapter(
            ParameterizedTypes.newParameterizedType(
                MutableList::class.java,
                Int::class.javaObjectType
            ),
            emptySet(), "disabledTrackTypes"
        )

    /**
     * Returns a fixed label naming the target type, which is what appears when this adapter object
     * is printed.
     */
    override fun toString(): String =
        "GeneratedJsonAdapter(MediaXTrackSelectionParameters)"

    /**
     * Reads one JSON object in two phases. In the loop, every recognized key is decoded into its
     * local, a null result is rejected at once as an unexpected null, and unrecognized keys are
     * skipped. After endObject, any local still null means its key never appeared, and that is
     * raised as a missing property. For example, an object lacking only maxAudioBitrate is read to
     * its closing brace, and then the maxAudioBitrate check throws.
     */
    override fun fromJson(reader: JsonReader): MediaXTrackSelectionParameters {
        // Each local starts as null to mean "not seen yet." A decoded null throws immediately and
        // is never stored, so after the loop a null can only mean the key was absent.
        var maxVideoWidth: Int? = null
        var maxVideoHeight: Int? = null
        var maxVideoFrameRate: Int? = null
        var maxVideoBitrate: Int? = null
        var minVideoWidth: Int? = null
        var minVideoHeight: Int? = null
        var minVideoFrameRate: Int? = null
        var minVideoBitrate: Int? = null
        var viewportWidth: Int? = null
        var viewportHeight: Int? = null
        var viewportOrientationMayChange: Boolean? = null
        var preferredVideoMimeTypes: List<String>? = null
        var preferredVideoRoleFlags: Int? = null
        var preferredAudioLanguages: List<String>? = null
        var preferredAudioRoleFlags: Int? = null
        var maxAudioChannelCount: Int? = null
        var maxAudioBitrate: Int? = null
        var preferredAudioMimeTypes: List<String>? = null
        var preferredTextLanguages: List<String>? = null
        var preferredTextRoleFlags: Int? = null
        var ignoredTextSelectionFlags: Int? = null
        var selectUndeterminedTextLanguage: Boolean? = null
        var forceLowestBitrate: Boolean? = null
        var forceHighestSupportedBitrate: Boolean? = null
        var disabledTrackTypes: List<Int>? = null
        // beginObject requires the next token to open an object. The loop then consumes name/value
        // pairs until hasNext reports that the object has ended.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName compares the next name against the options table and returns its index,
            // or -1 when no entry matches. A key that appears twice is decoded twice and the later
            // value overwrites the earlier one: {"maxVideoWidth":1920,"maxVideoWidth":1280} leaves
            // 1280.
            when (reader.selectName(options)) {
                -1 -> {
                    // On -1 the name has not yet been consumed, so skipName must run before
                    // skipValue. Skipping the whole value as well leaves the reader at the next
                    // name, so unknown keys, even with nested objects or arrays as values, are
                    // ignored rather than failing the read.
                    reader.skipName()
                    reader.skipValue()
                }

                // Example: the key "maxVideoWidth" selects index 0, so its value goes through
                // intAdapter into maxVideoWidth. Every branch below has this same shape, each with
                // its own index, adapter and local.
                0 -> {
                    maxVideoWidth = intAdapter.fromJson(reader)
                    // An explicit JSON null here is reported as an unexpected null naming the
                    // field. This is a different error from the missing-property error raised
                    // later for an absent key. The same null check follows each of the other
                    // twenty-four branches.
                    if (maxVideoWidth == null) {
                        throw JsonExceptions.unexpectedNull(
                            "maxVideoWidth", "maxVideoWidth", reader
                        )
                    }
                }

                1 -> {
                    maxVideoHeight = intAdapter.fromJson(reader)
                    if (maxVideoHeight == null) {
                        throw JsonExceptions.unexpectedNull(
                            "maxVideoHeight", "maxVideoHeight", reader
                        )
                    }
                }

                2 -> {
                    maxVideoFrameRate = intAdapter.fromJson(reader)
                    if (maxVideoFrameRate == null) {
                        throw JsonExceptions.unexpectedNull(
                            "maxVideoFrameRate", "maxVideoFrameRate", reader
                        )
                    }
                }

                3 -> {
                    maxVideoBitrate = intAdapter.fromJson(reader)
                    if (maxVideoBitrate == null) {
                        throw JsonExceptions.unexpectedNull(
                            "maxVideoBitrate", "maxVideoBitrate", reader
                        )
                    }
                }

                4 -> {
                    minVideoWidth = intAdapter.fromJson(reader)
                    if (minVideoWidth == null) {
                        throw JsonExceptions.unexpectedNull(
                            "minVideoWidth", "minVideoWidth", reader
                        )
                    }
                }

                5 -> {
                    minVideoHeight = intAdapter.fromJson(reader)
                    if (minVideoHeight == null) {
                        throw JsonExceptions.unexpectedNull(
                            "minVideoHeight", "minVideoHeight", reader
                        )
                    }
                }

                6 -> {
                    minVideoFrameRate = intAdapter.fromJson(reader)
                    if (minVideoFrameRate == null) {
                        throw JsonExceptions.unexpectedNull(
                            "minVideoFrameRate", "minVideoFrameRate", reader
                        )
                    }
                }

                7 -> {
                    minVideoBitrate = intAdapter.fromJson(reader)
                    if (minVideoBitrate == null) {
                        throw JsonExceptions.unexpectedNull(
                            "minVideoBitrate", "minVideoBitrate", reader
                        )
                    }
                }

                8 -> {
                    viewportWidth = intAdapter.fromJson(reader)
                    if (viewportWidth == null) {
                        throw JsonExceptions.unexpectedNull(
                            "viewportWidth", "viewportWidth", reader
                        )
                    }
                }

                9 -> {
                    viewportHeight = intAdapter.fromJson(reader)
                    if (viewportHeight == null) {
                        throw JsonExceptions.unexpectedNull(
                            "viewportHeight", "viewportHeight", reader
                        )
                    }
                }

                10 -> {
                    // Index 10 is the first field not read with intAdapter. Pairing a branch with
                    // the wrong adapter would make the reader expect the wrong kind of JSON token
                    // for that key.
                    viewportOrientationMayChange = booleanAdapter.fromJson(reader)
                    if (viewportOrientationMayChange == null) {
                        throw JsonExceptions.unexpectedNull(
                            "viewportOrientationMayChange", "viewportOrientationMayChange",
                            reader
                        )
                    }
                }

                11 -> {
                    // The list adapter consumes the entire JSON array, so when it returns the
                    // reader stands at the next name or at the end of the object.
                    preferredVideoMimeTypes = listOfStringAdapter.fromJson(reader)
                    if (preferredVideoMimeTypes == null) {
                        throw JsonExceptions.unexpectedNull(
                            "preferredVideoMimeTypes", "preferredVideoMimeTypes",
                            reader
                        )
                    }
                }

                12 -> {
                    preferredVideoRoleFlags = intAdapter.fromJson(reader)
                    if (preferredVideoRoleFlags == null) {
                        throw JsonExceptions.unexpectedNull(
                            "preferredVideoRoleFlags", "preferredVideoRoleFlags",
                            reader
                        )
                    }
                }

                13 -> {
                    preferredAudioLanguages = listOfStringAdapter.fromJson(reader)
                    if (preferredAudioLanguages == null) {
                        throw JsonExceptions.unexpectedNull(
                            "preferredAudioLanguages", "preferredAudioLanguages",
                            reader
                        )
                    }
                }

                14 -> {
                    preferredAudioRoleFlags = intAdapter.fromJson(reader)
                    if (preferredAudioRoleFlags == null) {
                        throw JsonExceptions.unexpectedNull(
                            "preferredAudioRoleFlags", "preferredAudioRoleFlags",
                            reader
                        )
                    }
                }

                15 -> {
                    maxAudioChannelCount = intAdapter.fromJson(reader)
                    if (maxAudioChannelCount == null) {
                        throw JsonExceptions.unexpectedNull(
                            "maxAudioChannelCount", "maxAudioChannelCount", reader
                        )
                    }
                }

                16 -> {
                    maxAudioBitrate = intAdapter.fromJson(reader)
                    if (maxAudioBitrate == null) {
                        throw JsonExceptions.unexpectedNull(
                            "maxAudioBitrate", "maxAudioBitrate", reader
                        )
                    }
                }

                17 -> {
                    preferredAudioMimeTypes = listOfStringAdapter.fromJson(reader)
                    if (preferredAudioMimeTypes == null) {
                        throw JsonExceptions.unexpectedNull(
                            "preferredAudioMimeTypes", "preferredAudioMimeTypes",
                            reader
                        )
                    }
                }

                18 -> {
                    preferredTextLanguages = listOfStringAdapter.fromJson(reader)
                    if (preferredTextLanguages == null) {
                        throw JsonExceptions.unexpectedNull(
                            "preferredTextLanguages", "preferredTextLanguages",
                            reader
                        )
                    }
                }

                19 -> {
                    preferredTextRoleFlags = intAdapter.fromJson(reader)
                    if (preferredTextRoleFlags == null) {
                        throw JsonExceptions.unexpectedNull(
                            "preferredTextRoleFlags", "preferredTextRoleFlags",
                            reader
                        )
                    }
                }

                20 -> {
                    ignoredTextSelectionFlags = intAdapter.fromJson(reader)
                    if (ignoredTextSelectionFlags == null) {
                        throw JsonExceptions.unexpectedNull(
                            "ignoredTextSelectionFlags", "ignoredTextSelectionFlags",
                            reader
                        )
                    }
                }

                21 -> {
                    selectUndeterminedTextLanguage = booleanAdapter.fromJson(reader)
                    if (selectUndeterminedTextLanguage == null) {
                        throw JsonExceptions.unexpectedNull(
                            "selectUndeterminedTextLanguage",
                            "selectUndeterminedTextLanguage", reader
                        )
                    }
                }

                22 -> {
                    forceLowestBitrate = booleanAdapter.fromJson(reader)
                    if (forceLowestBitrate == null) {
                        throw JsonExceptions.unexpectedNull(
                            "forceLowestBitrate", "forceLowestBitrate", reader
                        )
                    }
                }

                23 -> {
                    forceHighestSupportedBitrate = booleanAdapter.fromJson(reader)
                    if (forceHighestSupportedBitrate == null) {
                        throw JsonExceptions.unexpectedNull(
                            "forceHighestSupportedBitrate",
                            "forceHighestSupportedBitrate", reader
                        )
                    }
                }

                24 -> {
                    // Index 24 is the last table entry, so for this table selectName yields only
                    // -1 through 24, and each of those values has its own branch.
                    disabledTrackTypes = listOfIntAdapter.fromJson(reader)
                    if (disabledTrackTypes == null) {
                        throw JsonExceptions.unexpectedNull(
                            "disabledTrackTypes", "disabledTrackTypes", reader
                        )
                    }
                }
            }
        }
        // endObject consumes the closing brace. The presence checks come after it, so the whole
        // object has been read before any missing property is reported.
        reader.endObject()
        // Each check, once passed, smart-casts its local to a non-null type, which lets the
        // constructor call below take plain Int, Boolean and List values. The checks run in table
        // order, so when several keys are absent only the first in that order is reported: if both
        // maxVideoHeight and disabledTrackTypes are missing, the error names maxVideoHeight.
        if (maxVideoWidth == null) {
            throw JsonExceptions.missingProperty(
                "maxVideoWidth", "maxVideoWidth", reader
            )
        }
        if (maxVideoHeight == null) {
            throw JsonExceptions.missingProperty(
                "maxVideoHeight", "maxVideoHeight", reader
            )
        }
        if (maxVideoFrameRate == null) {
            throw JsonExceptions.missingProperty(
                "maxVideoFrameRate", "maxVideoFrameRate", reader
            )
        }
        if (maxVideoBitrate == null) {
            throw JsonExceptions.missingProperty(
                "maxVideoBitrate", "maxVideoBitrate", reader
            )
        }
        if (minVideoWidth == null) {
            throw JsonExceptions.missingProperty(
                "minVideoWidth", "minVideoWidth", reader
            )
        }
        if (minVideoHeight == null) {
            throw JsonExceptions.missingProperty(
                "minVideoHeight", "minVideoHeight", reader
            )
        }
        if (minVideoFrameRate == null) {
            throw JsonExceptions.missingProperty(
                "minVideoFrameRate", "minVideoFrameRate", reader
            )
        }
        if (minVideoBitrate == null) {
            throw JsonExceptions.missingProperty(
                "minVideoBitrate", "minVideoBitrate", reader
            )
        }
        if (viewportWidth == null) {
            throw JsonExceptions.missingProperty(
                "viewportWidth", "viewportWidth", reader
            )
        }
        if (viewportHeight == null) {
            throw JsonExceptions.missingProperty(
                "viewportHeight", "viewportHeight", reader
            )
        }
        if (viewportOrientationMayChange == null) {
            throw JsonExceptions.missingProperty(
                "viewportOrientationMayChange", "viewportOrientationMayChange",
                reader
            )
        }
        if (preferredVideoMimeTypes == null) {
            throw JsonExceptions.missingProperty(
                "preferredVideoMimeTypes", "preferredVideoMimeTypes", reader
            )
        }
        if (preferredVideoRoleFlags == null) {
            throw JsonExceptions.missingProperty(
                "preferredVideoRoleFlags", "preferredVideoRoleFlags",
                reader
            )
        }
        if (preferredAudioLanguages == null) {
            throw JsonExceptions.missingProperty(
                "preferredAudioLanguages", "preferredAudioLanguages", reader
            )
        }
        if (preferredAudioRoleFlags == null) {
            throw JsonExceptions.missingProperty(
                "preferredAudioRoleFlags", "preferredAudioRoleFlags",
                reader
            )
        }
        if (maxAudioChannelCount == null) {
            throw JsonExceptions.missingProperty(
                "maxAudioChannelCount", "maxAudioChannelCount", reader
            )
        }
        if (maxAudioBitrate == null) {
            throw JsonExceptions.missingProperty(
                "maxAudioBitrate", "maxAudioBitrate", reader
            )
        }
        if (preferredAudioMimeTypes == null) {
            throw JsonExceptions.missingProperty(
                "preferredAudioMimeTypes", "preferredAudioMimeTypes",
                reader
            )
        }
        if (preferredTextLanguages == null) {
            throw JsonExceptions.missingProperty(
                "preferredTextLanguages", "preferredTextLanguages", reader
            )
        }
        if (preferredTextRoleFlags == null) {
            throw JsonExceptions.missingProperty(
                "preferredTextRoleFlags", "preferredTextRoleFlags", reader
            )
        }
        if (ignoredTextSelectionFlags == null) {
            throw JsonExceptions.missingProperty(
                "ignoredTextSelectionFlags", "ignoredTextSelectionFlags",
                reader
            )
        }
        if (selectUndeterminedTextLanguage == null) {
            throw JsonExceptions.missingProperty(
                "selectUndeterminedTextLanguage",
                "selectUndeterminedTextLanguage", reader
            )
        }
        if (forceLowestBitrate == null) {
            throw JsonExceptions.missingProperty(
                "forceLowestBitrate", "forceLowestBitrate", reader
            )
        }
        if (forceHighestSupportedBitrate == null) {
            throw JsonExceptions.missingProperty(
                "forceHighestSupportedBitrate",
                "forceHighestSupportedBitrate", reader
            )
        }
        if (disabledTrackTypes == null) {
            throw JsonExceptions.missingProperty(
                "disabledTrackTypes", "disabledTrackTypes", reader
            )
        }
        // Arguments are passed by name, so their order here does not matter, but each parameter
        // must still receive the local decoded under the key of the same name.
        return MediaXTrackSelectionParameters(
            maxVideoWidth = maxVideoWidth,
            maxVideoHeight = maxVideoHeight,
            maxVideoFrameRate = maxVideoFrameRate,
            maxVideoBitrate = maxVideoBitrate,
            minVideoWidth = minVideoWidth,
            minVideoHeight = minVideoHeight,
            minVideoFrameRate = minVideoFrameRate,
            minVideoBitrate = minVideoBitrate,
            viewportWidth = viewportWidth,
            viewportHeight = viewportHeight,
            viewportOrientationMayChange = viewportOrientationMayChange,
            preferredVideoMimeTypes = preferredVideoMimeTypes,
            preferredVideoRoleFlags = preferredVideoRoleFlags,
            preferredAudioLanguages = preferredAudioLanguages,
            preferredAudioRoleFlags = preferredAudioRoleFlags,
            maxAudioChannelCount = maxAudioChannelCount,
            maxAudioBitrate = maxAudioBitrate,
            preferredAudioMimeTypes = preferredAudioMimeTypes,
            preferredTextLanguages = preferredTextLanguages,
            preferredTextRoleFlags = preferredTextRoleFlags,
            ignoredTextSelectionFlags = ignoredTextSelectionFlags,
            selectUndeterminedTextLanguage = selectUndeterminedTextLanguage,
            forceLowestBitrate = forceLowestBitrate,
            forceHighestSupportedBitrate = forceHighestSupportedBitrate,
            disabledTrackTypes = disabledTrackTypes
        )
    }

    /**
     * Writes every field of a non-null value as one JSON object. fromJson matches keys by name,
     * not by position, so changing the order of the writes below would not affect reading the
     * output back. Because all twenty-five keys are always written, an object produced here
     * carries every key that fromJson checks for.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: MediaXTrackSelectionParameters?
    ) {
        // A null value is refused here. A caller that needs to write JSON null must use the
        // nullSafe() wrapper of this adapter, which writes the null itself and never calls this
        // method with one.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Each name call must be followed by exactly one value before the next name, or JsonWriter
        // rejects the sequence. Each child adapter call below supplies that single value.
        writer.beginObject()
        // Every key string written here must match its options entry exactly, including case.
        // Otherwise fromJson would skip the key as unknown and then fail with a missing property.
        writer.name("maxVideoWidth")
        intAdapter.toJson(writer, value_.maxVideoWidth)
        writer.name("maxVideoHeight")
        intAdapter.toJson(writer, value_.maxVideoHeight)
        writer.name("maxVideoFrameRate")
        intAdapter.toJson(writer, value_.maxVideoFrameRate)
        writer.name("maxVideoBitrate")
        intAdapter.toJson(writer, value_.maxVideoBitrate)
        writer.name("minVideoWidth")
        intAdapter.toJson(writer, value_.minVideoWidth)
        writer.name("minVideoHeight")
        intAdapter.toJson(writer, value_.minVideoHeight)
        writer.name("minVideoFrameRate")
        intAdapter.toJson(writer, value_.minVideoFrameRate)
        writer.name("minVideoBitrate")
        intAdapter.toJson(writer, value_.minVideoBitrate)
        writer.name("viewportWidth")
        intAdapter.toJson(writer, value_.viewportWidth)
        writer.name("viewportHeight")
        intAdapter.toJson(writer, value_.viewportHeight)
        writer.name("viewportOrientationMayChange")
        // Written through the same Boolean adapter that reads the field, so the token kind
        // produced is the one fromJson expects at index 10.
        booleanAdapter.toJson(
            writer,
            value_.viewportOrientationMayChange
        )
        writer.name("preferredVideoMimeTypes")
        // List fields are written as JSON arrays by the list adapters, mirroring how the matching
        // branches of fromJson read them.
        listOfStringAdapter.toJson(
            writer,
            value_.preferredVideoMimeTypes
        )
        writer.name("preferredVideoRoleFlags")
        intAdapter.toJson(
            writer,
            value_.preferredVideoRoleFlags
        )
        writer.name("preferredAudioLanguages")
        listOfStringAdapter.toJson(
            writer,
            value_.preferredAudioLanguages
        )
        writer.name("preferredAudioRoleFlags")
        intAdapter.toJson(
            writer,
            value_.preferredAudioRoleFlags
        )
        writer.name("maxAudioChannelCount")
        intAdapter.toJson(
            writer,
            value_.maxAudioChannelCount
        )
        writer.name("maxAudioBitrate")
        intAdapter.toJson(writer, value_.maxAudioBitrate)
        writer.name("preferredAudioMimeTypes")
        listOfStringAdapter.toJson(
            writer,
            value_.preferredAudioMimeTypes
        )
        writer.name("preferredTextLanguages")
        listOfStringAdapter.toJson(
            writer,
            value_.preferredTextLanguages
        )
        writer.name("preferredTextRoleFlags")
        intAdapter.toJson(
            writer,
            value_.preferredTextRoleFlags
        )
        writer.name("ignoredTextSelectionFlags")
        intAdapter.toJson(
            writer,
            value_.ignoredTextSelectionFlags
        )
        writer.name("selectUndeterminedTextLanguage")
        booleanAdapter.toJson(
            writer,
            value_.selectUndeterminedTextLanguage
        )
        writer.name("forceLowestBitrate")
        booleanAdapter.toJson(writer, value_.forceLowestBitrate)
        writer.name("forceHighestSupportedBitrate")
        booleanAdapter.toJson(
            writer,
            value_.forceHighestSupportedBitrate
        )
        writer.name("disabledTrackTypes")
        // disabledTrackTypes is written last, matching its index 24 in the options table, through
        // the same list adapter used to read it.
        listOfIntAdapter.toJson(writer, value_.disabledTrackTypes)
        // Closes the object opened by beginObject. Without this call the object written here would
        // be left unterminated.
        writer.endObject()
    }
}

/*
 * Converts MediaPlaybackRights to and from JSON objects. Reading matches each name against a fixed
 * options table, hands the value to a per-type adapter built from Moshi at construction, and
 * records in a bit mask whether the defaulted seekRange appeared. That mask picks either the
 * primary constructor or a defaults constructor found by reflection and cached in a volatile
 * field. Writing passes all six properties in a fixed order to their adapters, nullable ones
 * included.
 */
package com.evtetec.dmp.internal.pbo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions
import unnamed.emptySet

internal class MediaPlaybackRightsJsonAdapter(moshi: Moshi) : JsonAdapter<MediaPlaybackRights>() {
    /**
     * The position of each name is the index selectName returns, so the when branches 0 to 5 below
     * depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("authorizationType", "playbackRightsContext", "externalIds", "contentType", "airing", "seekRange")

    private val authorizationTypeAdapter: JsonAdapter<AuthorizationType> = moshi.adapter(AuthorizationType::class.java, emptySet(), "authorizationType")

    /**
     * This single String adapter is reused for contentType as well.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "playbackRightsContext")

    private val linearIdsAdapter: JsonAdapter<LinearIds> = moshi.adapter(LinearIds::class.java, emptySet(), "externalIds")

    /**
     * The nullable adapters keep a JSON null as null, while required properties turn it into an
     * error.
     */
    private val nullableAiringAdapter: JsonAdapter<Airing?> = moshi.adapter(Airing::class.java, emptySet(), "airing")

    private val nullableSeekRangeAdapter: JsonAdapter<SeekRange?> = moshi.adapter(SeekRange::class.java, emptySet(), "seekRange")

    /**
     * Filled lazily on first use; two threads racing may each look the constructor up, but both
     * get the same constructor, so the race only repeats the reflection.
     */
    @Volatile
    private var constructorRef: Constructor<MediaPlaybackRights>? = null

    override fun fromJson(reader: JsonReader): MediaPlaybackRights? {
        var authorizationType: AuthorizationType? = null
        var playbackRightsContext: String? = null
        var externalIds: LinearIds? = null
        var contentType: String? = null
        var airing: Airing? = null
        var seekRange: SeekRange? = null
        // All bits start set; bit 5 (value 32) stands for seekRange, the sixth constructor
        // parameter, and is cleared only when that name is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Names absent from options give -1.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown property: skip its name and value
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required property fails here at once, while a
                // missing one is reported only after the object ends.
                0 -> authorizationType = authorizationTypeAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("authorizationType", "authorizationType", reader)
                1 -> playbackRightsContext = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("playbackRightsContext", "playbackRightsContext", reader)
                2 -> externalIds = linearIdsAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("externalIds", "externalIds", reader)
                3 -> contentType = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("contentType", "contentType", reader)
                // airing has no default, so absent and null both leave it null and it needs no
                // mask bit.
                4 -> airing = nullableAiringAdapter.fromJson(reader)
                5 -> {
                    seekRange = nullableSeekRangeAdapter.fromJson(reader)
                    // Clears the bit of the defaulted seekRange parameter
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // Example: with seekRange present, -1 and 0xffffffdf gives 0xffffffdf, so the primary
        // constructor receives the parsed value, even if it is null; when seekRange is absent the
        // mask stays -1.
        if (mask0 == 0xffffffdf.toInt()) {
            return MediaPlaybackRights(
                authorizationType = authorizationType ?: throw JsonExceptions.missingProperty("authorizationType", "authorizationType", reader),
                playbackRightsContext = playbackRightsContext ?: throw JsonExceptions.missingProperty("playbackRightsContext", "playbackRightsContext", reader),
                externalIds = externalIds ?: throw JsonExceptions.missingProperty("externalIds", "externalIds", reader),
                contentType = contentType ?: throw JsonExceptions.missingProperty("contentType", "contentType", reader),
                airing = airing,
                seekRange = seekRange
            )
        } else {
            // seekRange was absent, so the synthetic default-arguments constructor supplies it
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
            MediaPlaybackRights::class.java.getDeclaredConstructor(
                AuthorizationType::class.java,
                String::class.java,
                LinearIds::class.java,
                String::class.java,
                Airing::class.java,
                SeekRange::class.java,
                Int::class.javaPrimitiveType,
                JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Bit 5 still set tells the defaults constructor to use the declared default for
            // seekRange; the trailing null fills its marker parameter, and missing required
            // properties still throw before construction.
            return localConstructor.newInstance(
                authorizationType ?: throw JsonExceptions.missingProperty("authorizationType", "authorizationType", reader),
                playbackRightsContext ?: throw JsonExceptions.missingProperty("playbackRightsContext", "playbackRightsContext", reader),
                externalIds ?: throw JsonExceptions.missingProperty("externalIds", "externalIds", reader),
                contentType ?: throw JsonExceptions.missingProperty("contentType", "contentType", reader),
                airing,
                seekRange,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MediaPlaybackRights?) {
        // A null value must be handled by a nullSafe wrapper around this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in declaration order, matching the options table.
        writer.beginObject()
        writer.name("authorizationType")
        authorizationTypeAdapter.toJson(writer, value_.authorizationType)
        writer.name("playbackRightsContext")
        stringAdapter.toJson(writer, value_.playbackRightsContext)
        writer.name("externalIds")
        linearIdsAdapter.toJson(writer, value_.externalIds)
        writer.name("contentType")
        stringAdapter.toJson(writer, value_.contentType)
        writer.name("airing")
        nullableAiringAdapter.toJson(writer, value_.airing)
        writer.name("seekRange")
        nullableSeekRangeAdapter.toJson(writer, value_.seekRange)
        writer.endObject()
    }

    /**
     * The 41 is only the builder's starting capacity.
     */
    override fun toString(): String {
        return StringBuilder(41).apply {
            append("GeneratedJsonAdapter(")
            append("MediaPlaybackRights")
            append(')')
        }.toString()
    }
}

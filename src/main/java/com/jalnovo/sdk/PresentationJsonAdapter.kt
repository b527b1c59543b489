/*
 * Reads and writes Presentation objects as JSON objects for Moshi. The four field names are
 * resolved against a prepared option list. Each field's value is handed to a delegate adapter that
 * Moshi supplies for that property's type. While reading, a bit mask records which properties were
 * present. If all four were present, the public constructor is called directly. Otherwise the
 * Kotlin defaults constructor is found by reflection, cached, and passed the mask so that absent
 * properties take their declared defaults. Writing always emits all four fields in a fixed order.
 */
package com.jalnovo.sdk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions
import unnamed.NullChecks
import unnamed.ParameterizedTypes

class PresentationJsonAdapter(moshi: Moshi) : JsonAdapter<Presentation>() {
    /**
     * Cached reflective constructor; if two threads race, both look it up and the result is the
     * same, so only the lookup is repeated.
     */
    @Volatile
    private var constructorRef: Constructor<Presentation>? = null

    /**
     * The order of these names fixes the indices 0 to 3 that selectName returns in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("presentationType", "thumbnailCount", "offsetMilliseconds", "paths")

    private val thumbnailPresentationTypeAdapter: JsonAdapter<ThumbnailPresentationType>
        = moshi.adapter(ThumbnailPresentationType::class.java, emptySet(), "presentationType")

    /**
     * Shared by thumbnailCount and offsetMilliseconds; it uses the primitive long type, so a JSON
     * null reaches the unexpectedNull checks below.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "thumbnailCount")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
         ParameterizedTypes.newParameterizedType(List::class.java, String::class.java),
         emptySet(), "paths")

    override fun fromJson(reader: JsonReader): Presentation {
        var presentationType: ThumbnailPresentationType? = null
        // Zero is only a placeholder: when a field is absent its mask bit stays set and the
        // defaults constructor ignores this value.
        var thumbnailCount: Long = 0L
        var offsetMilliseconds: Long = 0L
        var paths: List<String>? = null
        // A bit still set marks a property left at its default value
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    presentationType = thumbnailPresentationTypeAdapter.fromJson(reader) ?:
                            throw JsonExceptions.unexpectedNull("presentationType", "presentationType", reader)
                    // Clearing bit 0 marks presentationType as supplied; bits 1, 2 and 3 do the
                    // same below for the other three fields.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    thumbnailCount = longAdapter.fromJson(reader) ?:
                            throw JsonExceptions.unexpectedNull("thumbnailCount", "thumbnailCount", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    offsetMilliseconds = longAdapter.fromJson(reader) ?:
                            throw JsonExceptions.unexpectedNull("offsetMilliseconds", "offsetMilliseconds", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    paths = listOfStringAdapter.fromJson(reader) ?:
                            throw JsonExceptions.unexpectedNull("paths", "paths", reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    // Unknown names are consumed with their values, so extra JSON fields are
                    // ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with its low four bits cleared is -16, so this holds only when all four fields were
        // read and the non-null assertions cannot fail.
        if (mask0 == -16) {
            return Presentation(
                    presentationType = presentationType!!,
                    thumbnailCount = thumbnailCount,
                    offsetMilliseconds = offsetMilliseconds,
                    paths = paths!!
            )
        }
        // Some properties are missing, so the synthetic defaults constructor fills them in
        val localConstructor = constructorRef ?: Presentation::class.java.getDeclaredConstructor(
                ThumbnailPresentationType::class.java,
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                List::class.java,
                Int::class.javaPrimitiveType,
                JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // Example: JSON with only paths gives mask0 = -1 and ~8 = -9, so bits 0 to 2 are still set
        // and the type, count and offset take the defaults MAIN, 0 and 0.
        return localConstructor.newInstance(presentationType, thumbnailCount, offsetMilliseconds, paths, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: Presentation?) {
        if (value_ == null) {
             // A null value throws instead of writing a JSON null; callers need a nullSafe wrapper
             // to allow null.
             NullChecks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("presentationType")
            thumbnailPresentationTypeAdapter.toJson(writer, value_.presentationType)
            writer.name("thumbnailCount")
            longAdapter.toJson(writer, value_.thumbnailCount)
            writer.name("offsetMilliseconds")
            longAdapter.toJson(writer, value_.offsetMilliseconds)
            writer.name("paths")
            listOfStringAdapter.toJson(writer, value_.paths)
            writer.endObject()
        }
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(Presentation)")
    }
}

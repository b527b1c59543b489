/*
 * Converts PhotoComponent to and from a JSON object keyed type, data, refresh and tags, and hands
 * PhotoData and Updates values to adapters from the Moshi instance. type and data are mandatory
 * and non-null, refresh may be null, and tags may be absent but not null. Two mask bits record
 * whether refresh and tags were read. Only when both were read does fromJson call the public
 * constructor; otherwise it uses a cached synthetic constructor that supplies defaults for
 * whichever is missing.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

/**
 * Moshi codegen adapter for the [PhotoComponent] class.
 */
class PhotoComponentJsonAdapter(moshi: Moshi) : JsonAdapter<PhotoComponent>() {
    /**
     * The indices that selectName returns follow this order and match the when branches 0 to 3.
     */
    private val options = JsonReader.Options.of("type", "data", "refresh", "tags")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "type")
    private val photoDataAdapter = moshi.adapter<PhotoData>(PhotoData::class.java, emptySet(), "data")
    private val updateAdapter = moshi.adapter<Updates>(Updates::class.java, emptySet(), "refresh")
    private val tagsAdapter = moshi.adapter<List<String>>(ParameterizedTypes.newParameterizedType(List::class.java, String::class.java), emptySet(), "tags")

    override fun fromJson(reader: JsonReader): PhotoComponent {
        reader.beginObject()

        // Cleared bits mark defaulted parameters that were read from the JSON.
        var mask = -1

        var tags: List<String>? = null
        var data: PhotoData? = null
        var type: String? = null
        var refresh: Updates? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) throw JsonExceptions.unexpectedNull("type", "type", reader)
                }
                1 -> {
                    data = photoDataAdapter.fromJson(reader)
                    if (data == null) throw JsonExceptions.unexpectedNull("data_", "data", reader)
                }
                2 -> {
                    refresh = updateAdapter.fromJson(reader)
                    // Bit 4 is refresh, the third parameter. An explicit JSON null clears it too,
                    // so null is passed instead of the default.
                    mask = (mask) and 4.inv()
                }
                3 -> {
                    tags = tagsAdapter.fromJson(reader)
                    if (tags == null) throw JsonExceptions.unexpectedNull("tags", "tags", reader)
                    // Bit 8 is tags, the fourth parameter. It is cleared only after the null
                    // check, so a cleared bit implies a non-null list.
                    mask = (mask) and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -13 means both bits are cleared. For example, with refresh present but no tags, the mask
        // is -9 and the reflective path gives tags emptyList(); with neither present, the mask
        // stays -1.
        return if (mask == -13) {
            PhotoComponent(
                type ?: throw JsonExceptions.missingProperty("type", "type", reader),
                data ?: throw JsonExceptions.missingProperty("data_", "data", reader),
                refresh,
                tags!!
            )
        } else {
            @Suppress("UNCHECKED_CAST") val ctor = constructor ?: PhotoComponent::class.java.getDeclaredConstructor(
                String::class.java,
                PhotoData::class.java,
                Updates::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER
            )
                .apply { constructor = this }
            // The argument order must match the synthetic signature above: the four properties,
            // then the mask, then null for the DefaultConstructorMarker.
            ctor.newInstance(type ?: throw JsonExceptions.missingProperty("type", "type", reader), data ?: throw JsonExceptions.missingProperty("data_", "data", reader), refresh, tags, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PhotoComponent?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()

        writer.name("type")
        stringAdapter.toJson(writer, value_.type)

        writer.name("data")
        photoDataAdapter.toJson(writer, value_.data)

        writer.name("refresh")
        updateAdapter.toJson(writer, value_.refresh)

        writer.name("tags")
        tagsAdapter.toJson(writer, value_.tags)

        // Finish writing JSON.
        writer.endObject()
    }

    // Cached synthetic constructor used when default values are needed.
    @Volatile
    private var constructor: Constructor<PhotoComponent>? = null
    override fun toString(): String {
        return "GeneratedJsonAdapter(PhotoComponent)"
    }
}

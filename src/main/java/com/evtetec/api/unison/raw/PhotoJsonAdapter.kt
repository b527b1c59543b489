/*
 * Maps the Photo JSON object to and from Photo, reading nine known keys in any order and skipping
 * the rest. Only "metadata" is required. It is delegated to the Metadata adapter obtained from
 * Moshi, rejected when null and reported as missing when absent. Every other key may be null or
 * missing. The string keys share one nullable adapter, while image, links and styling each use
 * their own. toJson emits the keys in the options order.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PhotoJsonAdapter(moshi: Moshi) : JsonAdapter<Photo>() {

    /**
     * The when branches in fromJson rely on this order: index 3 is metadata, 7 is links and 8 is
     * styling.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "image", "title", "metadata", "caption",
        "credit", "type", "links", "styling")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    private val imageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java, emptySet(), "image")

    /**
     * Typed non-null, yet its fromJson can still return null for a JSON null, which the metadata
     * branch in fromJson checks.
     */
    private val metadataAdapter: JsonAdapter<Metadata> = moshi.adapter(Metadata::class.java, emptySet(),
        "metadata")

    private val linksAdapter: JsonAdapter<List<Link>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
        Link::class.java), emptySet(), "links")

    private val stylingAdapter: JsonAdapter<List<FormattedTextSpanStyle>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FormattedTextSpanStyle::class.java),
            emptySet(), "styling")

    override fun fromJson(reader: JsonReader): Photo {
        var id: String? = null
        var image: Image? = null
        var title: String? = null
        var metadata: Metadata? = null
        var caption: String? = null
        var credit: String? = null
        var type: String? = null
        var links: List<Link>? = null
        var styling: List<FormattedTextSpanStyle>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                1 -> image = imageAdapter.fromJson(reader)
                2 -> title = stringAdapter.fromJson(reader)
                // A "metadata": null value fails here with unexpectedNull, and any exception from
                // the nested Metadata read passes out of this call.
                3 -> metadata = metadataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("metadata",
                    "metadata", reader)
                4 -> caption = stringAdapter.fromJson(reader)
                5 -> credit = stringAdapter.fromJson(reader)
                6 -> type = stringAdapter.fromJson(reader)
                7 -> links = linksAdapter.fromJson(reader)
                8 -> styling = stylingAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped along with their values so the loop stays aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing "metadata" key fails here with missingProperty, only after the whole object
        // has been read; for example, {"id":"a"} throws.
        return Photo(id, image, title, metadata ?: throw Util.missingProperty("metadata", "metadata", reader),
            caption, credit, type, links, styling)
    }

    override fun toJson(writer: JsonWriter, value_: Photo?) {
        // A null Photo throws rather than writing JSON null.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("image")
        imageAdapter.toJson(writer, value_.image)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        // Metadata is written through its own adapter, producing a nested object.
        writer.name("metadata")
        metadataAdapter.toJson(writer, value_.metadata)
        writer.name("caption")
        stringAdapter.toJson(writer, value_.caption)
        writer.name("credit")
        stringAdapter.toJson(writer, value_.credit)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("links")
        linksAdapter.toJson(writer, value_.links)
        writer.name("styling")
        stylingAdapter.toJson(writer, value_.styling)
        writer.endObject()
    }

    /**
     * Returns "GeneratedJsonAdapter(Photo)", which is 27 characters long.
     */
    override fun toString(): String {
        return buildString(27) {
            append("GeneratedJsonAdapter(")
            append("Photo")
            append(')')
        }
    }
}

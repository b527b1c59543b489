/*
 * Converts a VerticalVideoEndCard to and from a JSON object with the keys id, actions, content,
 * attributes and elements, handing each value to an adapter obtained from the Moshi instance at
 * construction. fromJson reads the keys in any order into local variables and builds the card only
 * after the object closes. toJson writes all five keys in a fixed order. Of the five, id and
 * elements must be present and non-null, while actions, content and attributes may be absent or
 * null.
 */
package com.evtetec.api.unison.raw.practical

import com.evtetec.api.unison.raw.Content
import com.evtetec.api.unison.raw.Interaction
import com.evtetec.api.unison.raw.componentfeed.Attributes
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import unnamed.ContentComponent

/**
 * [JsonAdapter] for [VerticalVideoEndCard].
 */
internal class VerticalVideoEndCardJsonAdapter(moshi: Moshi): JsonAdapter<VerticalVideoEndCard>() {

    /**
     * The order of these keys fixes the indexes that selectName returns, so the when branches in
     * fromJson must be renumbered if a key is added, removed or moved.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "actions",
        "content",
        "attributes",
        "elements"
    )

    private val idAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

    private val actionsAdapter = moshi.adapter<List<Interaction>?>(
        Types.newParameterizedType(
            MutableList::class.java,
            Interaction::class.java
        ),
        emptySet(),
        "actions"
    )

    private val contentAdapter = moshi.adapter<Content>(Content::class.java, emptySet(), "content")



    private val attributesAdapter = moshi.adapter<Attributes>(Attributes::class.java, emptySet(), "attributes")

    /**
     * Reads elements as a map from string keys to ContentComponent values whose type argument is a
     * wildcard subtype of Any.
     */
    private val elementsAdapter = moshi.adapter<Map<String, ContentComponent<Any?>>?>(
        Types.newParameterizedType(
            MutableMap::class.java,
            String::class.java,
            Types.newParameterizedType(
                ContentComponent::class.java,
                Types.subtypeOf(Any::class.java)
            )
        ),
        emptySet(),
        "elements"
    )

    override fun fromJson(reader: JsonReader): VerticalVideoEndCard {
        var id_: String? = null
        var actions_: List<Interaction>? = null
        var content_: Content? = null
        var attributes_: Attributes? = null
        var elements_: Map<String, ContentComponent<Any?>>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key repeated in the input overwrites the earlier value, since each branch simply
            // reassigns its variable.
            when (reader.selectName(this.options)) {
                // An explicit JSON null for id fails here at that key, whereas an absent id fails
                // only after the whole object has been read.
                0 -> id_ = this.idAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "id", "id", reader
                )
                1 -> actions_ = this.actionsAdapter.fromJson(reader)
                2 -> content_ = this.contentAdapter.fromJson(reader)
                3 -> attributes_ = this.attributesAdapter.fromJson(reader)
                4 -> elements_ = this.elementsAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "elements", "elements", reader
                )
                -1 -> {
                    // Unknown keys map to -1, and both the name and the value are skipped so the
                    // reader stays positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only id and elements are checked here; actions, content and attributes pass through as
        // null when they are absent.
        return VerticalVideoEndCard(
            id_ ?: throw missingProperty("id", "id", reader),
            actions_,
            content_,
            attributes_,
            elements_ ?: throw missingProperty("elements", "elements", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: VerticalVideoEndCard?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.idAdapter.toJson(writer, value_.id)
        writer.name("actions")
        this.actionsAdapter.toJson(writer, value_.actions)
        writer.name("content")
        this.contentAdapter.toJson(writer, value_.content)
        writer.name("attributes")
        this.attributesAdapter.toJson(writer, value_.attributes)
        writer.name("elements")
        this.elementsAdapter.toJson(writer, value_.elements)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(VerticalVideoEndCard)"
    }
}

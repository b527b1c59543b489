/*
 * Converts GroupCardSection values to and from JSON objects with seven keys. Each field is handed
 * to an adapter that is fetched from the Moshi instance at construction. fromJson walks the
 * object's names, matches each one by its position in options, and builds the section only after
 * endObject. writeGroupCardSection, reached through toJson, emits the same keys in the same order.
 * One String adapter serves primaryText, secondaryText and imagePlacement.
 */
package com.evtetec.api.unison.raw.componentfeed

import com.evtetec.api.unison.raw.Actions
import com.evtetec.api.unison.raw.Thumbnail
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GroupCardSectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GroupCardSection>() {
    /**
     * Each name's position here is the index selectName returns, so this order must match the
     * branches in fromJson: index 5 is imagePlacement and index 6 is icon.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("actions", "primaryText",
        "secondaryText", "thumbnail", "images", "imagePlacement", "icon")

    private val actionsAdapter: JsonAdapter<Actions> = moshi.adapter(Actions::class.java, emptySet(),
        "actions")

    /**
     * All three String fields share this adapter, even though it is looked up under the name
     * primaryText.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "primaryText")

    private val thumbnailAdapter: JsonAdapter<Thumbnail> = moshi.adapter(Thumbnail::class.java, emptySet(),
        "thumbnail")

    private val imagesAdapter: JsonAdapter<ImageGroup> = moshi.adapter(ImageGroup::class.java,
        emptySet(), "images")

    private val iconAdapter: JsonAdapter<AvailabilityBadge> = moshi.adapter(AvailabilityBadge::class.java,
        emptySet(), "icon")
    fun writeGroupCardSection(
        writer: JsonWriter,
        value: GroupCardSection?
    ) {
        // A null section is rejected outright; a caller that may hold null has to wrap this
        // adapter with nullSafe, as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("actions")
        this.actionsAdapter.toJson(writer, value.actions)
        writer.name("primaryText")
        this.stringAdapter.toJson(writer, value.primaryText)
        writer.name("secondaryText")
        this.stringAdapter.toJson(writer, value.secondaryText)
        writer.name("thumbnail")
        this.thumbnailAdapter.toJson(writer, value.thumbnail)
        writer.name("images")
        this.imagesAdapter.toJson(writer, value.images)
        writer.name("imagePlacement")
        this.stringAdapter.toJson(writer, value.imagePlacement)
        writer.name("icon")
        this.iconAdapter.toJson(writer, value.icon)
        writer.endObject()

    }

    override fun toJson(writer: JsonWriter, value: GroupCardSection?) {
        writeGroupCardSection(writer, value)
    }

    /**
     * The capacity of 38 is exactly the label's length: 21 characters for GeneratedJsonAdapter(
     * plus 16 for GroupCardSection plus the closing parenthesis.
     */
    override fun toString(): String =
    StringBuilder(38).append("GeneratedJsonAdapter(GroupCardSection)").toString()

    override fun fromJson(reader: JsonReader): GroupCardSection {
        reader.beginObject()
        // Each field starts null and stays null when its key is absent, so a sparse or empty
        // object still yields a section; a key that appears twice keeps the last value read.
        var actions: Actions? = null
        var primaryText: String? = null
        var secondaryText: String? = null
        var thumbnail: Thumbnail? = null
        var images: ImageGroup? = null
        var imagePlacement: String? = null
        var icon: AvailabilityBadge? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // Unknown field: skip its name and value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> actions = this.actionsAdapter.fromJson(reader)
                1 -> primaryText = this.stringAdapter.fromJson(reader)
                2 -> secondaryText = this.stringAdapter.fromJson(reader)
                3 -> thumbnail = this.thumbnailAdapter.fromJson(reader)
                4 -> images = this.imagesAdapter.fromJson(reader)
                5 -> imagePlacement = this.stringAdapter.fromJson(reader)
                6 -> icon = this.iconAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return GroupCardSection(
            actions = actions,
            primaryText = primaryText,
            secondaryText = secondaryText,
            thumbnail = thumbnail,
            images = images,
            imagePlacement = imagePlacement,
            icon = icon
        )
    }
}

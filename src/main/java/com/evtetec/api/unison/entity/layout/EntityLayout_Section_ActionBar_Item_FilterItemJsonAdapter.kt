/*
 * Converts a FilterItem to and from a JSON object with six string keys plus filters, a list of
 * Facet. fromJson reads each key once, sends it to the adapter matching its index in options, and
 * builds the item after the object closes. toJson writes the same seven keys in a fixed order. No
 * field is required to be present or non-null.
 */
package com.evtetec.api.unison.entity.layout

import com.evtetec.api.unison.raw.Facet
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.ParameterizedTypes

class EntityLayout_Section_ActionBar_Item_FilterItemJsonAdapter(
        moshi: Moshi
) : JsonAdapter<EntityLayout.Section.ActionBar.Item.FilterItem>() {
    /**
     * selectName returns positions in this list, so each index must match the branch in fromJson
     * that reads it. Adding or reordering a key means changing both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("identifier", "target",
            "icon", "title", "gravity", "type", "filters")

    /**
     * One String adapter handles all six string keys, for both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "identifier")

    private val filtersAdapter: JsonAdapter<List<Facet>?> =
            moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, Facet::class.java),
					  emptySet(), "filters")

    override fun fromJson(reader: JsonReader): EntityLayout.Section.ActionBar.Item.FilterItem {
        reader.beginObject()
        var identifier: String? = null
        var target: String? = null
        var icon: String? = null
        var title: String? = null
        var gravity: String? = null
        var type: String? = null
        var filters: List<Facet>? = null
        // Example: {"title":"A","x":1} sets title to "A", skips "x", and leaves the other six
        // fields null. If a key repeats, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> identifier = stringAdapter.fromJson(reader)
                1 -> target = stringAdapter.fromJson(reader)
                2 -> icon = stringAdapter.fromJson(reader)
                3 -> title = stringAdapter.fromJson(reader)
                4 -> gravity = stringAdapter.fromJson(reader)
                5 -> type = stringAdapter.fromJson(reader)
                6 -> filters = filtersAdapter.fromJson(reader)
                -1 -> {
                    // A name that is not in options returns -1. Both the name and its whole value,
                    // including any nesting, must be skipped before hasNext runs again.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EntityLayout.Section.ActionBar.Item.FilterItem(
            identifier, target, icon, title, gravity, type, filters
        )
    }

    override fun toJson(writer: JsonWriter, value: EntityLayout.Section.ActionBar.Item.FilterItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identifier")
        stringAdapter.toJson(writer, value.identifier)
        writer.name("target")
        stringAdapter.toJson(writer, value.target)
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("gravity")
        stringAdapter.toJson(writer, value.gravity)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("filters")
        filtersAdapter.toJson(writer, value.filters)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EntityLayout.Section.ActionBar.Item.FilterItem)"
}

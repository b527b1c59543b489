/*
 * Converts a ViewOptionItem to and from a JSON object with the six optional string keys shared by
 * the action bar items plus viewOptions, a list of ViewOption. fromJson fills local variables as
 * keys appear and builds the item after endObject. toJson writes the fields back key by key. A
 * field may be absent or null without causing an error.
 */
package com.evtetec.api.unison.entity.layout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.ParameterizedTypes

class EntityLayout_Section_ActionBar_Item_ViewOptionItemJsonAdapter(
        moshi: Moshi
) : JsonAdapter<EntityLayout.Section.ActionBar.Item.ViewOptionItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("identifier", "target",
            "icon", "title", "gravity", "type", "viewOptions")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "identifier")

    /**
     * Each element of the list goes through the adapter that Moshi resolves for ViewOption.
     */
    private val viewOptionsAdapter: JsonAdapter<List<ViewOption>?> =
            moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, ViewOption::class.java),
					  emptySet(), "viewOptions")

    override fun fromJson(reader: JsonReader): EntityLayout.Section.ActionBar.Item.ViewOptionItem {
        reader.beginObject()
        var identifier: String? = null
        var target: String? = null
        var icon: String? = null
        var title: String? = null
        var gravity: String? = null
        var type: String? = null
        var viewOptions: List<ViewOption>? = null
        while (reader.hasNext()) {
            // Example: {"type":"grid","viewOptions":[]} matches index 5 and then index 6. This
            // gives type "grid" and an empty viewOptions list, and the other fields stay null.
            when (reader.selectName(options)) {
                0 -> identifier = stringAdapter.fromJson(reader)
                1 -> target = stringAdapter.fromJson(reader)
                2 -> icon = stringAdapter.fromJson(reader)
                3 -> title = stringAdapter.fromJson(reader)
                4 -> gravity = stringAdapter.fromJson(reader)
                5 -> type = stringAdapter.fromJson(reader)
                6 -> viewOptions = viewOptionsAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace, leaving the reader after this item. This matters
        // when the item is inside an array or a parent object.
        reader.endObject()
        return EntityLayout.Section.ActionBar.Item.ViewOptionItem(
            identifier, target, icon, title, gravity, type, viewOptions
        )
    }

    override fun toJson(writer: JsonWriter, value: EntityLayout.Section.ActionBar.Item.ViewOptionItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output key order is fixed here and does not depend on input order. A read-then-write
        // round trip can therefore reorder keys, and it drops unknown keys.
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
        writer.name("viewOptions")
        viewOptionsAdapter.toJson(writer, value.viewOptions)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EntityLayout.Section.ActionBar.Item.ViewOptionItem)"
}

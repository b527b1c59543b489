/*
 * Reads and writes a SortItem as a JSON object with the same six string keys as the other action
 * bar items. The seventh key, sorts, holds a single Sorts object rather than a list. Values go
 * from the reader, through the options match, into local variables, and then into the SortItem
 * constructor once the object closes.
 */
package com.evtetec.api.unison.entity.layout

import com.evtetec.api.unison.raw.Sorts
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EntityLayout_Section_ActionBar_Item_SortItemJsonAdapter(
        moshi: Moshi
) : JsonAdapter<EntityLayout.Section.ActionBar.Item.SortItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("identifier", "target",
            "icon", "title", "gravity", "type", "sorts")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "identifier")

    /**
     * Decoding sorts is left to the adapter that Moshi resolves for Sorts. This class only stores
     * what that adapter returns.
     */
    private val sortsAdapter: JsonAdapter<Sorts?> = moshi.adapter(Sorts::class.java,
            emptySet(), "sorts")

    override fun fromJson(reader: JsonReader): EntityLayout.Section.ActionBar.Item.SortItem {
        reader.beginObject()
        var identifier: String? = null
        var target: String? = null
        var icon: String? = null
        var title: String? = null
        var gravity: String? = null
        var type: String? = null
        var sorts: Sorts? = null
        // Keys may arrive in any order. Each local starts as null and changes only if its key is
        // present, so {} produces a SortItem with all seven fields null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> identifier = stringAdapter.fromJson(reader)
                1 -> target = stringAdapter.fromJson(reader)
                2 -> icon = stringAdapter.fromJson(reader)
                3 -> title = stringAdapter.fromJson(reader)
                4 -> gravity = stringAdapter.fromJson(reader)
                5 -> type = stringAdapter.fromJson(reader)
                6 -> sorts = sortsAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EntityLayout.Section.ActionBar.Item.SortItem(
            identifier, target, icon, title, gravity, type, sorts
        )
    }

    override fun toJson(writer: JsonWriter, value: EntityLayout.Section.ActionBar.Item.SortItem?) {
        // A null item is rejected here. Callers who need null output must wrap this adapter with
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written even when its value is null. Whether a null field appears in the
        // output depends on the writer's serializeNulls setting.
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
        writer.name("sorts")
        sortsAdapter.toJson(writer, value.sorts)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EntityLayout.Section.ActionBar.Item.SortItem)"
}

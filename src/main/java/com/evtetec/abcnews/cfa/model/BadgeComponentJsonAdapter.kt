/*
 * Converts BadgeComponent to and from JSON with Moshi, delegating each field to an adapter fetched
 * once from the Moshi instance. fromJson accepts fields in any order, skips unknown names and
 * records in a bit mask whether the defaulted refresh field appeared. That mask decides between
 * calling the primary constructor and a cached reflected defaults constructor.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.component.Updates
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as AdapterUtils

class BadgeComponentJsonAdapter(moshi: Moshi) : JsonAdapter<BadgeComponent>() {

    /**
     * Positions here are the indexes selectName returns, which the when branches below match.
     */
    private val options = JsonReader.Options.of("type", "data", "refresh")

    private val stringAdapter = moshi.adapter(String::class.java, emptySet(), "type")

    private val badgeAdapter = moshi.adapter(Badge::class.java, emptySet(), "data")

    private val updatesAdapter = moshi.adapter(Updates::class.java, emptySet(), "refresh")

    @Volatile
    private var constructorRef: Constructor<BadgeComponent>? = null

    override fun fromJson(reader: JsonReader): BadgeComponent {
        var type: String? = null
        var data_: Badge? = null
        var refresh: Updates? = null
        // All bits set means every defaulted parameter is still missing; bit 2 (value 4) stands
        // for refresh, matching its parameter position.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = this.stringAdapter.fromJson(reader) ?: throw AdapterUtils.unexpectedNull("type", "type", reader)
                }
                1 -> {
                    data_ = this.badgeAdapter.fromJson(reader) ?: throw AdapterUtils.unexpectedNull("data_", "data", reader)
                }
                2 -> {
                    refresh = this.updatesAdapter.fromJson(reader)
                    // Clears bit 2 even for a JSON null, so an explicit null counts as present.
                    mask0 = mask0 and -5
                }
            }
        }
        reader.endObject()
        // -5 is -1 with bit 2 cleared, so refresh was present and no default is needed. Example:
        // {"type":"x","data":{...}} leaves mask0 at -1 and falls through to the reflected
        // constructor.
        if (mask0 == -5) {
            return BadgeComponent(
                type = type ?: throw AdapterUtils.missingProperty("type", "type", reader),
                data = data_ ?: throw AdapterUtils.missingProperty("data_", "data", reader),
                refresh = refresh
            )
        }
        // A defaulted property was absent, so the synthetic defaults constructor fills it in
        val constructor = this.constructorRef
            ?: BadgeComponent::class.java.getDeclaredConstructor(String::class.java, Badge::class.java, Updates::class.java, Int::class.java, AdapterUtils.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // Required fields are still checked here; the set bits in mask0 tell the constructor which
        // parameters take their defaults, and the trailing null fills the marker slot.
        return constructor.newInstance(
            type ?: throw AdapterUtils.missingProperty("type", "type", reader),
            data_ ?: throw AdapterUtils.missingProperty("data_", "data", reader),
            refresh,
            mask0,
            null
        )
    }

    fun writeComponent(writer: JsonWriter, value: BadgeComponent?) {
        if (value == null) {
            // Null is rejected; callers needing null output wrap the adapter with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        this.stringAdapter.toJson(writer, value.type)
        writer.name("data")
        this.badgeAdapter.toJson(writer, value.data)
        writer.name("refresh")
        this.updatesAdapter.toJson(writer, value.refresh)
        writer.endObject()
    }

    override fun toJson(writer: JsonWriter, value: BadgeComponent?) = writeComponent(writer, value)

    override fun toString(): String {
        // Capacity 36 is the exact length: 21 for the prefix, 14 for the name, 1 for the
        // parenthesis.
        return StringBuilder(36)
            .append("GeneratedJsonAdapter(")
            .append("BadgeComponent")
            .append(')')
            .toString()
    }
}

/*
 * Converts RecentProjectionComponent to and from JSON with the keys type, data, refresh and tags,
 * each handled by an adapter from the supplied Moshi. fromJson requires type and data, and records
 * in a bitmask which defaulted keys were present. It calls the constructor directly only when both
 * refresh and tags appear. Otherwise it invokes Kotlin's default-arguments constructor by
 * reflection and caches it in a volatile field. toJson writes all four keys in a fixed order.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.elections.RecentProjections
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

@Suppress("DEPRECATION")
public class RecentProjectionComponentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecentProjectionComponent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "data", "refresh", "tags")

    private val typeAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "type")

    private val dataAdapter: JsonAdapter<RecentProjections> =
        moshi.adapter<RecentProjections>(RecentProjections::class.java, emptySet(), "data")

    private val refreshAdapter: JsonAdapter<Updates> =
        moshi.adapter<Updates>(Updates::class.java, emptySet(), "refresh")

    /**
     * Asks Moshi for List<String> as a parameterized type, so the element type String reaches the
     * adapter lookup.
     */
    private val tagsAdapter: JsonAdapter<List<String>> =
        moshi.adapter<List<String>>(ParameterizedTypes.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "tags")

    @Volatile
    private var constructor: Constructor<RecentProjectionComponent>? = null


    public override fun fromJson(reader: JsonReader): RecentProjectionComponent {
        var type: String? = null
        var data: RecentProjections? = null
        var refresh: Updates? = null
        var tags: List<String>? = null
        // Bit 2 (value 4) marks refresh and bit 3 (value 8) marks tags, matching their positions
        // as the third and fourth constructor parameters. A set bit means the default is used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = this.typeAdapter.fromJson(reader)
                    if (type == null) {
                        throw JsonExceptions.unexpectedNull("type", "type", reader)
                    }
                }
                1 -> {
                    data = this.dataAdapter.fromJson(reader)
                    if (data == null) {
                        throw JsonExceptions.unexpectedNull("data_", "data", reader)
                    }
                }
                2 -> {
                    refresh = this.refreshAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // An explicit null for tags is rejected, unlike refresh, and the mask bit is
                    // cleared only after that check passes.
                    tags = this.tagsAdapter.fromJson(reader)
                    if (tags == null) {
                        throw JsonExceptions.unexpectedNull("tags", "tags", reader)
                    }
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff3 is -1 with bits 2 and 3 cleared, and on that path tags has already passed its
        // null check. Example: type, data and tags with no refresh give 0xfffffff7, so the
        // reflective path runs and refresh defaults to null.
        return if (mask0 == 0xfffffff3.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            RecentProjectionComponent(
                type = type ?: throw JsonExceptions.missingProperty("type", "type", reader),
                data = data ?: throw JsonExceptions.missingProperty("data_", "data", reader),
                refresh = refresh,
                tags = tags as List<String>
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor (lookup cached)
            val localConstructor: Constructor<RecentProjectionComponent> =
                this.constructor ?: RecentProjectionComponent::class.java.getDeclaredConstructor(String::class.java, RecentProjections::class.java, Updates::class.java, List::class.java, Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructor = it }
            // While the tags bit is still set, the null tags argument is ignored and the
            // constructor's empty-list default applies.
            localConstructor.newInstance(
                type ?: throw JsonExceptions.missingProperty("type", "type", reader),
                data ?: throw JsonExceptions.missingProperty("data_", "data", reader),
                refresh,
                tags,
                mask0,
                null
            )
        }
    }

    /**
     * A null component throws instead of writing JSON null, so wrap this adapter with nullSafe()
     * wherever null is allowed.
     */
    public override fun toJson(writer: JsonWriter, value: RecentProjectionComponent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        this.typeAdapter.toJson(writer, value.type)
        writer.name("data")
        this.dataAdapter.toJson(writer, value.data)
        writer.name("refresh")
        this.refreshAdapter.toJson(writer, value.refresh)
        writer.name("tags")
        this.tagsAdapter.toJson(writer, value.tags)
        writer.endObject()
    }

    public override fun toString(): String =
        buildString(47) {
            append("GeneratedJsonAdapter(").append("RecentProjectionComponent").append(')')
        }
}

/*
 * Converts ElectionHeaderComponent to and from a JSON object with the keys type, data, refresh and
 * tags, using one Moshi adapter per field. fromJson collects fields into locals and records in
 * mask0 which of the two defaulted fields, refresh and tags, were present. When both were, it
 * calls the constructor directly. Otherwise it calls a cached reflective default-argument
 * constructor with the mask, so absent fields get their declared defaults. toJson writes the four
 * fields in declaration order.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.elections.ElectionHeader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

public class ElectionHeaderComponentJsonAdapter(moshi: Moshi) :
    JsonAdapter<ElectionHeaderComponent>() {
    /**
     * selectName indices follow this order: 0 type, 1 data, 2 refresh, 3 tags; -1 means any other
     * name.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("type", "data", "refresh", "tags")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "type")

    private val nullableElectionHeaderAdapter: JsonAdapter<ElectionHeader?> =
        moshi.adapter(ElectionHeader::class.java, emptySet(), "data")

    private val nullableUpdatesAdapter: JsonAdapter<Updates?> =
        moshi.adapter(Updates::class.java, emptySet(), "refresh")

    /**
     * Built as a parameterized List<String> type so that Moshi knows the list's element type.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            ParameterizedTypes.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            emptySet(),
            "tags",
        )

    @Volatile private var constructorRef:
            Constructor<ElectionHeaderComponent>? =
        null

    override fun fromJson(reader: JsonReader): ElectionHeaderComponent {
        var type: String? = null
        var data: ElectionHeader? = null
        var refresh: Updates? = null
        var tags: List<String>? = null
        // Bit 2 (value 4) stands for refresh and bit 3 (value 8) for tags; a set bit means the
        // field was not read.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    type =
                        nullableStringAdapter.fromJson(reader)
                            ?: throw JsonExceptions.unexpectedNull("type", "type", reader)
                1 ->
                    data =
                        nullableElectionHeaderAdapter.fromJson(reader)
                            ?: throw JsonExceptions.unexpectedNull("data_", "data", reader)
                2 -> {
                    refresh = nullableUpdatesAdapter.fromJson(reader)
                    // Cleared even for a JSON null refresh, which is a legal value here.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // Unlike refresh, a JSON null tags list is an error rather than a request for
                    // the default.
                    tags =
                        nullableListOfStringAdapter.fromJson(reader)
                            ?: throw JsonExceptions.unexpectedNull("tags", "tags", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Worked value: -1 and not 4 and not 8 gives 0xfffffff3, reached only when both refresh
        // and tags appeared, so tags is non-null and the cast holds.
        return if (mask0 == 0xfffffff3.toInt()) {
            ElectionHeaderComponent (
                type = type ?: throw JsonExceptions.missingProperty("type", "type", reader),
                data = data ?: throw JsonExceptions.missingProperty("data_", "data", reader),
                refresh = refresh,
                tags = tags as List<String>
            )
        } else {
            // Example: input with type, data and tags but no refresh leaves mask0 at 0xfffffff7,
            // so this path runs and refresh takes its default null.
            val localConstructor = this.constructorRef ?:
            ElectionHeaderComponent::class.java.getDeclaredConstructor(String::class.java, ElectionHeader::class.java,
        Updates::class.java, List::class.java,
        Int::class.javaPrimitiveType,
        JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            // tags may be null here; with bit 3 set the constructor substitutes emptyList()
            // instead.
            localConstructor.newInstance(type ?:
            throw JsonExceptions.missingProperty("type", "type", reader), data ?:
            throw JsonExceptions.missingProperty("data_", "data", reader), refresh,
                tags, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ElectionHeaderComponent?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("data")
        nullableElectionHeaderAdapter.toJson(writer, value_.data)
        writer.name("refresh")
        nullableUpdatesAdapter.toJson(writer, value_.refresh)
        writer.name("tags")
        nullableListOfStringAdapter.toJson(writer, value_.tags)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ElectionHeaderComponent)"
}

/*
 * Reads and writes ContentSiftingInfo as a JSON object, using one Moshi adapter per property, each
 * fetched at construction. fromJson records in a bit mask which keys appeared. When all three
 * appeared, it calls the primary constructor directly. Otherwise it calls the Kotlin defaults
 * constructor by reflection, so absent properties take their declared defaults. That constructor
 * is looked up once and cached in constructorRef.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class ContentSiftingInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ContentSiftingInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("selectedSort", "selectedFilters",
            "selectedViewOptions")

    /**
     * This adapter is nullable, so selectedSort accepts a JSON null and keeps it, unlike the two
     * list properties.
     */
    private val selectedSortAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "selectedSort")

    private val selectedFiltersAdapter: JsonAdapter<List<SelectedFilter>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SelectedFilter::class.java),
                    emptySet(), "selectedFilters")

    private val selectedViewOptionsAdapter: JsonAdapter<List<SelectedViewOption>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SelectedViewOption::class.java),
                    emptySet(), "selectedViewOptions")

    /**
     * Concurrent first calls may both perform the lookup. Each call finds the same declared
     * constructor, so either stored value works.
     */
    @Volatile
    private var constructorRef: Constructor<ContentSiftingInfo>? = null

    override fun fromJson(reader: JsonReader): ContentSiftingInfo {
        var selectedSort: String? = null
        var selectedFilters: List<SelectedFilter>? = null
        var selectedViewOptions: List<SelectedViewOption>? = null
        // A set bit i means property i was not seen and should take its default. Starting at -1
        // sets every bit, and each key that is present clears its own bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    selectedSort = selectedSortAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null is
                    // passed through as-is rather than replaced by the default, which is also null
                    // here.
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    // A null list is rejected rather than defaulted. Only an absent key falls back
                    // to the empty list.
                    selectedFilters =
                            selectedFiltersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selectedFilters",
                                    "selectedFilters", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    selectedViewOptions =
                            selectedViewOptionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selectedViewOptions",
                                    "selectedViewOptions", reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 0 to 2 cleared, meaning all three keys were present. Example: input
        // with only selectedFilters gives -1 and ~2 = -3, so the else branch runs.
        if (mask0 == -8) {
            @Suppress("UNCHECKED_CAST")
            return ContentSiftingInfo(
                    selectedSort = selectedSort,
                    selectedFilters = selectedFilters as List<SelectedFilter>,
                    selectedViewOptions = selectedViewOptions as List<SelectedViewOption>
            )
        } else {
            // The defaults constructor takes the three properties, then the mask, then a trailing
            // marker argument passed as null. With a mask of -3, it substitutes null for
            // selectedSort and an empty list for selectedViewOptions.
            val localConstructor: Constructor<ContentSiftingInfo> = this.constructorRef ?:
            ContentSiftingInfo::class.java.getDeclaredConstructor(String::class.java,
                    List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                    selectedSort,
                    selectedFilters,
                    selectedViewOptions,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ContentSiftingInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("selectedSort")
        selectedSortAdapter.toJson(writer, value.selectedSort)
        writer.name("selectedFilters")
        selectedFiltersAdapter.toJson(writer, value.selectedFilters)
        writer.name("selectedViewOptions")
        selectedViewOptionsAdapter.toJson(writer, value.selectedViewOptions)
        writer.endObject()
    }

    /**
     * The capacity of 40 equals the 21-character prefix plus the 18-character name plus the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(")
        append("ContentSiftingInfo")
        append(')')
    }
}

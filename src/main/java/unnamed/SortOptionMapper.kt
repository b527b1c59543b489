@file:JvmName("SortOptionMapper")

package unnamed

import com.evtetec.api.unison.raw.SortOption

/** The API's sort choices that carry both a label and a value, in their order. */
fun toSortOptions(options: List<SortOption>): List<SortOption2> =
    options.mapNotNull { option ->
        val text = option.text
        val value = option.value
        if (text.isNullOrEmpty() || value.isNullOrEmpty()) null else SortOption2(text, value)
    }

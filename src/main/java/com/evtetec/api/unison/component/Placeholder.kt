/*
 * Describes a placeholder with a required id and source and an optional header and attributes. The
 * source is either a Url wrapper, whose url may be null, or the single Unsupported value.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.componentfeed.Attributes
import com.evtetec.api.unison.raw.componentfeed.GroupCardSection
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
public data class Placeholder(
    val id: String,
    val header: GroupCardSection?,
    val attributes: Attributes?,
    val source: Source
) {

    public sealed interface Source {

        @JsonClass(generateAdapter = true)
        public data class Url(val url: String?) : Source
        public object Unsupported : Source {
            override fun equals(other: Any?): Boolean = this === other || other is Unsupported
            override fun hashCode(): Int = 1630741593
            override fun toString(): String = "Unsupported"
        }
    }
}

/*
 * Carries Paragraph data with a type string plus string tags, which default to an empty list.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.elections.Paragraph
import unnamed.Component
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class ParagraphComponent(
    override val type: String,
    override val data: Paragraph,
    val tags: List<String> = emptyList()
) : Component<Paragraph>

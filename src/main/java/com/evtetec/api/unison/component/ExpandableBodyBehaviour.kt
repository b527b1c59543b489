package com.evtetec.api.unison.component

import unnamed.BodyBehaviour
import unnamed.JsonClass

/**
 * Both counts are non-null Ints with no defaults, so JSON must supply them along with type.
 */
@JsonClass(generateAdapter = true)
data class ExpandableBodyBehaviour public constructor(
    /**
     * Behaviour type.
     */
    override val type: String,
    /**
     * The maximum number of lines for the collapsed body.
     */
    val collapsedLineCount: Int,
    /**
     * The maximum number of characters visible before the inline expansion control is presented.
     */
    val collapsedCharacterCount: Int,
) : BodyBehaviour

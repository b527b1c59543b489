/*
 * Wraps one nullable plain-text string; DescriptionJsonAdapter reads and writes it.
 */
package com.evtetec.api.unison.component

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class Description public constructor(
    /**
     * Plain text content.
     */
    val plaintext: String?,
)

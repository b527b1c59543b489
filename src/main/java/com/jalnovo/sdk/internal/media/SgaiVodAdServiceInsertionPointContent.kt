/*
 * Holds an optional midroll index plus the type, subtype and playout flag of
 * SgaiVodInsertionPointContent, all defaulted so @JvmOverloads gives Java callers shorter
 * constructors.
 */
package com.jalnovo.sdk.internal.media

import androidx.annotation.Keep
import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
internal data class SgaiVodAdServiceInsertionPointContent @JvmOverloads constructor(
        val midrollIndex: Int? = null,
        override val type: InsertionPointContentType = InsertionPointContentType.AUXILIARY_CONTENT,
        override val subtype: InsertionPointContentSubtype? = null,
        override val playoutRequired: Boolean = false
) : SgaiVodInsertionPointContent

/*
 * Describes a URL either whole or as base, path and query pieces, plus optional nested tracking
 * maps; every field defaults to null.
 */
package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class UrlInfo @JvmOverloads constructor(
    val base: String? = null,
    val path: String? = null,
    val queryParams: String? = null,
    val url: String? = null,
    val tracking: Map<String, Map<String, Any>>? = null
) {

    /**
     * A non-null url wins even if empty; otherwise the pieces are joined with no separators added,
     * so base "x", path "/y" and queryParams "?z" give "x/y?z".
     */
    fun toCompleteUrl(): String {
        return url ?: "${base ?: ""}${path ?: ""}${if (queryParams.isNullOrEmpty()) "" else queryParams}"
    }
}

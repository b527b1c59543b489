/*
 * Holds an optional start, length and url, any of which may be absent.
 */
package com.evtetec.api.unison.raw

import android.net.Uri
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class Link(
    val start: Int?,
    val length: Int?,
    val url: Uri?
)

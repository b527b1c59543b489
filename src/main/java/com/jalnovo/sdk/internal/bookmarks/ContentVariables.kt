/*
 * JSON model with one required list of content id strings.
 */
package com.jalnovo.sdk.internal.bookmarks

import androidx.annotation.Keep
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
@Keep
internal data class ContentVariables(val contentId: List<String>)

/*
 * Wraps one nullable link string read from and written as JSON.
 */
package com.evtetec.api.unison.raw

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class WebDeepLink(
    val link: String?
)

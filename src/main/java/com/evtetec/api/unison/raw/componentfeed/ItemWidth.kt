package com.evtetec.api.unison.raw.componentfeed

import unnamed.xfd

/**
 * Both parts are optional; a width with a value but no unit still parses.
 */
@xfd(generateAdapter = true)
data class ItemWidth(
    val value: Float?,
    val unit: String?
)

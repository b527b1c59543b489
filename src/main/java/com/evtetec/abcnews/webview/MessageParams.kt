package com.evtetec.abcnews.webview

import unnamed.xfd

/**
 * Omitting the params key leaves params null through the default.
 */
@xfd(generateAdapter = true)
data class MessageParams(
	val params: String? = null
)

package com.evtetec.abcnews.webview

import unnamed.xfd

/**
 * commandName is required, and params is null when the message omits it.
 */
@xfd(generateAdapter = true)
data class AbcMessageData(
	val commandName: String,
	val params: MessageParams? = null
)

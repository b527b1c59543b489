/*
 * Web view message: a required command name with optional params.
 */
package com.evtetec.abcnews.webview

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AbcMessageData(
	val commandName: String,
	val params: MessageParams? = null
)

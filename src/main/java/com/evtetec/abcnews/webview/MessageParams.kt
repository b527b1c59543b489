/*
 * Optional string payload carried inside a web view message.
 */
package com.evtetec.abcnews.webview

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageParams(
	val params: String? = null
)

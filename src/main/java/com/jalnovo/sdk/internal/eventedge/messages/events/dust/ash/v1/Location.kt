/*
 * Records a source file name and line number for an invocation.
 */
package com.jalnovo.sdk.internal.eventedge.messages.events.dust.ash.v1

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class Location(
	val file: String,
	val line: Int
)

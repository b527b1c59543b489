/*
 * Pairs an invoked URN with the source Location where it occurred.
 */
package com.jalnovo.sdk.internal.eventedge.messages.events.dust.ash.v1

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class Invocation(
	val urn:String,
	val location: Location
)

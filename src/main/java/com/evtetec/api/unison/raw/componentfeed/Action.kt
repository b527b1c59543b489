/*
 * Holds six optional string fields that describe an action, each possibly null.
 */
package com.evtetec.api.unison.raw.componentfeed

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class Action(
    val identifier: String?,
    val type: String?,
    val invocation: String?,
    val title: String?,
    val action: String?,
    val icon: String?
)

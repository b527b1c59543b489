/*
 * Holds one interaction entry in which every property is an optional string, plus an optional list
 * of nested entries of the same type.
 */
package com.evtetec.api.unison.raw

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class Interaction(
    val type: String?,
    val icon: String?,
    val title: String?,
    val level: String?,
    val gravity: String?,
    val direction: String?,
    val invocation: String?,
    val identifier: String?,
    val placement: String?,
    val action: String?,
    val actions: List<Interaction>?
)

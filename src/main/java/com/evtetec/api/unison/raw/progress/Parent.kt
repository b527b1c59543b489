/*
 * Wraps the optional id that a progress entry names as its parent.
 */
package com.evtetec.api.unison.raw.progress

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
internal data class Parent(val id: String?)

/*
 * Wraps a ProgramEntry with its type string and an optional refresh setting that defaults to null.
 */
package com.evtetec.abcnews.cfa.model.core

import com.evtetec.api.unison.component.Updates
import unnamed.Component
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class ProgramEntryComponent(
    override val type: String,
    override val data: ProgramEntry,
    val refresh: Updates? = null
) : Component<ProgramEntry>

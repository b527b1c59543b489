/*
 * Holds a type string, Note data and an optional refresh that defaults to null.
 */
package com.evtetec.api.unison.component

import unnamed.Component
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class NoteComponent(
    override val type: String,
    override val data: Note,
    val refresh: Updates? = null
) : Component<Note>

/*
 * Wraps a PlaylistEntry with its type string and an optional refresh setting that is null when
 * absent.
 */
package com.evtetec.abcnews.cfa.model.core

import com.evtetec.api.unison.component.Updates
import unnamed.Component
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class PlaylistEntryComponent(
    override val type: String,
    override val data: PlaylistEntry,
    val refresh: Updates? = null
) : Component<PlaylistEntry>

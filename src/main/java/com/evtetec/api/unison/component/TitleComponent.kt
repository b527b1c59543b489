/*
 * Holds a component whose data is a Title, with an optional refresh that defaults to null.
 */
package com.evtetec.api.unison.component

import unnamed.Component
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class TitleComponent(
    override val type: String,
    override val data: Title,
    val refresh: Updates? = null)
  : Component<Title>

/*
 * Component pairing a type string with Byline data, plus a refresh that defaults to null.
 */
package com.evtetec.api.unison.component

import unnamed.Component
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class BylineComponent(

    override val type: String,

    override val data: Byline,

    val refresh: Updates? = null

) : Component<Byline>

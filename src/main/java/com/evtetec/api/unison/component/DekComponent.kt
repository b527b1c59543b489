/*
 * A component whose data is a Dek, plus an optional refresh that defaults to null.
 */
package com.evtetec.api.unison.component

import unnamed.JsonClass
import unnamed.Component

@JsonClass(generateAdapter = true)
data class DekComponent(
        override val type: String,
        override val data: Dek,
        val refresh: Updates? = null
) : Component<Dek>

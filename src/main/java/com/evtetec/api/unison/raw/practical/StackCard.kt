/*
 * Holds four nullable Component slots, nullable Actions and raw Content. Only actions has a
 * default, null, so JSON may omit it.
 */
package com.evtetec.api.unison.raw.practical

import com.evtetec.api.unison.raw.Actions
import unnamed.Component
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
public data class StackCard(
    val header: Component<*>?,

    val body: Component<*>?,

    val footer: Component<*>?,

    val accessory: Component<*>?,

    val actions: Actions? = null,

    val content: com.evtetec.api.unison.raw.Content?
)

/*
 * Component whose payload is Empty; both type and data are required, with no defaults.
 */
package com.evtetec.api.unison.component

import unnamed.Component
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class EmptyComponent public constructor(
    override val type: String,
    override val data: Empty,
) : Component<Empty>

/*
 * Pairs a type string with a ComponentDataCardList payload as a Component; both fields are
 * required.
 */
package com.evtetec.api.unison.component

import unnamed.Component
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class CardListComponent(
        override val type: String,
        override val data: ComponentDataCardList
) : Component<ComponentDataCardList>

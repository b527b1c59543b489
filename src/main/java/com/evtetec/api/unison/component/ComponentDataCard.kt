package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.componentfeed.Card
import unnamed.JsonClass

/**
 * The data of a "card" component: one card.
 */
@JsonClass(generateAdapter = true)
data class ComponentDataCard(val card: Card)

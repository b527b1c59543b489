package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.componentfeed.Card
import unnamed.JsonClass

/**
 * The data of a "cards" component: a list of cards.
 */
@JsonClass(generateAdapter = true)
data class ComponentDataCardList(val cards: List<Card>)

package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.raw.Actions
import unnamed.xfd

@xfd(generateAdapter = true)
data class ActionCard(
    val primaryText: String = "",
    val secondaryText: String = "",
    val actions: Actions?
)

package com.evtetec.api.unison.raw

import unnamed.JsonClass

/**
 * A small label or icon shown on a card or header. type and tintColor default to null when
 * omitted; icon and title have no default.
 */
@JsonClass(generateAdapter = true)
data class Badge(
    val type: String? = null,
    val icon: String?,
    val title: String?,
    val tintColor: HexColor? = null
)

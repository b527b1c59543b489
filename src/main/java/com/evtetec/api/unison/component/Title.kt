package com.evtetec.api.unison.component

import unnamed.JsonClass

/**
 * The data of a "title" component.
 */
@JsonClass(generateAdapter = true)
data class Title(val title: String)

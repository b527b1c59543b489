package com.evtetec.api.unison.component

import unnamed.JsonClass

/**
 * The data of an "empty" component: the title shown where content is missing.
 */
@JsonClass(generateAdapter = true)
data class Empty(val title: String)

package com.evtetec.api.unison.component

import unnamed.JsonClass

/**
 * The data of a "caption" component: the caption alone.
 */
@JsonClass(generateAdapter = true)
data class CaptionContainer(val caption: Caption)

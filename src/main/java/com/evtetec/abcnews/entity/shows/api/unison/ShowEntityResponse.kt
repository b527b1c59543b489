package com.evtetec.abcnews.entity.shows.api.unison

import unnamed.JsonClass

/** The show entity API's response: its show (`ShowEntityResponseJsonAdapter`). */
@JsonClass(generateAdapter = true)
data class ShowEntityResponse(val show: Show)

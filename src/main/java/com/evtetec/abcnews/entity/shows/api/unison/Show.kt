package com.evtetec.abcnews.entity.shows.api.unison

import unnamed.JsonClass

/** A show as the show entity API gives it (`ShowJsonAdapter`: both keys required). */
@JsonClass(generateAdapter = true)
data class Show(val id: String, val title: String)

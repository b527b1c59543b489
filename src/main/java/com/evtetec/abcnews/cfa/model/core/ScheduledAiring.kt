/*
 * Holds one scheduled airing, in which id, title and programTime must be non-null and attributes
 * may be null.
 */
package com.evtetec.abcnews.cfa.model.core

import com.evtetec.api.unison.raw.componentfeed.Attributes
import com.evtetec.api.unison.raw.componentfeed.DetailTag
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class ScheduledAiring(val id: String, val title: String, val programTime: DetailTag,
    val attributes: Attributes?)

/*
 * Holds one schedule slot as four optional strings, each defaulting to null.
 */
package com.evtetec.media.datasource.cfa.model

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class MediaScheduleSlot(
    val id: String? = null,
    val start: String? = null,
    val end: String? = null,
    val title: String? = null,
)

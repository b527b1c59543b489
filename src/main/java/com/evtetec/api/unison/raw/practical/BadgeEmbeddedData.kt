/*
 * Pairs a type string with a Badge payload, implementing EmbeddedData<Badge>.
 */
package com.evtetec.api.unison.raw.practical

import com.evtetec.api.unison.raw.Badge
import unnamed.EmbeddedData
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class BadgeEmbeddedData(
    override val type: String,
    override val data: Badge
) : EmbeddedData<Badge>

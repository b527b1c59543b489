/*
 * Pairs a list of recent projections with a not-yet-projected section, both nullable.
 */
package com.evtetec.api.unison.raw.elections

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
public data class RecentProjections(
    public val recentProjections: List<Projection>?,
    public val notYetProjected: NotYetProjected?,
)

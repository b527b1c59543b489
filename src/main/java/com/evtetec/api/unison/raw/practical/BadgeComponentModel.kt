/*
 * Pairs an optional Badge, which defaults to null, with a nullable accessibility title that
 * callers must always pass.
 */
package com.evtetec.api.unison.raw.practical

import com.evtetec.api.unison.raw.Badge
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class BadgeComponentModel(
    val badge: Badge? = null,
    val accessibilityTitle: String?
) {

}

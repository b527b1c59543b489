/*
 * One detail row within a congressional result.
 */
package com.evtetec.api.unison.raw.elections.liveactivity

import com.evtetec.api.unison.raw.Badge
import unnamed.JsonClass

/**
 * Only bottomText has a default, so callers may omit it; every other parameter must be passed.
 */
@JsonClass(generateAdapter = true)
data class CongressElectionResultDetail(
    val leadingText: String,
    val showCheck: Boolean?,
    val checkStyle: String?,
    val trailingParagraphs: List<Paragraph>,
    val progressBar: ProgressBar?,
    val bottomText: String? = null,
    val leadingBadge: Badge?,
    val showRunoff: Boolean?
)

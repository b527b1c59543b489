/*
 * Holds one congressional result: a title, a subtitle, optional trailing text and description, and
 * its detail rows.
 */
package com.evtetec.api.unison.raw.elections.liveactivity

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class CongressElectionResult(
    val title: String,
    val subtitle: String,
    val trailing: String?,
    val description: Paragraph?,
    val details: List<CongressElectionResultDetail>
)

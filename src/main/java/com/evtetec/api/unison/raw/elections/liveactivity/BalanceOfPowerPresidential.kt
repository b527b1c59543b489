package com.evtetec.api.unison.raw.elections.liveactivity

import unnamed.JsonClass

/**
 * Balance of power across presidential results.
 */

@JsonClass(generateAdapter = true)
data class BalanceOfPowerPresidential(
    val type: String,
    override val images: List<ElectionImage>?,
    val title: String,
    val subtitle: String,
    val bottomText: String?,
    val barTitle: Paragraph?,
    val results: List<PresidentElectionResult>
) : HasImages

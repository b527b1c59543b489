package com.evtetec.api.unison.raw.elections.liveactivity

import unnamed.JsonClass

/**
 * Balance of power across congressional results.
 */

@JsonClass(generateAdapter = true)
data class BalanceOfPowerCongressional(
    val type: String,
    override val images: List<ElectionImage>?,
    val title: String,
    val bottomText: String?,
    val results: List<CongressElectionResult>
) : HasImages

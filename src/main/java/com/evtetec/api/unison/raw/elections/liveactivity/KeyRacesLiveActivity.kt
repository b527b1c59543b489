package com.evtetec.api.unison.raw.elections.liveactivity

import unnamed.JsonModel

/**
 * A raw model representing Live Election data.
 *
 * @param type: The type of the model.
 * @param images: Optional list of election images.
 * @param title: The title of the live activity.
 * @param results: List of results containing data related to the election.
 *
 * Each result is a [CongressElectionResult].
 *
 * Example JSON:
 * {
 *    "type": "congress",
 *    "images": [],
 *    "title": "test title",
 *    "results": []
 * }
 */
@JsonModel(generateAdapter = true)
data class KeyRacesLiveActivity(
    val type: String,
    override val images: List<ElectionImage>?,
    val title: String,
    val results: List<CongressElectionResult>,
) : HasImages

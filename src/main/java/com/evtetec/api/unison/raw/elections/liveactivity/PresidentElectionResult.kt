/*
 * JSON-mapped record: leading text, paragraph list and progress bar are required, others nullable,
 * bottomText defaulting to null.
 */
package com.evtetec.api.unison.raw.elections.liveactivity

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class PresidentElectionResult(
    val image: String?,
    val leadingText: String,
    val showCheck: Boolean?,
    val checkStyle: String?,
    val trailingParagraphs: List<Paragraph>,
    val progressBar: ProgressBar,
    val bottomText: String? = null
)

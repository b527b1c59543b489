package com.jalnovo.sdk.pqoe.models

/**
 * The video player that reports the session; the events send its name and version.
 */
data class PlayerDetails(
    val name: String,
    val version: String
)

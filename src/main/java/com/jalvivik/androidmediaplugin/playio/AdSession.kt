package com.jalvivik.androidmediaplugin.playio

/**
 * The ad session of a playback: its id and the ad server's URLs to fetch pods, to signal a program
 * rollover and to fetch pause ads.
 */
data class AdSession(
    val id: String,
    val podUrl: String?,
    val rolloverUrl: String?,
    val pauseUrl: String?,
)

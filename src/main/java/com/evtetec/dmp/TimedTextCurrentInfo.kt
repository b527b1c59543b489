/*
 * Describes the active timed text rendition: its name, optional language and music-and-sound flag.
 */
package com.evtetec.dmp

data class TimedTextCurrentInfo(
    val name: String,
    val language: String?,
    val describesMusicAndSound: Boolean
)

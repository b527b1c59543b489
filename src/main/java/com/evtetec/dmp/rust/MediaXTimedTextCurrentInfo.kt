/*
 * Holds the active timed text track's name, its language (which may be null) and whether it
 * describes music and sound.
 */
package com.evtetec.dmp.rust

data class MediaXTimedTextCurrentInfo(
    val name: String,
    val language: String?,
    val describesMusicAndSound: Boolean,
)

/*
 * Holds the video format currently in use as a single MediaXVideoFormat value.
 */
package com.evtetec.dmp.rust

data class MediaXVideoCurrentInfo(
    val format: MediaXVideoFormat
)

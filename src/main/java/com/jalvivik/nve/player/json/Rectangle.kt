package com.jalvivik.nve.player.json

import com.squareup.moshi.JsonClass

/** A rectangle as the native player reports it (keys "x", "y", "width", "height"); a missing key reads as 0. */
@JsonClass(generateAdapter = true)
data class Rectangle(
    val x: Float = 0f,
    val y: Float = 0f,
    val width: Float = 0f,
    val height: Float = 0f,
)

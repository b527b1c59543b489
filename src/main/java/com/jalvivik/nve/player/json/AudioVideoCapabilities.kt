/*
 * Pairs the optional video and audio capability sections of one JSON object.
 */
package com.jalvivik.nve.player.json

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class AudioVideoCapabilities(
  val video: VideoCapabilities?,
  val audio: AudioCapabilities?
)

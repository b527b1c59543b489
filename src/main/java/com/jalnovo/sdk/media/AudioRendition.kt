package com.jalnovo.sdk.media

import androidx.annotation.Keep
import unnamed.xfd

@Keep
@xfd(generateAdapter = true)
data class AudioRendition(val name: String, val language: String, val role: AudioRole?)

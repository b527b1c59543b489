package com.jalnovo.sdk.pqoe.models

import androidx.annotation.Keep

/** Where an ad pod stands in the playback; the lowercase names are the wire values. */
@Keep
enum class PodPosition {
    preroll,
    midroll,
    postroll,
}

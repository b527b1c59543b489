/*
 * Names six ad lifecycle activities; @Keep keeps them through code shrinking.
 */
package com.jalnovo.sdk.pqoe.models

import androidx.annotation.Keep

@Keep
enum class AdActivity {
    adMultivariantFetched,
    adPlaybackEnded,
    adPlaybackStarted,
    adPodFetched,
    adPodRequested,
    adVariantFetched
}

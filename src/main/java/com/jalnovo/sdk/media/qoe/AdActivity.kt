/*
 * Names ad lifecycle steps, from pod request through playback end.
 */
package com.jalnovo.sdk.media.qoe

enum class AdActivity {
    adPodRequested,
    adPodFetched,
    adMultivariantFetched,
    adVariantFetched,
    adPlaybackStarted,
    adPlaybackEnded,
}

package com.evtetec.dmp.media3.dagger

import com.evtetec.dmp.media3.ExoPlaybackSession

/**
 * One playback session's object graph, built from its [ExoPlaybackSessionModule]
 * (`DaggerExoPlaybackSessionComponent` is its generated implementation).
 */
internal interface ExoPlaybackSessionComponent {
    fun playbackSession(): ExoPlaybackSession

    interface Factory {
        fun create(module: ExoPlaybackSessionModule): ExoPlaybackSessionComponent
    }
}

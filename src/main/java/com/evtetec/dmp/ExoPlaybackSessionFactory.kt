/*
 * Builds playback sessions from a Dagger component that is created with the module passed to the
 * constructor.
 */
package com.evtetec.dmp

import com.evtetec.dmp.media3.dagger.DaggerExoPlaybackSessionComponent
import com.evtetec.dmp.media3.dagger.ExoPlaybackSessionModule

/**
 * Factory to create a [PlaybackSession] using Dagger.
 */
public class ExoPlaybackSessionFactory(private val bindingsModule: ExoPlaybackSessionModule) {
    /**
     * Each call creates a new component from the same module and returns the session it provides.
     */
    public fun newInstance(): PlaybackSession =
        DaggerExoPlaybackSessionComponent.factory().create(bindingsModule).playbackSession()
}

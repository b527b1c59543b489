/*
 * Exposes MediaApi as a plugin API and forwards every PlaybackSessionProvider member to the
 * injected provider through delegation.
 */
package com.jalnovo.sdk.media

import com.jalnovo.sdk.plugin.PluginApi

import kotlinx.coroutines.CoroutineDispatcher

class DefaultRxMediaApi(
        private val mediaApi: MediaApi,
        playbackSessionProvider: PlaybackSessionProvider,
        private val ioDispatcher: CoroutineDispatcher
) : PlaybackSessionProvider by playbackSessionProvider, PluginApi {}

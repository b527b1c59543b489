/*
 * Forwards media capability changes to the service listeners. Once built, it collects the provided
 * state flow on the service scope and turns each determined value into a MediaCapabilitiesEvent.
 */
package com.evtetec.dmp.internal

import com.evtetec.dmp.MediaCapabilitiesInfo
import com.evtetec.dmp.PlaybackServiceEvent
import com.evtetec.dmp.internal.utils.PlaybackServiceListeners
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

internal class MediaCapabilitiesEventDelegate(
    mediaCapabilitiesInfoProvider: Provider<StateFlow<MediaCapabilitiesInfo>>,
    private val listeners: PlaybackServiceListeners,
    serviceScope: CoroutineScope,
) : PlaybackServiceDelegate {

    init {
        // A StateFlow never completes, so this collection runs until serviceScope is cancelled.
        serviceScope.launch {
            // The provider is resolved inside the launched coroutine, not directly in the
            // constructor. Values with isUndetermined set are dropped, so listeners only see
            // capabilities once they are known.
            mediaCapabilitiesInfoProvider.get()
                .filter { !it.isUndetermined }
                .collect { mediaCapabilities: MediaCapabilitiesInfo ->
                    listeners.onEvent(
                        event = PlaybackServiceEvent.MediaCapabilitiesEvent(
                            capabilities = mediaCapabilities,
                        )
                    )
                }
        }
    }
}

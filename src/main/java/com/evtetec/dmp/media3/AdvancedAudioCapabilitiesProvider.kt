/*
 * Returns AdvancedAudioCapabilities for a context by delegating to the internal
 * AdvanceAudioCapabilitiesProvider, so callers in this package reach it.
 */
package com.evtetec.dmp.media3

import android.content.Context
import com.evtetec.dmp.capabilities.AdvancedAudioCapabilities
import com.evtetec.dmp.internal.capabilities.AdvanceAudioCapabilitiesProvider

object AdvancedAudioCapabilitiesProvider {
    fun getInstance(context: Context): AdvancedAudioCapabilities =
        AdvanceAudioCapabilitiesProvider.getInstance(context)
}

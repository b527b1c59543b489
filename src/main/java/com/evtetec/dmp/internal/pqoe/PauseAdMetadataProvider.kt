package com.evtetec.dmp.internal.pqoe

import com.jalnovo.sdk.pqoe.models.AdMetadata

/** The ad metadata of the pause ad shown, for the QoE events of a pause. */
interface PauseAdMetadataProvider {
    fun getPauseAdMetadata(): AdMetadata
}

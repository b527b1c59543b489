package com.jalnovo.sdk.media.drm

import com.jalnovo.sdk.internal.service.ServiceTransaction

/**
 * One DRM system's provider (Widevine, PlayReady, ...). Only Widevine looks its capability up;
 * the others answer [Capability.none].
 */
interface DrmProvider {
    suspend fun getCapability(transaction: ServiceTransaction): Capability = Capability.none
}

/*
 * Gets the device's DRM capability from the Widevine provider on the I/O dispatcher and keeps the
 * first successful answer for every later call. A failed lookup is not stored, so the next call
 * asks the provider again.
 */
package com.jalnovo.sdk.internal.media

import com.jalnovo.sdk.internal.media.drm.DefaultWidevineDrmProvider
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.media.drm.Capability
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class DrmCapabilityProvider(private val drmProvider: DefaultWidevineDrmProvider, private val ioDispatcher: CoroutineDispatcher) {
    /**
     * Stays null until a lookup succeeds, and is never cleared after that.
     */
    private var storedCapability: Capability? = null

    suspend fun getCapability(transaction: ServiceTransaction): Capability {
        return withContext(ioDispatcher) {
            // Reuse the stored capability if we already have one.
            storedCapability?.let {
                return@withContext it
            }

            return@withContext try {
                val capability: Capability = drmProvider.getCapability(transaction)

                // Store the capability
                storedCapability = capability

                capability
            } catch (e: Exception) {
                // Fall back to UHD when the lookup fails.
                Capability.uhd
            }
        }
    }
}

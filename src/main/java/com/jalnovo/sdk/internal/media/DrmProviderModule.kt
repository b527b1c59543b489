/*
 * Builds the DRM provider collections for the SDK. One is a set of the default Silk, Widevine and
 * PlayReady providers. The other is an array in which the Widevine slot holds the test provider.
 * Neither method keeps state, so each call builds a new collection from its arguments.
 */
package com.jalnovo.sdk.internal.media

import com.jalnovo.sdk.internal.media.drm.DefaultPlayReadyDrmProvider
import com.jalnovo.sdk.internal.media.drm.DefaultWidevineDrmProvider
import com.jalnovo.sdk.internal.media.drm.TestWidevineDrmProvider
import com.jalnovo.sdk.media.drm.DefaultSilkDrmProvider
import com.jalnovo.sdk.media.drm.DrmProvider

internal class DrmProviderModule {
    fun providers(
        silkDrmProvider: DefaultSilkDrmProvider,
        widevineDrmProvider: DefaultWidevineDrmProvider,
        playReadyDrmProvider: DefaultPlayReadyDrmProvider
    ): Set<DrmProvider> {
        val silkProvider: DrmProvider = silkDrmProvider
        // setOf keeps one entry for each distinct element, so the set has fewer than three
        // providers if any two compare equal.
        val providers = setOf(
            silkProvider,
            widevineDrmProvider,
            playReadyDrmProvider
        )
        return providers
    }

    fun providesTestDrmProviders(
        silkDrmProvider: DefaultSilkDrmProvider,
        widevineDrmProvider: TestWidevineDrmProvider,
        playReadyDrmProvider: DefaultPlayReadyDrmProvider
    ): Array<DrmProvider> {
        // Unlike the set, the array keeps this order and any duplicates.
        return arrayOf(
            silkDrmProvider,
            widevineDrmProvider,
            playReadyDrmProvider
        )
    }
}

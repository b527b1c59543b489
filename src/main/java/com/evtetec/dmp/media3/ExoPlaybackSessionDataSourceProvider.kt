/*
 * Builds a new ExoPlaybackSessionDataSource on each get(), adapting untyped Providers into the
 * typed lambdas the data source expects. The lambdas delay every provider call and cast until a
 * data source property is read, so the values stay current. Breaks and markers fall back to an
 * empty list when their source object, or any step of its chain, is null.
 */
package com.evtetec.dmp.media3

import com.evtetec.dmp.AuthorizationType
import com.evtetec.dmp.MediaPreferencesInfo
import com.evtetec.dmp.PlaybackSessionDataSource
import com.evtetec.dmp.TimelineInfo
import com.evtetec.dmp.internal.pbo.editorial
import com.evtetec.dmp.internal.pbo.toMarkerInfoList
import com.evtetec.dmp.media3.ads.SgaiPlayerHelper

import javax.inject.Provider

class ExoPlaybackSessionDataSourceProvider(
    private val thumbnailInfoProvider: ThumbnailInfoProvider,
    private val sessionStateProvider: Provider<*>,
    private val timelineInfoProvider: Provider<*>,
    private val mediaPreferencesInfo: () -> MediaPreferencesInfo,
    private val mediaItemPayloadProvider: Provider<*>,
    private val authorizationTypeProvider: () -> AuthorizationType?,
    private val programInfoProvider: ProgramInfoProvider,
    private val sgaiPlayerHelperProvider: Provider<*>,
    private val mediaAvailabilityInfoProvider: MediaAvailabilityInfoProvider
) : Provider<PlaybackSessionDataSource> {

    override fun get(): PlaybackSessionDataSource = ExoPlaybackSessionDataSource(
        thumbnailInfoProvider,
        sessionStateProvider,
        { timelineInfoProvider.get() as TimelineInfo },
        mediaPreferencesInfo,
        mediaAvailabilityInfoProvider,
        authorizationTypeProvider,
        { programInfoProvider.getPrograms() },
        { (sgaiPlayerHelperProvider.get() as SgaiPlayerHelper?)?.breaks ?: emptyList() },
        {
            (mediaItemPayloadProvider.get() as MediaItemPayload?)
                ?.sdkMediaItem
                ?.editorial
                ?.toMarkerInfoList()
                ?: emptyList()
        }
    )
}

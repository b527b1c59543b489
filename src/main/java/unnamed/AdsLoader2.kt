package unnamed

import io.reactivex.Single

/**
 * Loads the ad parameters of a media item for its authorization (the creation dependencies'
 * `advertisingInfoService`, default `PlaybackInfoLoader`). Written from that implementer.
 */
interface AdsLoader2 {
    fun loadParams(container: MediaItem2, authToken: AuthorizationPayload): Single<AdParams>
}

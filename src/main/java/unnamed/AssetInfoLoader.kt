/*
 * Resolves asset info for each slice that the playback source emits and publishes it as
 * `AssetSource.AssetInfo`. `stream` routes every slice through `resolveInfo`. That method answers
 * from `cachedInfo` when the slice id equals `lastKey`, and otherwise calls `requestAssetInfo`.
 * `requestAssetInfo` maps the API response, applies a three-second timeout and turns any failure
 * into `EMPTY_STATE`. `updateCache` is the only writer of the shared cache fields, and it stores
 * only non-empty payloads.
 */
package unnamed

import com.evtetec.media.walkman.exoplayer.id3frame.api.AssetInfoApi
import com.evtetec.media.walkman.exoplayer.id3frame.api.AssetInfoData
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class AssetInfoLoader(
    private val playbackSource: UplynkId3FrameSource,
    private val api: AssetInfoApi = AssetInfoApi.buildApi()
) : Streamable {

    /**
     * Written together with `lastKey`, and only for a non-empty payload, so a cache hit never
     * yields null info. Until the first success `lastKey` is null, so every slice goes to the API.
     */
    private var cachedInfo : AssetInfoPayload? = null
    private var lastKey: String? = null

    override fun stream(): Observable<AssetSource.AssetInfo> {
        // `share()` lets all subscribers use one upstream subscription, so each slice is resolved
        // once rather than once per subscriber.
        return playbackSource.slices.S()
                .g { slice -> resolveInfo(slice) }
                .toObservable()
                .share()
    }

    /**
     * Request assets info API.
     * @param assetId Asset ID to load data for.
     * @return Single that emits the [AssetInfoPayload] for the asset, or the empty state on error or timeout.
     * Information is extracted from the API response and exposed as [AssetInfoPayload].
     */
    fun requestAssetInfo(assetId: String): Single<AssetInfoPayload> {
        // The timeout comes after `map` and `onErrorReturn` comes after the timeout. API errors,
        // extraction errors and `TimeoutException` all become `EMPTY_STATE`.
        return api.requestAssetInfo(assetId)
                .map {
                    extractInfo(it)
                }
                .timeout(3, TimeUnit.SECONDS, SchedulerProvider.io())
                .onErrorReturn {
                    fallbackInfo(it)
                }
                .subscribeOn(SchedulerProvider.io())
    }

    /**
     * For slices with ids A, A, B: the first A calls the API, the second A reuses the cached
     * payload with its own label and index, and B calls the API again.
     */
    private fun resolveInfo(slice: SliceInfo) =
            if (slice.id() == lastKey) {
                Flowable.just(AssetSource.AssetInfo(
                                             assetId   = slice.id(),
                                             label     = slice.label(),
                                             timeStamp = slice.index(),
                                             info      = cachedInfo))
            }
            else {
                requestAssetInfo(slice.id())
                        .map { updateCache(slice.id(), slice.label(), slice.index(), it) }
                        .toFlowable()
            }

    private fun updateCache(
        assetId: String,
        label: String,
        timeStamp: Int,
        payload: AssetInfoPayload
    ): AssetSource.AssetInfo {
        // The empty state is never cached and is reported as missing info
        val info = if (payload != EMPTY_STATE) {
            // A failed or empty response leaves the previous cache untouched, so the next slice
            // with the cached id still hits it.
            cachedInfo = payload
            lastKey = assetId
            payload
        }
        else {
            null
        }
        return AssetSource.AssetInfo(
            assetId = assetId,
            label = label,
            timeStamp = timeStamp,
            info = info,
        )
    }

    private fun fallbackInfo(e: Throwable) = EMPTY_STATE

    private fun extractInfo(data: AssetInfoData): AssetInfoPayload {
        return data.toMetadata()
    }

    companion object {
        /**
         * Sentinel compared with `!=` (equals) in `updateCache`, so any payload equal to a default
         * `AssetInfoPayload()` also counts as empty.
         */
        val EMPTY_STATE = AssetInfoPayload()
    }
}

/*
 * Loads ad nonces through the PAL NonceLoader and caches the last nonce with the request that
 * produced it. requestNonce returns a Single that reuses the cached nonce when the new request
 * data equals the previous one. Otherwise it builds a NonceRequest, loads a NonceManager and
 * stores both the request and the nonce on success.
 */
package unnamed

import android.app.Application
import com.google.ads.interactivemedia.pal.ConsentSettings
import com.google.ads.interactivemedia.pal.NonceLoader
import com.google.ads.interactivemedia.pal.NonceManager
import com.google.ads.interactivemedia.pal.NonceRequest
import io.reactivex.Single

class NonceProvider(
    application: Application,
    allowStorage: Boolean = false,
    directedForChildOrUnknownAge: Boolean = false
) {
    private var nonce: String? = null
    private var lastRequest: NonceRequestData? = null
    private val nonceLoader: NonceLoader = NonceLoader(
        application,
        ConsentSettings.builder().allowStorage(allowStorage)
            .directedForChildOrUnknownAge(directedForChildOrUnknownAge).build()
    )

    public fun requestNonce(nonceRequestData: NonceRequestData): Single<String> {
        return Single.create<String> {
            val existing = nonce
            // Reuse depends on NonceRequestData equality; a blank cached nonce forces a reload.
            val requestUnchanged = lastRequest == nonceRequestData
            if (existing != null
                && !existing.isBlank()
                && requestUnchanged
            ) {
                if (!it.isDisposed) it.onSuccess(existing)
                return@create
            }
            // lastRequest and nonce change only on success, so a failed load keeps the previous
            // cached pair.
            nonceLoader.loadNonceManager(
                buildNonceRequest(
                    nonceRequestData
                )
            ).addOnSuccessListener { nonceManager: NonceManager ->
                lastRequest = nonceRequestData
                val newNonce = nonceManager.nonce
                nonce = newNonce
                // Results skip disposed subscribers, and failures use tryOnError so an error after
                // disposal is not raised as undeliverable.
                if (!it.isDisposed) it.onSuccess(newNonce)
            }.addOnFailureListener { e ->
                it.tryOnError(e)
            }
        }
    }

    private fun buildNonceRequest(requestData: NonceRequestData): NonceRequest {
        // A missing URL or ppid becomes an empty string, a missing player size leaves width and
        // height null, and ad autoplay is always declared true.
        return NonceRequest.builder()
            .descriptionURL(requestData.descriptionUrl ?: "")
            .continuousPlayback(requestData.isAutoPlay)
            .ppid(requestData.ppid ?: "")
            .videoPlayerWidth(requestData.videoPlayerSize?.first as Int?)
            .videoPlayerHeight(requestData.videoPlayerSize?.second as Int?)
            .willAdAutoPlay(true)
            .willAdPlayMuted(requestData.isMute)
            .build()
    }
}

package com.evtetec.dmp.sgai.amp

import io.reactivex.subjects.PublishSubject

/**
 * An [AssetSession] that adds the [variantFetched] event to the base session's events.
 */
abstract class LinearVideoAssetSession : AssetSession() {
    /**
     * Emits whenever an ISS asset has fully fetched the variant playlist.
     */
    val variantFetched: PublishSubject<Any> = PublishSubject.create()
}

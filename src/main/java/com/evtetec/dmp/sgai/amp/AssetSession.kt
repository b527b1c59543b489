package com.evtetec.dmp.sgai.amp

import com.evtetec.dmp.sgai.amp.data.AssetTimelineManager
import com.evtetec.dmp.sgai.amp.data.Marker

import io.reactivex.subjects.PublishSubject

/**
 * Provides the Asset and session for the asset.
 *
 * The AssetSession is used to manage the currently playing asset.
 * You can also set markers to be notified when playback reaches
 * a certain position for the asset.
 */
abstract class AssetSession {

    /**
     * The asset object for this asset session.
     */
    abstract val asset: Asset

    /**
     * The markers for this asset.
     */
    abstract var markers: List<Marker>

    /**
     * Adds [marker] to this asset session.
     */
    abstract fun addMarker(marker: Marker)

    /**
     * Removes [marker] from this asset session if it exists.
     */
    abstract fun removeMarker(marker: Marker)

    /**
     * The current state of the asset session.
     */
    abstract var isEnabled: Boolean

    /**
     * A stream that emits when the session has started.
     */
    val started: PublishSubject<AssetTimelineManager> = PublishSubject.create()

    /**
     * A stream that emits when the session has ended.
     */
    val ended: PublishSubject<Unit> = PublishSubject.create()

    /**
     * A stream that emits when the session was canceled.
     */
    val canceled: PublishSubject<Unit> = PublishSubject.create()

    /**
     * A stream that emits when the session has failed.
     */
    val failed: PublishSubject<Exception> = PublishSubject.create()

    /**
     * A stream that emits when playback passes a [Marker].
     */
    val markerReached: PublishSubject<Marker> = PublishSubject.create()
}

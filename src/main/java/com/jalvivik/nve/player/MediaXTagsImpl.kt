/*
 * Bridges a native tag subscription to RxJava streams. Loading the class loads the native library,
 * and subscribeTags hands tags to native code together with this object. The two @Keep callbacks
 * push each value into a PublishSubject, so observers see only values emitted after they
 * subscribe.
 */
package com.jalvivik.nve.player

import androidx.annotation.Keep

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class MediaXTagsImpl: MediaXTags {
    companion object {
        init {
            System.loadLibrary("jni_mediax_player")
        }
    }

    private val timedMetadata: PublishSubject<TimedMetadata> = PublishSubject.create()
    private val playlistType: PublishSubject<MediaXPlaylistType> = PublishSubject.create()

    private var isSubscribed = false

    /**
     * Every tag ever subscribed stays here even after unsubscribe, so reSubscribeIfNecessary can
     * restore the whole set; duplicate tags collapse.
     */
    private val subscribedTags: MutableSet<String> = mutableSetOf()

    private external fun nUnsubscribe()
    private external fun nSubscribeTags(subscriber: MediaXTagsImpl, subscriptions: Array<out String>)

    override fun onTimedMetadata(): Observable<TimedMetadata> {
        return timedMetadata
    }

    override fun onPlaylistType(): Observable<MediaXPlaylistType> {
        return playlistType
    }

    override fun unsubscribe() {
        nUnsubscribe()
        isSubscribed = false
    }

    override fun reSubscribeIfNecessary() {
        if (isSubscribed.not() && subscribedTags.isNotEmpty()) {
            nSubscribeTags(this, subscribedTags.toTypedArray())
            isSubscribed = true
        }
    }

    override fun subscribeTags(vararg tags: String) {
        subscribedTags.addAll(tags)
        // Only this call's tags go to native code, while the set keeps all of them.
        nSubscribeTags(this, tags)
        isSubscribed = true
    }

    @Keep
    override fun timedMetadata(timedMetadata: TimedMetadata) {
        this.timedMetadata.onNext(timedMetadata)
    }

    @Keep
    override fun playlistType(playlistType: MediaXPlaylistType) {
        this.playlistType.onNext(playlistType)
    }
}

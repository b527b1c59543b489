package com.evtetec.dmp.sgai.amp

import com.evtetec.dmp.sgai.amp.data.Pause

import io.reactivex.subjects.PublishSubject

/**
 * The session for a pause, which contains properties and life cycle events for playback.
 */
abstract class PauseSession {
    /**
     * Emits when a pause request is made.
     */
    val requested: PublishSubject<Any> = PublishSubject.create<Any>()

    /**
     * Emits after the pause assets are fetched and ready.
     */
    val fetched: PublishSubject<Any> = PublishSubject.create<Any>()

    /**
     * Emits when the pause begins to play.
     */
    val started: PublishSubject<Any> = PublishSubject.create<Any>()

    /**
     * Emits when the pause ends playback.
     */
    val ended: PublishSubject<Any> = PublishSubject.create<Any>()

    /**
     * Emits when an error occurs with a pause initialization or playback
     */
    val failed: PublishSubject<Any> = PublishSubject.create<Any>()

    /**
     * The [Pause] model associate with this session.
     */
    abstract val pauseData: Pause
}

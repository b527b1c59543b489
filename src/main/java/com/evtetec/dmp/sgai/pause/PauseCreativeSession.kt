package com.evtetec.dmp.sgai.pause

import io.reactivex.subjects.PublishSubject

/** The pause ad creative's start and stop, as its SIMID provider reports them. */
class PauseCreativeSession {
    val started: PublishSubject<Unit> = PublishSubject.create()
    val stopped: PublishSubject<PauseCreativeStoppedArgs> = PublishSubject.create()
}

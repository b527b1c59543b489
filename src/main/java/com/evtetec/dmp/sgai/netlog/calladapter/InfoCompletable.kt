/*
 * A Completable that carries a NetEventInfo, returned by info(), and passes each subscription
 * straight to the wrapped Completable.
 */
package com.evtetec.dmp.sgai.netlog.calladapter

import com.evtetec.dmp.sgai.netlog.event.NetEventInfo
import io.reactivex.Completable
import io.reactivex.CompletableObserver

class InfoCompletable internal constructor(private val info: NetEventInfo, private val delegate: Completable) :
        Completable(), InfoStream {

    override fun info(): NetEventInfo {
        return info
    }

    /**
     * Each subscriber subscribes to the delegate anew.
     */
    public override fun subscribeActual(observer: CompletableObserver) {
        delegate.subscribe(observer)
    }
}

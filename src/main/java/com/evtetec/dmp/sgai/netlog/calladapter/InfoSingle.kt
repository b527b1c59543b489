/*
 * A Single that carries a NetEventInfo, returned by info(), and passes each subscriber straight to
 * the wrapped Single without changing it.
 */
package com.evtetec.dmp.sgai.netlog.calladapter

import com.evtetec.dmp.sgai.netlog.event.NetEventInfo
import io.reactivex.Single
import io.reactivex.SingleObserver

class InfoSingle<T> internal constructor(private val info: NetEventInfo, private val delegate: Single<T>) :
        Single<T>(), InfoStream {

    override fun info(): NetEventInfo {
        return info
    }

    public override fun subscribeActual(observer: SingleObserver<in T>) {
        delegate.subscribe(observer)
    }
}

/*
 * A Retrofit call adapter factory that handles only the InfoSingle and InfoCompletable return
 * types. It gets the real RxJava adapter from an RxJava2 factory that subscribes on the given
 * scheduler, then wraps that adapter. Any other return type gets null, so Retrofit tries its other
 * factories.
 */
package com.evtetec.dmp.sgai.netlog.calladapter

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class NetEventInfoCallAdapterFactory(scheduler: Scheduler) : CallAdapter.Factory() {
    private val delegateFactory: RxJava2CallAdapterFactory =
        RxJava2CallAdapterFactory.createWithScheduler(scheduler)

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        val rawType = getRawType(returnType)
        if (rawType == InfoSingle::class.java) {
            // The first type argument, such as Foo for InfoSingle<Foo>, becomes this adapter's
            // response type and is also passed to the delegate factory.
            val wrappedType = getParameterUpperBound(0, returnType as ParameterizedType)
            delegateFactory.get(ParameterizedSingle(arrayOf<Type>(wrappedType)), annotations, retrofit)?.let { delegate ->
                return SingleCallAdapter<Any>(wrappedType, delegate as CallAdapter<Any, Single<*>>)
            }
        } else if (rawType == InfoCompletable::class.java) {
            delegateFactory.get(Completable::class.java, annotations, retrofit)?.let { delegate ->
                return CompletableCallAdapter<Any>(Unit::class.java,
                        delegate as CallAdapter<Any, Completable>)
            }
        }
        return null
    }
}

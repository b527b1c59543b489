/*
 * Adapts a Retrofit call into an InfoCompletable: the RxJava delegate builds the Completable, and
 * the call's NetEventInfo is attached to it.
 */
package com.evtetec.dmp.sgai.netlog.calladapter

import io.reactivex.Completable
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter

internal class CompletableCallAdapter<R>(
        private val responseType: Type,
        private val delegate: CallAdapter<R, Completable>
) : CallAdapter<R, InfoCompletable> {

    override fun adapt(call: Call<R>): InfoCompletable {
        // This throws if the request has no NetEventInfo tag, before any stream is built.
        val info = call.info
        delegate.adapt(call).let { completable ->
            return InfoCompletable(info, completable)
        }
    }

    override fun responseType(): Type {
        return responseType
    }
}

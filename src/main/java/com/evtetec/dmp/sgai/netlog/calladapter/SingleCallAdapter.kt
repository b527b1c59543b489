/*
 * Adapts a Retrofit call into an InfoSingle: the RxJava delegate builds the Single, and the call's
 * NetEventInfo is attached to it.
 */
package com.evtetec.dmp.sgai.netlog.calladapter

import io.reactivex.Single
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter

internal class SingleCallAdapter<R>(
        private val responseType: Type,
        private val delegate: CallAdapter<R, Single<*>>
) : CallAdapter<R, InfoSingle<*>> {

    override fun adapt(call: Call<R>): InfoSingle<*> {
        // This throws if the request has no NetEventInfo tag.
        val info = call.info
        delegate.adapt(call).let { single ->
            return InfoSingle(info, single)
        }
    }

    override fun responseType(): Type {
        return responseType
    }
}

/*
 * Tells Retrofit to convert response bodies to successType, and wraps each resulting Call in a
 * NetworkResponseCall that shares errorBodyConverter, so service methods receive NetworkResponse
 * values instead of raw bodies.
 */
package com.evtetec.id.android.network

import androidx.compose.runtime.internal.StabilityInferred
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter
import java.lang.reflect.Type

@StabilityInferred(parameters = 0)
internal class NetworkResponseAdapter<S : Any, E : Any>(
    private val successType: Type,
    private val errorBodyConverter: Converter<ResponseBody, E>
) : CallAdapter<S, Call<NetworkResponse<S, E>>> {

    override fun responseType() = successType

    override fun adapt(call: Call<S>): Call<NetworkResponse<S, E>> {
        return NetworkResponseCall(call, errorBodyConverter)
    }
}
